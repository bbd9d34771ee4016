/*
 * Lets the user record a sign-in by choosing a place type, getting a location fix, typing a remark
 * and taking a photo, then submits them together. The form builds up in one request object: the
 * radio group sets locationType, onReceiveLocation fills coordinates and address, the photo upload
 * callback fills id, and submitSingInInfo adds the remark and sends the object only after checking
 * location, remark and photo id. The photo has to be taken and uploaded before submission can
 * pass. The sign-in configuration is fetched at start and cached, so the right title action can
 * open its record page in a web view. onDestroy cancels the three network calls and stops
 * location.
 */
package com.torneza.newlink.manager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BDLocationUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.PathUtils;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.model.bean.NewSignInUploadImageBean;
import com.torneza.newlink.model.request.NewSinInRequestInfo;
import com.torneza.newlink.manager.model.response.SignInfo;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Implements IGetData<SignInfo> so it can be the callback passed to loadSignInfo, and the location
 * listener so BDLocationUtil reports fixes back here.
 */
public class NewSignInActivity extends BaseActivity implements IGetData<SignInfo>, BDLocationUtil.LocationListener {
    private RadioGroup rg_sign_types;
    private LinearLayout lyt_location;
    private TextView tv_location_info;
    private EditText et_remark;
    private TextView tv_remark_num;
    private ImageView iv_photo;
    private TextView tv_add_photo;
    private ImageView iv_add_photo;
    private LinearLayout summit_container;
    private View view_photo_divider;

    private HttpCall<Result> mSubmitSignIninfoCall; //签到信息提交
    /**
     * Current photo upload; each new upload cancels the previous one before replacing it.
     */
    private HttpCall<Result<NewSignInUploadImageBean>> mUploadImageCall;
    private HttpCall<Result<SignInfo>> mSignInfoCall;//签到记录配置信息

    /**
     * Target file of the latest camera request; onActivityResult reads it back to find the shot.
     */
    private File mPhotograph;
    private BDLocationUtil mLocationUtil;
    /**
     * Collects the whole form; the radio listener, the location callback and the upload callback
     * all write into this one object.
     */
    private NewSinInRequestInfo mSubmitRequestInfo;
    /**
     * Cached configuration; once it is set, loadSignInfo answers from it without a network call.
     */
    private SignInfo mSignInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_sign_in);
        initView();
        initListener();
        initLocation();
        mSubmitRequestInfo = new NewSinInRequestInfo();
        // Starts at 1, the value the rb_mendian option maps to; the back button treats type 1 as
        // the untouched state.
        mSubmitRequestInfo.locationType = 1;
    }

    private void initView() {
        setTitle(R.string.newhouse_sign_in);
        setRightTitle(R.string.newhouse_sign_record);

        rg_sign_types = findViewByIdExt(R.id.rg_sign_types);
        lyt_location = findViewByIdExt(R.id.lyt_location);
        tv_location_info = findViewByIdExt(R.id.tv_location_info);
        et_remark = findViewByIdExt(R.id.et_remark);
        tv_remark_num = findViewByIdExt(R.id.tv_remark_num);
        iv_photo = findViewByIdExt(R.id.iv_photo);
        tv_add_photo = findViewByIdExt(R.id.tv_add_photo);
        iv_add_photo = findViewByIdExt(R.id.iv_add_photo);
        summit_container = findViewByIdExt(R.id.summit_container);
        view_photo_divider = findViewByIdExt(R.id.view_photo_divider);

        findViewById(R.id.btn_back).setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        iv_photo.setVisibility(View.GONE);
        view_photo_divider.setVisibility(View.GONE);
        // Prefetches the configuration silently (needLoading false), so a later tap on the right
        // title can be answered from the cache.
        loadSignInfo(false,this);
    }

    private void initListener() {
        lyt_location.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        tv_add_photo.setOnClickListener(this);
        iv_add_photo.setOnClickListener(this);
        summit_container.setOnClickListener(this);

        // Maps each radio id to locationType 1 to 4; an id not listed leaves the previous value in
        // place.
        rg_sign_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_mendian) {
                    mSubmitRequestInfo.locationType = 1;
                } else if (checkedId == R.id.rb_gongsi) {
                    mSubmitRequestInfo.locationType = 2;
                } else if (checkedId == R.id.rb_anchang) {
                    mSubmitRequestInfo.locationType = 3;
                } else if (checkedId == R.id.rb_others) {
                    mSubmitRequestInfo.locationType = 4;
                }
            }
        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remark's current length after every edit, e.g. typing "abc" shows 3.
                tv_remark_num.setText(String.valueOf(editable.length()));
            }
        });
    }

    /**
     * Creates the location helper with this activity as listener and requests a fix at once;
     * results arrive in onReceiveLocation.
     */
    private void initLocation() {
        mLocationUtil = BDLocationUtil.newInstance(this);
        mLocationUtil.start();
    }

    /**
     * Answers from mSignInfo when it is cached; otherwise cancels any earlier request and fetches.
     * The response reaches the callback only when needLoading is true, so the silent prefetch just
     * fills the cache, while the title tap gets end(data, true) or end(null, false).
     */
    private void loadSignInfo(final boolean needLoading, @NonNull final IGetData<SignInfo> callback) {

        if (mSignInfo != null) {
            callback.end(mSignInfo, true);
        } else {
            if (mSignInfoCall != null)
                mSignInfoCall.cancel();

            if (needLoading) {
                showLoadingBar();
            }
            mSignInfoCall = ServiceGenerator.createService(Api.class).getSignInfo();
            mSignInfoCall.enqueue(new SimpleCallBackAdapter<Result<SignInfo>>() {
                @Override
                public void onResponse(Result<SignInfo> entity, Response<?> response, Throwable throwable) {
                    if (needLoading)
                        dismissLoadingBar();

                    if (hasData()) {
                        // The result is cached even for silent calls, so the next loadSignInfo
                        // skips the network.
                        mSignInfo = entity.data;
                        if (needLoading)
                            callback.end(entity.data, true);
                    } else if (needLoading)
                        callback.end(null, false);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // The analytics bridge can consume the click; a return of 1 stops normal handling.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this))
            return;

        int i = v.getId();
        if (i == R.id.btn_back) {
            // Leaves without asking only while the form is still in its initial state: type 1, no
            // uploaded photo id and a blank remark. Any other state asks for confirmation first.
            if (1 == mSubmitRequestInfo.locationType &&
                    TextUtils.isEmpty(mSubmitRequestInfo.id) &&
                    TextUtils.isEmpty(et_remark.getText().toString().trim()))
                finish();
            else {
                showPromptDialog();
            }

        } else if (i == R.id.lyt_location) {
            tv_location_info.setText("定位中...");
            // Clears the old coordinates before locating again, so a pending or failed fix cannot
            // be submitted with stale values; zero coordinates alone block submission even though
            // the old address is kept.
            mSubmitRequestInfo.latitude = 0;
            mSubmitRequestInfo.longitude = 0;
            mLocationUtil.start();

        } else if (i == R.id.tv_add_photo || i == R.id.iv_add_photo) {
            // A new timestamped file is made for each shot, so every retake writes to a fresh
            // path.
            mPhotograph = getPhotoFile();
            goToPhoto(mPhotograph);

        } else if (i == R.id.summit_container) {
            submitSingInInfo();

        } else if (i == R.id.tv_bar_right) {
            loadSignInfo(true,this);

        }
    }

    /**
     * Checks location, remark and photo id in that order and shows one toast for the first item
     * missing. It then posts the request object as a form map. Only errno 0 finishes the activity;
     * other responses show a failure toast.
     */
    private void submitSingInInfo() {

        // Blocks when both coordinates are 0 or no address is stored.
        if ((0 == mSubmitRequestInfo.longitude && 0 == mSubmitRequestInfo.latitude) || TextUtils.isEmpty(mSubmitRequestInfo.address)) {
            ToastUtil.toast(mContext, "请定位当前位置");
            return;
        }

        if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
            ToastUtil.toast(mContext, "请添加备注");
            return;
        }

        // The trimmed remark goes into the request before the photo check, so it is stored even
        // when submission stops there.
        mSubmitRequestInfo.remark = et_remark.getText().toString().trim();
        if (TextUtils.isEmpty(mSubmitRequestInfo.id)) {
            ToastUtil.toast(mContext, "请提交照片");
            return;
        }

        // With no connection nothing is sent and only a toast appears.
        if (NetworkUtil.isConnected(this)) {

            mProgressBar.show(R.string.manager_submitting);
            // Cancels an earlier submission still pending, so only one is in flight.
            if (mSubmitSignIninfoCall != null)
                mSubmitSignIninfoCall.cancel();

            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mSubmitRequestInfo);
            mSubmitSignIninfoCall = ServiceGenerator.createService(Api.class).submitSignInInfo(requestMaps);
            mSubmitSignIninfoCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        if (entity.errno == 0) {
                            ToastUtil.toast(mContext, getResources().getString(R.string.submit_success));
                            finish();
                        } else {
                            ToastUtil.toast(mContext, getString(R.string.new_report_signin_failed));
                        }
                    }
                }
            });

        } else {
            ToastUtil.toast(mContext, getResources().getString(R.string.newhouse_no_net));
        }
    }


    private File getPhotoFile() {
        // The name is the current time in milliseconds, e.g. 1234567890123.jpg, inside the camera
        // photo directory.
        return new File(PathUtils.getPhoneExternalCamaraPhotosPath(), System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled and resultCode is not read: the photo counts as taken
        // whenever the target file exists.
        switch (requestCode) {
            case 1:
                if (mPhotograph != null && mPhotograph.exists()) {
                    iv_photo.setVisibility(View.VISIBLE);
                    view_photo_divider.setVisibility(View.VISIBLE);
                    PathUtils.scanPhotos(mPhotograph.getAbsolutePath(), this);
                    tv_add_photo.setText("重新拍照");

                    // Shows and uploads a compressed copy written to a new timestamped path, not
                    // the original shot.
                    String newPath = PathUtils.getChatFilePath(String.valueOf(System.currentTimeMillis())) + ".jpg";
                    PhotoUtils.compressImage(mPhotograph.getAbsolutePath(), newPath);
                    CydetecImageLoader.loadCenterCrop(this, new File(newPath), R.drawable.img_defult, R.drawable.img_defult, iv_photo);
                    uploadImage(newPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-entry multipart map. The key closes the part name after files and appends a
     * filename, so the part is sent as a file named signin.jpeg with type image/jpeg.
     */
    private Map<String, RequestBody> getRequestBodyParams(String path) {
        File image = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), image);
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("files\"; filename=\"signin.jpeg\"", requestBody);
        return params;
    }

    /**
     * Uploads the compressed photo and, on errno 0 with a non-empty id, stores that id in the
     * request; submission and the back-button check use this id to tell that a photo is present. A
     * retake replaces the id only when its own upload succeeds, so a failed retake keeps the
     * earlier id.
     */
    private void uploadImage(String imgPath) {
        if (mUploadImageCall != null)
            mUploadImageCall.cancel();

        mUploadImageCall = ServiceGenerator.createService(Api.class).signInUploadImage(getRequestBodyParams(imgPath));
        mUploadImageCall.enqueue(new SimpleCallBackAdapter<Result<NewSignInUploadImageBean>>() {
            @Override
            public void onResponse(Result<NewSignInUploadImageBean> entity, Response<?> response, Throwable throwable) {
                if (entity != null) {
                    if (entity.errno == 0) {
                        if (!TextUtils.isEmpty(entity.data.id)) {
                            mSubmitRequestInfo.id = entity.data.id;
                        } else {
                            ToastUtil.toast(mContext, getString(R.string.new_report_uplod_photo_failed));
                        }
                    } else {
                        ToastUtil.toast(mContext, getString(R.string.new_report_uplod_photo_failed));
                    }
                }
            }
        });
    }


    /**
     * Cancel only closes the dialog; OK finishes the activity unless the analytics bridge consumes
     * the click.
     */
    private void showPromptDialog() {
        new MyAlertDialog(mContext).setMessage("离开本页则所填写的信息将全部丢失，是否离开？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which))
                    return;

                finish();
            }
        }).show();
    }

    /**
     * Cancels each pending call so no response is handled after teardown, and stops location
     * updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUploadImageCall != null)
            mUploadImageCall.cancel();

        if (mSubmitSignIninfoCall != null)
            mSubmitSignIninfoCall.cancel();

        if (mSignInfoCall != null)
            mSignInfoCall.cancel();

        if (mLocationUtil != null)
            mLocationUtil.stop();
    }

    @Override
    public void start() {
    }

    /**
     * Called by loadSignInfo. On success it opens the record page at the cached mSignInfo.url in a
     * web view; otherwise it shows a busy-network toast.
     */
    @Override
    public void end(SignInfo data, boolean isSuccess) {
        if (isSuccess){
            BusUtil.gotoWebViewActivity(mContext, mSignInfo.url, getString(R.string.newhouse_sign_record));
        } else{
            ToastUtil.toast(this, R.string.newhouse_net_busy);
        }
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onReceiveLocation(BDLocation location, boolean isSuccess) {
        // Stops after the first report, so each tap on the location row gives a single fix.
        mLocationUtil.stop();
        // A failed fix zeroes the coordinates. A fix without an address, or with a zero latitude
        // or longitude, only shows the failure text and leaves the request fields unchanged. Only
        // a fix that has an address and two non-zero coordinates is stored.
        if (!isSuccess) {
            tv_location_info.setText("定位失败");
            mSubmitRequestInfo.latitude = 0;
            mSubmitRequestInfo.longitude = 0;

        } else if (TextUtils.isEmpty(location.getAddrStr()) || 0 == location.getLatitude() || 0 == location.getLongitude()) {
            tv_location_info.setText("定位失败");
        } else {
            tv_location_info.setText(location.getAddrStr());
            mSubmitRequestInfo.latitude = location.getLatitude();
            mSubmitRequestInfo.longitude = location.getLongitude();
            mSubmitRequestInfo.address = location.getAddrStr();
        }
    }
}
