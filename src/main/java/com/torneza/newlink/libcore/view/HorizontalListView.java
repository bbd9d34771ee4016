/*
 * Lays an adapter's items out as one row of child views. Any data change rebuilds every child: a
 * new view for each position, each wired to report clicks through performItemClick. There is no
 * scrolling or view recycling, and items wider than the row lie past its right edge.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：适配器的条目从左到右排成一行，点击条目回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;

    /**
     * A change and an invalidation both rebuild the whole row.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering stops changes in the old adapter from rebuilding this row.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Runs even for a null adapter, so the old children are removed.
        fillItems();
    }

    /**
     * The row has no notion of selection.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillItems() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                final int position = i;
                // With a null convertView, every rebuild creates new views.
                View child = mAdapter.getView(i, null, this);
                // This replaces any click listener the adapter set on the item view, so that taps
                // reach the OnItemClickListener with the item's position and id.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(v, position, mAdapter.getItemId(position));
                    }
                });
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without params get wrap_content in both directions.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // This adds the child without a layout request each time; the single requestLayout
                // below covers all of them.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The parent's height is only a hint here, since the mode is UNSPECIFIED, so each
            // child takes its natural size.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width fills what the parent offers. The height is the tallest child, limited by the
        // parent's spec, with padding not counted.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed side by side from the left padding and top-aligned at the top
            // padding. For example, widths 100 and 80 with padding 10 put the lefts at 10 and 110,
            // and the row ends at 190.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
