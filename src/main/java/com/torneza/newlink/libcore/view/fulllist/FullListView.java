/*
 * A LinearLayout that shows every adapter item as a direct child instead of recycling rows.
 * Setting an adapter registers this view as its listener. Each data change removes all children
 * and asks the adapter for one new view per position, passing null as the reusable view. Item
 * clicks go first to an analytics hook and then, unless the hook consumes them, to the item click
 * listener with the row's position.
 */
package com.torneza.newlink.libcore.view.fulllist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class FullListView extends LinearLayout implements FullAdapter.OnDataChangedListener {

    private FullAdapter mAdapter;
    protected OnItemClickListener mOnItemClickListener;

    public FullListView(Context context) {
        this(context, null);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds no children here; rows appear on the adapter's next change notification.
     */
    public void setAdapter(@NonNull FullAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this);
    }

    /**
     * Click handlers are attached only during a rebuild, so a listener set after the last data
     * change takes effect at the next change.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onDataChanged() {
        removeAllViews();
        // getCount is read on every pass; with three items the loop asks for positions 0, 1 and 2
        // and adds them in that order.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            if (mOnItemClickListener != null) {
                child.setOnClickListener(new MyOnClickListener(i));
            }
            addView(child);
        }
    }

    private class MyOnClickListener implements View.OnClickListener {
        /**
         * Fixed at rebuild time, so it matches the child's index among this layout's children.
         */
        protected int position;

        public MyOnClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            if (1 == AnalyticsEventsBridge.onViewClick(v, this)) { // 事件已被消费，return
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickItem(v, position);
            }
        }
    }

    public FullAdapter getAdapter() {
        return mAdapter;
    }

    public interface OnItemClickListener {
        void clickItem(View v, int position);
    }
}
