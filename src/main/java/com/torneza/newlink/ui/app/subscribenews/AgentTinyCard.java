/*
 * A LinearLayout card that shows one agent from a DealNews.AgentBean: the name, a district-group
 * line, a store-manager line and a round avatar that opens the agent's profile when tapped. Every
 * constructor ends in initView, which inflates agent_tiny_card and binds the fields, so the views
 * exist before update is called. update fills the three texts and then hands the avatar to
 * displayIcon, which styles it, sets its click target and starts the image load.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.roundedimageview.RoundedImageView;

public class AgentTinyCard extends LinearLayout {
    @Bind(R.id.agent_icon)
    RoundedImageView mAgentIcon;
    @Bind(R.id.tv_agent_name)
    MyTextView mTvAgentName;
    @Bind(R.id.tv_agent_group)
    MyTextView mTvAgentGroup;
    @Bind(R.id.tv_agent_manager)
    MyTextView mTvAgentManager;

    public AgentTinyCard(Context context) {
        this(context, null);
    }

    public AgentTinyCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentTinyCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated views to the card itself, which is where
        // ButterKnife.bind then finds them by id.
        inflate(getContext(), R.layout.agent_tiny_card, this);
        ButterKnife.bind(this);
    }

    public void update(final DealNews.AgentBean agent) {
        mTvAgentName.setText(agent.agent_name);
        String groupInfo = agent.district_name;
        // The group line is "district-group" only when both parts are non-empty; otherwise the
        // non-null parts are joined with no dash, e.g. district "East" with group null gives
        // "East", and both null gives "".
        if (!TextUtils.isEmpty(groupInfo) && !TextUtils.isEmpty(agent.group_name)) {
            groupInfo += "-" + agent.group_name;
        } else {
            groupInfo = (groupInfo == null ? "" : groupInfo) + (agent.group_name == null ? "" : agent.group_name);
        }
        if (!TextUtils.isEmpty(groupInfo)) {
            mTvAgentGroup.setText(groupInfo);
        } else {
            mTvAgentGroup.setText("");
        }
        // An empty or null manager name falls back to the house_no_data_prompt text, so the
        // manager line is always formatted through news_item_agent_manager.
        if (!TextUtils.isEmpty(agent.store_manager)) {
            mTvAgentManager.setText(getResources().getString(R.string.news_item_agent_manager, agent.store_manager));
        } else {
            mTvAgentManager.setText(getResources().getString(R.string.news_item_agent_manager, getResources().getString(R.string.house_no_data_prompt)));
        }

        displayIcon(mAgentIcon, agent);
    }

    private void displayIcon(RoundedImageView view, final DealNews.AgentBean agent) {
        int defaultImgId;
        // sex 2 picks the female default drawable and any other value the male one; it serves as
        // both placeholder and error image.
        if (agent.sex == 2) {
            defaultImgId = R.drawable.icon_jingjiren_nv;
        } else {
            defaultImgId = R.drawable.icon_jingjiren_nan;
        }

        initIcon(view);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to BaseActivity, so the card must live inside a BaseActivity
                // for the tap to work.
                UserProfileDetailActivity.goToUserProfileDetailActivity((BaseActivity) getContext(), agent.agent_id);
            }
        });

        // The avatar URL goes through checkAndHandleUrl before loading; fit and centerCrop scale
        // the image to the view's measured size.
        CydetecImageLoader.getInstance(getContext()).load(CydetecImageLoader.checkAndHandleUrl(agent.getAvatar()))
                .placeholder(defaultImgId).error(defaultImgId).centerCrop().fit().into(view);
    }

    private void initIcon(RoundedImageView view) {
        view.setBorderWidth(R.dimen.dimen_1);
        view.setBorderColor(getResources().getColor(R.color.white));
        view.setCornerRadius(getResources().getDimension(R.dimen.dimen_35));
    }


}
