/*
 * Lets a user record a sign-in by choosing a location type, getting a position fix from the
 * location client, taking a photo and entering a remark. All of these go into one shared request
 * object that is posted to the server. Location callbacks fill in its coordinates and address. The
 * camera result compresses the photo and uploads it, and the returned id is stored on the same
 * object. Submit checks that the position, the remark and that photo id are all present before
 * posting. Pending network calls and the location client are released when the activity is
 * destroyed.
 */
package com.torneza.newlink.ui.app.newreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.dialog.fragment.SimpleDialogFragment;
import com.torneza.newlink.dialog.itf.IPositiveButtonDialogListener;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.NewSignInUploadImageBean;
import com.torneza.newlink.model.request.NewSinInRequestInfo;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.ui.app.webview.H5URLConstants;
import com.torneza.newlink.ui.app.webview.ui.NewHouseBaseWebviewActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.PathUtils;
import com.torneza.newlink.utils.PhotoUtils;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.RoundBitmapDisplayer;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 签到界面
 */
public class NewSignInActivity extends BaseActivity implements BDLocationListener, IPositiveButtonDialogListener {

    private RadioGroup rg_sign_types;
    private LinearLayout lyt_location;
    private TextView tv_location_info;
    private EditText et_remark;
    private TextView tv_remark_num;
    private ImageView iv_photo;
    private ImageView iv_add_photo;
    private TextView tv_add_photo;
    private LinearLayout summit_container;
    private View view_photo_divider;
    /**
     * Started in initLocation and again on every re-locate tap, stopped after the first non-null
     * fix and again in onDestroy.
     */
    private LocationClient mLocClient;
    /**
     * Rounded-corner display options with memory-only caching and RGB_565 decoding, which uses two
     * bytes per pixel instead of the four of ARGB_8888.
     */
    protected DisplayImageOptions options;
    private TextView tv_report_history;
    //图片文件
    private File mPhotograph;
    //签到信息提交请求体
    private NewSinInRequestInfo mSubmitRequestInfo;
    //上传附件的网络请求体
    private LinkCall<BaseResultDataInfo<NewSignInUploadImageBean>> mUploadImageCall;
    //提交签到信息的网路请求体
    private LinkCall<BaseResultInfo> mSubmitSignIninfoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_sign_in);
        initView();
        initListener();
        initLocation();
        // locationType starts at 1, the same code rb_mendian sets; the back-button check treats 1
        // as the untouched state.
        mSubmitRequestInfo = new NewSinInRequestInfo();
        mSubmitRequestInfo.locationType = 1;
    }

    /**
     * 初始化View
     */
    private void initView() {
        rg_sign_types = (RadioGroup) findViewByIdExt(R.id.rg_sign_types);
        lyt_location = (LinearLayout) findViewByIdExt(R.id.lyt_location);
        tv_location_info = (TextView) findViewByIdExt(R.id.tv_location_info);
        et_remark = (EditText) findViewByIdExt(R.id.et_remark);
        tv_remark_num = (TextView) findViewByIdExt(R.id.tv_remark_num);
        iv_photo = (ImageView) findViewByIdExt(R.id.iv_photo);
        tv_add_photo = (TextView) findViewByIdExt(R.id.tv_add_photo);
        iv_add_photo = (ImageView) findViewByIdExt(R.id.iv_add_photo);
        summit_container = (LinearLayout) findViewByIdExt(R.id.summit_container);
        view_photo_divider = findViewByIdExt(R.id.view_photo_divider);
        // btn_back has no field, so its clicks reach onClick only through this activity acting as
        // the listener.
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_report_history).setOnClickListener(this);

        //初始化图片加载器
        iv_photo.setVisibility(View.GONE);
        view_photo_divider.setVisibility(View.GONE);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_home_bg)       // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.img_home_bg)   // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.img_home_bg)        // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                       // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(false)                        // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)                  // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new RoundBitmapDisplayer(DensityUtil.dip2px(MyApplication.getInstance(), 2)))
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)        //设置图片的解码类型
                .build();
        tv_report_history = (TextView) findViewByIdExt(R.id.tv_report_history);
    }

    /**
     * 实现事件的监听
     */
    private void initListener() {
        lyt_location.setOnClickListener(this);
        tv_report_history.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        tv_add_photo.setOnClickListener(this);
        iv_add_photo.setOnClickListener(this);
        summit_container.setOnClickListener(this);
        // Maps each radio id to a code: rb_mendian to 1, rb_gongsi to 2, rb_anchang to 3,
        // rb_others to 4. Any other id leaves the previous code in place.
        rg_sign_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_mendian:
                        mSubmitRequestInfo.locationType = 1;
                        break;
                    case R.id.rb_gongsi:
                        mSubmitRequestInfo.locationType = 2;
                        break;
                    case R.id.rb_anchang:
                        mSubmitRequestInfo.locationType = 3;
                        break;
                    case R.id.rb_others:
                        mSubmitRequestInfo.locationType = 4;
                        break;
                }
            }
        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the raw length, so typing "ab " displays 3. Submit, however, checks and
                // stores the trimmed text.
                tv_remark_num.setText(String.valueOf(editable.length()));
            }
        });
    }

    /**
     * 初始化位置信息
     */
    private void initLocation() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true); // 打开
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        option.setOpenGps(true); // 打开gps
        // Asks for a fix every 1000 ms with a 5000 ms timeout and address lookup on.
        // onReceiveLocation accepts a fix only when it carries address text.
        option.setScanSpan(1000);
        option.setTimeOut(5000);//超时时间
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 事件的分发
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Asks before leaving if anything differs from the starting state: a type other
                // than 1, an uploaded photo id, or a non-blank remark. A location fix alone does
                // not count, so with only a fix the page closes at once.
                if (mSubmitRequestInfo.locationType != 1
                        || !TextUtils.isEmpty(mSubmitRequestInfo.id)
                        || !TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                    showPromptDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_report_history:
                // Opens the sign-in history web page, passing the page title under "name" and the
                // address under "url".
                Bundle bundle = new Bundle();
                bundle.putString("name", getResources().getString(R.string.newhouse_sign_record));
                bundle.putString("url", H5URLConstants.SHOUYE_SIGN_IN_HISTORY);
                goToOthers(NewHouseBaseWebviewActivity.class, bundle);
                break;
            case R.id.summit_container:
                submitSingInInfo(); //提交签到信息
                break;
            case R.id.lyt_location:
                //重新定位
                tv_location_info.setText("定位中...");
                // Zeroing both coordinates blocks submit until the restarted client delivers a new
                // accepted fix.
                mSubmitRequestInfo.latitude = 0.000000;
                mSubmitRequestInfo.longitude = 0.000000;
                mLocClient.start();
                break;
            case R.id.iv_add_photo:
            case R.id.tv_add_photo:
                //添加证明
                mPhotograph = getPhotoFile();
                goToPhoto(mPhotograph);
                break;
        }
    }

    /**
     * 检查信息的完整性，提交签到信息
     */
    private void submitSingInInfo() {
        // Checks run in a fixed order: position first, then remark, then photo id, then network.
        // Only the first missing item is reported. A position counts as missing only when both
        // coordinates are zero.
        if (0 == mSubmitRequestInfo.longitude
                && 0 == mSubmitRequestInfo.latitude) {
            ToastUtil.toast("请定位当前位置");
        } else if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
            ToastUtil.toast("请添加备注");
        } else {
            // The trimmed remark is stored even if the photo check below then stops the
            // submission.
            mSubmitRequestInfo.remark = et_remark.getText().toString().trim();
            if (TextUtils.isEmpty(mSubmitRequestInfo.id)) {
                ToastUtil.toast("请提交照片");
            } else {
                if (!Tools.isConnectNet(this)) {
                    ToastUtil.toast(getResources().getString(R.string.newhouse_no_net));
                } else {
                    //显示提交进度
                    mProgressBar.show(R.string.new_report_submitting);
                    // Cancels any submission still in flight so that two taps cannot post twice.
                    if (mSubmitSignIninfoCall != null) {
                        mSubmitSignIninfoCall.cancel();
                    }
                    // Flattens the whole request object into string form fields for the call.
                    Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mSubmitRequestInfo);
                    mSubmitSignIninfoCall = ServiceGenerator.createService(NetApiService.class).submitSignInInfo(requestMaps);
                    mSubmitSignIninfoCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {
                        @Override
                        public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
                            // The progress bar is dismissed for every outcome. A null entity, as
                            // on a failed call, closes it without any message.
                            mProgressBar.dismiss();
                            if (entity != null) {
                                if (entity.errno == 0) {
                                    ToastUtil.toast(getResources().getString(R.string.new_report_submit_success));
                                    // The page closes only when the server reports errno 0.
                                    finish();
                                } else {
                                    ToastUtil.toast(getString(R.string.new_report_signin_failed));
                                }
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * 百度地图接口回调
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // On a null result the client is not stopped, so it keeps trying at the 1000 ms interval.
        if (location == null) {
            tv_location_info.setText("定位失败");
            mSubmitRequestInfo.latitude = 0.000000;
            mSubmitRequestInfo.longitude = 0.000000;
        } else {
            // Any non-null result stops the client, whether it succeeds or fails. Tapping
            // lyt_location starts it again.
            mLocClient.stop();
            // Result codes from 162 to 167 count as failures and clear the coordinates.
            if (location.getLocType() >= 162 && location.getLocType() <= 167) {
                tv_location_info.setText("定位失败");
                mSubmitRequestInfo.latitude = 0.000000;
                mSubmitRequestInfo.longitude = 0.000000;
            } else if (!TextUtils.isEmpty(location.getAddrStr())
                    && 0 != location.getLatitude() && 0 != location.getLongitude()) {
                MyApplication.getInstance().location = location;//定位结果保存
                tv_location_info.setText(location.getAddrStr());
                mSubmitRequestInfo.latitude = location.getLatitude();
                mSubmitRequestInfo.longitude = location.getLongitude();
                mSubmitRequestInfo.address = location.getAddrStr();
            } else {
                // This branch shows failure but leaves the coordinates unchanged. After a
                // re-locate tap they are still zero from that tap.
                tv_location_info.setText("定位失败");
            }
        }

    }

    /**
     * 获取图片文件
     */
    private File getPhotoFile() {
        // 拍照图片保存路径
        return new File(PathUtils.getPhoneExternalCamaraPhotosPath(), System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {

            // Request code 1 is treated as the camera return. The photo is used whenever the file
            // exists, and resultCode is not checked.
            case 1:
                //拍照回调
                if (mPhotograph != null && mPhotograph.exists()) {
                    iv_photo.setVisibility(View.VISIBLE);
                    view_photo_divider.setVisibility(View.VISIBLE);
                    // Registers the new file with the media scanner so that it appears in the
                    // gallery.
                    PathUtils.scanPhotos(mPhotograph.getAbsolutePath(), this);
                    mImageLoader.displayImage("file:///" + mPhotograph.getAbsolutePath(), iv_photo);
                    tv_add_photo.setText("重新拍照");
                    // The original is compressed into a second millisecond-named file, and that
                    // compressed copy is what gets uploaded.
                    String newPath = PathUtils.getChatFilePath(String.valueOf(System.currentTimeMillis())) + ".jpg";
                    PhotoUtils.compressImage(mPhotograph.getAbsolutePath(), newPath);
                    uploadImage(newPath);
                }
                break;

            default:
                break;
        }
    }

    private Map<String, RequestBody> getRequestBodyParams(String imgPath) {
        File file = new File(imgPath);
        // Sends the compressed file as an image/jpeg body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        Map<String, RequestBody> params = new HashMap<>();
        // The key contains quotes, so a header written as name="<key>" becomes name="files";
        // filename="signin.jpeg".
        params.put("files\"; filename=\"signin.jpeg\"", requestBody);
        return params;
    }

    /**
     * 上传照片
     */

    private void uploadImage(String imgPath) {
        // A new photo cancels the earlier upload. Until the new id arrives, the id from any
        // previous upload stays on the request object.
        if (mUploadImageCall != null) {
            mUploadImageCall.cancel();
        }
        mUploadImageCall = ServiceGenerator.createService(NetApiService.class).signInUploadImage(getRequestBodyParams(imgPath));
        mUploadImageCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<NewSignInUploadImageBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<NewSignInUploadImageBean> entity, Response<?> response, Throwable throwable) {
                if (entity != null) {
                    if (0 == entity.errno) {
                        // Storing a non-empty id is what lets submitSingInInfo get past its photo
                        // check. An empty id leaves the previous value in place.
                        if (!TextUtils.isEmpty(entity.data.id)) {
                            mSubmitRequestInfo.id = entity.data.id;
                        } else {
                            ToastUtil.toast(getString(R.string.new_report_uplod_photo_failed));
                        }
                    } else {
                        ToastUtil.toast(getString(R.string.new_report_uplod_photo_failed));
                    }
                }
            }
        });
    }

    /**
     * 提示确定退出信息
     */
    private void showPromptDialog() {
        // Shown with request code 2. A positive answer reaches onPositiveButtonClicked, and the
        // negative answer keeps the page open.
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage("离开本页则所填写的信息将全部丢失，是否离开？")
                .setPositiveButtonText(getString(R.string.new_report_yes))
                .setNegativeButtonText(getString(R.string.new_report_no))
                .setRequestCode(2).show();
    }

    /**
     * Dialog返回
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Finishes for any request code, because this dialog is the only one this activity shows.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both calls keeps their callbacks from toasting or finishing after the
        // activity is gone. Unregistering before stopping means no further fixes reach this
        // listener.
        if (mUploadImageCall != null) {
            mUploadImageCall.cancel();
        }
        if (mSubmitSignIninfoCall != null) {
            mSubmitSignIninfoCall.cancel();
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
        }
    }
}
