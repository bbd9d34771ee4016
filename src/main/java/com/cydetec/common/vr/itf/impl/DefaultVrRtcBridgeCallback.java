/*
 * Routes action URLs from the VR web page to the RTC dependency by the URL's host, taking
 * arguments from its query string. Each call builds one result callback that answers the page by
 * running the named JavaScript function with the numeric code on the view's UI thread. Without a
 * dependency every action is declined with false, and the pause, resume and destroy calls are
 * forwarded only when one is set.
 */
package com.cydetec.common.vr.itf.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cydetec.common.vr.constant.Constant;
import com.cydetec.common.vr.itf.VrRtcBridgeCallBack;
import com.cydetec.common.vr.util.SchemeUtil;
import com.cydetec.common.vr.webview.RtcErrorCallback;
import com.cydetec.common.vr.webview.VrRtcDependency;

/**
 * Hands the VR page's live actions (rooms, microphone, conversation, house cards, login) to the
 * RTC dependency and answers the page's callback function with the result code; follows the
 * page's pause, resume and end.
 */
public class DefaultVrRtcBridgeCallback implements VrRtcBridgeCallBack {

    private VrRtcDependency mDependency;

    @Override
    public void setVrRtcDependency(VrRtcDependency dependency) {
        mDependency = dependency;
    }

    @Override
    public boolean doRtcActionUrl(Activity activity, final WebView webView, String actionUrl, final String callback,
                                  RequestPermissionsCallback permissionsCallback) {
        if (mDependency == null || TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        // Only the host selects the action and the arguments come from query parameters; a
        // join-room URL with roomId=r1&role=x joins r1 with role 0, as an unparsable number
        // becomes 0.
        Uri uri = Uri.parse(actionUrl);
        String host = uri.getHost();
        RtcErrorCallback result = new RtcErrorCallback() {
            @Override
            public void onResult(final int code, String message) {
                // With no callback name or no WebView the result is dropped; posting runs the
                // script on the view's UI thread whatever thread reports the result.
                if (TextUtils.isEmpty(callback) || webView == null) {
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The code is passed as a quoted string, so code 0 with callback onJoin
                        // runs onJoin('0').
                        webView.loadUrl("javascript:" + callback + "('" + code + "')");
                    }
                });
            }
        };
        if (SchemeUtil.SCHEME_HOST_LJIMCreateRoom.equals(host)) {
            mDependency.createRtcRoom(uri.getQueryParameter("roomId"), parseInt(uri.getQueryParameter("role")), result);
        } else if (SchemeUtil.SCHEME_HOST_LJIMJoinRoom.equals(host)) {
            mDependency.joinRtcRoom(uri.getQueryParameter("roomId"), parseInt(uri.getQueryParameter("role")), result);
        } else if (SchemeUtil.SCHEME_HOST_LJIMQuitRoom.equals(host)) {
            mDependency.quitRoom(result);
        } else if (SchemeUtil.SCHEME_HOST_LJIMEnableMic.equals(host)) {
            // parseBoolean ignores case: "TRUE" enables, while a missing or any other value
            // disables.
            mDependency.enableMic(Boolean.parseBoolean(uri.getQueryParameter("enable")), result);
        } else if (SchemeUtil.SCHEME_HOST_GetLJIMMicStatus.equals(host)) {
            mDependency.getMicState(result);
        } else if (SchemeUtil.SCHEME_HOST_SetLJIMGlobalCallback.equals(host)) {
            mDependency.setGlobalCallback(activity, result);
        } else if (SchemeUtil.SCHEME_HOST_LJVRNotifyVRBusinessType.equals(host)) {
            // The business type, conversation, login and house card actions never use the result
            // callback, so the page gets no answer for them.
            mDependency.vrBusinessTypeChange(parseInt(uri.getQueryParameter("type")));
        } else if (SchemeUtil.SCHEME_HOST_EnterConversation.equals(host)) {
            mDependency.enterConversation(activity, uri.getQueryParameter("clientUrl"), uri.getQueryParameter("need"));
        } else if (SchemeUtil.SCHEME_HOST_RequestLogin.equals(host)) {
            mDependency.requestLogin(activity, uri.getQueryParameter("msg"), Constant.REQUESTCODE_LOGIN);
        } else if (SchemeUtil.SCHEME_HOST_SendVRCommonHouseCardCommand.equals(host)
                || SchemeUtil.SCHEME_HOST_SendVRLiveHouseCardCommand.equals(host)) {
            // Both house card kinds read the same query fields and differ only in the dependency
            // method they call.
            String houseCode = uri.getQueryParameter("houseCode");
            String city = uri.getQueryParameter("city");
            String huXingImg = uri.getQueryParameter("huXingImg");
            String price = uri.getQueryParameter("price");
            boolean back = Boolean.parseBoolean(uri.getQueryParameter("back"));
            if (SchemeUtil.SCHEME_HOST_SendVRCommonHouseCardCommand.equals(host)) {
                mDependency.sendVRCommonHouseCardCommand(activity, houseCode, city, huXingImg, price, back);
            } else {
                mDependency.sendVRLiveHouseCardCommand(activity, houseCode, city, huXingImg, price, back);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Gives 0 for a missing or non-numeric parameter: null and "abc" both throw
     * NumberFormatException; nothing is trimmed, so " 2" also gives 0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /**
     * Before a dependency is set, the life cycle calls do nothing.
     */
    @Override
    public void onPause() {
        if (mDependency != null) {
            mDependency.rtcOnPause();
        }
    }

    @Override
    public void onResume() {
        if (mDependency != null) {
            mDependency.rtcOnResume();
        }
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestory(Activity activity) {
        if (mDependency != null) {
            mDependency.rtcOnDestory();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
