package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;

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

    /**
     * The titles of the left, middle and right columns, as string resources.
     */
    public void setTitleResArray(int[] titleRes) {
        int[] views = {R.id.tv_left, R.id.tv_middle, R.id.tv_right};
        for (int i = 0; i < views.length && i < titleRes.length; i++) {
            ((TextView) findViewById(views[i])).setText(titleRes[i]);
        }
    }
}
