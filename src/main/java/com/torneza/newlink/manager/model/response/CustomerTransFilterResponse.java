/*
 * Carries the filter choices for customer conversion as three lists: channels, areas and agents.
 * Each entry has its own key and name fields plus a value_text.
 */
package com.torneza.newlink.manager.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 客户转化的筛选条件：渠道、区域或经纪人
 */
public class CustomerTransFilterResponse implements Serializable {
    public List<Channels> channels;
    public List<Areas> areas;
    public List<AgentInfoForFilter> agents;

    public static class Channels implements Serializable {
        public String channel_key;
        public String channel_name;
        public String value_text;
    }

    public static class Areas implements Serializable {
        public String area_type;
        public String area_code;
        public String area_name;
        public String value_text;
    }

    public static class AgentInfoForFilter implements Serializable {
        public String agent_id;
        public String agent_name;
        public String value_text;
        /**
         * The status arrives as a number; agent_status_text is kept beside it as its display text.
         */
        public int agent_status;
        public String agent_status_text;
    }
}
