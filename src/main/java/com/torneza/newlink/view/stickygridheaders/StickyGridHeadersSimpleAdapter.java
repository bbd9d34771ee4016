/*
 * Adapter contract that maps each item position to a header id and gives the header view for a
 * position.
 */
package com.torneza.newlink.view.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
	
	View getHeaderView(int position, View convertView, ViewGroup parent);
	
	long getHeaderId(int position);

}
