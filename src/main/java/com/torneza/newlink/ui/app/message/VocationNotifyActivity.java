/*
 * Shows a notice about a mark on a phone number and lets the user react to it. onCreate inflates
 * the layout, binds the views and then reads a VocationEntity from the intent. bindView fills the
 * detail, more-info and profile views from that entity. The no and ignore buttons send the
 * entity's mark id with a request type to the server, and the chat and call icons open a chat or a
 * call for the entity's person. onDestroy unbinds the views and cancels the latest request.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.ImApi;
import com.torneza.newlink.model.bean.VocationEntity;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.EventBusUtils;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.UIUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.Response;

public class VocationNotifyActivity extends BaseActivity {
    private Unbinder mUnbinder;

    @Nullable @BindView(R.id.vocation_layout_content_ll) protected LinearLayout contentLl;
    @Nullable @BindView(R.id.vocation_layout_more_tv) protected TextView moreInfoTv;
    @Nullable @BindView(R.id.vocation_layout_detail_tv) protected TextView detailTv;

    @Nullable @BindView(R.id.vocation_layout_profile_ll) protected LinearLayout profileLl;
    @Nullable @BindView(R.id.tv_agent_name) protected TextView agentNameTv;
    @Nullable @BindView(R.id.tv_org_name) protected TextView orgNameTv;
    @Nullable @BindView(R.id.iv_avatar) protected ImageView avatarIv;

    private VocationEntity vocationEntity;
    /**
     * Kept so onDestroy can cancel it; each button press replaces it with a new call, so only the
     * most recent one is held.
     */
    private LinkCall<BaseResultDataInfo> setVocationInfoCall;

    /**
     * Limits requestUpdateVocation's argument to 1 or 2 during lint analysis only; SOURCE
     * retention means nothing is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NO_VOCATION, NEVER_VOCATION})
    public @interface REQUEST_TYPE {
    }

    public static final int NO_VOCATION = 1;
    public static final int NEVER_VOCATION = 2;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocation_notify);
        // Binding has to follow setContentView, because the binder looks up views inside the
        // inflated layout.
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // vocationEntity is set only when the "intentData" bundle extra exists and holds a
        // serializable "vocationEntity" entry; bindView and every click handler read it.
        Bundle dataBundle = getIntent().getBundleExtra("intentData");
        if (dataBundle != null) {
            vocationEntity = (VocationEntity) dataBundle.getSerializable("vocationEntity");
        }
        bindView();
    }

    private void bindView() {
        String notifyDetail = UIUtils.getString(R.string.vocation_notify_detail);
        String markFlag = null;
        String moreInfoText = null;
        // Mark type picks who is named. 1 gives a fixed system label. 2 gives a fixed prefix plus
        // the vocation name, with the name alone on the more-info line. 3 names the user. Any
        // other value leaves both strings null, and String.format then prints them as the text
        // "null".
        switch (vocationEntity.getMarkType()) {
            case 1:
                markFlag = "系统";
                moreInfoText = "系统";
                break;
            case 2:
                markFlag = "链家同事" + vocationEntity.getVocationName();
                moreInfoText = vocationEntity.getVocationName();
                break;
            case 3:
                markFlag = "你";
                moreInfoText = "你";
                break;
        }
        // The detail format takes three arguments in this order: who marked, the mark time and the
        // marked phone number.
        detailTv.setText(String.format(notifyDetail, markFlag, vocationEntity.getMarkTime(), vocationEntity.getMarkPhoneNum()));

        String notifyMore = UIUtils.getString(R.string.vocation_notify_more);
        moreInfoTv.setText(String.format(notifyMore, moreInfoText));

        // A type 1 mark hides the profile block; types 2 and 3, and any other value, fill in the
        // name, organisation and avatar.
        if (vocationEntity.getMarkType() == 1) {
            profileLl.setVisibility(View.GONE);
        } else {
            agentNameTv.setText(vocationEntity.getVocationName());
            orgNameTv.setText(vocationEntity.getVocationOrgName());
            // The avatar URL goes through checkAndHandleUrl first. The default icon is shown while
            // loading and on failure, and the image is cropped to a circle and fitted to the view.
            CydetecImageLoader.getInstance(this).load(CydetecImageLoader.checkAndHandleUrl(vocationEntity.getVocationAvatar()))
                              .placeholder(R.drawable.icon_jingjiren_nan)
                              .error(R.drawable.icon_jingjiren_nan)
                              .transform(new CropCircleTransformation())
                              .centerCrop()
                              .fit()
                              .into(avatarIv);
        }
    }

    @Nullable @OnClick(R.id.btn_back)
    void onBackClick() {
        finish();
    }

    @Nullable @OnClick(R.id.vocation_layout_no_btn)
    void onNothinkClick() {
        requestUpdateVocation(NO_VOCATION);
    }

    @Nullable @OnClick(R.id.vocation_layout_ignore_btn)
    void onIgnoreClick() {
        requestUpdateVocation(NEVER_VOCATION);
    }

    @Nullable @OnClick(R.id.iv_chat)
    void onChatClick() {
        // Only the name and id come from the entity. The name is passed twice, as the first and
        // the last argument, with nulls and the fixed values 0 and 2 between them.
        ChatPersonBean mPersonBean = new ChatPersonBean(vocationEntity.getVocationName(), null,
                                                        vocationEntity.getVocationId(), null, 0,
                                                        2,
                                                        vocationEntity.getVocationName());
        ChatActivity.startChatActivity(this, mPersonBean);
    }

    @Nullable @OnClick(R.id.iv_call)
    void onCallClick() {
        ContactUtils.goToCall(this, vocationEntity.getVocationPhoneNum());
    }

    private void requestUpdateVocation(@REQUEST_TYPE int delType) {
        // The progress bar is dismissed in onResponse before the errno check, so it closes whether
        // the update succeeds or not.
        mProgressBar.show();
        ImApi service = ServiceGenerator.createService(ImApi.class);
        // delType 1 (NO_VOCATION) comes from the no button and 2 (NEVER_VOCATION) from the ignore
        // button; both are sent with the entity's mark id.
        setVocationInfoCall = service.setVocationInfo(vocationEntity.getMarkId(), delType);
        setVocationInfoCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo>() {
            @Override public void onResponse(BaseResultDataInfo result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                mProgressBar.dismiss();
                // Success needs a result with errno 0. Other screens then learn of the
                // change through the "vocationNotifyEvent" tag. Otherwise this method only
                // dismisses the progress bar.
                if (result != null && result.errno == 0) {
                    EventBusUtils.postStrEventTag("vocationNotifyEvent");
                    ToastUtil.toast(R.string.save_setting_success);
                }
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Stays null until a button has been pressed; only the most recently started call is
        // cancelled.
        if (setVocationInfoCall != null) {
            setVocationInfoCall.cancel();
        }
    }
}
