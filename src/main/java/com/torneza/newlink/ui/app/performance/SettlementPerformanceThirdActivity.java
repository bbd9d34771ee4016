/*
 * Shows a paged list of settlement performance records for one year and month, with a summary
 * header only when opened in FROM_ONE mode. initIntentData reads the mode and query values from
 * the launch bundle. setContentView binds the views and sets the title. getDatas then requests one
 * page of 20 rows, fills the header and passes the rows to the base list. The mode string mFromStr
 * is read by the setup, header and loading methods, so initIntentData must set it before they run.
 */
package com.torneza.newlink.ui.app.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SettlementPerformanceThirdActivity extends BaseListActivityL implements IRefresh {

    /**
     * Bundle keys and values for the launch mode: FROM holds either FROM_ONE or FROM_TWO, and
     * TITLE carries the caller's heading, which is read only in FROM_TWO mode.
     */
    public static final String FROM = "from";
    public static final String FROM_ONE = "fromOne";
    public static final String FROM_TWO = "formTwo";
    public static final String TITLE = "detailTitle";

    /**
     * In FROM_TWO mode these keys carry the id and type that are passed on to getDetailSettlement
     * to narrow the query.
     */
    public static final String GOTO_ID = "gotoId";
    public static final String GOTO_TYPE = "gotoType";

    /**
     * Holds the request in flight so that a new page load or onDestroy can cancel it before its
     * callback runs.
     */
    private HttpCall<Result<PerformanceSettlementResult>> mCall;
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.tv_title)
    CommonTextView mTvTitle;

    private String mYear;
    private String mMonth;
    private String mId;//goto后的id


    private String mType;
    private String mFromStr;
    private LinearLayout headerView;
    private TextView mTvLastmounthPerfm;
    private TextView mTvHeaderTitle;
    private TextView mTvTotalPerfm;
    private TextView mTvSeeCount;
    private TextView mTvBySeeCount;
    private TextView mTvFirstIncreaseAndEffectiveCount;
    private TextView mTvSecondIncreaseAndEffectiveCount;
    private TextView mTvRengouCount;
    private TextView mTvRengouKuazuCount;
    private String mTitleStr;
    /**
     * Card type reported by the latest response; it stays 0 until the first response arrives.
     */
    private int mCardType;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        mFromStr = bundle.getString(FROM);
        if (mFromStr.equals(FROM_ONE)) {
            mYear = bundle.getString("performance_year");
            mMonth = bundle.getString("performance_month");
        } else if (mFromStr.equals(FROM_TWO)) {
            mId = bundle.getString(GOTO_ID);
            mType = bundle.getString(GOTO_TYPE);
            mYear = bundle.getString("performance_year");
            mMonth = bundle.getString("performance_month");
            mTitleStr = bundle.getString(TITLE);
        }


    }

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.R.layout.activity_settlement_third);
        ButterKnife.bind(this);


        // Only FROM_ONE uses the summary header; FROM_TWO clears it so the list has no header.
        if (mFromStr.equals(FROM_ONE)) {
            mDefaultHeaderView = headerView;
        } else if (mFromStr.equals(FROM_TWO)) {
            mDefaultHeaderView = null;
        }


        mTvTitle.setVisibility(View.VISIBLE);
        // FROM_TWO shows the caller's title, formatted by DataUtil; FROM_ONE uses the settlement
        // management string resource.
        if (mFromStr.equals(FROM_TWO)) {
            mTvTitle.setText(DataUtil.getFormatValue(mTitleStr));
        } else {
            mTvTitle.setText(getResources().getString(com.torneza.newlink.R.string.work_settle_manage_title));
        }
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click is consumed and the screen stays
                // open; otherwise the back button finishes the activity.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });

    }

    @Override
    protected View initHeaderChildView() {
        View mDefaultHeaderView = null;
        if (mFromStr.equals(FROM_ONE)) {
            LinearLayout view = (LinearLayout) View.inflate(this, com.torneza.newlink.R.layout.view_performance_header, null);
            headerView = view;
            findHeaderChildren(view);

            mDefaultHeaderView = headerView;
        } else if (mFromStr.equals(FROM_TWO)) {
            mDefaultHeaderView = null;
        }

        return mDefaultHeaderView;
    }

    private void findHeaderChildren(LinearLayout headerView) {
        mTvLastmounthPerfm = headerView.findViewById(com.torneza.newlink.R.id.tv_lastmounth_perfm);
        mTvHeaderTitle = headerView.findViewById(com.torneza.newlink.R.id.tv_header_title);
        mTvTotalPerfm = headerView.findViewById(com.torneza.newlink.R.id.tv_total_perfm);
        mTvSeeCount = headerView.findViewById(com.torneza.newlink.R.id.tv_see_count);
        mTvBySeeCount = headerView.findViewById(com.torneza.newlink.R.id.tv_by_see_count);
        mTvFirstIncreaseAndEffectiveCount = headerView.findViewById(com.torneza.newlink.R.id.tv_first_increase_and_effective_count);
        mTvSecondIncreaseAndEffectiveCount = headerView.findViewById(com.torneza.newlink.R.id.tv_second_increase_and_effective_count);
        mTvRengouCount = headerView.findViewById(com.torneza.newlink.R.id.tv_rengou_count);
        mTvRengouKuazuCount = headerView.findViewById(com.torneza.newlink.R.id.tv_rengou_kuazu_count);

    }

    @Override
    protected BaseListAdapter getAdapter() {
        BaseListAdapter baseListAdapter;
        // Agent and manager cards get the full detail adapter. Every other card type, including
        // the initial 0, gets the short adapter.
        if (mCardType == PerformanceConstant.AGENT_CRAD || mCardType == PerformanceConstant.SMANGER_CARD) {
            baseListAdapter = new SettlementDetailAdapter(this);
        } else {
            baseListAdapter = new SettlementShortDetailAdapter(this);
        }
        return baseListAdapter;
    }

    @Override
    protected void getDatas() {
        // Cancels the previous page request so that a late response cannot overwrite the list with
        // stale rows.
        if (mCall != null) {
            mCall.cancel();
        }
        // The offset is the page index times 20, with a page size of 20, so page index 2 asks for
        // rows starting at 40. FROM_ONE queries by year and month only; FROM_TWO adds the id and
        // type.
        if (mFromStr.equals(FROM_ONE)) {


            mCall = ServiceGenerator.createService(NetApiService.class).
                    getSecondDetailSettlement(mYear, mMonth, getPageIndex() * 20, 20);


        } else {
            mCall = ServiceGenerator.createService(NetApiService.class).
                    getDetailSettlement(mYear, mMonth, mId, mType, getPageIndex() * 20, 20);
        }
        mCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceSettlementResult>>() {
            @Override
            public void onResponse(Result<PerformanceSettlementResult> entity, Response<?> response, Throwable throwable) {
                // Rows are applied only when hasData() reports true. In FROM_ONE mode the summary
                // header is refreshed on every page.
                if (hasData()) {
                    if (mFromStr.equals(FROM_ONE)) {
                        initHeaderView(entity.data);
                    }
                    // Stored before initAdapter so that an adapter chosen through getAdapter
                    // during a refresh matches this response's card type.
                    mCardType = entity.data.cardType;
                    List<PerformanceResult.PerformanceBean> datas;
                    // A null voList becomes an empty page and leaves the previous total size
                    // unchanged.
                    if (entity.data.voList != null) {
                        setTotalSize(entity.data.total);
                        datas = entity.data.voList;
                    } else {
                        datas = new ArrayList<>();
                    }
                    // A refresh rebuilds the adapter before the rows are set; later pages keep the
                    // current adapter.
                    if (isRefresh) {
                        initAdapter();
                    }

                    setDatas(datas);
                }
            }
        });
    }

    @Override
    protected void setTotalPages(int totalPages) {
        // Stores the page count in the base class field and does nothing else.
        mTotalPages = totalPages;
    }

    @Override
    public void onCallRefresh() {
        onLoadingRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops the callback from touching the views of a finished activity.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private void initHeaderView(PerformanceSettlementResult performanceResult) {
        // Relabels the header's rows for settlement: the month title, total performance, deal
        // count, addition and deduction. The last-month line is hidden.
        mTvLastmounthPerfm.setVisibility(View.GONE);

        mTvHeaderTitle.setText(getResources().getString(com.torneza.newlink.R.string.work_settlement_manager_title, DataUtil.getFormatValue(mMonth)));

        mTvTotalPerfm.setText(DataUtil.getFormatValue(performanceResult.performance));

        mTvSeeCount.setText(com.torneza.newlink.R.string.work_settlement_deal_all);
        // dealCount is concatenated with an empty string so that it goes through DataUtil
        // formatting as text.
        mTvBySeeCount.setText(DataUtil.getFormatValue(performanceResult.dealCount + ""));

        mTvFirstIncreaseAndEffectiveCount.setText(com.torneza.newlink.R.string.work_settlement_increase);
        mTvSecondIncreaseAndEffectiveCount.setText(performanceResult.addition);

        mTvRengouCount.setText(com.torneza.newlink.R.string.work_settlement_decrease);
        mTvRengouKuazuCount.setText(performanceResult.deduction);
    }

}
