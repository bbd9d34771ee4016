/*
 * Renders DynamicSaleBean items in DynamicSaleItemView rows and shows a unit title only at the
 * start of each run of consecutive items that share the same building name and unit. Each row is
 * compared only with the row before it, so the data must already be grouped by building and unit
 * for each group to get a single title.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.DynamicSaleBean;
import com.torneza.newlink.view.adapterview.DynamicSaleItemView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ResblockDynamicSaleAdapter extends BaseListAdapter {
    public ResblockDynamicSaleAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        DynamicSaleItemView dynamicSaleItemView;

        // A recycled view is assumed to be a DynamicSaleItemView, because this adapter only ever
        // returns that type.
        if (convertView == null) {
            dynamicSaleItemView = new DynamicSaleItemView(context);

        } else {
            dynamicSaleItemView = (DynamicSaleItemView) convertView;
        }

        DynamicSaleBean bean = (DynamicSaleBean) getItem(position);
        dynamicSaleItemView.update(bean);
        // For example, items (1, A), (1, A), (1, B) get title shown, hidden, shown; the first row
        // always shows its title.
        if (position == 0){
            dynamicSaleItemView.showUnitTitle(true);
        } else {
            DynamicSaleBean currentBean = bean;
            DynamicSaleBean previousBean = (DynamicSaleBean) getItem(position-1);
            if (theSameUnit(previousBean, currentBean)){
                dynamicSaleItemView.showUnitTitle(false);
            } else {
                dynamicSaleItemView.showUnitTitle(true);
            }

        }

        return dynamicSaleItemView;
    }

    /**
     * Calls equals on the current bean's fields, so ban_name and unit must not be null on the
     * current bean.
     */
    private boolean theSameUnit(DynamicSaleBean previousBean, DynamicSaleBean currentBean) {
        return currentBean.ban_name.equals(previousBean.ban_name) && //楼栋
                currentBean.unit.equals(previousBean.unit);//单元
    }


}
