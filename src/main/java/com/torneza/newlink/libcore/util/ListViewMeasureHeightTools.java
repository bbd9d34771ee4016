/*
 * Sets a HorizontalListView's height from its adapter's items. Each item is measured on its own,
 * and the height becomes the tallest item plus vertical padding.
 */
package com.torneza.newlink.libcore.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.torneza.newlink.libcore.view.HorizontalListView;

/**
 * 按条目测量列表高度
 */
public class ListViewMeasureHeightTools {

    /**
     * 横向列表的高度取其最高条目的高度
     */
    public static void setHorizontalListViewHeight(HorizontalListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter, the layout params are left as they are.
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each position.
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED in both directions lets each item report its natural size.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = Math.max(height, item.getMeasuredHeight());
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // If the adapter is empty, the height is the padding alone.
        params.height = height + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
