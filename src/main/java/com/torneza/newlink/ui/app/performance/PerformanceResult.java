/*
 * A paged list response, through ListVo, of performance entries. Each entry carries deal details,
 * status texts, amounts, permissions and a distribution table. The page also holds help-declare,
 * tab and cardType fields. TabListBean adapts a tab entry to TabBarLayout.TabDataSet: the title
 * comes from text, the count is a decimal string and the value comes from code.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

import com.torneza.newlink.libcore.model.response.ListVo;

import java.util.List;

@Keep
public class PerformanceResult extends ListVo<PerformanceResult.PerformanceBean> {


    /**
     * Amounts, scales and dates are kept as strings and never parsed here.
     */
    @Keep
    public static class PerformanceBean {

        public DealInfoBean dealInfo;

        public String time;
        public String prompt;
        //当前状态
        public String dealStatusText;
        public String dealChannelInfoTitle;
        //渠道名称
        public String dealChannelInfoValue;

        public String performanceId;
        public String newhousePerformance;
        public String secondhandPerformance;
        public String remark;

        public boolean auditPermission;
        // 分成信息
        public List<PerformanceDistributionInfoBean> performanceDistributionInfo;

        public String mainAgentName;

        public boolean isSeparate;
        public String balancePerformance;

        /**
         * Unlike isOpen in PerformanceFinishedBean, these flags are not transient, so they take
         * part in serialization like every other field.
         */
        public boolean isDealOpen;
        public boolean isAgentOpen;

        // 驳回原因
        public String rejectReason;

        public boolean declarePermission;

        @Keep
        public static class DealInfoBean {
            public String cityName;
            public String resblockName;
            public String propertyType;
            public String customerId;
            public String customerName;
            public String dealRoom;
            public String dealPriceText;
            public boolean customerDetailAccessible;
            public String dealDateTitleText;
            public String dealDate;
            public List<String> declareVoucherList;
        }

        @Keep
        public static class PerformanceDistributionInfoBean {
            public String agentRole;
            public String orgName;
            public String agentName;
            public String agentLevel;
            public String performanceScale;
            public String performance;
            public String agentId;
        }

    }

    /**
     * PerformanceFinishedBean reuses HelpDeclareBean and TabListBean, so any change to these types
     * affects both responses.
     */
    public HelpDeclareBean helpDeclare;

    // 是否展示“帮我申报(登记)”
    public boolean helpDeclarePermission;

    // Tab筛选条
    public List<TabListBean> tabList;

    public int cardType;

    /**
     * Has the same three fields as TabListBean but does not implement TabBarLayout.TabDataSet.
     */
    @Keep
    public static class HelpDeclareBean {
        public String code;
        public String text;
        public int count;
    }

    @Keep
    public static class TabListBean implements TabBarLayout.TabDataSet {
        public String code;
        public String text;
        public int count;

        @Override
        public String getTitle() {
            return text;
        }

        @Override
        public String getCount() {
            // Never returns null. A count left at its default gives "0", whereas getTitle and
            // getValue return null when text or code is absent.
            return String.valueOf(count);
        }

        @Override
        public String getValue() {
            return code;
        }
    }

}
