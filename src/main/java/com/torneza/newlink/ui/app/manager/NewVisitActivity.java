/*
 * Shows a paged list of visits for a time range, with a header showing the range and two counts.
 * Callers build the launch bundle with newTransBundle, and initIntentData reads it back into an
 * AgentFilterRequestInfo. Every load and every filter pick then updates that object in place. At
 * agent level 4 an AgentFilterHandler fills the filter view, and its picks trigger a reload.
 * onDestroy cancels the last list request and the filter handler before unbinding the views.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.VisitBean;
import com.torneza.newlink.model.request.AgentFilterRequestInfo;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.NewVisitAdapter;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.view.block.VisitFilterBlockView;

import java.util.List;

import retrofit2.Response;

public class NewVisitActivity extends BaseListActivityL<VisitBean>
        implements VisitFilterBlockView.OnFilterItemClick {

    private LinkCall<BaseListResultInfo<VisitBean>> listCall;
    /**
     * This is created with the field, so it exists even when no bundle arrives. Its limit sets the
     * page size used in getDatas.
     */
    private AgentFilterRequestInfo mRequestInfo = new AgentFilterRequestInfo();
    private String mAllKeXengCount;
    private String mMutiKezengCount;
    private String timeRangeStr;

    /**
     * These keys are shared by newTransBundle and initIntentData. The time range itself goes under
     * the plain key info.
     */
    public final static String KEY_ALL_DAIKAN = "key_all_daikan";
    public final static String KEY_DUPLICATE_DAIKAN = "key_duplicate_daikan";
    public final static String KEY_TIME_RANGE_STR = "key_time_range";

    @Bind(R.id.btn_filter)
    View btnFilter;
    @Bind(R.id.filter_view)
    VisitFilterBlockView filterView;

    private AgentFilterHandler mFilterHandler;

    @OnClick(R.id.btn_back)
    public void clickBtnBack() {
        finish();
    }

    /**
     * Packs the three display strings and the time range into the bundle that initIntentData
     * reads.
     */
    public static Bundle newTransBundle(String allDaikanCount, String multiDaikanCount, String timeRangeStr, TimeRequestInfo requestInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ALL_DAIKAN, allDaikanCount);
        bundle.putString(KEY_DUPLICATE_DAIKAN, multiDaikanCount);
        bundle.putString(KEY_TIME_RANGE_STR, timeRangeStr);
        bundle.putSerializable("info", requestInfo);
        return bundle;
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            mAllKeXengCount = bundle.getString(KEY_ALL_DAIKAN);
            mMutiKezengCount = bundle.getString(KEY_DUPLICATE_DAIKAN);
            timeRangeStr = bundle.getString(KEY_TIME_RANGE_STR);
            // trans takes the range from the bundle into the request info. This only runs when a
            // bundle is present.
            mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleFilter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_new_visit);
        ButterKnife.bind(this);
    }

    private void handleFilter() {
        if (MyApplication.getInstance().getAgentLevel() == 4) {
            mFilterHandler = new AgentFilterHandler();
            // The params are built from mRequestInfo once, here, after initIntentData has filled
            // it. They therefore include the time range but not any later filter choices.
            mFilterHandler.setRequestParams(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
            mFilterHandler.bindFilterView(filterView, btnFilter);
            mFilterHandler.getFilterData(false);
            btnFilter.setVisibility(View.VISIBLE);
            filterView.setOnFilterItemClick(this);
        }
    }

    @Override
    protected View initHeaderChildView() {
        // The label literal depends on the agent level. It is prefixed directly onto the duplicate
        // count rather than going through a format resource.
        String otherStr = "跨组合作";
        if (MyApplication.getInstance().getAgentLevel() == 4) {
            otherStr = "跨店合作";
        }
        String daikanAll = String.format(getString(R.string.str_daikan_total_count), mAllKeXengCount);
        String daikanDuplicate = otherStr + mMutiKezengCount;
        ManagerHeadView headView = new ManagerHeadView(this);
        // Because the label is always prepended, the right text is never empty, so the left total
        // and the divider always show.
        headView.setText(timeRangeStr, daikanDuplicate, daikanAll);
        // Sets 32dp on the left and 15dp on the right, converted to pixels for the screen density.
        headView.setPadding(DensityUtil.dip2px(this, 32), 0, DensityUtil.dip2px(this, 15), 0);
        return headView;
    }


    @Override
    protected BaseListAdapter<VisitBean> getAdapter() {
        return new NewVisitAdapter(this);
    }

    @Override
    protected void getDatas() {
        // The page size comes from mRequestInfo.limit. With a limit of 20, a page index of 3 gives
        // offset 60.
        mRequestInfo.offset = getPageIndex() * mRequestInfo.limit;

        listCall = ServiceGenerator.createService(NetApiService.class)
                .getVisitListResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));

        listCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<VisitBean>>() {

            @Override
            public void onResponse(BaseListResultInfo<VisitBean> entity, Response<?> response, Throwable throwable) {
                List<VisitBean> data = null;
                // Only a non-null entity with errno 0 and a data block counts as success and
                // updates the page count.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    setTotalPages(getTotalPages(entity.data.total));
                    data = entity.data.list;
                }
                // On failure null is passed, so the base list still gets an answer.
                NewVisitActivity.this.setDatas(data);
            }
        });

    }

    @Override
    public void onFilterItemClick(String groupValue, String subValue) {
        // The values stay on mRequestInfo, so later pages keep the filter until the next pick.
        mRequestInfo.searchGroupCode = groupValue;
        mRequestInfo.searchAgentId = subValue;
        onLoadingRefresh();
    }


    @Override
    protected void onDestroy() {
        // Both requests are cancelled before ButterKnife.unbind and super.onDestroy, while the
        // fields are still set.
        if (listCall != null) {
            listCall.cancel();
        }
        if (mFilterHandler != null) {
            mFilterHandler.cancel();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
