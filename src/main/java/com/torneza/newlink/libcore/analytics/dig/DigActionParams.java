/*
 * Holds the key strings used in dig action maps, and a Builder that gathers key-value pairs into
 * one map. DigDataFactory serialises that map into the event's JSON action object. The value
 * stored under LINKXINFANGAPP_CLICK is also read back by
 * DigStatisticsManager.saveClickEventWithAction as the event name.
 */
package com.torneza.newlink.libcore.analytics.dig;

import java.util.HashMap;
import java.util.Map;

public class DigActionParams {

    /**
     * hm prm 拔客事件类型
     */
    public static final String TYPE = "type";
    /**
     * hm prm 拔客pageType
     */
    public static final String PAGE_TYPE = "page_type";

    /**
     * hm 陪看事件 拔客参数
     */
    public static final String STATUS = "status";
    /**
     * hm 陪看事件 拔客参数
     */
    public static final String CUSTOMERID = "customerid";
    /**
     * hm 陪看事件 拔客参数
     */
    public static final String PROJECTID = "projectid";
    /**
     * hm 陪看事件 拔客参数
     */
    public static final String REGISTERID = "registerid";

    /**
     * hm 陪看事件 拔客参数
     */
    public static final String ALLOCID = "allocid";
    /**
     * hm 陪看事件 拔客参数
     */
    public static final String CUSTOMERPHONE = "customerphone";
    /**
     * 拔客keywords
     */
    public static final String KEYWORDS = "keywords";
    /**
     * 拔客area
     */
    public static final String AREA = "area";
    /**
     * 拔客size
     */
    public static final String SIZE = "size";
    /**
     * 拔客room
     */
    public static final String ROOM = "room";
    /**
     * 拔客price
     */
    public static final String PRICE = "price";
    /**
     * 拔客sort
     */
    public static final String SORT = "sort";

    /**
     * 拔客 签到 token
     */
    public static final String SIGN = "sign";

    /**
     * 首页埋点数据
     */
    public static final String HOME_TAB = "home_tab";
    /**
     * rank榜单埋点数据
     */
    public static final String RANK_TAB = "rank_tab";

    /**
     * 客源埋点数据//我的客户
     */
    public static final String CUST_TAB = "cust_tab";

    /**
     * 线上单埋点数据
     */
    public static final String ONLINE_CUST_TAB = "online_cust_tab";

    /**
     * 看盘的 project_name
     */
    public static final String PROJECT_NAME = "project_name";
    /**
     * 看盘的 doc_id
     */
    public static final String PROJECT_DOC_ID = "doc_id";
    /**
     * 看盘的 picid
     */
    public static final String PROJECT_PIC_ID = "pic_id";

    /**
     * 展会攻略分页埋点数据
     */
    public static final String EXHIBITION_BOOTH_TAB = "booth_tab";

    /**
     * 成交埋点数据 dealTime
     */
    public static final String DEAL_TIME = "deal_time";
    /**
     * 成交埋点数据 maintime
     */
    public static final String MAINTIME = "maintime";
    /**
     * 成交埋点数据 intent
     */
    public static final String INTENT = "intent";

    /**
     * Action-map key; the same wire name is sent as written here.
     */
    public static final String RANK_ID = "rank_id";

    public static final String IS_HISTORY = "is_history";

    public static final String IS_SUGGESTION = "is_suggestion";

    /**
     * 点击事件名称
     */
    public static final String LINKXINFANGAPP_CLICK="linkxinfangapp_click";

    /**
     * Chained calls fill one HashMap. A key put twice keeps the later value: put(TYPE,
     * "a").put(TYPE, "b") yields {type=b}.
     */
    public static class Builder {

        /**
         * HashMap accepts null keys and null values, so put does no filtering.
         */
        private Map<String, Object> mActionMap;

        public Builder() {
            mActionMap = new HashMap<>();
        }

        public Builder put(String key, Object value) {
            mActionMap.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            // Returns the builder's own map rather than a copy, so later put calls on the same
            // builder change a map already handed out.
            return mActionMap;
        }
    }
}
