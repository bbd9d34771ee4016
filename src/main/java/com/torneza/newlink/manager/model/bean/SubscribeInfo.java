/*
 * Holds one subscription deal and formats its agents into plain strings with the
 * manager_agent_achievements resource, split by the main flag. getMainAgentNames keeps agents
 * whose main is 1 and relabels the current agent as self, writing that label into the agent
 * object. getNoMainAgentNames keeps agents whose main is 0 and never relabels. Both return null
 * when agent_list is null and an empty list when no agent matches.
 */
package com.torneza.newlink.manager.model.bean;

import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.BaseAgentInfo;
import com.torneza.newlink.manager.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeInfo {
    public List<BaseAgentInfo> agent_list;
    public String customer_name;
    public String deal_id;
    public List<String> tags;
    public String achievements;
    public String resblock_name;
    public String resblock_type;
    public String subscribe_date;
    public String deal_no;

    public List<String> getMainAgentNames() {
        if (agent_list != null) {
            List<String> maneAgentList = new ArrayList<>();
            for (BaseAgentInfo baseAgentInfo : agent_list) {
                // An agent whose main is neither 0 nor 1 is left out of both lists.
                if (baseAgentInfo.main == 1) {
                    //判断是否自己
                    if (AgentConfig.isSelf(baseAgentInfo.agent_id)) {
                        baseAgentInfo.agent_name = Entry.getResources().getString(R.string.self);
                    }
                    // achievements is passed as it is, with no placeholder for a missing value,
                    // unlike SubscribeBean.
                    String agentStr = Entry.getResources().getString(R.string
                            .manager_agent_achievements, baseAgentInfo.agent_name, baseAgentInfo.achievements);
                    maneAgentList.add(agentStr);
                }
            }

            return maneAgentList;
        }

        return null;
    }

    public List<String> getNoMainAgentNames() {
        if (agent_list != null) {
            List<String> subAgentList = new ArrayList<>();
            for (BaseAgentInfo baseAgentInfo : agent_list) {
                if (baseAgentInfo.main == 0) {
                    String agentStr = Entry.getResources().getString(R.string
                            .manager_agent_achievements, baseAgentInfo.agent_name, baseAgentInfo.achievements);
                    subAgentList.add(agentStr);
                }
            }

            return subAgentList;
        }

        return null;
    }
}
