/*
 * Renders each deal news item as a SubscribeListItemView. A fresh view is created only when no
 * recycled one is passed in, and the view is then updated with the item at that position.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.DealNews;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 预订单资讯列表Adapter
 */
public class SubscribeNewsListAdapter extends BaseListAdapter {

    public SubscribeNewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        SubscribeListItemView view;
        // Recycled views are cast directly, which relies on getView only ever returning
        // SubscribeListItemView.
        if (convertView == null) {
            view = new SubscribeListItemView(context);
        } else {
            view = (SubscribeListItemView) convertView;
        }
        // The cast is needed because this adapter extends the raw BaseListAdapter.
        DealNews news = (DealNews) getItem(position);
        view.update(news);
        return view;
    }
}
