/*
 * Shows a paged list of visit records with a summary header and an agent filter. BaseListActivityL
 * drives paging: getDatas is its page loader, which computes an offset from page index and limit
 * and hands the list and total back through setDatas and handleAssistData. A single
 * AgentFilterRequestInfo supplies both the filter handler's parameters and every list request;
 * picking a filter item changes its searchAgentId and calls onLoadingRefresh. The time range comes
 * in through the bundle built by newTransBundle and is shown in the header.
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
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.manager.IRouteAgentFilterDataSet;
import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.manager.adapter.NewVisitAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.bean.VisitResult;
import com.torneza.newlink.manager.model.request.AgentFilterRequestInfo;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewVisitActivity extends BaseListActivityL<VisitResult.VisitInfoBean> implements RouteAgentFilterBlockView.OnFilterItemClick {
    public static final String DEFAULT_NULL = "--";
    public static final String KEY_TIME_RANGE_STR = "key_time_range";
    private Unbinder mUnbinder;
    @BindView(R.id.filter_view)
    RouteAgentFilterBlockView filterView;//筛选框
    @BindView(R.id.tv_bar_right)
    View btnFilter;//筛选按钮
    private HttpCall<Result<VisitResult>> listCall;
    private ManagerHeadView mManagerHeadView;

    private String timeRangeStr;

    private List<VisitResult.VisitInfoBean> mVisitBeanList;
    private String mVisitCountStr;
    private String mCompanyVisitCountStr;

    @OnClick(R.id.btn_back)
    public void clickBtnBack() {
        finish();
    }

    private RouteAgentFilterHandler mFilterHandler;

    private AgentFilterRequestInfo mRequestInfo = new AgentFilterRequestInfo();

    /**
     * Builds the extras that initIntentData reads: the display text under KEY_TIME_RANGE_STR and
     * the time query under "info". Both keys must match there.
     */
    public static Bundle newTransBundle(String timeRangeStr, TimeRequestInfo timeRequestInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIME_RANGE_STR, timeRangeStr);
        bundle.putSerializable("info", timeRequestInfo);
        return bundle;
    }

    /**
     * Copies the time query into mRequestInfo through trans, so every list request carries it; a
     * null bundle leaves the defaults.
     */
    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (null != bundle) {
            timeRangeStr = bundle.getString(KEY_TIME_RANGE_STR);
            mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("home/tour/visit");
        handleFilter();
    }

    /**
     * Binding has to follow inflation of the layout, because the binder looks the views up in the
     * window's decor view.
     */
    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.manager.R.layout.activity_new_visit);
        mUnbinder = ButterKnife.bind(this);
        setTitle(com.torneza.newlink.manager.R.string.str_new_see_by_see_title_text);
        setRightTitle(com.torneza.newlink.manager.R.string.new_increase_see_select);
    }

    @Override
    protected View initHeaderChildView() {
        mManagerHeadView = new ManagerHeadView(this);
        mManagerHeadView.setText(timeRangeStr, null, null);
        // 17dp of horizontal padding on each side, converted to pixels for the device density.
        mManagerHeadView.setPadding(DensityUtil.dip2px(this, 17), 0, DensityUtil.dip2px(this, 17), 0);
        return mManagerHeadView;
    }

    @Override
    protected BaseListAdapter<VisitResult.VisitInfoBean> getAdapter() {
        return new NewVisitAdapter(this);
    }

    /**
     * Passes the filter handler a map built from the current request, wires it to the filter view
     * and its toggle button, loads the filter options, and routes item clicks back to
     * onFilterItemClick.
     */
    private void handleFilter() {
        mFilterHandler = new RouteAgentFilterHandler();
        mFilterHandler.setRequestParams(RequestMapGenerateUtil.<String,String>getBodyParams(mRequestInfo));//设置请求参数
        mFilterHandler.bindFilterView(filterView, btnFilter, true); //绑定filterView和button
        mFilterHandler.getFilterData(false); //获取数据
        filterView.setOnFilterItemClick(this); //设置事件响应
    }


    @Override
    protected void getDatas() {
        // The offset is page index times page size, e.g. page 2 with limit 20 starts at 40.
        mRequestInfo.offset = getPageIndex() * mRequestInfo.limit;
        if (listCall != null)
            listCall.cancel();

        listCall = ServiceGenerator.createService(Api.class).getVisitListResponse(RequestMapGenerateUtil.<String,String>getBodyParams(mRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<Result<VisitResult>>() {
            @Override
            public void onResponse(Result<VisitResult> entity, Response<?> response, Throwable throwable) {
                // total stays 0 unless the response carries a list.
                int total = 0;
                if (entity != null && entity.errno == 0) {
                    // A success without a list clears the displayed rows with an empty list, and
                    // the header and page count stay unchanged.
                    if (entity.data == null || entity.data.list == null) {
                        mVisitBeanList = new ArrayList<>();
                    } else {
                        // The page count is derived from the server total through the base class
                        // helper.
                        setTotalPages(getTotalPages(entity.data.total));
                        total = entity.data.total;
                        mVisitBeanList = entity.data.list;
                        mVisitCountStr = entity.data.visit_count;
                        mCompanyVisitCountStr = entity.data.company_visit_count;
                        mVisitCountStr = entity.data.visit_count;
                        initManagerHeadViewText();
                    }
                }
                setDatas(mVisitBeanList);
                handleAssistData(mVisitBeanList, total);
            }
        });
    }

    /**
     * 初始化主管汇总栏Text
     */
    private void initManagerHeadViewText() {
        // Header shows personal over company counts, e.g. 5/32, each formatted by DataUtil and
        // inserted into the title template.
        String mVisitCompanyStr = DataUtil.getFormatValue(mVisitCountStr)
                + "/" + DataUtil.getFormatValue(mCompanyVisitCountStr);
        String daikanAll = String.format(getString(com.torneza.newlink.manager.R.string.str_new_see_by_see_title), mVisitCompanyStr);
        mManagerHeadView.setText(timeRangeStr, null, daikanAll);
        mManagerHeadView.invalidate();
    }

    /**
     * Cancels the list request and the filter handler and unbinds the views before the base class
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (listCall != null)
            listCall.cancel();

        if (mFilterHandler != null) {
            mFilterHandler.cancel();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onFilterItemClick(int position, IRouteAgentFilterDataSet mIRouteAgentFilterDataSet) {
        // Position 0 clears the agent filter; any other position filters by that item's value. The
        // list is then refreshed with the new request.
        if (position == 0) {
            mRequestInfo.searchAgentId = null;
        } else {
            mRequestInfo.searchAgentId = mIRouteAgentFilterDataSet.getValue();
        }
        onLoadingRefresh();
    }
}
