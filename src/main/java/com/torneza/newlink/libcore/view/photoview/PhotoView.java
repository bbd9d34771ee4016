/*
 * Gives the zoomable picture view a libcore name and adds no behaviour of its own, since both
 * constructors pass straight to the parent's.
 */
package com.torneza.newlink.libcore.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * libcore's name for the zoomable picture view, com.torneza.newlink.view.photoview.PhotoView.
 */
public class PhotoView extends com.torneza.newlink.view.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
