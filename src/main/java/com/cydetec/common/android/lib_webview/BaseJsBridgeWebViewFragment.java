package com.cydetec.common.android.lib_webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.android.lib_webview.util.DataParseUtil;
import com.cydetec.common.android.lib_webview.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view fragment whose page talks to the app through the JS object "HybridBridgeLJ". Each
 * call is handed, on the main thread, to the JsBridgeCallBack that the subclass supplies.
 */
public abstract class BaseJsBridgeWebViewFragment extends BaseWebViewFragment {

    public static final String JS_INTERFACE_NAME = "HybridBridgeLJ";

    protected JsBridgeCallBack mJsBridgeCallBack;
    /**
     * The share the page configured; null until it does.
     */
    protected SharePublicEntity mSharePublicEntity;

    protected abstract JsBridgeCallBack initJsCallback();

    @Override
    protected void onRegisterJS() {
        super.onRegisterJS();
        mJsBridgeCallBack = initJsCallback();
        addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);
    }

    /**
     * The share the page configured, else the page's title and address.
     */
    public SharePublicEntity getShareData() {
        if (mSharePublicEntity == null) {
            String url = mWebView.getUrl();
            return new SharePublicEntity(mWebView.getTitle(), url, "", url);
        }
        return mSharePublicEntity;
    }

    /**
     * The page's title; subclasses with a title bar show it.
     */
    protected void setPageTitleInNative(String title) {
    }

    /**
     * The buttons the page asks for; subclasses with a title bar show them.
     */
    protected void setRightButtonInNative(List<RightButtonBean> buttons) {
    }

    protected void setShareConfig(String json) {
        mSharePublicEntity = DataParseUtil.fromJson(json, SharePublicEntity.class);
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.setShareConfigInNative(json);
        }
    }

    /**
     * The buttons of a JSON array: an item is either an action name (such as "share") for the
     * callback to make a button of, or an object with name, clickUrl and imageUrl.
     */
    protected List<RightButtonBean> parseRightButtons(String json) {
        List<RightButtonBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                RightButtonBean bean;
                if (item == null) {
                    String action = array.optString(i);
                    bean = mJsBridgeCallBack == null || TextUtils.isEmpty(action)
                            ? null : mJsBridgeCallBack.createRightButtonBean(action);
                } else {
                    bean = new RightButtonBean();
                    bean.name = item.optString("name");
                    bean.clickUrl = item.optString("clickUrl");
                    bean.imageUrl = item.optString("imageUrl");
                }
                if (bean != null) {
                    list.add(bean);
                }
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "setRightButton: " + e.getMessage());
        }
        return list;
    }

    private void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * The object that the page calls.
     */
    public class JsBridge {

        /**
         * Named as in the app's own bridge, which the pages call.
         */
        @JavascriptInterface
        public String _getStaticData() {
            return mJsBridgeCallBack == null ? "" : mJsBridgeCallBack.getStaticData();
        }

        @JavascriptInterface
        public void setPageTitle(final String title) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    setPageTitleInNative(title);
                }
            });
        }

        @JavascriptInterface
        public void actionWithUrl(final String url) {
            LogUtil.d(TAG, "actionWithUrl: " + url);
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mJsBridgeCallBack != null) {
                        mJsBridgeCallBack.actionWithUrlInNative(url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setRightButton(final String json) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    setRightButtonInNative(parseRightButtons(json));
                }
            });
        }

        @JavascriptInterface
        public void setShareConfig(final String json) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    BaseJsBridgeWebViewFragment.this.setShareConfig(json);
                }
            });
        }

        @JavascriptInterface
        public void actionShare() {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mJsBridgeCallBack != null) {
                        mJsBridgeCallBack.actionShareInNative(getShareData());
                    }
                }
            });
        }

        @JavascriptInterface
        public void closeWeb(final String msg) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mJsBridgeCallBack != null) {
                        mJsBridgeCallBack.closeWebInNative(msg);
                    }
                }
            });
        }

        @JavascriptInterface
        public void callAndBack(final String url, final String functionName) {
            LogUtil.d(TAG, "callAndBack: " + url + " -> " + functionName);
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mJsBridgeCallBack != null) {
                        mJsBridgeCallBack.callAndBackInNative(url, functionName);
                    }
                }
            });
        }
    }
}
