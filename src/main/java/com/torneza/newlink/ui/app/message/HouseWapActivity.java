package com.torneza.newlink.ui.app.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.config.BaseParams;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.io.net.NewHouseUriUtils;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.request.NewHouseCardRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.app.message.presenter.ChatBundleType;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;

import java.util.Map;

import retrofit2.Response;

/**
 * 浏览和加载一般的WEB页面 需要传递一个URL的Bundle参数 html url
 */
public class HouseWapActivity extends BaseActivity {

    /**
     * Rewritten by the WebView callbacks, so it holds the latest navigated or loaded URL; that
     * value is attached to the card when the response arrives.
     */
    private String currentUrl; // 当前WAP页面
    /**
     * When false, the page is not loaded, and currentUrl is shown as plain text instead.
     */
    private boolean isRealUrl; // 是否WAP页面
    /**
     * When non-empty, switches the send button to forward mode: the transpond label and the route
     * to ChooseChatUserActivity.
     */
    private String mHouseData; // 反序列化的房源数据数据
    /**
     * showSendBtn shows the button only when this flag and the page-specific condition are both
     * true.
     */
    private boolean mNeedShowSend; // 是否需要显示发送按钮
    /**
     * When non-empty, this value is appended to the URL as the agUCId query parameter.
     */
    private String mFromAgent; // 是否是以经纪人身份打开h5，经纪人内测功能

    private TextView tv_title;
    private TextView btn_send;
    private View ll_back;
    private WebView webview;
    private ProgressBar progressBar;
    private TextView tv_content;
    private TextView btn_close;
    private NewHouseCardRequest mNewHouseCardRequest;
    /**
     * Held so that a new send or onDestroy can cancel the outstanding request.
     */
    private LinkCall<BaseResultDataInfo<NewHouseCardBean>> mNewHouseCardCall;

    @Override
    protected void initIntentData(Bundle bundle) {
        mNeedShowSend = bundle.getBoolean("need_send");
        currentUrl = bundle.getString("url");
        mHouseData = bundle.getString("data");
        mFromAgent = bundle.getString("from");
        isRealUrl = UriUtil.isUrl(currentUrl);

        // 自动添加http://
        if (isRealUrl) {
            if (currentUrl.startsWith("m.homesite.example/")
                    || currentUrl.startsWith("test.homesite.example/")) {
                currentUrl = new StringBuilder(currentUrl).insert(0, "http://").toString();
            }

            Pair<Boolean, String> pair = UriUtil.isCydetecMWapUrlOld(currentUrl);
            if (!pair.first) {
                Pair<Boolean, String> pairNew = UriUtil.hasCydetecMWapUrlNew(currentUrl);
                if (pairNew.first) {
                }
            }

        }

        // 从【经纪人内测功能】跳转过来的H5要带一个GET参数
        if (!Tools.isEmpty(mFromAgent) && !currentUrl.contains("?agUCId=")) {
            currentUrl = currentUrl + (currentUrl.contains("?") ? "&" : "?") + "agUCId=" + mFromAgent;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_wap);
        init();

        // For non-URLs, the progress bar and WebView are hidden and the raw string is shown in
        // tv_content.
        if (isRealUrl) {
            // 挂载至当前布局，初始化WEBVIEW
            setUpWebView(webview, progressBar);
            webview.loadUrl(currentUrl);
        } else {
            progressBar.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(currentUrl);
        }
    }

    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        webview = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btn_send = (TextView) findViewByIdExt(R.id.btn_send);
        ll_back = findViewByIdExt(R.id.ll_back);
        tv_content = (TextView) findViewByIdExt(R.id.tv_content);
        btn_close = (TextView) findViewByIdExt(R.id.btn_close);
        btn_send.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        btn_close.setOnClickListener(this);

        // The forward label is set once at setup and is not changed by later navigation.
        if (!Tools.isEmpty(mHouseData)) {
            btn_send.setText(R.string.transpond);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_back:
                back();
                break;

            case R.id.btn_send:
                // The tag holds the project code set by the WebView callbacks; a null tag means
                // the current page has no card, so the click does nothing.
                if (v.getTag() != null) {
                    sendNewHouseCard((String) v.getTag());
                }
                break;

            case R.id.btn_close:
                finish();
                break;
        }
    }

    private void sendNewHouseCard(String projectName) {
        // This is the activity's mProgressBar dialog with show/dismiss, not the page loading bar
        // passed to setUpWebView under the same name.
        mProgressBar.show();

        // Cancels any earlier card request before a new one is started.
        if (mNewHouseCardCall != null) {
            mNewHouseCardCall.cancel();
        }

        mNewHouseCardRequest = new NewHouseCardRequest();
        mNewHouseCardRequest.projectName = projectName;
        mNewHouseCardRequest.fromType = String.valueOf(0);

        // The request object is flattened into the body parameter map sent with the call.
        Map<String, String> requestMaps = RequestMapGenerateUtil
                .getBodyParams(mNewHouseCardRequest);
        mNewHouseCardCall = ServiceGenerator.createService(NetApiService.class).getNewHouseCardInfo(
                requestMaps);
        mNewHouseCardCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<NewHouseCardBean>>() {

            @Override
            public void onResponse(BaseResultDataInfo<NewHouseCardBean> entity,
                                   Response<?> response, Throwable error) {

                // The dialog is dismissed before any branching, so it closes on every callback
                // outcome.
                mProgressBar.dismiss();
                if (null != entity) {
                    // Success needs errno 0 and a non-null data; any other errno shows the
                    // server's trimmed error text.
                    if (entity.errno == 0 && entity.data != null) {
                        // 新房名片分享
                        entity.data.mUrl = currentUrl;
                        // The card carries currentUrl as it stands when the response arrives,
                        // which may differ from the URL at the time of the tap.
                        Bundle bundle = new Bundle();
                        if (Tools.isEmpty(mHouseData)) {
                            bundle.putInt("info", ChatBundleType.newhousecard);
                            bundle.putSerializable("newhousecard", entity.data);
                            Intent intent = new Intent(HouseWapActivity.this, ChatActivity.class);
                            // SINGLE_TOP together with CLEAR_TOP reuses a ChatActivity already in
                            // the task and clears the activities above it; this page then
                            // finishes.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("intentData", bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            // Forward mode also passes the card as a JSON string under "content",
                            // and this page stays open.
                            bundle.putString("content",
                                    JSON.toJSONString(entity.data));
                            bundle.putInt("info", ChatBundleType.newhousecard);
                            bundle.putSerializable("newhousecard", entity.data);
                            bundle.putBoolean("isTranspond", true);
                            goToOthersF(ChooseChatUserActivity.class, bundle);
                        }
                    } else {
                        ToastUtil.toast(Tools.trim(entity.error));
                    }
                } else {
                    // A null entity gives a generic error toast.
                    ToastUtil.toast(R.string.something_wrong);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the request running on after the page is gone.
        if (mNewHouseCardCall != null) {
            mNewHouseCardCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Steps back through web history first and finishes only when there is no page to return to.
     */
    private void back() {
        // 覆写实现返回目录功能
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    private void showSendBtn(boolean isShow) {
        if (btn_send != null) {
            if (mNeedShowSend && isShow) {
                btn_send.setVisibility(View.VISIBLE);
            } else {
                btn_send.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 设置WEBVIEW
     */
    private void setUpWebView(WebView mWebView, final ProgressBar mProgressBar) {
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Wide viewport together with overview mode makes pages load zoomed out to fit the screen
        // width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);

        // Pages receive the default user agent followed by " Link/" and the trimmed app version.
        String userAgent = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings()
                .setUserAgentString(
                        new StringBuffer(userAgent).append(" Link/")
                                .append(Tools.trim(BaseParams.getInstance().getAppVersion())).toString());
        // Exposes the bridge under the same name that the script in onPageFinished calls.
        mWebView.addJavascriptInterface(new JSGetTitle(), "JSGetTitle");
        mWebView.setWebViewClient(new WebViewClient() {

            // Always returns true and loads the URL itself: tel: and sms: links go to goToWeb, and
            // all others load in this WebView. The button is hidden and its tag cleared first, so
            // a code from the previous page never carries over. The tag is set again only when the
            // new URL yields a code and the card switch is open.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截处理电话号码请求、短信请求
                currentUrl = url;
                showSendBtn(false);
                btn_send.setTag(null);

                if (url.startsWith("tel:") || url.startsWith("sms:")) {
                    goToWeb(url);
                } else {
                    view.loadUrl(currentUrl);
                    Pair<Boolean, String> pair = NewHouseUriUtils.getNewhouseCodeFromH5Uri(currentUrl);
                    if (pair.first && mSharedPreferencesFactory.isNewHouseCardSwitchOpen()) {
                        btn_send.setTag(pair.second);
                        showSendBtn(!Tools.isEmpty(pair.second));
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentUrl = url;
                // Reads the innerHTML of the first title element and passes it to the bridge,
                // which sets the header text.
                view.loadUrl("javascript:JSGetTitle.setTitle(document.getElementsByTagName('title')[0].innerHTML)");
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shown on every progress update and hidden only at 100.
                mProgressBar.setVisibility(View.VISIBLE);
                // When loading completes, currentUrl is refreshed and the button's tag and visibility
                // are updated here too, under the same card switch check.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    String url = view.getUrl();
                    if (!Tools.isEmpty(url)) {
                        currentUrl = url;
                        Pair<Boolean, String> pair = NewHouseUriUtils.getNewhouseCodeFromH5Uri(currentUrl);
                        if (pair.first && mSharedPreferencesFactory.isNewHouseCardSwitchOpen()) {
                            btn_send.setTag(pair.second);
                            showSendBtn(!Tools.isEmpty(pair.second));
                        }
                    }

                }
            }
        });

        // Downloads are handed to goToWeb instead of being handled in the WebView.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                goToWeb(url); // 用移动浏览器进行下载

                return;
            }
        });
    }

    /**
     * 客户端WAP捕获JS，实现设置当前客户端标题的目的
     */
    final class JSGetTitle {
        @JavascriptInterface
        public void setTitle(final String title) {
            // Bridge methods are called off the main thread, so the text update is posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_title.setText(Tools.trim(title));
                }
            });
        }
    }
}
