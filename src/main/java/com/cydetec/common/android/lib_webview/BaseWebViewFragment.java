/*
 * Hosts a WebView inside a support Fragment and gives subclasses hook methods for the URL, POST
 * parameters, layout, JavaScript bridges and page events. onCreateView inflates the layout, finds
 * the web view, state layout and progress bar, runs the subclass's initView, configures the
 * WebView and then loads the page by GET or by POST, depending on initPostParams. The inner
 * MyWebViewClient and the anonymous WebChromeClient forward WebView callbacks to the fragment's
 * overridable methods and switch the web view, progress bar and state layout on or off. The
 * fragment's pause, resume and destroy-view callbacks are passed on to the WebView.
 */
package com.cydetec.common.android.lib_webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cydetec.common.android.R;
import com.cydetec.common.android.lib_webview.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

public abstract class BaseWebViewFragment extends Fragment {

    protected WebView mWebView;
    protected ProgressBar mProgressBar;
    protected FrameLayout mStateLayout;
    protected Activity mActivity;

    public final static String TAG = "WebView";

    /**
     * Matches the 0 to 100 range that WebChromeClient.onProgressChanged reports, so newProgress
     * can be passed to the bar unchanged.
     */
    private static final int MAX = 100;
    /**
     * When true, onPageStarted leaves the progress bar hidden, though progress values are still
     * written to it.
     */
    protected boolean mDisAbleDefaultProgressBar;

    public BaseWebViewFragment() {
    }

    /**
     * Returns this so it can be chained after construction, for example when the fragment is
     * created. It has an effect only if set before a page starts loading.
     */
    public BaseWebViewFragment disableDefaultProgressBar(boolean b) {
        mDisAbleDefaultProgressBar = b;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is only attached to an Activity context. mActivity is kept
        // for subclasses.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any layout returned by initLayoutId must contain views with the ids webView,
        // state_layout and progressBar, or the lookups below return null and the next calls fail.
        View view = inflater.inflate(initLayoutId(), container, false);

        mWebView = (WebView) view.findViewById(R.id.webView);
        mStateLayout = (FrameLayout) view.findViewById(R.id.state_layout);
        mStateLayout.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.setMax(MAX);

        // Order matters here. initView runs first so subclasses can prepare state that initUrl and
        // initPostParams read. setUpWebView installs the clients before handleUrl starts the load,
        // so the first page's callbacks reach this class.
        initView(view);
        setUpWebView();

        handleUrl();
        return view;
    }

    /**
     * Returning null or an empty map makes handleUrl use a plain GET.
     */
    protected HashMap<String, String> initPostParams() {
        return null;
    }

    protected int initLayoutId() {
        return R.layout.lib_bwv_webview;
    }

    protected void initView(View view) {
    }

    private void handleUrl() {
        String url = initUrl();
        HashMap<String, String> param = initPostParams();
        if (param != null && param.size() > 0) {
            postUrl(url, param);
        } else {
            load(url);
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public String getCurrentUrl() {
        return mWebView.getUrl();
    }

    protected void reload() {
        // Reloads whatever URL the WebView currently reports with a GET, so a page that was first
        // opened by POST is not posted again.
        load(getCurrentUrl());
    }

    protected void load(String url) {
        mWebView.loadUrl(url);
        LogUtil.d(TAG, "url:" + url);
    }

    /**
     * Builds an application/x-www-form-urlencoded body: values are URL-encoded as UTF-8, keys are
     * not. For example, {a: "x y"} gives "a=x+y&", with a trailing ampersand. An empty or null map
     * posts nothing.
     */
    protected void postUrl(String url, HashMap<String, String> param) {
        if (param != null && param.size() > 0) {
            StringBuilder builder = new StringBuilder();

            try {
                Set<String> keys = param.keySet();
                for (String key : keys) {
                    builder.append(key).append("=").append(URLEncoder.encode(param.get(key), "UTF-8")).append("&");
                }
                mWebView.postUrl(url, builder.toString().getBytes());
            } catch (UnsupportedEncodingException ue) {
                LogUtil.e(TAG, "get url error :" + ue.getMessage());
            }
        }
    }

    protected void onSetUpWebView() {
    }

    protected void onRegisterJS() {
    }

    @SuppressLint("JavascriptInterface")
    protected void addJavascriptInterface(Object obj, String interfaceName) {
        mWebView.addJavascriptInterface(obj, interfaceName);
    }

    /**
     * Only the scheme prefix is checked, and the check is case-sensitive. A null URL gives false.
     */
    public boolean isHttpUrl(String url) {
        return (url != null && (url.startsWith("http:") || url.startsWith("https:")));
    }

    /**
     * Forwarded from MyWebViewClient. Returning true means the subclass handled the URL and the
     * WebView will not load it.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    protected void onPageFinished(WebView view, String url, boolean isSuccess) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The clients come from overridable factories. A subclass replacing initWebViewClient
        // without extending MyWebViewClient loses the visibility switching and the isSuccess
        // tracking.
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (settings).setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            (CookieManager.getInstance()).setAcceptThirdPartyCookies(mWebView, true);

        }
        // On API levels 11 to 16 this removes three named JavaScript interfaces from the WebView.
        // Any failure is only logged, so setup still continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
        // Remote debugging of page contents is turned on only when LogUtil reports a debug build,
        // and only on KitKat and later, where the API exists.
        if (LogUtil.isDebug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // These hooks run after all defaults are applied, so subclass settings and JavaScript
        // interfaces override or add to them.
        onSetUpWebView();
        onRegisterJS();
    }

    protected abstract String initUrl();

    protected WebViewClient initWebViewClient() {
        return new MyWebViewClient();
    }

    protected class MyWebViewClient extends WebViewClient {

        /**
         * Set to true at each page start and to false on a load or certificate error.
         * onPageFinished reads it to decide between showing the page and showing the state layout.
         */
        private boolean isSuccess;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d(TAG, "shouldOverrideUrlLoading url:" + url);
            return BaseWebViewFragment.this.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Resetting here means an error from an earlier page does not carry over to a new
            // load.
            isSuccess = true;
            mWebView.setVisibility(View.VISIBLE);
            if (!mDisAbleDefaultProgressBar)
                mProgressBar.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.GONE);
            BaseWebViewFragment.this.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            LogUtil.e(TAG, "onPageFinished:" + url);
            // If an error was recorded after this page started, the WebView is hidden and the
            // state layout is shown instead.
            if (!isSuccess) {
                mWebView.setVisibility(View.GONE);
                mStateLayout.setVisibility(View.VISIBLE);
            }
            BaseWebViewFragment.this.onPageFinished(view, url, isSuccess);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isSuccess = false;
            // Replaces the page body before onPageFinished runs, so the failed page's content is
            // not shown.
            handleError();
            LogUtil.e(TAG, "onReceivedError:" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors are only ignored in debug builds
            if (LogUtil.isDebug) {
                isSuccess = true;
                handler.proceed();
            } else {
                isSuccess = false;
                // The base WebViewClient implementation cancels the load.
                super.onReceivedSslError(view, handler, error);
                handleError();
            }

            LogUtil.d(TAG, "onReceivedSslError:" + error.getUrl());
        }
    }

    protected WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                BaseWebViewFragment.this.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return BaseWebViewFragment.this.onJsAlert(view, url, message, result);
            }
        };
    }

    protected void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
    }

    protected boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // With no WebView history left, the host activity is finished.
            getActivity().finish();
        }
    }

    protected void handleError() {
        // Writes a single space into the body through a javascript: URL, blanking whatever the
        // WebView was showing.
        String unKnown = " ";
        mWebView.loadUrl("javascript:document.body.innerHTML=\"" + unKnown + "\"");
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before the superclass handles the view's destruction.
        destroy();
        super.onDestroyView();
    }

    public void destroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                // Errors thrown by destroy are caught and only logged, so onDestroyView still
                // reaches super.onDestroyView.
                mWebView.destroy();
            } catch (Throwable e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }
}
