/*
 * Serializable group of agents used for filtering: a group name, a group code and the agent
 * entries that belong to the group.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.response.BaseAgentInfo;

import java.io.Serializable;
import java.util.List;

public class AgentFilterBean implements Serializable {

    private static final long serialVersionUID = -5537728724759047425L;
    //小组名称
    public String group_name;
    //小组编号
    public String group_code;
    //经纪人列表
    public List<BaseAgentInfo> agents;

}
