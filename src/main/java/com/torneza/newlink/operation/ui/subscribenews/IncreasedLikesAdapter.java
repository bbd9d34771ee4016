/*
 * List adapter whose rows are IncreasedLikeItemView. Each call reuses the recycled view when there
 * is one and refills it from the DealNews at that position, so old content is always overwritten
 * by update.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.DealNews;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class IncreasedLikesAdapter extends BaseListAdapter {

    public IncreasedLikesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        IncreasedLikeItemView itemView;
        // Only a null convertView creates a new row.
        if (convertView == null) {
            itemView = new IncreasedLikeItemView(context);
        } else {
            // The cast assumes every recycled view in this list came from this adapter.
            itemView = (IncreasedLikeItemView) convertView;
        }

        // The item at each position must be a DealNews, or this cast fails.
        DealNews dealNews = (DealNews) getItem(position);
        itemView.update(dealNews);

        return itemView;
    }
}
