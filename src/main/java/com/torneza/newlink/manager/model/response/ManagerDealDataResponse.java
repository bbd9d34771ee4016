/*
 * Response model for deal data. It has an overview of deal count and achievements for the current
 * and previous unit, and left and right org sections. Each section holds titled units of bar
 * entries. filterData fills blank overview fields with "--" and needs overview to be non-null.
 * ManagerBean feeds horizontal bar charts: a title, the value with its unit, a percent scaled down
 * from 0–100, and a color chosen from the agent level and the row's flags.
 */
package com.torneza.newlink.manager.model.response;

import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.view.hbar.HBarDataSet;
import com.torneza.newlink.libcore.view.hbar.HBarHandler;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ManagerDealDataResponse implements Serializable {
    /**
     * Public so views can compare against the placeholder written by filterData.
     */
    public static final String NULL_STR = "--";
    private static final long serialVersionUID = -6858444575272494438L;

    public OverviewBean overview;
    public OrgData left;
    public OrgData right;

    public void filterData() {
        // Each value is trimmed before the emptiness check. A value that is empty after trimming
        // becomes NULL_STR; any other value keeps its untrimmed form.
        if (StringUtil.isEmpty(StringUtil.trim(overview.achievements))) {
            overview.achievements = NULL_STR;
        }
        if (StringUtil.isEmpty(StringUtil.trim(overview.last_unit_achievements))) {
            overview.last_unit_achievements = NULL_STR;
        }
        if (StringUtil.isEmpty(StringUtil.trim(overview.deal))) {
            overview.deal = NULL_STR;
        }
        if (StringUtil.isEmpty(StringUtil.trim(overview.last_unit_deal))) {
            overview.last_unit_deal = NULL_STR;
        }
    }

    public static class OverviewBean implements Serializable {

        private static final long serialVersionUID = -3864118503634580280L;

        public String deal;
        public String achievements;
        public String last_unit_deal;
        public String last_unit_achievements;
        /**
         * Not covered by filterData, so it stays as received.
         */
        public String visit_deal_ratio;
    }

    public static class OrgData implements Serializable {

        private static final long serialVersionUID = 8482410976165794760L;

        public String title;
        /**
         * Units of this section, each with its own title, unit and bar list.
         */
        public List<ManagerBeanunit> list;
    }

    public static class ManagerBeanunit implements Serializable {
        private static final long serialVersionUID = 8523923286682753760L;

        public String title;
        public String unit;
        public List<ManagerBean> list;
    }

    public static class ManagerBean extends HBarDataSet implements Serializable {

        private static final long serialVersionUID = 7072141238192832778L;

        public boolean is_Area;// 是否是区域
        public String code;

        public String name;// 小组名称 区域

        public String value;//  实际值

        public float percent;//百分比

        public int agent_status;//经纪人是否离线

        public String agent_status_text;//经纪人状态文案

        public boolean is_max;//是否 冠军

        public boolean is_min;//是否 最后

        public String unit;//单位

        public boolean is_self;//是否当前小组

        @Override
        public String getTitle() {
            return name == null ? "" : name;
        }

        @Override
        public int getAgentStatus() {
            return agent_status;
        }

        @Override
        public String getAgentStatusText() {
            return agent_status_text;
        }

        @Override
        public String getValueText() {
            // Value "12" with unit "套" gives "12套"; a null value gives "".
            return value == null ? "" : value + unit;
        }

        @Override
        public float getPercent() {
            // The server sends 0–100, and the bar expects a fraction, so 75 becomes 0.75.
            return percent / 100;
        }

        @Override
        public int getColor() {
            // At agent level 2, an area row uses the max color when it is the current group and
            // the normal color otherwise. Every other row takes its color from
            // HBarHandler.getBarColor, based on the champion and last-place flags.
            return AgentConfig.getAgentLevel() == 2 && is_Area ? (is_self ? UIUtil.getColor(Entry.getContext(), R.color.color_bar_max) : UIUtil.getColor(Entry.getContext(), R.color.color_bar_normal)) : HBarHandler.getBarColor(is_max, is_min);
        }
    }

}
