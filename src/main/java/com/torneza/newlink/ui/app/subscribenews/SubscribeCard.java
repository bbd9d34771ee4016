/*
 * Shows one deal news item as a card: agent avatars, a composed description line, a time and a
 * like toggle. update stores the item and fills the top, middle and bottom regions. update must
 * have run before the like area is tapped, because a tap writes the new like state into the stored
 * item. A tap flips the state at once, swaps and animates the icon, and passes the change to
 * NewsLikeHelper. That helper answers through onLikeResult, which reverts the change on failure
 * and re-enables the like area. showDefault hides the content until the next update.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.operation.ui.subscribenews.NewsLikeHelper;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.RoundTextView;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;

import java.util.Date;

public class SubscribeCard extends LinearLayout implements NewsLikeHelper.LikeResultListener, View.OnClickListener {

    @BindView(R.id.content_container)
    View mContainer;
    @BindView(R.id.agent_icon1)
    RoundedImageView mAgentIcon1;
    @BindView(R.id.agent_icon2)
    RoundedImageView mAgentIcon2;
    @BindView(R.id.tv_major_name)
    MyTextView mTvMajorName;
    @BindView(R.id.news_type)
    RoundTextView mNewsType;
    @BindView(R.id.news_content)
    MyTextView mNewsContent;
    @BindView(R.id.news_time)
    MyTextView mNewsTime;
    @BindView(R.id.icon_like_layout)
    RelativeLayout mIconLikeLayout;
    @BindView(R.id.icon_like)
    ImageView mIconLike;

    /**
     * The item last passed to update. Like changes are written into it, so a later update with the
     * same item shows the same state.
     */
    private DealNews mDealNews;

    private NewsLikeHelper mLikeHelper;
    /**
     * The like state the icon currently shows. It is loaded from is_liked, flipped on each tap and
     * restored when the request fails.
     */
    private boolean mIsLiked = false;

    public SubscribeCard(Context context) {
        this(context, null);
    }

    public SubscribeCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are inflated and bound before the helper exists. Registering this card as the listener
     * routes results to onLikeResult.
     */
    public SubscribeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        mLikeHelper = new NewsLikeHelper();
        mLikeHelper.setLikeResultListener(this);
    }

    private void initView() {
        inflate(getContext(), R.layout.subscribe_card, this);
        // Must follow inflate, since the bound views only exist once the layout has been added as
        // children.
        ButterKnife.bind(this);

        mIconLikeLayout.setOnClickListener(this);
    }

    public void update(DealNews dealNews) {
        mDealNews = dealNews;
        // Undoes showDefault, so a card that was hidden shows again when it gets data.
        mContainer.setVisibility(VISIBLE);

        updateNewsTop(dealNews);
        updateNewsMiddle(dealNews);
        updateNewsBottom(dealNews);
    }


    private void updateNewsTop(DealNews dealNews) {
        // Exactly two agents show two icons and hide the name. One agent, or three or more, show
        // only the first icon with that agent's name. With no agents, only the second icon is
        // hidden; the first icon and the name keep what they had.
        if (dealNews.agent_list != null && CollectionUtils.isNotEmpty(dealNews.agent_list)) {
            if (dealNews.agent_list.size() == 2) {// 两个经纪人
                mAgentIcon2.setVisibility(VISIBLE);
                mTvMajorName.setVisibility(GONE);

                displayIcon(mAgentIcon1, dealNews.agent_list.get(0));
                displayIcon(mAgentIcon2, dealNews.agent_list.get(1));
            } else {
                mAgentIcon2.setVisibility(GONE);
                mTvMajorName.setVisibility(VISIBLE);
                mTvMajorName.setText(dealNews.agent_list.get(0).agent_name);

                displayIcon(mAgentIcon1, dealNews.agent_list.get(0));
            }

        } else {
            mAgentIcon2.setVisibility(GONE);
        }


        // Only link_tag 1 shows the type label; any other value hides it.
        if (dealNews.link_tag == 1) {
            mNewsType.setVisibility(VISIBLE);
        } else {
            mNewsType.setVisibility(GONE);
        }
    }

    private void displayIcon(RoundedImageView icon, final DealNews.AgentBean agent) {
        int defaultImgId;
        // A sex value of 2 picks the female default, and any other value picks the male one. The
        // chosen drawable serves as both placeholder and error image.
        if (agent.sex == 2){
            defaultImgId = R.drawable.icon_jingjiren_nv;// 女
        }else{
            defaultImgId = R.drawable.icon_jingjiren_nan;// 默认使用男
        }

        initIcon(icon);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to BaseActivity, so the card must be created with such an
                // activity as its context.
                UserProfileDetailActivity.goToUserProfileDetailActivity((BaseActivity) getContext(), agent.agent_id);
            }
        });
        CydetecImageLoader.getInstance(getContext()).load(CydetecImageLoader.checkAndHandleUrl(agent.getAvatar())).placeholder(defaultImgId).error(defaultImgId).centerCrop().fit().into(icon);
    }

    private void initIcon(RoundedImageView icon) {
        icon.setBorderWidth(R.dimen.dimen_1);
        icon.setBorderColor(getResources().getColor(R.color.white));
        icon.setCornerRadius(getResources().getDimension(R.dimen.dimen_35));
    }


    //XX 区域-商圈-店面 经纪人A、B 在xx(时间) 在xx(楼盘) 成交
    private void updateNewsMiddle(DealNews dealNews) {
        String belong = dealNews.district_name;
        // Both parts present gives "district-group". Otherwise whichever exists is used, with null
        // read as "". For example, district "A" and an empty group give "A".
        if (!TextUtils.isEmpty(belong) && !TextUtils.isEmpty(dealNews.group_name)) {
            belong = belong + "-" + dealNews.group_name;
        } else {
            belong = (belong == null ? "" : belong) + (dealNews.group_name == null ? "" : dealNews.group_name);
        }
        String agentList = "";
        if (dealNews.agent_list != null) {
            // Names are joined with "、", and empty names are skipped; agents "A" and "B" give
            // "A、B".
            for (int i = 0; i < dealNews.agent_list.size(); i++) {
                if (!TextUtils.isEmpty(dealNews.agent_list.get(i).agent_name)) {
                    if (i == dealNews.agent_list.size() - 1) {
                        agentList = agentList + dealNews.agent_list.get(i).agent_name;
                    } else {
                        agentList = agentList + dealNews.agent_list.get(i).agent_name + "、";
                    }
                }
            }
        }

        String time = "";
        if (!TextUtils.isEmpty(dealNews.order_time)) {
            // order_time holds seconds and Date needs milliseconds, so "1500000000" becomes
            // 1500000000000.
            time = time + getResources().getString(R.string.news_at_time, DateUtil.sdfyyyy_MM_dd_ch.format(new Date(SafeParseUtils.parseLong(dealNews.order_time) * 1000)));
        }

        String building = "";
        if (!TextUtils.isEmpty(dealNews.resblock_name)) {
            building = building + getResources().getString(R.string.news_at, dealNews.resblock_name);
        }

        // Each missing part is an empty string, so news_info still receives all four arguments.
        mNewsContent.setText(getResources().getString(R.string.news_info, belong, agentList, time, building));
    }

    private void updateNewsBottom(DealNews dealNews) {
        mNewsTime.setText(DateUtil.newsFormatTime(getContext(), SafeParseUtils.parseLong(dealNews.created_time)));

        // Only 1 counts as liked; any other value shows the unliked icon.
        mIsLiked = dealNews.is_liked == 1;

        if (mIsLiked) {
            mIconLike.setImageResource(R.drawable.like);
        } else {
            mIconLike.setImageResource(R.drawable.dislike);
        }
    }

    public void showDefault() {
        mContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_like_layout:
                // Stays disabled until onLikeResult runs, so a second tap cannot toggle again
                // while a request is pending.
                v.setEnabled(false);
                handleLike();
                break;
        }
    }

    private void handleLike() {
        // The state is updated before the request is sent. For example, an unliked item becomes
        // liked, is_liked becomes 1, and the helper is called with true.
        mIsLiked = !mIsLiked;

        updateLikeView(mIsLiked);
        mLikeHelper.handle(mIsLiked, mDealNews);
    }

    /**
     * Writes the state into mDealNews as well as the icon, and plays the animation on every call,
     * including a revert.
     */
    private void updateLikeView(boolean boo) {
        if (boo) {
            mDealNews.is_liked = 1;
            mIconLike.setImageResource(R.drawable.like);
        } else {
            mDealNews.is_liked = 0;
            mIconLike.setImageResource(R.drawable.dislike);
        }

        likeViewAnim(mIconLike);
    }

    @Override
    public void onLikeResult(boolean isLike, boolean isSuc) {
        // On failure, the state returns to the opposite of the requested one. If a like request
        // fails, mIsLiked becomes false, is_liked becomes 0 and the unliked icon returns.
        if (!isSuc) {
            mIsLiked = !isLike;
            updateLikeView(!isLike);
        }

        // Re-enabled whether or not the request succeeded.
        mIconLikeLayout.setEnabled(true);
    }

    private void likeViewAnim(final View view) {
        AnimatorSet set = new AnimatorSet();
        // Grows the view to 1.4 and then shrinks it to 0.9 over 300 ms. The listener below then
        // eases it back to 1 in 100 ms.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleY", 1F, 1.4F, 0.9F),
                ObjectAnimator.ofFloat(view, "scaleX", 1F, 1.4F, 0.9F)
        );
        set.setDuration(300);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(view, "scaleY", 0.9F, 1F),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.9F, 1F)
                );
                set.setDuration(100);
                set.setInterpolator(new AccelerateInterpolator());
                set.start();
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
