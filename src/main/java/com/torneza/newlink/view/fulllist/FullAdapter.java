/*
 * The contract a FullListView needs from an adapter: a count, a view per position, and a hook that
 * lets the view register itself for data-change callbacks.
 */
package com.torneza.newlink.view.fulllist;

import android.view.View;
import android.view.ViewGroup;

/**
 * 全展开List的Adapter接口
 *
 */
public interface FullAdapter {

	/**
	 * 设置数据修改监听
	 *
	 * @param onDataChangedListener
	 */
	void setOnDataChangedListener(
			OnDataChangedListener onDataChangedListener);

	public interface OnDataChangedListener {
		void onDataChanged();
	}

	/**
	 * 数量
	 */
	public abstract int getCount();
	/**
	 * 取视图
	 */
	public abstract View getView(int position, View convertView, ViewGroup parent);
}
