/*
 * Shows a list of route-area entries for one organization code and time range, with a sort tab
 * bar, a retry action and row taps that open RouteGroupDetailListActivity. A caller builds the
 * launch Bundle with newTransBundle, and initIntentData reads it into mRequestInfo and the title.
 * onCreate then binds the views, builds the sort tabs and calls init, which wires the listeners
 * and starts the first loadData. Every load sends the shared mRequestInfo with the current sort
 * field and direction, and replaces any request still in flight.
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
import com.torneza.newlink.manager.adapter.RouteAreaListAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.request.RouteAgentFilterRequesInfo;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RouteAreaDetailListActivity extends BaseActivity {

    /**
     * Bundle keys written by newTransBundle and read back by initIntentData; the request info
     * itself travels under the literal key "info".
     */
    public static final String GROUP_NAME = "groupName";
    public static final String GROUP_CODE = "groupCode";
    public static final String TIME_INFO = "timeInfo";
    public static final String LIST_NUMBER = "listNumber";

    @BindView(R.id.list)
    FullListView mListView;
    @BindView(com.torneza.newlink.manager.R.id.state_view)
    StateView mStateView;
    @BindView(R.id.sort_view)
    SortBarLayout mSortView;
    @BindView(R.id.tv_time)
    CommonTextView mTvTime;
    private RouteAreaListAdapter mAdapter;
    private Unbinder mUnbinder;

    private String mTimeStr;
    private String mGroupName;
    /**
     * Built in initIntentData and applied by init through setTitle, so initIntentData has to have
     * run before init.
     */
    private String titleStr;
    private int listNumber;
    /**
     * Holds the size of the last non-empty list that loadData received.
     */
    private int transListNumber;

    private List<SortBarLayout.SortTabEntity> mSortEntityList;
    private String[] mSortArray;
    /**
     * initSortView overwrites this with the order_array resource; entry i is the sort field value
     * sent when tab i is picked.
     */
    private String[] mUpSortArray = {"private", "visit", "deal", "performance"};
    private String orderStr;
    private String sortStr;
    /**
     * Values for sortType; the clicked tab's isAsc chooses between them.
     */
    private String SORT_ASC = "asc";
    private String SORT_DESC = "desc";

    /**
     * One request object reused by every loadData: the org code and time range stay as
     * initIntentData set them, while the sort fields change per call.
     */
    private RouteAgentFilterRequesInfo mRequestInfo = new RouteAgentFilterRequesInfo();

    @OnClick(R2.id.btn_back)
    public void clickBack() {
        finish();
    }


    @Override
    protected void initIntentData(Bundle bundle) {

        mGroupName = bundle.getString(GROUP_NAME);
        mTimeStr = bundle.getString(TIME_INFO);
        mRequestInfo.limit = null;
        // Copies the caller's time range into the request; the cast needs the "info" entry to be a
        // TimeRequestInfo.
        mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
        mRequestInfo.orgCode = bundle.getString(GROUP_CODE);
        // getInt returns 0 when the key is absent, so the title then shows 0. For a count of 12,
        // the text "12" fills str_agent_area_number and is appended to the formatted group name.
        listNumber = bundle.getInt(LIST_NUMBER);
        titleStr = DataUtil.getFormatValue(mGroupName) + getString(com.torneza.newlink.manager.R.string.str_agent_area_number, (listNumber + ""));
    }

    /**
     * Builds the Bundle that initIntentData reads, so the keys must match. The count is stored as
     * an int, while the group screen stores its count as a String.
     */
    public static Bundle newTransBundle(String groupName, String groupCode, TimeRequestInfo requestInfo, String timeInfo, int number) {
        Bundle bundle = new Bundle();
        bundle.putString(RouteAreaDetailListActivity.GROUP_NAME, groupName);
        bundle.putString(RouteAreaDetailListActivity.GROUP_CODE, groupCode);
        bundle.putString(RouteAreaDetailListActivity.TIME_INFO, timeInfo);
        bundle.putInt(RouteAreaDetailListActivity.LIST_NUMBER, number);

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
        mSortArray = getResources().getStringArray(com.torneza.newlink.manager.R.array.sort_array);
        mUpSortArray = getResources().getStringArray(com.torneza.newlink.manager.R.array.order_array);
        mSortView.setIconLeftMargin(15).setTabTextSize(15).setDefaultAsc(false);
        mSortView.setOnClickTabListener(new SortBarLayout.OnClickTabListener() {
            @Override
            public void onClickTab(int position, SortBarLayout.SortTabEntity tabEntity, boolean isClickSort) {

                // The field and direction are always stored, but a request is sent only when
                // isClickSort is true. Otherwise the stored values wait for the next loadData.
                orderStr = tabEntity.value;
                sortStr = tabEntity.isAsc ? SORT_ASC : SORT_DESC;
                if (isClickSort) {
                    loadData();
                }
            }
        });
        mSortEntityList = new ArrayList<>();
        // Pairs label i with order value i, so order_array needs at least as many entries as
        // sort_array or this loop throws ArrayIndexOutOfBoundsException. Only the tab at index 3
        // gets true as the third argument.
        for (int i = 0; i < mSortArray.length; i++) {
            mSortEntityList.add(new SortBarLayout.SortTabEntity(mSortArray[i],
                    mUpSortArray[i], i == 3, false, i));
        }
        mSortView.setData(mSortEntityList);
    }

    private void init() {

        mAdapter = new RouteAreaListAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new FullListView.OnItemClickListener() {
            @Override
            public void clickItem(View view, int position) {
                ManageRouteResponse.RouteAreaDetailList group = (ManageRouteResponse.RouteAreaDetailList) mAdapter.getItem(position);
                // Rows with an empty code open nothing.
                if (StringUtil.isNotEmpty(group.code)) {
                    // Passes null as the count, so the group screen's title shows only the name.
                    // The same mRequestInfo, with its current sort values, is handed on.
                    Bundle bundle = RouteGroupDetailListActivity.newTransBundle(group.name, group.code, mRequestInfo, mTimeStr, null);
                    goToOthers(RouteGroupDetailListActivity.class, bundle);
                }
            }
        });

        // A retry repeats the same request with the same sort.
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        setTitle(titleStr);
        mTvTime.setText(mTimeStr);
        // The first load uses whatever orderStr and sortStr hold now, which is null unless the tab
        // bar has already called onClickTab.
        loadData();
    }


    private void loadData() {
        mRequestInfo.sortField = orderStr;
        mRequestInfo.sortType = sortStr;
        mStateView.setState(StateView.STATE_LOADING);
        // Cancelling the earlier call stops an older, slower response from overwriting the list
        // for the newer sort.
        if (listCall != null)
            listCall.cancel();

        listCall = ServiceGenerator.createService(Api.class).getRouteAreaDetailResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<ManageRouteResponse.RouteAreaDetailList>>>() {
            @Override
            public void onResponse(Result<ListVo<ManageRouteResponse.RouteAreaDetailList>> result, Response<?> response, Throwable throwable) {


                // A null result, a non-zero errno or a missing list shows the no-data view through
                // noDate and leaves the adapter's earlier rows in place.
                if (result == null || result.errno != 0 || result.data == null || result.data.voList == null) {
                    mStateView.noDate(mContext);
                } else {
                    if (result.data.voList.size() == 0) {
                        mStateView.setState(StateView.STATE_NO_DATA);
                    } else {
                        transListNumber = result.data.voList.size();
                        mStateView.normal();
                    }
                    // Set even when the list is empty, so old rows are cleared when the server
                    // returns none.
                    mAdapter.setDatas(result.data.voList);
                }
            }
        });
    }

    private HttpCall<Result<ListVo<ManageRouteResponse.RouteAreaDetailList>>> listCall;

    @Override
    protected void onDestroy() {
        // The call is cancelled before unbind because unbind nulls mStateView, which a late
        // callback would still use.
        if (listCall != null) listCall.cancel();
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
