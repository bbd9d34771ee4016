package com.torneza.newlink.libcore.view.fulllist;

import android.view.View;
import android.view.ViewGroup;

/**
 * The adapter of a FullListView, which shows every item at once: its count, the view of an item,
 * and the listener told when the data changes.
 */
public interface FullAdapter {

	void setOnDataChangedListener(OnDataChangedListener onDataChangedListener);

	/**
	 * Called after the adapter data changes. FullListView implements it to rebuild all of its
	 * children.
	 */
	interface OnDataChangedListener {
		void onDataChanged();
	}

	int getCount();

	View getView(int position, View convertView, ViewGroup parent);
}
