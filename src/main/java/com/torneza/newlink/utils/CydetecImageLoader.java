package com.torneza.newlink.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Image loading through Picasso.
 */
public class CydetecImageLoader {

    public static Picasso getInstance(Context context) {
        return Picasso.with(context);
    }

    /**
     * Picasso refuses an empty path, so a blank url becomes null, which shows the placeholder.
     */
    public static String checkAndHandleUrl(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return null;
        }
        return url.trim();
    }

    /**
     * The first of several image urls, as checkAndHandleUrl(String) gives it; null when there is
     * none.
     */
    public static String checkAndHandleUrl(String[] urls) {
        return urls == null || urls.length == 0 ? null : checkAndHandleUrl(urls[0]);
    }

    public static void loadCenterCrop(Context context, String url, int placeholder, int error, ImageView view) {
        getInstance(context).load(checkAndHandleUrl(url)).placeholder(placeholder).error(error)
                .centerCrop().fit().into(view);
    }

    public static void loaderCenterInside(Context context, File file, int placeholder, int error, ImageView view) {
        getInstance(context).load(file).placeholder(placeholder).error(error).centerInside().fit().into(view);
    }
}
