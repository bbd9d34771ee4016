/*
 * Handles the start, stop and cancel recording actions that a WebView page sends as action URLs.
 * It drives a simple voice recorder through the injected VrExplainDependency and reports each
 * outcome to the page by loading a javascript: URL that calls the page's callback with a status
 * string. doRtcActionUrl dispatches on the URI host. On Android 6.0 and later, starting is split
 * in two: the request's parameters are kept in fields until onRequestPermissionsResult arrives
 * with code 101. setVrExplainDependency must be called before any action reaches the recorder, and
 * onDestroyView releases it, while the other lifecycle hooks do nothing.
 */
package com.cydetec.common.vr.itf.impl;

import static com.cydetec.common.vr.util.SchemeUtil.SCHEME_HOST_CANCELRECORD;
import static com.cydetec.common.vr.util.SchemeUtil.SCHEME_HOST_STARTRECORD;
import static com.cydetec.common.vr.util.SchemeUtil.SCHEME_HOST_STOPRECORD;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cydetec.common.vr.dependency.VrExplainDependency;
import com.cydetec.common.vr.dependency.impl.DefaultVrUploadDependencyImpl;
import com.cydetec.common.vr.itf.VrExplainBridgeCallback;
import com.cydetec.common.vr.itf.VrRtcBridgeCallBack;

public class DefaultVrSimpleExplainBridgeCallback implements VrExplainBridgeCallback {

    private static final String TAG = "VrSimpleExplain";
    /**
     * Recorder backend; while it is null, recognized actions still return true from doRtcActionUrl
     * but no recorder calls are made.
     */
    private VrExplainDependency mDependency;
    /**
     * Maximum recording length from the maxSeconds query parameter, held until the permission
     * result arrives.
     */
    private int mMaxSecond;
    /**
     * Name of the page's JavaScript callback, saved so that asynchronous results can be reported
     * to it later.
     */
    private String mFunctionName;
    //权限申请返回时用于回调 JS
    private WebView mWebview;

    @Override
    public void setVrExplainDependency(VrExplainDependency depend) {
        mDependency = depend;
    }

    @Override
    public boolean onKeyDown(WebView v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the caller.
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroyView() {
        if (mDependency != null) {
            // Lets the dependency free its recorder when the hosting view goes away.
            mDependency.releaseSimpleRecorder();
        }
    }

    @Override
    public void onDestory(Activity activity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Returns true only when the URI host is one of the three record actions, so the caller knows
     * the URL was handled. Example: host startRecord with maxSeconds=60 on 6.0+ requests
     * RECORD_AUDIO and stores 60, the callback name and the WebView for the permission result.
     */
    @Override
    public boolean doRtcActionUrl(final Activity activity, final WebView webView, String actionUrl, final String callback, final VrRtcBridgeCallBack.RequestPermissionsCallback permissionsCallback) {
        boolean returnValue = false;
        final Uri uri = Uri.parse(actionUrl);
        if (uri != null) {
            if (TextUtils.equals(SCHEME_HOST_STARTRECORD, uri.getHost())) {
                returnValue = true;
                /**
                 * 6.0开始  需要进行动态权限申请
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Code 101 is the value onRequestPermissionsResult checks; the recorder is
                    // started there, using the fields saved next.
                    permissionsCallback.doReqPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                    mFunctionName = callback;
                    // Integer.valueOf throws NumberFormatException when maxSeconds is missing or
                    // not a whole number.
                    mMaxSecond = Integer.valueOf(uri.getQueryParameter("maxSeconds"));
                    mWebview = webView;
                } else {
                    if (mDependency != null) {
                        mFunctionName = callback;
                        // Before 6.0 the permission is granted at install time, so the recorder is
                        // initialized and started at once.
                        mDependency.initSimpleVrRecorder(activity.getApplicationContext());
                        mDependency.startSimpleRecorder(Integer.valueOf(uri.getQueryParameter("maxSeconds")), new VrExplainDependency.ILJVRSimpleRecorderStartCallback() {
                            @Override
                            public void onSuccess() {
                                webView.loadUrl("javascript:" + mFunctionName + "('0')");
                            }

                            @Override
                            public void onError(int errorCode) {
                                webView.loadUrl("javascript:" + mFunctionName + "('" + errorCode + "')");
                            }
                        });
                        // The page is told '0' right after the start request is made, apart from
                        // any result that arrives later through the start callback.
                        webView.loadUrl("javascript:" + callback + "('0')");
                    }
                }
            } else if (TextUtils.equals(SCHEME_HOST_STOPRECORD, uri.getHost())) {
                if (mDependency != null) {
                    // The recording is handed over with the uploadURL query parameter; the
                    // listener reports '0' on success or the error number on failure, and its
                    // doCallback does nothing.
                    mDependency.stopSimpleRecorder(uri.getQueryParameter("uploadURL"), new DefaultVrUploadDependencyImpl() {

                        @Override
                        public void doCallback(int type, String json) {

                        }

                        @Override
                        public void onSuccess() {
                            // Posting runs loadUrl on the WebView's thread, whichever thread calls
                            // onSuccess.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:" + callback + "('0')");
                                }
                            });
                        }

                        @Override
                        public void onError(final int errorNo) {
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:" + callback + "('" + errorNo + "')");
                                }
                            });
                        }
                    });
                }
                returnValue = true;
            } else if (TextUtils.equals(SCHEME_HOST_CANCELRECORD, uri.getHost())) {
                if (mDependency != null){
                    // Discards the current recording; the page gets no callback for this action.
                    mDependency.cancelSimpleRecorder();
                }
                returnValue = true;
            }
        }
        return returnValue;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request made for startRecord is handled here; results for other codes are
        // ignored.
        if (requestCode == 101) {
            // With an empty result array this branch still starts the recorder and reports the
            // outcome through the start callback, posted to the WebView's thread.
            if (grantResults != null && grantResults.length == 0) {
                //没有获得授权
                if (mDependency != null && mWebview != null) {
                    mDependency.initSimpleVrRecorder(mWebview.getContext().getApplicationContext());
                    mDependency.startSimpleRecorder(mMaxSecond, new VrExplainDependency.ILJVRSimpleRecorderStartCallback() {
                        @Override
                        public void onSuccess() {
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.loadUrl("javascript:" + mFunctionName + "('0')");
                                }
                            });
                        }

                        @Override
                        public void onError(final int errorCode) {
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.loadUrl("javascript:" + mFunctionName + "('" + errorCode + "')");
                                }
                            });
                        }
                    });
                }
            } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获得授权
                if (mDependency != null && mWebview != null) {
                    mDependency.initSimpleVrRecorder(mWebview.getContext().getApplicationContext());
                    // No start callback is passed here, so the page hears '0' from the next line
                    // whatever the recorder does.
                    mDependency.startSimpleRecorder(mMaxSecond);
                }
                // '0' reports a granted start; a result that is neither empty nor granted reports
                // '1' instead.
                mWebview.loadUrl("javascript:" + mFunctionName + "('0')");
            } else {
                //没有获得授权
                mWebview.loadUrl("javascript:" + mFunctionName + "('1')");
            }
        }
    }
}
