/*
 * Shows deal statistics for the time range chosen in BaseTimeTabActivity. Each load sends one Api
 * request and caches the filtered ManagerDealDataResponse in mResponse. It then passes that
 * response, in order, to the IRefreshData blocks in mDataList: a summary of overview figures, and
 * a bar-chart block that draws either the left or the right data. isWholeBlock picks which side is
 * drawn. Tab clicks flip that flag and redraw only the chart block from the cached response, with
 * no new request. A new load cancels any pending call, and so does onDestroy.
 */
package com.torneza.newlink.manager.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.callback.IRefreshData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DecimalUtils;
import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.hbar.HBarView;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.ManagerDealDataResponse;
import com.torneza.newlink.manager.ui.timetab.ArrowEditView;
import com.torneza.newlink.manager.ui.timetab.BaseTimeTabActivity;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Description : 成交数据
 */
public class DealDataActivity extends BaseTimeTabActivity{
    @BindView(com.torneza.plugin.newlink.R.id.tv_title)
    CommonTextView tvTitle;
    @BindView(R.id.achievement_layout)
    LinearLayout achievementLayout;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.state_view)
    StateView stateView;
    @BindView(R.id.visit_subscribe_ratio_str)
    CommonTextView visitSubscribeRatioStr;
    @BindView(com.torneza.plugin.newlink.R.id.container_content)
    LinearLayout containerContent;
    @BindView(com.torneza.plugin.newlink.R.id.container)
    LinearLayout mContainer;
    @BindView(com.torneza.plugin.newlink.R.id.all_block_data_layout)
    LinearLayout allBlockDataLayout;
    @BindView(com.torneza.plugin.newlink.R.id.my_block_data_layout)
    LinearLayout myBlockDataLayout;
    @BindView(com.torneza.plugin.newlink.R.id.tv_all_block_title)
    CommonTextView tvAllBlockTitle;
    @BindView(com.torneza.plugin.newlink.R.id.tv_my_block_title)
    CommonTextView tvMyBlockTitle;
    @BindView(com.torneza.plugin.newlink.R.id.left_time_view)
    ArrowEditView leftTimeView;
    @BindView(com.torneza.plugin.newlink.R.id.right_time_view)
    ArrowEditView rightTimeView;
    @BindView(com.torneza.plugin.newlink.R.id.project_commission_num)
    CommonTextView projectCommissionNum;
    @BindView(com.torneza.plugin.newlink.R.id.agent_achievement_num)
    CommonTextView agentAchievementNum;
    @BindView(com.torneza.plugin.newlink.R.id.tv_average_achievement)
    CommonTextView tvAverageAchievement;
    @BindView(com.torneza.plugin.newlink.R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(com.torneza.newlink.R.id.tv_select_time_hint)
    CommonTextView tvSelectTimeHint;
    @BindView(com.torneza.plugin.newlink.R.id.tv_lastmounth_achievement)
    CommonTextView tvLastUnitAchievement;
    @BindView(com.torneza.newlink.R.id.tv_last_average_achievement)
    CommonTextView tvLastAverageAchievement;
    @BindView(com.torneza.plugin.newlink.R.id.visit_subscribe_ratio_layout)
    LinearLayout visitSubscribeSatioLayout;
    @BindView(com.torneza.plugin.newlink.R.id.tv_visit_subscribe_ratio)
    CommonTextView tvVisitSubscribeRatio;
    @BindView(com.torneza.plugin.newlink.R.id.tv_lastmounth_commission)
    CommonTextView tvLastUnitDeal;
    @BindView(com.torneza.plugin.newlink.R.id.tv_last_visit_subscribe_ratio)
    CommonTextView tvLastVisitSubscribeRatio;
    @BindView(com.torneza.plugin.newlink.R.id.average_achievement_layout)
    RelativeLayout averageAchievementLayout;
    @BindView(com.torneza.plugin.newlink.R.id.line_mid)
    View lineMid;
    @BindView(com.torneza.plugin.newlink.R.id.btn_confirm)
    RoundTextView btnConfirm;
    @BindView(com.torneza.plugin.newlink.R.id.vertical_divider)
    View verticalDivider;
    @BindView(com.torneza.plugin.newlink.R.id.sub_state_view)
    StateView mSubStateView;
    @BindView(com.torneza.plugin.newlink.R.id.commission_layout)
    LinearLayout commissionLayout;


    /**
     * Blocks are refreshed in list order on each successful load: SummaryBlock first, then the
     * chart block.
     */
    private List<IRefreshData<ManagerDealDataResponse>> mDataList = new ArrayList<>();

    /**
     * Latest filtered response, reused by switchBlock so tab changes need no request; set to null
     * when a load returns no data.
     */
    private ManagerDealDataResponse mResponse;
    /**
     * Pending request; cancelled when a newer load starts and in onDestroy.
     */
    private HttpCall<Result<ManagerDealDataResponse>> mCall;
    /**
     * True draws the left data and false the right; both DataAnyzBlock methods read it, so it must
     * be set before they run.
     */
    private boolean isWholeBlock = true;
    private DataAnyzBlock dataAnyzBlock;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page view recorded once per creation, not per reload.
        DigStatisticsManager.savePvEvent("home/dealmanage");
    }

    @Override
    protected void setContentView(){
        setContentView(R.layout.activity_deal_data);
    }

    @Override
    protected int initSelectPos() {
        return 2;
    }

    @Override
    protected void initCustomView() {
        setTitle(R.string.manager_deal_data_title);
        // Also kept in its own field so switchBlock can refresh this block alone without rerunning
        // the summary.
        dataAnyzBlock = new DataAnyzBlock();
        mDataList.add(new SummaryBlock());
        mDataList.add(dataAnyzBlock);

        // Hidden until the first successful response; INVISIBLE keeps its layout space, unlike the
        // GONE used on empty results.
        containerContent.setVisibility(View.INVISIBLE);

        btnBack.setOnClickListener(this);
        allBlockDataLayout.setOnClickListener(this);
        myBlockDataLayout.setOnClickListener(this);

        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is treated as consumed and the
                // retry is skipped.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Retry runs as a non-pull refresh, so loadData shows the progress bar.
                refresh(false);
            }
        });
    }

    /**
     * Redraws only the chart block from mResponse after the tab flag changes; the summary figures
     * stay as they are.
     */
    private void switchBlock(){
        changeTabState();
        if (dataAnyzBlock.checkValid(mResponse)) {
            dataAnyzBlock.refresh(mResponse);
        } else {
            dataAnyzBlock.onFailed();
        }
    }

    /**
     * The selected tab is disabled so tapping it again does nothing; backgrounds and text colours
     * swap to mark which side is active.
     */
    private void changeTabState(){
        if(isWholeBlock){
            allBlockDataLayout.setEnabled(false);
            myBlockDataLayout.setEnabled(true);
            allBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_left);
            myBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_right_f7f7f7);
            tvAllBlockTitle.setTextColor(getResources().getColor(R.color.color_333333));
            tvMyBlockTitle.setTextColor(getResources().getColor(R.color.color_999999));
        }else{
            myBlockDataLayout.setEnabled(false);
            allBlockDataLayout.setEnabled(true);
            allBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_left_f7f7f7);
            myBlockDataLayout.setBackgroundResource(R.drawable.bg_tv_tab_right);
            tvMyBlockTitle.setTextColor(getResources().getColor(R.color.color_333333));
            tvAllBlockTitle.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }



    /**
     * Cancels any earlier request, fetches with the body params built from mRequestInfo, and on
     * response either fills every block or shows the no-data state.
     */
    @Override
    protected void loadData(final boolean isPullToRefresh, long fromTime, long endTime) {
        // Clears any error or no-data state left by the previous load.
        stateView.normal();
        // An unfinished earlier call is cancelled so its response cannot overwrite this one, and
        // its pull and progress indicators are closed.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        // Pull-to-refresh has its own indicator, so the progress bar is shown only for other
        // loads.
        if (!isPullToRefresh) {
            mProgressBar.show();
        }
        mCall = ServiceGenerator.createService(Api.class)
                .getManagerDealDataResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        mCall.enqueue(new SimpleCallBackAdapter<Result<ManagerDealDataResponse>>() {

            @Override
            public void onResponse(Result<ManagerDealDataResponse> entity, Response<?> response, Throwable throwable) {
                // Non-pull loads reset to the left tab, while a pull refresh keeps the tab the
                // user picked.
                if (!isPullToRefresh) {
                    mProgressBar.cancel();
                    isWholeBlock = true;
                }
                if (entity != null && entity.data != null) {
                    mResponse = entity.data;
                    // Filtering runs before any block checks validity, so the blocks only see
                    // filtered data.
                    mResponse.filterData();
                    // Tab look is synced to isWholeBlock before the chart block reads the flag to
                    // choose its side.
                    changeTabState();
                    // Each block checks its own part of the response, so a missing overview hides
                    // the summary but still lets the charts render, and the reverse.
                    for (IRefreshData<ManagerDealDataResponse> block : mDataList) {
                        if (block.checkValid(mResponse)) {
                            block.refresh(mResponse);
                        } else {
                            block.onFailed();
                        }
                    }
                    containerContent.setVisibility(View.VISIBLE);
                } else {
                    containerContent.setVisibility(View.GONE);
                    mResponse = null;
                    stateView.noDate(DealDataActivity.this);
                }
                // The pull indicator is closed on both the success and the empty path.
                if (isPullToRefresh) {
                    pullRefreshFinish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // The base class gets the click first, before the ids handled here are checked.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.all_block_data_layout) {
            isWholeBlock = true;
            switchBlock();
        } else if (id == R.id.my_block_data_layout) {
            isWholeBlock = false;
            switchBlock();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from touching the views of a destroyed activity.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Swaps only the chart area between mSubStateView's no-data image and mContainer; the summary
     * views are untouched.
     */
    private void showEmptyView(boolean isShow){
        if(isShow){
            mSubStateView.setVisibility(View.VISIBLE);
            mSubStateView.initNoDataRes(R.drawable.img_no_data, R.string.manager_no_data, -1);
            mSubStateView.setState(StateView.STATE_NO_DATA);
            mContainer.setVisibility(View.GONE);
        }else{
            mSubStateView.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws one HBarView per group in the left or right list of the response, choosing the side
     * from isWholeBlock.
     */
    public class DataAnyzBlock implements IRefreshData<ManagerDealDataResponse> {

        @Override
        public boolean checkValid(@NonNull ManagerDealDataResponse managerDealResponse) {
            boolean isHaveData = true;
            if(isWholeBlock){
                if(managerDealResponse.left == null){
                    isHaveData = false;
                }
            }else{
                if(managerDealResponse.right == null){
                    isHaveData = false;
                }
            }
            return isHaveData;
        }

        @Override
        public void refresh(@NonNull ManagerDealDataResponse managerDealResponse) {
            // The empty view is cleared first; it comes back below only if the chosen list is
            // empty.
            showEmptyView(false);
            if(isWholeBlock){
                // Old charts are removed so repeated tab switches or reloads do not stack
                // duplicate bars.
                mContainer.removeAllViews();
                // Both tab titles are set in this branch, the right one only when right data is
                // present; the other branch sets only the right title.
                tvAllBlockTitle.setText(managerDealResponse.left.title);
                if (managerDealResponse.right != null) {
                    tvMyBlockTitle.setText(managerDealResponse.right.title);
                }
                // An empty or missing list shows the empty view over the now-cleared container.
                if(CollectionUtil.isEmpty(managerDealResponse.left.list)){
                    showEmptyView(true);
                }else{
                    List<ManagerDealDataResponse.ManagerBeanunit> myList = managerDealResponse.left.list;
                    // Each group becomes one bar view. Its items are marked is_Area true on this
                    // side, and false on the right side.
                    for(ManagerDealDataResponse.ManagerBeanunit managerBeanunit : myList){
                        for(ManagerDealDataResponse.ManagerBean item : managerBeanunit.list){
                            item.is_Area = true;
                        }
                        // Inflated with no parent and added to mContainer at the end of the loop,
                        // so the charts appear in list order.
                        HBarView rb1 = (HBarView) LayoutInflater.from(DealDataActivity.this).inflate(R.layout.h_bar_view_item, null);
                        // A null or empty group title leaves the title from the inflated layout.
                        if(managerBeanunit.title != null && !managerBeanunit.title.isEmpty()){
                            rb1.setTitle(managerBeanunit.title);
                        }

                        for(ManagerDealDataResponse.ManagerBean item : managerBeanunit.list){
                            item.is_Area = true;
                            // The group's unit is copied onto every item before setData, so each
                            // bar carries its group's unit.
                            item.unit = managerBeanunit.unit;
                        }
                        rb1.setData(managerBeanunit.list);
                        mContainer.addView(rb1);
                    }
                }
            }else{
                mContainer.removeAllViews();
                // Mirrors the left branch but reads right and sets is_Area false. Only the right
                // tab title is updated here.
                String myTitle = managerDealResponse.right.title;
                tvMyBlockTitle.setText(myTitle);
                if(CollectionUtil.isEmpty(managerDealResponse.right.list)){
                    showEmptyView(true);
                }else{
                    List<ManagerDealDataResponse.ManagerBeanunit> myList = managerDealResponse.right.list;
                    for(ManagerDealDataResponse.ManagerBeanunit managerBeanunit : myList){
                        for(ManagerDealDataResponse.ManagerBean item : managerBeanunit.list){
                            item.is_Area = false;
                        }
                        HBarView rb1 = (HBarView) LayoutInflater.from(DealDataActivity.this).inflate(R.layout.h_bar_view_item, null);
                        if(managerBeanunit.title != null && !managerBeanunit.title.isEmpty()){
                            rb1.setTitle(managerBeanunit.title);
                        }

                        for(ManagerDealDataResponse.ManagerBean item : managerBeanunit.list){
                            item.is_Area = false;
                            item.unit = managerBeanunit.unit;
                        }
                        rb1.setData(managerBeanunit.list);
                        mContainer.addView(rb1);
                    }
                }
            }
        }

        @Override
        public void onFailed() {
            showEmptyView(true);
        }
    }

    /**
     * Fills the overview figures. It is valid whenever overview is present, whichever tab is
     * selected.
     */
    public class SummaryBlock implements IRefreshData<ManagerDealDataResponse> {

        @Override
        public boolean checkValid(@NonNull ManagerDealDataResponse managerDealResponse) {
            return managerDealResponse.overview != null;
        }

        @Override
        public void refresh(@NonNull ManagerDealDataResponse managerDealResponse) {
            // Re-shown here because onFailed may have hidden it on an earlier load.
            infoLayout.setVisibility(View.VISIBLE);
            // A blank or whitespace-only deal value shows the no-data text instead of an empty
            // span.
            if (StringUtil.isEmpty(StringUtil.trim(managerDealResponse.overview.deal))) {
                projectCommissionNum.setText(getString(R.string.manager_no_data));
            } else {
                projectCommissionNum.setText(Tools.generateSpanString(StringUtil.trim(managerDealResponse.overview.deal)));
            }
            if (StringUtil.isEmpty(StringUtil.trim(managerDealResponse.overview.achievements))) {
                agentAchievementNum.setText(getString(R.string.manager_no_data));
            } else {
                // Achievements are parsed to a double and formatted by PriceUtil before being
                // wrapped in a span.
                agentAchievementNum.setText(Tools.generateSpanString(
                        PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtil.parseDouble(managerDealResponse.overview.achievements))));
            }
            visitSubscribeSatioLayout.setVisibility(View.VISIBLE);
            visitSubscribeRatioStr.setText(getResources().getString(R.string.str_visit_subscribe_ratio,formatDispayInfo(managerDealResponse.overview.visit_deal_ratio)));

            // Fixed periods show last-period figures labelled with a day, week or month unit;
            // CUSTOM hides them. The divider height is adjusted in both cases.
            if (getSelectTag() != CUSTOM) {
                adjustVerticalDivider();
                tvLastUnitDeal.setVisibility(View.VISIBLE);
                tvLastUnitAchievement.setVisibility(View.VISIBLE);
                tvLastUnitDeal.setText(getResources().getString(R.string.str_last_deal_project_commission,getUnitStr(getSelectTag()),
                        StringUtil.trim(managerDealResponse.overview.last_unit_deal)));
                tvLastUnitAchievement.setText(getResources().getString(R.string.str_last_agent_achievement,getUnitStr(getSelectTag()),
                        PriceUtil.formatBigPrice(DealDataActivity.this, SafeParseUtil.parseDouble(StringUtil.trim(managerDealResponse.overview.last_unit_achievements)))));
            } else {
                adjustVerticalDivider();
                tvLastUnitDeal.setVisibility(View.GONE);
                tvLastUnitAchievement.setVisibility(View.GONE);
            }
        }

        /**
         * Maps TODAY, WEEK and MONTH to unit strings; any other tag, such as CUSTOM, gives an
         * empty string.
         */
        private String getUnitStr(int tag){
            String unitStr = "";
            switch (tag){
                case TODAY:
                    unitStr = getResources().getString(R.string.str_day_unit);
                break;
                case WEEK:
                    unitStr = getResources().getString(R.string.str_week_unit);
                break;
                case MONTH:
                    unitStr = getResources().getString(R.string.str_month_unit);
                break;
                default:
                break;
            }

            return unitStr;
        }

        /**
         * The raw ratio is divided by 100 before percent formatting. For example, "25" becomes
         * 0.25f for DecimalUtils.percentFormat, "0" gives "0", and a blank string gives "--".
         */
        private String formatDispayInfo(String origin){
            String result = "";
            if(StringUtil.isEmpty(StringUtil.trim(origin))){
                result = "--";
            } else if (SafeParseUtil.parseFloat(origin) / 100f == 0) {
                result = "0";
            } else {
                result =DecimalUtils.percentFormat(SafeParseUtil.parseFloat(origin) / 100f);
            }
            return result;
        }

        /**
         * The divider is 80dp tall for MONTH and 61dp for other tabs; the height is written into
         * the divider's existing layout params.
         */
        private void adjustVerticalDivider() {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) verticalDivider.getLayoutParams();
            if (getSelectTag() == MONTH) {
                layoutParams.height = DensityUtil.dip2px(mContext, 80);
            } else {
                layoutParams.height = DensityUtil.dip2px(mContext, 61);
            }
        }

        @Override
        public void onFailed() {
            infoLayout.setVisibility(View.GONE);
            visitSubscribeSatioLayout.setVisibility(View.GONE);
            averageAchievementLayout.setVisibility(View.GONE);
        }
    }

}
