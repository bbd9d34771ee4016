/*
 * Shows agent detail entries for one organization code and time range, with a sort tab bar and a
 * retry action, and rows that do nothing when tapped. initIntentData reads the launch Bundle from
 * newTransBundle into mRequestInfo and the title. onCreate binds the views, builds the sort tabs
 * and calls init, which sets the title and time label and starts the first loadData. Each load
 * sends the shared mRequestInfo with the current sort field and direction and replaces any call
 * still in flight. onDestroy cancels that call before it unbinds the views.
 */
package com.torneza.newlink.manager.ui;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.SortBarLayout;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R2;
import com.torneza.newlink.manager.adapter.RouteAgentDetailAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.request.RouteAgentFilterRequesInfo;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RouteGroupDetailListActivity extends BaseActivity {

    /**
     * Keys shared by newTransBundle and initIntentData; the request info is stored under the
     * literal key "info".
     */
    public static final String GROUP_NAME = "groupName";
    public static final String GROUP_CODE = "groupCode";
    public static final String TIME_INFO = "timeInfo";
    public static final String LIST_NUMBER = "listNumber";

    @BindView(R.id.list)
    FullListView mListView;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.sort_view)
    SortBarLayout mSortView;
    @BindView(R.id.tv_time)
    CommonTextView mTvTime;
    private RouteAgentDetailAdapter mAdapter;
    private Unbinder mUnbinder;

    private String mTimeStr;
    /**
     * Set in initIntentData and shown by init, so initIntentData has to have run by then.
     */
    private String titleStr;

    private String orderStr;
    private String sortStr;
    private String SORT_ASC = "asc";
    private String SORT_DESC = "desc";

    /**
     * Reused by every loadData. Only sortField and sortType change between calls.
     */
    private RouteAgentFilterRequesInfo mRequestInfo = new RouteAgentFilterRequesInfo();

    @OnClick(R2.id.btn_back)
    public void clickBack() {
        finish();
    }


    @Override
    protected void initIntentData(Bundle bundle) {

        String groupName = bundle.getString(GROUP_NAME);
        mTimeStr = bundle.getString(TIME_INFO);
        mRequestInfo.limit = null;
        // Copies the caller's time range into the request; the "info" entry has to be a
        // TimeRequestInfo for this cast.
        mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
        mRequestInfo.orgCode = bundle.getString(GROUP_CODE);

        // The count is read as a String and may be null, for example when the area screen opens
        // this one with null; the title is then just the formatted group name. With "8",
        // str_agent_list_number is formatted with "8" and appended.
        String listNumber = bundle.getString(LIST_NUMBER);
        if (listNumber != null)
            titleStr = DataUtil.getFormatValue(groupName) + getString(com.torneza.newlink.manager.R.string.str_agent_list_number, listNumber);
        else {
            titleStr = DataUtil.getFormatValue(groupName);
        }
    }

    /**
     * The count goes in with putString, so callers pass text or null rather than a number.
     */
    public static Bundle newTransBundle(String groupName, String groupCode, TimeRequestInfo requestInfo, String timeInfo, String number) {
        Bundle bundle = new Bundle();
        bundle.putString(RouteGroupDetailListActivity.GROUP_NAME, groupName);
        bundle.putString(RouteGroupDetailListActivity.GROUP_CODE, groupCode);
        bundle.putString(RouteGroupDetailListActivity.TIME_INFO, timeInfo);
        bundle.putString(RouteGroupDetailListActivity.LIST_NUMBER, number);
        bundle.putSerializable("info", requestInfo);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.manager.R.layout.activity_list_route_detail);
        DigStatisticsManager.savePvEvent("home/tour/teaminfo");
        // Binding has to come before initSortView and init, because both use the bound views.
        mUnbinder = ButterKnife.bind(this);
        initSortView();
        init();
    }

    private void initSortView() {
        String[] mSortArray = getResources().getStringArray(com.torneza.newlink.manager.R.array.sort_array);
        String[] mUpSortArray = getResources().getStringArray(com.torneza.newlink.manager.R.array.order_array);
        mSortView.setIconLeftMargin(15).setTabTextSize(15).setDefaultAsc(false);
        mSortView.setOnClickTabListener(new SortBarLayout.OnClickTabListener() {
            @Override
            public void onClickTab(int position, SortBarLayout.SortTabEntity tabEntity, boolean isClickSort) {

                // Both values are always stored, but a reload happens only when isClickSort is
                // true. Otherwise the next loadData picks them up.
                orderStr = tabEntity.value;
                sortStr = tabEntity.isAsc ? SORT_ASC : SORT_DESC;
                if (isClickSort) {
                    loadData();
                }
            }
        });
        List<SortBarLayout.SortTabEntity> mSortEntityList = new ArrayList<>();
        // Label i is paired with order value i, so order_array must be at least as long as
        // sort_array. Only index 3 passes true as the third argument.
        for (int i = 0; i < mSortArray.length; i++) {
            mSortEntityList.add(new SortBarLayout.SortTabEntity(mSortArray[i],
                    mUpSortArray[i], i == 3, false, i));
        }
        mSortView.setData(mSortEntityList);
    }

    private void init() {

        mAdapter = new RouteAgentDetailAdapter(mContext);
        mListView.setAdapter(mAdapter);

        // A retry resends the same request with the current sort.
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        setTitle(titleStr);
        mTvTime.setText(mTimeStr);
        // The first request carries orderStr and sortStr as they are now, which is null unless
        // onClickTab has already fired.
        loadData();
    }


    private void loadData() {
        mRequestInfo.sortField = orderStr;
        mRequestInfo.sortType = sortStr;
        mStateView.setState(StateView.STATE_LOADING);
        // Cancelling the pending call keeps a stale response from replacing the list for the newer
        // sort.
        if (listCallArea != null)
            listCallArea.cancel();
        listCallArea = ServiceGenerator.createService(Api.class).getRouteDetailResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        listCallArea.enqueue(new SimpleCallBackAdapter<Result<ListVo<ManageRouteResponse.AgentDetailList>>>() {
            @Override
            public void onResponse(Result<ListVo<ManageRouteResponse.AgentDetailList>> result, Response<?> response, Throwable throwable) {

                // A failure, a non-zero errno or a missing list shows noDate and keeps the
                // previously shown rows.
                if (result == null || result.errno != 0 || result.data == null || result.data.voList == null) {
                    mStateView.noDate(mContext);
                } else {
                    if (result.data.voList.size() == 0) {
                        mStateView.setState(StateView.STATE_NO_DATA);
                    } else {
                        mStateView.normal();
                    }
                    // Applied even to an empty list, so the old rows disappear when nothing comes
                    // back.
                    mAdapter.setDatas(result.data.voList);
                }
            }
        });
    }

    private HttpCall<Result<ListVo<ManageRouteResponse.AgentDetailList>>> listCallArea;

    @Override
    protected void onDestroy() {
        // Cancel first: unbind nulls mStateView, and a callback arriving after that would use it.
        if (listCallArea != null) listCallArea.cancel();
        mUnbinder.unbind();
        super.onDestroy();
    }


    @Keep
    public static class RouteManageAgentRequestInfo extends TimeRequestInfo {
        public String orgCode;    //ID
        public String sortField;//用于按照何种字段进行排序
        public String sortType; //升序降序

        public RouteManageAgentRequestInfo(TimeRequestInfo info) {
            if (info != null) {
                startDate = info.startDate;
                endDate = info.endDate;
                type = info.type;
            }
        }
    }
}
