/*
 * A standalone adapter that holds a list and builds one fresh view per item through the abstract
 * getView(parent, position, info). setData stores the list and immediately fires the change
 * listener, so an attached FullListView rebuilds at once.
 */
package com.torneza.newlink.view.fulllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 简单列表适配器基类
 */
public abstract class FullListAdapter<D> implements FullAdapter {

	protected Context mContext;
	protected LayoutInflater mInflate;
	protected List<D> mInfos;

	public FullListAdapter(Context context) {
		mContext = context;
		mInflate = LayoutInflater.from(context);
	}

	/**
	 * 取布局
	 *
	 * @param parent
	 * @param position
	 * @param info
	 * @return
	 */
	public abstract View getView(ViewGroup parent, int position, D info);

	private OnDataChangedListener mOnDataChangedListener;

	public void setOnDataChangedListener(
			OnDataChangedListener onDataChangedListener) {
		this.mOnDataChangedListener = onDataChangedListener;
	}

	/**
	 * Does nothing more than call the listener, so with no FullListView attached the call has no
	 * effect.
	 */
	public void notifyDataSetChanged() {
		if (mOnDataChangedListener != null) {
			mOnDataChangedListener.onDataChanged();
		}
	}

	public void setData(List<D> infos) {
		mInfos = infos;
		notifyDataSetChanged();
	}

	public List<D> getData() {
		return mInfos;
	}

	/**
	 * 数量
	 */
	@Override
	public int getCount() {
		return mInfos == null ? 0 : mInfos.size();
	}

	public D getItem(int postion) {
		// A null list gives null. An index outside the list size throws.
		return mInfos == null ? null : mInfos.get(postion);
	}

	/**
	 * 取视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call hands over a new view for the current item.
		return getView(parent, position, getItem(position));
	}

	/**
	 * 简写findViewById
	 *
	 * @param v
	 * @param resid
	 * @return
	 */
	protected static <T extends View> T findViewById(View v, int resid) {
		// An unchecked cast: asking for the wrong view type fails only where the result is used.
		return (T) v.findViewById(resid);
	}
}
