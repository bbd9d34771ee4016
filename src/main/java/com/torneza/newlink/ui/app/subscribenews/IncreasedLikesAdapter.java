/*
 * Supplies list rows that each show one DealNews, reusing a recycled row when given one and
 * otherwise creating a new IncreasedLikeItemView.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.adapter.BaseListAdapter;

public class IncreasedLikesAdapter extends BaseListAdapter {

	public IncreasedLikesAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncreasedLikeItemView itemView = null;
		if(convertView == null){
			itemView = new IncreasedLikeItemView(context);
		}else{
			// The cast assumes every recycled view in this list came from this adapter.
			itemView = (IncreasedLikeItemView) convertView;
		}
		 DealNews dealNews = (DealNews) getItem(position);
		 itemView.update(dealNews);
		return itemView;
	}

}
