/*
 * Shows cooperation project data for a time range handled by the BaseTimeTabActivity parent. Each
 * time the parent calls loadData, one request is sent and any pending one is cancelled first. A
 * response that has data is filtered and then offered to every section registered in mDataList:
 * the header counts and the hot project list. Each section either accepts it and refreshes, or
 * rejects it and gets onFailed. The counts shown in the header also decide whether the two summary
 * layouts open their detail screens when clicked.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.newlink.IRefreshData;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ProjectDataResponse;
import com.torneza.newlink.ui.adapter.HotProjectListAdapter;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

//项目数据合作
public class ProjectDataActivity extends BaseTimeTabActivity {
    @Bind(R.id.btn_back)
    MyTextView btnBack;
    @Bind(R.id.state_view)
    StateView stateView;
    @Bind(R.id.info_layout)
    LinearLayout mInfoLayout;
    @Bind(R.id.all_city_layout)
    LinearLayout allCityLayout;
    @Bind(R.id.increased_projects_layout)
    LinearLayout increaseProjectLayout;
    @Bind(R.id.listview_container)
    FullListView mListViewContainer;

    /**
     * Used only for non-pull loads: the state view is reset to its normal state and the progress
     * bar covers the screen while the request runs.
     */
    private void showProgressBar() {
        stateView.setVisibility(View.VISIBLE);
        stateView.normal();
        mProgressBar.show();
    }

    /**
     * Always cancels the progress bar. true hides both content areas and shows the no-data state
     * with its retry. false hides the state view and shows the content.
     */
    private void cancelLoadingBarAndShowView(boolean isEmptyView) {
        mProgressBar.cancel();
        if (isEmptyView) {
            mInfoLayout.setVisibility(View.GONE);
            mListViewContainer.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setState(StateView.STATE_NO_DATA);
        } else {
            stateView.setVisibility(View.GONE);
            mInfoLayout.setVisibility(View.VISIBLE);
            mListViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.cooperate_project_num)
    TextView mCooperateProjectNum;
    @Bind(R.id.new_add_project_num)
    TextView mNewAddProjectNum;
    private HotProjectListAdapter adapter;


    private ProjectDataResponse mResponse;
    /**
     * Sections are filled in initCustomView and refreshed in insertion order, header first and
     * then list.
     */
    private final List<IRefreshData<ProjectDataResponse>> mDataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_project_data);
    }

    @Override
    protected void initCustomView() {
        mDataList.add(new HeaderView());
        mDataList.add(new ProjectDataListView());
        // INVISIBLE rather than GONE keeps the layout space reserved until the first response
        // decides what to show.
        mInfoLayout.setVisibility(View.INVISIBLE);
        mListViewContainer.setVisibility(View.INVISIBLE);
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the base class to refresh with the pull-to-refresh flag off.
                refresh(false);
            }
        });
        // All three clicks are handled by onClick below, which dispatches on the view id.
        this.btnBack.setOnClickListener(this);
        this.allCityLayout.setOnClickListener(this);
        this.increaseProjectLayout.setOnClickListener(this);
    }

    /**
     * Kept so that a newer load or onDestroy can cancel the request still in flight.
     */
    private LinkCall<BaseResultDataInfo<ProjectDataResponse>> mCall;

    @Override
    protected void loadData(final boolean isPullToRefresh, long fromTime, long endTime) {
        // A new load supersedes the old call, so its pull animation and progress bar are ended
        // before the new request starts.
        if (mCall != null) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        if (!isPullToRefresh) {
            showProgressBar();
        }
        // fromTime and endTime are not read here. The request body comes entirely from
        // mRequestInfo.
        mCall = ServiceGenerator.createService(NetApiService.class).getProjectDataResponse(RequestMapGenerateUtil
                .getBodyParams(mRequestInfo));
        mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<ProjectDataResponse>>() {

            @Override
            public void onResponse(BaseResultDataInfo<ProjectDataResponse> entity, Response<?> response, Throwable
                    throwable) {
                // A pull refresh is finished on every response, whether or not it carries data.
                if (isPullToRefresh) {
                    pullRefreshFinish();
                }

                // A missing entity or data is treated as empty: the no-data view is shown and the
                // cached response is dropped.
                if (entity != null && entity.data != null) {
                    cancelLoadingBarAndShowView(false);
                    mResponse = entity.data;
                    // filterData runs before any section sees the response, so every section works
                    // on the filtered data.
                    mResponse.filterData();
                    for (IRefreshData<ProjectDataResponse> itf : mDataList) {
                        // Rejected data goes to onFailed. Both sections leave onFailed empty, so a
                        // rejected section keeps what it showed before.
                        if (itf.checkValid(mResponse)) {
                            itf.refresh(mResponse);
                        } else {
                            itf.onFailed();
                        }
                    }
                } else {
                    cancelLoadingBarAndShowView(true);
                    mResponse = null;
                }
            }
        });
    }

    /**
     * Accepts every response and writes the two counts into the header. onClick later parses these
     * texts to decide whether navigation is allowed.
     */
    private class HeaderView implements IRefreshData<ProjectDataResponse> {

        @Override
        public boolean checkValid(@NonNull ProjectDataResponse projectDataResponse) {
            return true;
        }

        @Override
        public void refresh(@NonNull ProjectDataResponse projectDataResponse) {
            mCooperateProjectNum.setText(projectDataResponse.city_count);
            mNewAddProjectNum.setText(projectDataResponse.new_count);
        }

        @Override
        public void onFailed() {

        }
    }

    private class ProjectDataListView implements IRefreshData<ProjectDataResponse> {

        @Override
        public boolean checkValid(@NonNull ProjectDataResponse projectDataResponse) {
            // Rejects a null or empty list, for example size 0, so the adapter keeps its previous
            // rows instead of being emptied.
            return !(projectDataResponse.list == null || projectDataResponse.list.size() <= 0);
        }

        @Override
        public void refresh(@NonNull ProjectDataResponse projectDataResponse) {
            initHotProject(projectDataResponse.list);
        }

        @Override
        public void onFailed() {

        }

        /**
         * The adapter is created and attached on the first refresh only, and later refreshes just
         * replace its data. Each call also builds a new footer text view and appends it to the
         * list container.
         */
        private void initHotProject(List<ProjectDataResponse.HotProjectItem> listData) {
            if (adapter == null) {
                adapter = new HotProjectListAdapter(ProjectDataActivity.this);
                mListViewContainer.setAdapter(adapter);
            }
            adapter.setDatas(listData);

            TextView mCheckMore = new TextView(ProjectDataActivity.this);
            mCheckMore.setBackgroundResource(R.drawable.bg_newhouse_card);
            mCheckMore.setGravity(Gravity.CENTER);
            mCheckMore.setText("查看更多");
            mCheckMore.setTextColor(getResources().getColor(R.color.color_333333));
            // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            mCheckMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.newhouse_dimens_45));
            params.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_17);
            mCheckMore.setLayoutParams(params);
            mCheckMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AnalyticsAgent.onEvent("project_data_hot_more_click");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mRequestInfo);
                    // The footer passes the cooperating project count as "from", the same value
                    // sent by the all-city layout click.
                    bundle.putString("from", mCooperateProjectNum.getText().toString());
                    goToOthers(WholeCooProjectsActivity.class, bundle);
                }
            });
            mListViewContainer.addView(mCheckMore);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mRequestInfo);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.all_city_layout:
                if (SafeParseUtils.parseFloat(mCooperateProjectNum.getText().toString()) > 0) {

                    AnalyticsAgent.onEvent("project_data_whole_projects_click");

                    bundle.putString("from", mCooperateProjectNum.getText().toString());
                    goToOthers(WholeCooProjectsActivity.class, bundle);
                }
                break;
            case R.id.increased_projects_layout:
                if (SafeParseUtils.parseFloat(mNewAddProjectNum.getText().toString()) > 0) {

                    AnalyticsAgent.onEvent("project_data_increased_projects_click");

                    bundle.putString("from", mNewAddProjectNum.getText().toString());
                    goToOthers(IncreasedCooProjectsActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The callback writes into bound views, so the pending request is cancelled before the
        // activity is torn down.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
