/*
 * Serializable agent record with id, name, signing status and achievements, all as strings;
 * ManageRouteResponse.AgentDetailList extends it with customer counts.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class BaseAgentInfo implements Serializable {
    private static final long serialVersionUID = -3896737045146624694L;
    public String agent_id;
    public String agent_name;
    public String turnover_status; // 签约状态：01打款 02签约  空不显示
    public String achievements;
}
