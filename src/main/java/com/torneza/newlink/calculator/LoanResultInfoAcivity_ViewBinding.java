/*
 * Binds each annotated view field of the result screen to its view in the layout, looking every id
 * up under the given root and casting it to the field's type. The one-argument constructor uses
 * the window's decor view as the root. unbind clears all ten fields and drops the activity, so one
 * binding can be released only once.
 */
package com.torneza.newlink.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.calculator.view.LinkRadioGroup;

public class LoanResultInfoAcivity_ViewBinding implements Unbinder {
  private LoanResultInfoAcivity target;

  @UiThread
  public LoanResultInfoAcivity_ViewBinding(LoanResultInfoAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanResultInfoAcivity_ViewBinding(LoanResultInfoAcivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name appears in that error.
    target.mSecondHouseLoanReferPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mSecondHouseLoanReferPieChart'", SecondHouseLoanReferPieChart.class);
    target.mTotalLoanPieChartText = Utils.findRequiredViewAsType(source, R.id.tv_total_loan, "field 'mTotalLoanPieChartText'", TextView.class);
    target.mTotalInterestPieChartText = Utils.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'mTotalInterestPieChartText'", TextView.class);
    target.mTotalLoanTextView = Utils.findRequiredViewAsType(source, R.id.tv_loan_total_value, "field 'mTotalLoanTextView'", TextView.class);
    target.mTotalRepaymentTextView = Utils.findRequiredViewAsType(source, R.id.tv_repayment_value, "field 'mTotalRepaymentTextView'", TextView.class);
    target.mInterestTextView = Utils.findRequiredViewAsType(source, R.id.tv_interest_value, "field 'mInterestTextView'", TextView.class);
    target.mMonthTextView = Utils.findRequiredViewAsType(source, R.id.tv_month_value, "field 'mMonthTextView'", TextView.class);
    target.mAverageRepaymentTextView = Utils.findRequiredViewAsType(source, R.id.tv_average_repayment_value, "field 'mAverageRepaymentTextView'", TextView.class);
    target.mAverageDownValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_average_down_value, "field 'mAverageDownValueTextView'", TextView.class);
    target.mLinkRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mLinkRadioGroup'", LinkRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanResultInfoAcivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondHouseLoanReferPieChart = null;
    target.mTotalLoanPieChartText = null;
    target.mTotalInterestPieChartText = null;
    target.mTotalLoanTextView = null;
    target.mTotalRepaymentTextView = null;
    target.mInterestTextView = null;
    target.mMonthTextView = null;
    target.mAverageRepaymentTextView = null;
    target.mAverageDownValueTextView = null;
    target.mLinkRadioGroup = null;
  }
}
