/*
 * A paged list of the same entries as PerformanceResult, with a month's totals: performance,
 * deduction, addition, deal count and cardType.
 */
package com.torneza.newlink.ui.app.performance;

import com.torneza.newlink.libcore.model.response.ListVo;

public class PerformanceSettlementResult extends ListVo<PerformanceResult.PerformanceBean> {

    // 业绩
    public String performance;

    public String deduction;

    // 追加数
    public String addition;

    // 成交数
    public int dealCount;

    public String month;

    public int cardType;

}
