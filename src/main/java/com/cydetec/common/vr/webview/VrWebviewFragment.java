/*
 * Hosts a VR page in a JS-bridge WebView fragment and lays a cover image and loading views over
 * the page until the page asks, through a bridge URL, to close them. initView picks one of three
 * starts from the arguments: a bundled default cover, a remote cover that grows from the
 * launcher's source bounds to full screen, or the web container shown at once. Bridge calls arrive
 * in JsBridgeCallBackImpl, which handles cydetec command URLs itself and passes the rest to the
 * static callbacks held in InitSdk. Those callbacks also receive this fragment's lifecycle events,
 * permission results and activity results. The back key goes through onKeyDown to an optional
 * confirmation dialog whose texts the page supplies.
 */
package com.cydetec.common.vr.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.ChangeImageTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.cydetec.common.android.lib_webview.JsBridgeCallBack;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.vr.R;
import com.cydetec.common.vr.bean.ClosePageConfigBean;
import com.cydetec.common.vr.bean.VRBackButtonClickDiglogDigEventBean;
import com.cydetec.common.vr.bean.VRDigEventBean;
import com.cydetec.common.vr.init.InitSdk;
import com.cydetec.common.vr.itf.VrRtcBridgeCallBack;
import com.cydetec.common.vr.util.NetworkUtil;
import com.cydetec.common.vr.view.ConfirmDialog;
import com.cydetec.common.vr.view.ProgressLayout;
import com.cydetec.common.vr.view.gyroscope.GyroscopeTransFormation;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vr Fragment
 * <p/>
 */

public class VrWebviewFragment extends BaseJsBridgeWebViewFragment implements VrRtcBridgeCallBack.RequestPermissionsCallback { //VR 页面用的 WebViewFragment

    public static final String TAG = "VrWebviewFragment";

    /**
     * Created in initWebChromeClient, and it also drives the switch into and out of fullscreen
     * video.
     */
    private VideoEnabledWebChromeClient mWebChromeClient;
    private ImageView mIvCover;
    private ImageView mIvLogo;
    private ImageView mIvLogoBeike;
    /**
     * Shown together with the cover and the warning container during a first load, and hidden by
     * closeLoadingView.
     */
    private View mLoadingView;

    private LinearLayout mWarnContainer;

    /**
     * Moved only by /loadProgress bridge messages, because page load progress from the chrome
     * client goes to the base class's bar instead.
     */
    private ProgressBar mVrProgressBar;
    private ViewGroup mWebViewContainer;
    /**
     * Holds the negative and positive analytics events from the page's back button config. It is
     * null until that message arrives, and each dialog handler checks it for null before use.
     */
    private VRBackButtonClickDiglogDigEventBean mVrBackButtonClickDiglogDigEventBean;

    @Override
    protected JsBridgeCallBack initJsCallback() {
        // Wraps the shared callback from InitSdk, so every bridge request from this fragment
        // passes through JsBridgeCallBackImpl first.
        return new JsBridgeCallBackImpl(InitSdk.sVrJsBridgeCallBack);
    }

    /**
     * Filled only by getScreenSize, which runs only when a cover is set up. runEnterAnim and the
     * full-screen cover sizes read these values.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Source bounds from the launching intent. When they are null, the remote cover skips the grow
     * animation.
     */
    private Rect mRect;

    private int mOriginWidth;
    private int mOriginHeight;
    private String mCoverUrl;
    /**
     * Stays true until the page closes the loading view. It is saved in the instance state, so a
     * recreated fragment opens straight on the web page without the cover or loading views.
     */
    private boolean mIsFirstInit = true;
    private ViewGroup mTransitionsContainer;
    /**
     * A full-size white overlay added to the base class's state layout, which onPageFinished uses
     * to show failure states.
     */
    private ProgressLayout mProgressLayout;

    private void getScreenSize() {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
    }


    @Override
    protected String initUrl() {
        String url = getArguments().getString("key_url");
        if (!url.startsWith("http")) {
            url = Uri.parse(url).getQueryParameter("htmlurlstring");
            if (TextUtils.isEmpty(url)) {
                url = null;
            }
        }
        return url;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records whether the loading phase is still open, so recreation after the page has closed
        // it does not bring the cover back.
        outState.putBoolean("is_first", mIsFirstInit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored here, before the fragment's view is created, so initView sees the value
            // from before recreation.
            mIsFirstInit = savedInstanceState.getBoolean("is_first");
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.cl_vr_webview_layout;
    }

    @Override
    protected void initView(View view) {
        //用作加载状态的覆盖层
        mProgressLayout = new ProgressLayout(getContext());
        mProgressLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mProgressLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // The overlay goes into the base class's state layout, not into this fragment's own
        // layout.
        mStateLayout.addView(mProgressLayout);


        mLoadingView = view.findViewById(R.id.icon_loading);
        mVrProgressBar = ((ProgressBar) view.findViewById(R.id.vr_progressbar));
        mIvCover = ((ImageView) view.findViewById(R.id.iv_cover));
        mIvLogo = ((ImageView) view.findViewById(R.id.iv_logo));
        mIvLogoBeike = ((ImageView) view.findViewById(R.id.iv_logo_beike));
        mWarnContainer = ((LinearLayout) view.findViewById(R.id.warn_layout));
        mWebViewContainer = ((ViewGroup) view.findViewById(R.id.webView_container));
        // The plain logo is always hidden here and the other logo shown. closeLoadingView hides
        // the shown logo when loading ends.
        mIvLogo.setVisibility(View.GONE);
        mIvLogoBeike.setVisibility(View.VISIBLE);
        // The default cover takes precedence over a cover URL, but only on a first start. A
        // recreated fragment with show_default_cover set falls through to the cover URL check
        // instead.
        boolean showDefaultCover = getArguments().getBoolean("show_default_cover", false);
        if (showDefaultCover && mIsFirstInit) {
            mTransitionsContainer = ((ViewGroup) view.findViewById(R.id.container_layout));
            getScreenSize();
            setupDefaultCover();
            mWarnContainer.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            // Without a cover URL, the web container is shown at once and no loading views appear.
            // With a cover URL on a later start, nothing is changed here, so the views stay as the
            // layout inflated them.
            mCoverUrl = getArguments().getString("cover_url");
            if (!TextUtils.isEmpty(mCoverUrl)) {
                if (mIsFirstInit) { //如果不是第一次显示则不显示封面 和 进度 ，默认显示网页
                    mWarnContainer.setVisibility(View.VISIBLE);
                    mTransitionsContainer = ((ViewGroup) view.findViewById(R.id.container_layout));
                    getScreenSize();
                    initial();
                    mLoadingView.setVisibility(View.VISIBLE);
                }
            } else {
                mWebViewContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sizes and loads the remote cover. With source bounds, the cover starts at the bounds' size
     * and then animates to full screen; without them, it fills the screen at once.
     */
    private void initial() {

        mRect = getActivity().getIntent().getSourceBounds();
        if (mRect != null) {

            // For bounds left 100, top 200, right 400 and bottom 500, the cover starts at 300 by
            // 300 pixels.
            mOriginWidth = mRect.right - mRect.left;
            mOriginHeight = mRect.bottom - mRect.top;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mOriginWidth, mOriginHeight);
            layoutParams.setMargins(mRect.left, mRect.top, mRect.right, mRect.bottom);
            mIvCover.setLayoutParams(layoutParams);
            // MATRIX scaling lets onBitmapLoaded place the bitmap with a translation instead of
            // scaling it.
            mIvCover.setScaleType(ImageView.ScaleType.MATRIX);

            // Extra shifts from the arguments, defaulting to 0, that are added to the centering
            // translation below.
            final float offsetX = getArguments().getFloat(OFFSET_X, 0);
            final float offsetY = getArguments().getFloat(OFFSET_Y, 0);

            Picasso.with(getActivity().getApplicationContext())
                    .load(mCoverUrl)
                    .transform(new GyroscopeTransFormation(mOriginWidth, mOriginHeight, mCoverUrl))
                    .into(mCoverTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            mIvCover.setImageBitmap(bitmap);

                            Matrix matrix = mIvCover.getImageMatrix();

                            int bitWidth = bitmap.getWidth();
                            int bitHeight = bitmap.getHeight();

                            // Centers the bitmap in the original box. For a 300 pixel box and a
                            // 400 pixel bitmap, (300 - 400) * 0.5 + 0.5 is -49.5, which the int
                            // cast truncates toward zero to -49 before the offset is added.
                            matrix.setTranslate((int) ((mOriginWidth - bitWidth) * 0.5f + 0.5f) + offsetX, (int) ((mOriginHeight - bitHeight) * 0.5f + 0.5f) + offsetY);
                            mIvCover.setImageMatrix(matrix);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
            // Called right after the load request, not after the bitmap arrives, so the animation
            // does not wait for the image.
            runEnterAnim();
        } else {
            // Without bounds there is no enter animation, and the cover simply fills the screen
            // with center crop.
            mIvCover.setLayoutParams(new FrameLayout.LayoutParams(mScreenWidth, mScreenHeight));
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Picasso.with(getActivity().getApplicationContext())
                    .load(mCoverUrl)
                    .transform(new GyroscopeTransFormation(1, 1, mCoverUrl))
                    .into(mIvCover);
        }
    }

    // Picasso keeps a Target only weakly, so the cover's is held here until the fragment goes.
    private Target mCoverTarget;

    /**
     * Shows the bundled background full screen with center crop, using no source bounds, no
     * transform and no enter animation.
     */
    private void setupDefaultCover() {
        mIvCover.setLayoutParams(new FrameLayout.LayoutParams(mScreenWidth, mScreenHeight));
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Picasso.with(getActivity().getApplicationContext())
                .load(R.drawable.vrbg)
                .into(mIvCover);
    }


    /**
     * Duration in milliseconds for both transitions of the enter animation.
     */
    public static final long TRANSITIONS_DURATION = 369;
    /**
     * Argument keys for the float shifts that initial applies to the cover bitmap.
     */
    public static final String OFFSET_X = "OFFSET_X";
    public static final String OFFSET_Y = "OFFSET_Y";

    /**
     * Posted to the cover's queue, so it runs after the starting layout params from initial have
     * been applied. It then sets full-screen params, which makes the cover grow from its source
     * box.
     */
    public void runEnterAnim() {
        mIvCover.post(new Runnable() {
            @Override
            public void run() {

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenWidth, mScreenHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    ChangeImageTransform translate = new ChangeImageTransform();
                    AutoTransition autoTransition = new AutoTransition();

                    translate.setDuration(TRANSITIONS_DURATION);
                    autoTransition.setDuration(TRANSITIONS_DURATION);

                    TransitionSet set = new TransitionSet();
                    set.addTransition(autoTransition);
                    set.addTransition(translate);
                    // This call must come before the layout change: it records the current state
                    // of the container, then animates bounds and image matrix to the size and
                    // scale type set next.
                    TransitionManager.beginDelayedTransition(mTransitionsContainer, set);

                    mIvCover.setLayoutParams(layoutParams);
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    mIvCover.setLayoutParams(layoutParams);
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            }
        });
    }

    @Override
    protected void onSetUpWebView() {
        // The base setup runs first. The user agent returned by the shared callback then replaces
        // the current one, and the callback is given the settings to derive it from.
        super.onSetUpWebView();
        WebSettings webviewSettings = mWebView.getSettings();

        webviewSettings.setUserAgentString(InitSdk.sVrJsBridgeCallBack.getUserAgent(webviewSettings));
        // The shared callback also attaches its sensor handling to this WebView.
        InitSdk.sVrJsBridgeCallBack.initSensors(mWebView);

    }

    /**
     * 级联调用
     */
    @Override
    public void onDestroyView() {
        // The WebView is destroyed after the base teardown and before the bridge callbacks are
        // told. The three callbacks are notified in a fixed order, each only when it is set in
        // InitSdk.
        super.onDestroyView();
        mWebView.destroy();

        if (InitSdk.sVrNativeBridgeCallback != null) {
            InitSdk.sVrNativeBridgeCallback.onDestroyView();
        }

        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onDestroyView();
        }

        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onDestroyView();
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading >>> url=" + url);
        // Phone URLs, SMS URLs and any URL beginning with weixin are handed to another app through
        // ACTION_VIEW, and returning true stops the WebView from loading them. Every other URL
        // returns false, so the WebView loads it.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("weixin")) {//拨打电话、跳转到短信、微信
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPageFinished(WebView webView, String url, boolean success) {
        super.onPageFinished(webView, url, success);
        // Only failures change the overlay: with a connection it shows the generic failure view,
        // and without one it shows the network error view.
        if (!success) {
            if (NetworkUtil.isConnected(getContext())) {
                mProgressLayout.showFailed();
            } else {
                mProgressLayout.showNetError();
            }
        }
    }

    @Override
    protected WebChromeClient initWebChromeClient() {
        // Inflated without a parent and handed to the video chrome client together with the
        // WebView.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.cl_progresslayout_loading, null);
        mWebChromeClient = new VideoEnabledWebChromeClient(loadingView, mWebView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Page load progress goes to the base class's progress bar, not to mVrProgressBar.
                mProgressBar.setProgress(progress);
            }
        };
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                Activity activity = getActivity();
                // Entering fullscreen forces landscape, ORs in the fullscreen and keep-screen-on
                // window flags, and puts the system bars in low-profile mode. Leaving reverses
                // each step: portrait, the flags cleared with AND NOT, and visible system UI.
                if (fullscreen) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();

                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        //noinspection all
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;

                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        //noinspection all
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                }

            }
        });

        return mWebChromeClient;
    }


    /**
     * Receives the page's bridge requests. URL actions are routed in actionWithUrlInNative, shares
     * go to the wrapped callback, closing finishes the activity, and callback-style actions go to
     * the InitSdk bridge callbacks.
     */
    class JsBridgeCallBackImpl implements JsBridgeCallBack {

        private VrJsBridgeCallBack mVrJsBridgeCallBack;

        public JsBridgeCallBackImpl(VrJsBridgeCallBack vrJsBridgeCallBack) {
            this.mVrJsBridgeCallBack = vrJsBridgeCallBack;
        }

        @Override
        public String getStaticData() {
            return mVrJsBridgeCallBack.getStaticData();
        }

        @Override
        public void setShareConfigInNative(String json) {
        }

        @Override
        public RightButtonBean createRightButtonBean(@NonNull String url) {
            return null;
        }

        @Override
        public void actionWithUrlInNative(String url) {
            Uri uri = Uri.parse(url);
            // Only cydetec schemes are handled here. Any other scheme, any cydetec host not
            // matched below, and vrExplain while the advanced callback is unset all fall through
            // to the native callback and then to the shared one.
            if (uri.getScheme().startsWith("cydetec")) {
                if (TextUtils.equals("common", uri.getHost())) {
                    // The common host dispatches on the path. Every common URL returns afterwards,
                    // even one with an unknown path, so none of them reach the fallbacks.
                    switch (uri.getPath()) {
                        case "/closeLoading":
                            closeLoadingView();
                            break;
                        case "/playVideo":
                            // Runs script in the page that calls play() on each audio element.
                            mWebView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                            break;
                        case "/startWebview":
                            String webUrl = uri.getQueryParameter("htmlurlstring");
                            if (!TextUtils.isEmpty(webUrl)) {
                                // Opens the address through the shared callback only when the
                                // parameter is present and not empty.
                                mVrJsBridgeCallBack.startWebView(getContext(), webUrl);
                            }
                            break;
                        case "/loadProgress":
                            String progress = uri.getQueryParameter("progress");
                            // A missing or non-numeric value leaves 0: progress=42 sets the bar to
                            // 42, and progress=abc sets it to 0.
                            Integer progressNum = 0;
                            try {
                                progressNum = Integer.valueOf(progress);
                            } catch (Exception e) {
                                //ignore
                            }
                            mVrProgressBar.setProgress(progressNum);
                            break;
                        default:
                            break;
                    }
                    return;
                } else if (TextUtils.equals("phonenum", uri.getHost()) && TextUtils.equals("/customerservices", uri.getPath())) {
                    // 拨打电话 javascript 相关
                    String tele = uri.getQueryParameter("telephone");
                    if (!TextUtils.isEmpty(tele)) {
                        // For telephone=12345 this views tel:12345, and FLAG_ACTIVITY_NEW_TASK
                        // lets the intent start in a new task.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + tele));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    return;
                } else if (TextUtils.equals("LJVRCloseLoading", uri.getHost())) {
                    closeLoadingView();
                    return;
                } else if (TextUtils.equals("LJVRBackButtonClickConfig", uri.getHost())) {
                    // {text: "您确认要放弃本次编辑吗？", negativeBtnText: "继续编辑", positiveBtnText: "确认取消"}
                    String closePageConfigText = uri.getQueryParameter("closePageConfigText");
                    // The config is stored only if the JSON parses. Missing keys become empty
                    // strings through optString, and onKeyDown then treats the config as absent.
                    if (closePageConfigText != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(closePageConfigText);
                            mClosePageConfigBean = new ClosePageConfigBean(jsonObject.optString("text"), jsonObject.optString("negativeBtnText"), jsonObject.optString("positiveBtnText"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String digText = uri.getQueryParameter("digText");
                    /**
                     digText = {
                     negative: {actionType:"clicked",pageName:"newHouseDetail",eventName:"vrBack",valueType:"newHouse",eventCode:"vrBack_cancel",extData:""}, //负向反馈确认
                     positive: {actionType:"clicked",pageName:"newHouseDetail",eventName:"vrBack",valueType:"newHouse",eventCode:"vrBack_sure",extData:""},//主动退出埋点数据
                     }
                     */
                    try {
                        // A parse failure is logged and leaves any earlier events in place.
                        JSONObject jsonObject = new JSONObject(digText);
                        mVrBackButtonClickDiglogDigEventBean = new VRBackButtonClickDiglogDigEventBean(VRDigEventBean.json2VRDigEventBean(jsonObject.optString("negative")), VRDigEventBean.json2VRDigEventBean(jsonObject.optString("positive")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (TextUtils.equals("vrExplain", uri.getHost()) && InitSdk.sVrAdvancedExplainBridgeCallback != null) {
                    // cydetec://vrExplain/
                    InitSdk.sVrAdvancedExplainBridgeCallback.doRtcActionUrl(getActivity(), mWebView, url, null, VrWebviewFragment.this);
                    return;
                }
            }

            // The native callback gets the first chance. When it is unset or returns false, the
            // shared callback handles the URL.
            if (InitSdk.sVrNativeBridgeCallback != null && InitSdk.sVrNativeBridgeCallback.doRtcActionUrl(getActivity(), mWebView, url, null, VrWebviewFragment.this)) {

            } else {
                mVrJsBridgeCallBack.doActionUrl(getContext(), url);
            }
        }

        /**
         * Acts only once, because it clears mIsFirstInit, so later close messages from the common
         * path or the LJVRCloseLoading host do nothing. It swaps the cover, loading, warning and
         * logo views for the web container and lets the sensor choose the orientation.
         */
        private void closeLoadingView() {
            if (mIsFirstInit) {
                mIvCover.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mWarnContainer.setVisibility(View.GONE);
                mIvLogoBeike.setVisibility(View.GONE);
                mIsFirstInit = false;
                mWebViewContainer.setVisibility(View.VISIBLE);

                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        @Override
        public void actionShareInNative(@Nullable SharePublicEntity sharePublicEntity) {
            mVrJsBridgeCallBack.doShare(getContext(), sharePublicEntity);
        }

        /**
         * js bridge 关闭页面
         */
        @Override
        public void closeWebInNative(String msg) {
            // Finishes the whole activity, not just this fragment. When the fragment has no
            // activity, the request is dropped.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void callAndBackInNative(String actionUrl, String functionName) {
            Uri uri = Uri.parse(actionUrl);
            // Only cydetec URLs are handled. vrExplain goes to the advanced callback when it is
            // set; otherwise the simple callback and then the native one are tried, stopping at
            // the first that returns true, and an unhandled URL is dropped.
            if (uri.getScheme().startsWith("cydetec")) {
                if (TextUtils.equals("vrExplain", uri.getHost()) && InitSdk.sVrAdvancedExplainBridgeCallback != null) {
                    // cydetec://vrExplain/
                    InitSdk.sVrAdvancedExplainBridgeCallback.doRtcActionUrl(getActivity(), mWebView, actionUrl, functionName, VrWebviewFragment.this);
                } else if (InitSdk.sVrSimpleExplainBridgeCallback != null && InitSdk.sVrSimpleExplainBridgeCallback.doRtcActionUrl(getActivity(), mWebView, actionUrl, functionName, VrWebviewFragment.this)) {

                } else if (InitSdk.sVrNativeBridgeCallback != null && InitSdk.sVrNativeBridgeCallback.doRtcActionUrl(getActivity(), mWebView, actionUrl, functionName, VrWebviewFragment.this)) {

                }
            }
        }
    }


    /**
     * 请求权限
     */
    @Override
    public void doReqPermissions(String[] permissions, int reqCode) {
        // Requests through the fragment, so the result arrives in onRequestPermissionsResult
        // below.
        requestPermissions(permissions, reqCode);
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Every set callback receives every result, whatever the request code, so filtering by
        // code is left to the callbacks.
        if (InitSdk.sVrNativeBridgeCallback != null) {
            InitSdk.sVrNativeBridgeCallback.onRequestPermissionsResult(reqCode, permissions, grantResults);
        }
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onRequestPermissionsResult(reqCode, permissions, grantResults);
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onRequestPermissionsResult(reqCode, permissions, grantResults);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Start and stop go only to the two explain callbacks. The native callback receives pause,
        // resume, destroy and results, but not these two events.
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onStart();
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onStop();
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onStop();
        }
    }

    /**
     * 级联调用
     */
    @Override
    public void onPause() {
        super.onPause();

        if (InitSdk.sVrNativeBridgeCallback != null) {
            InitSdk.sVrNativeBridgeCallback.onPause();
        }
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onPause();
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onPause();
        }
    }

    /**
     * 级联调用
     */
    @Override
    public void onResume() {
        super.onResume();

        // Same order as the other forwards: native, then advanced, then simple.
        if (InitSdk.sVrNativeBridgeCallback != null) {
            InitSdk.sVrNativeBridgeCallback.onResume();
        }
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onResume();
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all of the app's WebView cookies when the fragment is destroyed. From API 22 this
        // uses the asynchronous call with flush; earlier versions go through CookieSyncManager.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
        if (InitSdk.sVrNativeBridgeCallback != null) {
            InitSdk.sVrNativeBridgeCallback.onDestory(getActivity());
        }
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onDestory(getActivity());
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onDestory(getActivity());
        }
    }

    /**
     * 级联调用
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach all three callbacks in the same order, after the base class has
        // handled them.
        if (InitSdk.sVrNativeBridgeCallback != null) {
            InitSdk.sVrNativeBridgeCallback.onActivityResult(requestCode, resultCode, data);
        }
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null) {
            InitSdk.sVrAdvancedExplainBridgeCallback.onActivityResult(requestCode, resultCode, data);
        }
        if (InitSdk.sVrSimpleExplainBridgeCallback != null) {
            InitSdk.sVrSimpleExplainBridgeCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Set only by the LJVRBackButtonClickConfig message. While it is null, or while any of its
     * three texts is empty, the back key is not consumed here.
     */
    private ClosePageConfigBean mClosePageConfigBean;

    /**
     * 拦截按键事件
     * 1、如果高级讲解有开启，那由高级讲解处理
     * 2、返回键且已配置关闭页面确认信息时，弹出确认对话框
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //1.如果有 高级说处理则进入高级讲解消耗掉事件
        if (InitSdk.sVrAdvancedExplainBridgeCallback != null && InitSdk.sVrAdvancedExplainBridgeCallback.onKeyDown(mWebView, keyCode, event)) {
            return true;
        }
        // A back key with a complete config shows the dialog and consumes the key. Only the
        // positive button finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mClosePageConfigBean != null && !TextUtils.isEmpty(mClosePageConfigBean.negativeBtnText) && !TextUtils.isEmpty(mClosePageConfigBean.positiveBtnText) && !TextUtils.isEmpty(mClosePageConfigBean.text)) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
                builder.setMessage(mClosePageConfigBean.text)
                        .setNegativeButton(mClosePageConfigBean.negativeBtnText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When the analytics bridge returns 1, the click is dropped with
                                // no event and no dismissal.
                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                    return;
                                }
                                doNegativeDigEvent();
                                dialog.dismiss();
                            }
                        }).setPositiveButton(mClosePageConfigBean.positiveBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }
                        // The positive event is sent only when it and the shared callback exist;
                        // the activity then finishes either way.
                        if (mVrBackButtonClickDiglogDigEventBean != null
                                && mVrBackButtonClickDiglogDigEventBean.positive != null
                                && InitSdk.sVrJsBridgeCallBack != null) {
                            InitSdk.sVrJsBridgeCallBack.onDigEvent(mVrBackButtonClickDiglogDigEventBean.positive);
                        }
                        getActivity().finish();
                    }
                }).setOnBackKeyPressedListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Back pressed on the dialog sends the negative event but does not dismiss
                        // the dialog here.
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }
                        doNegativeDigEvent();
                    }
                }).create().show();
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the negative event only when it and the shared callback exist. Both the negative
     * button and the dialog's back key use this.
     */
    private void doNegativeDigEvent() {
        if (mVrBackButtonClickDiglogDigEventBean != null
                && mVrBackButtonClickDiglogDigEventBean.negative != null
                && InitSdk.sVrJsBridgeCallBack != null) {
            InitSdk.sVrJsBridgeCallBack.onDigEvent(mVrBackButtonClickDiglogDigEventBean.negative);
        }
    }
}
