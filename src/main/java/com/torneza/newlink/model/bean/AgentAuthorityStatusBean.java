/*
 * Holds an agent's dispatch authority status as Gson reads it from JSON. It carries a status with
 * its text and reason, start and end times, a switch rule, and details of the blocked customer
 * with a list of offline events. The comment blocks show a sample value for each field.
 */
package com.torneza.newlink.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentAuthorityStatusBean {

    /**
     * status : 0
     * status_text : 正常
     * reason : 当日内，该电话受过干扰，不接受跨区域分配
     * end_time : 1503372839000
     * end_time_text : 截止10天后
     * start_time : 1503332439000
     * switch : {"status":1,"rule_text":"不接受【西安】的客户分配"}
     * detail : {"black_area":"西安","black_resblock_name":"花园小区","black_push_time":1446122639000,"black_sex":"男","black_price":"30-80万","black_room":"一室","black_origin":"东城","offline_events":[{"time":1446122639000}]}
     */

    public int status;
    public String status_text;
    public String reason;
    public long end_time;
    public String end_time_text;
    public long start_time;
    /**
     * The JSON key "switch" is a Java keyword, so this annotation maps it to dispatchSwitch; the
     * annotation value must stay "switch" even if the field is renamed.
     */
    @SerializedName("switch")
    public DispatchSwitch dispatchSwitch;
    public DetailBean detail;

    /**
     * Static, so it can be created without an enclosing AgentAuthorityStatusBean instance.
     */
    public static class DispatchSwitch {

        /**
         * status : 1
         * rule_text : 不接受【西安】的客户分配
         */

        public int status;
        public String rule_text;
    }

    public static class DetailBean {

        /**
         * black_area : 西安
         * black_resblock_name : 花园小区
         * black_push_time : 1446122639000
         * black_sex : 男
         * black_price : 30-80万
         * black_room : 一室
         * black_origin : 东城
         * offline_events : [{"time":1446122639000}]
         */

        public String black_area;
        public String black_resblock_name;
        public long black_push_time;
        public String black_sex;
        public String black_price;
        public String black_room;
        public String black_origin;
        /**
         * black_name and msg do not appear in the samples; Gson leaves keys missing from the JSON
         * at null or 0.
         */
        public String black_name;
        public List<OfflineEventsBean> offline_events;

        public static class OfflineEventsBean {

            /**
             * time : 1446122639000
             */

            public String msg;
            public long time;
        }
    }
}
