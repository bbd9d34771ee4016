/*
 * Shows the result of one loan calculation in two repayment modes, with a pie chart and text
 * fields for whichever mode is chosen. Both results arrive as serialized intent extras and are
 * read once in onCreate. Checking a radio button fires the group's listener, which passes the
 * matching result to initData to fill every view. Because the first render also comes from that
 * listener, the listener must be installed before the initial check.
 */
package com.torneza.newlink.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.torneza.newlink.calculator.base.PluginBaseActivity;
import com.torneza.newlink.calculator.model.CalcResultBean;
import com.torneza.newlink.calculator.utils.MathUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.calculator.view.LinkRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class LoanResultInfoAcivity extends PluginBaseActivity {
    @BindView(R.id.pie_chart)
    SecondHouseLoanReferPieChart mSecondHouseLoanReferPieChart;
    @BindView(R.id.tv_total_loan)
    TextView mTotalLoanPieChartText;
    @BindView(com.torneza.plugin.newlink.R.id.tv_total_interest)
    TextView mTotalInterestPieChartText;
    @BindView(com.torneza.newlink.R.id.tv_loan_total_value)
    TextView mTotalLoanTextView;
    @BindView(com.torneza.plugin.newlink.R.id.tv_repayment_value)
    TextView mTotalRepaymentTextView;
    @BindView(com.torneza.plugin.newlink.R.id.tv_interest_value)
    TextView mInterestTextView;
    @BindView(com.torneza.plugin.newlink.R.id.tv_month_value)
    TextView mMonthTextView;
    @BindView(com.torneza.plugin.newlink.R.id.tv_average_repayment_value)
    TextView mAverageRepaymentTextView;
    @BindView(com.torneza.newlink.R.id.tv_average_down_value)
    TextView mAverageDownValueTextView;
    @BindView(com.torneza.plugin.newlink.R.id.radio_group)
    LinkRadioGroup mLinkRadioGroup;
    /**
     * The order must match mIds: the first text labels the capital button and the second labels
     * the interest button.
     */
    private String[] mTabTexts = new String[]{"等额本金", "等额本息"};
    private final int[] mIds = new int[]{R.id.radio_button_capital, R.id.radio_button_interest};

    private CalcResultBean mInterestResult;
    private CalcResultBean mCapitalResult;

    /**
     * Stores each result under a numeric string key, "2" for capital and "1" for interest, and
     * onCreate reads them back with the same keys. Either result may be null; initData then shows
     * a toast for that tab instead of its numbers.
     */
    public static void startActivity(Context context, CalcResultBean capital, CalcResultBean interest) {
        Intent intent = new Intent(context, LoanResultInfoAcivity.class);
        intent.putExtra(String.valueOf(2), capital);
        intent.putExtra(String.valueOf(1), interest);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterestResult = (CalcResultBean) getIntent().getSerializableExtra(String.valueOf(1));
        mCapitalResult = (CalcResultBean) getIntent().getSerializableExtra(String.valueOf(2));
        // ButterKnife.bind needs the layout already set, and initTitleBar uses the bound radio
        // group, so these three steps must run in this order.
        setContentView(R.layout.activity_loan_calculator_result);
        ButterKnife.bind(this);
        initTitleBar();
        // This check triggers the listener set in initTitleBar, which renders the capital result.
        // It opens on the capital tab, and nothing is drawn until this call runs.
        mLinkRadioGroup.check(R.id.radio_button_capital);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills every view from one result. It runs on each tab switch, so each field is overwritten
     * and the down-value row's visibility is set again every time. On null it only shows a toast,
     * so the views keep whatever the previous tab showed.
     */
    private void initData(CalcResultBean loanResultBean) {
        if (loanResultBean == null) {
            ToastUtil.toast(R.string.error_load_data_failed);
        } else {
            // The (int) casts truncate and do not round, so 1234.9 becomes 1234. The chart and the
            // pie labels therefore show whole units.
            mSecondHouseLoanReferPieChart.setPieData(getPieData((int) loanResultBean.loanTotalValue, (int) loanResultBean.loanInterest));
            mSecondHouseLoanReferPieChart.animateXY(1000, 1000);
            // The three amounts are divided by MathUtils.TEN_THOUSAND and passed to getBuyPrice
            // with 2 as its second argument. The two month fields below show undivided values.
            mTotalLoanTextView.setText(MathUtils.getBuyPrice(loanResultBean.loanTotalValue / MathUtils.TEN_THOUSAND, 2));
            mTotalRepaymentTextView.setText(MathUtils.getBuyPrice(loanResultBean.totalPayMent / MathUtils.TEN_THOUSAND, 2));
            mInterestTextView.setText(MathUtils.getBuyPrice(loanResultBean.loanInterest / MathUtils.TEN_THOUSAND, 2));
            mMonthTextView.setText(String.format(getString(R.string.calc_default_loan_months), loanResultBean.loanMonths));
            mAverageRepaymentTextView.setText(String.format(getString(R.string.calc_default_loan_repayment), (int) loanResultBean.averageMonthlyRepayment));
            mTotalLoanPieChartText.setText(String.format(getResources().getString(R.string.total_loan), (int) loanResultBean.loanTotalValue));
            mTotalInterestPieChartText.setText(String.format(getResources().getString(R.string.total_interest), (int) loanResultBean.loanInterest));
            // The decreasing-payment line shows only when loanCapitalDownMonthValue is nonzero. A
            // result where it is 0 hides the row with GONE, so no empty space is left for it.
            if (0 != loanResultBean.loanCapitalDownMonthValue) {
                mAverageDownValueTextView.setVisibility(View.VISIBLE);
                mAverageDownValueTextView.setText(String.format(getString(R.string.calc_loan_month_down_prompt), (int) loanResultBean.loanCapitalDownMonthValue));
            } else {
                mAverageDownValueTextView.setVisibility(View.GONE);
            }
        }
    }

    private void initTitleBar() {
        mLinkRadioGroup.setRadioButtons(mTabTexts, mIds);
        mLinkRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than the two known buttons is ignored and leaves the views
                // unchanged.
                if (i == R.id.radio_button_capital) {
                    initData(mCapitalResult);
                } else if (i == R.id.radio_button_interest) {
                    initData(mInterestResult);
                }

            }
        });
    }

    /**
     * Builds a two-slice dataset with the loan at x index 0 and the interest at x index 1. The
     * label list and the color list use the same order, so the loan slice gets the first color and
     * the first name. Values are not drawn on the slices, and a selection shift of 0 keeps a
     * touched slice from sliding outward.
     */
    private PieData getPieData(int totalLoanValue, int totalInterest) {
        List<String> xValues = new ArrayList<>();
        xValues.add(getResources().getString(R.string.total_loan_x_name));
        xValues.add(getResources().getString(R.string.total_interest_x_name));
        ArrayList<Entry> yValues = new ArrayList<>();
        // 饼图数据
        yValues.add(new Entry(totalLoanValue, 0));
        yValues.add(new Entry(totalInterest, 1));
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        //设置个Item之间的间距
        pieDataSet.setSliceSpace(2);
        pieDataSet.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<>();
        // 饼图颜色
        colors.add(getBaseContext().getResources().getColor(R.color.color_fd8d8e));
        colors.add(getBaseContext().getResources().getColor(R.color.color_7eb1ef));
        pieDataSet.setColors(colors);
        pieDataSet.setSelectionShift(0f);
        return new PieData(xValues, pieDataSet);
    }
}
