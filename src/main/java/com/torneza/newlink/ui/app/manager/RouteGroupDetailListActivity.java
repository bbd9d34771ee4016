/*
 * Lists the agent details of one route group for a time range. Callers build the extras with
 * newTransBundle. initIntentData turns them into the title, the time text and the request filter.
 * onCreate binds the views, and init uses those fields to set the texts, attach the adapter and
 * start loadData. loadData cancels any pending call and then fills either the adapter or the state
 * view from the response.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.request.AgentFilterRequestInfo;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.model.response.ManageRouteResponse;
import com.torneza.newlink.ui.adapter.RouteAgentDetailAdapter;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

import retrofit2.Response;

public class RouteGroupDetailListActivity extends BaseActivity {

    /**
     * These keys are shared by newTransBundle and initIntentData. The time request itself travels
     * under the literal key "info".
     */
    public static final String GROUP_NAME = "groupName";
    public static final String TIME_INFO = "timeInfo";
    public static final String GROUP_CODE = "groupCode";

    @Bind(R.id.tv_title)
    MyTextView mTvTitle;

    @Bind(R.id.tv_time)
    MyTextView mTvTime;

    @Bind(R.id.state_view)
    StateView mStateView;

    @Bind(R.id.list)
    FullListView mListView;

    private RouteAgentDetailAdapter mAdapter;

    private String mGroupName;
    private String mTimeStr;
    private AgentFilterRequestInfo mRequestInfo = new AgentFilterRequestInfo();

    @OnClick(R.id.btn_back)
    public void clickBack() {
        finish();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        this.mGroupName = bundle.getString(GROUP_NAME);
        this.mTimeStr = bundle.getString(TIME_INFO);

        mRequestInfo.limit = null;
        // trans copies the time range from the passed TimeRequestInfo. The group code set next
        // then narrows the request to this one group.
        mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
        mRequestInfo.searchGroupCode = bundle.getString(GROUP_CODE);
    }

    /**
     * Packs the four values under the keys initIntentData reads, so both must change together.
     */
    public static Bundle newTransBundle(String groupName, String groupCode, TimeRequestInfo timeRequestInfo, String timeStr) {
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_NAME, groupName);
        bundle.putString(GROUP_CODE, groupCode);
        bundle.putString(TIME_INFO, timeStr);
        bundle.putSerializable("info", timeRequestInfo);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_route_detail);
        // Binding must follow setContentView so the ids can be found, and must precede init, which
        // uses the bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        mAdapter = new RouteAgentDetailAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mTvTitle.setText(mGroupName);
        mTvTime.setText(mTimeStr);

        loadData();
    }

    private LinkCall<BaseListResultInfo<ManageRouteResponse.AgentDetailList>> listCall;

    private void loadData() {
        // The loading state is shown on every load, including retries from the no-data view.
        mStateView.setState(StateView.STATE_LOADING);

        if (listCall != null) {
            listCall.cancel();
        }

        listCall = ServiceGenerator
                .createService(NetApiService.class)
                .getRouteDetailResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<ManageRouteResponse.AgentDetailList>>() {

            @Override
            public void onResponse(BaseListResultInfo<ManageRouteResponse.AgentDetailList> entity, Response<?> response, Throwable throwable) {
                // On success an empty list shows the no-data state, yet it is still passed to the
                // adapter so any old rows are cleared. A size of 3, for example, shows the list
                // normally.
                if (entity != null && entity.isSuccess()) {
                    if (entity.data.list.size() == 0) {
                        mStateView.setState(StateView.STATE_NO_DATA);
                    } else {
                        mStateView.normal();
                    }
                    mAdapter.setDatas(entity.data.list);
                } else {
                    // A failed or missing response shows the state view's no-data screen through
                    // noDate and leaves the adapter's current rows in place.
                    mStateView.noDate(mContext);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The pending request is cancelled before unbind clears the views its callback would
        // update.
        if (listCall != null) listCall.cancel();

        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
