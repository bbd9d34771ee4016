package com.cydetec.common.vr.itf;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import com.cydetec.common.vr.webview.VrRtcDependency;

/**
 * Handles the VR page's live (RTC) actions through the RTC dependency, and follows the page's
 * life cycle.
 */
public interface VrRtcBridgeCallBack {

    /**
     * Asks the user for permissions on the page's behalf.
     */
    interface RequestPermissionsCallback {
        void doReqPermissions(String[] permissions, int reqCode);
    }

    void setVrRtcDependency(VrRtcDependency dependency);

    /**
     * @return true when the action was handled here
     */
    boolean doRtcActionUrl(Activity activity, WebView webView, String actionUrl, String callback,
                           RequestPermissionsCallback permissionsCallback);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onPause();

    void onResume();

    void onDestroyView();

    void onDestory(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
