/*
 * Adapter contract for a grid split into header sections: how many headers there are, how many
 * items each header holds, and the view for a header.
 */
package com.torneza.newlink.view.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersBaseAdapter extends ListAdapter {
	
	int getCountForHeader(int header);
	
	int getNumHeaders();
	
	View getHeaderView(int position, View convertView, ViewGroup parent);

}
