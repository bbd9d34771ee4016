/*
 * Binds the cursor list screen to the lib_list_content layout, using its refresh and list views as
 * the swipe container and the ListView.
 */
package com.torneza.newlink.ui.base;

import android.view.View;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MySwipeRefreshLayout;

/**
 * 普通下拉的时候使用这个列表
 * 
 */
public abstract class BaseCursorListActivity extends BaseCursorAdapterViewActivity<ListView> {

	@Override
	protected MySwipeRefreshLayout initRefreshView() {
		return (MySwipeRefreshLayout) findViewById(R.id.refresh);
	}

	@Override
	protected void initAdapterView() {
		mAdapterView = (ListView) findViewById(R.id.list);
		View headerChildView = initHeaderChildView();
		if (headerChildView != null) {
			mAdapterView.addHeaderView(headerChildView);
		}
		// The header and footer are added here, before onCreate attaches the adapter; the footer
		// is not selectable, and onLoad later decides whether it shows.
		if (autoLoadingView != null) {
			mAdapterView.addFooterView(autoLoadingView, null, false);
		}
		mAdapterView.setOnItemClickListener(this);
		mAdapterView.setOnItemLongClickListener(this);
	}

	@Override
	protected void setAdapter() {
		mAdapterView.setAdapter(scaleInAnimationAdapter);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.lib_list_content);
	}
}
