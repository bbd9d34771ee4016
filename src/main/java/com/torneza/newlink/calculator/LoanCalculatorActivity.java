package com.torneza.newlink.calculator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.calculator.base.PluginBaseActivity;
import com.torneza.newlink.calculator.callback.LinkCallbackAdapter;
import com.torneza.newlink.calculator.model.CalcResultBean;
import com.torneza.newlink.calculator.model.LoanRateBean;
import com.torneza.newlink.calculator.model.LoanRateInfo;
import com.torneza.newlink.calculator.model.LoanRateInfoList;
import com.torneza.newlink.calculator.utils.DecimalUtil;
import com.torneza.newlink.calculator.utils.GsonUtils;
import com.torneza.newlink.calculator.utils.MathUtils;
import com.torneza.newlink.calculator.utils.SpInfoUtils;
import com.torneza.newlink.calculator.utils.StringUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.calculator.view.BaseCalcPopupWindow;
import com.torneza.newlink.calculator.view.CalcRatePopupWindow;
import com.torneza.newlink.calculator.view.CalcRepaymentScalePopupWindow;
import com.torneza.newlink.calculator.view.CalcRepaymentYearPopupWindow;
import com.torneza.newlink.calculator.view.CalculateTypePopupWindow;
import com.torneza.newlink.calculator.view.LinkRadioGroup;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import retrofit2.Response;

/**
 * 按揭计算器页面
 */
@Route(value = {"lianjiaatom://calculator"})
public class LoanCalculatorActivity extends PluginBaseActivity {
    private static final String CALCULATE_ADVERT_POSITION = "app_calculator";

    public static final String LOAN_TOTAL = "LOAN_TOTAL";

    // Positions in the calculate-type pop-up list: item 0 selects house-price input and item 1
    // selects loan-total input, both in its click listener and in setHouseTotalPriceView.
    private static final int CALCULATE_TYPE_HOUSE_PRICE = 0;
    private static final int CALCULATE_TYPE_LOAN_TOTAL = 1;
    // Type codes for updateAllRateData and updateCombinationData: 10 refreshes only the combined
    // fund rate, 11 only the combined business rate, and 12 both. Any other value, such as the 0
    // passed elsewhere, matches no combination branch.
    private static final int COMBINATION_LOAN_FUND_TYPE = 10;
    private static final int COMBINATION_LOAN_BUSINESS_TYPE = 11;
    private static final int COMBINATION_LOAN_ALL_REFRESH_TYPE = 12;
    // Upper bound on the fund loan amount, in the same ten-thousand units as the inputs, so 120
    // becomes 1,200,000 at submit. checkInputParams enforces it, and houseLoanTotalWatcher and
    // checkLoanTextIsVaild warn against it.
    private static final int FUND_UP_LIMIT = 120;

    @BindView(com.cydetec.common.vr.R.id.tv_calculate_type)
    TextView mCalculateTypeTextView;

    @BindView(com.torneza.plugin.newlink.R.id.lyt_advert)
    LinearLayout mAdvertView;

    @BindView(com.torneza.plugin.newlink.R.id.combination_loan)
    LinearLayout mCombinationLayout;

    @BindView(R.id.lyt_calculate_type)
    RelativeLayout mCalculateTypeLayout;

    @BindView(R.id.iv_scale_divider)
    ImageView mScaleDivider;

    @BindView(com.torneza.plugin.newlink.R.id.loan_total)
    EditText mLoanTotalEditText;

    @BindView(com.torneza.plugin.newlink.R.id.house_price_total)
    EditText mHousePriceTotalEditText;

    @BindView(com.torneza.plugin.newlink.R.id.calc_loan_scale_layout)
    RelativeLayout mLoanScaleLayout;

    @BindView(com.torneza.plugin.newlink.R.id.house_price_total_layout)
    RelativeLayout mHouseTotalPriceLayout;

    @BindView(com.torneza.newlink.R.id.calc_loan_rate_layout)
    RelativeLayout mLoanRateLayout;

    @BindView(com.torneza.plugin.newlink.R.id.iv_house_price_divider)
    ImageView mHousePriceDivider;

    @BindView(com.torneza.plugin.newlink.R.id.calc_payment_scale_textview)
    TextView mLoanScaleTextView;

    @BindView(com.torneza.newlink.R.id.loan_period)
    TextView mLoanPeriodTextView;

    @BindView(com.torneza.newlink.R.id.calc_standard_loan_rate_textview)
    TextView mStandardLoanRateTextView;

    @BindView(R.id.housing_fund_total)
    EditText mHousingFundTotalEditText;

    @BindView(com.torneza.newlink.R.id.business_loan_total)
    EditText mBusinessLoanTotalEditText;

    @BindView(com.torneza.newlink.R.id.tv_calc_business_loan_rate)
    TextView mBusinessLoanRateTextView;

    @BindView(com.torneza.newlink.R.id.calc_fund_loan_rate_textview)
    TextView mFundLoanRateTextView;

    @BindView(com.torneza.plugin.newlink.R.id.loan_total_layout)
    RelativeLayout mTotalLoanLayout;

    @BindView(com.torneza.plugin.newlink.R.id.lyt_root)
    LinearLayout mRootView;

    @BindView(com.torneza.plugin.newlink.R.id.radio_group)
    LinkRadioGroup mLinkRadioGroup;

    // Pending rate request; it is only assigned when no cached rate list exists.
    private HttpCall<Result<LoanRateInfoList>> loanRateCall;

    private RepayPattern mCurrentRepayPattern = RepayPattern.calc_interest;
    private PurchaseType mCurrentPurchaseType = PurchaseType.business_loan;
    private CalcultateType mCurentCalculateType = CalcultateType.house_price;

    // Loan share of the house price in tenths: 7 gives a loan of 70% of the price in
    // getCurrentLoanTotalPrice. The scale pop-up sets it to position + 2, so item 0 means 2.
    private int mScaleValue = 7;
    // Term in years, set to pop-up position + 1. checkInputParams rejects 0 and anything above 30.
    private int mLoanYear = 20;
    // Rate list index for the single-kind tabs. The fund and business pop-ups share it, and
    // clearAllInput resets it to 0 on each tab change.
    private int mRateIndex = 0;
    // Separate rate indexes for the combined tab, so that a year change can recompute both
    // combined rates from the items last chosen.
    private int mCombinaFundRateIndex = 0;
    private int mCombinaBusinessRateIndex = 0;
    // Loan amounts in ten-thousand units, filled by getInputParams just before submit.
    private double mHousingFundTotalV;
    private double mBusinessLoanTotalV;
    // Last valid house price typed. It sets the cap on the loan total in house-price mode and is
    // restored into the fields by clearAllInput; it stays at 0 until a price is entered.
    private double mDefaultTotalPrice = 0;

    /**商业贷款利率选择弹窗*/
    private CalcRatePopupWindow mBusinessRatePopupWindow;
    /**公积金贷款利率选择弹窗*/
    private CalcRatePopupWindow mFundRatePopupWindow;
    /**首付比例计算器*/
    private CalcRepaymentScalePopupWindow mScalePopupWindow;
    /**还款年限计算器*/
    private CalcRepaymentYearPopupWindow mYearPopupWindow;
    private CalculateTypePopupWindow mCalculateTypePopupWindow;
    // Rate lists taken from mLoanRateList in setData; they are null until then.
    private List<LoanRateInfo> mCommercialRateList;
    private List<LoanRateInfo> mFundRateList;
    /** 自定义利率 */
    private boolean isStanardCustomRate = false;
    // Set when the user typed a custom rate for that part of a combined loan. While it is set, a
    // full refresh (type 12) leaves that rate and its label untouched.
    private boolean isFundCustomRate = false;
    private boolean isBusinessCustomRate = false;

    // Rate tables, from cache, network or asset. It is non-null only after setData has run, and
    // setData creates mLoanRateBean, so the rate methods can use the bean once this passes their
    // null check.
    private LoanRateInfoList mLoanRateList;
    private LoanRateBean mLoanRateBean;
    // Tab labels and radio button ids are parallel arrays: index 0 is fund, 1 business and 2
    // combined.
    private String[] mTabTexts = {"公积金贷款", "商业贷款", "组合贷款"};
    private int mRadioButtonIds[] = {R.id.radio_button_fund, R.id.radio_button_business, R.id.radio_button_combination};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_calculator);
        // Views must be bound before initDefaultData, because everything it calls reads the bound
        // fields.
        ButterKnife.bind(this);
        initDefaultData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Order matters here. Watchers are attached first so later setText calls run the chain. Rate
    // data may arrive at once from cache or later from the network. The tab listener is registered
    // before setCalculatorView checks the business tab, so that check goes through clearAllInput.
    // The pop-ups exist before setScaleView and setLoanYearView, which do nothing without them.
    private void initDefaultData() {
        mHousePriceTotalEditText.addTextChangedListener(totalPriceTextWatcher);
        mLoanTotalEditText.addTextChangedListener(houseLoanTotalWatcher);
        mBusinessLoanTotalEditText.addTextChangedListener(businessLoanTextWatcher);
        mHousingFundTotalEditText.addTextChangedListener(houseFundTextWatcher);
        initLoanRateData();
        initTitleBar();
        initPopupWindow();
        setEditTextListener();
        setCalculatorView(PurchaseType.business_loan, CalcultateType.loan_total, 7, 30);
    }

    // Each branch sets mCurrentPurchaseType before clearAllInput, because clearAllInput picks its
    // rate refresh from that field. The combined branch shows the two-part layout and hides the
    // single rate row, and it leaves mTotalLoanLayout as it was.
    private void initTitleBar() {
        mLinkRadioGroup.setRadioButtons(mTabTexts, mRadioButtonIds);
        mLinkRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_fund) { // 公积金贷款
                    mCurrentPurchaseType = PurchaseType.housing_fund;
                    clearAllInput();
                    mCombinationLayout.setVisibility(View.GONE);
                    mLoanRateLayout.setVisibility(View.VISIBLE);
                    mTotalLoanLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_button_business) { // 商业贷款
                    mCurrentPurchaseType = PurchaseType.business_loan;
                    clearAllInput();
                    mCombinationLayout.setVisibility(View.GONE);
                    mTotalLoanLayout.setVisibility(View.VISIBLE);
                    mLoanRateLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_button_combination) { // 组合贷款
                    mCurrentPurchaseType = PurchaseType.combination_loan;
                    clearAllInput();
                    mCombinationLayout.setVisibility(View.VISIBLE);
                    mLoanRateLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 设置计算器界面
     */
    private void setCalculatorView(PurchaseType purchaseType, CalcultateType calcultateType, int loanScale, int loanYear) {
        // Stores all four settings first and then redraws, since each set…View method reads the
        // fields or the pop-ups built earlier.
        mCurrentPurchaseType = purchaseType;
        mCurentCalculateType = calcultateType;
        mScaleValue = loanScale;
        mLoanYear = loanYear;
        setPurchaseTypeView(mCurrentPurchaseType);
        setHouseTotalPriceView(mCurentCalculateType);
        setScaleView(mScaleValue);
        setLoanYearView(mLoanYear);
    }

    /**
     * 初始化利率请求
     */
    private void initLoanRateData() {
        // Only a successful network response is written back to SpInfoUtils. A failed or empty
        // response falls back to the asset loanRateInfo.json, and then to an empty
        // LoanRateInfoList, so setData always gets a non-null list. If the activity is finishing,
        // the callback returns before dismissing the progress bar or touching views.
        LoanRateInfoList loanRateInfoList = SpInfoUtils.getLoanRateList();
        if (loanRateInfoList != null) {
            mLoanRateList = loanRateInfoList;
            setData();
        } else {
            final MyProgressBar progressBar = new MyProgressBar(this);
            progressBar.show();
            CalculatorApi calculatorApi = ApiClient.create(CalculatorApi.class);
            loanRateCall = calculatorApi.getLoanRate();
            loanRateCall.enqueue(new LinkCallbackAdapter<Result<LoanRateInfoList>>(this) {
                @Override
                public void onResponse(Result<LoanRateInfoList> result, Response<?> response, Throwable throwable) {
                    super.onResponse(result, response, throwable);
                    if (isFinishing()) {
                        return;
                    }
                    progressBar.dismiss();
                    if (dataCorrect && result.data != null) {
                        mLoanRateList = result.data;
                        SpInfoUtils.setLoanRateList(mLoanRateList);
                    } else {
                        mLoanRateList = GsonUtils.getObjectFromAssets(LoanRateInfoList.class, "loanRateInfo.json");
                        if (mLoanRateList == null) {
                            mLoanRateList = new LoanRateInfoList();
                        }
                    }
                    setData();
                }
            });
        }
    }

    // Builds a fresh LoanRateBean and rebuilds all pop-ups now that rate lists exist, then applies
    // the current index. With empty lists, initRatePopupWindow and updateRateData return early, so
    // the rate pop-ups stay null and the bean keeps its constructor values.
    private void setData() {
        mCommercialRateList = mLoanRateList.commercial;
        mFundRateList = mLoanRateList.fund;
        mLoanRateBean = new LoanRateBean(0, 0);
        initPopupWindow();
        updateAllRateData(mRateIndex, 0);
    }

    // Checks by loan kind, then the term. Example in house-price mode with price 300 and scale 7:
    // the cap is 210, so a loan total of 250 is refused. A fund total of 130 is refused by the 120
    // limit in either mode. The combined tab still requires a valid loan total and checks each
    // part against the cap and the fund part against the limit. Each failure shows a toast and
    // returns false.
    private boolean checkInputParams() {
        if (mCurrentPurchaseType == PurchaseType.housing_fund) {
            if (!StringUtil.isNumValid(mLoanTotalEditText.getEditableText().toString())) {
                ToastUtil.toast(R.string.calc_total_loan_alert_empty);
                return false;
            } else if (CalcultateType.house_price == mCurentCalculateType) {
                if (Double.valueOf(mLoanTotalEditText.getEditableText().toString()) > getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue)) {
                    ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                    return false;
                }
            }
            if(Double.valueOf(mLoanTotalEditText.getEditableText().toString()) > FUND_UP_LIMIT){
                ToastUtil.toast(getResources().getString(R.string.clac_house_fund_limit));
                return false;
            }
        } else if (mCurrentPurchaseType == PurchaseType.business_loan) {
            if (!StringUtil.isNumValid(mLoanTotalEditText.getEditableText().toString())) {
                ToastUtil.toast(R.string.calc_total_loan_alert_empty);
                return false;
            } else if (CalcultateType.house_price == mCurentCalculateType) {
                if (Double.valueOf(mLoanTotalEditText.getEditableText().toString()) > getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue)) {
                    ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                    return false;
                }
            }
        } else if (mCurrentPurchaseType == PurchaseType.combination_loan) {
            if (!StringUtil.isNumValid(mLoanTotalEditText.getEditableText().toString())) {
                ToastUtil.toast(R.string.calc_total_loan_alert_empty);
                return false;
            } else if (isBeyondTotalLoan()){
                ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                return false;
            }
            if(DecimalUtil.stringToDouble(mHousingFundTotalEditText.getEditableText().toString()) > FUND_UP_LIMIT){
                ToastUtil.toast(getResources().getString(R.string.clac_house_fund_limit));
                return false;
            }
        }
        // Also refuses an empty term label, even when mLoanYear is non-zero.
        if (mLoanYear == 0 || TextUtils.isEmpty(mLoanPeriodTextView.getText().toString())) {
            ToastUtil.toast(R.string.calc_loan_period_alert_empty);
            return false;
        }
        if(mLoanYear > 30){
            ToastUtil.toast(R.string.calc_loan_period_limit);
            return false;
        }
        return true;
    }

    // Only applies in house-price mode. It is true when either part alone exceeds price × scale /
    // 10; the sum of the parts is not compared.
    private boolean isBeyondTotalLoan(){
        return CalcultateType.house_price == mCurentCalculateType
                && (DecimalUtil.stringToDouble(mHousingFundTotalEditText.getEditableText().toString())
                > getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue)
                || DecimalUtil.stringToDouble(mBusinessLoanTotalEditText.getEditableText().toString())
                > getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue));
    }

    /**
     * 获取输入框的参数值
     */
    private void getInputParams() {
        // Reads only the fields that belong to the current kind, treating empty text as 0. The
        // other amount keeps its last value, and both are passed to CalcUtil together with the
        // kind.
        if (mCurrentPurchaseType == PurchaseType.housing_fund) {
            String loanTotalStr = mLoanTotalEditText.getEditableText().toString();
            mHousingFundTotalV = TextUtils.isEmpty(loanTotalStr) ? 0 : Double.valueOf(loanTotalStr);
        } else if (mCurrentPurchaseType == PurchaseType.business_loan) {
            String loanTotalStr = mLoanTotalEditText.getEditableText().toString();
            mBusinessLoanTotalV = TextUtils.isEmpty(loanTotalStr) ? 0 : Double.valueOf(loanTotalStr);
        } else if (mCurrentPurchaseType == PurchaseType.combination_loan) {
            String houseFundTotalStr = mHousingFundTotalEditText.getEditableText().toString();
            String businessLoanTotalStr = mBusinessLoanTotalEditText.getEditableText().toString();
            mHousingFundTotalV = TextUtils.isEmpty(houseFundTotalStr) ? 0 : Double.valueOf(houseFundTotalStr);
            mBusinessLoanTotalV = TextUtils.isEmpty(businessLoanTotalStr) ? 0 : Double.valueOf(businessLoanTotalStr);
        }
    }

    /**
     * 公积金或商贷额度变化时，按贷款总额重新计算另一项额度
     */
    private void checkLoanTextIsVaild(EditText editText, EditText showEditText, TextWatcher btherWatcher, boolean isHasLimit) {
        // editText is the field being typed and showEditText its partner, whose watcher
        // btherWatcher was detached in onTextChanged. Example: a loan total of 200 and a fund
        // entry of 80 set business to "120". An entry above the total only shows a toast and
        // leaves the partner unchanged. A loan total that is not positive sets the partner to "0".
        // The watcher is reattached on every path. isHasLimit only adds the fund-limit toast and
        // does not stop the fill.
        double loanTotal = 0;
        if (StringUtil.isNumValid(mLoanTotalEditText.getEditableText().toString())) {
            loanTotal = Double.valueOf(mLoanTotalEditText.getEditableText().toString());
        }
        double tempTotal = 0;
        if (StringUtil.isNumValid(editText.getEditableText().toString())) {
            tempTotal = Double.valueOf(editText.getEditableText().toString());
        }
        if(isHasLimit && tempTotal > FUND_UP_LIMIT){
            ToastUtil.toast(getResources().getString(R.string.clac_house_fund_limit));
        }
        if (loanTotal > 0) {
            if (tempTotal > loanTotal) {
                ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                showEditText.addTextChangedListener(btherWatcher);
                return;
            }
            showEditText.setText(doubleToIntString(loanTotal - tempTotal));
        } else {
            showEditText.setText("0");
        }
        showEditText.addTextChangedListener(btherWatcher);
    }

    // Called from both initDefaultData and setData, and each call replaces the earlier pop-up
    // instances. The rate pop-ups are built only when both rate lists are non-empty.
    private void initPopupWindow() {
        initRatePopupWindow();
        initCalculteTypePopupWindow();
        initRepaymentScalePopupWindow();
        initRepaymentYearsPopupWindow();
    }

    private void initRatePopupWindow() {
        if (null == mLoanRateList || CollectionUtil.isEmpty(mLoanRateList.commercial)
                || CollectionUtil.isEmpty(mLoanRateList.fund)) {
            return;
        }

        mBusinessRatePopupWindow = new CalcRatePopupWindow(this, R.layout.calc_loan_params_select_popupwindow_layout, mLoanRateList.commercial);
        mBusinessRatePopupWindow.setPopupwindowItemClickListener(new BaseCalcPopupWindow.IPopupwindowItemClickListener() {
            @Override
            public void onPopupwindowItemClicked(int position, String text) {
                // Picking a listed rate clears the custom flag for the scope in use: the business
                // part on the combined tab, otherwise the shared single-kind flag.
                if (PurchaseType.combination_loan == mCurrentPurchaseType) {
                    isBusinessCustomRate = false;
                } else {
                    isStanardCustomRate = false;
                }
                // On a single-kind tab the type code is ignored, and position becomes mRateIndex.
                updateAllRateData(position, COMBINATION_LOAN_BUSINESS_TYPE);
                mBusinessRatePopupWindow.closePopupWindow();
            }
        });

        mBusinessRatePopupWindow.setButtonOnClickListenr(new CalcRatePopupWindow.IPopupwindowButtonClickListener() {
            @Override
            public void onPopupwindowButtonClicked(String customRateStr, double customRate) {
                // The custom rate is applied as given, both as the numeric rate and as the label
                // text, with no list lookup.
                hideSoftInput();
                updateAllCustomRateData(customRate, customRateStr, COMBINATION_LOAN_BUSINESS_TYPE);
                mBusinessRatePopupWindow.closePopupWindow();
            }
        });

        mFundRatePopupWindow = new CalcRatePopupWindow(this, R.layout.calc_loan_params_select_popupwindow_layout, mLoanRateList.fund);
        mFundRatePopupWindow.setPopupwindowItemClickListener(new BaseCalcPopupWindow.IPopupwindowItemClickListener() {
            @Override
            public void onPopupwindowItemClicked(int position, String text) {
                if (PurchaseType.combination_loan == mCurrentPurchaseType) {
                    isFundCustomRate = false;
                } else {
                    isStanardCustomRate = false;
                }
                // Same flow as the business pop-up, but it targets the fund rate and its flags.
                updateAllRateData(position, COMBINATION_LOAN_FUND_TYPE);
                mFundRatePopupWindow.closePopupWindow();
            }
        });

        mFundRatePopupWindow.setButtonOnClickListenr(new CalcRatePopupWindow.IPopupwindowButtonClickListener() {
            @Override
            public void onPopupwindowButtonClicked(String customRateStr, double customRate) {
                hideSoftInput();
                updateAllCustomRateData(customRate, customRateStr, COMBINATION_LOAN_FUND_TYPE);
                mFundRatePopupWindow.closePopupWindow();
            }
        });
    }

    private void initCalculteTypePopupWindow() {
        mCalculateTypePopupWindow = new CalculateTypePopupWindow(this, R.layout.calc_loan_scale_select_popupwindow_layout);
        mCalculateTypePopupWindow.setPopupwindowItemClickListener(new BaseCalcPopupWindow.IPopupwindowItemClickListener() {
            @Override
            public void onPopupwindowItemClicked(int position, String text) {
                // setHouseTotalPriceView sets this label again from a string resource, so the list
                // text only shows until that call.
                mCalculateTypeTextView.setText(text);
                if (position == CALCULATE_TYPE_HOUSE_PRICE) {
                    mCurentCalculateType = CalcultateType.house_price;
                } else if (CALCULATE_TYPE_LOAN_TOTAL == position) {
                    mCurentCalculateType = CalcultateType.loan_total;
                }
                setHouseTotalPriceView(mCurentCalculateType);
                mCalculateTypePopupWindow.closePopupWindow();
            }
        });
    }

    // House-price mode shows the price, scale and dividers so the loan total can be derived.
    // Loan-total mode hides them and the loan total is typed directly. The pop-up selection is
    // kept in step, guarded because setCalculatorView can run before the pop-up exists.
    private void setHouseTotalPriceView(CalcultateType calcultateType) {
        switch (calcultateType) {
            case house_price: {
                mHouseTotalPriceLayout.setVisibility(View.VISIBLE);
                mLoanScaleLayout.setVisibility(View.VISIBLE);
                mScaleDivider.setVisibility(View.VISIBLE);
                mHousePriceDivider.setVisibility(View.VISIBLE);
                mCalculateTypeTextView.setText(R.string.calc_house_price_type);
                if (mCalculateTypePopupWindow != null) {
                    mCalculateTypePopupWindow.updateSelectItem(CALCULATE_TYPE_HOUSE_PRICE);
                }
                break;
            }
            case loan_total: {
                mHouseTotalPriceLayout.setVisibility(View.GONE);
                mLoanScaleLayout.setVisibility(View.GONE);
                mScaleDivider.setVisibility(View.GONE);
                mHousePriceDivider.setVisibility(View.GONE);
                mCalculateTypeTextView.setText(R.string.calc_loan_total_type);
                if (mCalculateTypePopupWindow != null) {
                    mCalculateTypePopupWindow.updateSelectItem(CALCULATE_TYPE_LOAN_TOTAL);
                }
                break;
            }
        }
    }

    // Checking a radio button runs the tab listener from initTitleBar, which clears inputs and
    // switches layouts.
    private void setPurchaseTypeView(PurchaseType purchaseType) {
        switch (purchaseType) {
            case housing_fund: {
                mLinkRadioGroup.check(R.id.radio_button_fund);
                break;
            }
            case business_loan: {
                mLinkRadioGroup.check(R.id.radio_button_business);
                break;
            }
            case combination_loan: {
                mLinkRadioGroup.check(R.id.radio_button_combination);
                break;
            }
        }
    }

    // The pop-up index is scale − 2, so scale 7 selects item 5. The label is only updated when the
    // pop-up exists.
    private void setScaleView(int scale) {
        if (mScalePopupWindow != null) {
            mScalePopupWindow.updateSelectItem(scale - 2);
            mLoanScaleTextView.setText(String.format(getString(R.string.calc_down_payment), scale));
        }
    }

    // The pop-up index is years − 1, so 30 selects item 29. Rates are refreshed with type 0, which
    // updates a single-kind rate but nothing on the combined tab.
    private void setLoanYearView(int years) {
        if (mYearPopupWindow != null) {
            mYearPopupWindow.updateSelectItem(years - 1);
            mLoanPeriodTextView.setText(String.format(getString(R.string.calc_year), years));
            updateAllRateData(mRateIndex, 0);
        }
    }

    private void initRepaymentScalePopupWindow() {
        mScalePopupWindow = new CalcRepaymentScalePopupWindow(this, R.layout.calc_loan_scale_select_popupwindow_layout);
        mScalePopupWindow.setPopupwindowItemClickListener(new BaseCalcPopupWindow.IPopupwindowItemClickListener() {
            @Override
            public void onPopupwindowItemClicked(int position, String text) {
                // Example: house price 300 with item 5 gives scale 7, and the loan total becomes
                // 300 × 7 / 10 = 210. Setting it fires houseLoanTotalWatcher, which resets both
                // part fields.
                mScaleValue = position + 2;
                mLoanScaleTextView.setText(String.format(getString(R.string.calc_down_payment), mScaleValue));
                if (StringUtil.isNumValid(mHousePriceTotalEditText.getEditableText().toString())) {
                    mLoanTotalEditText.setText(doubleToIntString(Double.valueOf(mHousePriceTotalEditText.getEditableText().toString())
                            * mScaleValue / 10.0));
                }
                mScalePopupWindow.closePopupWindow();
            }
        });
    }

    private void initRepaymentYearsPopupWindow() {
        mYearPopupWindow = new CalcRepaymentYearPopupWindow(this, R.layout.calc_loan_year_select_popupwindow_layout);
        mYearPopupWindow.setPopupwindowItemClickListener(new BaseCalcPopupWindow.IPopupwindowItemClickListener() {
            @Override
            public void onPopupwindowItemClicked(int position, String text) {
                mLoanYear = position + 1;
                mLoanPeriodTextView.setText(String.format(getString(R.string.calc_year), mLoanYear));
                // Rates are looked up with the year count, so a new term refreshes both combined
                // rates (type 12) or the single rate.
                updateAllRateData(mRateIndex, COMBINATION_LOAN_ALL_REFRESH_TYPE);
                mYearPopupWindow.closePopupWindow();
            }
        });
    }

    // Skips the refresh while a custom single-kind rate is active, so that rate survives year
    // changes. The branch follows the mCurrentPurchaseType field, and position must index both the
    // fund and commercial lists. The label shows the item's desc followed by the rate as a
    // percentage with two decimals.
    private void updateRateData(int position, int years, PurchaseType purchaseType) {
        if (null == mLoanRateList || CollectionUtil.isEmpty(mLoanRateList.commercial)
                || CollectionUtil.isEmpty(mLoanRateList.fund)) {
            return;
        }

        if (PurchaseType.housing_fund == mCurrentPurchaseType && !isStanardCustomRate) {
            mLoanRateBean.housingFundYearRate = CalcUtil.getCurrentRate(mFundRateList.get(position).rate, years);
            mStandardLoanRateTextView.setText(mLoanRateList.fund.get(position).desc + "("
                    + DecimalUtil.decimalToPercent(mLoanRateBean.housingFundYearRate, 2) + ")");
        } else if (PurchaseType.business_loan == mCurrentPurchaseType && !isStanardCustomRate) {
            mLoanRateBean.businessYearRate = CalcUtil.getCurrentRate(mCommercialRateList.get(position).rate, years);
            mStandardLoanRateTextView.setText(mLoanRateList.commercial.get(position).desc + "("
                    + DecimalUtil.decimalToPercent(mLoanRateBean.businessYearRate, 2) + ")");
        }
    }

    /**
     * 计算器组合贷款数据
     */
    private void updateCombinationData(int position, int years, int type) {
        // Type 12 recomputes both parts from their stored indexes unless they are custom. Type 10
        // or 11 stores the new index for one part, recomputes it and clears its custom flag.
        if (null == mLoanRateList || CollectionUtil.isEmpty(mLoanRateList.commercial)
                || CollectionUtil.isEmpty(mLoanRateList.fund)) {
            return;
        }

        if (COMBINATION_LOAN_ALL_REFRESH_TYPE == type) {
            if (!isBusinessCustomRate) {
                mLoanRateBean.businessYearRate = CalcUtil.getCurrentRate(mCommercialRateList.get(mCombinaBusinessRateIndex).rate, years);
                mBusinessLoanRateTextView.setText(mLoanRateList.commercial.get(mCombinaBusinessRateIndex).desc + "("
                        + DecimalUtil.decimalToPercent(mLoanRateBean.businessYearRate, 2) + ")");
            }

            if (!isFundCustomRate) {
                mLoanRateBean.housingFundYearRate = CalcUtil.getCurrentRate(mFundRateList.get(mCombinaFundRateIndex).rate, years);
                mFundLoanRateTextView.setText(mLoanRateList.fund.get(mCombinaFundRateIndex).desc + "("
                        + DecimalUtil.decimalToPercent(mLoanRateBean.housingFundYearRate, 2) + ")");
            }
        } else if (COMBINATION_LOAN_FUND_TYPE == type) {
            mCombinaFundRateIndex = position;
            mLoanRateBean.housingFundYearRate = CalcUtil.getCurrentRate(mFundRateList.get(position).rate, years);
            mFundLoanRateTextView.setText(mLoanRateList.fund.get(position).desc + "("
                    + DecimalUtil.decimalToPercent(mLoanRateBean.housingFundYearRate, 2) + ")");
            isFundCustomRate = false;
        } else if (COMBINATION_LOAN_BUSINESS_TYPE == type) {
            mCombinaBusinessRateIndex = position;
            mLoanRateBean.businessYearRate = CalcUtil.getCurrentRate(mCommercialRateList.get(position).rate, years);
            mBusinessLoanRateTextView.setText(mLoanRateList.commercial.get(position).desc + "("
                    + DecimalUtil.decimalToPercent(mLoanRateBean.businessYearRate, 2) + ")");
            isBusinessCustomRate = false;
        }
    }

    // For every amount field, focus, touch and click move the cursor to the end of the text. The
    // touch listeners return false so the EditText still handles the touch itself.
    private void setEditTextListener() {
        mHousePriceTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditSelection(mHousePriceTotalEditText);
                }
            }
        });
        mHousePriceTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mHousePriceTotalEditText.requestFocus();
                setEditSelection(mHousePriceTotalEditText);
                return false;
            }
        });
        mHousePriceTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the rest of the click handling is skipped.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                setEditSelection(mHousePriceTotalEditText);
            }
        });

        mLoanTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditSelection(mLoanTotalEditText);
                }
            }
        });
        mLoanTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLoanTotalEditText.requestFocus();
                setEditSelection(mLoanTotalEditText);
                return false;
            }
        });

        mLoanTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                setEditSelection(mLoanTotalEditText);
            }
        });

        mBusinessLoanTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditSelection(mBusinessLoanTotalEditText);
                }
            }
        });
        mBusinessLoanTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBusinessLoanTotalEditText.requestFocus();
                setEditSelection(mBusinessLoanTotalEditText);
                return false;
            }
        });
        mBusinessLoanTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                setEditSelection(mBusinessLoanTotalEditText);
            }
        });

        mHousingFundTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditSelection(mHousingFundTotalEditText);
                }
            }
        });
        mHousingFundTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mHousingFundTotalEditText.requestFocus();
                setEditSelection(mHousingFundTotalEditText);
                return false;
            }
        });
        mHousingFundTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                setEditSelection(mHousingFundTotalEditText);
            }
        });
    }

    // A valid price becomes mDefaultTotalPrice, and the loan total is set to round(price × scale /
    // 10). Example: 355 at scale 7 gives 248.5, shown as "249". Invalid text clears the loan total
    // but keeps the last mDefaultTotalPrice. Setting the loan total fires houseLoanTotalWatcher.
    TextWatcher totalPriceTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isNumValid(s.toString())) {
                mDefaultTotalPrice = Double.valueOf(s.toString());
                mLoanTotalEditText.setText(doubleToIntString(getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue)));
            } else {
                mLoanTotalEditText.setText("");
            }
        }
    };

    // Over-limit and over-cap checks here only warn and never change the typed value.
    TextWatcher houseLoanTotalWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(StringUtil.isNumValid(s.toString())){
                if(PurchaseType.housing_fund == mCurrentPurchaseType
                        && Double.valueOf(s.toString()) > FUND_UP_LIMIT){
                    ToastUtil.toast(getResources().getString(R.string.clac_house_fund_limit));
                    // This early return for a fund total above 120 also skips the reset of the
                    // part fields below.
                    return;
                }
                if(CalcultateType.house_price == mCurentCalculateType
                        && mDefaultTotalPrice > 0){
                    if(Double.valueOf(s.toString()) > getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue)){
                        ToastUtil.toast(getResources().getString(R.string.calc_beyond_total_loan));
                    }
                }
            }
            // Resetting the parts runs their watchers in turn. Business "0" fills fund with the
            // whole total, then fund "0" fills business with it. Example: a loan total of 210 ends
            // with fund "0" and business "210".
            mBusinessLoanTotalEditText.setText("0");
            mHousingFundTotalEditText.setText("0");
        }
    };


    TextWatcher houseFundTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Detaches the business watcher so that filling the business field from
            // afterTextChanged does not echo back into this field; checkLoanTextIsVaild reattaches
            // it.
            mBusinessLoanTotalEditText.removeTextChangedListener(businessLoanTextWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoanTextIsVaild(mHousingFundTotalEditText, mBusinessLoanTotalEditText, businessLoanTextWatcher, true);
        }
    };

    TextWatcher businessLoanTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirror of houseFundTextWatcher: detaches the fund watcher for the duration of the
            // fill, and the fund limit is not checked from this side.
            mHousingFundTotalEditText.removeTextChangedListener(houseFundTextWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoanTextIsVaild(mBusinessLoanTotalEditText, mHousingFundTotalEditText, houseFundTextWatcher, false);
        }
    };

    /**
     * 计算器切换计算方式（房价、贷款总额）
     */
    @OnClick(2131296381)
    void calculateTypeOnClick() {
        // Each pop-up handler hides the keyboard first and shows its pop-up at the bottom of the
        // root layout. The null guards matter for the rate pop-ups, which stay null until rate
        // lists arrive and are non-empty.
        hideSoftInput();
        if (mCalculateTypePopupWindow != null) {
            mCalculateTypePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 计算器贷款首付比例
     */
    @OnClick(2131296388)
    void loanScaleOnClick() {
        hideSoftInput();
        if (mScalePopupWindow != null) {
            mScalePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 计算器贷款年限
     */
    @OnClick(2131296405)
    void loanYearsOnClick() {
        hideSoftInput();
        if (mYearPopupWindow != null) {
            mYearPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 计算器（利率）
     */
    @OnClick(2131296408)
    void loanRateOnClick() {
        hideSoftInput();
        // Only the single-kind tabs are handled here; on the combined tab this row is hidden and
        // the fund and business rate rows are used instead.
        if (PurchaseType.housing_fund == mCurrentPurchaseType) {
            if (mFundRatePopupWindow != null) {
                mFundRatePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            }
        } else if (PurchaseType.business_loan == mCurrentPurchaseType) {
            if (mBusinessRatePopupWindow != null) {
                mBusinessRatePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 计算器（公积金利率）
     */
    @OnClick(2131296399)
    void fundRateOnClick() {
        hideSoftInput();
        if (mFundRatePopupWindow != null) {
            mFundRatePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 计算器（商业贷利率）
     */
    @OnClick(2131296403)
    void businessRateOnClick() {
        hideSoftInput();
        if (mBusinessRatePopupWindow != null) {
            mBusinessRatePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 计算结果
     */
    @OnClick(2131296410)
    void submitOnClick() {
        hideSoftInput();
        // Both results are built from the same amounts, term and rates and differ only in
        // repayment pattern. Example: a loan total of 210 is passed as 2,100,000.
        if (checkInputParams()) {
            getInputParams();
            /**输入额度以万为单位，乘以10000换算为元*/
            CalcResultBean capitalResult = CalcUtil.getCalcResultBean(mCurrentPurchaseType, RepayPattern.calc_capital,
                    mHousingFundTotalV * MathUtils.TEN_THOUSAND, mBusinessLoanTotalV * MathUtils.TEN_THOUSAND, mLoanYear, mLoanRateBean);
            CalcResultBean interestResult = CalcUtil.getCalcResultBean(mCurrentPurchaseType, RepayPattern.calc_interest,
                    mHousingFundTotalV * MathUtils.TEN_THOUSAND, mBusinessLoanTotalV * MathUtils.TEN_THOUSAND, mLoanYear, mLoanRateBean);
            LoanResultInfoAcivity.startActivity(this, capitalResult, interestResult);
        }
    }

    // Moves the cursor to the end when the text is Spannable, as EditText text normally is.
    private void setEditSelection(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void hideSoftInput() {
        hideInputWindow(this);
    }

    // Does nothing unless a view has focus and is attached to a window. HIDE_NOT_ALWAYS leaves a
    // keyboard that was opened with SHOW_FORCED on screen.
    public static void hideInputWindow(Activity mContext) {
        View v = mContext.getCurrentFocus();
        if (v != null) {
            IBinder binder = v.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void clearAllInput() {
        // Custom flags are cleared before the refresh below, so the refresh is not skipped.
        isBusinessCustomRate = false;
        isStanardCustomRate = false;
        isFundCustomRate = false;
        // Each "0" runs the part watchers, so in effect the parts end as fund "0" and business
        // holding the loan total.
        mBusinessLoanTotalEditText.setText("0");
        mHousingFundTotalEditText.setText("0");
        if (mDefaultTotalPrice != 0) {
            // Restoring the price fires totalPriceTextWatcher, which already sets the loan total;
            // the next line sets the same value again and moves the cursor to the start.
            mHousePriceTotalEditText.setText(doubleToIntString(mDefaultTotalPrice));
            mLoanTotalEditText.setText(doubleToIntString(getCurrentLoanTotalPrice(mDefaultTotalPrice, mScaleValue)));
            mLoanTotalEditText.setSelection(0);
        }
        mRateIndex = 0;
        mCombinaBusinessRateIndex = 0;
        mCombinaFundRateIndex = 0;
        // The combined tab needs type 12 to refresh both part rates, because type 0 would match no
        // combination branch.
        if (PurchaseType.combination_loan == mCurrentPurchaseType) {
            updateAllRateData(mRateIndex, COMBINATION_LOAN_ALL_REFRESH_TYPE);
        } else {
            updateAllRateData(mRateIndex, 0);
        }
        if (mFundRatePopupWindow != null) {
            mFundRatePopupWindow.updateSelectItem(0);
        }
        if (mBusinessRatePopupWindow != null) {
            mBusinessRatePopupWindow.updateSelectItem(0);
        }
    }

    // Only single-kind tabs record position as mRateIndex; the combined tab keeps its own indexes
    // through the type code.
    private void updateAllRateData(int position, int type) {
        if (PurchaseType.combination_loan == mCurrentPurchaseType) {
            updateCombinationData(position, mLoanYear, type);
        } else {
            mRateIndex = position;
            updateRateData(mRateIndex, mLoanYear, mCurrentPurchaseType);
        }
    }

    private void updateAllCustomRateData(double rate, String customRateStr, int type) {
        if (PurchaseType.combination_loan == mCurrentPurchaseType) {
            updateCombinationCustomRateData(rate, customRateStr, type);
        } else {
            // Marks the single-kind rate as custom so later year changes keep it.
            isStanardCustomRate = true;
            updateCustomRateData(rate, customRateStr);
        }
    }

    private void updateCustomRateData(double rate, String customRateStr) {
        if (PurchaseType.housing_fund == mCurrentPurchaseType) {
            mLoanRateBean.housingFundYearRate = rate;
            mStandardLoanRateTextView.setText(customRateStr);
        } else if (PurchaseType.business_loan == mCurrentPurchaseType) {
            mLoanRateBean.businessYearRate = rate;
            mStandardLoanRateTextView.setText(customRateStr);
        }
    }

    // Only type 10 or 11 is acted on; the flag set here keeps the custom rate through type 12
    // refreshes.
    private void updateCombinationCustomRateData(double rate, String customRateStr, int type) {
        if (COMBINATION_LOAN_FUND_TYPE == type) {
            isFundCustomRate = true;
            mLoanRateBean.housingFundYearRate = rate;
            mFundLoanRateTextView.setText(customRateStr);
        } else if (COMBINATION_LOAN_BUSINESS_TYPE == type) {
            isBusinessCustomRate = true;
            mLoanRateBean.businessYearRate = rate;
            mBusinessLoanRateTextView.setText(customRateStr);
        }
    }

    /**
     * 得到贷款总额
     */
    private double getCurrentLoanTotalPrice(double currentTotal, int scale) {
        // Scale is in tenths and the result is rounded to a whole number. Example: 300 at scale 7
        // gives 210.0, and 355 at scale 7 gives 248.5, which rounds to 249.0.
        return Math.round(scale * currentTotal / 10.0);
    }

    public String doubleToIntString(double doubleValue) {
        // Math.round returns a long, which is narrowed to int, so only results within int range
        // come out as their numeric value.
        int intValue = (int) Math.round(doubleValue);
        return String.valueOf(intValue);
    }

    /**
     * 计算器还款方式类型
     */
    public enum RepayPattern {
        /**
         * submitOnClick computes one result for each of these two patterns.
         */
        calc_interest,
        calc_capital
    }

    /**
     * 计算器贷款类型
     */
    public enum PurchaseType {
        housing_fund,//公积金贷款
        business_loan,//商业贷款
        combination_loan//组合贷款
    }

    /**
     * 计算输入类型
     */
    public enum CalcultateType {
        house_price,//按房价计算
        loan_total//贷款总额
    }

    /**
     * 跳转按揭计算器的页面
     */
    public enum CalculaterFromPage {
        house_detail,//房源详情页
        home_page,//首页
        my_page,//【我的】
    }

}
