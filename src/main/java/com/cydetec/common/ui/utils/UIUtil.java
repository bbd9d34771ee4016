/*
 * Static wrappers that read strings, arrays, colors, dimensions, drawables and assets from the
 * resources of the given context. Each call needs a non-null context and, like Resources, throws
 * for an unknown id.
 */
package com.cydetec.common.ui.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

/**
 * Resource look-ups through a given context.
 */
public class UIUtil {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static int[] getIntArray(Context context, int resId) {
        return context.getResources().getIntArray(resId);
    }

    public static int getColor(Context context, int resId) {
        // Resolved without a theme, so theme attributes inside a color resource are not applied.
        return context.getResources().getColor(resId);
    }

    /**
     * The dimension in whole pixels.
     */
    public static int getDimens(Context context, int resId) {
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a non-zero size;
        // 1.5dp at density 1 gives 2.
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static AssetManager getAssets(Context context) {
        return context.getAssets();
    }
}
