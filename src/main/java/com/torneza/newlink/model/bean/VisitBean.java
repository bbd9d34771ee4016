/*
 * Viewing record for one customer, with the agents who went along and a list of per-visit details.
 * getAgentNames and Visits.getHouseNames flatten those lists into display strings through
 * Tools.stringListToString, with ";" and "、" as separators.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.model.response.BaseAgentInfo;
import com.torneza.newlink.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 看房数据
 */
public class VisitBean implements Serializable {
    private static final long serialVersionUID = -8787502160812254294L;

    public String ucid;//编号，不显示
    public String customer_id;//客源ID
    public String customer_name;//客户姓名
    public String[] customer_phones;//客户电话
    public List<BaseAgentInfo> agents;//带看经纪人列表
    public List<Visits> visits;//看房明细列表

    public static class Visits implements Serializable{
        private static final long serialVersionUID = 7427094270901490061L;

        public String visit_time;   //看房时间
        public List<String> projects;   //项目名称
        public List<String> tags;    //用户标签

        public String getHouseNames() {
            // Joins the project names of this visit with "、".
            return Tools.stringListToString( projects, "、");
        }
    }

    /**
     * @return 经纪人集合字符串
     */
    public String getAgentNames() {
        // Stays null when agents is null, and that null is what reaches Tools.stringListToString.
        List<String> agentNames = null;
        if (agents != null) {
            agentNames = new ArrayList<>();
            for (BaseAgentInfo agentInfo : agents) {
                // Names are added as they are, null ones included, in the order of the agents
                // list.
                agentNames.add(agentInfo.agent_name);
            }
        }
        return Tools.stringListToString(agentNames, ";");
    }

}
