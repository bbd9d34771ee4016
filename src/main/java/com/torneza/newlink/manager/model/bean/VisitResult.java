/*
 * Carries a page of visit records for serialization: overall visit counts, a list of customers
 * with their visits, a flag for further pages and a total. Each VisitInfoBean joins its agents'
 * names into one ";"-separated string or splits them by the main flag. Each Visits joins its
 * project names with "、".
 */
package com.torneza.newlink.manager.model.bean;

import android.support.annotation.Keep;

import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.libcore.model.response.BaseAgentInfo;
import com.torneza.newlink.libcore.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitResult implements Serializable {
    /**
     * The version id that Java serialization compares when reading a stored VisitResult back; it
     * must match the class doing the reading.
     */
    private static final long serialVersionUID = 8870682596031511357L;
    public String company_visit_count;
    public String visit_count;
    public List<VisitInfoBean> list;
    public boolean more;
    public int total;

    @Keep
    public static class VisitInfoBean implements Serializable {
        public String customer_id;

        public String customer_name;

        public List<PhoneWrap> customer_phones_list;

        public List<Visits> visits;

        public List<BaseAgentInfo> agents;

        /**
         * Includes every agent whatever its main flag; when agents is null, a null list is passed
         * to Tools.stringListToString.
         */
        public String getAgentNames() {
            List<String> list = null;
            if (agents != null) {
                list = new ArrayList<>();
                for (BaseAgentInfo agent : agents) {
                    list.add(agent.agent_name);
                }
            }

            return Tools.stringListToString(list, ";");
        }

        /**
         * Returns null when agents is null and an empty list when no agent's main is 1; an agent
         * whose main is neither 0 nor 1 appears in neither this list nor getNoMainAgentNames.
         */
        public List<String> getMainAgentNames() {
            if (agents != null) {
                List<String> list = new ArrayList<>();
                for (BaseAgentInfo agent : agents) {
                    if (agent.main == 1) {
                        list.add(agent.agent_name);
                    }
                }

                return list;
            }

            return null;
        }

        /**
         * Mirrors getMainAgentNames for agents whose main is 0, with the same null and empty
         * results.
         */
        public List<String> getNoMainAgentNames() {
            if (agents != null) {
                List<String> list = new ArrayList<>();
                for (BaseAgentInfo agent : agents) {
                    if (agent.main == 0) {
                        list.add(agent.agent_name);
                    }
                }

                return list;
            }

            return null;
        }

        public static class Visits implements Serializable {
            private static final long serialVersionUID = 7427094270901490061L;
            public String visit_time;

            public List<String> projects;

            public List<String> tags;

            public String getHouseNames() {
                // Joins the project names with "、", so two projects give one string with a single
                // separator between them.
                return Tools.stringListToString(projects, "、");
            }
        }
    }
}
