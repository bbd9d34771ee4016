/*
 * Holds the response for one settlement month: the totals and a list of per-agent rows. @Keep
 * stops shrinking tools from removing or renaming these fields.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SettlementPerformanceResult {

	public String performance;
	public String month;
	public int dealCount;
	public String addition;//加分
	public String deduction;//扣分
	public List<SettlementAgentBean> list;

	@Keep
	public static class SettlementAgentBean {
		public String id;
		public String name;
		public String title;
		public String performance;
		public String type;
		public int count;
	}
}
