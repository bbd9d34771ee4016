/*
 * Wires each widget field of the adapter's row holder to its view in an inflated row, and later
 * clears those fields. The constructor looks up every view by resource id inside the given source
 * view and assigns it to the holder. It therefore runs once per row, after inflation and before
 * the holder is used. unbind reverses this by setting every field back to null and dropping the
 * holder reference, and it can succeed only once per binding.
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

/**
 * Implements Unbinder, so a caller holding only the Unbinder can release the views. The fields
 * assigned here must match the annotated fields of ViewHolder one to one, by name and by type.
 */
public class PerformanceWaitExamineNormalAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being bound. The constructor sets it and unbind nulls it, and unbind uses null as its
	 * marker that the binding is already released.
	 */
	private PerformanceWaitExamineNormalAdapter.ViewHolder target;

	/**
	 * Runs on the UI thread. Each lookup searches source for the id and casts the view to the
	 * declared widget type. A missing view makes the call throw, and the quoted field name is what
	 * appears in that error. So a layout that lacks any of these ids fails at bind time rather
	 * than on first use.
	 */
	@UiThread
	public PerformanceWaitExamineNormalAdapter$ViewHolder_ViewBinding(PerformanceWaitExamineNormalAdapter.ViewHolder target, View source) {
		this.target = target;

		target.mTvDealInfo = Utils.findRequiredViewAsType(source, R.id.tv_deal_info, "field 'mTvDealInfo'", CommonTextView.class);
		target.mTvPerformanceSalary = Utils.findRequiredViewAsType(source, R.id.tv_performance_salary, "field 'mTvPerformanceSalary'", CommonTextView.class);
		target.mRtvReport = Utils.findRequiredViewAsType(source, R.id.rtv_report, "field 'mRtvReport'", RoundTextView.class);
		target.mLinearReportPerformance = Utils.findRequiredViewAsType(source, R.id.linear_report_performance, "field 'mLinearReportPerformance'", LinearLayout.class);
		target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", CommonTextView.class);
		target.mLinearPrompt = Utils.findRequiredViewAsType(source, R.id.linear_prompt, "field 'mLinearPrompt'", LinearLayout.class);
		target.mTvPerformanceSalaryTwice = Utils.findRequiredViewAsType(source, R.id.tv_performance_salary_twice, "field 'mTvPerformanceSalaryTwice'", CommonTextView.class);
		target.mLinearReportPerformanceTwice = Utils.findRequiredViewAsType(source, R.id.linear_report_performance_twice, "field 'mLinearReportPerformanceTwice'", LinearLayout.class);
		// Only the divider is fetched as a plain View, so it uses the lookup without a type
		// argument.
		target.mDividerTwice = Utils.findRequiredView(source, R.id.divider_twice, "field 'mDividerTwice'");
		target.mTvAgentOpen = Utils.findRequiredViewAsType(source, R.id.tv_agent_open, "field 'mTvAgentOpen'", CommonTextView.class);
		target.mTvDealOpen = Utils.findRequiredViewAsType(source, R.id.tv_deal_open, "field 'mTvDealOpen'", CommonTextView.class);
		target.mTvDealCustomer = Utils.findRequiredViewAsType(source, R.id.tv_deal_customer, "field 'mTvDealCustomer'", CommonTextView.class);
		target.mTvDealProject = Utils.findRequiredViewAsType(source, R.id.tv_deal_project, "field 'mTvDealProject'", CommonTextView.class);
		target.mTvDealHouseMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_house_money, "field 'mTvDealHouseMoney'", CommonTextView.class);
		target.mTvDealRoom = Utils.findRequiredViewAsType(source, R.id.tv_deal_room, "field 'mTvDealRoom'", CommonTextView.class);
		target.mTvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'mTvDealDate'", CommonTextView.class);
		target.mTvReportEvidence = Utils.findRequiredViewAsType(source, R.id.tv_report_evidence, "field 'mTvReportEvidence'", CommonTextView.class);
		target.mLinearReportEvidence = Utils.findRequiredViewAsType(source, R.id.linear_report_evidence, "field 'mLinearReportEvidence'", LinearLayout.class);
		target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", CommonTextView.class);
		target.mTvRecentDate = Utils.findRequiredViewAsType(source, R.id.tv_recent_date, "field 'mTvRecentDate'", CommonTextView.class);
		target.mLinearMoreAgent = Utils.findRequiredViewAsType(source, R.id.linear_more_agent, "field 'mLinearMoreAgent'", LinearLayout.class);
		target.mLinearAgent = Utils.findRequiredViewAsType(source, R.id.linear_agent, "field 'mLinearAgent'", LinearLayout.class);
		target.mTvRemarksTitle = Utils.findRequiredViewAsType(source, R.id.tv_remarks_title, "field 'mTvRemarksTitle'", CommonTextView.class);
		// The ids of the two report titles are spelled tv_report_titlee and
		// tv_report_titlee_twice. They must stay in step with the layout and with the annotations
		// in ViewHolder.
		target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_titlee, "field 'mTvReportTitle'", CommonTextView.class);
		target.mTvReportTitleTwice = Utils.findRequiredViewAsType(source, R.id.tv_report_titlee_twice, "field 'mTvReportTitleTwice'", CommonTextView.class);
		target.mBtnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'mBtnReject'", RoundTextView.class);
		target.mBtnPass = Utils.findRequiredViewAsType(source, R.id.btn_pass, "field 'mBtnPass'", RoundTextView.class);
		target.mLinearAudit = Utils.findRequiredViewAsType(source, R.id.linear_audit, "field 'mLinearAudit'", LinearLayout.class);
		target.mLinearFirstAgent = Utils.findRequiredViewAsType(source, R.id.linear_first_agent, "field 'mLinearFirstAgent'", LinearLayout.class);
		target.mLlImageEvidence = Utils.findRequiredViewAsType(source, R.id.ll_image_evidence, "field 'mLlImageEvidence'", LinearLayout.class);
		target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", CommonTextView.class);
	}

	/**
	 * A subclass that overrides this must call the super version, as the CallSuper annotation
	 * requires.
	 */
	@Override
	@CallSuper
	public void unbind() {
		PerformanceWaitExamineNormalAdapter.ViewHolder target = this.target;
		// A second call finds target already null and throws, so each binding can be released only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are cleared, so the binding counts as
		// released from this point on.
		this.target = null;

		// Nulling each field lets the row views be collected even while the holder object itself
		// is still referenced.
		target.mTvDealInfo = null;
		target.mTvPerformanceSalary = null;
		target.mRtvReport = null;
		target.mLinearReportPerformance = null;
		target.mTvPrompt = null;
		target.mLinearPrompt = null;
		target.mTvPerformanceSalaryTwice = null;
		target.mLinearReportPerformanceTwice = null;
		target.mDividerTwice = null;
		target.mTvAgentOpen = null;
		target.mTvDealOpen = null;
		target.mTvDealCustomer = null;
		target.mTvDealProject = null;
		target.mTvDealHouseMoney = null;
		target.mTvDealRoom = null;
		target.mTvDealDate = null;
		target.mTvReportEvidence = null;
		target.mLinearReportEvidence = null;
		target.mEtRemarks = null;
		target.mTvRecentDate = null;
		target.mLinearMoreAgent = null;
		target.mLinearAgent = null;
		target.mTvRemarksTitle = null;
		target.mTvReportTitle = null;
		target.mTvReportTitleTwice = null;
		target.mBtnReject = null;
		target.mBtnPass = null;
		target.mLinearAudit = null;
		target.mLinearFirstAgent = null;
		target.mLlImageEvidence = null;
		target.mTvRejectReason = null;
	}
}
