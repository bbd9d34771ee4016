/*
 * Shows a manager's settlement performance for one year and month taken from the launching intent.
 * initIntentData stores them in mYear and mMonth, getPageCall sends them as request parameters,
 * and updateUI fills the summary views and the list of agent rows from the result. A pull on the
 * refresh view calls loadData(false), and onLoadFinish stops its spinner. Tapping a row whose
 * count is above zero opens SettlementPerformanceThirdActivity with that row's id, type and title
 * plus the same year and month. getPageCall depends on initIntentData having run first; otherwise
 * both parameters are null.
 */
package com.torneza.newlink.ui.app.performance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 经理结算业绩界面
 */
public class SettlementPerformanceActivity extends BaseLoadActivity<SettlementPerformanceResult> {

    /**
     * Not annotated for binding, so init looks it up by id; it stays null if the layout lacks that
     * id, which is why initRefreshView and onLoadFinish check for null.
     */
    MySwipeRefreshLayout mRefreshView;//刷新控件
    @BindView(R.id.tv_total_perfm)
    CommonTextView mTvTotalPerfm;
    @BindView(R.id.tv_lastmounth_perfm)
    CommonTextView mTvLastmounthPerfm;
    @BindView(R.id.tv_see_count)
    CommonTextView mTvSeeCount;
    @BindView(R.id.tv_by_see_count)
    CommonTextView mTvBySeeCount;
    @BindView(R.id.ll_customer)
    LinearLayout mLlCustomer;
    @BindView(R.id.tv_first_increase_and_effective_count)
    CommonTextView mTvFirstIncreaseAndEffectiveCount;
    @BindView(R.id.tv_second_increase_and_effective_count)
    CommonTextView mTvSecondIncreaseAndEffectiveCount;
    @BindView(R.id.ll_daikan)
    LinearLayout mLlDaikan;
    @BindView(R.id.tv_rengou_count)
    CommonTextView mTvRengouCount;
    @BindView(R.id.tv_rengou_kuazu_count)
    CommonTextView mTvRengouKuazuCount;
    @BindView(com.torneza.newlink.R.id.ll_rengou)
    LinearLayout mLlRengou;
    @BindView(R.id.container_perfm_bottom)
    LinearLayout mContainerPerfmBottom;
    @BindView(R.id.list_performance_settlement)
    ListView mListPerformanceSettlement;
    @BindView(R.id.tv_header_title)
    CommonTextView mTvHeaderTitle;

    @BindView(R.id.tv_title)
    CommonTextView mTvTitle;

    /**
     * Read from the "performance_year" and "performance_month" extras, sent with the request and
     * passed on to the detail screen.
     */
    private String mYear;
    private String mMonth;
    /**
     * A new adapter is created on each updateUI, so each load replaces the rows rather than adding
     * to them.
     */
    private SettlementPerformanceAdapter mAdapter;

    @Override
    protected HttpCall<Result<SettlementPerformanceResult>> getPageCall() {
        // Each call builds a new request from the current mYear and mMonth, so a refresh asks for
        // the same period again.
        return ServiceGenerator.createService(NetApiService.class)
                .getManagerSettlement(mYear, mMonth);
    }

    @Override
    protected int getLayoutResId() {
        return com.torneza.newlink.R.layout.activity_manager_settlement;
    }

    @Override
    protected void init() {
        // Binding must happen before updateUI reads any annotated view field, or those fields are
        // still null.
        ButterKnife.bind(this);
        setTitle(com.torneza.newlink.R.string.work_my_performace);
        mRefreshView = (MySwipeRefreshLayout) findViewById(com.torneza.newlink.R.id.refresh);
        initRefreshView();
    }

    @Override
    protected void updateUI(@NonNull final SettlementPerformanceResult data) {
        mTvTitle.setText(getResources().getString(com.torneza.newlink.R.string.work_settle_manage_title));
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the screen only when the analytics bridge returns a value other than 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    finish();
                }
            }
        });
        mTvLastmounthPerfm.setVisibility(View.GONE);
        // The month goes through getFormatValue, so a missing month shows as "--" in the header.
        mTvHeaderTitle.setText(getResources().getString(com.torneza.newlink.R.string.work_settlement_manager_title, getFormatValue(mMonth)));
        mTvTotalPerfm.setText(getFormatValue(data.performance));
        mTvSeeCount.setText(com.torneza.newlink.R.string.work_settlement_deal_all);
        // dealCount is an int, so "" + dealCount is never empty and never shows "--"; a count of 0
        // shows "0".
        mTvBySeeCount.setText(getFormatValue("" + data.dealCount));
        mTvFirstIncreaseAndEffectiveCount.setText(com.torneza.newlink.R.string.work_settlement_increase);
        // addition and deduction are set as received, without the "--" fallback that the other
        // values get.
        mTvSecondIncreaseAndEffectiveCount.setText(data.addition);
        mTvRengouCount.setText(com.torneza.newlink.R.string.work_settlement_decrease);
        mTvRengouKuazuCount.setText(data.deduction);

        mAdapter = new SettlementPerformanceAdapter(this);
        mAdapter.setDatas(data.list);
        mListPerformanceSettlement.setAdapter(mAdapter);
        // The listener captures this load's data, so position indexes data.list from the same
        // response the adapter shows.
        mListPerformanceSettlement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (1 != AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "formTwo");
                    bundle.putString("detailTitle", data.list.get(position).title);
                    bundle.putString("performance_year", mYear);
                    bundle.putString("performance_month", mMonth);
                    bundle.putString("gotoId", data.list.get(position).id);
                    bundle.putString("gotoType", data.list.get(position).type);
                    // Rows with a count of zero or less do nothing when tapped, matching the
                    // adapter, which hides the arrow for them.
                    if (data.list.get(position).count > 0) {
                        IntentUtil.goToOthers(SettlementPerformanceActivity.this, SettlementPerformanceThirdActivity.class, bundle);
                    }
                }
            }
        });
    }

    //值为空时显示默认的"--"
    public static String getFormatValue(String value) {
        // Null or empty input returns "--"; any other string, such as "12.5", is returned
        // unchanged.
        return StringUtil.isEmpty(value) ? SettlementPerformanceAdapter.DEFAULT_NULL : value;
    }

    private void initRefreshView() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshStyle(0);
            mRefreshView.setOnRefreshListener(new MySwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(false);
                }
            });
        }
    }

    @Override
    protected void initIntentData(Bundle intentData) {
        super.initIntentData(intentData);
        mYear = intentData.getString("performance_year");
        mMonth = intentData.getString("performance_month");
    }

    @Override
    protected void onLoadFinish() {
        // Stopping the spinner here also ends a pull-to-refresh that was started in
        // initRefreshView.
        super.onLoadFinish();
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }
}
