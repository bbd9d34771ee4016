/*
 * Provides a fragment built around a ListView. It inflates a layout that holds a refresh container
 * and a list. It then adds an optional header view and an optional loading footer, and registers
 * the fragment itself as the list's click and long-click listener. Each tap first goes through an
 * analytics hook. Its position is then shifted past the header rows before it reaches the
 * overridable onReal hooks, so subclasses count their own rows from zero.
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

public abstract class BaseListFragment<D> extends BaseAdapterViewFragment<D, ListView> implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View rootView = getPluginLayoutInflater().inflate(R.layout.lib_list_content, container,
                false);
        initViews(rootView);
        return rootView;
    }

    /**
     * 是否需要为list设置分割线
     */
    protected boolean isNeedDriverLine() {
        return true;
    }

    @Override
    protected MySwipeRefreshLayout initRefreshView(View rootView) {
        return (MySwipeRefreshLayout) rootView.findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView(View rootView) {
        mAdapterView = (ListView) rootView.findViewById(R.id.list);
        // A header is added only when initHeaderChildView returns a view, and headers shift every
        // later click position.
        View headView = initHeaderChildView();
        if (headView != null) {
            ((ListView)mAdapterView).addHeaderView(headView);
        }

        // The footer is added as not selectable, so the list does not treat it as a clickable row.
        if (autoLoadingView != null) {
            ((ListView)mAdapterView).addFooterView(autoLoadingView, null, false);
        }
        ((ListView)mAdapterView).setOnItemClickListener(this);
        ((ListView)mAdapterView).setOnItemLongClickListener(this);
        // Subclasses that return false get a list with no separators between rows.
        if (!isNeedDriverLine()) {
            ((ListView)mAdapterView).setDivider(null);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // When the analytics bridge returns 1, the click counts as consumed and is not passed to
        // subclasses.
        if(1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)){
            return;
        }

        // Taps on header rows are ignored. With one header, a tap at position 3 reaches
        // onRealItemClick as position 2.
        if (position < ((ListView)mAdapterView).getHeaderViewsCount()) {
            // 点击HeadView

        } else {
            onRealItemClick(parent, view, position - ((ListView)mAdapterView).getHeaderViewsCount(), id);
        }

    }

    protected void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {}

    protected void onRealItemLongClick(AdapterView<?> parent, View view, int position, long id) {}

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns false on header rows so the long press is not consumed there. Other rows return
        // true whatever the subclass hook does.
        boolean result = true;
        if (position < ((ListView)mAdapterView).getHeaderViewsCount()) {
            result = false;
        } else {
            onRealItemLongClick(parent, view, position - ((ListView)mAdapterView).getHeaderViewsCount(), id);
        }
        return result;
    }
}
