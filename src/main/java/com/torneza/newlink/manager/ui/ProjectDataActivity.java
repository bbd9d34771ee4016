/*
 * Shows project statistics: two counts in a header and a list of hot projects, loaded from
 * Api.getProjectDataResponse for the request info kept by BaseTimeTabActivity. initCustomView
 * registers two IRefreshData receivers in mDataList and hides the content until data arrives.
 * loadData cancels any earlier call, issues a new one and, when the response has data, hands the
 * filtered ProjectDataResponse to each receiver in registration order. cancelLoadingBarAndShowView
 * switches between the content and the StateView, and onClick sends header taps to detail screens
 * along with the current request info.
 */
package com.torneza.newlink.manager.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torneza.newlink.manager.R;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.callback.IRefreshData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.adapter.HotProjectListAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.ProjectDataResponse;
import com.torneza.newlink.manager.ui.timetab.BaseTimeTabActivity;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProjectDataActivity extends BaseTimeTabActivity {

    @BindView(R.id.btn_back)
    View btnBack;
    @BindView(R.id.state_view)
    StateView stateView;
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.all_city_layout)
    LinearLayout allCityLayout;
    @BindView(R.id.increased_projects_layout)
    LinearLayout increaseProjectLayout;
    @BindView(R.id.listview_container)
    FullListView mListViewContainer;

    @BindView(R.id.cooperate_project_num)
    TextView mCooperateProjectNum;
    @BindView(R.id.new_add_project_num)
    TextView mNewAddProjectNum;

    /**
     * Holds only the most recent request; loadData cancels the previous one before replacing it,
     * and onDestroy cancels whatever is still pending.
     */
    private HttpCall<Result<ProjectDataResponse>> mCall;

    /**
     * Receivers are refreshed in the order they are added in initCustomView: header first, then
     * the list.
     */
    private final List<IRefreshData<ProjectDataResponse>> mDataList = new ArrayList<>();
    /**
     * Last successful, filtered response; it is reset to null when a response carries no data.
     */
    private ProjectDataResponse mResponse;
    /**
     * Created lazily on the first list refresh and reused for every later one.
     */
    private HotProjectListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("home/project");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_project_data);
    }

    @Override
    protected int initSelectPos() {
        return 2;
    }

    @Override
    protected void initCustomView() {
        setTitle(R.string.project_data);
        // Order matters here: if the list receiver fails, it switches to the empty state and hides
        // the header content that HeaderView has just filled.
        mDataList.add(new HeaderView());
        mDataList.add(new ProjectDataListView());

        // INVISIBLE rather than GONE keeps the layout space until the first response decides
        // between the content and the empty state.
        mInfoLayout.setVisibility(View.INVISIBLE);
        mListViewContainer.setVisibility(View.INVISIBLE);

        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click is consumed and the retry does
                // not run; the same check guards every click handler in this file.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
                    return;
                }
                refresh(false);
            }
        });
        btnBack.setOnClickListener(this);
        allCityLayout.setOnClickListener(this);
        increaseProjectLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData(final boolean isPullToRefresh, long fromTime, long endTime) {
        // Cancelling the in-flight call skips its callback's cleanup, so the pull-to-refresh
        // indicator and the progress bar are closed here instead.
        if (mCall != null) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        // A pull-to-refresh already shows its own indicator, so the state view and progress bar
        // appear only for other loads.
        if (!isPullToRefresh) {
            showProgressBar();
        }
        mCall = ServiceGenerator.createService(Api.class).getProjectDataResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        mCall.enqueue(new SimpleCallBackAdapter<Result<ProjectDataResponse>>() {
            @Override
            public void onResponse(Result<ProjectDataResponse> result, Response<?> response, Throwable t) {
                if (isPullToRefresh) {
                    pullRefreshFinish();
                }
                // A null result or a missing data body counts as no data: the empty state is shown
                // and the cached response is cleared.
                if (result == null || result.data == null) {
                    cancelLoadingBarAndShowView(true);
                    mResponse = null;
                    return;
                }
                cancelLoadingBarAndShowView(false);
                mResponse = result.data;
                // 数据筛选
                mResponse.filterData();
                // Each receiver decides for itself: checkValid true leads to refresh, otherwise
                // onFailed. For a response whose list is empty, the header is filled first, then
                // the list receiver's onFailed switches the whole screen to the empty state.
                for (IRefreshData<ProjectDataResponse> data : mDataList) {
                    if (data.checkValid(mResponse)) {
                        data.refresh(mResponse);
                    } else {
                        data.onFailed();
                    }
                }
            }
        });
    }

    private void showProgressBar() {
        stateView.setVisibility(View.VISIBLE);
        stateView.normal();
        mProgressBar.show();
    }

    /**
     * true hides both content containers and shows the state view in code 3. false hides the state
     * view and reveals the content.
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

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
            return;
        }
        super.onClick(v);
        // Both detail screens receive the current request info under "data" and the tapped count
        // text under "from".
        Bundle b = new Bundle();
        b.putSerializable("data", mRequestInfo);

        int i = v.getId();
        if (i == R.id.btn_back) {
            finish();
        }

        else if (i == R.id.all_city_layout) {        //合作项目
            // Navigation happens only for a positive parsed count. Text "12" parses to 12 and
            // opens the screen with "12" as "from"; text "0" parses to 0 and the tap does nothing.
            if (SafeParseUtil.parseFloat(mCooperateProjectNum.getText().toString()) > 0) {
                b.putString("from", mCooperateProjectNum.getText().toString());
                goToOthers(WholeCooProjectsActivity.class, b);
            }

        }

        else if (i == R.id.increased_projects_layout) {        //增量项目
            if (SafeParseUtil.parseFloat(mNewAddProjectNum.getText().toString()) > 0) {
                b.putString("from", mNewAddProjectNum.getText().toString());
                goToOthers(IncreasedCooProjectsActivity.class, b);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending request before the base class tears the activity down.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fills the two header counts. checkValid always returns true, so this runs on every response
     * that has data and onFailed is never reached for it.
     */
    private class HeaderView implements IRefreshData<ProjectDataResponse> {

        @Override
        public boolean checkValid(@NonNull ProjectDataResponse data) {
            return true;
        }

        @Override
        public void refresh(@NonNull ProjectDataResponse data) {
            mCooperateProjectNum.setText(data.city_count);
            mNewAddProjectNum.setText(data.new_count);
        }

        @Override
        public void onFailed() {

        }
    }

    /**
     * Drives the hot-project list. It accepts a response only when list is non-null and non-empty;
     * otherwise it switches the screen to the empty state through
     * cancelLoadingBarAndShowView(true).
     */
    private class ProjectDataListView implements IRefreshData<ProjectDataResponse> {

        @Override
        public boolean checkValid(@NonNull ProjectDataResponse data) {
            return data.list != null && data.list.size() > 0;
        }

        @Override
        public void refresh(@NonNull ProjectDataResponse data) {
            initHotProject(data.list);
        }

        @Override
        public void onFailed() {
            cancelLoadingBarAndShowView(true);
        }

        /**
         * Passes the items to the shared adapter, then builds a centred text footer and adds it to
         * the container as a child view.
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
            // The sizes are dp converted to pixels: 14dp text, set in px units so it is not scaled
            // again, plus a 45dp height and a 17dp bottom margin.
            mCheckMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(mContext, 14f));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 45f));
            params.bottomMargin = DensityUtil.dip2px(mContext, 17f);
            mCheckMore.setLayoutParams(params);

            mCheckMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
                        return;
                    }
                    Bundle b = new Bundle();
                    b.putSerializable("data", mRequestInfo);
                    // Opens the cooperating-projects screen with the cooperate count, without the
                    // positive-count check that the header tap applies.
                    b.putString("from", mCooperateProjectNum.getText().toString());
                    goToOthers(WholeCooProjectsActivity.class, b);
                }
            });
            mListViewContainer.addView(mCheckMore);
        }
    }
}
