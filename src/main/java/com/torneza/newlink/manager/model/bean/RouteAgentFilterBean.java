/*
 * Holds one agent's row for a route filter list and exposes it through IRouteAgentFilterDataSet.
 * The public mIsSeeSelect switch picks which pair of counts the row shows: visit_count and
 * company_visit_count when true, deal_count and cooperation_count when false. The selection state
 * is private and changes only through setSelect.
 */
package com.torneza.newlink.manager.model.bean;

import android.support.annotation.Keep;

import com.torneza.newlink.libcore.ui.manager.IRouteAgentFilterDataSet;

@Keep
public class RouteAgentFilterBean implements IRouteAgentFilterDataSet {

    public RouteAgentFilterBean(String agent_id, String agent_name, int agent_status, String agent_status_text, String visit_count, String company_visit_count, String deal_count, String cooperation_count, boolean isSelect) {
        this.agent_id = agent_id;
        this.agent_name = agent_name;
        this.agent_status = agent_status;
        this.agent_status_text = agent_status_text;
        this.visit_count = visit_count;
        this.company_visit_count = company_visit_count;
        this.isSelect = isSelect;
        this.deal_count = deal_count;
        this.cooperation_count = cooperation_count;
    }

    public String agent_id;              // 经纪人id
    public String agent_name;           // 经纪人姓名
    public int agent_status;  // 经纪人状态
    public String agent_status_text;    // 经纪人状态描述
    public String visit_count;           // 带看数量
    public String company_visit_count;
    public String deal_count;             // 成交
    public String cooperation_count;      // 合作
    /**
     * Not set by the constructor and defaults to false, so a new bean shows deal and cooperation
     * counts until the switch is set.
     */
    public boolean mIsSeeSelect;         // 当前展示方式（看房或者成交）
    private boolean isSelect;

    @Override
    public String getValue() {
        return agent_id;
    }

    @Override
    public String getAgentText() {
        return agent_name;
    }

    @Override
    public int getAgentStatus() {
        return agent_status;
    }

    @Override
    public String getAgentStatusText() {
        return agent_status_text;
    }

    @Override
    public String getCenterText() {
        // For example, with visit_count "5" and deal_count "2", the center shows "5" when
        // mIsSeeSelect is true and "2" when it is false.
        return mIsSeeSelect ? visit_count : deal_count;
    }

    @Override
    public String getRightTitleText() {
        return mIsSeeSelect ? company_visit_count : cooperation_count;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
