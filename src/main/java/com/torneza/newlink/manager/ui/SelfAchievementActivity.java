/*
 * Shows a personal achievement summary and a list of subscription records for the range held in
 * mRequestInfo by the time-tab base class. loadData cancels any request still running and sends a
 * new one. On a response with data it hands that data to each section in mDataList: the header
 * fills three text views and the list section feeds the adapter. A null entity or null data hides
 * the content and puts stateView in its no-data state, whose retry listener calls refresh(false).
 * mCall is the single outstanding request and is cancelled on reload and in onDestroy.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torneza.newlink.libcore.callback.IRefreshData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DecimalUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.adapter.AchievementAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.bean.SubscribeInfo;
import com.torneza.newlink.manager.model.response.SelfAchievementResponse;
import com.torneza.newlink.manager.ui.timetab.BaseTimeTabActivity;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * @Description: 个人业绩报告
 */
public class SelfAchievementActivity extends BaseTimeTabActivity {

    /**
     * Visible while loading and on an empty result; hidden once data arrives.
     */
    @BindView(com.torneza.newlink.manager.R.id.state_view)
    StateView stateView;


    @BindView(R.id.tv_self_achievement)
    TextView mTvSelfAchievement;

    @BindView(com.torneza.newlink.R.id.tv_self_subscribe_count)
    TextView mTvSelfSubscribeCount;

    @BindView(R.id.tv_self_subscribe_cooperate)
    TextView mTvSelfCooperateSubscribeCount;

    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;

    @BindView(R.id.listview)
    FullListView mListView;

    /**
     * Request in flight, or the last one sent; kept so a new load or onDestroy can cancel it.
     */
    private HttpCall<Result<SelfAchievementResponse>> mCall;
    /**
     * Data of the last response that carried data; reset to null when a response carries none.
     */
    private SelfAchievementResponse mResponse;
    /**
     * Created on the first list refresh and then reused, so later responses only swap its data.
     */
    private AchievementAdapter mAdapter;
    /**
     * Sections refreshed in order from each response; they are added in initCustomView, so a
     * response arriving earlier reaches no section.
     */
    private final List<IRefreshData<SelfAchievementResponse>> mDataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.manager.R.layout.activity_self_achievement);
    }

    @Override
    protected void initCustomView() {
        setTitle(com.torneza.newlink.manager.R.string.str_deal_list);
        mDataList.add(new HeaderView());
        mDataList.add(new SubscribeListView());

        // INVISIBLE rather than GONE keeps the content's layout space until the first result
        // chooses between showing it and the empty state.
        mInfoLayout.setVisibility(View.INVISIBLE);
        mListView.setVisibility(View.INVISIBLE);

        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A result of 1 from the analytics bridge ends the handler without retrying.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }
                refresh(false);
            }
        });
    }

    /**
     * Always reports position 2 to the base class as the initial selection.
     */
    @Override
    protected int initSelectPos() {
        return 2;
    }

    /**
     * Only one request is kept at a time: an earlier one is cancelled and its pull-refresh and
     * progress indicators are reset before the new call goes out. A pull-to-refresh relies on its
     * own indicator instead of the progress bar.
     */
    @Override
    protected void loadData(final boolean isPullToRefresh, final long fromTime, final long endTime) {
        if (mCall != null) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        if (!isPullToRefresh) {
            showProgressBar();
        }
        // Range and type are read from mRequestInfo held by the base class, with detail fixed at
        // 1.
        SelfAchievementRequest request = new SelfAchievementRequest(mRequestInfo, 1);
        mCall = ServiceGenerator.createService(Api.class).getNewHouseSelfAchievementData(RequestMapGenerateUtil.getBodyParams(request));
        mCall.enqueue(new SimpleCallBackAdapter<Result<SelfAchievementResponse>>() {
            @Override
            public void onResponse(Result<SelfAchievementResponse> entity, Response<?> response, Throwable throwable) {
                // The pull indicator is stopped on every outcome, including a null entity.
                if (isPullToRefresh) {
                    pullRefreshFinish();
                }
                // Each section uses checkValid to choose between refresh and onFailed; both
                // sections here accept every response.
                if (entity != null && entity.data != null) {
                    cancelLoadingBarAndShowView(false);
                    mResponse = entity.data;
                    for (final IRefreshData<SelfAchievementResponse> itf : mDataList) {
                        if (itf.checkValid(mResponse)) {
                            itf.refresh(mResponse);
                        } else {
                            itf.onFailed();
                        }
                    }
                } else {
                    // A null entity or null data shows the no-data state and drops the previous
                    // response.
                    cancelLoadingBarAndShowView(true);
                    mResponse = null;
                }
            }
        });
    }


    /**
     * Puts stateView in its normal state and shows the progress bar; the content views keep their
     * current visibility.
     */
    private void showProgressBar() {
        stateView.setVisibility(View.VISIBLE);
        stateView.normal();
        mProgressBar.show();
    }

    /**
     * With isEmptyView true, the content collapses to GONE and stateView, left visible by
     * showProgressBar, shows no data. With false, stateView is hidden and the content is shown.
     */
    private void cancelLoadingBarAndShowView(boolean isEmptyView) {
        mProgressBar.cancel();
        if (isEmptyView) {
            mInfoLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            stateView.setState(StateView.STATE_NO_DATA);
        } else {
            stateView.setVisibility(View.GONE);
            mInfoLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    private class HeaderView implements IRefreshData<SelfAchievementResponse> {
        @Override
        public boolean checkValid(@NonNull SelfAchievementResponse response) {
            return true;
        }

        @Override
        public void refresh(@NonNull SelfAchievementResponse response) {
            // The formatted achievement is parsed back to a double and 0.5 is added before the int
            // cast truncates, so positive values round half up: 12.5 shows 13 and 12.49 shows 12.
            // The two counts are shown as formatted strings without rounding.
            mTvSelfAchievement.setText((int) (SafeParseUtil.parseDouble(DecimalUtils.doubleKeep2Format(response.achievement.achievements))+0.5d) + "");
            mTvSelfSubscribeCount.setText(DecimalUtils.doubleKeep2Format(response.achievement.subscribe_count));
            mTvSelfCooperateSubscribeCount.setText(DecimalUtils.doubleKeep2Format(response.achievement.cooperation_count));
        }

        @Override
        public void onFailed() {

        }
    }

    /**
     * List section; it is always valid, so every response with data replaces the adapter's
     * contents.
     */
    private class SubscribeListView implements IRefreshData<SelfAchievementResponse> {

        @Override
        public boolean checkValid(@NonNull SelfAchievementResponse response) {
            return true;
        }

        @Override
        public void refresh(@NonNull SelfAchievementResponse response) {
            initSubscribeData(response.list);
        }

        @Override
        public void onFailed() {

        }


        /**
         * The adapter is built on first use with this activity as context and attached once.
         * listData is passed on as it is, so a null list reaches setDatas unchanged.
         */
        private void initSubscribeData(List<SubscribeInfo> listData) {
            if (mAdapter == null) {
                mAdapter = new AchievementAdapter(SelfAchievementActivity.this, true);
                mListView.setAdapter(mAdapter);
            }
            mAdapter.setDatas(listData);
        }

    }

    @Keep
    public static class SelfAchievementRequest {
        public long s_date;
        public long e_date;
        public String type;
        public int detail;
        public SelfAchievementRequest(TimeRequestInfo requestInfo, int detail) {
            this.s_date = requestInfo.startDate;
            this.e_date = requestInfo.endDate;
            this.type = requestInfo.type;
            this.detail = detail;
        }

        /**
         * Maps a time key to its type string; any key other than TODAY, WEEK, MONTH or CUSTOM
         * gives null.
         */
        public static String getTypeByKey(int timekey) {
            String type = null;
            switch (timekey) {
                case TODAY:
                    type = "day";
                    break;
                case WEEK:
                    type = "week";
                    break;
                case MONTH:
                    type = "month";
                    break;
                case CUSTOM:
                    type = "custom";
                    break;
                default:
                    break;
            }
            return type;
        }
    }
}
