/*
 * Each method reads through MyApplication.getInstance(), so every value comes from that one
 * application context rather than from the calling screen's context or theme.
 */
package com.torneza.newlink.utils;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import com.torneza.newlink.MyApplication;

/**
 * Resource look-ups against the plug-in's context.
 */
public class UIUtils {

    public static String getString(int resId) {
        return MyApplication.getInstance().getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return MyApplication.getInstance().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return MyApplication.getInstance().getResources().getColor(resId);
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and keeps a non-zero size at
     * least one pixel.
     */
    public static int getDimens(int resId) {
        return MyApplication.getInstance().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return MyApplication.getInstance().getResources().getDrawable(resId);
    }

    /**
     * Assets come from the same application context as the resources above.
     */
    public static AssetManager getAssets() {
        return MyApplication.getInstance().getAssets();
    }
}
