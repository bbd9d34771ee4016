/*
 * Shows a route-management summary for the selected time range, built from a single network
 * response. initCustomView picks display blocks by agent level and puts them in mDataList: the
 * header always, data-analysis and route detail for level 4, agent detail for level 3. loadData
 * fetches a ManageRouteResponse for mRequestInfo, filters it, keeps it in mResponse and offers it
 * to each block in order. Each block either fills its section or hides it. Taps on the bottom
 * counters and route rows read mResponse and the current time range to build bundles for detail
 * screens.
 */
package com.torneza.newlink.ui.app.manager;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torneza.newlink.IRefreshData;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ManageRouteResponse;
import com.torneza.newlink.ui.adapter.ManageRouteAgentYejiAdapter;
import com.torneza.newlink.ui.adapter.RouteAgentDetailAdapter;
import com.torneza.newlink.ui.adapter.RouteDetailAdapter;
import com.torneza.newlink.ui.app.manager.hbar.HBarView;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * 路码管理页面
 */
public class RouteManageActivity extends BaseTimeTabActivity {

    /**
     * Shown after a successful load and hidden when the load fails, so the state view's no-data
     * display stands in for the whole content area.
     */
    @Bind(R.id.container_content)
    View containerContent;

    /**
     * Toggled only by HeaderBlock: shown after a refresh, hidden when the response has no
     * overview.
     */
    @Bind(R.id.container_routemn_header)
    View routemnHeaderContainer;
    @Bind(R.id.container_agent_yeji)
    View containerAgentYeji;
    /**
     * Reset to normal at the start of each load, switched to no-data on failure; its retry button
     * reloads with refresh(false).
     */
    @Bind(R.id.state_view)
    StateView stateView;
    @Bind(R.id.tv_total_perfm)
    TextView tvTotalPerfm;
    @Bind(R.id.tv_lastmounth_perfm)
    TextView tvLastmounthPerfm;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    /**
     * HeaderBlock sets this container's top margin to 54 dp in month mode and 44 dp in any other
     * tab.
     */
    @Bind(R.id.container_perfm_bottom)
    View bottomPerfmContainer;
    @Bind(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @Bind(R.id.tv_customer_repet_count)
    TextView tvCustomerRepetCount;
    @Bind(R.id.tv_daikan_count)
    TextView tvDaikanCount;
    @Bind(R.id.tv_duokan_count)
    TextView tvDuokanCount;
    @Bind(R.id.tv_rengou_count)
    TextView tvRengouCount;
    @Bind(R.id.tv_rengou_kuazu_count)
    TextView tvRengouKuazuCount;

    /**
     * Data-analysis section, registered only for level-4 agents and shown only in month mode.
     */
    @Bind(R.id.container_data_anyz)
    View containerDataAnyz;
    @Bind(R.id.list_data_anyz)
    FullListView listDataAnyz;
    @Bind(R.id.hbar_view)
    HBarView hBarView;

    /**
     * Route detail serves level 4 and agent detail serves level 3; the if/else in initCustomView
     * registers at most one of their blocks.
     */
    @Bind(R.id.view_routemn_detail)
    LinearLayout viewRoutemnDetail;
    @Bind(R.id.view_agent_detail)
    LinearLayout viewAgentDetail;
    @Bind(R.id.tv_route_group_count)
    MyTextView tvRouteGroupCount;
    @Bind(R.id.list_route_detail)
    FullListView listRouteDetail;
    @Bind(R.id.tv_group_person_count)
    MyTextView tvGroupPersonCount;
    @Bind(R.id.list_agent_detail)
    FullListView listAgentDetail;

    /**
     * Ordered display blocks, filled once in initCustomView; every successful response walks this
     * list, calling refresh or onFailed on each block.
     */
    private List<IRefreshData<ManageRouteResponse>> mDataList = new ArrayList<>();

    /**
     * agentYejiAdapter and agentDetailAdapter are created lazily on their first refresh and reused
     * afterwards; routeDetailAdapter is created up front in initRouteDetailList.
     */
    private ManageRouteAgentYejiAdapter agentYejiAdapter;
    private RouteAgentDetailAdapter agentDetailAdapter;
    private RouteDetailAdapter routeDetailAdapter;

    /**
     * Last successful, already filtered response; the click handlers read it, and a failed load
     * resets it to null so those handlers then do nothing.
     */
    private ManageRouteResponse mResponse;
    /**
     * The request in flight; it is cancelled when a newer load starts and in onDestroy.
     */
    private LinkCall<BaseResultDataInfo<ManageRouteResponse>> mCall;

    /**
     * Holds the most recent count-up animator; onDestroy removes its update listeners.
     */
    private ValueAnimator animator;

    @OnClick(R.id.btn_back)
    public void clickBtnBack() {
        finish();
    }

    @OnClick({R.id.ll_customer, R.id.ll_daikan, R.id.ll_rengou})
    public void clickBottom(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                // The declaration's scope is the whole switch block, so the later cases assign
                // bundle instead of declaring it again.
                Bundle bundle = new Bundle();
                // Navigation happens only when a response with an overview exists and the count
                // parses to non-zero. For example, new_customer_count "0" makes the tap do
                // nothing, while "12" opens CustomerOriginActivity with the total, the repeat
                // count and the request info.
                if (mResponse != null
                        && mResponse.overview != null
                        && SafeParseUtils.parseFloat(mResponse.overview.new_customer_count) != 0) {
                    AnalyticsAgent.onEvent("route_manage_customer_click");
                    bundle.putString("key_all", mResponse.overview.new_customer_count);
                    bundle.putString("key_duplicate", mResponse.overview.repeat_customer_count);
                    bundle.putSerializable("info", mRequestInfo);
                    goToOthers(CustomerOriginActivity.class, bundle);
                }
                break;
            case R.id.ll_daikan:
                if (mResponse != null
                        && mResponse.overview != null
                        && SafeParseUtils.parseFloat(mResponse.overview.visit_count) != 0) {
                    AnalyticsAgent.onEvent("route_manage_visite_click");
                    // The visit screen gets the total and guided-visit counts plus the range text
                    // from getTimeRangeStr and the current request info.
                    bundle = NewVisitActivity.newTransBundle(mResponse.overview.visit_count,
                            mResponse.overview.guide_visits_count, getTimeRangeStr(), mRequestInfo);
                    goToOthers(NewVisitActivity.class, bundle);
                }
                break;
            case R.id.ll_rengou:
                if (mResponse != null
                        && mResponse.overview != null
                        && SafeParseUtils.parseFloat(mResponse.overview.subscribe_count) != 0) {
                    AnalyticsAgent.onEvent("route_manage_subscribe_click");
                    // Same pattern for subscriptions: the total count and the cross-group count,
                    // with the range text and request info.
                    bundle = SubscribeListActivity.newTransBundle(mResponse.overview.subscribe_count,
                            mResponse.overview.subscribe_other_group_coo, getTimeRangeStr(), mRequestInfo);
                    goToOthers(SubscribeListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_manage_route);
    }

    @Override
    protected void initCustomView() {
        hBarView.setTitle(getString(R.string.str_visitsubscribe_radio));

        // Blocks refresh in the order added here; HeaderBlock is added for every agent level.
        mDataList.add(new HeaderBlock());
        if (MyApplication.getInstance().getAgentLevel() == 4) {
            mDataList.add(new DataAnyzBlock());
            // The adapter must exist before responses arrive, because RouteDetailBlock.refresh
            // calls routeDetailAdapter without a null check and the row listener reads items from
            // it.
            initRouteDetailList();
            mDataList.add(new RouteDetailBlock());
        } else if (MyApplication.getInstance().getAgentLevel() == 3) {
            mDataList.add(new AgentDetailBlock());
        }

        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the base refresh path as a non-pull load, so the progress bar
                // is shown.
                refresh(false);
            }
        });
    }

    private void initRouteDetailList() {
        routeDetailAdapter = new RouteDetailAdapter(this);
        listRouteDetail.setAdapter(routeDetailAdapter);
        listRouteDetail.setOnItemClickListener(new FullListView.OnItemClickListener() {
            @Override
            public void clickItem(View view, int position) {
                // The clicked position indexes straight into the adapter; rows whose group_code is
                // empty do not navigate.
                ManageRouteResponse.GroupDetailList item = (ManageRouteResponse.GroupDetailList) routeDetailAdapter.getItem(position);
                if (Tools.isNotEmpty(item.group_code)) {
                    AnalyticsAgent.onEvent("route_manage_s_agents_click");
                    Bundle bundle = RouteGroupDetailListActivity.newTransBundle(item.group_name, item.group_code,
                            mRequestInfo, getTimeRangeStr());
                    goToOthers(RouteGroupDetailListActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void loadData(final boolean isPullToRefresh, long fromTime, long endTime) {
        // Clears any no-data display left by an earlier failure before the new request starts.
        stateView.normal();

        // A newer load supersedes the pending one: it is cancelled and both indicators it may have
        // left showing are dismissed before new ones appear.
        if (mCall != null) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }

        // Pull-to-refresh shows its own indicator, so the progress bar is shown only for other
        // loads; the callback dismisses whichever one matches isPullToRefresh.
        if (!isPullToRefresh) {
            mProgressBar.show();
        }
        // The request body is built from mRequestInfo, the request state kept by the base class.
        mCall = ServiceGenerator.createService(NetApiService.class).
                getManageRouteResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));

        mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<ManageRouteResponse>>() {
            @Override
            public void onResponse(BaseResultDataInfo<ManageRouteResponse> entity, Response<?> response, Throwable throwable) {
                // The indicator is dismissed first, so it closes on both the success and the
                // failure path.
                if (isPullToRefresh) {
                    pullRefreshFinish();
                } else {
                    mProgressBar.cancel();
                }
                // Success needs all three: a non-null entity, errno 0 and non-null data; anything
                // else, including a failed call, takes the else branch.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    mResponse = entity.data;
                    // filterData runs once, before any block checks validity, so every block sees
                    // the same filtered response.
                    mResponse.filterData();
                    // Blocks are judged one by one, so one missing section hides only that
                    // section. For example, a null group_detail_list hides route detail while the
                    // header still shows.
                    for (IRefreshData<ManageRouteResponse> itf : mDataList) {
                        if (itf.checkValid(mResponse)) {
                            itf.refresh(mResponse);
                        } else {
                            itf.onFailed();
                        }
                    }
                    containerContent.setVisibility(View.VISIBLE);
                } else {
                    // On failure the content is hidden and the stored response is dropped, so
                    // stale counts cannot drive the click handlers.
                    containerContent.setVisibility(View.GONE);
                    mResponse = null;
                    stateView.noDate(RouteManageActivity.this);
                }
            }
        });
    }

    private String getTimeRangeStr() {
        // Joins the controller's formatted start and end with a hyphen, giving "start-end" for the
        // detail-screen bundles.
        return mTimeController.getStartFormatTime() + "-" + mTimeController.getEndFormatTime();
    }

    public class HeaderBlock implements IRefreshData<ManageRouteResponse> {

        @Override
        public boolean checkValid(@NonNull ManageRouteResponse response) {
            // Every field refresh reads comes from overview, so a non-null overview is the only
            // requirement.
            return response.overview != null;
        }

        @Override
        public void refresh(@NonNull ManageRouteResponse response) {
            //本月/选择时间销售额动画
            int value = SafeParseUtils.parseInt(response.overview.achievements);
            // When the value parses to zero, the text is shown exactly as returned and no animator
            // is created.
            if (value == 0) {
                tvTotalPerfm.setText(response.overview.achievements);
            } else {
                // Each refresh with a non-zero value creates a new animator and replaces the
                // field.
                animator = ValueAnimator.ofInt(0, value);
                animator.setDuration(1000).start();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Every frame formats the current animated integer with DecimalUtil.df.
                        tvTotalPerfm.setText(DecimalUtil.df.format(animator.getAnimatedValue()));
                    }
                });
            }
            //根据显示模式，展示冠军排行版、上月业绩
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomPerfmContainer.getLayoutParams();
            // Month mode shows last month's performance, and for level 4 also the rank with the
            // champion's figure; the larger 54 dp margin is set in this branch.
            if (getSelectTag() == MONTH) {
                params.topMargin = DensityUtil.dip2px(RouteManageActivity.this, 54);
                tvLastmounthPerfm.setText(getString(R.string.str_last_month_perfm, DecimalUtil.getDFValue(response.overview.last_month_achievements)));
                tvLastmounthPerfm.setVisibility(View.VISIBLE);
                if (MyApplication.getInstance().getAgentLevel() == 4) {
                    tvRank.setText(getString(R.string.str_manage_route_rank, response.overview.rank,
                            DecimalUtil.getDFValue(response.overview.champion_achievements)));
                    tvRank.setVisibility(View.VISIBLE);
                } else {
                    tvRank.setVisibility(View.GONE);
                }
            } else {
                // Other tabs hide both lines and use the smaller 44 dp margin.
                params.topMargin = DensityUtil.dip2px(RouteManageActivity.this, 44);
                tvLastmounthPerfm.setVisibility(View.GONE);
                tvRank.setVisibility(View.GONE);
            }
            //底部数据
            tvCustomerCount.setText(getString(R.string.str_kezeng_count, response.overview.new_customer_count));
            tvCustomerRepetCount.setText(response.overview.repeat_customer_count + "个重复客增");
            tvDaikanCount.setText(getString(R.string.str_daikan_count, response.overview.visit_count));
            // Suffix chosen by agent level: level 3 uses the cross-group wording, level 4 the
            // cross-store wording, and any other level gets an empty suffix.
            String otherStr = "";
            if (MyApplication.getInstance().getAgentLevel() == 3) {
                otherStr = "跨组合作";
            } else if (MyApplication.getInstance().getAgentLevel() == 4) {
                otherStr = "跨店合作";
            }
            // For example, guide_visits_count "3" at level 4 shows "3次跨店合作", and at level 2 just
            // "3次".
            tvDuokanCount.setText(response.overview.guide_visits_count + "次" + otherStr);
            tvRengouCount.setText(getString(R.string.str_rengou_count, response.overview.subscribe_count));
            tvRengouKuazuCount.setText(response.overview.subscribe_other_group_coo + "单" + otherStr);

            // The header appears only after all its text is set, which also undoes an earlier
            // onFailed.
            routemnHeaderContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed() {
            routemnHeaderContainer.setVisibility(View.GONE);
        }
    }

    public class DataAnyzBlock implements IRefreshData<ManageRouteResponse> {

        @Override
        public boolean checkValid(@NonNull ManageRouteResponse response) {
            // Valid only in month mode, with data_analysis present and at least one of its two
            // lists non-empty; switching to another tab therefore hides the section on the next
            // load.
            return getSelectTag() == MONTH
                    && response.data_analysis != null
                    && (CollectionUtils.isNotEmpty(response.data_analysis.agent_achievements)
                    || CollectionUtils.isNotEmpty(response.data_analysis.subscribe_visit_ratio));
        }

        @Override
        public void refresh(@NonNull ManageRouteResponse response) {

            if (CollectionUtils.isNotEmpty(response.data_analysis.agent_achievements)) {
                //对agent目标完成情况，进行排序
                List<ManageRouteResponse.AgentAchievements> tempList = new ArrayList<>(response.data_analysis.agent_achievements);
                // After sorting by AgentAchievements' natural order, the code treats the first
                // element's value as the maximum and the last element's as the minimum.
                Collections.sort(tempList);
                //tempList的大值
                String maxValue = null;
                if (tempList.get(0).achievements != null) {
                    maxValue = tempList.get(0).achievements;
                }
                String minValue = null;
                //tempList的小值，只有1个节点时不取
                if (tempList.size() > 1) {
                    if (tempList.get(tempList.size() - 1).achievements != null) {
                        minValue = tempList.get(tempList.size() - 1).achievements;
                    }
                }
                //对tempList的最大值、最小值，记录下颜色ID
                for (ManageRouteResponse.AgentAchievements agentAchievements : tempList) {
                    if (TextUtils.equals(agentAchievements.achievements, maxValue)) {
                        agentAchievements.color = R.color.color_bar_max;
                    } else if (TextUtils.equals(agentAchievements.achievements, minValue)) {
                        agentAchievements.color = R.color.color_bar_min;
                    } else {
                        agentAchievements.color = R.color.color_bar_normal;
                    }
                }

                // Only the copy is emptied; the response's list and its coloured elements stay
                // intact.
                tempList.clear();
                //绘制agent目标完成情况
                if (agentYejiAdapter == null) {
                    agentYejiAdapter = new ManageRouteAgentYejiAdapter(RouteManageActivity.this);
                    listDataAnyz.setAdapter(agentYejiAdapter);
                }
                // The adapter's maximum comes from the first sorted element's value.
                agentYejiAdapter.setMaxValue(SafeParseUtils.parseInt(maxValue));
                // The original list is passed in server order, now carrying the colours set above.
                agentYejiAdapter.setDatas(response.data_analysis.agent_achievements);
                containerAgentYeji.setVisibility(View.VISIBLE);
            } else {
                containerAgentYeji.setVisibility(View.GONE);
            }


            // The ratio chart is shown or hidden independently of the agent list.
            if (CollectionUtils.isNotEmpty(response.data_analysis.subscribe_visit_ratio)) {
                //绘制认购/带看比例
                hBarView.setData(response.data_analysis.subscribe_visit_ratio);
                hBarView.setVisibility(View.VISIBLE);
            } else {
                hBarView.setVisibility(View.GONE);
            }
            // The outer section always shows here, because checkValid guaranteed at least one of
            // the two parts has data.
            containerDataAnyz.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed() {
            containerDataAnyz.setVisibility(View.GONE);
        }
    }

    public class RouteDetailBlock implements IRefreshData<ManageRouteResponse> {

        @Override
        public boolean checkValid(@NonNull ManageRouteResponse response) {
            // An empty but non-null list still counts as valid: it shows a group count of 0 and an
            // empty list.
            return response.group_detail_list != null;
        }

        @Override
        public void refresh(@NonNull ManageRouteResponse response) {
            //绘制所有组
            tvRouteGroupCount.setText(getString(R.string.str_routedetail_group_count, response.group_detail_list.size()));
            // routeDetailAdapter was created in initRouteDetailList, which runs before this block
            // is registered.
            routeDetailAdapter.setDatas(response.group_detail_list);

            viewRoutemnDetail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed() {
            viewRoutemnDetail.setVisibility(View.GONE);
        }
    }

    public class AgentDetailBlock implements IRefreshData<ManageRouteResponse> {

        @Override
        public boolean checkValid(@NonNull ManageRouteResponse response) {
            // Like the route block, only a null list fails; an empty list shows a count of 0.
            return response.agent_detail_list != null;
        }

        @Override
        public void refresh(@NonNull ManageRouteResponse response) {
            //绘制所有组人员
            tvGroupPersonCount.setText(getString(R.string.str_agentdetail_person_count, response.agent_detail_list.size()));
            // The adapter is created and attached on the first refresh, then reused.
            if (agentDetailAdapter == null) {
                agentDetailAdapter = new RouteAgentDetailAdapter(RouteManageActivity.this);
                listAgentDetail.setAdapter(agentDetailAdapter);
            }
            agentDetailAdapter.setDatas(response.agent_detail_list);

            viewAgentDetail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed() {
            viewAgentDetail.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Removing the listeners stops the latest animation from writing to the text view once the
        // activity is going away.
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        // The pending request is cancelled before the superclass teardown.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
