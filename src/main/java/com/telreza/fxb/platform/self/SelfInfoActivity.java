/*
 * Shows the logged-in agent's profile and lets them change the avatar, start verification or reset
 * the password. initView fills the fields from stored login info according to verifyStatus. A
 * picked or taken photo comes back through onActivityResult, is compressed when it is 1 MiB or
 * larger, and is uploaded as a multipart file. On success the new URL is posted as a
 * RefreshAvatarEvent, saved back into stored login info and shown here.
 */
package com.telreza.fxb.platform.self;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telreza.fxb.event.RefreshAvatarEvent;
import com.telreza.fxb.model.AvatarURL;
import com.telreza.fxb.platform.Api;
import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.dialog.TakePhotoDialog;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.PathUtils;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.telreza.fxb.platform.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route("lianjiaatom://agent/detail")
public class SelfInfoActivity extends BaseOldActivity {

    @BindView(R.id.civ_self_avatar)
    CircleImageView mCivSelfAvatar;

    @BindView(R.id.tv_self_name)
    CommonTextView mTvSelfName;

    @BindView(R.id.tv_self_company)
    CommonTextView mTvSelfCompany;

    @BindView(R.id.tv_self_phone)
    CommonTextView mTvSelfPhone;

    @BindView(R.id.tv_reset_password)
    CommonTextView mTvResetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telreza.fxb.platform.R.layout.activity_self_info);
        ButterKnife.bind(this);
        setTitle(com.telreza.fxb.platform.R.string.self_title);
        initView();
    }

    private void initView() {
        AgentInfoVo userInfoVo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        // Without stored login info, every field keeps its layout content.
        if (userInfoVo != null) {
            CydetecImageLoader.load(mContext, userInfoVo.avatar,com.telreza.fxb.platform.R.drawable.img_avatar_new, mCivSelfAvatar);
            // Status 1 shows wait_auth in both rows, 2 shows the name and the company-shop text,
            // and any other value shows check_auth.
            int verifyStatus = userInfoVo.verifyStatus;
            if (verifyStatus == 1) {// 认证中
                mTvSelfName.setText(com.telreza.fxb.platform.R.string.wait_auth);
                mTvSelfCompany.setText(com.telreza.fxb.platform.R.string.wait_auth);
            } else if (verifyStatus == 2) {
                mTvSelfName.setText(userInfoVo.name);
                // With company A and shop B, this row reads A-B.
                mTvSelfCompany.setText(userInfoVo.fxsCompName + "-" + userInfoVo.fxsShopName);
            } else {
                mTvSelfName.setText(com.telreza.fxb.platform.R.string.check_auth);
                mTvSelfCompany.setText(com.telreza.fxb.platform.R.string.check_auth);
            }
            // The mobile number is set for every status.
            mTvSelfPhone.setText(userInfoVo.mobile);
        }
    }

    @Override
    @OnClick({com.telreza.fxb.platform.R.id.ll_avatar, com.telreza.fxb.platform.R.id.tv_self_name,
            com.telreza.fxb.platform.R.id.tv_self_company, com.telreza.fxb.platform.R.id.tv_reset_password})
    public void onClick(View view) {
        // When the analytics bridge returns 1, the click is consumed and nothing else runs.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        int id = view.getId();
        if (id == com.telreza.fxb.platform.R.id.ll_avatar) {
            TakePhotoDialog takePhotoDialog = new TakePhotoDialog(mContext, 1);
            takePhotoDialog.show();
        } else if (id == com.telreza.fxb.platform.R.id.tv_self_name
                || id == com.telreza.fxb.platform.R.id.tv_self_company) {
            // Reads fresh login info instead of what initView used, so a status saved since then
            // is honored.
            int verifyStatus = BaseSharedPreferences.getInstance().getLoginResultInfo().verifyStatus;
            // Only statuses 1 and 3 open the auth flow; for a verified status 2, taps on these
            // rows do nothing.
            if (verifyStatus == 1 || verifyStatus == 3) {
                BusUtil.goToAuth(mContext);
            }
        } else if (id == com.telreza.fxb.platform.R.id.tv_reset_password) {
            Router.create("lianjiaatom://password").navigate(mContext);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the take-photo and select-pictures request codes are handled; other results get
        // nothing beyond the super call.
        if (requestCode == ConstantUtil.TAKE_PHOTOS
                || requestCode == ConstantUtil.SELECT_PICS) {
            List<ImageItem> selectImgList = TakePhotoDialog.onActivityResult(requestCode, resultCode, data);
            if (!CollectionUtil.isEmpty(selectImgList)) {
                // Only the first selected image is used, and a path with no file on disk is
                // skipped.
                String albumUrl = selectImgList.get(0).getImagePath();
                File file = new File(albumUrl);
                if (file.exists()) {
                    // The threshold is 1,048,576 bytes. A 3,000,000-byte photo is compressed into
                    // a new NewLink<millis>.jpg under the chat file path, and that copy is
                    // uploaded. A 500,000-byte photo is uploaded as is.
                    if (file.length() >= 1024 * 1024) {
                        String saveFilePath = PathUtils.getChatFilePath("NewLink"
                                + String.valueOf(System.currentTimeMillis())) + ".jpg";
                        PhotoUtils.compressImage(albumUrl, saveFilePath, 1920, 1024 * 1024);
                        uploadAvatar(saveFilePath);
                    } else {
                        uploadAvatar(albumUrl);
                    }
                }
            }
        }
    }

    private void uploadAvatar(String imgPath) {
        // 头像上传
        HttpCall<Result<AvatarURL>> changeAvatarCall = ApiClient.create(Api.class).changeAvatat(getRequestBodyParams(imgPath));
        changeAvatarCall.enqueue(new SimpleCallback<Result<AvatarURL>>() {
            @Override
            public void onResponse(HttpCall<Result<AvatarURL>> call, Result<AvatarURL> entity) {
                // A null body or a nonzero errno shows a toast and stops. The toast uses the
                // server's error text, or the generic failure string when there is no body.
                if (entity == null || entity.errno != 0) {
                    ToastUtil.toast(mContext, entity == null ? mContext.getString(com.telreza.fxb.platform.R.string.avatar_change_fail) : entity.error);
                    return;
                }
                ToastUtil.toast(mContext, mContext.getString(com.telreza.fxb.platform.R.string.avatar_change_success));
                // The event carries the new URL to any subscriber on the default EventBus.
                EventBus.getDefault().post(new RefreshAvatarEvent(entity.data.url));
                AgentInfoVo userInfoVo = BaseSharedPreferences.getInstance().getLoginResultInfo();
                // Saving the URL back means later reads of stored login info, as in initView,
                // return the new avatar.
                userInfoVo.avatar = entity.data.url;
                BaseSharedPreferences.getInstance().setLoginResultInfo(userInfoVo);
                CydetecImageLoader.loadNoHolder(mContext, entity.data.url, com.telreza.fxb.platform.R.drawable.img_avatar_new, mCivSelfAvatar);
            }
        });
    }

    /**
     * Builds the upload part under the form field file. It uses the path's last segment as the
     * file name and image/jpeg as the type whatever the real format is; for example, /a/b/x.jpg is
     * sent with the name x.jpg.
     */
    public static MultipartBody.Part getRequestBodyParams(String path) {
        File image = new File(path);
        RequestBody avatar = RequestBody.create(MediaType.parse("image/jpeg"), image);
        return MultipartBody.Part.createFormData("file", image.getName(), avatar);
    }
}
