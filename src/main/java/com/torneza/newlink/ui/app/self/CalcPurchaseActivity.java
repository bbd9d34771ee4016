/*
 * Mortgage calculator screen for buying a home. It takes a house price, a down-payment share, a
 * loan term, a rate option, a loan type and a repayment pattern, then shows the total payment,
 * months, interest and monthly repayment. Rate options come from a list cached in shared
 * preferences and refreshed from the network in onCreate, and updateRateData turns the chosen
 * option and term into mLoanRateBean and a rate label. Four text watchers keep the amount fields
 * linked: the house total sets the loan total, the loan total is copied into the fund field, and
 * the fund and business fields fill each other with the remainder. The calculate button runs
 * checkInputParams, getInputParams and CalcUtil.getCalcResultBean in that order, and showResult
 * displays the outcome.
 */
package com.torneza.newlink.ui.app.self;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.response.BaseDialogBean;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.CalcResultBean;
import com.torneza.newlink.model.response.LoanRateBean;
import com.torneza.newlink.model.response.LoanRateInfo;
import com.torneza.newlink.model.response.LoanRateInfoList;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.CalcUtil;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.view.MyButton;
import com.torneza.newlink.view.MyEditText;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.SimpleDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 房贷计算器--购房贷款页面
 */
public class CalcPurchaseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Dialog type codes passed from onClick through initDialog to setDialogClickListener; the rate
     * code also tells initDialog that the list holds LoanRateInfo objects rather than strings.
     */
    private static final int DIALOG_TYPE_PAYMENT_SCALE = 1001;
    private static final int DIALOG_TYPE_LOAN_PERIOD = 1002;
    private static final int DIALOG_TYPE_LOAN_RATE = 1003;
    private RadioGroup btn_loanType;
    private RadioGroup btn_repaymentType;
    private RelativeLayout btn_downPayRate;
    private MyTextView tv_downPayRate;
    private RelativeLayout btn_loanYear;
    private MyTextView tv_loanYear;
    private RelativeLayout btn_loanRate;
    private MyTextView tv_loanRate;
    private LinearLayout btn_back;
    private MyButton btn_calcutor;
    private ImageView iv_loanRateArrow;
    private LinearLayout ll_combinationLoan;

    /**
     * Zero-based picker positions. The down-payment label and the year count are index + 1, so the
     * defaults show 3 and 20; the down-payment index also sets the loan share as (10 - (index +
     * 1)) / 10, which is 7/10 by default.
     */
    private int mDownPayIndex = 2;
    private int mLoanYearIndex = 19;
    private int mRateIndex = 0;

    /**
     * Read by the calculate button and changed by onCheckedChanged.
     */
    private RepayPattern mCurrentRepayPattern = RepayPattern.calc_interest;
    private PurchaseType mCurrentPurchaseType = PurchaseType.business_loan;
    private MyEditText et_houseTotal;
    private MyEditText et_loanTotal;
    private MyEditText et_fundLoan;
    private MyEditText et_businessLoan;

    private MyTextView tv_totalPay;
    private MyTextView tv_loanMonths;
    private MyTextView tv_loanInterest;
    private MyTextView tv_averPay;
    private MyTextView tv_averPayTitle;
    /**
     * Loan amounts as typed, filled by getInputParams and multiplied by 10000.0 before
     * calculation, so an entry of 70 becomes 700000.
     */
    private double mHousingFundTotalV;
    private double mBusinessLoanTotalV;
    /**
     * Rates for the current option and term, rebuilt by every updateRateData call and passed to
     * CalcUtil.getCalcResultBean.
     */
    private LoanRateBean mLoanRateBean;
    /**
     * Last valid house total from the house watcher; it stays 0 until one is typed, and the
     * loan-total watcher skips its cap check while it is 0.
     */
    private int mDefaultTotalPrice = 0;
    /**
     * Built in initTextWatcher; the fund and business watchers detach and reattach each other so
     * their updates do not feed back.
     */
    private TextWatcher mHouseTotalWatcher;
    private TextWatcher mLoanTotalWatcher;
    private TextWatcher mFundLoanWatcher;
    private TextWatcher mBusinessLoanWatcher;
    /**
     * Rate options, read first from preferences and replaced by a non-empty network list; index 0
     * is the option used for housing-fund loans.
     */
    private List<LoanRateInfo> mLoanRateList;
    /**
     * Kept so onDestroy can cancel it.
     */
    private LinkCall<BaseResultDataInfo<LoanRateInfoList>> mLoanRateCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calc_purchase);

        this.initView();

        // Cached options are read first so the screen has rates before the request answers.
        mLoanRateList = mSharedPreferencesFactory.getLoanRateData();

        mLoanRateCall = ServiceGenerator.createCydetecService(NetApiService.class).getLoanRate();

        mLoanRateCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<LoanRateInfoList>>() {
            @Override
            public void onResponse(BaseResultDataInfo<LoanRateInfoList> entity, Response<?> response, Throwable
                    throwable) {
                // Only a non-empty list replaces the current one and is written back to
                // preferences, so an empty reply keeps the cached rates.
                if (entity != null && entity.data.list != null && entity.data.list.size() > 0) {
                    mLoanRateList = entity.data.list;
                    mSharedPreferencesFactory.setLoanRateData(mLoanRateList);
                }

            }
        });

        // Computes the initial rate from mLoanRateList as it stands at this point, using the
        // default option and a 20-year term.
        updateRateData(mRateIndex, mLoanYearIndex + 1);
    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        btn_loanType = (RadioGroup) findViewById(R.id.rg_loan_type);
        btn_loanType.setOnCheckedChangeListener(this);

        btn_repaymentType = (RadioGroup) findViewById(R.id.rg_repayment_type);
        btn_repaymentType.setOnCheckedChangeListener(this);

        btn_downPayRate = (RelativeLayout) findViewById(R.id.btn_down_payment_rate);
        btn_downPayRate.setOnClickListener(this);
        tv_downPayRate = (MyTextView) findViewById(R.id.tv_down_payment_rate_type);
        // Shows the one-based down-payment number, 3 for the default index 2.
        tv_downPayRate.setText(String.valueOf(mDownPayIndex + 1));

        btn_loanYear = (RelativeLayout) findViewById(R.id.btn_loan_year);
        btn_loanYear.setOnClickListener(this);
        tv_loanYear = (MyTextView) findViewById(R.id.tv_loan_year_type);
        tv_loanYear.setText(String.valueOf(mLoanYearIndex + 1));

        btn_loanRate = (RelativeLayout) findViewById(R.id.btn_loan_rate);
        btn_loanRate.setOnClickListener(this);
        tv_loanRate = (MyTextView) findViewById(R.id.tv_loan_rate_type);
        iv_loanRateArrow = (ImageView) findViewById(R.id.iv_loan_rate_arrow);
        ll_combinationLoan = (LinearLayout) findViewById(R.id.ll_combination_loan);
        btn_calcutor = (MyButton) findViewById(R.id.btn_calc);
        btn_calcutor.setOnClickListener(this);

        et_houseTotal = (MyEditText) findViewById(R.id.et_house_total_price);
        et_loanTotal = (MyEditText) findViewById(R.id.et_loan_total_price);
        et_fundLoan = (MyEditText) findViewById(R.id.et_housing_fund_loan);
        et_businessLoan = (MyEditText) findViewById(R.id.et_business_loan);

        tv_totalPay = (MyTextView) findViewById(R.id.calc_result_total_payment);
        tv_loanMonths = (MyTextView) findViewById(R.id.calc_result_loan_months);
        tv_loanInterest = (MyTextView) findViewById(R.id.calc_result_loan_interest);
        tv_averPay = (MyTextView) findViewById(R.id.calc_result_average_monthly_repayment);
        tv_averPayTitle = (MyTextView) findViewById(R.id.calc_result_pattern_title);
        // The result fields start at zero before any calculation.
        initCalcResult();

        // Tapping a row focuses its field and opens the keyboard via setEditTextFocus.
        findViewById(R.id.rl_loan_total_price).setOnClickListener(this);
        findViewById(R.id.rl_house_total_price).setOnClickListener(this);
        findViewById(R.id.rl_housing_fund_loan).setOnClickListener(this);
        findViewById(R.id.rl_business_loan).setOnClickListener(this);

        // Must run before the two registrations below, since it creates the watcher objects; it
        // also registers the fund and business watchers itself.
        initTextWatcher();

        // Registered after all four fields are found, because these watchers write into the
        // loan-total and fund fields.
        et_houseTotal.addTextChangedListener(mHouseTotalWatcher);
        et_loanTotal.addTextChangedListener(mLoanTotalWatcher);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_house_total_price:
                setEditTextFocus(et_houseTotal);
                break;
            case R.id.btn_down_payment_rate:
                // dialogTitle is declared here and reassigned in later cases, which share the
                // scope of the switch.
                int dialogTitle = R.string.calc_down_payment_scale;
                List<String> downPayList = Arrays.asList(UIUtils.getStringArray(R.array.down_payment_rate));
                initDialog(dialogTitle, mDownPayIndex, downPayList, DIALOG_TYPE_PAYMENT_SCALE);
                break;
            case R.id.rl_loan_total_price:
                setEditTextFocus(et_loanTotal);
                break;
            case R.id.rl_housing_fund_loan:
                setEditTextFocus(et_fundLoan);
                break;
            case R.id.rl_business_loan:
                setEditTextFocus(et_businessLoan);
                break;
            case R.id.btn_loan_year:
                dialogTitle = R.string.calc_loan_period;
                List<String> yearList = Arrays.asList(UIUtils.getStringArray(R.array.loan_years));
                initDialog(dialogTitle, mLoanYearIndex, yearList, DIALOG_TYPE_LOAN_PERIOD);
                break;
            case R.id.btn_loan_rate:
                dialogTitle = R.string.calc_loan_rate;
                initDialog(dialogTitle, mRateIndex, mLoanRateList, DIALOG_TYPE_LOAN_RATE);
                break;
            case R.id.btn_calc:
                this.hideInputWindow();
                AnalyticsAgent.onEvent("btn_Loancalculator_click");
                // Validation must pass before parsing, because getInputParams relies on the fields
                // it reads holding positive numbers.
                if (checkInputParams()) {
                    getInputParams();

                    // Years come from the label text, which holds mLoanYearIndex + 1, and amounts
                    // are scaled by 10000.0; a 70 business loan over 20 years is passed as
                    // 700000.0 and 20.
                    CalcResultBean bean = CalcUtil.getCalcResultBean(mCurrentPurchaseType, mCurrentRepayPattern,
                            mHousingFundTotalV * 10000.0, mBusinessLoanTotalV * 10000.0,
                            Integer.valueOf(tv_loanYear.getText().toString()), mLoanRateBean);

                    showResult(bean);
                }
                break;
            default:
                break;
        }
    }

    private void setEditTextFocus(EditText editText) {
        // Focus comes first so the toggled soft keyboard targets this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // toggleSoftInput with no show flags and HIDE_NOT_ALWAYS flips the keyboard state, so
        // tapping again while the keyboard is open can close it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @SuppressWarnings("unchecked")
    private void initDialog(int dialogTitle, int index, List<?> list, int dialogType) {
        // Each element becomes a BaseDialogBean whose name is the displayed text: the desc of a
        // LoanRateInfo for the rate dialog, and the string itself otherwise.
        ArrayList<BaseDialogBean> listData = new ArrayList<BaseDialogBean>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BaseDialogBean bean = new BaseDialogBean();
            if (dialogType == DIALOG_TYPE_LOAN_RATE) {
                LoanRateInfo loanRateInfo = (LoanRateInfo) list.get(i);
                bean.name = loanRateInfo.desc;
            } else {
                bean.name = (String) list.get(i);
            }
            listData.add(bean);
        }

        // index preselects the current choice; the click listener is attached just after show.
        SimpleDialog dialog = new SimpleDialog(this, dialogTitle, listData, index);
        dialog.show();
        setDialogClickListener(dialog, dialogType);
    }

    private void setDialogClickListener(SimpleDialog dialog, int dialogType) {
        switch (dialogType) {
            case DIALOG_TYPE_PAYMENT_SCALE:
                dialog.setDialogItemClickListener(new OnItemClickListener<BaseDialogBean>() {
                    @Override
                    public void onItemClick(int position, BaseDialogBean item, View v) {
                        // Only the index and its label change here; the loan total is recomputed
                        // from the new index the next time the house total changes, while
                        // checkInputParams uses the new cap at once.
                        mDownPayIndex = position;
                        tv_downPayRate.setText(String.valueOf(mDownPayIndex + 1));
                    }
                });
                break;

            case DIALOG_TYPE_LOAN_PERIOD:
                dialog.setDialogItemClickListener(new OnItemClickListener<BaseDialogBean>() {
                    @Override
                    public void onItemClick(int position, BaseDialogBean item, View v) {
                        mLoanYearIndex = position;
                        tv_loanYear.setText(String.valueOf(mLoanYearIndex + 1));
                        // A new term can change the rates, so they are recomputed with the same
                        // option.
                        updateRateData(mRateIndex, mLoanYearIndex + 1);
                    }
                });
                break;

            case DIALOG_TYPE_LOAN_RATE:
                dialog.setDialogItemClickListener(new OnItemClickListener<BaseDialogBean>() {
                    @Override
                    public void onItemClick(int position, BaseDialogBean item, View v) {
                        mRateIndex = position;

                        // This label is overwritten straight away by updateRateData, which appends
                        // the percentage.
                        tv_loanRate.setText(item.name);
                        updateRateData(mRateIndex, mLoanYearIndex + 1);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so it switches on the checked button of the group
        // that fired; the button ids are all distinct.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.btn_housing_fund_loan:
                mCurrentPurchaseType = PurchaseType.housing_fund;
                // Housing-fund loans always use the first rate option: the picker is disabled, its
                // arrow is hidden and rate index 0 is used without changing mRateIndex, so
                // switching back to a business loan restores the earlier choice.
                iv_loanRateArrow.setVisibility(View.INVISIBLE);
                ll_combinationLoan.setVisibility(View.GONE);
                btn_loanRate.setEnabled(false);
                tv_loanRate.setText(mLoanRateList.get(0).desc);
                updateRateData(0, mLoanYearIndex + 1);
                // Changing the loan type clears the shown results, since they were worked out for
                // the old type.
                initCalcResult();
                break;
            case R.id.btn_business_loan:
                mCurrentPurchaseType = PurchaseType.business_loan;
                iv_loanRateArrow.setVisibility(View.VISIBLE);
                ll_combinationLoan.setVisibility(View.GONE);
                btn_loanRate.setEnabled(true);
                updateRateData(mRateIndex, mLoanYearIndex + 1);
                initCalcResult();
                break;
            case R.id.btn_combination_loan:
                mCurrentPurchaseType = PurchaseType.combination_loan;
                iv_loanRateArrow.setVisibility(View.VISIBLE);
                ll_combinationLoan.setVisibility(View.VISIBLE);
                btn_loanRate.setEnabled(true);
                updateRateData(mRateIndex, mLoanYearIndex + 1);
                initCalcResult();
                break;
            // Changing the repayment pattern only sets the field; the shown results stay until the
            // next calculation.
            case R.id.btn_plus_interest://还款模式-等额本息
                mCurrentRepayPattern = RepayPattern.calc_interest;
                break;
            case R.id.btn_aver_capital://还款模式-等额本金

                mCurrentRepayPattern = RepayPattern.calc_capital;
                break;
            default:
                break;
        }
    }

    private void updateRateData(int rateIndex, int year) {

        // Looks up the option at rateIndex; the term in years selects the rates within it, for
        // example option 0 and year 20.
        mLoanRateBean = CalcUtil.getCurrentRate(mLoanRateList.get(rateIndex), year);
        if (PurchaseType.housing_fund == mCurrentPurchaseType) {
            // For housing-fund loans the label is the first option's desc plus the fund rate as a
            // percent with two decimals in brackets.
            tv_loanRate.setText(mLoanRateList.get(0).desc + "(" + DecimalUtil.decimalToPercent(mLoanRateBean.housingFundYearRate, 2) + ")");
        } else {
            // For other types, options after the first drop the first three characters of desc,
            // and the first option shows desc whole; the business rate follows in brackets.
            tv_loanRate.setText((rateIndex > 0 ? mLoanRateList.get(rateIndex).desc.substring(3,
                    mLoanRateList.get(rateIndex).desc.length()) : mLoanRateList.get(rateIndex).desc) + "(" +
                    DecimalUtil.decimalToPercent(mLoanRateBean.businessYearRate, 2) + ")");
        }
    }

    private void getInputParams() {
        // Only the fields for the current type are parsed: housing-fund and business loans both
        // take the single loan-total field, while a combination loan reads its two split fields.
        if (mCurrentPurchaseType == PurchaseType.housing_fund) {
            mHousingFundTotalV = Double.valueOf(et_loanTotal.getEditableText().toString());
        } else if (mCurrentPurchaseType == PurchaseType.business_loan) {
            mBusinessLoanTotalV = Double.valueOf(et_loanTotal.getEditableText().toString());
        } else if (mCurrentPurchaseType == PurchaseType.combination_loan) {
            mHousingFundTotalV = Double.valueOf(et_fundLoan.getEditableText().toString());
            mBusinessLoanTotalV = Double.valueOf(et_businessLoan.getEditableText().toString());
        }
    }

    /**
     * 校验输入的参数信息
     */
    private boolean checkInputParams() {

        // Stops at the first failing field with a toast, checking the house total, then the loan
        // total, then for combination loans both split amounts.
        if (!isNumValid(et_houseTotal.getEditableText().toString())) {
            ToastUtil.toast(R.string.calc_total_house_alert_empty);
            return false;
        }
        if (!isNumValid(et_loanTotal.getEditableText().toString())) {
            ToastUtil.toast(R.string.calc_total_loan_alert_empty);
            return false;
        }

        // The cap is the house total times the loan share in integer arithmetic; a total of 105
        // with index 2 gives 105 * 7 / 10 = 73, so 74 fails.
        if (Integer.valueOf(et_loanTotal.getEditableText().toString()) > (mDefaultTotalPrice * (10 - (mDownPayIndex +
                1)) / 10)) {
            ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
            return false;
        }
        if (mCurrentPurchaseType == PurchaseType.combination_loan) {
            if (!isNumValid(et_fundLoan.getEditableText().toString())) {
                ToastUtil.toast(R.string.calc_housing_fund_alert_empty);
                return false;
            }
            if (!isNumValid(et_businessLoan.getEditableText().toString())) {
                ToastUtil.toast(R.string.calc_bussiness_loan_alert_empty);
                return false;
            }
            // Each split amount is checked against the same cap on its own; the fund and business
            // watchers keep their sum equal to the loan total.
            if (Integer.valueOf(et_fundLoan.getEditableText().toString()) > (mDefaultTotalPrice * (10 - (mDownPayIndex +
                    1)) / 10) || Integer.valueOf(et_businessLoan.getEditableText().toString()) > (mDefaultTotalPrice *
                    (10 - (mDownPayIndex + 1)) / 10)) {
                ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                return false;
            }
        }
        return true;
    }

    private void initTextWatcher() {
        mHouseTotalWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A valid total is stored and the loan total is set to its loan share, so 100 with
                // the default index gives 70; any other text sets the loan total to "0", which
                // isNumValid rejects.
                if (isNumValid(s.toString())) {
                    mDefaultTotalPrice = Integer.valueOf(s.toString());
                    // Setting this text fires mLoanTotalWatcher, which carries the value on into
                    // the fund field.
                    et_loanTotal.setText(String.valueOf(mDefaultTotalPrice * (10 - (mDownPayIndex + 1)) / 10));
                } else {
                    et_loanTotal.setText("0");
                }

            }
        };

        mLoanTotalWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isNumValid(s.toString())) {
                    // Valid text above the cap stays in place and only a toast is shown; otherwise
                    // it is copied to the fund field, which fires mFundLoanWatcher and fills in
                    // the business field.
                    if (mDefaultTotalPrice > 0 && Double.valueOf(s.toString()) > (mDefaultTotalPrice * (10 -
                            (mDownPayIndex + 1)) / 10)) {
                        ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                        return;
                    } else {
                        et_fundLoan.setText(s.toString());
                    }

                }

            }
        };

        mFundLoanWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detaching the business watcher before this change completes means the setText
                // below cannot bounce back into the fund field.
                et_businessLoan.removeTextChangedListener(mBusinessLoanWatcher);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank, zero or non-numeric fields count as 0.
                int loanTotalPrice = 0, fundLoan = 0, bussinessLoan = 0;
                if (isNumValid(et_loanTotal.getEditableText().toString())) {
                    loanTotalPrice = Integer.valueOf(et_loanTotal.getEditableText().toString());
                }
                if (isNumValid(et_businessLoan.getEditableText().toString())) {
                    bussinessLoan = Integer.valueOf(et_businessLoan.getEditableText().toString());
                }

                if (isNumValid(s.toString())) {
                    fundLoan = Integer.valueOf(s.toString());
                }

                // With a total of 70 and a fund amount of 30, the business field becomes 40; a
                // fund amount larger than the total only shows a toast.
                if (loanTotalPrice > 0 && fundLoan >= 0) {
                    if (fundLoan > loanTotalPrice) {
                        ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                        return;
                    } else {
                        et_businessLoan.setText(String.valueOf(loanTotalPrice - fundLoan));
                    }
                }
                // Reattaches the watcher removed in onTextChanged.
                et_businessLoan.addTextChangedListener(mBusinessLoanWatcher);
            }
        };

        mBusinessLoanWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors mFundLoanWatcher: detaching the fund watcher keeps the fund update below
                // from writing back here.
                et_fundLoan.removeTextChangedListener(mFundLoanWatcher);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int loanTotalPrice = 0, fundLoan = 0, bussinessLoan = 0;
                if (isNumValid(et_loanTotal.getEditableText().toString())) {
                    loanTotalPrice = Integer.valueOf(et_loanTotal.getEditableText().toString());
                }
                if (isNumValid(et_fundLoan.getEditableText().toString())) {
                    fundLoan = Integer.valueOf(et_fundLoan.getEditableText().toString());
                }

                if (isNumValid(s.toString())) {
                    bussinessLoan = Integer.valueOf(s.toString());
                }

                // With a total of 70 and a business amount of 50, the fund field becomes 20.
                if (loanTotalPrice > 0 && bussinessLoan >= 0) {
                    if (bussinessLoan > loanTotalPrice) {
                        ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                        return;

                    } else {

                        et_fundLoan.setText(String.valueOf(loanTotalPrice - bussinessLoan));
                    }
                }
                // Reattaches the fund watcher.
                et_fundLoan.addTextChangedListener(mFundLoanWatcher);
            }
        };

        // Registered once here; after this, each watcher only detaches and reattaches the other.
        et_fundLoan.addTextChangedListener(mFundLoanWatcher);
        et_businessLoan.addTextChangedListener(mBusinessLoanWatcher);

    }

    private boolean isNumValid(String num) {
        try {
            // Empty, non-numeric, zero and negative text are invalid; "0" and "-5" give false,
            // while "1.5" gives true.
            if (TextUtils.isEmpty(num) || Double.valueOf(num) <= 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public void showResult(CalcResultBean bean) {
        if (bean != null) {
            // Uses the default locale's number format with at most two decimals for the three
            // money amounts.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            tv_totalPay.setText(getResources().getString(R.string.calc_default_loan_repayment, nf.format(bean
                    .totalPayMent)));
            tv_loanMonths.setText(getResources().getString(R.string.calc_default_loan_months, bean.loanMonths));
            tv_loanInterest.setText(getResources().getString(R.string.calc_default_loan_repayment, nf.format(bean
                    .loanInterest)));
            tv_averPay.setText(getResources().getString(R.string.calc_default_loan_repayment, nf.format(bean
                    .averageMonthlyRepayment)));

            // With equal-principal repayment the monthly field is labelled as the first month's
            // repayment, and otherwise as the average monthly repayment.
            if (RepayPattern.calc_capital == bean.repayPattern) {
                tv_averPayTitle.setText(UIUtils.getString(R.string.calc_first_monthly_repayment));
            } else {
                tv_averPayTitle.setText(UIUtils.getString(R.string.calc_average_monthly_repayment));
            }
        } else {
            // A null result resets the figures to zero.
            initCalcResult();
        }
    }

    private void initCalcResult() {
        // Resets the four figures to zero and leaves the title of the monthly figure as it was.
        tv_totalPay.setText(getResources().getString(R.string.calc_default_loan_repayment, (double) 0));
        tv_loanMonths.setText(getResources().getString(R.string.calc_default_loan_months, 0));
        tv_loanInterest.setText(getResources().getString(R.string.calc_default_loan_repayment, (double) 0));
        tv_averPay.setText(getResources().getString(R.string.calc_default_loan_repayment, (double) 0));
    }

    @Override
    protected void onDestroy() {
        // Cancels the rate request started in onCreate before the screen is torn down.
        if (mLoanRateCall != null) {
            mLoanRateCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * 还款模式--枚举
     */
    public enum RepayPattern {
        calc_interest, //等额本息
        calc_capital //等额本金
    }

    /**
     * Chooses which amount fields getInputParams reads and which rate label updateRateData builds.
     */
    public enum PurchaseType {
        housing_fund, //公积金贷款
        business_loan, //商业贷款
        combination_loan//组合贷款
    }
}
