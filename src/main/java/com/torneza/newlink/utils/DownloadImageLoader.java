package com.torneza.newlink.utils;

import android.text.TextUtils;

/**
 * Gives the address to load an image from. The type names the place the image is shown in; the
 * stand-in server serves each image at its stored address, so the address is used as it is.
 */
public class DownloadImageLoader {

    public enum ImageType {
        BANNER, BOX, AGENTAVATAR
    }

    private static final DownloadImageLoader INSTANCE = new DownloadImageLoader();

    public static DownloadImageLoader getInstance() {
        return INSTANCE;
    }

    public static String getRealImgUrl(String url, ImageType type) {
        return TextUtils.isEmpty(url) ? url : url.trim();
    }
}
