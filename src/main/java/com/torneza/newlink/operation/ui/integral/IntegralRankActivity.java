/*
 * Shows a points ranking screen in one of two modes, chosen by whether the intent carries a
 * compareId: with no id it shows the user's own ranks and statistics, and with an id it compares a
 * competitor against the user. init binds the views, reads the id, records a page-view event and
 * wires three list adapters. getPageCall builds the request for that id, and updateUI routes the
 * IntegralRankResult to handSelf or handVs, which fill the shared adapters and toggle sections.
 * Tapping a top rank item or the right bar button logs a click and opens
 * IntegralHonorListActivity; an item tap also passes the tab to open.
 */
package com.torneza.newlink.operation.ui.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.R2;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.operation.model.bean.IntegralRankBean;
import com.torneza.newlink.operation.model.response.IntegralRankResult;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：
 * 积分详情页面
 */
public class IntegralRankActivity extends BaseLoadActivity<IntegralRankResult> implements FullListView.OnItemClickListener {

    /**
     * handSelf hides this whole scroll view when the result has no self section.
     */
    @BindView(R2.id.scrollView)
    ScrollView mScrollView;

    /**
     * Top rank row; each of its item views carries its rank name as tag, which clickItem reads.
     */
    @BindView(R2.id.flv_rank)
    FullListView mFlvRank;

    @BindView(R2.id.tv_title)
    CommonTextView mTvTitle;

    /**
     * Right bar button, made visible in init and routed to onClick.
     */
    @BindView(R2.id.tv_bar_right)
    CommonTextView mBtnListDetail;

    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R2.id.tv_agent_name)
    CommonTextView mTvAgentName;

    @BindView(R2.id.tv_agent_detail)
    CommonTextView mTvAgentDetail;

    /**
     * Competitor header, shown only in compare mode and only when agentInfo is present.
     */
    @BindView(R2.id.ll_agent_header)
    LinearLayout mLlAgentHeader;

    @BindView(R2.id.tv_time)
    CommonTextView mTvTime;

    @BindView(R2.id.tv_hint)
    CommonTextView mTvHint;

    @BindView(R2.id.ll_rank_alert)
    LinearLayout mLlRankAlert;

    @BindView(R2.id.tv_rank_evaluate)
    CommonTextView mTvRankEvaluate;

    @BindView(R2.id.tv_other_rank)
    CommonTextView mTvOtherRank;

    @BindView(R2.id.tv_other_rank_name)
    CommonTextView mTvOtherRankName;

    @BindView(R2.id.tv_self_rank)
    CommonTextView mTvSelfRank;

    @BindView(R2.id.tv_self_rank_name)
    CommonTextView mTvSelfRankName;

    /**
     * This explanation block is shown in own mode and hidden in compare mode; mLlRankEvaluateVs
     * and mDividerVsList are set the opposite way.
     */
    @BindView(R2.id.fl_rank_explain)
    FrameLayout mFlRankExplain;

    @BindView(R2.id.ll_rank_evaluate_vs)
    LinearLayout mLlRankEvaluateVs;

    @BindView(R2.id.divider_vs_list)
    View mDividerVsList;

    /**
     * The bar and no-bar statistics lists, fed by mRankAdapter and mRankOtherAdapter respectively.
     */
    @BindView(R2.id.flv_rank_evaluate)
    FullListView mFlvRankEvaluate;

    @BindView(R2.id.flv_rank_evaluate_other)
    FullListView mFlvRankEvaluateOther;

    /**
     * Shared between modes: handSelf fills it with the user's ranks, handVs with the competitor's.
     */
    private IntegralRankTopAdapter mRankTopAdapter;

    /**
     * Draws progress bars; mRankOtherAdapter is built without them.
     */
    private IntegralRankAdapter mRankAdapter;

    private IntegralRankAdapter mRankOtherAdapter;

    /**
     * Null selects own mode and any non-null value selects compare mode, both in init and in
     * updateUI.
     */
    private String mAgentId;

    /**
     * Set once by digPv and reused by digClick, so item taps are logged with the same page_type as
     * the page view.
     */
    private String pageType;

    @Override
    protected HttpCall<Result<IntegralRankResult>> getPageCall() {
        // In own mode the id is null and is passed to the request unchanged.
        return ServiceGenerator.createService(Api.class).getIntegralRankData(mAgentId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integral_rank;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Must be read before the adapters and margins below, since their compare flag and layout
        // depend on it.
        mAgentId = mIntentData.getString("compareId");
        digPv(mAgentId);
        setTitle(R.string.title_integral_rank);
        mBtnListDetail.setVisibility(View.VISIBLE);
        mBtnListDetail.setText(R.string.string_list_detail);
        mRankTopAdapter = new IntegralRankTopAdapter(this);
        mFlvRank.setOnItemClickListener(this);
        mFlvRank.setAdapter(mRankTopAdapter);
        // Both adapters take compare mode from mAgentId != null; the third argument decides
        // whether rows show a progress bar.
        mRankAdapter = new IntegralRankAdapter(this, mAgentId != null, true);
        mRankOtherAdapter = new IntegralRankAdapter(this, mAgentId != null, false);
        mFlvRankEvaluate.setAdapter(mRankAdapter);
        LinearLayout.LayoutParams rankLayoutParams = (LinearLayout.LayoutParams) mFlvRankEvaluate.getLayoutParams();
        // Compare mode gets a 5 dp gap above the bar list and own mode gets none; the params
        // object is changed in place.
        rankLayoutParams.topMargin = mAgentId != null ? DensityUtil.dip2px(this, 5) : 0;
        mFlvRankEvaluateOther.setAdapter(mRankOtherAdapter);
        // Each mode uses its own divider drawable between rows of the no-bar list.
        if (mAgentId == null) {
            mFlvRankEvaluateOther.setDividerDrawable(getResources().getDrawable(R.drawable.hdivider_15_transparent));
        } else {
            mFlvRankEvaluateOther.setDividerDrawable(getResources().getDrawable(R.drawable.hdivider_19_transparent));
        }
    }

    /**
     * An empty id counts as "mine" here as well as null, while init and updateUI test only for
     * null.
     */
    private void digPv(String agentId) {
        if (TextUtils.isEmpty(agentId)) {
            pageType = "mine";
        } else {
            pageType = "TA";
        }
        // Records the page view under my/creditdetail with page_type, so own and compare visits
        // are logged apart.
        DigStatisticsManager.savePvEventWithAction("my/creditdetail", new DigActionParams.Builder()
                .put("page_type", pageType)
                .build());
    }

    /**
     * Logs a rank item tap; digIndex is the tapped view's tag, its rank name, sent as rank_tab.
     */
    private void digClick(String digIndex) {
        DigActionParams.Builder builder = new DigActionParams.Builder();
        builder.put("linkxinfangapp_click", "10012");
        builder.put("page_type", pageType);
        builder.put("rank_tab", digIndex);
        DigStatisticsManager.saveClickEventWithAction("my/creditdetail", builder.build());
    }

    /**
     * With no self section, only the scroll view is hidden and nothing else changes. Otherwise the
     * rank row gets the user's ranks, and the check-period line uses the period dates or a fixed
     * fallback text when there is no period.
     */
    private void handSelf(@NonNull IntegralRankResult data) {
        if (data.self == null) {
            mScrollView.setVisibility(View.GONE);
        } else {
            mRankTopAdapter.setData(data.self.rank);
            if (data.self.period != null) {
                mTvTime.setText(getString(R.string.string_integral_rank_check_period, data.self.period.startDate, data.self.period.endDate));
            } else {
                mTvTime.setText(R.string.string_integral_rank_check_period1);
            }
            mTvRankEvaluate.setText(R.string.string_rank_evaluate);
            mFlRankExplain.setVisibility(View.VISIBLE);
            // The compare-only views are hidden and both lists start hidden, so a list appears
            // only when its statistics are non-empty; an empty or missing list leaves its
            // adapter's earlier data in place.
            mLlRankEvaluateVs.setVisibility(View.GONE);
            mDividerVsList.setVisibility(View.GONE);
            mFlvRankEvaluate.setVisibility(View.GONE);
            mFlvRankEvaluateOther.setVisibility(View.GONE);
            if (data.self.statistics != null) {
                if (CollectionUtil.isNotEmpty(data.self.statistics.withBar)) {
                    mRankAdapter.setData(data.self.statistics.withBar);
                    mFlvRankEvaluate.setVisibility(View.VISIBLE);
                }
                if (CollectionUtil.isNotEmpty(data.self.statistics.withoutBar)) {
                    mRankOtherAdapter.setData(data.self.statistics.withoutBar);
                    mFlvRankEvaluateOther.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Acts only when both competitor and self are present; if either is missing, nothing changes.
     * The rank row shows the competitor's ranks, and the two statistics lists are built by
     * interleaving competitor and self entries.
     */
    private void handVs(@NonNull IntegralRankResult data) {
        if (data.competitor != null && data.self != null) {
            IntegralRankBean.AgentInfoBean agentInfo = data.competitor.agentInfo;
            if (agentInfo == null) {
                mLlAgentHeader.setVisibility(View.GONE);
            } else {
                // The avatar loads as a circle with the same placeholder for loading and error;
                // the detail line joins the organisation name and position name.
                CydetecImageLoader.loaderCircleCenterInside(this, agentInfo.avatar, R.drawable.icon_jingjiren_nan, R.drawable.icon_jingjiren_nan, mIvAvatar);
                mTvAgentName.setText(agentInfo.name);
                mTvAgentDetail.setText(String.format("%s  |  %s", agentInfo.orgName, agentInfo.positionName));
                mLlAgentHeader.setVisibility(View.VISIBLE);
            }
            mRankTopAdapter.setData(data.competitor.rank);
            mTvRankEvaluate.setText(R.string.string_rank_evaluate_vs);
            // Only the first self rank is compared, and it is looked up in the competitor's list
            // with indexOf, so the match depends on RankBean's equals. With no match, the
            // competitor's rank text views are not set here.
            if (CollectionUtil.isNotEmpty(data.self.rank) && CollectionUtil.isNotEmpty(data.competitor.rank)) {
                IntegralRankBean.RankBean selfRankBean = data.self.rank.get(0);
                mTvSelfRank.setText(String.valueOf(selfRankBean.value));
                mTvSelfRankName.setText(getString(R.string.str_my, selfRankBean.name));
                int index = data.competitor.rank.indexOf(selfRankBean);
                if (index != -1) {
                    IntegralRankBean.RankBean otherRankBean = data.competitor.rank.get(index);
                    mTvOtherRank.setText(String.valueOf(otherRankBean.value));
                    mTvOtherRankName.setText(getString(R.string.str_others, otherRankBean.name));
                }
            }
            mFlRankExplain.setVisibility(View.GONE);
            mLlRankEvaluateVs.setVisibility(View.VISIBLE);
            mDividerVsList.setVisibility(View.VISIBLE);
            // These stay null unless both sides have statistics and the matching list with
            // entries, and null is then passed straight to setData.
            List<IntegralRankBean.BarBean> selfWithBarList = null;
            List<IntegralRankBean.BarBean> selfWithoutBarList = null;
            if (data.self.statistics != null && data.competitor.statistics != null) {
                if (data.self.statistics.withBar != null && data.competitor.statistics.withBar != null) {
                    // Each competitor entry is followed by its matching self entry, found by
                    // equals. For example, competitor [A, B] and self [B, A] give [Ac, As, Bc,
                    // Bs], and IntegralRankAdapter puts a divider after each odd position between
                    // pairs; a competitor entry with no self match is added alone.
                    for (IntegralRankBean.BarBean barBean : data.competitor.statistics.withBar) {
                        if (selfWithBarList == null) {
                            selfWithBarList = new ArrayList<>();
                        }
                        selfWithBarList.add(barBean);
                        int index = data.self.statistics.withBar.indexOf(barBean);
                        if (index != -1) {
                            selfWithBarList.add(data.self.statistics.withBar.get(index));
                        }
                    }
                }
                // Same interleaving for the no-bar statistics; an empty competitor list leaves the
                // result null.
                if (data.self.statistics.withoutBar != null && data.competitor.statistics.withoutBar != null) {
                    for (IntegralRankBean.BarBean barBean : data.competitor.statistics.withoutBar) {
                        if (selfWithoutBarList == null) {
                            selfWithoutBarList = new ArrayList<>();
                        }
                        selfWithoutBarList.add(barBean);
                        int index = data.self.statistics.withoutBar.indexOf(barBean);
                        if (index != -1) {
                            selfWithoutBarList.add(data.self.statistics.withoutBar.get(index));
                        }
                    }
                }
            }
            mRankAdapter.setData(selfWithBarList);
            mRankOtherAdapter.setData(selfWithoutBarList);
        }
    }

    @Override
    protected void updateUI(@NonNull IntegralRankResult data) {
        // mAgentId is fixed in init, so every loaded result takes the same branch.
        if (mAgentId == null) {
            handSelf(data);
        } else {
            handVs(data);
        }
    }

    @OnClick(R2.id.btn_back)
    public void onBack() {
        finish();
    }

    /**
     * Logs its own click code and opens the honor list with no tab index.
     */
    @OnClick(R2.id.tv_bar_right)
    public void onClick() {
        DigStatisticsManager.saveClickEventWithAction("my/creditdetail", new DigActionParams.Builder()
                .put("linkxinfangapp_click", "10011")
                .build());
        goToOthers(IntegralHonorListActivity.class);
    }

    @Override
    public void clickItem(View view, int position) {
        String flag = (String) view.getTag();
        digClick(flag);
        // The tag is matched against the shop, area and city flag strings to pick tab 0, 1 or 2; a
        // name that matches none falls back to 0.
        int index = 0;
        if (getString(R.string.shop_flag).equals(flag)) {
            index = 0;
        } else if (getString(R.string.area_flag).equals(flag)) {
            index = 1;
        } else if (getString(R.string.city_flag).equals(flag)) {
            index = 2;
        }
        // The chosen tab reaches IntegralHonorListActivity under the key "index".
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        goToOthers(IntegralHonorListActivity.class, bundle);
    }

    /**
     * Renders each rank as its value and its name, and tags the view with the name for clickItem.
     */
    private static class IntegralRankTopAdapter extends FullListAdapter<IntegralRankBean.RankBean> {

        IntegralRankTopAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(ViewGroup parent, int position, IntegralRankBean.RankBean info) {
            // A new view is inflated for every item; none is reused.
            View view = mInflate.inflate(R.layout.view_integral_rank_layout, parent, false);
            TextView tvRank = (TextView) view.findViewById(R.id.tv_rank);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvRank.setText(String.valueOf(info.value));
            tvTitle.setText(info.name);
            view.setTag(info.name);
            return view;
        }
    }
}
