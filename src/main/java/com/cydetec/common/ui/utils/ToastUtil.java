package com.cydetec.common.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. A message equal to the one on screen is not queued again; a new message replaces
 * the toast on screen.
 */
public class ToastUtil {

    private static Toast sToast;
    private static String sLastMessage;

    public static void toast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast != null) {
            if (msg.equals(sLastMessage)) {
                sToast.show();
                return;
            }
            sToast.cancel();
        }
        sLastMessage = msg;
        sToast = Toast.makeText(context.getApplicationContext() == null ? context : context.getApplicationContext(),
                msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void toast(Context context, int resId) {
        if (context == null) {
            return;
        }
        toast(context, context.getString(resId));
    }

    /**
     * Builds a toast without showing it; null when there is no context or text.
     */
    public static Toast getToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return null;
        }
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
