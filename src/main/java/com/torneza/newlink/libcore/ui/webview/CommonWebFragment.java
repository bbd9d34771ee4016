/*
 * Hosts a web page in a title-bar web view fragment and connects it to native app features. The
 * URL, title, POST parameters and flags arrive in the argument Bundle, usually made with
 * BundleBuilder. initView reads them, and initUrl and initPostParams hand them to the base class.
 * Bridge calls from the page go to the inner JsBridgeCallBackImpl, which asks overridable hooks
 * first and falls back to BusUtil URI actions. Failed loads switch a StateLayout to a no-data or
 * no-network screen, and file chooser requests open the gallery and return the picked file through
 * onActivityResult.
 */
package com.torneza.newlink.libcore.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.CallSuper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.FragmentBackHelper;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.UrlSchemeUtil;
import com.torneza.newlink.libcore.view.ImmersiveView;
import com.torneza.newlink.libcore.view.StateLayout;
import com.torneza.newlink.utils.UriUtil;
import com.cydetec.common.android.lib_webview.JsBridgeCallBack;
import com.cydetec.common.android.lib_webview.WithTitleBarWebViewFragment;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.android.lib_webview.util.DataParseUtil;
import com.cydetec.common.android.lib_webview.util.ImageLoader;
import com.cydetec.common.android.lib_webview.util.LogUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.HashMap;

public class CommonWebFragment extends WithTitleBarWebViewFragment implements FragmentBackHelper.OnBackCallback {

    /**
     * Arguments must be attached before the fragment is shown, because initView reads everything
     * from getArguments().
     */
    public static CommonWebFragment newInstance(@NonNull Bundle args) {
        CommonWebFragment fragment = new CommonWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns Entry's context rather than the attached activity; views in this class are built
     * with mActivity instead.
     */
    @Override
    public Context getContext() {
        return Entry.getContext();
    }

    /**
     * When true, closing pops the fragment back stack; when false, closing finishes the host
     * activity.
     */
    private boolean mIndependent;
    private HashMap<String, String> mPostParams;
    private String mOriginalUrl;
    private StateLayout mStateView;
    /**
     * Built once in initView; after that only its network field is refreshed, on each
     * getStaticData bridge call.
     */
    private StaticDataBean mStaticDataBean;
    /**
     * Defaults to true when the argument is absent.
     */
    private boolean mHasStatusBar;

    @Override
    @CallSuper
    protected void initView(View contentView) {
        setTitleBarColor(ThemeHelper.getColor(getContext(), R.attr.theme_color_title_bar));
        setTextColor(ThemeHelper.getColor(getContext(), R.attr.theme_color_title_bar_text));
        super.initView(contentView);
        mStaticDataBean = StaticDataBean.buildStaticDataBean();

        // Making the root clickable consumes touches on it, so they don't reach views underneath
        // the fragment.
        contentView.setClickable(true);
        contentView.setBackgroundResource(R.color.background);

        mStateView = new StateLayout(mActivity);
        mStateView.init();
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics hook ends the click before reload.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                reload();
            }
        });
        // The base class's state container is emptied and filled with this StateLayout alone.
        mStateLayout.removeAllViews();
        mStateLayout.addView(mStateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mOriginalUrl = bundle.getString(URL);
            mTvTitle.setText(bundle.getString(TITLE));
            mIndependent = bundle.getBoolean(INDEPENDENT, false);
            // Unchecked cast; the value is null when no POST parameters were passed.
            mPostParams = (HashMap<String, String>) bundle.getSerializable(POST_PARAMS);
            mHasStatusBar = bundle.getBoolean(HAS_STATUSBAR, true);
        }

        // 在标题栏顶部加入状态栏占位
        if (mHasStatusBar) {
            ImmersiveView statusBarView = new ImmersiveView(mActivity);
            statusBarView.setBackgroundResource(R.color.bg_title);
            mTitleBar.addView(statusBarView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    /**
     * Sets logging from Config and installs an image loader that passes the default icon for both
     * of its drawable arguments.
     */
    public CommonWebFragment() {
        LogUtil.enable(Config.IS_LOG_ENABLE);
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, @NonNull ImageView imageView, @NonNull String url) {
                CydetecImageLoader.loaderCenterInside(context, url, R.drawable.icon_default, R.drawable.icon_default, imageView);
            }
        });
    }

    @Override
    @CallSuper
    protected void onSetUpWebView() {
        super.onSetUpWebView();
        WebSettings settings = getWebView().getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + "/" + Config.H5_UA + "/" + Config.VERSION_NAME);
    }

    @Override
    public void goBack() {
        // Walks web history first. Only when there is none does it close the screen, popping the
        // back stack for an independent fragment and finishing the activity otherwise.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (mIndependent) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Opens the dialer with every "tel:" removed, so "tel:123" dials 123.
        if (url.startsWith("tel:")) {
            IntentUtil.goToCall(mActivity, url.replace("tel:", ""));
            return true;
        }
        // sms links are handled here only when they carry a non-empty body parameter; otherwise
        // they fall through to the outside-URL check and the base handling.
        if (url.startsWith("sms:")) {
            String body = UrlSchemeUtil.getQueryParameter(url, "body");
            if (!TextUtils.isEmpty(body)) {
                IntentUtil.goToSms(mActivity, body);
                return true;
            }
        }
        // URLs that UriUtil treats as outside the current page are handed to the system with
        // ACTION_VIEW instead of loading in this view.
        if (UriUtil.isOutsideUrl(view.getUrl(), url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start clears any earlier error screen.
        mStateView.setState(StateLayout.NORMAL);
    }

    @Override
    protected void onPageFinished(WebView view, String url, boolean isSuccess) {
        super.onPageFinished(view, url, isSuccess);

        // On failure it picks the error screen by connectivity: NO_DATA when the device is
        // connected, NO_NET otherwise.
        if (!isSuccess) {
            com.torneza.newlink.libcore.util.LogUtil.e("WebView", "load error url=" + url );
            if (NetworkUtil.isConnected(Entry.getContext())) {
                mStateView.setState(StateLayout.NO_DATA);
            } else {
                mStateView.setState(StateLayout.NO_NET);
            }
        }
    }

    /**
     * Hook for subclasses: returning true consumes a right-button click. The default false lets
     * onClickRightButton pass the button's clickUrl to BusUtil.
     */
    public boolean onClickCustomButton(@NonNull RightButtonBean bean) {
        return false;
    }

    @Override
    protected final void onClickRightButton(@NonNull RightButtonBean bean) {
        if (!onClickCustomButton(bean)) {
            BusUtil.doUriAction(mActivity, bean.clickUrl);
        }
    }

    @Override
    protected JsBridgeCallBack initJsCallback() {
        return new JsBridgeCallBackImpl();
    }

    @Override
    protected String initUrl() {
        return mOriginalUrl;
    }

    @Override
    protected HashMap<String, String> initPostParams() {
        return mPostParams;
    }

    /**
     * Hook for subclasses: returning true keeps the bridge from passing the URL to BusUtil.
     */
    public boolean actionWithUrlInNative(String url) {
        return false;
    }

    /**
     * Always consumes the back press; goBack chooses between web history, the back stack and
     * finishing.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    /**
     * Only the "share" action yields a button, and any other action returns null. The button's
     * runnable passes getShareData() to BusUtil when clicked. Overrides must call super.
     */
    @CallSuper
    protected RightButtonBean createRightButtonBean(@NonNull final String action) {

        RightButtonBean buttonBean = null;

        if ("share".equals(action)) {
            buttonBean = new RightButtonBean();
            buttonBean.name = getString(R.string.share);
            buttonBean.action = new Runnable() {
                @Override
                public void run() {
                    BusUtil.toShared(mActivity, getShareData());
                }
            };
        }

        return buttonBean;
    }

    private class JsBridgeCallBackImpl implements JsBridgeCallBack {

        @Override
        public String getStaticData() {
            // reset() updates the network field of the shared bean right before it is serialised;
            // the other fields keep their values from initView.
            return DataParseUtil.toJson(mStaticDataBean.reset());
        }

        @Override
        public RightButtonBean createRightButtonBean(@NonNull String action) {
            return CommonWebFragment.this.createRightButtonBean(action);
        }

        @Override
        public final void actionWithUrlInNative(String url) {
            if (!CommonWebFragment.this.actionWithUrlInNative(url)) {
                BusUtil.doUriAction(mActivity, url);
            }
        }

        @Override
        public void setShareConfigInNative(String url) {

        }

        @Override
        public void actionShareInNative(@Nullable SharePublicEntity shareEntity) {
            BusUtil.toShared(mActivity, shareEntity);
        }

        @Override
        public void closeWebInNative(String url) {
            // Same closing rule as goBack, but it skips web history.
            if (mIndependent) {
                getFragmentManager().popBackStack();
            } else {
                mActivity.finish();
            }
        }

        @Override
        public void callAndBackInNative(String url, String functionName) {

        }
    }

    @Override
    protected WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                CommonWebFragment.this.onProgressChanged(view, newProgress);
            }

            // This method has no @Override; @Keep keeps it under this name through code shrinking,
            // since nothing in this code calls it directly.
            @Keep
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mValueCallback = valueCallback;
                peekPhoto();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mValueCallback5 = filePathCallback;
                peekPhoto();
                // Returning true tells WebView the chooser is handled here; the callback is
                // answered later in onActivityResult.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return CommonWebFragment.this.onJsAlert(view, url, message, result);
            }
        };
    }

    /**
     * Request code shared by peekPhoto and onActivityResult.
     */
    public static int RESULT_LOAD_IMAGE = 1;
    /**
     * Each chooser request sets one of these two callbacks: the single-Uri form comes from
     * openFileChooser, and the array form from onShowFileChooser.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mValueCallback5;

    private void peekPhoto() {
        // ACTION_PICK on external images opens a gallery picker, and its result comes back in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_IMAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column, then turns that path into a file URI for the page.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = mActivity.getContentResolver().query(selectedImage != null ? selectedImage : null, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // An empty cursor or a missing column gives a null path, which leaves the
                    // callbacks to the fallback below.
                    String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    if (picturePath != null) {
                        Uri uri = Uri.fromFile(new File(picturePath));
                        if (mValueCallback != null) {
                            mValueCallback.onReceiveValue(uri);
                            mValueCallback = null;
                        } else if (mValueCallback5 != null) {
                            Uri[] uris = {uri};
                            mValueCallback5.onReceiveValue(uris);
                            mValueCallback5 = null;
                        }
                    }
                    cursor.close();
                }

            }
            // Any callback still set at this point (a cancelled pick, no path, or no cursor) gets
            // null. WebView needs every chooser callback answered before later chooser requests
            // work.
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
            if (mValueCallback5 != null) {
                mValueCallback5.onReceiveValue(null);
                mValueCallback5 = null;
            }

        }
    }

    /**
     * BundleBuilder sets URL, TITLE, INDEPENDENT and POST_PARAMS; HAS_STATUSBAR has to be put into
     * the Bundle directly.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String INDEPENDENT = "independent";
    public static final String POST_PARAMS = "post_params";
    public static final String HAS_STATUSBAR = "has_statusbar";
    public static final String FLOATING = "floating";

    /**
     * Fluent builder for newInstance arguments. build() returns the same Bundle instance, so later
     * builder calls still change it.
     */
    public static class BundleBuilder {

        private Bundle mBundle = new Bundle();

        public BundleBuilder url(String url) {
            mBundle.putString(CommonWebFragment.URL, url);
            return this;
        }

        public BundleBuilder title(String title) {
            mBundle.putString(CommonWebFragment.TITLE, title);
            return this;
        }

        public BundleBuilder independent(boolean independent) {
            mBundle.putBoolean(CommonWebFragment.INDEPENDENT, independent);
            return this;
        }

        public BundleBuilder params(HashMap<String, String> postParams) {
            mBundle.putSerializable(CommonWebFragment.POST_PARAMS, postParams);
            return this;
        }

        public Bundle build() {
            return mBundle;
        }
    }
}
