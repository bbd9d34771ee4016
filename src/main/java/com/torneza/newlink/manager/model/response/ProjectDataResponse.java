/*
 * Holds the project-data reply: the counts of cooperating and new projects as text, and the hot
 * projects. Calling filterData after parsing puts a placeholder in place of empty counts and
 * leaves the list untouched.
 */
package com.torneza.newlink.manager.model.response;

import com.cydetec.common.utils.base.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 项目数据：合作项目数、新增项目数和热门项目
 */
public class ProjectDataResponse implements Serializable {
    /**
     * The placeholder shown in place of a missing count.
     */
    public static final String NULL_STR = "--";

    public String city_count;
    public String new_count;
    public List<HotProjectItem> list;

    /**
     * 数据筛选：没有的数目显示为 "--"
     */
    public void filterData() {
        // Each count is checked on its own, so one can keep its value while the other becomes the
        // placeholder.
        if (StringUtil.isEmpty(city_count)) {
            city_count = NULL_STR;
        }
        if (StringUtil.isEmpty(new_count)) {
            new_count = NULL_STR;
        }
    }

    /**
     * One hot-project row; every figure in it arrives as text.
     */
    public static class HotProjectItem implements Serializable {
        public String project_id;
        public String resblock_name;
        public String property_type_text;
        public String property_type_color;
        public String commission;
        public String subscribe_average_time;
        public String subscribe_count;
        public String visit_count;
        public String register_count;
        public String revisit_count;
        public String deal_visit_ratio;
        public String status_text;
        public String status_date_text;
    }
}
