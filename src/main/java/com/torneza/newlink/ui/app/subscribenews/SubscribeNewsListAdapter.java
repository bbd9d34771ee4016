/*
 * Supplies the rows of the news list. getView reuses the recycled row when the list offers one and
 * otherwise creates a new SubscribeListItemView, then fills it from the DealNews at that position.
 * Recycled views are cast directly, so the list holds only these rows.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.adapter.BaseListAdapter;

public class SubscribeNewsListAdapter extends BaseListAdapter {

    private Context mContext;

    public SubscribeNewsListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SubscribeListItemView item = null;
        if (null == convertView) {
            item = new SubscribeListItemView(context);
        } else {
            item = (SubscribeListItemView) convertView;
        }

        DealNews dealNews = (DealNews) getItem(position);

        item.update(dealNews);

        return item;
    }
}
