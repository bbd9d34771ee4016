/*
 * Response model for route management data. It has an overview of headline metrics and a route
 * detail holding group rows, and nested row types for agents and areas. filterData works on the
 * parsed overview in place. It fills empty fields with placeholders and builds the rank text, so
 * it should run before the overview is shown. AgentAchievements feeds horizontal bar charts and
 * sorts rows from highest to lowest achievements.
 */
package com.torneza.newlink.manager.model.response;

import android.support.annotation.ColorInt;
import android.support.annotation.Keep;

import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.BaseAgentInfo;
import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.libcore.view.hbar.HBarDataSet;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;

import java.io.Serializable;
import java.util.List;

@Keep
public class ManageRouteResponse implements Serializable {
    private static final long serialVersionUID = -5084976377565958359L;
    /**
     * Placeholder with surrounding spaces, used for most empty overview fields.
     */
    private static final String NULL_STR = " -- ";
    /**
     * May be null after parsing; filterData does nothing when it is.
     */
    public Overview overview;
    public RouteDetail detail;

    @Keep
    public static class AgentDetailList extends BaseAgentInfo {

        private static final long serialVersionUID = -1900763913251535263L;

        public String new_customer_count;//带看新客数

        public int agent_status;//经纪人状态 1:在线/ 2:离线

        public String agent_status_text;//状态描述

        public String valid_claimed_count;//有效派单量

        public String claimed_count;//总派单量

        public String visit_count;//带看量

        public String company_visit_count;//公司带看量

        public String subscribe_count;//认购量

        public String cooperation_count;//合作量

        public String valid_private_count;//有效私客

    }

    @Keep
    public static class GroupDetail implements Serializable {

        private static final long serialVersionUID = 5571993075612768030L;

        public String code;//小组编码

        public String name;//小组名称

        public String new_customer_count;//带看新客

        public String valid_new_customer_count;

        public String claimed_count;

        public String valid_claimed_count;

        public String visit_count;//带看量

        public String company_visit_count;//公司带看量

        public String subscribe_count;//认购量

        public String cooperation_count;//合作量

        public String achievements;//成交额

        public String member_count;

    }

    @Keep
    public static class RouteDetail implements Serializable {

        /**
         * Group rows for the route, one GroupDetail each.
         */
        public List<GroupDetail> list;

        public String org_name;

        public String sub_org_count;

        public String sub_org_type_text;

        public int link_type;

    }

    @Keep
    public static class RouteAreaDetailList implements Serializable {


        private static final long serialVersionUID = 4141971836850247745L;

        public String code;//区域编码

        public String name;//区域名

        public String new_customer_count;//带看新客

        public String valid_claimed_count;//有效接单

        public String claimed_count;//总派单量

        public String visit_count;//带看

        public String company_visit_count;//公司带看量

        public String subscribe_count;//认购

        public String cooperation_count;//合作量

        public String achievements;//成交额

        public String valid_private_count;//有效私客

    }


    /**
     * Only the overview is touched. Fields not named here, such as claimed_count,
     * valid_claimed_count and cooperation_count, stay exactly as received. The rank is rebuilt on
     * every call.
     */
    public void filterData() {
        if (overview != null) {
            // Empty achievements get a no-data message instead of NULL_STR. A non-empty value is
            // passed through StringUtil.trimPointer.
            if (StringUtil.isEmpty(overview.achievements)) {
                overview.achievements = "暂无数据";
            } else {
                overview.achievements = StringUtil.trimPointer(overview.achievements);
            }
            if (StringUtil.isEmpty(overview.last_month_achievements)) {
                overview.last_month_achievements = NULL_STR;
            }
            // Rank needs both parts: store_rank "3" and store_total_count "12" give "3/12". If
            // either part is empty, the rank becomes NULL_STR.
            if (StringUtil.isNotEmpty(overview.store_rank) && StringUtil.isNotEmpty(overview.store_total_count)) {
                overview.rank = overview.store_rank + "/" + overview.store_total_count;
            } else {
                overview.rank = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.champion_achievements)) {
                overview.champion_achievements = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.new_customer_count)) {
                overview.new_customer_count = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.repeat_customer_count)) {
                overview.repeat_customer_count = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.visit_count)) {
                overview.visit_count = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.guide_visits_count)) {
                overview.guide_visits_count = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.subscribe_count)) {
                overview.subscribe_count = NULL_STR;
            }
            if (StringUtil.isEmpty(overview.subscribe_other_group_coo)) {
                overview.subscribe_other_group_coo = NULL_STR;
            }
        }

    }

    @Keep
    public static class Overview implements Serializable {

        private static final long serialVersionUID = -7254307141995407699L;

        public String new_customer_count;//带看客户数

        public String repeat_customer_count;//重复带看客户数

        public String valid_claimed_count;//有效派单量

        public String claimed_count;//总派单量

        public String visit_count;//总带看量

        public String company_visit_count;//公司带看量

        public String cooperation_count;//合作量

        public String guide_visits_count;//训导带看数

        public String valid_new_customer_count;//有效新客

        public String subscribe_count;//事业部认购量

        public String subscribe_other_group_coo;//非事业部认购量

        public String champion_achievements;//冠军业绩（佣金）

        public String last_month_achievements;//上月业绩（佣金）

        public String achievements;//成交额

        public String previous_period_achievement;//上期业绩额

        /**
         * Set by filterData from store_rank and store_total_count, so any value received for it is
         * overwritten.
         */
        public String rank;

        public String store_rank;

        public String store_total_count;

        public boolean detail_accessible; //是否可以查看客户网络详情

    }

    @Keep
    public static class AgentAchievements extends HBarDataSet implements Comparable<AgentAchievements> {
        public String achievements;//佣金
        public String group_name;//组名
        /**
         * Passed through getPercent unchanged, so it is expected to already be a fraction.
         */
        public float percent;
        @ColorInt
        public int color;

        /**
         * Returns "" for empty achievements. Otherwise it parses the string to a double with
         * SafeParseUtil and formats it with PriceUtil.formatBigPrice, using the application
         * context from Entry.
         */
        public String getFormtedAchievement() {
            return StringUtil.isEmpty(achievements) ? "" : PriceUtil.formatBigPrice(Entry.getContext(), SafeParseUtil.parseDouble(achievements));
        }

        @Override
        public String getTitle() {
            return StringUtil.trim(group_name);
        }

        @Override
        public String getValueText() {
            return getFormtedAchievement();
        }

        @Override
        public float getPercent() {
            return percent;
        }

        @Override
        public int getColor() {
            return color;
        }

        /**
         * Orders by parsed achievements from high to low. With this at "200" and another at "500",
         * it returns 1, so this row sorts after. A null argument returns -1, which puts this row
         * before it. Each comparison parses the strings again with SafeParseUtil.parseFloat.
         */
        @Override
        public int compareTo(AgentAchievements another) {
            if (another == null) {
                return -1;
            }
            return SafeParseUtil.parseFloat(another.achievements) > SafeParseUtil.parseFloat(this.achievements) ? 1 : (SafeParseUtil.parseFloat(another.achievements) < SafeParseUtil.parseFloat(this.achievements) ? -1 : 0);
        }
    }
}
