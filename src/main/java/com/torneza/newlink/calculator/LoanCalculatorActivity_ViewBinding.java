/*
 * Binds LoanCalculatorActivity's view fields and click handlers to its layout through ButterKnife.
 * The constructor looks up each view by id in the source view and assigns it to the activity's
 * field. For clickable rows it also attaches a debouncing listener that calls the matching
 * activity method. unbind reverses all of this, nulling the fields and detaching the listeners,
 * and may run only once. Binding must happen after the activity's content view is set, since every
 * lookup is required.
 */
package com.torneza.newlink.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.calculator.view.LinkRadioGroup;

public class LoanCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoanCalculatorActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; loanYearsView,
   * fundRateView, businessRateView and submitView have no matching field on the activity.
   */
  private View calculateTypeView;
  private View loanScaleView;
  private View loanRateView;
  private View loanYearsView;
  private View fundRateView;
  private View businessRateView;
  private View submitView;

  @UiThread
  public LoanCalculatorActivity_ViewBinding(LoanCalculatorActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Used when the caller supplies its own root view; target is final so that the click listeners
   * below can call it.
   */
  @UiThread
  public LoanCalculatorActivity_ViewBinding(final LoanCalculatorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view is not of the given class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.lyt_root, "field 'mRootView'", LinearLayout.class);
    target.mAdvertView = Utils.findRequiredViewAsType(source, R.id.lyt_advert, "field 'mAdvertView'", LinearLayout.class);
    // The description covers both the field and the click method, since this one view serves both.
    View view = Utils.findRequiredView(source, R.id.lyt_calculate_type, "field 'mCalculateTypeLayout' and method 'calculateTypeOnClick'");
    target.mCalculateTypeLayout = Utils.castView(view, R.id.lyt_calculate_type, "field 'mCalculateTypeLayout'", RelativeLayout.class);
    calculateTypeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs calculateTypeOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculateTypeOnClick();
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.mHouseTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.house_price_total_layout, "field 'mHouseTotalPriceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.calc_loan_scale_layout, "field 'mLoanScaleLayout' and method 'loanScaleOnClick'");
    target.mLoanScaleLayout = Utils.castView(view, R.id.calc_loan_scale_layout, "field 'mLoanScaleLayout'", RelativeLayout.class);
    loanScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loanScaleOnClick();
      }
    });
    target.mTotalLoanLayout = Utils.findRequiredViewAsType(source, R.id.loan_total_layout, "field 'mTotalLoanLayout'", RelativeLayout.class);
    target.mCombinationLayout = Utils.findRequiredViewAsType(source, R.id.combination_loan, "field 'mCombinationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.calc_loan_rate_layout, "field 'mLoanRateLayout' and method 'loanRateOnClick'");
    target.mLoanRateLayout = Utils.castView(view, R.id.calc_loan_rate_layout, "field 'mLoanRateLayout'", RelativeLayout.class);
    loanRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loanRateOnClick();
      }
    });
    // Every text and input field here is required: a layout missing any of these ids fails the
    // whole binding at construction, not at first use.
    target.mCalculateTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_calculate_type, "field 'mCalculateTypeTextView'", TextView.class);
    target.mHousePriceTotalEditText = Utils.findRequiredViewAsType(source, R.id.house_price_total, "field 'mHousePriceTotalEditText'", EditText.class);
    target.mLoanScaleTextView = Utils.findRequiredViewAsType(source, R.id.calc_payment_scale_textview, "field 'mLoanScaleTextView'", TextView.class);
    target.mLoanTotalEditText = Utils.findRequiredViewAsType(source, R.id.loan_total, "field 'mLoanTotalEditText'", EditText.class);
    target.mHousingFundTotalEditText = Utils.findRequiredViewAsType(source, R.id.housing_fund_total, "field 'mHousingFundTotalEditText'", EditText.class);
    target.mFundLoanRateTextView = Utils.findRequiredViewAsType(source, R.id.calc_fund_loan_rate_textview, "field 'mFundLoanRateTextView'", TextView.class);
    target.mBusinessLoanTotalEditText = Utils.findRequiredViewAsType(source, R.id.business_loan_total, "field 'mBusinessLoanTotalEditText'", EditText.class);
    target.mBusinessLoanRateTextView = Utils.findRequiredViewAsType(source, R.id.tv_calc_business_loan_rate, "field 'mBusinessLoanRateTextView'", TextView.class);
    target.mLoanPeriodTextView = Utils.findRequiredViewAsType(source, R.id.loan_period, "field 'mLoanPeriodTextView'", TextView.class);
    target.mStandardLoanRateTextView = Utils.findRequiredViewAsType(source, R.id.calc_standard_loan_rate_textview, "field 'mStandardLoanRateTextView'", TextView.class);
    target.mScaleDivider = Utils.findRequiredViewAsType(source, R.id.iv_scale_divider, "field 'mScaleDivider'", ImageView.class);
    target.mHousePriceDivider = Utils.findRequiredViewAsType(source, R.id.iv_house_price_divider, "field 'mHousePriceDivider'", ImageView.class);
    target.mLinkRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mLinkRadioGroup'", LinkRadioGroup.class);
    // These four views bind only a click method; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.lyt_clac_loan_years, "method 'loanYearsOnClick'");
    loanYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loanYearsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calc_fund_rate_layout, "method 'fundRateOnClick'");
    fundRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fundRateOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calc_business_rate_layout, "method 'businessRateOnClick'");
    businessRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessRateOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calc, "method 'submitOnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanCalculatorActivity target = this.target;
    // A second call throws rather than doing nothing, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference releases the activity from this binding object.
    this.target = null;

    // Nulls every bound field so that the activity no longer references views of a layout that is
    // being torn down.
    target.mRootView = null;
    target.mAdvertView = null;
    target.mCalculateTypeLayout = null;
    target.mHouseTotalPriceLayout = null;
    target.mLoanScaleLayout = null;
    target.mTotalLoanLayout = null;
    target.mCombinationLayout = null;
    target.mLoanRateLayout = null;
    target.mCalculateTypeTextView = null;
    target.mHousePriceTotalEditText = null;
    target.mLoanScaleTextView = null;
    target.mLoanTotalEditText = null;
    target.mHousingFundTotalEditText = null;
    target.mFundLoanRateTextView = null;
    target.mBusinessLoanTotalEditText = null;
    target.mBusinessLoanRateTextView = null;
    target.mLoanPeriodTextView = null;
    target.mStandardLoanRateTextView = null;
    target.mScaleDivider = null;
    target.mHousePriceDivider = null;
    target.mLinkRadioGroup = null;

    // Listeners are removed before the view references are dropped, since each listener's inner
    // class holds the activity as target.
    calculateTypeView.setOnClickListener(null);
    calculateTypeView = null;
    loanScaleView.setOnClickListener(null);
    loanScaleView = null;
    loanRateView.setOnClickListener(null);
    loanRateView = null;
    loanYearsView.setOnClickListener(null);
    loanYearsView = null;
    fundRateView.setOnClickListener(null);
    fundRateView = null;
    businessRateView.setOnClickListener(null);
    businessRateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
