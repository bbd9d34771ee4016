/*
 * Stand-in for the plug-in framework's status-bar helper (host program, not rebuilt here).
 */
package com.cydetec.i.a;

import android.content.res.Resources;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersiveUtils {

    private ImmersiveUtils() {
    }

    /** A translucent status bar needs KitKat or later. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static void setStatusBarTranslucent(Window window) {
        if (isSupported()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The status bar's height when content is drawn below it, else 0. */
    public static int getStatusBarHeightIfNeeded() {
        if (!isSupported()) {
            return 0;
        }
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
