/*
 * Renders each DynamicSaleBean in a VillaSaleItemView row, reusing a recycled row when one is
 * passed in and refreshing it with update, with no grouping or titles.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.DynamicSaleBean;
import com.torneza.newlink.view.adapterview.VillaSaleItemView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class VillaDynamicSaleAdapter extends BaseListAdapter {


    public VillaDynamicSaleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        VillaSaleItemView dynamicSaleItemView;

        // A recycled view is cast directly because this adapter only ever returns
        // VillaSaleItemView rows.
        if (convertView == null) {
            dynamicSaleItemView = new VillaSaleItemView(context);
        } else {
            dynamicSaleItemView = (VillaSaleItemView) convertView;
        }

        DynamicSaleBean bean = (DynamicSaleBean) getItem(position);
        dynamicSaleItemView.update(bean);

        return dynamicSaleItemView;
    }

}
