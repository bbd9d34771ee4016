/*
 * Connects each view field of the performance list row holder to its view in an inflated row, and
 * later detaches them again. The constructor looks up every view by id in the given source view,
 * casts it to the field's type and stores it on the holder; unbind clears the same fields. The
 * binding keeps the holder in its own field, so unbind can run only once per binding: the first
 * call releases the holder and a second call throws.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class PerformanceReportAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is non-null from construction until unbind and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private PerformanceReportAreaAdapter.ViewHolder target;

  /**
   * Must run on the main thread, as the annotation marks. Each lookup searches source for the id
   * and fails with an exception naming the quoted field when the view is missing or not of the
   * requested class, so the layout passed in must contain all twenty-one ids.
   */
  @UiThread
  public PerformanceReportAreaAdapter$ViewHolder_ViewBinding(PerformanceReportAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPerformanceSalary = Utils.findRequiredViewAsType(source, R.id.tv_performance_salary, "field 'mTvPerformanceSalary'", CommonTextView.class);
    target.mRtvReport = Utils.findRequiredViewAsType(source, R.id.rtv_report, "field 'mRtvReport'", RoundTextView.class);
    target.mLinearReportPerformance = Utils.findRequiredViewAsType(source, R.id.linear_report_performance, "field 'mLinearReportPerformance'", LinearLayout.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", CommonTextView.class);
    target.mLinearPrompt = Utils.findRequiredViewAsType(source, R.id.linear_prompt, "field 'mLinearPrompt'", LinearLayout.class);
    target.mTvDealAgents = Utils.findRequiredViewAsType(source, R.id.tv_deal_agents, "field 'mTvDealAgents'", CommonTextView.class);
    target.mTvDealAgentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_deal_agents_title, "field 'mTvDealAgentsTitle'", CommonTextView.class);
    target.mLlDealAgents = Utils.findRequiredViewAsType(source, R.id.ll_deal_agents, "field 'mLlDealAgents'", LinearLayout.class);
    target.mTvDealCustomer = Utils.findRequiredViewAsType(source, R.id.tv_deal_customer, "field 'mTvDealCustomer'", CommonTextView.class);
    target.mTvDealProject = Utils.findRequiredViewAsType(source, R.id.tv_deal_project, "field 'mTvDealProject'", CommonTextView.class);
    target.mTvDealHouseMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_house_money, "field 'mTvDealHouseMoney'", CommonTextView.class);
    target.mTvDealRoom = Utils.findRequiredViewAsType(source, R.id.tv_deal_room, "field 'mTvDealRoom'", CommonTextView.class);
    target.mTvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'mTvDealDate'", CommonTextView.class);
    target.mTvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'mTvCardTime'", CommonTextView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_titlee, "field 'mTvReportTitle'", CommonTextView.class);
    target.mTvReportTitleeTwice = Utils.findRequiredViewAsType(source, R.id.tv_report_titlee_twice, "field 'mTvReportTitleeTwice'", CommonTextView.class);
    target.mTvPerformanceSalaryTwice = Utils.findRequiredViewAsType(source, R.id.tv_performance_salary_twice, "field 'mTvPerformanceSalaryTwice'", CommonTextView.class);
    target.mLinearTitleTwice = Utils.findRequiredViewAsType(source, R.id.linear_title_twice, "field 'mLinearTitleTwice'", LinearLayout.class);
    target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", CommonTextView.class);
    // Stored as a plain View, so no type check is made beyond the view existing.
    target.mDividerPrompt = Utils.findRequiredView(source, R.id.divider_prompt, "field 'mDividerPrompt'");
    target.mTvDealChannelAgents = Utils.findRequiredViewAsType(source, R.id.tv_deal_channel_agents, "field 'mTvDealChannelAgents'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local and clears the field before nulling the views, so a second
    // unbind sees null and throws instead of running twice.
    PerformanceReportAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference means the holder no longer keeps the row's views reachable.
    target.mTvPerformanceSalary = null;
    target.mRtvReport = null;
    target.mLinearReportPerformance = null;
    target.mTvPrompt = null;
    target.mLinearPrompt = null;
    target.mTvDealAgents = null;
    target.mTvDealAgentsTitle = null;
    target.mLlDealAgents = null;
    target.mTvDealCustomer = null;
    target.mTvDealProject = null;
    target.mTvDealHouseMoney = null;
    target.mTvDealRoom = null;
    target.mTvDealDate = null;
    target.mTvCardTime = null;
    target.mTvReportTitle = null;
    target.mTvReportTitleeTwice = null;
    target.mTvPerformanceSalaryTwice = null;
    target.mLinearTitleTwice = null;
    target.mTvRejectReason = null;
    target.mDividerPrompt = null;
    target.mTvDealChannelAgents = null;
  }
}
