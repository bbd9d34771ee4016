/*
 * Shows agent authority status history entries with AgentAuthorityView rows. A new row is created
 * when no recycled view is passed in. Every row, new or recycled, is switched to the history style
 * and filled with the item at its position.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.AgentAuthorityStatusBean;
import com.torneza.newlink.ui.app.self.AgentAuthorityView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class AgentAuthorityHistoryAdapter extends BaseListAdapter<AgentAuthorityStatusBean> {


    public AgentAuthorityHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        AgentAuthorityView authorityView;
        if (convertView == null) {
            authorityView = new AgentAuthorityView(getContext());
        } else {
            authorityView = (AgentAuthorityView) convertView;
        }
        // Applied on every bind, so a recycled view always carries the history style before its
        // data is set.
        authorityView.historyListStyle();
        AgentAuthorityStatusBean statusBean =  getItem(position);
        authorityView.update(statusBean, true);
        return authorityView;
    }
}
