/*
 * Describes one deal in a deal feed, with the agents involved, like counts and display flags, and
 * can be Java-serialized. Agents are nested AgentBean objects, whose avatar getter turns the
 * stored value into an image URL through DownloadImageLoader.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.utils.DownloadImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * 今日成交实体
 */

public class DealNews implements Serializable {

    /**
     * Fixed, so objects serialized earlier still deserialize while it stays unchanged.
     */
    private static final long serialVersionUID = 8774036485779152670L;

    public int id;
    public String customer_id;
    public String order_time;
    public String resblock_name;
    public String title_extra;
    public String resblock_id;
    public String customer_src;
    public String created_time;
    public String today_rank;
    public String month_rank;
    public String add_customer_time;
    public List<AgentBean> agent_list;
    public List<String> agent_ids;
    public List<AgentBean> like_agent_list;
    public String store_manager;
    public String district_name;
    public String group_name;
    public int is_liked;
    public List<AgentBean> like_agent;
    public int like_agent_count;
    public String order_period;

    public int like_num;
    /**
     * 物业类型
     * 1.住宅, 2.别墅
     */
    public String property_type;
    /**
     * 云标识：1-展示，其他-不展示标识
     */
    public int link_tag;

    public static class AgentBean implements Serializable{
        private static final long serialVersionUID = 2299697896537271562L;

        public String agent_id;
        /**
         * Private, so reads go through getAvatar; the raw value from setAvatar or deserialization
         * is stored unchanged.
         */
        private String avatar;

         /**
          * Resolves the URL on every call with getRealImgUrl and the agent-avatar image type, so
          * the getter never hands out the raw stored value.
          */
         public String getAvatar() {
                return DownloadImageLoader.getRealImgUrl(avatar, DownloadImageLoader.ImageType.AGENTAVATAR);
            }

        public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

        public String agent_name;
        public int sex;
        public String store_manager;   // 门店助理，店长
        public String district_name;
        public String group_name;
    }

}
