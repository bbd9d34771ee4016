/*
 * Renders one deal-news list item and handles liking it. update stores the DealNews and fills the
 * top (title, time), middle (agent cards, rankings, source, period, deal date) and bottom (like
 * avatars, summary, icon) parts in that order. Tapping the like icon flips the state at once,
 * animates it, passes the request to NewsLikeHelper and disables the icon until onLikeResult
 * either reverts the flip or records the current user in the item's like list. The stored DealNews
 * is changed in place (is_liked, like_num, like_agent), so the caller's object keeps the new state
 * when the view is filled again. Tapping the bottom area opens the full like list, but only while
 * like_num is above zero.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener for the like icon and bottom area, and as the listener for like
 * results.
 */
public class SubscribeListItemView extends LinearLayout implements NewsLikeHelper.LikeResultListener,
        View.OnClickListener {
    @Bind(R.id.top_layout)
    RelativeLayout mTopLayout;
    @Bind(R.id.tv_news_title)
    MyTextView mTvNewsTitle;
    @Bind(R.id.tv_news_time)
    MyTextView mTvNewsTime;

    @Bind(R.id.middle_layout)
    LinearLayout mMiddleLayout;
    @Bind(R.id.card_container)
    LinearLayout mCardContainer;

    @Bind(R.id.agent_icon_container)
    LinearLayout mAgentIconContainer;
    @Bind(R.id.tv_like_summary)
    MyTextView mTvLikeSummary;
    @Bind(R.id.icon_like)
    ImageView mIconLike;
    @Bind(R.id.icon_like_layout)
    FrameLayout mIconLikeLayout;
    @Bind(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @Bind(R.id.tv_order_info)
    MyTextView mTvOrderInfo;
    @Bind(R.id.tv_src_name)
    MyTextView mTvSrcName;
    @Bind(R.id.tv_dealtime_name)
    MyTextView mTvDealtimeName;
    @Bind(R.id.tv_cost_name)
    MyTextView mTvCostName;

    /**
     * Holds the item last passed to update; click handlers and like callbacks read and change it,
     * so update must run before the view can be clicked.
     */
    private DealNews mDealNews;
    /**
     * Local copy of the like state, flipped before the helper answers and corrected in
     * onLikeResult.
     */
    private boolean mIsLiked;
    /**
     * Created once per view and reused for every like request on whichever item is currently
     * bound.
     */
    private NewsLikeHelper mLikeHelper;

    public SubscribeListItemView(Context context) {
        this(context, null);
    }

    public SubscribeListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so inflation and binding happen exactly once per
     * instance.
     */
    public SubscribeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsLiked = false;
        initView();
    }

    /**
     * Inflates into this view first, then binds, because the bound fields are looked up among the
     * newly added children. The like icon listener is set once here, while the bottom listener is
     * set or cleared on each update.
     */
    private void initView() {
        inflate(getContext(), R.layout.subscribe_listitem_layout, this);
        ButterKnife.bind(this);

        mIconLikeLayout.setOnClickListener(this);

        mLikeHelper = new NewsLikeHelper();
        mLikeHelper.setLikeResultListener(this);
    }

    /**
     * Each part reads only the given item, so calling update again fully replaces what a reused
     * view showed before.
     */
    public void update(DealNews dealNews) {
        mDealNews = dealNews;
        updateNewsTop(dealNews);
        updateNewsMiddle(dealNews);
        updateNewsBottom(dealNews);
    }

    /**
     * Picks one of two title formats by comparing customer_src with a string resource;
     * created_time is parsed leniently by SafeParseUtils before formatting.
     */
    private void updateNewsTop(DealNews dealNews) {
        if (getResources().getString(R.string.news_item_title_suffer).equals(dealNews.customer_src)) {
            mTvNewsTitle.setText(getResources().getString(R.string.news_item_title, dealNews.resblock_name));
        } else {
            mTvNewsTitle.setText(getResources().getString(R.string.news_item_title_other, dealNews.resblock_name));
        }

        mTvNewsTime.setText(DateUtil.newsFormatTime(this.getContext(), SafeParseUtils.parseLong(dealNews.created_time)));
    }

    private void updateNewsMiddle(DealNews dealNews) {
        updateAgentCard(dealNews);

        // 拼接排名
        String orderInfoToday = "";
        String orderInfoMonth = "";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The today text appears only when the rank parses above zero. It is colored from fixed
        // offset 7 up to one character before its end; a 12-character string, for example, is
        // colored at positions 7 to 10.
        if (SafeParseUtils.parseInt(dealNews.today_rank) > 0) {
            orderInfoToday = getResources().getString(R.string.news_item_info1, dealNews.today_rank);
            SpannableStringBuilder ssbToday = new SpannableStringBuilder(orderInfoToday);
            ssbToday.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5c3c)), 7, orderInfoToday.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ssbToday);
        }
        if (SafeParseUtils.parseInt(dealNews.month_rank) > 0) {
            // The month text gets a full-width comma in front when today's text is present, which
            // shifts the colored start from 6 to 7.
            int index = 6;
            if (!TextUtils.isEmpty(orderInfoToday)) {
                orderInfoMonth += "，";
                index = 7;
            }
            orderInfoMonth += getResources().getString(R.string.news_item_info2, dealNews.month_rank);
            SpannableStringBuilder ssbMonth = new SpannableStringBuilder(orderInfoMonth);
            ssbMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5c3c)), index, orderInfoMonth.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ssbMonth);
        }


        // With neither rank above zero the builder stays empty and the ranking line is hidden.
        if (!TextUtils.isEmpty(ssb.toString())) {
            mTvOrderInfo.setVisibility(VISIBLE);
            mTvOrderInfo.setText(ssb);
        } else {
            mTvOrderInfo.setVisibility(GONE);
        }

        // Each of the three detail fields falls back to the same placeholder string when its value
        // is empty.
        if (!TextUtils.isEmpty(dealNews.customer_src)) {
            mTvSrcName.setText(dealNews.customer_src);
        } else {
            mTvSrcName.setText(getResources().getString(R.string.house_no_data_prompt));
        }

        if (!TextUtils.isEmpty(dealNews.order_period)) {
            mTvCostName.setText(dealNews.order_period);
        } else {
            mTvCostName.setText(getResources().getString(R.string.house_no_data_prompt));
        }

        if (!TextUtils.isEmpty(dealNews.order_time)) {
            // order_time is read as seconds and multiplied by 1000 for Date's milliseconds; for
            // example, 1000 becomes 1000000 ms.
            mTvDealtimeName.setText(DateUtil.sdfyyyy_MM_dd.format(new Date(SafeParseUtils.parseLong(dealNews.order_time) * 1000)));
        } else {
            mTvDealtimeName.setText(getResources().getString(R.string.house_no_data_prompt));
        }

    }

    /**
     * Clears the container on every call so a reused view does not pile up cards. A null or empty
     * agent list leaves the row empty, and otherwise two equal columns are added.
     */
    private void updateAgentCard(DealNews dealNews) {
        mCardContainer.removeAllViews();
        if (dealNews.agent_list == null || dealNews.agent_list.size() == 0) {
            return;
        }

        View leftView;
        View rightView;

        int count = dealNews.agent_list.size();
        // With a single agent, a blank view fills the right column so the card still takes only
        // half the width.
        if (count == 1) {
            leftView = new AgentTinyCard(getContext());
            ((AgentTinyCard) leftView).update(dealNews.agent_list.get(0));
            rightView = new View(getContext());
        } else if (count == 2) {
            leftView = new AgentTinyCard(getContext());
            ((AgentTinyCard) leftView).update(dealNews.agent_list.get(0));
            rightView = new AgentTinyCard(getContext());
            ((AgentTinyCard) rightView).update(dealNews.agent_list.get(1));
        } else {
            // With three or more agents, the first gets a card and the rest are listed by name on
            // the right.
            leftView = new AgentTinyCard(getContext());
            ((AgentTinyCard) leftView).update(dealNews.agent_list.get(0));
            rightView = initNameListView(dealNews.agent_list);
        }

        // A zero width with weight 1 splits the row evenly, and the right column matches the
        // parent's height so the name list lines up with the card.
        LinearLayout.LayoutParams lpl = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpr = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lpl.weight = 1;
        lpr.weight = 1;

        mCardContainer.addView(leftView, lpl);
        lpr.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_12);
        mCardContainer.addView(rightView, lpr);
    }

    /**
     * Starts at index 1 because agent 0 already has a card, and considers at most six agents, so
     * it builds at most five rows; with 8 agents only indices 1 to 5 are shown.
     */
    private View initNameListView(List<DealNews.AgentBean> agents) {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundResource(R.drawable.subscribe_card_bg);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_12), 0, 0, 0);

        int count = 6;
        if (agents.size() <= 6) {
            count = agents.size();
        }
        for (int i = 1; i < count; i++) {
            DealNews.AgentBean agent = agents.get(i);
            // Builds "district-group" when both parts are present, otherwise whichever one exists,
            // and the text is then wrapped as "  (…)" after the name.
            String groupInfo = agent.district_name == null ? "" : agent.district_name;
            if (!TextUtils.isEmpty(groupInfo) && !TextUtils.isEmpty(agent.group_name)) {
                groupInfo += "-" + agent.group_name;
            } else if (!TextUtils.isEmpty(agent.group_name)) {
                groupInfo += agent.group_name;
            }

            MyTextView tv = new MyTextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_12));
            tv.setTextColor(getResources().getColor(R.color.color_e5ffffff));
            if (!TextUtils.isEmpty(groupInfo)) {
                groupInfo = "  (" + groupInfo + ")";
            }
            tv.setText(agent.agent_name + groupInfo);

            LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Rows after the first get a small top gap only when there are fewer than five agents;
            // with 4 agents, rows 2 and 3 get it, while longer lists are packed tightly.
            if (agents.size() < 5 && i > 1) {
                lp.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_5);
            } else {
                lp.topMargin = 0;
            }

            ll.addView(tv, lp);
        }

        return ll;
    }

    /**
     * Only is_liked == 1 counts as liked; any other value shows the grey icon.
     */
    private void updateNewsBottom(DealNews dealNews) {
        updateLikeInfoLayout(dealNews);

        mIsLiked = dealNews.is_liked == 1;
        if (mIsLiked) {
            mIconLike.setImageResource(R.drawable.like);
        } else {
            mIconLike.setImageResource(R.drawable.zan_grey);
        }
    }

    /**
     * A null like list hides the avatars, shows the no-like text and makes the bottom area
     * unclickable. A non-null list redraws its avatars, and the summary and click target then
     * depend only on like_num. The summary is colored from 0 to seven characters before its end.
     */
    private void updateLikeInfoLayout(DealNews dealNews) {
        if (dealNews.like_agent != null) {
            mAgentIconContainer.removeAllViews();
            if (dealNews.like_agent.size() > 0) {
                mAgentIconContainer.setVisibility(VISIBLE);
                displayLikeAgentsIcon(dealNews.like_agent);
            } else {
                mAgentIconContainer.setVisibility(GONE);
            }
            if (dealNews.like_num > 0) {
                String likeSunmary = getResources().getString(R.string.news_like_summary, dealNews.like_num);
                SpannableStringBuilder ssb = new SpannableStringBuilder(likeSunmary);
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5c3c)), 0, likeSunmary.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvLikeSummary.setText(ssb);
                mBottomLayout.setOnClickListener(this);
            } else {
                mTvLikeSummary.setText(getResources().getString(R.string.news_no_like));
                mBottomLayout.setOnClickListener(null);
            }
        } else {
            mAgentIconContainer.setVisibility(GONE);
            mTvLikeSummary.setText(getResources().getString(R.string.news_no_like));
            mBottomLayout.setOnClickListener(null);
        }
    }

    /**
     * Shows at most the first three likers. A sex of 2 picks the female placeholder and any other
     * value the male one, and each avatar after the first overlaps the previous one through a
     * negative left margin.
     */
    private void displayLikeAgentsIcon(List<DealNews.AgentBean> likeAgents) {
        int count = 3;
        if (likeAgents.size() <= 3) {
            count = likeAgents.size();
        }
        for (int i = 0; i < count; i++) {
            int defaultImgId;
            DealNews.AgentBean likeAgent = likeAgents.get(i);
            if (likeAgent.sex == 2) {
                defaultImgId = R.drawable.icon_jingjiren_nv;
            } else {
                defaultImgId = R.drawable.icon_jingjiren_nan;
            }

            RoundedImageView icon = initImageView();
            CydetecImageLoader
                    .getInstance(getContext())
                    .load(CydetecImageLoader.checkAndHandleUrl(likeAgent.getAvatar()))
                    .placeholder(defaultImgId)
                    .error(defaultImgId)
                    .centerCrop()
                    .fit()
                    .into(icon);

            LinearLayout.LayoutParams lp = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_29), getResources().getDimensionPixelSize(R.dimen.dimen_29));
            if (i > 0)
                lp.leftMargin = -getResources().getDimensionPixelSize(R.dimen.dimen_5);
            mAgentIconContainer.addView(icon, lp);
        }
    }

    /**
     * Gives each avatar a white border and large corner radius so it appears round.
     */
    private RoundedImageView initImageView() {
        RoundedImageView imageView = new RoundedImageView(this.getContext());
        imageView.setBorderWidth(R.dimen.dimen_1);
        imageView.setBorderColor(getResources().getColor(R.color.white));
        imageView.setCornerRadius(getResources().getDimension(R.dimen.dimen_35));
        return imageView;
    }

    /**
     * The like icon stays disabled until onLikeResult re-enables it, which blocks a second request
     * while one is pending. The bottom area passes the item id to DealNewsAllLikeActivity as a
     * string extra named "id".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_like_layout:
                handleLike();
                v.setEnabled(false);
                break;
            case R.id.bottom_layout:
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(mDealNews.id));
                Intent it = new Intent(getContext(), DealNewsAllLikeActivity.class);
                it.putExtras(bundle);
                getContext().startActivity(it);
                break;
        }
    }

    /**
     * Flips and shows the new state before asking the helper, so the screen reacts before any
     * result arrives.
     */
    private void handleLike() {
        mIsLiked = !mIsLiked;
        updateLikeView(mIsLiked);
        mLikeHelper.handle(mIsLiked, mDealNews);
    }

    /**
     * Writes is_liked back into the item so filling the view again shows the same state; the
     * animation plays for both like and unlike.
     */
    private void updateLikeView(boolean isLike) {
        if (isLike) {
            mDealNews.is_liked = 1;
            mIconLike.setImageResource(R.drawable.like);
        } else {
            mDealNews.is_liked = 0;
            mIconLike.setImageResource(R.drawable.zan_grey);
        }
        likeViewAnim(mIconLike);
    }

    /**
     * On failure the state goes back to the opposite of the request; on success the like count and
     * avatars are updated. The icon is re-enabled in both cases.
     */
    @Override
    public void onLikeResult(boolean isLike, boolean isSuccess) {
        if (!isSuccess) {
            mIsLiked = !isLike;
            updateLikeView(!isLike ? true : false);
        } else {
            mIsLiked = isLike;
            handleMyPlaceHolder(isLike);
        }
        mIconLikeLayout.setEnabled(true);
    }

    /**
     * Creating the list when it is null makes updateLikeInfoLayout take its non-null branch. A
     * like appends the current user and adds one to the count; an unlike subtracts one and removes
     * every entry with the user's agent_id.
     */
    private void handleMyPlaceHolder(boolean isLike) {
        if (mDealNews != null) {
            if (mDealNews.like_agent == null) {
                mDealNews.like_agent = new ArrayList<>();
            }
            DealNews.AgentBean agent = transMySelf();

            if (isLike) {
                mDealNews.like_num++;
                mDealNews.like_agent.add(agent);
            } else {
                mDealNews.like_num--;
                Iterator<DealNews.AgentBean> it = mDealNews.like_agent.iterator();
                while (it.hasNext()) {
                    DealNews.AgentBean a = it.next();
                    if (agent.agent_id.equals(a.agent_id)) {
                        it.remove();
                    }
                }
            }

            updateLikeInfoLayout(mDealNews);
        }
    }

    /**
     * Builds a liker entry from the stored login info. Without login info, agent_id stays empty,
     * so an unlike removes only entries whose id is also empty. "F" maps to sex 2, which
     * displayLikeAgentsIcon treats as female.
     */
    private DealNews.AgentBean transMySelf() {
        DealNews.AgentBean agent = new DealNews.AgentBean();
        agent.agent_id = "";
        AgentInfoVo mySelf = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
        if (mySelf != null) {
            agent.agent_id = mySelf.id;
            agent.agent_name = mySelf.name;
            agent.setAvatar(mySelf.avatar);
            agent.sex = "F".equals(mySelf.sex) ? 2 : 1;
        }
        return agent;
    }

    /**
     * Scales the view up to 1.5 and down to 0.9 over 300 ms, then a second 100 ms stage started on
     * end brings it back to 1.0.
     */
    private void likeViewAnim(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.5f, 0.9f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.5f, 0.9f);
        animatorSet.playTogether(scaleY, scaleX);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.0f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1.0f);
                animatorSet.playTogether(scaleY, scaleX);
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
