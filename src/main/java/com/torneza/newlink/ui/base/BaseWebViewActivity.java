/*
 * Hosts a web page inside an activity and links it to native code through a JavaScript bridge.
 * onCreate builds the views, configures the WebView with its clients, user agent and bridge, then
 * either POSTs the subclass's form parameters to the subclass's URL or loads that URL with GET, or
 * shows the offline view when there is no connection. The bridge hands page requests (title,
 * login, share, toast, right buttons, native navigation) to protected *InNative hooks on the UI
 * thread, and subclasses override the hooks. The loading, content and error views are switched by
 * the chrome client's progress, the page-finished and error callbacks, and a tap on the offline
 * view reloads. File picks started by the chrome client come back through onActivityResult.
 */
package com.torneza.newlink.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.MyNameValuePair;
import com.torneza.newlink.model.bean.SharePublicEntity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;
import com.torneza.newlink.utils.UrlSchemeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : Parent class of WebView
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    private static final String TAG = BaseWebViewActivity.class.getSimpleName();

    //WebView的上传图片回调
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code shared by every openFileChooser variant and onActivityResult, so the picked
     * file can be matched to the pending upload callback.
     */
    private static final int RESULTCODE_FILECHOOSER = 1;

    protected WebView mWebView;
    protected LinearLayout ll_loading;
    protected LinearLayout ll_no_net;
    /**
     * Last URL requested, first from initUrl and then from each link the WebView client
     * intercepts, including tel:, sms: and links opened outside.
     */
    protected String currentUrl;

    // 外部可能没有设置分享数据，因此在取用时再初始化
    private SharePublicEntity sharePublicEntity;

    /**
     * Built once in makeHybridBridge and registered with the WebView, so its static data is a
     * snapshot taken at creation time.
     */
    private HybridBridgeLJ mHybridBridgeLJ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView();
        mWebView = (WebView) findViewById(R.id.mWebView);
        ll_loading = (LinearLayout) findViewByIdExt(R.id.ll_loading);
        ll_no_net = (LinearLayout) findViewByIdExt(R.id.ll_no_net);

        // 初始化网络配置
        initWebViewConfig(mWebView);
        currentUrl = initUrl();

        if (Tools.isConnectNet(this) == true) {
            // initPostParams is called again for each use here, so the loop relies on it returning
            // the same list every time.
            if (initPostParams() != null && initPostParams().size() > 0) {
                StringBuilder sb = new StringBuilder();
                try {
                    int size = initPostParams().size();
                    for (int i = 0; i < size; i++) {
                        MyNameValuePair valuePair = initPostParams().get(i);
                        // Only values are URL-encoded, not names, so pairs ("q","a b") and
                        // ("n","1") become the body q=a+b&n=1.
                        sb.append(valuePair.getName()).append("=").append(
                                URLEncoder.encode(valuePair.getValue(), "UTF-8"));
                        // 末尾不要拼接"&"
                        if (i < size - 1) {
                            sb.append("&");
                        }
                    }
                    // postUrl sends the joined string as the request body. If encoding fails the
                    // page is not loaded at all, and the loading view stays until another callback
                    // changes it.
                    mWebView.postUrl(currentUrl, sb.toString().getBytes());
                } catch (UnsupportedEncodingException e) {
                    LogUtil.e(TAG, "get url error :" + e.getMessage());
                }
            } else {
                mWebView.loadUrl(currentUrl);
            }
        } else {
            // Offline at start: the no-network view is shown and the loading view hidden, while
            // the WebView stays visible but empty.
            ll_no_net.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses may override to supply another layout, but it must still contain the ids
     * mWebView, ll_loading and ll_no_net, because onCreate looks them up right after this call.
     */
    protected void setContentView() {
        setContentView(R.layout.lib_webview);
    }

    protected abstract String initUrl();

    protected abstract ArrayList<MyNameValuePair> initPostParams();

    private void initWebViewConfig(WebView webView) {

        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        //页面加载处理
        webView.setWebChromeClient(initWebChromeClient(ll_loading));
        webView.setWebViewClient(initWebViewClient());
        webView.setDownloadListener(initDownloadListener());

        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        // 是否支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //是否支持Zoom
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        //添加代理信息
        String userAgent = webSettings.getUserAgentString();
        // Appends the app's version name to the default user agent, so pages can tell they are
        // running inside this app.
        userAgent += " Cydetec/" + DeviceUtil.getVersionName(this);
        webSettings.setUserAgentString(userAgent);

        // Add javascript interface.
        makeHybridBridge();
        webView.addJavascriptInterface(mHybridBridgeLJ, "HybridBridgeLJ");
    }

    /**
     * WebChromeClient用于辅助WebView处理Javascript的对话框、网站图标、网站标题等
     */
    protected WebChromeClient initWebChromeClient(LinearLayout layout) {
        return new MyWebChromeClient(layout);
    }

    /**
     * WebViewClient用于WebView请求URL地址的分发处理
     */
    protected WebViewClient initWebViewClient() {
        return new MyWebViewClient();
    }

    /**
     * DownloadListener提供监听WebView的下载事件。
     */
    protected DownloadListener initDownloadListener() {
        return new MyWebViewDownLoadListener();
    }

    /**
     * 支持WebView上传图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handled only while an upload callback is pending. A cancelled pick or
        // missing data sends null, which tells the page no file was chosen. The field is then
        // cleared so a later pick starts fresh.
        if (requestCode == RESULTCODE_FILECHOOSER) {
            if (null != mUploadMessage) {
                Uri result = null;
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    protected class MyWebChromeClient extends WebChromeClient {

        private LinearLayout mProgressBar;

        public MyWebChromeClient(LinearLayout progressBar) {
            mProgressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress update hides the page behind the loading view. Only the update
            // reporting 100 reveals it again, so partial loads are never shown.
            mProgressBar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            if (newProgress == 100) {
                view.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), RESULTCODE_FILECHOOSER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), RESULTCODE_FILECHOOSER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), RESULTCODE_FILECHOOSER);
        }
    }

    protected class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //实现点击连接在当前WebView中打开
            currentUrl = url;
            // tel: and sms: links go to a system app through ACTION_VIEW rather than loading in
            // the page.
            if (currentUrl.startsWith("tel:") || currentUrl.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (UriUtil.isOutsideUrl(view.getUrl(), url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(currentUrl);
            }

            // Returning true means the WebView never loads the link by itself, which is why the
            // in-app case calls loadUrl explicitly.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Connectivity is checked again on finish, so a page that ends while offline shows the
            // error view instead of its content.
            if (Tools.isConnectNet(MyApplication.getInstance())) {
                showContentView();
            } else {
                showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorView();
        }
    }

    //for download
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // Downloads are not saved here; the trimmed URL is passed to goToWeb.
            goToWeb(Tools.trim(url));
        }
    }

    /**
     * Exposed to page scripts under the name HybridBridgeLJ. Its methods are called on a WebView
     * background thread, so anything touching views is posted to the UI thread with runOnUiThread.
     */
    class HybridBridgeLJ {
        public String _staticData;

        @JavascriptInterface
        public String _getStaticData() {
            LogUtil.d(TAG, "_getStaticData");

            // Returns the JSON built in makeHybridBridge. Later login or city changes are not
            // reflected until the activity is recreated.
            return _staticData;
        }

        @JavascriptInterface
        public void setPageTitle(final String title) {
            LogUtil.d(TAG, "setPageTitle >>> params=" + title);
            runOnUiThread(new Runnable() {
                public void run() {
                    setPageTitleInNative(title);
                }
            });
        }

        @JavascriptInterface
        public void actionLogin(final String url) {
            LogUtil.d(TAG, "actionLogin");
            runOnUiThread(new Runnable() {
                public void run() {
                    actionLoginInNative(url);
                }
            });
        }

        @JavascriptInterface
        public void actionWithUrl(final String url) {
            LogUtil.d(TAG, "actionWithUrl >>> params=" + url);
            runOnUiThread(new Runnable() {
                public void run() {
                    actionWithUrlInNative(url);
                }
            });
        }

        @Deprecated
        @JavascriptInterface
        public void setRightButton(final String params) {
            runOnUiThread(new Runnable() {
                public void run() {
                    LogUtil.e(TAG, "setRightButton params: " + params);

                    if (TextUtils.isEmpty(params)) {
                        return;
                    }

                    List<String> braths = new ArrayList<String>();
                    try {
                        JSONArray jsonArray = new JSONArray(params);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            braths.add(jsonArray.getString(i));
                        }

                        setRightButtonInNative(braths);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //新的接口
        @JavascriptInterface
        public void setRightButton2(final String jsonStr) {

            runOnUiThread(new Runnable() {
                public void run() {
                    LogUtil.e(TAG, "setRightButton2 params: " + jsonStr);

                    // Each element must be an object, and missing keys become empty strings
                    // through optString.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        List<RightButtonBean> list = new ArrayList<RightButtonBean>();
                        try {
                            JSONArray jsArray = new JSONArray(jsonStr);
                            for (int i = 0; i < jsArray.length(); i++) {
                                JSONObject jsObject = jsArray.getJSONObject(i);
                                RightButtonBean rightButtonBean = new RightButtonBean();
                                rightButtonBean.name = jsObject.optString("name");
                                rightButtonBean.clickUrl = jsObject.optString("clickUrl");
                                rightButtonBean.imageUrl = jsObject.optString("imageUrl");

                                list.add(rightButtonBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        setRightButton2InNative(list);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setCity(final String cityId) {
        }

        @JavascriptInterface
        public void setShareConfig(final String json) {
            LogUtil.e(TAG, "setShareConfig params: " + json);
            runOnUiThread(new Runnable() {
                public void run() {
                    setShareConfigInNative(json);
                }
            });
        }

        @JavascriptInterface
        public void actionShare() {
            LogUtil.e(TAG, "actionShare");
            runOnUiThread(new Runnable() {
                public void run() {
                    actionShareInNative();
                }
            });
        }

        @JavascriptInterface
        public void actionToast(final String text) {
            LogUtil.e(TAG, "actionToast >>> params=" + text);
            runOnUiThread(new Runnable() {
                public void run() {
                    actionToastInNative(text);
                }
            });
        }
    }

    /**
     * Built lazily from the current page title and URL, with the URL also as the link and empty
     * content. The first result is cached, so later navigation keeps it unless setShareConfig
     * replaces it.
     */
    public SharePublicEntity getShareData() {
        if (sharePublicEntity == null) {
            String title = mWebView.getTitle();
            String url = mWebView.getUrl();
            sharePublicEntity = new SharePublicEntity(title, url, "", url);
        }
        return sharePublicEntity;
    }

    protected void setShareConfigInNative(String json) {
        // Replaces any cached share data with the page's JSON. If DataUtil yields null, the next
        // getShareData falls back to building one from the current page.
        sharePublicEntity = new DataUtil().getData(json, SharePublicEntity.class);
    }

    protected void actionToastInNative(String params) {
        // 用来弹出一个提示
        ToastUtil.toast(params);
    }

    /**
     * Uses the page-configured share data when present, otherwise the lazily built default.
     */
    protected void actionShareInNative() {
        // 跳转到分享页面
        // 从h5中获取分享的tittle、content、imagePath、url
        UrlSchemeUtils.toShared(this, getShareData());
    }

    protected void actionLoginInNative(String params) {
        BusUtil.goToLogin(this);
    }

    protected void setPageTitleInNative(String params) {
        // 设置页面的tittle(网页上会有一些高端的页面，要求设置页面的tittle)
    }

    /**
     * Hands a link to UrlSchemeUtils, which opens the matching native activity for pages that are
     * not served as H5.
     */
    protected void actionWithUrlInNative(String params) {
        // 传入一个链接的时候，跳转到相应的页面，这里的逻辑，是所有跳转到不在H5,耦合度比较大的一些页面
        UrlSchemeUtils.goToTagetActivity(this, params);
    }

    protected void setRightButtonInNative(List<String> braths) {
        // 设置右按钮上的内容
    }

    protected void setRightButton2InNative(List<RightButtonBean> list) {
        // 设置右按钮上的内容

    }

    /**
     * Collects device, user and city data into one JSON string for the page to read through
     * _getStaticData.
     */
    private void makeHybridBridge() {
        StaticDataBean staticDataBean = new StaticDataBean();

        // 获取设备信息，并刷添加到对象中。
        staticDataBean.deviceId = DeviceUtil.getDeviceID(this);
        staticDataBean.appVersion = DeviceUtil.getVersionName(this);
        staticDataBean.sysModel = DeviceUtil.getModel();
        staticDataBean.sysVersion = DeviceUtil.getSysVersion(this);
        staticDataBean.network = DeviceUtil.getNetWorkTypeString(this);
        staticDataBean.scheme = SCHEME;

        // Populate user info if available.
        AgentInfoVo loginResultInfo = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
        if (loginResultInfo != null) {
            // The token is read only when login info exists, so a logged-out user has no
            // accessToken even if a token is still stored.
            if (MyApplication.getInstance().mSharedPreferencesFactory.getToken() != null) {
                staticDataBean.accessToken = MyApplication.getInstance().mSharedPreferencesFactory.getToken();
            }

            staticDataBean.userInfo.phoneNumber = loginResultInfo.mobile;
            staticDataBean.userInfo.nickName = loginResultInfo.name;
            staticDataBean.userInfo.userName = loginResultInfo.name;
            staticDataBean.userInfo.agentId = loginResultInfo.usercode;
        }

        // Populate city if available.
        CityCodeBean cityCode = MyApplication.getInstance().mSharedPreferencesFactory.getCityCode();
        if (cityCode != null) {
            String cityId = cityCode.code;
            staticDataBean.extraData.cityId = cityId;
            staticDataBean.extraData.cityName = cityCode.name;
            // Integer.parseInt throws NumberFormatException if the stored city code is not
            // numeric, which would abort onCreate.
            staticDataBean.extraData.cityAbbr = Tools.getCityAbbr(Integer.parseInt(cityId));
        }

        // The JSON is produced here, once, from the bean's public fields.
        mHybridBridgeLJ = new HybridBridgeLJ();
        mHybridBridgeLJ._staticData = JSON.toJSONString(staticDataBean);
    }

    /**
     * Serialized by fastjson from its public fields. The nested beans are created eagerly, so
     * userInfo and extraData always exist as objects even when their fields stay unset.
     */
    class StaticDataBean {

        public String deviceId;
        public String appVersion;
        public String sysModel;
        public String sysVersion;
        public String network;
        public String scheme;

        public String accessToken;
        public UserInfoBean userInfo = new UserInfoBean();
        public ExtraDataBean extraData = new ExtraDataBean();

        class UserInfoBean {
            public String userName;
            public String nickName;
            public String phoneNumber;
            public String agentId;
        }

        class ExtraDataBean {
            public String cityId;
            public String cityName;
            public String cityAbbr;
        }

    }

    /**
     * Content view and error view are exclusive: each hides the other and the loading view.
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

    /**
     * btn_back follows page history before closing. Tapping the offline view reloads the WebView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                goBack();
                break;
            case R.id.ll_no_net:
                mWebView.reload();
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
     * Steps back through the WebView history first, and finishes the activity only when there is
     * no earlier page.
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

    //返回解码后的URL
    protected String getRealString(String params) {
        // Returns null if decoding fails. URLDecoder also turns plus signs into spaces, so a%20b+c
        // becomes "a b c".
        String url = null;
        try {
            url = URLDecoder.decode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * One right-side button as sent by setRightButton2: a label, a URL to act on and an image URL.
     */
    public static class RightButtonBean {
        public String name;
        public String clickUrl;
        public String imageUrl;
    }

    /**
     * Copied into the static data as scheme, so the page can read the link scheme the app uses.
     */
    public static final String SCHEME = "lianjialink";
}
