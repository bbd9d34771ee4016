/*
 * Activity base for ListView screens. It supplies the base class's layout, refresh view and list,
 * attaches an optional header and the load-more footer, and routes click and long-click events to
 * the activity.
 */
package com.torneza.newlink.ui.base;

import android.view.View;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MySwipeRefreshLayout;

/**
 * 基于Activity，用于Listview的界面
 */
public abstract class BaseListActivity<D, L> extends BaseAdapterViewActivity<D, L, ListView> {

    @Override
    protected MySwipeRefreshLayout initRefreshView() {
        return (MySwipeRefreshLayout) findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView() {
        mAdapterView = (ListView) findViewById(R.id.list);
        View headerView = initHeaderChildView();
        if (headerView != null) {
            mAdapterView.addHeaderView(headerView);
        }
        if (autoLoadingView != null) {
            // The footer is added with isSelectable false, so it cannot be selected as a list row.
            mAdapterView.addFooterView(autoLoadingView, null, false);
        }
        mAdapterView.setOnItemClickListener(this);
        mAdapterView.setOnItemLongClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.lib_list_content);
    }

    @Override
    protected void setAdapter() {
        // The list is given the animation adapter held by the base class rather than the data
        // adapter itself.
        mAdapterView.setAdapter(scaleInAnimationAdapter);
    }
}
