/*
 * Holds the recommended-project summary: two count strings and a list of HotProjectItem rows.
 * filterData swaps either count for a placeholder when Tools.isEmpty reports it empty, so a view
 * always has text to show. Nothing in this class calls filterData, so whoever fills the object
 * must call it before display.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.utils.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐楼盘信息接口响应数据
 *
 */

public class ProjectDataResponse implements Serializable {
    /**
     * Final but not static or transient, so Java serialization writes it along with the counts.
     */
    private final String NULL_STR = " -- "; // 空数据占位符
    private static final long serialVersionUID = 247839642432329471L;
    /**城市楼盘数*/
    public String city_count;
    /**新房楼盘数*/
    public String new_count;
    public List<HotProjectItem> list;

    /**
     * Example: city_count null becomes " -- " while new_count "12" stays as it is; the list is
     * left untouched.
     */
    public void filterData() {
        if (Tools.isEmpty(city_count)) {
            city_count = NULL_STR;
        }
        if (Tools.isEmpty(new_count)) {
            new_count = NULL_STR;
        }
    }

    /**
     * One row of the recommended list; every field is a String, counts and the colour value
     * included.
     */
    public static class HotProjectItem implements Serializable {
        private static final long serialVersionUID = 8527118631020001112L;
        /**项目代码*/
        public String project_id;
        /**楼盘名称*/
        public String resblock_name;
        /**楼盘性质*/
        public String property_type_text;
        /**楼盘性质颜色*/
        public String property_type_color;
        /**策划分佣*/
        public String commission;
        /**认购间接*/
        public String subscribe_average_time;
        /**电子认购*/
        public String subscribe_count;
        /**到访客户*/
        public String visit_count;
        /**热销状态*/
        public String status_text;
    }
}
