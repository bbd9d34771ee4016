package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * libcore's name for the sort bar (with SortSpec and SortClickListener) of com.torneza.newlink.view.ItemSortView.
 */
public class ItemSortView extends com.torneza.newlink.view.ItemSortView {

    public ItemSortView(Context context) {
        super(context);
    }

    public ItemSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
