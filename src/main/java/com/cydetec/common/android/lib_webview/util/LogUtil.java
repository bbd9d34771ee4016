/*
 * Gates logging behind one static flag: enable sets it, and d and e write to the Android log only
 * while it is true.
 */
package com.cydetec.common.android.lib_webview.util;

import android.util.Log;

/**
 * Logging of the web view library; silent until enabled.
 */
public class LogUtil {

    public static boolean isDebug = false;

    public static void enable(boolean enable) {
        isDebug = enable;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
