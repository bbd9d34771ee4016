/*
 * Inflates lib_list_content for the fragment and fills the base class's list hooks: it adds an
 * optional header, the non-selectable loading footer and the item listeners to the ListView, and
 * lets subclasses remove the row divider.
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
 * 普通下拉的时候使用这个列表
 * 
 */
public abstract class BaseCursorListFragment extends BaseCursorAdapterViewFragment<ListView> {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to
		// container itself; initViews runs before returning so the list is ready when it is shown.
		View v = inflater.inflate(R.layout.lib_list_content, container, false);
		initViews(v);
		return v;
	}

	@Override
	protected MySwipeRefreshLayout initRefreshView(View view) {
		return (MySwipeRefreshLayout) view.findViewById(R.id.refresh);
	}

	@Override
	protected void initAdapterView(View view) {
		mAdapterView = (ListView) view.findViewById(R.id.list);
		View headerChildView = initHeaderChildView();
		if (headerChildView != null) {
			mAdapterView.addHeaderView(headerChildView);
		}
		if (autoLoadingView != null) {
			mAdapterView.addFooterView(autoLoadingView, null, false);
		}
		mAdapterView.setOnItemClickListener(this);
		mAdapterView.setOnItemLongClickListener(this);
		// A subclass returning false gets a list with no line drawn between rows.
		if (!isNeedDriverLine()) {
			mAdapterView.setDivider(null);
		}

	}

	/**
	 * 是否需要分隔线，默认需要
	 */
	protected boolean isNeedDriverLine() {
		return true;
	}

	@Override
	protected void setAdapter() {
		mAdapterView.setAdapter(scaleInAnimationAdapter);
	}

}
