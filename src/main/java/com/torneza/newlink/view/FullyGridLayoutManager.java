/*
 * Replaces the grid's measurement when its height is not exact. It measures only the first item
 * and takes that as the height of every row. The result is the number of rows times that height
 * plus vertical padding, with the width taken from the spec as given.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid layout manager that measures all its rows, so a RecyclerView inside a scrolling parent
 * gets the full height of its content.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int count = state.getItemCount();
        int width = View.MeasureSpec.getSize(widthSpec);
        // With no items or an exact height, the normal measurement is kept.
        if (count == 0 || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // The adapter binds position 0 for measuring, and the view goes back to the recycler right
        // after.
        View child = recycler.getViewForPosition(0);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
        // Measuring against an UNSPECIFIED parent lets a wrap_content item report its natural
        // height.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                getPaddingTop() + getPaddingBottom(), p.height);
        child.measure(childWidthSpec, childHeightSpec);
        int rowHeight = child.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        recycler.recycleView(child);
        // Ceiling division: 7 items in 3 spans give (7 + 2) / 3 = 3 rows, and with 100px rows and
        // 8px top and bottom padding the height is 316.
        int rows = (count + getSpanCount() - 1) / getSpanCount();
        setMeasuredDimension(width, rows * rowHeight + getPaddingTop() + getPaddingBottom());
    }
}
