/*
 * Management dashboard data: an overview, per-group and per-agent detail lists, and a data
 * analysis section with achievement rankings and visit and appointment ratios. filterData runs on
 * a filled response before display. It rewrites empty overview strings into placeholder text and
 * builds the combined rank. AgentAchievements sorts by achievements and formats them as prices
 * through the application instance.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.utils.PriceUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 实体类
 */
public class ManageRouteResponse implements Serializable {

    private static final long serialVersionUID = -5084976377565958359L;
    /**
     * Placeholder shown for missing overview values; it has surrounding spaces, unlike the "--" in
     * ManagerDealDataResponse.
     */
    private static final String NULL_STR = " -- ";
    public Overview overview;
    public List<GroupDetailList> group_detail_list;  //	含:板块详情
    public List<AgentDetailList> agent_detail_list;  //个人详情
    public DataAnalysis data_analysis;  //数据分析


    /*对数据进行过滤   若要增加过滤后的字段需在该方法中完成    便于统一管理*/
    public void filterData() {
        // With no overview nothing is changed; the detail lists and data analysis are never
        // filtered here.
        if (overview != null) {
            // Empty achievements get a no-data label instead of NULL_STR; non-empty values pass
            // through Tools.trimPointer.
            if (Tools.isEmpty(overview.achievements)) {
                overview.achievements = "暂无数据";
            } else {
                overview.achievements = Tools.trimPointer(overview.achievements);
            }
            if (Tools.isEmpty(overview.last_month_achievements)) {
                overview.last_month_achievements = NULL_STR;
            }
            // rank is derived here: store_rank "3" with store_total_count "12" gives "3/12"; if
            // either part is empty the whole rank becomes NULL_STR.
            if (Tools.isNotEmpty(overview.store_rank) && Tools.isNotEmpty(overview.store_total_count)) {
                overview.rank = overview.store_rank + "/" + overview.store_total_count;
            } else {
                overview.rank = NULL_STR;
            }
            // Each remaining field is replaced with NULL_STR only when empty; filled values are
            // kept as they are.
            if (Tools.isEmpty(overview.champion_achievements)) {
                overview.champion_achievements = NULL_STR;
            }
            if (Tools.isEmpty(overview.new_customer_count)) {
                overview.new_customer_count = NULL_STR;
            }
            if (Tools.isEmpty(overview.repeat_customer_count)) {
                overview.repeat_customer_count = NULL_STR;
            }
            if (Tools.isEmpty(overview.visit_count)) {
                overview.visit_count = NULL_STR;
            }
            if (Tools.isEmpty(overview.guide_visits_count)) {
                overview.guide_visits_count = NULL_STR;
            }
            if (Tools.isEmpty(overview.subscribe_count)) {
                overview.subscribe_count = NULL_STR;
            }
            if (Tools.isEmpty(overview.subscribe_other_group_coo)) {
                overview.subscribe_other_group_coo = NULL_STR;
            }
        }

    }


    /**
     * 概览实体类
     */
    public static class Overview implements Serializable {
        public String achievements;//	string	否	营业额
        public String last_month_achievements;//	string	否	上月营业额
        public String store_rank;//	int	否	本店排名
        public String store_total_count; //	int	否	店总数
        /**
         * Set by filterData from store_rank and store_total_count.
         */
        public String rank;//	string	否	该店名次 排名+店总数
        public String champion_achievements;//	string	否	冠军营业额
        public String new_customer_count;//	string	否	新增客源
        public String repeat_customer_count;//	int	否	重复客源
        public String visit_count;//	int	否	总带看
        public String guide_visits_count;// int	否	自己带看
        public String subscribe_count;//	int	是	总预约
        public String subscribe_other_group_coo;//	string	否	组间合作

    }

    /**
     * 组下详情
     */
    public static class GroupDetailList {

        public String group_code;//	string	是	板块code
        public String group_name;// string	是	板块名称
        public String achievements;//	string	是	营业额
        public String group_member_count;//	string	是	板块员工数
        public String new_customer_count;//	string	是	新增客源
        public String visit_count;//	string	是	带看
        public String subscribe_count;//	string	是	预约
    }


    /**
     * 个人板块详情
     */
    public static class AgentDetailList extends BaseAgentInfo {

        private static final long serialVersionUID = -1900763913251535263L;
        //新增客源
        public String new_customer_count;
        //带看
        public String visit_count;
        //预约
        public String subscribe_count;
    }

    /**
     * 员工营业额
     */
    public static class AgentAchievements implements Comparable<AgentAchievements> {
        public String group_name;//	string	是	员工名称
        public String achievements;//	string	是	营业额
        public int color;

        @Override
        public int compareTo(AgentAchievements input) {
            if (input == null) {
                return -1;
            }

            return (int) (SafeParseUtils.parseFloat(input.achievements) - SafeParseUtils.parseFloat(achievements));
        }

        /**
         * Empty achievements give an empty string; otherwise the value is parsed as a double and
         * formatted by PriceUtil.formatBigPrice with the application instance.
         */
        public String getFormtedAchievement() {
            return Tools.isEmpty(achievements) ? "" :
                    PriceUtil.formatBigPrice(MyApplication.getInstance(), SafeParseUtils.parseDouble(achievements));
        }
    }

    /**
     * 数据分析
     */
    public static class DataAnalysis {

        public List<AgentAchievements> agent_achievements;  //本店板块营业额排名
        public List<VisitSubscribeRatio> subscribe_visit_ratio;
    }

}
