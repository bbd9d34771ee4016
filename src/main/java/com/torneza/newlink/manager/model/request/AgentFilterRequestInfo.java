/*
 * Request parameters for filtering agents: a time range inherited from TimeRequestInfo, plus
 * paging and agent or group search terms. The range is set either through the three-argument
 * constructor or copied from another request by trans.
 */
package com.torneza.newlink.manager.model.request;

import android.support.annotation.Nullable;

import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;

public class AgentFilterRequestInfo extends TimeRequestInfo {

    private static final long serialVersionUID = 2816385049048895911L;
    public Integer offset;
    public String searchAgentId;//经纪人搜索
    public String searchGroupCode;//小组搜索
    /**
     * Page size defaults to 20; offset has no default and stays null until set.
     */
    public Integer limit = 20;

    public AgentFilterRequestInfo() {
    }


    public AgentFilterRequestInfo(long startDate, long endDate, String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    /**
     * Copies start date, end date and type from the given request; a null argument leaves the
     * current values unchanged.
     */
    public void trans(@Nullable TimeRequestInfo requestInfo) {
        if (requestInfo != null) {
            startDate = requestInfo.startDate;
            endDate = requestInfo.endDate;
            type = requestInfo.type;
        }
    }
}
