/*
 * Holds the finished-performance data: year rows, each with its month rows, plus help-declare, tab
 * and actionType fields. On a year row, isOpen and actionType are marked transient, so serializers
 * that honour that modifier skip them. PerformanceFinishedAdapter reads both and writes isOpen.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 已完成业绩
 */
@Keep
public class PerformanceFinishedBean {

    @Keep
    public static class YearPerformanceBean {
        public String year;
        public String performance;
        public List<MonthPerformanceBean> list;

        // 列表项的展开状态，仅本地使用
        public transient boolean isOpen;
        // 点击事件内需要年份和cardType，放到这里给子View用
        public transient int actionType;
    }

    @Keep
    public static class MonthPerformanceBean {
        public String month;
        /**
         * count is a plain int, while both performance amounts are kept as unparsed strings.
         */
        public int count;
        public String performance;
    }

    public List<YearPerformanceBean> list;

    public PerformanceResult.HelpDeclareBean helpDeclare;

    // 是否展示“帮我申报(登记)”
    public boolean helpDeclarePermission;

    // Tab筛选条
    public List<PerformanceResult.TabListBean> tabList;

    public int actionType;

}
