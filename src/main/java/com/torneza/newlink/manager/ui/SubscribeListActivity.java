/*
 * Shows a paged list of subscribe records for a time window, with a header line for the time range
 * and the deal/cooperation counts, and an agent filter above the list. The bundle built by
 * newTransBundle is read in initIntentData, which passes the time window into the shared
 * mRequestInfo. onCreate then sets up the filter handler. Each page request in getDatas reuses
 * mRequestInfo with a new offset, and each reply fills the list and rewrites the header. A filter
 * click changes searchAgentId in the same object and reloads the list from the start.
 */
package com.torneza.newlink.manager.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.manager.IRouteAgentFilterDataSet;
import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.manager.adapter.SubscribeAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.bean.SubscribeBean;
import com.torneza.newlink.manager.model.request.AgentFilterRequestInfo;
import com.torneza.newlink.manager.model.response.RouteSubscribeResult;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SubscribeListActivity extends BaseListActivityL<SubscribeBean> implements RouteAgentFilterBlockView.OnFilterItemClick {
    public static final String KEY_ALL_SUBSCRIBE = "key_all_subscribe";
    public static final String KEY_OTHER_SUBSCRIBE = "key_other_subscribe";
    public static final String KEY_TIME_RANGE_STR = "key_time_range";
    public static final String DEFAULT_NULL = "--";

    @BindView(R.id.tv_bar_right)
    CommonTextView mBtnFilter;
    @BindView(R.id.filter_view)
    RouteAgentFilterBlockView mFilterView;
    /**
     * Time range text from the intent; it is the first header text both when the header is built
     * and on every refresh in initManagerHeadViewText.
     */
    private String timeRangeStr;

    /**
     * One request object is shared by every page request and every filter change; offset and
     * searchAgentId are changed on it in place, and its body params are also handed once to the
     * filter handler.
     */
    private AgentFilterRequestInfo mRequestInfo = new AgentFilterRequestInfo();

    private ManagerHeadView mManagerHeadView;

    /**
     * Kept so that a new page request, or onDestroy, can cancel the request still in flight.
     */
    private HttpCall<Result<RouteSubscribeResult>> listCall;
    private Unbinder mUnbinder;

    private RouteAgentFilterHandler mFilterHandler;

    @OnClick(com.torneza.newlink.manager.R.id.btn_back)
    public void clickBtnBack() {
        finish();
    }


    /**
     * Packs the two counts, the time range text and the TimeRequestInfo (under "info") with the
     * same keys that initIntentData reads back.
     */
    public static Bundle newTransBundle(String allDaikanCount, String multiDaikanCount, String timeRangeStr, TimeRequestInfo timeRequestInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ALL_SUBSCRIBE, allDaikanCount);
        bundle.putString(KEY_OTHER_SUBSCRIBE, multiDaikanCount);
        bundle.putString(KEY_TIME_RANGE_STR, timeRangeStr);
        bundle.putSerializable("info", timeRequestInfo);
        return bundle;
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (null != bundle) {
            bundle.getString(KEY_ALL_SUBSCRIBE);
            bundle.getString(KEY_OTHER_SUBSCRIBE);
            timeRangeStr = bundle.getString(KEY_TIME_RANGE_STR);
            // The caller's TimeRequestInfo goes to mRequestInfo.trans here, before any request
            // body is built from mRequestInfo.
            mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with BootTimeUtil.logEndTime in onListResponse, which brackets the time from
        // creation to the first list response.
        BootTimeUtil.logStartTime(this);
        DigStatisticsManager.savePvEvent("home/tour/perf");
        setTitle(com.torneza.newlink.manager.R.string.subsribe_title);
        handleFilter();
    }

    @Override
    protected View initHeaderChildView() {
        mManagerHeadView = new ManagerHeadView(this);
        mManagerHeadView.setText(timeRangeStr, null, null);
        // 17dp of horizontal padding on each side, converted to pixels for the screen density.
        mManagerHeadView.setPadding(DensityUtil.dip2px(this, 17f), 0, DensityUtil.dip2px(this, 17f), 0);
        return mManagerHeadView;
    }

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.manager.R.layout.activity_list_subscribe);
        // The Unbinder is kept so onDestroy can release the bound views.
        mUnbinder = ButterKnife.bind(this);
    }

    private void handleFilter() {
        // Uses mFilterView and mBtnFilter, so it depends on setContentView having already run
        // ButterKnife.bind.
        mFilterHandler = new RouteAgentFilterHandler();
        //设置筛选的请求参数
        mFilterHandler.setRequestParams(RequestMapGenerateUtil.getBodyParams(mRequestInfo));

        mFilterHandler.bindFilterView(mFilterView, mBtnFilter, false);
        mFilterHandler.getFilterData(false);
        mBtnFilter.setVisibility(View.VISIBLE);
        mBtnFilter.setText(com.torneza.newlink.manager.R.string.new_add_increase_select);
        // Filter item clicks come back to onFilterItemClick, which changes the request and reloads
        // the list.
        mFilterView.setOnFilterItemClick(this);
    }

    @Override
    protected BaseListAdapter<SubscribeBean> getAdapter() {
        return new SubscribeAdapter(this);
    }

    @Override
    protected void onListResponse(Result<ListVo<SubscribeBean>> entity, Response<?> response, Throwable throwable) {
        BootTimeUtil.logEndTime(this);
    }

    /**
     * Counts from the last reply that had a list; they are never cleared, so a later successful
     * reply with no list redraws the header with these older values.
     */
    private String mMainDeal;
    private String mCooperation;

    @Override
    protected void getDatas() {
        // Page offset is the page index times the page size; for example, page 2 with a limit of
        // 20 gives offset 40.
        mRequestInfo.offset = getPageIndex() * mRequestInfo.limit;
        // Cancelling the previous call stops a late reply for an older page or filter from
        // overwriting the newer one.
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ServiceGenerator.createService(Api.class).getSubscribeListResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<Result<RouteSubscribeResult>>() {

            @Override
            public void onResponse(Result<RouteSubscribeResult> entity, Response<?> response, Throwable throwable) {
                int total = 0;
                List<SubscribeBean> data = null;
                // The header and page count change only when errno is 0; on failure, data stays
                // null and total stays 0 when passed on.
                if (entity != null && entity.errno == 0) {
                    if (entity.data != null && entity.data.list != null) {
                        setTotalPages(getTotalPages(entity.data.total));
                        total = entity.data.total;
                        data = entity.data.list;
                        mMainDeal = entity.data.deal_count;
                        mCooperation = entity.data.cooperation_count;
                    } else {
                        // A successful reply with no list gives setDatas an empty list, while a
                        // failed reply gives it null.
                        data = new ArrayList<SubscribeBean>();
                    }
                    initManagerHeadViewText();
                }
                setDatas(data);
                handleAssistData(data, total);
            }
        });
    }

    private void initManagerHeadViewText() {
        // Joins the two counts as "deal/cooperation", each passed through DataUtil.getFormatValue;
        // for example, "3" and "5" give "3/5", which is then formatted into the string resource.
        String mResultStr = DataUtil.getFormatValue(mMainDeal) + "/" + DataUtil.getFormatValue(mCooperation);
        String daikanAll = String.format(getString(com.torneza.newlink.manager.R.string.str_deal_and_cooperation), mResultStr);
        mManagerHeadView.setText(timeRangeStr, null, daikanAll);
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request and the filter handler's work before the views are unbound.
        if (listCall != null) {
            listCall.cancel();
        }
        if (mFilterHandler != null) {
            mFilterHandler.cancel();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onFilterItemClick(int position, IRouteAgentFilterDataSet mIRouteAgentFilterDataSet) {
        // Position 0 clears the agent filter. Any other position uses that item's value. Either
        // way the list reloads through onLoadingRefresh.
        if (position == 0) {
            mRequestInfo.searchAgentId = null;
        } else {
            mRequestInfo.searchAgentId = mIRouteAgentFilterDataSet.getValue();
        }
        onLoadingRefresh();
    }
}
