package com.cydetec.common.vr.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.vr.bean.VRDigEventBean;

/**
 * What the app does for VR pages: their static data and user agent, sensors, other pages,
 * actions, shares and analytics events.
 */
public interface VrJsBridgeCallBack {

    String getStaticData();

    String getUserAgent(WebSettings settings);

    void initSensors(WebView webView);

    void startWebView(Context context, String url);

    void doActionUrl(Context context, String url);

    void doShare(Context context, SharePublicEntity shareEntity);

    void onDigEvent(VRDigEventBean digEventBean);
}
