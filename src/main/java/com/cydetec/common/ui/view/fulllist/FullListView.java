package com.cydetec.common.ui.view.fulllist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's full list view (com.torneza.newlink.view.fulllist) under the common library's name.
 */
public class FullListView extends com.torneza.newlink.view.fulllist.FullListView {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
