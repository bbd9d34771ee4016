/*
 * Adds only the three standard view constructors, each passing its arguments unchanged to the
 * libcore TagLayout, so the view can be built in code or inflated from XML.
 */
package com.com.homelink.newlink.libbase.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * libbase's name for the one-line tag row com.torneza.newlink.libcore.view.TagLayout.
 */
public class TagLayout extends com.torneza.newlink.libcore.view.TagLayout {

    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
