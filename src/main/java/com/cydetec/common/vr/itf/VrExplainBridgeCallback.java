package com.cydetec.common.vr.itf;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cydetec.common.vr.dependency.VrExplainDependency;

/**
 * Handles the VR page's explain (recording) actions through the explain dependency, and follows
 * the page's life cycle.
 */
public interface VrExplainBridgeCallback {

    void setVrExplainDependency(VrExplainDependency dependency);

    /**
     * @return true when the key was used here
     */
    boolean onKeyDown(WebView webView, int keyCode, KeyEvent event);

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroyView();

    void onDestory(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * @return true when the action was handled here
     */
    boolean doRtcActionUrl(Activity activity, WebView webView, String actionUrl, String callback,
                           VrRtcBridgeCallBack.RequestPermissionsCallback permissionsCallback);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
