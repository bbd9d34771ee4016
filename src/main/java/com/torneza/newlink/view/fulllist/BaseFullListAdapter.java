/*
 * Extends the shared list adapter so that every notifyDataSetChanged call also tells a registered
 * listener. This lets a FullListView rebuild its rows whenever the data changes.
 */
package com.torneza.newlink.view.fulllist;

import android.content.Context;

import com.torneza.newlink.ui.adapter.BaseListAdapter;

/**
 * 简单列表适配器基类
 */
public abstract class BaseFullListAdapter<D> extends BaseListAdapter<D>
		implements FullAdapter {

	public BaseFullListAdapter(Context context) {
		super(context);
	}

	private OnDataChangedListener mOnDataChangedListener;

	public void setOnDataChangedListener(
			OnDataChangedListener onDataChangedListener) {
		this.mOnDataChangedListener = onDataChangedListener;
	}

	@Override
	public void notifyDataSetChanged() {
		// The base notification runs first, so the listener sees the adapter after it has already
		// updated.
		super.notifyDataSetChanged();
		if (mOnDataChangedListener != null) {
			mOnDataChangedListener.onDataChanged();
		}
	}
}
