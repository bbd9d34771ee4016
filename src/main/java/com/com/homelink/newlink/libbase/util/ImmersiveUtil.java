package com.com.homelink.newlink.libbase.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.cydetec.i.a.ImmersiveUtils;

/**
 * Status-bar helper of the libbase screens: translucent bar, dark status-bar text, the bar's
 * height when content is drawn below it.
 */
public class ImmersiveUtil {

    public static boolean isSupported() {
        return ImmersiveUtils.isSupported();
    }

    public static void setStatusBarTranslucent(Window window) {
        ImmersiveUtils.setStatusBarTranslucent(window);
    }

    /**
     * Dark icons and text on a light status bar, where the system offers it.
     */
    public static void setStatusBarDarkMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getStatusBarHeightIfNeeded() {
        return ImmersiveUtils.getStatusBarHeightIfNeeded();
    }
}
