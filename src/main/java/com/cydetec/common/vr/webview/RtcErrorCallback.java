package com.cydetec.common.vr.webview;

/**
 * The result of a live (RTC) call: code 0 is success, any other is an error with its message.
 */
public interface RtcErrorCallback {
    void onResult(int code, String message);
}
