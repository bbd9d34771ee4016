package com.cydetec.common.android.lib_webview.model;

import android.graphics.drawable.Drawable;

/**
 * A button at the right of the web page's title bar: a name or an image (drawable or image
 * URL), and what a click does (the action, else the click URL).
 */
public class RightButtonBean {

    public String name;
    public String clickUrl;
    public String imageUrl;
    public Drawable drawable;
    public Runnable action;
}
