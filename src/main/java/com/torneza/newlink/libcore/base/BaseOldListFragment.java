/*
 * Fragment list base that inflates lib_list_content and finds the refresh layout and ListView
 * inside that view. It adds an optional header from initHeaderChildView and, when present, a
 * non-selectable autoLoadingView footer. List positions are shifted past the header rows before
 * the subclass click hooks are called.
 */
package com.torneza.newlink.libcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public abstract class BaseOldListFragment<D> extends BaseAdapterViewFragment<D, ListView>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment manager attaches the returned view; initViews
        // wires it first.
        View contentView = getPluginLayoutInflater().inflate(R.layout.lib_list_content, container, false);
        initViews(contentView);
        return contentView;
    }

    /**
     * 默认 true
     *
     * @return
     */
    protected boolean isNeedDriverLine() {
        return true;
    }

    @Override
    protected MySwipeRefreshLayout initRefreshView(View contentView) {
        return (MySwipeRefreshLayout) contentView.findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView(View contentView) {
        mAdapterView = (ListView) contentView.findViewById(R.id.list);
        View headerView = initHeaderChildView();
        if (headerView != null) {
            mAdapterView.addHeaderView(headerView);
        }
        if (autoLoadingView != null) {
            mAdapterView.addFooterView(autoLoadingView, null, false);
        }
        mAdapterView.setOnItemClickListener(this);
        mAdapterView.setOnItemLongClickListener(this);
        // The divider is removed only when a subclass overrides this to return false.
        if (!isNeedDriverLine()) {
            mAdapterView.setDivider(null);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AnalyticsEventsBridge.onItemClick(parent, view, position, id) == 1) {
            return;
        }

        // With two headers, position 2 becomes item index 0; header positions never reach the
        // hooks.
        if (position < mAdapterView.getHeaderViewsCount()) {
            return;
        }
        onRealItemClick(parent, view, position - mAdapterView.getHeaderViewsCount(), id);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A header long press returns false and is not consumed; item long presses always return
        // true.
        if (position < mAdapterView.getHeaderViewsCount()) {
            return false;
        } else {
            onRealItemLongClick(parent, view, position - mAdapterView.getHeaderViewsCount(), id);
            return true;
        }

    }

    protected void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void onRealItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
