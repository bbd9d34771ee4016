/*
 * Fragment base for ListView screens built on the base adapter-view fragment. It inflates
 * lib_list_content and hands it to initViews, then supplies the refresh view and the list, adding
 * an optional header, a non-selectable load-more footer and the click listeners.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MySwipeRefreshLayout;

/**
 * 基于fragment，用于Listview的界面
 */
public abstract class BaseListFragment<D, L> extends
        BaseAdapterViewFragment<D, L, ListView> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_list_content, container,
                false);
        initViews(view);
        return view;
    }

    @Override
    protected MySwipeRefreshLayout initRefreshView(View view) {
        return (MySwipeRefreshLayout) view.findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView(View view) {
        mAdapterView = (ListView) view.findViewById(R.id.list);
        View headerView = initHeaderChildView();
        if (headerView != null) {
            mAdapterView.addHeaderView(headerView);
        }
        if (autoLoadingView != null) {
            mAdapterView.addFooterView(autoLoadingView, null, false);
        }
        mAdapterView.setOnItemClickListener(this);
        mAdapterView.setOnItemLongClickListener(this);
        // A subclass returns false from isNeedDriverLine to draw rows without dividers.
        if (!isNeedDriverLine()) {
            mAdapterView.setDivider(null);
        }
    }

    protected boolean isNeedDriverLine() {
        return true;
    }

    @Override
    protected void setAdapter() {
        // Sets the base class's animation adapter on the list.
        mAdapterView.setAdapter(scaleInAnimationAdapter);
    }

}
