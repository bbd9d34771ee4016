/*
 * Shows or removes views and checks their visibility. Every method ignores a null view.
 */
package com.torneza.newlink.libcore.util;

import android.view.View;

/**
 * View 显示、隐藏的工具
 */
public class VisibleUtil {

    public static void visible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE frees the view's space in the layout, unlike INVISIBLE.
     */
    public static void gone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isVisible(View view) {
        // A null view counts as not visible.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the view, or hides it (gone) when show is false.
     */
    public static void show(View view, boolean show) {
        if (show) {
            visible(view);
        } else {
            gone(view);
        }
    }
}
