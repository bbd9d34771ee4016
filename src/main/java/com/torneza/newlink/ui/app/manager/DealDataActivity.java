/*
 * Shows deal figures for a chosen time range, split into a summary block and an analysis block,
 * both fed from one network response. The base class calls loadData, which cancels any pending
 * request and sends a new one. On success it filters the response, keeps it in mResponse, and
 * hands it to each block in mDataList: checkValid decides whether that block calls refresh or
 * onFailed. The whole-area / my-area toggle sets isWholeBlock, which picks the districts or
 * bizcircles lists for the analysis charts. Switching the toggle reuses mResponse without a new
 * request. When the agent level is 1 the toggle is hidden, and the month tab adds last-month
 * figures and average charts.
 */
package com.torneza.newlink.ui.app.manager;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.torneza.newlink.IRefreshData;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ManagerDealDataResponse;
import com.torneza.newlink.ui.app.manager.hbar.HBarDataSet;
import com.torneza.newlink.ui.app.manager.hbar.HBarView;
import com.torneza.newlink.ui.app.manager.timetab.ArrowEditView;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.PriceUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.RoundTextView;
import com.torneza.newlink.view.StateView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * @description 成交数据
 */
public class DealDataActivity extends BaseTimeTabActivity {

    @Bind(R.id.btn_back)
    MyTextView btnBack;
    @Bind(R.id.tv_title)
    MyTextView tvTitle;
    @Bind(R.id.tv_select_time_hint)
    MyTextView tvSelectTimeHint;
    @Bind(R.id.left_time_view)
    ArrowEditView leftTimeView;
    @Bind(R.id.line_mid)
    View lineMid;
    @Bind(R.id.right_time_view)
    ArrowEditView rightTimeView;
    @Bind(R.id.btn_confirm)
    RoundTextView btnConfirm;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.state_view)
    StateView stateView;


    @Bind(R.id.project_commission_num)
    MyTextView projectCommissionNum;
    @Bind(R.id.tv_lastmounth_commission)
    MyTextView tvLastmounthCommission;
    @Bind(R.id.commission_layout)
    LinearLayout commissionLayout;
    @Bind(R.id.vertical_divider)
    View verticalDivider;
    @Bind(R.id.agent_achievement_num)
    MyTextView agentAchievementNum;
    @Bind(R.id.tv_lastmounth_achievement)
    MyTextView tvLastmounthAchievement;
    @Bind(R.id.achievement_layout)
    LinearLayout achievementLayout;
    @Bind(R.id.info_layout)
    LinearLayout infoLayout;

    @Bind(R.id.all_block_data_layout)
    LinearLayout allBlockDataLayout;
    @Bind(R.id.my_block_data_layout)
    LinearLayout myBlockDataLayout;
    @Bind(R.id.tv_all_block_title)
    MyTextView tvAllBlockTitle;
    @Bind(R.id.tv_my_block_title)
    MyTextView tvMyBlockTitle;

    @Bind(R.id.visit_subscribe_ratio_layout)
    LinearLayout visitSubscribeSatioLayout;
    @Bind(R.id.visit_subscribe_ratio_str)
    MyTextView visitSubscribeRatioStr;


    @Bind(R.id.average_achievement_layout)
    RelativeLayout averageAchievementLayout;
    @Bind(R.id.tv_average_achievement)
    MyTextView tvAverageAchievement;
    @Bind(R.id.tv_last_average_achievement)
    MyTextView tvLastAverageAchievement;

    @Bind(R.id.tv_visit_subscribe_ratio)
    MyTextView tvVisitSubscribeRatio;
    @Bind(R.id.tv_last_visit_subscribe_ratio)
    MyTextView tvLastVisitSubscribeRatio;

    @Bind(R.id.container_content)
    LinearLayout containerContent;


    @Bind(R.id.commission_hbar_view)
    HBarView mCommissionHBarView;
    @Bind(R.id.achievements_hbar_view)
    HBarView mAchievementsHbarView;
    @Bind(R.id.visit_subscribes_hbar_view)
    HBarView mVisitSubscribesHbarView;

    @Bind(R.id.average_achievements_hbar_view)
    HBarView mAverageAchievementsHbarView;

    @Bind(R.id.sub_state_view)
    StateView mSubStateView;
    @Bind(R.id.container)
    LinearLayout mContainer;

    /**
     * The latest request. It is kept so that the next loadData or onDestroy can cancel it.
     */
    private LinkCall<BaseResultDataInfo<ManagerDealDataResponse>> mCall;
    /**
     * The blocks that are refreshed, in list order, on each successful response. initCustomView
     * fills this list.
     */
    private List<IRefreshData<ManagerDealDataResponse>> mDataList = new ArrayList<>();
    /**
     * The last filtered response. It is set to null when a load fails, and switchBlock reads it
     * again without reloading.
     */
    private ManagerDealDataResponse mResponse;
    /**
     * Only the two toggle clicks set this to false. A non-pull load sets it back to true when its
     * response arrives.
     */
    private boolean isWholeBlock = true;//true 表示是全区，false表示我商圈数据

    /**
     * The analysis block is also kept in its own field so that switchBlock can refresh it without
     * touching the summary block.
     */
    private DataAnyzBlock dataAnyzBlock;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_deal_data);
    }

    @Override
    protected void initCustomView() {
        // The summary block is added before the analysis block, so on each response the summary
        // refreshes first.
        dataAnyzBlock = new DataAnyzBlock();
        mDataList.add(new SummaryBlock());
        mDataList.add(dataAnyzBlock);
        // INVISIBLE keeps the content's space in the layout but hides it until the first good
        // response makes it visible.
        containerContent.setVisibility(View.INVISIBLE);
        btnBack.setOnClickListener(this);
        // At agent level 1 the my-area tab is hidden and neither tab gets a click listener.
        // isWholeBlock therefore stays true, and only district data is shown.
        if (MyApplication.getInstance().getAgentLevel() == 1) {
            myBlockDataLayout.setVisibility(View.GONE);
        } else {
            allBlockDataLayout.setOnClickListener(this);
            myBlockDataLayout.setOnClickListener(this);
        }
        // The retry button on the page-wide state view calls refresh with false, so the reload is
        // treated as a non-pull load.
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
        mCommissionHBarView.setTitle(getString(R.string.manager_project_commission));
        mAchievementsHbarView.setTitle(getString(R.string.manager_agents_achievement));
        mVisitSubscribesHbarView.setTitle(getString(R.string.str_visitsubscribe_radio));
        mAverageAchievementsHbarView.setTitle(getString(R.string.manager_average_achievement));
    }

    /**
     * 根据区域切换
     */
    private void switchBlock() {
        // No request is sent here. The tab styling is updated, and then only the analysis block is
        // redrawn from mResponse as the last load left it, using the new isWholeBlock.
        changeTabState();
        if (dataAnyzBlock.checkValid(mResponse)) {
            dataAnyzBlock.refresh(mResponse);
        } else {
            dataAnyzBlock.onFailed();
        }
    }

    private void changeTabState() {
        // At level 1 the my-area tab is hidden, so there is no tab styling to change.
        if (MyApplication.getInstance().getAgentLevel() == 1) return;
        // The selected tab is disabled so that tapping it again does not fire onClick. The other
        // tab is enabled, and the text colours mark which tab is selected.
        if (isWholeBlock) {
            allBlockDataLayout.setEnabled(false);
            myBlockDataLayout.setEnabled(true);
            allBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_left);
            myBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_right_f7f7f7);
            tvAllBlockTitle.setTextColor(getResources().getColor(R.color.color_333333));
            tvMyBlockTitle.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            myBlockDataLayout.setEnabled(false);
            allBlockDataLayout.setEnabled(true);
            allBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_left_f7f7f7);
            myBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_right);
            tvMyBlockTitle.setTextColor(getResources().getColor(R.color.color_333333));
            tvAllBlockTitle.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    protected void loadData(final boolean isPullToRefresh, long fromTime, long endTime) {
        // The page-wide state view is reset before each load, which clears any no-data state left
        // by an earlier failure.
        stateView.normal();
        // A request that is still pending is cancelled, and its pull-refresh and progress
        // indicators are ended, so they do not stay on screen for the new load.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        // Only a non-pull load shows the progress bar; a pull load relies on the refresh indicator
        // instead.
        if (!isPullToRefresh) {
            mProgressBar.show();
        }
        // The request body is built from mRequestInfo, which the base class holds.
        mCall = ServiceGenerator.createService(NetApiService.class)
                .getManagerDealDataResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<ManagerDealDataResponse>>() {

            @Override
            public void onResponse(BaseResultDataInfo<ManagerDealDataResponse> entity, Response<?> response, Throwable t) {
                // After a non-pull load the view returns to whole-area data. A pull refresh keeps
                // the tab the user had selected.
                if (!isPullToRefresh) {
                    mProgressBar.cancel();
                    isWholeBlock = true;
                }
                if (entity != null && entity.data != null) {
                    mResponse = entity.data;
                    // filterData runs before any block reads the response, so every block sees the
                    // filtered data.
                    mResponse.filterData();
                    // The tab styling is updated before the blocks refresh, so it matches the
                    // isWholeBlock value that DataAnyzBlock reads.
                    changeTabState();
                    // Each block is judged on its own. For example, if overview is present but
                    // districts is null in whole-area mode, the summary refreshes while the
                    // analysis block shows its empty view.
                    for (IRefreshData<ManagerDealDataResponse> dataBlock : mDataList) {
                        if (dataBlock.checkValid(mResponse)) {
                            dataBlock.refresh(mResponse);
                        } else {
                            dataBlock.onFailed();
                        }
                    }
                    containerContent.setVisibility(View.VISIBLE);
                } else {
                    // On a bad result the content is hidden, the cached response is cleared and
                    // the page-wide no-data state is shown.
                    containerContent.setVisibility(View.GONE);
                    mResponse = null;
                    stateView.noDate(DealDataActivity.this);
                }
                // The pull indicator ends only after the response has been handled. A non-pull
                // load's progress bar was already cancelled at the top of this method.
                if (isPullToRefresh) pullRefreshFinish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click before this switch handles the ids that
        // initCustomView registered.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.all_block_data_layout://全区
                // The flag is set before switchBlock runs, because both checkValid and refresh
                // read it.
                isWholeBlock = true;
                switchBlock();
                break;
            case R.id.my_block_data_layout://我商圈
                isWholeBlock = false;
                switchBlock();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request started by the last loadData is cancelled when the activity is destroyed.
        if (mCall != null) {
            mCall.cancel();
        }
    }


    /**
     * 摘要信息模块
     */
    public class SummaryBlock implements IRefreshData<ManagerDealDataResponse> {

        @Override
        public boolean checkValid(@NonNull ManagerDealDataResponse managerDealDataResponse) {
            // The summary needs only overview to be present; each figure inside it is checked
            // separately in refresh.
            return managerDealDataResponse.overview != null;
        }

        @Override
        public void refresh(@NonNull ManagerDealDataResponse managerDealDataResponse) {
            infoLayout.setVisibility(View.VISIBLE);
            // A blank commission shows the no-data string. Otherwise the value is parsed as a
            // double, formatted by PriceUtil and shown as a span.
            if (Tools.isEmpty(Tools.trim(managerDealDataResponse.overview.commission))) {
                projectCommissionNum.setText(getString(R.string.manager_no_data));
            } else {
                projectCommissionNum.setText(Tools.generateSpanString(PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtils.parseDouble(managerDealDataResponse.overview.commission))));
            }
            if (Tools.isEmpty(Tools.trim(managerDealDataResponse.overview.achievements))) {
                agentAchievementNum.setText(getString(R.string.manager_no_data));
            } else {
                agentAchievementNum.setText(Tools.generateSpanString(PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtils.parseDouble(managerDealDataResponse.overview.achievements))));
            }
            // The month tab shows last-month figures and the average and ratio rows. Other tabs
            // hide these and show a single visit-to-subscribe ratio line instead.
            if (getSelectTag() == MONTH) {
                adjustVerticalDivider();
                tvLastmounthCommission.setVisibility(View.VISIBLE);
                tvLastmounthAchievement.setVisibility(View.VISIBLE);
                // The last-month values are trimmed before parsing, and they have no blank check,
                // unlike the current-period figures above.
                tvLastmounthCommission.setText(getResources().getString(R.string.str_last_deal_project_commission, PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtils.parseDouble(Tools.trim(managerDealDataResponse.overview.last_month_commission)))));
                tvLastmounthAchievement.setText(getResources().getString(R.string.str_last_agent_achievement, PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtils.parseDouble(Tools.trim(managerDealDataResponse.overview.last_month_achievements)))));
                visitSubscribeSatioLayout.setVisibility(View.GONE);
                averageAchievementLayout.setVisibility(View.VISIBLE);

                tvAverageAchievement.setText(getString(R.string.str_average_achievement_unit, PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtils.parseDouble(managerDealDataResponse.overview.average_achievements))));
                tvLastAverageAchievement.setText(getString(R.string.str_average_achievement_unit, PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtils.parseDouble(managerDealDataResponse.overview.last_month_average_achievements))));

                tvVisitSubscribeRatio.setText(formatDispayInfo(managerDealDataResponse.overview.subscribe_visit_ratio));
                tvLastVisitSubscribeRatio.setText(formatDispayInfo(managerDealDataResponse.overview.last_month_subscribe_visit_ratio));

            } else {
                adjustVerticalDivider();
                tvLastmounthCommission.setVisibility(View.GONE);
                tvLastmounthAchievement.setVisibility(View.GONE);
                visitSubscribeSatioLayout.setVisibility(View.VISIBLE);
                visitSubscribeRatioStr.setText(getResources().getString(R.string.str_visit_subscribe_ratio, formatDispayInfo(managerDealDataResponse.overview.subscribe_visit_ratio)));
                averageAchievementLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The input is on a percent scale and is divided by 100 first. For example, blank or
         * whitespace gives "--", "0" gives "0", and "12.5" gives 0.125, which is passed to
         * DecimalUtil.percentFormat.
         */
        private String formatDispayInfo(String origin) {
            return Tools.isEmpty(Tools.trim(origin)) ? "--" : SafeParseUtils.parseFloat(origin) / 100 == 0 ? "0" : DecimalUtil.percentFormat(SafeParseUtils.parseFloat(origin) / 100);
        }

        private void adjustVerticalDivider() {
            // The cast assumes the divider's parent is a LinearLayout. The height is written into
            // the existing params object.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) verticalDivider.getLayoutParams();
            // The month tab, which shows the extra last-month lines, gets the dimen_80 height;
            // other tabs get dimen_61.
            if(getSelectTag() == MONTH){
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_80);
            }else{
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_61);
            }
        }

        @Override
        public void onFailed() {
            // The whole summary is hidden, including both optional rows, so no values from a
            // previous load stay on screen.
            infoLayout.setVisibility(View.GONE);
            visitSubscribeSatioLayout.setVisibility(View.GONE);
            averageAchievementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 数据分析模块
     */
    public class DataAnyzBlock implements IRefreshData<ManagerDealDataResponse> {
        /**
         * These four lists hold the data currently charted. Each refresh reassigns them from
         * whichever source isWholeBlock selects.
         */
        public List<? extends HBarDataSet> commissions;//项目佣金
        public List<? extends HBarDataSet> achievements;//经纪人成交业绩
        public List<? extends HBarDataSet> visit_subscribes;//带看认购占比
        public List<? extends HBarDataSet> average_achievements;//人均成交业绩

        @Override
        public boolean checkValid(@NonNull ManagerDealDataResponse response) {
            // The block is valid when the selected source is non-null: districts for whole area,
            // bizcircles for my area. The lists inside that source may still be null or empty.
            boolean valid = true;
            if (isWholeBlock) {
                if (response.districts == null) {
                    valid = false;
                }
            } else {
                if (response.bizcircles == null) {
                    valid = false;
                }
            }
            return valid;
        }

        @Override
        public void refresh(@NonNull ManagerDealDataResponse response) {
            // The sub-level empty view is hidden first, so a switch after a failed block brings
            // the chart container back.
            showEmptyView(false);
            if (isWholeBlock) {
                commissions = response.districts.commissions;
                achievements = response.districts.achievements;
                visit_subscribes = response.districts.subscribe_visits;
                average_achievements = response.districts.average_achievements;
            } else {
                commissions = response.bizcircles.commissions;
                achievements = response.bizcircles.achievements;
                visit_subscribes = response.bizcircles.subscribe_visits;
                average_achievements = response.bizcircles.average_achievements;
            }
            // A chart is shown only when its list has at least one entry. Otherwise it is hidden
            // and its data is set to null, so a switch cannot leave the other source's bars
            // behind.
            if (commissions != null && commissions.size() > 0) {
                mCommissionHBarView.setVisibility(View.VISIBLE);
                mCommissionHBarView.setData(commissions);
            } else {
                mCommissionHBarView.setVisibility(View.GONE);
                mCommissionHBarView.setData(null);
            }
            if (achievements != null && achievements.size() > 0) {
                mAchievementsHbarView.setVisibility(View.VISIBLE);
                mAchievementsHbarView.setData(achievements);
            } else {
                mAchievementsHbarView.setVisibility(View.GONE);
                mAchievementsHbarView.setData(null);
            }
            if (visit_subscribes != null && visit_subscribes.size() > 0) {
                mVisitSubscribesHbarView.setVisibility(View.VISIBLE);
                mVisitSubscribesHbarView.setData(visit_subscribes);
            } else {
                mVisitSubscribesHbarView.setVisibility(View.GONE);
                mVisitSubscribesHbarView.setData(null);
            }
            // The average chart also needs the month tab; on any other tab it is hidden even when
            // data is present.
            if(getSelectTag() == MONTH && average_achievements!=null && average_achievements.size()>0){
                mAverageAchievementsHbarView.setVisibility(View.VISIBLE);
                mAverageAchievementsHbarView.setData(average_achievements);
            }else{
                mAverageAchievementsHbarView.setVisibility(View.GONE);
                mAverageAchievementsHbarView.setData(null);
            }
        }

        @Override
        public void onFailed() {
            // Only the analysis area is replaced by the empty view; the page-wide stateView and
            // the summary are left as they are.
            showEmptyView(true);
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyView(boolean show) {
        // Shows either mSubStateView or mContainer, never both. When show is true, the no-data
        // image and text are set before the no-data state is applied.
        if (show) {
            mSubStateView.setVisibility(View.VISIBLE);
            mSubStateView.initNoDataRes(R.drawable.img_no_data, R.string.manager_no_data, -1);
            mSubStateView.setState(StateView.STATE_NO_DATA);
            mContainer.setVisibility(View.GONE);
        } else {
            mSubStateView.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        }
    }

}
