package com.cydetec.common.android.lib_webview.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * Loads the image of a title bar button; the app hands in its own image loading.
 */
public interface ImageLoader {

    void displayImage(Context context, @NonNull ImageView imageView, @NonNull String url);
}
