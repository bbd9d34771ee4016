/*
 * Request parameters for a route's agent list: the inherited time range plus an org code, an agent
 * search, paging with a default page size of 20, and sort type and field.
 */
package com.torneza.newlink.manager.model.request;

import android.support.annotation.Nullable;

import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;

public class RouteAgentFilterRequesInfo extends TimeRequestInfo {
    public String orgCode;
    public String searchAgentId;
    public Integer limit = 20;
    public Integer offset;
    public String sortType;
    public String sortField;


    /**
     * Copies start, end and type from another request; null keeps the existing values.
     */
    public void trans(@Nullable TimeRequestInfo requestInfo) {
        if (requestInfo != null) {
            startDate = requestInfo.startDate;
            endDate = requestInfo.endDate;
            type = requestInfo.type;
        }
    }

}
