/*
 * setGridAdapter creates every child at once from the adapter and wires each child's click to the
 * listener. A data change needs another setGridAdapter call. Every cell gets the same size: width
 * divided by the column count, square unless the height is exact, in which case that height is
 * split across the rows. onLayout places child i at column i % columns and row i / columns.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of equal cells filled from a GridAdatper; a click on a cell goes to the
 * OnItemClickListener with the cell's index.
 */
public class MyGridLayout extends ViewGroup {

    public interface GridAdatper {
        View getView(int index);

        int getCount();
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

    /**
     * Defaults to 3; setColums asks for a new measure and layout.
     */
    private int mColums = 3;
    private GridAdatper mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public MyGridLayout(Context context) {
        super(context);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColums(int colums) {
        mColums = colums;
        requestLayout();
    }

    public void setGridAdapter(GridAdatper adapter) {
        mAdapter = adapter;
        // Old children are removed first, so a second adapter replaces the cells rather than
        // adding to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            final View child = adapter.getView(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // adapter.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(child, index);
                    }
                }
            });
            addView(child);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int getRows() {
        int count = getChildCount();
        // Ceiling division: 7 children in 3 columns give 3 rows.
        return count == 0 ? 0 : (count + mColums - 1) / mColums;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Leftover pixels are dropped: a width of 1000 in 3 columns gives 333px cells with 1px
        // unused.
        int cellWidth = width / mColums;
        int rows = getRows();
        int cellHeight = cellWidth;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && rows > 0) {
            // An exact height of 600 over 3 rows gives cells 200px tall.
            cellHeight = MeasureSpec.getSize(heightMeasureSpec) / rows;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Otherwise the height is rows times cell height: a width of 900, 3 columns and 4 children
        // give 300 × 2 = 600.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : cellHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses each child's measured size, which onMeasure made equal for all cells.
            int left = (i % mColums) * child.getMeasuredWidth();
            int top = (i / mColums) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
