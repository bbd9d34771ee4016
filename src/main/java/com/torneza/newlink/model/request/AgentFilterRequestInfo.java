/*
 * Agent filter query that adds paging, with limit defaulting to 20, and agent or group search
 * codes to the inherited time range.
 */
package com.torneza.newlink.model.request;

import android.support.annotation.Nullable;

import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;

public class AgentFilterRequestInfo extends TimeRequestInfo {


    private static final long serialVersionUID = 2816385049048895911L;

    /**
     * 限制数量
     */
    public Integer limit = 20;

    /**
     * 偏移量
     */
    public Integer offset;

    /**
     * 搜索用户code
     */
    public String searchAgentId;

    /**
     * 搜索组Code
     */
    public String searchGroupCode;

    /**
     * Copies start date, end date and type from src; a null src changes nothing.
     */
    public void trans(@Nullable TimeRequestInfo src) {
        if (src != null) {
            this.startDate = src.startDate;
            this.endDate = src.endDate;
            this.type = src.type;
        }
    }
}
