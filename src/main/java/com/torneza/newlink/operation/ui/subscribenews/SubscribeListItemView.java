/*
 * Renders one DealNews item as a list row with a title, agent cards, rank lines, source, period
 * and date fields, avatars of agents who liked it with a like summary, and a like toggle. update()
 * stores the item and fills the top, middle and bottom sections in that order; the stored item is
 * then shared with click handling and changed in place by the like flow. Tapping the like icon
 * flips the local state, redraws and animates the icon, disables it and passes the new state to
 * NewsLikeHelper. onLikeResult either reverts the icon or adds or removes the current user in the
 * like list, then re-enables the icon. Tapping the bottom area opens DealNewsAllLikeActivity with
 * the news id, but that listener is only set while the like count is positive.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.model.bean.DealNews;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SubscribeListItemView extends LinearLayout implements NewsLikeHelper.LikeResultListener, View.OnClickListener {
    @BindView(com.torneza.plugin.newlink.R.id.top_layout)
    RelativeLayout mTopLayout;

    @BindView(com.torneza.plugin.newlink.R.id.tv_news_title)
    CommonTextView mTvNewsTitle;
    @BindView(com.torneza.plugin.newlink.R.id.tv_news_time)
    CommonTextView mTvNewsTime;


    @BindView(com.torneza.plugin.newlink.R.id.middle_layout)
    LinearLayout mMiddleLayout;

    @BindView(com.torneza.newlink.operation.R.id.card_container)
    LinearLayout mCardContainer;
    @BindView(R.id.agent_icon_container)
    LinearLayout mAgentIconContainer;
    @BindView(R.id.tv_like_summary)
    CommonTextView mTvLikeSummary;
    @BindView(com.torneza.plugin.newlink.R.id.icon_like_layout)
    FrameLayout mIconLikeLayout;
    @BindView(com.torneza.plugin.newlink.R.id.icon_like)
    ImageView mIconLike;

    @BindView(com.torneza.plugin.newlink.R.id.bottom_layout)
    RelativeLayout mBottomLayout;

    @BindView(com.torneza.plugin.newlink.R.id.tv_order_info)
    CommonTextView mTvOrderInfo;
    @BindView(com.torneza.plugin.newlink.R.id.tv_src_name)
    CommonTextView mTvSrcName;
    @BindView(com.torneza.plugin.newlink.R.id.tv_dealtime_name)
    CommonTextView mTvDealtimeName;
    @BindView(com.torneza.plugin.newlink.R.id.tv_cost_name)
    CommonTextView mTvCostName;

    /**
     * Created once per view in initView, with this view as its result listener, so each like
     * request reports back to onLikeResult.
     */
    private NewsLikeHelper mLikeHelper;

    /**
     * Like state for the shown item, reset from is_liked on every update and flipped before the
     * helper reports a result.
     */
    private boolean mIsLiked = false;
    /**
     * Item last passed to update; the like flow writes is_liked, like_num and like_agent straight
     * into this object, so the caller's item is modified.
     */
    private DealNews mDealNews;

    public SubscribeListItemView(Context context) {
        this(context, null);
    }

    public SubscribeListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeListItemView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so inflation and binding run exactly once
        // whichever constructor is used.
        initView();
    }

    private void initView() {
        // The layout is inflated as children of this view before ButterKnife.bind looks up ids in
        // it; until binding, the annotated fields are null, so the listener can only be set
        // afterwards.
        inflate(getContext(), com.torneza.newlink.operation.R.layout.subscribe_listitem_layout, this);
        ButterKnife.bind(this);
        mIconLikeLayout.setOnClickListener(this);

        mLikeHelper = new NewsLikeHelper();
        mLikeHelper.setLikeResultListener(this);
    }

    /**
     * Must be called before any click is handled, because onClick and handleLike dereference
     * mDealNews without a null check.
     */
    public void update(DealNews dealNews) {
        mDealNews = dealNews;

        updateNewsTop(dealNews);
        updateNewsMiddle(dealNews);
        updateNewsBottom(dealNews);
    }

    private void updateNewsTop(DealNews dealNews) {
        // The extra text is appended directly to the name with no separator.
        if (StringUtil.isNotEmpty(dealNews.title_extra)) {
            mTvNewsTitle.setText(dealNews.resblock_name + dealNews.title_extra);
        } else {
            mTvNewsTitle.setText(dealNews.resblock_name);
        }
    }

    private void updateNewsMiddle(DealNews dealNews) {
        updateAgentCard(dealNews);

        String orderInfo1 = "";
        String orderInfo2 = "";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only a today rank that parses above zero adds the first segment; otherwise orderInfo1
        // stays empty, which the month branch below checks.
        if (SafeParseUtil.parseInt(dealNews.today_rank) > 0) {
            orderInfo1 = getResources().getString(com.torneza.newlink.operation.R.string.news_item_info1, dealNews.today_rank);
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(orderInfo1);
            // The highlight starts at index 7 and stops before the last character; for a
            // 12-character string it covers indices 7 to 10.
            ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5c3c")), 7, orderInfo1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ssb1);
        }
        if (SafeParseUtil.parseInt(dealNews.month_rank) > 0) {
            // Highlight start is 6 when the month segment stands alone and 7 when a one-character
            // separator is put in front, since the separator shifts the text right by one.
            int startIndex = 6;
            if (!TextUtils.isEmpty(orderInfo1)) {
                orderInfo2 += "，";
                startIndex = 7;
            }
            orderInfo2 += getResources().getString(com.torneza.newlink.operation.R.string.news_item_info2, dealNews.month_rank);
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(orderInfo2);
            ssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5c3c")), startIndex, orderInfo2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ssb2);
        }

        // When neither rank is positive the builder is empty and the row is hidden rather than
        // shown blank.
        if (!TextUtils.isEmpty(ssb.toString())) {
            mTvOrderInfo.setVisibility(VISIBLE);
            mTvOrderInfo.setText(ssb);
        } else {
            mTvOrderInfo.setVisibility(GONE);
        }

        // Source, period and date each fall back to the same placeholder string resource when
        // empty.
        if (!TextUtils.isEmpty(dealNews.customer_src)) {
            mTvSrcName.setText(dealNews.customer_src);
        } else {
            mTvSrcName.setText(getResources().getString(com.torneza.newlink.operation.R.string.zanwu));
        }

        if (!TextUtils.isEmpty(dealNews.order_period)) {
            mTvCostName.setText(dealNews.order_period);
        } else {
            mTvCostName.setText(getResources().getString(com.torneza.newlink.operation.R.string.zanwu));
        }

        if (!TextUtils.isEmpty(dealNews.order_time)) {
            // order_time is read as seconds and multiplied by 1000 for Date's milliseconds;
            // 1500000000 becomes 1500000000000 ms before formatting as year-month-day.
            mTvDealtimeName.setText(DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd").format(new Date(SafeParseUtil.parseLong(dealNews.order_time) * 1000)));
        } else {
            mTvDealtimeName.setText(getResources().getString(com.torneza.newlink.operation.R.string.zanwu));
        }
    }

    /**
     * 动态加载经纪人卡片
     */
    private void updateAgentCard(DealNews dealNews) {
        // Old cards are cleared first, since the row is rebound for each item; a null or empty
        // agent list leaves the container empty.
        mCardContainer.removeAllViews();
        if (dealNews.agent_list == null || dealNews.agent_list.size() == 0) {
            return;
        }

        int agentCount = dealNews.agent_list.size();
        View leftView = null;
        View rightView = null;
        // One agent gives a card plus a blank View that keeps the card at half width; two give two
        // cards; three or more give the first agent's card plus a name list of the rest.
        if (agentCount == 1) {
            leftView = new AgentTinyCard(getContext());
            ((AgentTinyCard) leftView).update(dealNews.agent_list.get(0));
            rightView = new View(getContext());
        } else if (agentCount == 2) {
            leftView = new AgentTinyCard(getContext());
            ((AgentTinyCard) leftView).update(dealNews.agent_list.get(0));
            rightView = new AgentTinyCard(getContext());
            ((AgentTinyCard) rightView).update(dealNews.agent_list.get(1));
        } else {
            leftView = new AgentTinyCard(getContext());
            ((AgentTinyCard) leftView).update(dealNews.agent_list.get(0));
            rightView = initNameListView(dealNews.agent_list);
        }
        // Both children get zero width and weight 1 so they split the container evenly; the right
        // one matches the parent's height and sits 12dp from the left one.
        LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lpl.weight = 1f;
        lpr.weight = 1f;

        mCardContainer.addView(leftView, lpl);
        lpr.leftMargin = DensityUtil.dip2px(getContext(), 12f);
        mCardContainer.addView(rightView, lpr);
    }

    /**
     * Lists names from index 1, because index 0 is already shown as a card, up to index 5, so at
     * most five names appear; with 8 agents count is 6 and indices 1 to 5 are shown.
     */
    private View initNameListView(List<DealNews.AgentBean> agents) {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundResource(com.torneza.newlink.operation.R.drawable.subscribe_card_bg);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setPadding(DensityUtil.dip2px(getContext(), 12f), 0, 0, 0);
        int count = 6;
        if (agents.size() <= 6) {
            count = agents.size();
        }
        for (int i = 1; i < count; i++) {
            DealNews.AgentBean agent = agents.get(i);
            // District and group combine as district-group, or whichever one is present, or
            // nothing; a non-empty result is shown after the name inside parentheses with two
            // leading spaces.
            String groupInfo = agent.district_name == null ? "" : agent.district_name;
            if (!TextUtils.isEmpty(groupInfo) && !TextUtils.isEmpty(agent.group_name)) {
                groupInfo += "-" + agent.group_name;
            } else if (!TextUtils.isEmpty(agent.group_name)) {
                groupInfo += agent.group_name;
            }

            CommonTextView tv = new CommonTextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.torneza.newlink.operation.R.dimen.textsize_12));
            tv.setTextColor(Color.parseColor("#e5ffffff"));
            if (!TextUtils.isEmpty(groupInfo)) {
                groupInfo = "  (" + groupInfo + ")";
            }
            tv.setText(agent.agent_name + groupInfo);
            LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Rows after the first get a 5dp top gap only when the list has fewer than five
            // agents; with 3 agents the row for index 2 gets the gap, and longer lists are packed
            // with no gap.
            if (agents.size() < 5 && i > 1) {
                lp.topMargin = DensityUtil.dip2px(getContext(), 5f);
            } else {
                lp.topMargin = 0;
            }
            ll.addView(tv, lp);
        }

        return ll;
    }

    /**
     * Like info is drawn first; the icon then shows liked only when is_liked is exactly 1.
     */
    private void updateNewsBottom(DealNews dealNews) {
        updateLikeInfoLayout(dealNews);

        mIsLiked = dealNews.is_liked == 1;
        if (mIsLiked) {
            mIconLike.setImageResource(com.torneza.newlink.operation.R.drawable.zan_red);
        } else {
            mIconLike.setImageResource(com.torneza.newlink.operation.R.drawable.zan_grey);
        }
    }

    /**
     * A null like list hides the avatars, shows the no-like text and removes the bottom click, so
     * the full like list cannot be opened.
     */
    private void updateLikeInfoLayout(DealNews dealNews) {
        if (dealNews.like_agent == null) {
            mAgentIconContainer.setVisibility(GONE);
            mTvLikeSummary.setText(getResources().getString(com.torneza.newlink.operation.R.string.news_no_like));
            mBottomLayout.setOnClickListener(null);
            return;
        }
        // Previous avatars are removed before new ones are added, since the row is rebound.
        mAgentIconContainer.removeAllViews();
        if (dealNews.like_agent.size() > 0) {
            mAgentIconContainer.setVisibility(VISIBLE);
            displayLikeAgentsIcon(dealNews.like_agent);
        } else {
            mAgentIconContainer.setVisibility(GONE);
        }

        // The summary and the bottom click are only set when like_num is positive; the highlight
        // covers all but the last seven characters, so a 10-character summary colors indices 0 to
        // 2.
        if (dealNews.like_agent != null && dealNews.like_num > 0) {
            String likeSunmary = getResources().getString(com.torneza.newlink.operation.R.string.news_like_summary, dealNews.like_num);
            SpannableStringBuilder ssb = new SpannableStringBuilder(likeSunmary);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5c3c")), 0, likeSunmary.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvLikeSummary.setText(ssb);
            mBottomLayout.setOnClickListener(this);
        } else {
            mTvLikeSummary.setText(getResources().getString(com.torneza.newlink.operation.R.string.news_no_like));
            mBottomLayout.setOnClickListener(null);
        }
    }

    /**
     * Shows avatars for at most the first three liking agents.
     */
    private void displayLikeAgentsIcon(List<DealNews.AgentBean> likeAgents) {
        int sizeCount = 3;
        if (likeAgents.size() <= 3) {
            sizeCount = likeAgents.size();
        }
        for (int i = 0; i < sizeCount; i++) {
            DealNews.AgentBean likeAgent = likeAgents.get(i);
            int defaultImgId;
            // Sex 2 picks one default drawable and any other value the other; it is passed to the
            // loader along with the avatar.
            if (likeAgent.sex == 2) {
                defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nv;
            } else {
                defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nan;
            }
            RoundedImageView icon = initImageView();
            CydetecImageLoader.loadCenterCrop(getContext(), likeAgent.getAvatar(), defaultImgId, icon);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 29f), DensityUtil.dip2px(getContext(), 29f));
            // Each avatar after the first gets a negative 5dp left margin, so the avatars overlap.
            if (i > 0) {
                lp.leftMargin = -DensityUtil.dip2px(getContext(), 5f);
            }
            mAgentIconContainer.addView(icon, lp);
        }
    }

    /**
     * Builds a 1dp white-bordered rounded image used for each liking-agent avatar.
     */
    private RoundedImageView initImageView() {
        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setBorderWidth(1f * DensityUtil.dip2px(getContext(), 1));
        imageView.setBorderColor(getResources().getColor(com.torneza.newlink.operation.R.color.white));
        imageView.setCornerRadius(DensityUtil.dip2px(getContext(), 35));
        return imageView;
    }

    @Override
    public void onClick(View v) {
       // When the analytics bridge returns 1 the click is consumed and nothing else runs.
       if(1 == AnalyticsEventsBridge.onViewClick(v, this)){
            return;
        }
       
        final int id = v.getId();
        // The like icon is disabled after the request is sent and stays disabled until
        // onLikeResult re-enables it, which blocks repeat taps during a request.
        if (id == com.torneza.newlink.operation.R.id.icon_like_layout) {
            handleLike();
            v.setEnabled(false);
        } else if (id == com.torneza.newlink.operation.R.id.bottom_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(mDealNews.id));
            Intent it = new Intent(getContext(), DealNewsAllLikeActivity.class);
            it.putExtras(bundle);
            getContext().startActivity(it);
        }
    }

    /**
     * The icon is updated before any result arrives; the helper gets the new state together with
     * the item it applies to.
     */
    private void handleLike() {
        mIsLiked = !mIsLiked;
        updateLikeView(mIsLiked);

        mLikeHelper.handle(mIsLiked, mDealNews);
    }

    /**
     * Writes is_liked back into the item so a later update keeps the shown state; the bounce
     * animation also plays when a failed request is reverted.
     */
    private void updateLikeView(boolean isLike) {
        if (isLike) {
            mDealNews.is_liked = 1;
            mIconLike.setImageResource(com.torneza.newlink.operation.R.drawable.zan_red);
        } else {
            mDealNews.is_liked = 0;
            mIconLike.setImageResource(com.torneza.newlink.operation.R.drawable.zan_grey);
        }
        likeViewAnim(mIconLike);
    }

    /**
     * On failure the state goes back to the opposite of what was requested; on success it is kept
     * and the like list is patched locally. Either way the icon is enabled again.
     */
    @Override
    public void onLikeResult(boolean isLike, boolean isSuccess) {
        if (!isSuccess) {
            mIsLiked = !isLike;
            updateLikeView(!isLike);
        } else {
            //handle like agents layout
            mIsLiked = isLike;
            handleMyPlaceHolder(isLike);
        }
        mIconLikeLayout.setEnabled(true);
    }

    /**
     * Patches the count and list in place instead of reloading, then redraws the like section; a
     * like appends the current user, an unlike decrements the count and removes every entry with
     * the user's agent_id.
     */
    private void handleMyPlaceHolder(boolean isLike) {
        if (mDealNews != null) {
            if (mDealNews.like_agent == null) {
                mDealNews.like_agent = new ArrayList<>();
            }
            //伪装数据
            DealNews.AgentBean agent = transMySelf();
            if (isLike) {
                mDealNews.like_num++;
                mDealNews.like_agent.add(agent);
            } else {
                mDealNews.like_num--;
                Iterator<DealNews.AgentBean> it = mDealNews.like_agent.iterator();
                while (it.hasNext()) {
                    if (agent.agent_id.equals(it.next().agent_id)) {
                        it.remove();
                    }
                }
            }
            updateLikeInfoLayout(mDealNews);
        }
    }

    /**
     * Builds an entry for the logged-in user from stored login info; with no login only agent_id
     * is set, to an empty string. Sex "F" maps to 2, the value displayLikeAgentsIcon checks.
     */
    private DealNews.AgentBean transMySelf() {
        DealNews.AgentBean agent = new DealNews.AgentBean();
        agent.agent_id = "";
        AgentInfoVo mySelf = BaseSharedPreferences.getInstance().getLoginResultInfo();
        if (mySelf != null) {
            agent.agent_id = mySelf.id;
            agent.agent_name = mySelf.name;
            agent.setAvatar(mySelf.avatar);
            agent.sex = "F".equals(mySelf.sex) ? 2 : 1;
        }
        return agent;
    }

    /**
     * Scales the view up to 1.5 and down to 0.9 over 300ms, then, when that ends, back to 1 over
     * 100ms.
     */
    private void likeViewAnim(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 1.5f, .9f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 1.5f, .9f));
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A new set is started from the end callback, so the return to normal size runs
                // only after the first phase finishes.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, .9f, 1),
                        ObjectAnimator.ofFloat(view, View.SCALE_X, .9f, 1));
                animatorSet.setDuration(100);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
