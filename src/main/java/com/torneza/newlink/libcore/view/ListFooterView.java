package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * libcore's name for the list footer (loading / no more / error), com.torneza.newlink.view.ListFooterView.
 */
public class ListFooterView extends com.torneza.newlink.view.ListFooterView {

    public ListFooterView(Context context) {
        super(context);
    }

    public ListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
