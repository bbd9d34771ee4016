/*
 * Renders one news row: a title whose like count is coloured, a grid of avatars of the agents who
 * liked it, a headline, a composed summary sentence and a detail link. The constructors inflate
 * the layout and bind the views once. After that, update(DealNews) runs for each row and may run
 * again on the same recycled view, so every call overwrites the text, the avatar data and the
 * detail click handler. Avatars go through the inner SingleIconAdapter, which caps the grid at
 * MAX_SHOW_COUNT faces plus one ellipsis cell.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncreasedLikeItemView extends LinearLayout {

    /**
     * Value of agent sex that picks the female default avatar; every other value gets the male
     * one.
     */
    public static final int AGENT_FEMALE = 2;
    /**
     * A list longer than this gets exactly one extra cell with an ellipsis drawable, so the grid
     * never holds more than 11 cells.
     */
    public static final int MAX_SHOW_COUNT = 10;//显示头像最大人数。

    @BindView(R.id.increased_like_title)
    CommonTextView mIncreasedLikeTitle;

    @BindView(R.id.icon_container)
    GridView mIconContainer;

    @BindView(R.id.tv_news_title)
    CommonTextView mTvNewsTitle;

    @BindView(R.id.tv_detail)
    CommonTextView mTvDetail;

    @BindView(R.id.news_content)
    CommonTextView mNewsContent;
    /**
     * Created once in initView and reused across update calls; it holds whichever agent list was
     * passed to it last.
     */
    private SingleIconAdapter mSingleIconAdapter;

    public IncreasedLikeItemView(Context context) {
        this(context, null);
    }

    public IncreasedLikeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so the layout is inflated once per view whichever
     * constructor is used.
     */
    public IncreasedLikeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout;
        // ButterKnife.bind must come after so the bound ids can be found.
        inflate(getContext(), com.torneza.newlink.operation.R.layout.increased_likeitem_layout, this);
        ButterKnife.bind(this);
        mSingleIconAdapter = new SingleIconAdapter();
        mIconContainer.setAdapter(mSingleIconAdapter);
    }

    /**
     * A null dealNews changes nothing, so the view keeps whatever it showed before.
     */
    public void update(final DealNews dealNews) {

        if (dealNews != null) {

            String title = getResources().getString(com.torneza.newlink.operation.R.string.news_increased_news_title, dealNews.like_agent_count);
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ff5c3c"));
            // The span runs from index 2 to 9 characters before the end, so the formatted string
            // must keep 2 fixed characters before the count and 9 after it; a 15-character title
            // colours indices 2 to 5.
            ssb.setSpan(fcs, 2, title.length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mIncreasedLikeTitle.setText(ssb);
            // A null or empty list hides the grid rather than showing an empty one.
            updateIcons(dealNews.like_agent_list);

            if (StringUtil.isNotEmpty(dealNews.title_extra)) {
                mTvNewsTitle.setText(dealNews.resblock_name + dealNews.title_extra);
            } else {
                mTvNewsTitle.setText(dealNews.resblock_name);
            }

            updateNewsContent(dealNews);
            // The listener is replaced on every update and captures this dealNews, so a recycled
            // row opens the item it currently shows.
            mTvDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1, the click is consumed and no screen is
                    // opened.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // The list screen receives the item id and the mine-list type through the
                    // extras keys "id" and "type".
                    Intent it = new Intent(getContext(), SubscribeNewsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dealNews.id);
                    bundle.putInt("type", SubscribeNewsListActivity.TYPE_NEWS_LIST_MINE);
                    it.putExtras(bundle);
                    getContext().startActivity(it);
                }
            });
        }
    }

    /**
     * When the list is empty, only the visibility changes, so the adapter keeps the previous list
     * while the grid is hidden.
     */
    private void updateIcons(List<DealNews.AgentBean> likeAgent) {

        if (likeAgent != null && likeAgent.size() > 0) {
            mIconContainer.setVisibility(VISIBLE);
            mSingleIconAdapter.setData(likeAgent);
        } else {
            mIconContainer.setVisibility(GONE);
        }
    }

    /**
     * Builds four fragments (group, agent names, date, location) and fills them into the news_info
     * format string; any fragment may be empty.
     */
    private void updateNewsContent(DealNews dealNews) {

        String groupInfo = dealNews.district_name;
        // District "A" and group "B" give "A-B". If only one is present, it is used without the
        // dash, and if both are empty the result is "".
        if (TextUtils.isEmpty(groupInfo) || TextUtils.isEmpty(dealNews.group_name)) {
            groupInfo = (TextUtils.isEmpty(groupInfo) ? "" : groupInfo) + (TextUtils.isEmpty(dealNews.group_name) ? "" : dealNews.group_name);
        } else {
            groupInfo = groupInfo + "-" + dealNews.group_name;
        }

        StringBuilder agentNames = new StringBuilder();
        // agent_list is iterated without a null check, so it must be non-null. Non-empty names are
        // joined with "、", so ["A", "B"] gives "A、B".
        for (int i = 0; i < dealNews.agent_list.size(); i++) {
            if (!TextUtils.isEmpty(dealNews.agent_list.get(i).agent_name)) {
                if (i == dealNews.agent_list.size() - 1) {
                    agentNames.append(dealNews.agent_list.get(i).agent_name);
                } else {
                    agentNames.append(dealNews.agent_list.get(i).agent_name).append("、");
                }
            }
        }

        String timeInfo = "";
        // order_time holds seconds as a string; multiplying by 1000 turns it into the milliseconds
        // Date expects, so "2" becomes 2000 ms.
        if (!TextUtils.isEmpty(dealNews.order_time)) {
            timeInfo = timeInfo + getResources().getString(com.torneza.newlink.operation.R.string.news_at_time,
                    DateUtil.getSafeSimpleDateFormat("yyyy年MM月dd日").format(new Date(SafeParseUtil.parseLong(dealNews.order_time) * 1000)));
        }

        String locationInfo = "";
        // Without a resblock_name, the location fragment stays empty rather than showing a
        // formatted blank.
        if (!TextUtils.isEmpty(dealNews.resblock_name)) {
            locationInfo = locationInfo + getResources().getString(com.torneza.newlink.operation.R.string.news_at, dealNews.resblock_name);
        }

        mNewsContent.setText(getResources().getString(com.torneza.newlink.operation.R.string.news_info, groupInfo, agentNames.toString(), timeInfo, locationInfo));
    }

    /**
     * Non-static inner class, so it uses the outer view's getContext and getResources.
     */
    private class SingleIconAdapter extends BaseAdapter {
        /**
         * Starts as an empty list, so getCount returns 0 before setData is first called.
         */
        private List<DealNews.AgentBean> agents = new ArrayList<>();

        public void setData(List<DealNews.AgentBean> agents) {
            // Keeps the caller's list reference and redraws the grid at once.
            this.agents = agents;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // 3 agents give 3 cells, 10 give 10, and 15 give 11 (ten faces and one ellipsis).
            return agents.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : agents.size();
        }

        @Override
        public Object getItem(int position) {
            // Always in range, because getCount never exceeds agents.size(); with 11 or more
            // agents, positions 0 to 10 all exist.
            return agents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
            final DealNews.AgentBean agent = (DealNews.AgentBean) getItem(position);
            RoundedImageView image;
            // Only a RoundedImageView is reused. Otherwise a new 33dp square is built with a 1dp
            // white border and a 35dp corner radius.
            if (convertView != null && (convertView instanceof RoundedImageView)) {
                image = (RoundedImageView) convertView;
            } else {
                image = new RoundedImageView(getContext());
                AbsListView.LayoutParams layoutParams =
                        new AbsListView.LayoutParams(DensityUtil.dip2px(getContext(), 33), DensityUtil.dip2px(getContext(), 33));
                image.setLayoutParams(layoutParams);
                image.setBorderWidth(DensityUtil.dip2px(getContext(), 1) * 1.0f);
                image.setBorderColor(getResources().getColor(com.torneza.newlink.operation.R.color.white));
                image.setCornerRadius(DensityUtil.dip2px(getContext(), 35));
            }
            // Rebind on every call so a recycled view opens the agent it currently shows
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    BusUtil.askUserProfileOfMain(agent.agent_id);
                }
            });

            // Positions 0 to 9 show avatars; position 10 exists only when there are more than ten
            // agents and shows the ellipsis drawable.
            if (position < MAX_SHOW_COUNT) {
                showIcon(image, agent);
            } else {
                image.setImageResource(com.torneza.newlink.operation.R.drawable.icon_shengluehao);
            }

            return image;
        }

        /**
         * The drawable chosen by sex is passed to the loader together with the avatar URL as its
         * default image.
         */
        private void showIcon(RoundedImageView image, DealNews.AgentBean agent) {
            int defaultImgId;
            if (agent.sex == AGENT_FEMALE) {
                defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nv;
            } else {
                defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nan;
            }
            CydetecImageLoader.loadCenterCrop(getContext(), agent.getAvatar(), defaultImgId, image);
        }
    }
}
