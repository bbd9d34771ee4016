/*
 * Shows new customers for a time range as an outer ring chart and an inner pie chart, each with a
 * legend list. onCreate binds the views and calls initView. initView shows the date header and the
 * loading bar, cancels any earlier request and sends a new one built from requestInfo; the
 * stateView retry listener calls initView again. When both level lists arrive non-empty, the
 * callback fills the summary texts, and showDataView builds the outer ring from secondLevel and
 * the inner pie from topLevel. Otherwise the no-data state is shown. The entry, color and mark
 * lists are filled by the prepare methods and read by the set-data methods, and they must line up
 * by index.
 */
package com.torneza.newlink.manager.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.LoadingBar;
import com.torneza.newlink.libcore.view.SpreadListView;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.adapter.CustomerOriginLegendAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.bean.CustomerOriginBean;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 *  类描述:客源
 */
public class CustomerOriginActivity extends BaseActivity {


    /**
     * Bundle keys read in initIntentData when the activity is recreated.
     */
    public static final String KEY_ALL_CUSTOMER = "key_all";
    public static final String KEY_DUPLICATE_CUSTOMER = "key_duplicate";
    /**
     * Placeholder shown in place of a count that is empty.
     */
    public static final String DEFAULT_NULL = "--";

    /**
     * Length in milliseconds of the Y animation on both charts.
     */
    public static final int ANIMAL_DURATION_MILLS = 1400;
    /**
     * Delay in milliseconds before each chart gets its PieData through postDelayed.
     */
    public static final int CHART_POST_DELAY = 200;

    @BindView(R.id.internal_linear)
    LinearLayout mInternalLinear;
    @BindView(R.id.outer_linear)
    LinearLayout mOuterLinear;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.state_view)
    StateView stateView;
    @BindView(R.id.header_view)
    ManagerHeadView mHeaderView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    @BindView(R.id.chart_layout)
    LinearLayout chartLayout;
    @BindView(R.id.legend_list)
    SpreadListView legendListView;
    @BindView(R.id.tv_all_increase_valid)
    CommonTextView mTvAllIncreaseValid;
    @BindView(R.id.tv_customer_repeat)
    CommonTextView mTvCustomerRepeat;
    @BindView(R.id.legend_list_internal)
    SpreadListView mLegendListInternal;

    /**
     * Looked up with findViewById only in cancelLoadingBarAndShowView(false), so both charts stay
     * null until a non-empty response arrives; initChartView and initInternalChartView depend on
     * that call coming first.
     */
    PieChart mChart;
    PieChart mInternalChart;


    /**
     * The request in flight, kept so that a retry or onDestroy can cancel it.
     */
    private HttpCall<Result<CustomerOriginBean>> customerOriginCall;
    private CustomerOriginLegendAdapter legendAdapter;
    private LoadingBar loadingBar;
    /**
     * Restored from saved state and used as the format argument in generateCenterSpannableText.
     */
    private String allCustomerStr;
    private String duplicateCustomerStr;


    /**
     * Outer ring data: valueEntry, markList and colorList get one element per kept secondLevel
     * item, at the same index.
     */
    private List<Entry> valueEntry = new ArrayList<>();
    /**
     * Inner pie data: each internal list gets one element per kept topLevel item, in the same
     * order.
     */
    private List<Entry> mInternalValueEntry = new ArrayList<>();
    private List<String> markList = new ArrayList<>();
    private List<String> mInternalMarkList = new ArrayList<>();

    private List<Integer> colorList = new ArrayList<>();
    private List<Integer> mInternalColorList = new ArrayList<>();
    private List<Integer> mInternalTextColorList = new ArrayList<>();


    /**
     * Time range that is sent as request body params, shown in the header and passed to
     * IncreasedCustomerActivity under "info".
     */
    private TimeRequestInfo requestInfo;
    /**
     * Summary texts set by showCustomerIncreaseView and passed on when the more layout is tapped.
     */
    private String firstIncreaseValidStr;
    private String mRepeatCustomerStr;
    /**
     * Level lists from the last non-empty response; set back to null when a response or its
     * entries turn out empty.
     */
    private List<CustomerOriginBean.LevelBean> secondLevel;
    private List<CustomerOriginBean.LevelBean> topLevel;
    private CustomerOriginLegendAdapter mInternalLegendAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("home/tour/custnew");
        // setContentView must run before ButterKnife.bind so that the bound ids can be found.
        setContentView(R.layout.activity_customer_origin);
        ButterKnife.bind(this);
        // A retry repeats the whole load, header and loading bar included.
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView();
            }
        });
        initView();
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        if (null != savedInstanceState) {
            allCustomerStr = savedInstanceState.getString(KEY_ALL_CUSTOMER);
            duplicateCustomerStr = savedInstanceState.getString(KEY_DUPLICATE_CUSTOMER);
            // Uses the same "info" key that showInfoView puts into the bundle for
            // IncreasedCustomerActivity.
            requestInfo = (TimeRequestInfo) savedInstanceState.getSerializable("info");
        }
    }


    private void initView() {
        setTitle(R.string.manager_increase_customer);
        showInfoView();
        showLoadingProgress();
        // Cancels the previous call first so that a retry leaves only one request running.
        if (null != customerOriginCall) {
            customerOriginCall.cancel();
        }
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(requestInfo);
        customerOriginCall = ServiceGenerator.createService(Api.class).getCustomerOrigin(requestMaps);

        customerOriginCall.enqueue(new SimpleCallBackAdapter<Result<CustomerOriginBean>>() {

            @Override
            public void onResponse(Result<CustomerOriginBean> entity, Response<?> orgResponse, Throwable error) {
                // The data views are shown only when both level lists are present and non-empty;
                // if either one is missing or empty, the code falls through to the no-data state.
                if (null != entity && null != entity.data && null != entity.data.topLevel && null != entity.data.secondLevel
                        && CollectionUtil.isNotEmpty(entity.data.topLevel) && CollectionUtil.isNotEmpty(entity.data.secondLevel)) {
                    // This call also looks up mChart and mInternalChart, which showDataView needs
                    // next.
                    cancelLoadingBarAndShowView(false);
                    mInternalLinear.setVisibility(View.VISIBLE);
                    mOuterLinear.setVisibility(View.VISIBLE);
                    secondLevel = entity.data.secondLevel;
                    topLevel = entity.data.topLevel;
                    showCustomerIncreaseView(entity.data);
                    showDataView();
                } else {
                    cancelLoadingBarAndShowView(true);
                    topLevel = null;
                    secondLevel = null;
                    //这里没有描述 ，显示空 就可以了
                }
            }
        });
    }

    /**
     * Builds the new/valid pair with "--" in place of an empty side, then puts it into the format
     * string; for example, newCount "12" with an empty validCount gives "12/--".
     */
    private void showCustomerIncreaseView(CustomerOriginBean data) {
        if (StringUtil.isEmpty(data.newCount) && StringUtil.isEmpty(data.validCount)) {
            firstIncreaseValidStr = DEFAULT_NULL + "/" + DEFAULT_NULL;
        } else {
            if (StringUtil.isEmpty(data.newCount)) {
                firstIncreaseValidStr = DEFAULT_NULL + "/" + data.validCount;
            } else if (StringUtil.isEmpty(data.validCount)) {
                firstIncreaseValidStr = data.newCount + "/" + DEFAULT_NULL;
            } else {
                firstIncreaseValidStr = data.newCount + "/" + data.validCount;
            }
        }
        firstIncreaseValidStr = getString(R.string.str_all_increase_valid, firstIncreaseValidStr);
        mTvAllIncreaseValid.setText(firstIncreaseValidStr);

        // The duplicate count goes through DataUtil.getFormatValue before it is put into its
        // format string.
        mRepeatCustomerStr = getString(R.string.str_repeat_customer, DataUtil.getFormatValue(data.duplicatedCount));
        mTvCustomerRepeat.setText(mRepeatCustomerStr);

    }


    private void showInfoView() {
        // Multiplying by 1000L turns the seconds into the milliseconds Date expects and keeps the
        // product in long; for example, 1000000 becomes 1000000000.
        String timeInfo = DateUtil.mDateFormat.format(new Date(requestInfo.startDate * 1000L)) + "-" +
                DateUtil.mDateFormat.format(new Date(requestInfo.endDate * 1000L));
        mHeaderView.setText(timeInfo, null, null);
        titleLayout.setVisibility(View.VISIBLE);
        // The listener reads the summary strings when it is clicked, so it passes whatever the
        // latest response set, or null before any response.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key_valid_rate_string", firstIncreaseValidStr);
                bundle.putString("key_customer_repeat", mRepeatCustomerStr);
                bundle.putSerializable("info", requestInfo);
                goToOthers(IncreasedCustomerActivity.class, bundle);
            }
        });
    }

    /**
     * Hides the charts and legends while loading; the LoadingBar is created once and reused on
     * later retries.
     */
    private void showLoadingProgress() {
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        chartLayout.setVisibility(View.GONE);
        legendListView.setVisibility(View.GONE);
        mLegendListInternal.setVisibility(View.GONE);
        loadingBar.show();
    }

    /**
     * true cancels the bar and shows the no-data state; false shows the normal state and the chart
     * views and resolves both chart fields.
     */
    private void cancelLoadingBarAndShowView(boolean isEmplyView) {
        if (isEmplyView) {
            chartLayout.setVisibility(View.GONE);
            legendListView.setVisibility(View.GONE);
            mLegendListInternal.setVisibility(View.GONE);
            loadingBar.cancel();
            stateView.setState(StateView.STATE_NO_DATA);
        } else {
            stateView.setState(StateView.STATE_NORMAL);
            loadingBar.cancel();
            chartLayout.setVisibility(View.VISIBLE);
            legendListView.setVisibility(View.VISIBLE);
            mLegendListInternal.setVisibility(View.VISIBLE);
            mChart = (PieChart) findViewById(R.id.chart);
            mInternalChart = (PieChart) findViewById(R.id.chart_internal);
        }
    }

    /**
     * Both prepare steps run first, but only the outer entries decide between the empty state and
     * drawing, so a secondLevel whose counts are all zero shows no data even when topLevel has
     * positive counts.
     */
    private void showDataView() {
        prepareData();
        prepareInternalData();
        if (valueEntry.size() == 0) {
            cancelLoadingBarAndShowView(true);
            topLevel = null;
            secondLevel = null;
        } else {
            initChartView();
            initInternalChartView();
            initLegendView();
        }
    }

    /**
     * Keeps only topLevel items whose newCount parses above zero; newCount must be an integer
     * string, because parseInt throws on anything else. For each kept item it adds the value, a
     * color, a grey text color and an empty mark, then numbers the entries 0 to n-1 in the kept
     * order, so index i in every internal list refers to the same slice.
     */
    private void prepareInternalData() {
        List<Integer> internalValueList = new ArrayList<>();
        int color;
        for (int i = 0; i < topLevel.size(); i++) {
            CustomerOriginBean.LevelBean levelBean = topLevel.get(i);
            if (null != levelBean && Integer.parseInt(levelBean.newCount) > 0) {
                internalValueList.add(Integer.parseInt(levelBean.newCount));

                // A null or malformed color makes parseColor throw, so the slice falls back to the
                // light grey #f2f2f2.
                try {
                    color = Color.parseColor(levelBean.color);
                } catch (Exception e) {
                    color = Color.parseColor("#f2f2f2");
                }
                mInternalColorList.add(color);
                mInternalTextColorList.add(getResources().getColor(R.color.color_666666));
                mInternalMarkList.add("");
            }
        }
        if (internalValueList.size() != 0) {
            Integer[] valueAarray = new Integer[0];
            valueAarray = internalValueList.toArray(valueAarray);
            Arrays.sort(valueAarray);
            int min = valueAarray[0];
            int max = valueAarray[valueAarray.length - 1];

            if (topLevel.size() == mInternalMarkList.size()) {
                for (int i = 0; i < internalValueList.size(); i++) {
                    mInternalValueEntry.add(new Entry(internalValueList.get(i), i));
                    mInternalMarkList.set(i, "");
                }
            } else {
                for (int i = 0; i < internalValueList.size(); i++) {
                    mInternalValueEntry.add(new Entry(internalValueList.get(i), i));
                    mInternalMarkList.set(i, "");
                }
            }
        }
    }

    /**
     * Filters secondLevel the same way, but each mark starts as the item's percent with "%" added;
     * percent must parse as a float. If every item was kept, labels stay only on slices equal to
     * the smallest or largest count; otherwise they stay only on those equal to the largest.
     */
    private void prepareData() {
        List<Integer> valueList = new ArrayList<>();
        int color;
        for (int i = 0; i < secondLevel.size(); i++) {
            CustomerOriginBean.LevelBean levelBean = secondLevel.get(i);
            if (null != levelBean && Integer.parseInt(levelBean.newCount) > 0) {
                valueList.add(Integer.parseInt(levelBean.newCount));

                try {
                    color = Color.parseColor(levelBean.color);
                } catch (Exception e) {
                    color = Color.parseColor("#f2f2f2");
                }
                colorList.add(color);
                markList.add(DecimalUtil.getValid(Float.parseFloat(levelBean.percent)) + "%");
            }
        }
        if (valueList.size() != 0) {
            Integer[] valueAarray = new Integer[0];
            valueAarray = valueList.toArray(valueAarray);
            Arrays.sort(valueAarray);
            int min = valueAarray[0];
            int max = valueAarray[valueAarray.length - 1];

            // Example: counts 5, 3 and 9, all kept, leave labels on 3 and 9 and blank 5; counts 5,
            // 0 and 9 keep 5 and 9 but label only 9, since two marks are fewer than three items.
            if (secondLevel.size() == markList.size()) {
                for (int i = 0; i < valueList.size(); i++) {
                    valueEntry.add(new Entry(valueList.get(i), i));
                    if ((valueList.get(i) != min) && (valueList.get(i) != max)) {
                        markList.set(i, "");
                    }
                }
            } else {
                for (int i = 0; i < valueList.size(); i++) {
                    valueEntry.add(new Entry(valueList.get(i), i));
                    if ((valueList.get(i) != max)) {
                        markList.set(i, "");
                    }
                }
            }
        }
    }

    /**
     * Sets up the outer ring: a 70 percent hole leaves a thin band, 270 degrees starts the first
     * slice at the top, and rotation, tap highlight, slice text and the legend are all turned off.
     */
    private void initChartView() {
        mChart.setDescription("");
        mChart.setNoDataText("");
        mChart.setNoDataTextDescription("");
        // The extra offsets of 24 on the left and right leave room for the value lines drawn
        // outside the slices.
        mChart.setExtraOffsets(24, 0, 24, 0);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(70f);
        mChart.setTransparentCircleRadius(70f);
        mChart.setRotationAngle(270);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.highlightValues(null);
        mChart.setDrawCenterText(false);

        mChart.setDrawSliceText(false);
        setData();

        //设置环的动画速度 （环形统计）
        mChart.animateY(ANIMAL_DURATION_MILLS, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setEnabled(false);
    }

    /**
     * Sets up the inner chart as a full pie without a hole, using the same start angle and the
     * same disabled interactions as the outer ring.
     */
    private void initInternalChartView() {

        mInternalChart.setDescription("");
        mInternalChart.setNoDataText("");
        mInternalChart.setNoDataTextDescription("");
        mInternalChart.setDrawHoleEnabled(false);
        mInternalChart.setTransparentCircleColor(Color.WHITE);
        mInternalChart.setTransparentCircleAlpha(110);
        mInternalChart.setRotationAngle(270);
        mInternalChart.setRotationEnabled(false);
        mInternalChart.setHighlightPerTapEnabled(false);
        mInternalChart.highlightValue(null);
        mInternalChart.setDrawCenterText(false);
        mInternalChart.setDrawSliceText(false);
        setInternalData();
        //设置环的动画速度 （环形统计）
        mInternalChart.animateY(ANIMAL_DURATION_MILLS, Easing.EasingOption.EaseInOutQuad); // 表示自动播放动画

        Legend lInternal = mInternalChart.getLegend();
        lInternal.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        lInternal.setEnabled(false);
    }


    /**
     * The legend adapters get the full level lists, including items that were left out of the
     * charts for a count of zero; the 13dp white dividers space the rows.
     */
    private void initLegendView() {
        legendAdapter = new CustomerOriginLegendAdapter(this, secondLevel);
        mInternalLegendAdapter = new CustomerOriginLegendAdapter(this, topLevel);
        legendListView.setAdapter(legendAdapter);
        mLegendListInternal.setAdapter(mInternalLegendAdapter);
        legendListView.setDivider(new ColorDrawable(Color.WHITE));
        mLegendListInternal.setDivider(new ColorDrawable(Color.WHITE));
        legendListView.setDividerHeight(DensityUtil.dip2px(mContext, 13));
        mLegendListInternal.setDividerHeight(DensityUtil.dip2px(mContext, 13));
    }

    /**
     * Makes the whole centre text bold, and makes everything from the second character on 1.5
     * times larger, so the first character keeps its normal size.
     */
    private SpannableStringBuilder generateCenterSpannableText() {
        String centerText = getResources().getString(R.string.manager_customer_center, allCustomerStr);
        SpannableStringBuilder textSb = new SpannableStringBuilder(centerText);
        textSb.setSpan(new StyleSpan(Typeface.BOLD), 0, textSb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSb.setSpan(new RelativeSizeSpan(1.5f), 1, textSb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return textSb;
    }

    /**
     * Pairs markList as x labels with valueEntry by index, colors each slice from colorList, and
     * draws the values outside the slices with a straight leader line, since part2 has length 0.
     */
    private void setData() {
        PieDataSet dataSet = new PieDataSet(valueEntry, "Election Results");

        dataSet.setColors(colorList);

        // 指示线的位置
        dataSet.setValueLinePart1OffsetPercentage(120.f);
        // 指示线 part1 len percent
        dataSet.setValueLinePart1Length(0.52f);

        // 指示线 part2 len percent
        dataSet.setValueLinePart2Length(0.0f);
        dataSet.setValueLineColor(getResources().getColor(R.color.color_e6e6e6));

        // Values are turned off for the outer ring, so the formatter and the value text settings
        // below take effect only if this flag is changed.
        dataSet.setDrawValues(false);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return DecimalUtil.getValid(value);
            }
        });

        final PieData data = new PieData(markList, dataSet);
        data.setValueTextSize(11f);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        data.setValueTextColors(colorList);
        // The data is attached 200 ms later on the view's queue, so the invalidate below redraws
        // before the data is set.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChart.setData(data);
            }
        }, CHART_POST_DELAY);
        mChart.invalidate();
    }


    /**
     * Unlike the outer ring, the inner pie draws its values, formatted by DecimalUtil.getValid, in
     * the grey text colors; its marks are all empty.
     */
    private void setInternalData() {
        PieDataSet internalDataSet = new PieDataSet(mInternalValueEntry, "Internal Election Results");
        internalDataSet.setColors(mInternalColorList);
        // 指示线的位置
        internalDataSet.setValueLinePart1OffsetPercentage(120.f);
        // 指示线 part1 len percent
        internalDataSet.setValueLinePart1Length(0.52f);

        // 指示线 part2 len percent
        internalDataSet.setValueLinePart2Length(0.0f);
        internalDataSet.setValueLineColor(getResources().getColor(R.color.color_e6e6e6));
        internalDataSet.setDrawValues(true);
        internalDataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return DecimalUtil.getValid(value);
            }
        });
        final PieData internalData = new PieData(mInternalMarkList, internalDataSet);
        internalData.setValueTextSize(11f);
        internalData.setValueTypeface(Typeface.DEFAULT_BOLD);
        internalData.setValueTextColors(mInternalTextColorList);
        mInternalChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInternalChart.setData(internalData);
            }
        }, CHART_POST_DELAY);
        mInternalChart.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingBar) {
            loadingBar.onDestroy();
        }
        if (null != customerOriginCall) {
            customerOriginCall.cancel();
        }
    }

    /**
     * Bound to btn_back through the view binding's debouncing listener.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
