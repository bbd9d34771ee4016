/*
 * Shows one news entry in a list. At construction the view inflates its layout, binds its child
 * views and gives the grid a SingleIconAdapter. update fills the row from a DealNews: it writes a
 * partly colored title, hands the liking agents to the adapter, builds a headline and a content
 * sentence, and wires the detail link. The adapter keeps the agent list it was last given and
 * turns each position into a round avatar that opens that agent's profile when tapped.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.content.Context;
import android.content.Intent;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncreasedLikeItemView extends LinearLayout {

    @Bind(R.id.increased_like_title)
    MyTextView mIncreasedLikeTitle;

    @Bind(R.id.icon_container)
    GridView mIconContainer;

    @Bind(R.id.tv_news_title)
    MyTextView mTvNewsTitle;

    @Bind(R.id.tv_detail)
    MyTextView mTvDetail;

    @Bind(R.id.news_content)
    MyTextView mNewsContent;

    private SingleIconAdapter mSingleIconAdapter;

    public IncreasedLikeItemView(Context context) {
        this(context, null);
    }

    public IncreasedLikeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncreasedLikeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating must come before ButterKnife.bind, because binding looks up the child views that
     * inflate just attached; the grid field is null until then.
     */
    private void initView() {
        inflate(getContext(), R.layout.increased_likeitem_layout, this);
        ButterKnife.bind(this);
        mSingleIconAdapter = new SingleIconAdapter();
        mIconContainer.setAdapter(mSingleIconAdapter);
    }

    /**
     * A null dealNews changes nothing, so a recycled row keeps the previous item's text, icons and
     * click target.
     */
    public void update(final DealNews dealNews) {
        if (dealNews != null) {
            String title = getResources().getString(R.string.news_increased_news_title, dealNews.like_agent_count);
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            // The colored range runs from index 2 to nine characters before the end of the
            // formatted title, e.g. a 20-character title colors indices 2 through 10. A title
            // shorter than 11 characters makes start exceed end, and setSpan throws.
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5c3c)), 2, title.length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mIncreasedLikeTitle.setText(ssb);
            updateIcons(dealNews.like_agent_list);
            mTvNewsTitle.setText(getResources().getString(R.string.news_item_title, dealNews.resblock_name));
            updateNewsContent(dealNews);

            // The listener is replaced on every update, so a reused row opens the list for its
            // current id with the mine list type.
            mTvDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * A null or empty list hides the grid with GONE instead of clearing the adapter, so the
     * adapter keeps its old agents while hidden.
     */
    private void updateIcons(List<DealNews.AgentBean> likeAgent) {
        if (likeAgent != null && likeAgent.size() > 0) {
            mIconContainer.setVisibility(View.VISIBLE);
            mSingleIconAdapter.setData(likeAgent);
        } else {
            mIconContainer.setVisibility(View.GONE);
        }
    }

    private class SingleIconAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount returns 0 before setData; setData then keeps the caller's list
         * reference.
         */
        private List<DealNews.AgentBean> agents = new ArrayList<>();

        public void setData(List<DealNews.AgentBean> agents) {
            this.agents = agents;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // More than 10 agents yields exactly 11 cells: positions 0 to 9 show avatars and
            // position 10 shows the ellipsis drawable. For example, 15 agents give 11 cells, while
            // 10 agents give 10 cells and no ellipsis.
            return agents.size() > 10 ? 11 : agents.size();
        }

        @Override
        public Object getItem(int position) {
            return agents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DealNews.AgentBean agent = (DealNews.AgentBean) getItem(position);
            RoundedImageView image = null;
            if (convertView != null && convertView instanceof RoundedImageView) {
                image = (RoundedImageView) convertView;
            } else {
                image = new RoundedImageView(getContext());
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dimen_33), getResources().getDimensionPixelOffset(R.dimen.dimen_33));
                image.setLayoutParams(param);
                image.setBorderWidth(R.dimen.dimen_1);
                image.setBorderColor(getResources().getColor(R.color.white));
                image.setCornerRadius(getResources().getDimension(R.dimen.dimen_35));
            }
            // bound on every call so a recycled view opens the current agent
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to BaseActivity, so a tap only works when this view was
                    // created with such an activity as its context.
                    UserProfileDetailActivity.goToUserProfileDetailActivity((BaseActivity) getContext(), agent.agent_id);
                }
            });
            // Position 10 shows the ellipsis image but still carries the profile listener for the
            // eleventh agent.
            if (position < 10) {
                showIcon(image, agent);
            } else {
                image.setImageResource(R.drawable.icon_shengluehao);
            }
            return image;
        }

        private void showIcon(RoundedImageView image, DealNews.AgentBean agent) {
            int defaultImgId;
            if (agent.sex == 2) {
                // 如果性别是女
                defaultImgId = R.drawable.icon_jingjiren_nv;
            } else {
                // 如果性别是男
                defaultImgId = R.drawable.icon_jingjiren_nan;
            }
            // The placeholder and the error image are the same gender-based default, so a failed
            // load leaves that default in place.
            CydetecImageLoader.getInstance(getContext()).load(CydetecImageLoader.checkAndHandleUrl(agent.getAvatar())).placeholder(defaultImgId).error(defaultImgId).centerCrop().fit().into(image);
        }
    }

    /**
     * Fills the news_info format with four parts: area text, agent names, an optional time phrase
     * and an optional place phrase; a missing part is passed as an empty string.
     */
    private void updateNewsContent(DealNews dealNews) {
        String groupInfo = dealNews.district_name;
        // Area text is district-group when both are present, otherwise whichever one exists; with
        // a district only it is just the district name, and with neither it is empty.
        if (!TextUtils.isEmpty(groupInfo) && !TextUtils.isEmpty(dealNews.group_name)) {
            groupInfo = groupInfo + "-" + dealNews.group_name;
        } else {
            groupInfo = (TextUtils.isEmpty(groupInfo) ? "" : groupInfo) + (TextUtils.isEmpty(dealNews.group_name) ? "" : dealNews.group_name);
        }
        String agentNames = "";
        // Names are joined with 、 and blank names are skipped, e.g. A, blank, C gives A、C.
        // agent_list must not be null, because its size is read directly.
        for (int i = 0; i < dealNews.agent_list.size(); i++) {
            if (!TextUtils.isEmpty(dealNews.agent_list.get(i).agent_name)) {
                if (i == dealNews.agent_list.size() - 1) {
                    agentNames = agentNames + dealNews.agent_list.get(i).agent_name;
                } else {
                    agentNames = agentNames + dealNews.agent_list.get(i).agent_name + "、";
                }
            }
        }
        String timeInfo = "";
        if (!TextUtils.isEmpty(dealNews.order_time)) {
            // order_time is taken as seconds and multiplied by 1000 to get the milliseconds Date
            // expects, e.g. 1000 becomes 1000000.
            timeInfo = timeInfo + getResources().getString(R.string.news_at_time, DateUtil.sdfyyyy_MM_dd_ch.format(new Date(SafeParseUtils.parseLong(dealNews.order_time) * 1000)));
        }
        String locationInfo = "";
        if (!TextUtils.isEmpty(dealNews.resblock_name)) {
            locationInfo = locationInfo + getResources().getString(R.string.news_at, dealNews.resblock_name);
        }
        mNewsContent.setText(getResources().getString(R.string.news_info, groupInfo, agentNames, timeInfo, locationInfo));
    }

}
