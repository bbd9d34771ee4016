/*
 * Shows how customers for a time range split by source: a header built from values passed in the
 * intent, a pie chart of the sources with positive counts, and a legend list of every source.
 * initIntentData stores the range and totals, onCreate binds views and calls initView, which fills
 * the header, shows the loading bar and requests the list. The response runs
 * cancelLoadingBarAndShowView, then showDataView, whose prepareData fills the parallel entry,
 * label and color lists that initChartView and initLegendView consume. The state view's retry runs
 * initView again.
 */
package com.torneza.newlink.ui.app.manager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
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
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.CustomerOriginBean;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.ui.app.manager.timetab.DateUtil;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.widget.LoadingBar;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.SpreadListView;
import com.torneza.newlink.view.StateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CustomerOriginActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    MyTextView btnBack;
    @Bind(R.id.state_view)
    StateView stateView;
    @Bind(R.id.header_view)
    ManagerHeadView mHeaderView;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.more_layout)
    LinearLayout moreLayout;
    @Bind(R.id.chart_layout)
    LinearLayout chartLayout;
    @Bind(R.id.legend_list)
    SpreadListView legendListView;

    /**
     * Both keys are read from the launching bundle and reused when forwarding to
     * IncreasedCustomerActivity, so both screens depend on the same keys.
     */
    public static final String KEY_ALL_CUSTOMER = "key_all";                                    // 客源总数的key
    public static final String KEY_DUPLICATE_CUSTOMER = "key_duplicate";                        // 重单的key

    /**
     * Looked up only once data arrives, in cancelLoadingBarAndShowView(false), so it stays null
     * until then.
     */
    PieChart mChart;
    private String allCustomerStr;                    // 客源总数
    private String duplicateCustomerStr;            // 重单

    private TimeRequestInfo requestInfo;
    private LoadingBar loadingBar;
    private LinkCall<BaseListResultInfo<CustomerOriginBean>> customerOriginCall;
    private List<CustomerOriginBean> originList;// 获取的数据
    /**
     * valueEntry, markList and colorList are parallel: index i in each describes the same slice.
     */
    private List<Entry> valueEntry = new ArrayList<>(); // 数据
    private List<String> markList = new ArrayList<>();// 数据来源的标记
    private List<Integer> colorList = new ArrayList<>(); // 颜色
    private CustomerOriginLegendAdapter legendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_origin);
        ButterKnife.bind(this);
        // Retry runs the whole flow again, header included.
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initView();
            }
        });
        initView();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            allCustomerStr = bundle.getString(KEY_ALL_CUSTOMER);
            duplicateCustomerStr = bundle.getString(KEY_DUPLICATE_CUSTOMER);
            requestInfo = (TimeRequestInfo) bundle.getSerializable("info");
        }
    }

    private void initView() {
        showInfoView();
        showLoadingBar();
        // Cancelling the earlier call keeps a retry from handling two responses.
        if (customerOriginCall != null) {
            customerOriginCall.cancel();
        }
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(requestInfo);
        customerOriginCall = ServiceGenerator.createService(NetApiService.class).getCustomerOrigin
                (requestMaps);
        customerOriginCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<CustomerOriginBean>>() {
            @Override
            public void onResponse(BaseListResultInfo<CustomerOriginBean> entity, Response<?>
                    response, Throwable throwable) {
                // A null entity, missing data or an empty list all lead to the no-data state.
                if (entity == null || entity.data == null || entity.data.list == null || !CollectionUtils
                        .isNotEmpty(entity.data.list)) {
                    cancelLoadingBarAndShowView(true);
                    originList = null;
                } else {
                    cancelLoadingBarAndShowView(false);
                    originList = entity.data.list;
                    showDataView();
                }
            }
        });
    }

    private void showInfoView() {
        // The start and end values are seconds; multiplying by 1000L does the math in long range
        // and gives the milliseconds Date expects.
        String timeInfo = DateUtil.mDateFormat.format(new Date(requestInfo.startDate * 1000L)) + "-" + DateUtil
                .mDateFormat.format(new Date(requestInfo.endDate * 1000L));
        String customerAll = String.format(getResources().getString(R.string.manager_customer_all),
                allCustomerStr);
        String customerDuplicate = String.format(getResources().getString(R.string.manager_customer_duplicate),
                duplicateCustomerStr);
        mHeaderView.setText(timeInfo, customerDuplicate, customerAll);

        // Only agent level 4 sees the title row leading to IncreasedCustomerActivity, and that
        // click passes on the same three values this screen received.
        if (MyApplication.getInstance().getAgentLevel() == 4) {
            titleLayout.setVisibility(View.VISIBLE);
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_ALL_CUSTOMER, allCustomerStr);
                    bundle.putString(KEY_DUPLICATE_CUSTOMER, duplicateCustomerStr);
                    bundle.putSerializable("info", requestInfo);
                    goToOthers(IncreasedCustomerActivity.class, bundle);
                }
            });
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示loadingBar
     */
    private void showLoadingBar() {
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        // Chart and legend are hidden while loading so that earlier content doesn't stay visible.
        chartLayout.setVisibility(View.GONE);
        legendListView.setVisibility(View.GONE);
        loadingBar.show();
    }

    /**
     * 取消loadingBar和显示view的状态
     *
     * @param isEmptyView 是否是空页面
     */
    private void cancelLoadingBarAndShowView(boolean isEmptyView) {
        if (isEmptyView) {
            chartLayout.setVisibility(View.GONE);
            legendListView.setVisibility(View.GONE);
            loadingBar.cancel();
            stateView.setState(StateView.STATE_NO_DATA);
        } else {
            stateView.setState(StateView.STATE_NORMAL);
            loadingBar.cancel();
            chartLayout.setVisibility(View.VISIBLE);
            legendListView.setVisibility(View.VISIBLE);
            // mChart is looked up only here, so initChartView may run only after this branch.
            mChart = (PieChart) findViewById(R.id.chart);
        }
    }

    private void showDataView() {
        prepareData();
        // When every bean is null or has a value of zero or less, nothing is charted and the empty
        // state is shown instead.
        if (valueEntry.size() == 0) {
            cancelLoadingBarAndShowView(true);
            originList = null;
        } else {
            initChartView();
            initLegendView();
        }
    }

    /**
     * 准备数据
     */
    private void prepareData() {
        // valueList is local but keeps the same order as the three member lists.
        List<Integer> valueList = new ArrayList<>();
        int i;
        // 得到初始的颜色值和初始的值列表
        for (i = 0; i < originList.size(); i++) {
            CustomerOriginBean bean = originList.get(i);
            // Null beans and values of zero or less are skipped, so the chart has only positive
            // slices while the legend still lists every bean.
            if (bean != null && bean.value > 0) {
                valueList.add(bean.value);
                int color;
                try {
                    // A color string that Color.parseColor can't read falls back to light grey
                    // instead of aborting the screen.
                    color = Color.parseColor(bean.color);
                } catch (Exception e) {
                    color = getResources().getColor(R.color.color_f2f2f2);
                }
                colorList.add(color);

                // 标注的值
                markList.add(DecimalUtil.getValid(bean.percent) + "%");
            }
        }
        if (valueList.size() == 0)
            return;
        Integer[] valueAarray = new Integer[0];
        //valueList是List<Integer>，需要toArray进行转换
        valueAarray = valueList.toArray(valueAarray);
        // Sorting a copy gives the minimum and maximum without reordering valueList.
        Arrays.sort(valueAarray);
        // 最小值
        int minValue = valueAarray[0];
        // 最大值
        int maxValue = valueAarray[valueAarray.length - 1];

        // 除去 0 之后，原始值列表与 markList 列表应该是一一对应的. 如果调式的时候出现了不对应的情况，就要考虑代码哪里逻辑错了
        if (originList.size() == markList.size()) {
            for (i = 0; i < valueList.size(); i++) {
                // Entry x index i ties this slice to the label markList.get(i) in the PieData.
                valueEntry.add(new Entry(valueList.get(i), i));
                // 将不是最大值，也不是最小值的标注去掉
                if (valueList.get(i) == minValue || valueList.get(i) == maxValue) {
                    continue;
                } else {
                    markList.set(i, "");
                }
            }
        } else {// 未知的错误的情况下，我们也要给出一定的显示, 这种情况不存在最大值和最小值，所以只显示最大值的标注
            // When some beans were skipped, only labels whose value equals the maximum are kept.
            for (i = 0; i < valueList.size(); i++) {
                valueEntry.add(new Entry(valueList.get(i), i));
                if (valueList.get(i) == maxValue) {
                    continue;
                } else {
                    markList.set(i, "");
                }
            }
        }
    }


    /**
     * 图表的相关初始化
     */
    private void initChartView() {
        mChart.setDescription("");
        // 没有值的时候显示
        mChart.setNoDataText("");
        mChart.setNoDataTextDescription("");
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // Left and right offsets of 24 leave room for the labels drawn outside the slices.
        mChart.setExtraOffsets(24.f, 0.f, 24.f, 0.f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and transparent circle share the radius 63, so no translucent ring shows around the
        // hole.
        mChart.setHoleRadius(63f);
        mChart.setTransparentCircleRadius(63f);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // Passing null clears any highlighted slice.
        mChart.highlightValues(null);
        mChart.setDrawCenterText(true);
        mChart.setCenterTextColor(getResources().getColor(R.color.color_999999));
        mChart.setCenterTextSize(14f);
        mChart.setCenterText(generateCenterSpannableText());

        setData();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // The chart's own legend is off because legendListView shows the sources instead.
        l.setEnabled(false);
    }

    /**
     * legendListView初始化
     */
    private void initLegendView() {
        legendAdapter = new CustomerOriginLegendAdapter(this, originList);
        legendListView.setAdapter(legendAdapter);
        legendListView.setDividerHeight((int) getResources().getDimension(R.dimen.dimen_13));
    }

    /**
     * 饼形图中间的文字
     */
    private SpannableStringBuilder generateCenterSpannableText() {
        String centerText = getResources().getString(R.string.manager_customer_center, allCustomerStr);
        SpannableStringBuilder textSb = new SpannableStringBuilder(centerText);
        // Bold covers the whole text, but the 1.5x size starts at index 1, so the first character
        // keeps the normal size.
        textSb.setSpan(new StyleSpan(Typeface.BOLD), 0, textSb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSb.setSpan(new RelativeSizeSpan(1.5f), 1, textSb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSb;
    }

    private void setData() {
        PieDataSet dataSet = new PieDataSet(valueEntry, "Election Results");
        // 设置饼图里面各个对象的颜色
        dataSet.setColors(colorList);
        // 下面可调节图表标注线的样式
        dataSet.setValueLinePart1OffsetPercentage(120.f);
        dataSet.setValueLinePart1Length(0.52f);
        dataSet.setValueLinePart2Length(0f);
        dataSet.setValueLineColor(getResources().getColor(R.color.color_e6e6e6));
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Both the labels from markList and the values are drawn outside the slices, along the
        // lines styled above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are formatted with DecimalUtil.getValid, the same helper the legend uses
                // for percentages.
                return DecimalUtil.getValid(value);
            }
        });

        // markList serves as the x labels, so labels cleared in prepareData show as empty text.
        PieData data = new PieData(markList, dataSet);
        data.setValueTextSize(11f);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        data.setValueTextColors(colorList);

        // The data is assigned 200 ms later on the chart's thread, after initChartView has already
        // started the Y animation.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChart.setData(data);
            }
        }, 200);
        mChart.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading bar and cancels the pending request when the screen is destroyed.
        if (loadingBar != null) {
            loadingBar.onDestroy();
        }
        if (customerOriginCall != null) {
            customerOriginCall.cancel();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
