/*
 * Activity base for ListView screens that always adds a non-selectable footer and an optional
 * default header, then hides header positions from click and long-click handling. Subclasses
 * override onRealItemClick and onRealItemLongClick and receive positions counted from the first
 * data row.
 */
package com.torneza.newlink.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MySwipeRefreshLayout;

/**
 * 基于Activity，用于Listview的界面
 */
public abstract class BaseListActivityL<D> extends
        BaseAdapterViewActivityL<D, ListView> {

    @Override
    protected MySwipeRefreshLayout initRefreshView() {
        return (MySwipeRefreshLayout) findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView() {
        mAdapterView = (ListView) findViewById(R.id.list);
        if (mDefaultHeaderView != null) {
            mAdapterView.addHeaderView(mDefaultHeaderView);
        }
        mAdapterView.addFooterView(mFooterView, null, false);
        mAdapterView.setOnItemClickListener(this);
        mAdapterView.setOnItemLongClickListener(this);
    }

    /**
     * 排除HeaderView的item点击事件
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, a tap at position 3 reaches onRealItemClick as position 2, and taps on
        // the header itself are dropped.
        if (position >= mAdapterView.getHeaderViewsCount()) {
            // 有headerView的情况使用真实宿主的position
            position = position - mAdapterView.getHeaderViewsCount();
            onRealItemClick(parent, view, position, id);
        }
    }

    /**
     * Does nothing unless overridden.
     */
    public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 排除HeaderView的LongClick
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        // Returns true only for non-header rows, so long presses on headers are reported as not
        // handled.
        boolean res = false;
        if (position >= mAdapterView.getHeaderViewsCount()) {
            // 有headerView的情况使用真实宿主的position
            position = position - mAdapterView.getHeaderViewsCount();
            res = true;
            onRealItemLongClick(parent, view, position, id);
        }
        return res;
    }

    public void onRealItemLongClick(AdapterView<?> parent, View view,
                                    int position, long id) {

    }

}
