/*
 * Compact agent card view that inflates its own layout into itself and binds its child views.
 * Through update() it shows the agent's name, a district-group line, the store manager, and a
 * round avatar that opens the agent's profile when tapped. The bound fields are filled only by
 * initView() during construction, so update() can be called any time after that. It can also be
 * called again to show another agent.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class AgentTinyCard extends LinearLayout{
    public static final int AGENT_FEMALE = 2;

    @BindView(com.torneza.newlink.operation.R.id.tv_agent_name)
    CommonTextView mTvAgentName;

    @BindView(R.id.tv_agent_group)
    CommonTextView mTvAgentGroup;

    @BindView(R.id.tv_agent_manager)
    CommonTextView mTvAgentManager;

    @BindView(R.id.agent_icon)
    RoundedImageView mAgentIcon;


    public AgentTinyCard(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView() runs exactly
        // once per instance.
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
        inflate(getContext(), com.torneza.newlink.operation.R.layout.agent_tiny_card ,this);
        // Binding has to follow the inflate, since the views it looks up exist only after the
        // layout is attached to this card.
        ButterKnife.bind(this);
    }

    public void update(DealNews.AgentBean agent) {
        mTvAgentName.setText(agent.agent_name);
        String groupInfo = agent.district_name;
        // The two parts are joined with a dash only when both are non-empty: "A" and "B" give
        // "A-B", null and "B" give "B", and two nulls give an empty string.
        if (!TextUtils.isEmpty(groupInfo) && !TextUtils.isEmpty(agent.group_name)) {
            groupInfo += "-" + agent.group_name;
        } else {
            groupInfo = (groupInfo == null ? "" : groupInfo) + (agent.group_name == null ? "" : agent.group_name);
        }
        if (!TextUtils.isEmpty(groupInfo))
            mTvAgentGroup.setText(groupInfo);
        else
            mTvAgentGroup.setText("");
        // With no store manager, the same format string is filled with the zanwu text, so the
        // manager line is never blank.
        if (!TextUtils.isEmpty(agent.store_manager))
            mTvAgentManager.setText(getResources().getString(com.torneza.newlink.operation.R.string.news_item_agent_manager, agent.store_manager));
        else
            mTvAgentManager.setText(getResources().getString(com.torneza.newlink.operation.R.string.news_item_agent_manager, getResources().getString(com.torneza.newlink.operation.R.string.zanwu)));
        displayIcon(mAgentIcon, agent);
    }

    private void displayIcon(RoundedImageView view, final DealNews.AgentBean agent) {

        int defaultImgId;
        if (agent.sex == AGENT_FEMALE) {
            defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nv;
        } else {
            defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nan;
        }

        // Border and radius are reapplied on every update, not only once.
        initIcon(view);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }
                // The profile is requested with the agent_id of the agent captured when update()
                // ran.
                BusUtil.askUserProfileOfMain(agent.agent_id);
            }

        });
        // Download image.
        CydetecImageLoader.loadCenterCrop(getContext(), agent.getAvatar(), defaultImgId, view);
    }

    private void initIcon(RoundedImageView icon) {
        // The 1dp border is converted to pixels and widened to float; the border is white and the
        // corner radius is 35dp.
        icon.setBorderWidth(DensityUtil.dip2px(getContext(),1) * 1.0f);
        icon.setBorderColor(getResources().getColor(com.torneza.newlink.operation.R.color.white));
        icon.setCornerRadius(DensityUtil.dip2px(getContext(), 35));
    }
}
