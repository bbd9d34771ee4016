/*
 * Puts the page's full-screen video view into the android.R.id.content container of the web view's
 * window, on top of what is already there, and takes it out again when the page or onBackPressed
 * ends full screen. mVideoView doubles as the full-screen flag: onShowCustomView sets it before
 * toggledFullscreen(true) fires, and onHideCustomView clears it before the page and the toggle
 * callback hear of the hide. A back press should go to onBackPressed first; false means no video
 * was full screen.
 */
package com.cydetec.common.vr.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A WebChromeClient that plays a page's video full screen: the video view covers the web view's
 * window content until the page leaves full screen, and the callback hears each switch.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View mLoadingView;
    private final WebView mWebView;
    private View mVideoView;
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View loadingView, WebView webView) {
        mLoadingView = loadingView;
        mWebView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return mVideoView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The container is looked up from the web view's root view on each show, so a missing web
        // view, or a root view without that container, gives null here.
        ViewGroup content = mWebView == null ? null : (ViewGroup) mWebView.getRootView().findViewById(android.R.id.content);
        if (content == null) {
            // Nothing is stored on this path, so isVideoFullscreen stays false and the page's
            // callback learns at once that its view is already hidden.
            callback.onCustomViewHidden();
            return;
        }
        // Set before the toggle callback runs, so isVideoFullscreen already reads true inside it.
        mVideoView = view;
        mVideoViewCallback = callback;
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide after the video has already been removed, e.g. onBackPressed followed by the
        // page's own hide, returns here and tells no one twice.
        if (mVideoView == null) {
            return;
        }
        if (mVideoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        }
        // Cleared before the callbacks run, so isVideoFullscreen reads false inside them and a
        // hide they start stops at the guard above.
        mVideoView = null;
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onCustomViewHidden();
            // Dropped after one use, so the page's callback is told at most once per show.
            mVideoViewCallback = null;
        }
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mLoadingView != null ? mLoadingView : super.getVideoLoadingProgressView();
    }

    /**
     * Leaves full screen; true when the video was full screen.
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen()) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
