/*
 * Holds process-wide static references to the VR bridge callbacks and their dependencies, and
 * shows a network warning dialog. Callbacks and dependencies can be set in either order. The
 * dependency initializers store their argument and pass it to any callbacks that already exist.
 * initVrWebViewActivity creates the callbacks and passes them any dependencies stored earlier.
 * Calling it again replaces every callback with a fresh default instance.
 */
package com.cydetec.common.vr.init;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cydetec.common.vr.R;
import com.cydetec.common.vr.dependency.VrExplainDependency;
import com.cydetec.common.vr.itf.VrExplainBridgeCallback;
import com.cydetec.common.vr.itf.VrRtcBridgeCallBack;
import com.cydetec.common.vr.itf.impl.DefaultVrAdvancedExplainBridgeCallback;
import com.cydetec.common.vr.itf.impl.DefaultVrRtcBridgeCallback;
import com.cydetec.common.vr.itf.impl.DefaultVrSimpleExplainBridgeCallback;
import com.cydetec.common.vr.webview.VrJsBridgeCallBack;
import com.cydetec.common.vr.webview.VrRtcDependency;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class InitSdk {
    /**
     * These four callback fields stay null until initVrWebViewActivity runs; the last three are
     * always default implementations created there, never supplied by the caller.
     */
    public static VrJsBridgeCallBack sVrJsBridgeCallBack;
    public static VrRtcBridgeCallBack sVrNativeBridgeCallback;
    public static VrExplainBridgeCallback sVrAdvancedExplainBridgeCallback;
    public static VrExplainBridgeCallback sVrSimpleExplainBridgeCallback;

    /**
     * Dependencies are kept here even when no callback exists yet, so initVrWebViewActivity can
     * attach them later.
     */
    public static VrExplainDependency sVrExplainDependency;
    public static VrRtcDependency sVrRtcDependency;
    public static boolean sIsDebug = false;

    /**
     * Each call builds new default RTC and explain callbacks, dropping the earlier instances and
     * the dependencies they held, then reattaches the stored dependencies.
     */
    public static void initVrWebViewActivity(VrJsBridgeCallBack vrJsBridgeCallBack) {
        sVrJsBridgeCallBack = vrJsBridgeCallBack;
        sVrNativeBridgeCallback = new DefaultVrRtcBridgeCallback();
        sVrAdvancedExplainBridgeCallback = new DefaultVrAdvancedExplainBridgeCallback();
        sVrSimpleExplainBridgeCallback = new DefaultVrSimpleExplainBridgeCallback();

        // If no dependency was stored yet, the new callback starts without one until the matching
        // init method runs.
        if (null != sVrRtcDependency && null != sVrNativeBridgeCallback) {
            sVrNativeBridgeCallback.setVrRtcDependency(sVrRtcDependency);
        }
        if (null != sVrExplainDependency && null != sVrAdvancedExplainBridgeCallback) {
            sVrAdvancedExplainBridgeCallback.setVrExplainDependency(sVrExplainDependency);
        }
        if (null != sVrExplainDependency && null != sVrSimpleExplainBridgeCallback) {
            sVrSimpleExplainBridgeCallback.setVrExplainDependency(sVrExplainDependency);
        }
    }

    /**
     * Passing null clears the stored dependency and also forwards null to an existing RTC
     * callback.
     */
    public static void initRtcDependency(VrRtcDependency vrRtcDependency) {
        sVrRtcDependency = vrRtcDependency;
        if (null != sVrNativeBridgeCallback) {
            sVrNativeBridgeCallback.setVrRtcDependency(vrRtcDependency);
        }
    }

    /**
     * Both explain callbacks receive the same dependency instance.
     */
    public static void initExplainDependency(VrExplainDependency vrExplainDependency) {
        sVrExplainDependency = vrExplainDependency;
        if (null != sVrAdvancedExplainBridgeCallback) {
            sVrAdvancedExplainBridgeCallback.setVrExplainDependency(vrExplainDependency);
        }
        if (null != sVrSimpleExplainBridgeCallback) {
            sVrSimpleExplainBridgeCallback.setVrExplainDependency(vrExplainDependency);
        }
    }

    /**
     * Either button dismisses the dialog and calls the listener with 1 for positive or -1 for
     * negative, not the platform's button constants; the listener may be null.
     */
    public static void showNetAlertDialog(Context context, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.cl_network_nowifi_title)
                .setMessage(R.string.cl_network_nowifi_content)
                .setPositiveButton(R.string.cl_btn_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The click is handled only when onDialogButtonClick returns something
                        // other than 1; a return of 1 leaves the dialog open and skips the
                        // listener.
                        if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            dialog.dismiss();
                            if (null != listener) {
                                listener.onClick(dialog, 1);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cl_btn_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            dialog.dismiss();
                            if (null != listener) {
                                listener.onClick(dialog, -1);
                            }
                        }
                    }
                });
        alertDialog.create().show();
    }
}
