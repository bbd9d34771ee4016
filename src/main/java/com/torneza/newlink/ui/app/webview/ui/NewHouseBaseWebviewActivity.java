/*
 * Shows a web page in a WebView together with a title bar, a back button, a right-side label, a
 * loading view and a no-network view. onCreate finds the views and configures the WebView with
 * JavaScript, a user-agent suffix and a script bridge. It then installs the chrome and page
 * clients, and either loads mCurrentUrl or shows the error view when offline. Page script uses the
 * bridge to read a JSON blob of device, login and city data, to set the title or right label, and
 * to hand app URLs to actionWithUrlInNative. Subclasses change the layout, the right view or
 * unmatched-link handling through the protected hooks.
 */
package com.torneza.newlink.ui.app.webview.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.NewHouseConstantUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UrlSchemeUtils;
import com.torneza.newlink.utils.UriUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class NewHouseBaseWebviewActivity extends BaseActivity {

    private static final String TAG = NewHouseBaseWebviewActivity.class.getSimpleName();

    /**
     * These are the prefixes tested by actionWithUrlInNative; only SCHEME itself is sent to page
     * script inside the static data.
     */
    public static final String SCHEME = "lianjialinknh";
    public static final String SCHEME_USER = "lianjialinknh://user";
    public static final String SCHEME_H5 = "lianjialinknh://h5";
    public static final String SCHEME_HOMEPAGE = "lianjialinknh://index";
    public static final String SCHEME_DM = "lianjialinknh://web/dm/newhouse/detail?";

    /**
     * These are the query keys read from a DM-scheme URL: the page URL, and the preview URL that
     * is handed on as url2.
     */
    private static String LOUPAN_DYNAMIC_URL = "url";
    private static String DM_URL = "previewurl";

    protected boolean isError;
    protected String mCurrentUrl;
    protected String mTitle;

    private HybridBridgeLJ mHybridBridgeLJ;
    protected LinearLayout btn_back;
    private LinearLayout btn_msg;
    protected LinearLayout ll_loading;
    protected LinearLayout ll_no_net;
    protected WebView mWebView;
    private TextView tv_titile_name;
    private TextView right_msg;
    private TextView mRightView;
    private String mRightViewValue;

    @Override
    protected void initIntentData(Bundle bundle) {
        // With no bundle, both the URL and the title stay null.
        if(bundle != null) {
            mCurrentUrl = bundle.getString("url");
            mTitle = bundle.getString("name");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before the
        // WebView configuration and client setup, which use mWebView and ll_loading.
        setContentView(getResID());

        initView();
        addRightView("");
        initListeners();
        initWebViewConfig(mWebView);
        mWebView.setWebChromeClient(initWebChromeClient(ll_loading));
        mWebView.setWebViewClient(initWebViewClient());
        // When offline the page is not loaded and only the error view is shown.
        if (Tools.isConnectNet(this)) {
            mWebView.loadUrl(mCurrentUrl);
            LogUtil.d(TAG, "onCreate url = " + mCurrentUrl);
        } else {
            showErrorView();
        }
    }

    protected int getResID() {
        return R.layout.activity_newhouse_common_webview;
    }

    protected void initView() {
        tv_titile_name = findViewByIdExt(R.id.tv_titile_name);
        if(mTitle != null) {
            tv_titile_name.setText(mTitle);
        }
        btn_back = findViewByIdExt(R.id.btn_back);

        mWebView = (WebView)findViewById(R.id.mWebView);
        ll_loading = findViewByIdExt(R.id.ll_loading);
        ll_no_net = findViewByIdExt(R.id.ll_no_net);
    }

    protected void addRightView(String value) {
        // A new TextView is added on each call, and clicks on the container reach onClick.
        btn_msg = findViewByIdExt(R.id.btn_msg);
        btn_msg.setOnClickListener(this);
        mRightView = new TextView(this);
        mRightView.setText(value);
        btn_msg.addView(mRightView);
    }

    protected void initListeners() {
        btn_back.setOnClickListener(this);
    }

    /**
     * 初始化WebView配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebViewConfig(WebView webView) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        // JavaScript must be enabled for the page to reach the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        //修改user-agent
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " Cydetec/" + DeviceUtil.getVersionName(this));
        // 接口加载
        makeHybridBridge();
        //webview接口与js交互
        webView.addJavascriptInterface(mHybridBridgeLJ, "HybridBridgeLJ");
    }

    /**
     * Exposed to page script under the name HybridBridgeLJ. Only methods marked
     * JavascriptInterface are callable, and the WebView invokes them on a background thread rather
     * than the UI thread.
     */
    class HybridBridgeLJ {
        /**
         * Set once by makeHybridBridge; pages read it through _getStaticData.
         */
        public String _staticData;
        @JavascriptInterface
        public String _getStaticData() {
            return _staticData;
        }

        @JavascriptInterface
        public void setPageTitle(String title) {
            setPageTitleInNative(title);
        }

        @JavascriptInterface
        public void setCity(String data) {

        }

        @JavascriptInterface
        public void setRightButton(List<String> data) {
            setRightButtonInNative(data);
        }

        @JavascriptInterface
        public void setShareConfig(String jsonObj) {

        }

        @JavascriptInterface
        public void actionShare() {

        }

        @JavascriptInterface
        public void actionToast(String msg) {

        }

        @JavascriptInterface
        public void actionLogin(String jsonObj) {

        }

        @JavascriptInterface
        public void actionWithUrl(String url) {
            actionWithUrlInNative(url);
        }
    }

    class StaticDataBean {
        public String deviceId;
        public String appVersion;
        public String network;
        public String accessToken;
        public String scheme;
        public UserInfoBean userInfo = new UserInfoBean();
        public ExtraDataBean extraData = new ExtraDataBean();

        class UserInfoBean {
            public String phoneNumber;
            public String nickName;
            public String agentId;
        }

        class ExtraDataBean {
            public String cityId;
            public String cityAbbr;
            public String cityName;
        }
    }

    /**
     * Fills in the device id, app version, network type and scheme. The token and user fields are
     * added only when login info exists, and the city fields only when a city code is saved. The
     * result is serialized with fastjson into the bridge. This runs once during WebView setup, so
     * an open page does not see later login or city changes.
     */
    private void makeHybridBridge(){
        StaticDataBean staticDataBean = new StaticDataBean();
        staticDataBean.deviceId = DeviceUtil.getDeviceID(this);
        staticDataBean.appVersion = DeviceUtil.getVersionName(this);
        staticDataBean.network = DeviceUtil.getNetWorkTypeString(this);
        staticDataBean.scheme = SCHEME;
        AgentInfoVo loginInfo = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
        if (loginInfo != null) {
            // A logged-in user without a token leaves accessToken null.
            if(MyApplication.getInstance().mSharedPreferencesFactory.getToken()!=null){
                staticDataBean.accessToken = MyApplication.getInstance().mSharedPreferencesFactory.getToken();
            }
            staticDataBean.userInfo.phoneNumber = loginInfo.mobile;
            staticDataBean.userInfo.nickName = loginInfo.name;
            staticDataBean.userInfo.agentId = loginInfo.id;
        }
        CityCodeBean cityCode = MyApplication.getInstance().mSharedPreferencesFactory.getCityCode();
        if(cityCode != null){
            String cityCodeStr = cityCode.code ;
            staticDataBean.extraData.cityId = cityCodeStr;
            staticDataBean.extraData.cityName = cityCode.name;
            // The abbreviation is looked up only for a non-empty code, and a code that is not a
            // plain integer makes parseInt throw NumberFormatException.
            if(!TextUtils.isEmpty(cityCodeStr)) {
                staticDataBean.extraData.cityAbbr = NewHouseConstantUtils.getCityAbbr(Integer.parseInt(cityCodeStr));
            }
        }
        // The bridge must exist before initWebViewConfig registers it with addJavascriptInterface.
        mHybridBridgeLJ = new HybridBridgeLJ();
        mHybridBridgeLJ._staticData = JSON.toJSONString(staticDataBean);
    }

    protected void setPageTitleInNative(String title) {
        // View changes must run on the main thread, while bridge calls arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_titile_name.setText(title);
            }
        });
    }

    protected void actionWithUrlInNative(String value) {
        // The prefixes are tested in order. The home-page and user branches take no action.
        if (value.startsWith(SCHEME_HOMEPAGE)) {
            // 首页
        } else if (value.startsWith(SCHEME_USER)) {
            // 用户中心
        } else if (value.startsWith(SCHEME_DM)) {
            // Each value comes from a fresh parse of the query string and is URL-decoded by
            // getRealString; a missing key gives null.
            String url = getRealString(UrlSchemeUtils.URLRequest(value).get(LOUPAN_DYNAMIC_URL));
            String projectId = getRealString(UrlSchemeUtils.URLRequest(value).get("project_id"));
            String dynamicId = getRealString(UrlSchemeUtils.URLRequest(value).get("dynamic_id"));
            String DMUrl = getRealString(UrlSchemeUtils.URLRequest(value).get(DM_URL));
            Bundle iBundle = new Bundle();
            iBundle.putString("name", getString(R.string.newhouse_block_dynamic_title));
            iBundle.putString("projectId", projectId);
            iBundle.putString("dynamicId", dynamicId);
            AgentInfoVo loginInfo = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
            // An empty agent id is passed when no one is logged in, so the next screen gets a
            // string rather than null.
            String agId = "";
            if (loginInfo != null) {
                agId = loginInfo.id;
            }
            iBundle.putString("agId", agId);
            iBundle.putString("url", url);
            iBundle.putString("url2", DMUrl);
            goToOthers(NewHouseDMWebviewActivity.class, iBundle);
        } else {
            // Keeps everything after the first equals sign, and with none indexOf gives -1 so the
            // whole string is kept. For example, x?u=a%2Fb yields a%2Fb, which decodes to a/b.
            String url = value.substring(value.indexOf("=") + 1, value.length());
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    url = URLDecoder.decode(url, "UTF-8");
                } else {
                    url = URLEncoder.encode(url);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setRightButtonInNative(List<String> data) {
        // Only the first element is shown, and an empty list throws IndexOutOfBoundsException.
        String showText = data.get(0);
        mRightView.setText(showText);
    }

    protected WebChromeClient initWebChromeClient(LinearLayout loadingViewSub) {
        return new MyWebChromeClient(loadingViewSub);
    }

    protected WebViewClient initWebViewClient() {
        return new MyWebViewClient();
    }

    protected class MyWebChromeClient extends WebChromeClient {
        private LinearLayout mProgressBar;

        public MyWebChromeClient(LinearLayout progressBar) {
            mProgressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress update shows the loading view and hides the WebView; only reaching
            // 100 switches back through showContentView.
            mProgressBar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            if (newProgress == 100) {
                showContentView();
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL means the WebView never navigates on its own. Outside
            // links are checked first and go to an ACTION_VIEW intent even if they are http. Other
            // http and https links are loaded explicitly so that mCurrentUrl follows navigation.
            if (UriUtil.isOutsideUrl(view.getUrl(), url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                mCurrentUrl = url;
                view.loadUrl(mCurrentUrl);
                ;
            } else if (url.startsWith("tel:")) {//拨打电话
                // For tel:123 the number passed to goToCall is 123.
                String phoneNumber = url.replace("tel:", "");
                goToCall(phoneNumber);
            } else if (url.startsWith("im:")) {
                Map<String, String> map = UrlSchemeUtils.URLRequest(url);
                //显示中文乱码，转义处理
                String agentName = new String();
                String agentId = new String();
                // Missing keys leave empty strings rather than null in the chat person.
                if (map.containsKey("agent_name")) {
                    agentName = getRealString(map.get("agent_name"));
                }
                if (map.containsKey("agent_id")) {
                    agentId = getRealString(map.get("agent_id"));
                }
                ChatPersonBean person = new ChatPersonBean(agentName, null, agentId, null, 1, 1, null);
                ChatActivity.startChatActivity(NewHouseBaseWebviewActivity.this, person);
            } else {
                // Unmatched schemes go to the overridable hook, which does nothing in this class.
                overrideUrlLoading(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After a page finishes, connectivity decides between the content view and the error
            // view.
            if (Tools.isConnectNet(NewHouseBaseWebviewActivity.this)) {
                showContentView();
            } else {
                showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorView();
        }
    }

    protected void overrideUrlLoading(String url) {

    }

    /**
     * After either of these two methods runs, exactly one of the three views is visible.
     */
    protected void showContentView() {
        mWebView.setVisibility(View.VISIBLE);
        ll_loading.setVisibility(View.GONE);
        ll_no_net.setVisibility(View.GONE);
    }

    protected void showErrorView() {
        mWebView.setVisibility(View.GONE);
        ll_loading.setVisibility(View.GONE);
        ll_no_net.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goBack();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Steps back through WebView history first and closes the screen only when there is none; both
     * the back button and the system back key use this.
     */
    protected void goBack() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    protected String getRealString(String url) {
        // Returns null for null input, and also if the UTF-8 decode throws. Otherwise percent
        // escapes and plus signs are decoded, so a%20b+c becomes a b c.
        String realUrl = null;
        if (url == null) {
            return null;
        }
        try {
            realUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return realUrl;
    }

}
