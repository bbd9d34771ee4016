/*
 * Fills each row of a list of subscription deals from a SubscribeBean. A row shows the customer
 * name, agent lines split into main and non-main containers, a bolded achievement value, the
 * project name and type, the subscribe date, an optional deal-number stamp and the first tag.
 * getView reuses rows through a ViewHolder stored as the row's tag and asks the bean for its agent
 * span lists. handAgentContent then turns each span into one inflated text row. The isMarkSelf
 * flag given at construction is passed to the bean so the current agent can be shown under a self
 * label.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.util.TextSpanUtils;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.bean.SubscribeBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Date;
import java.util.List;

public class SubscribeAdapter extends BaseFullListAdapter<SubscribeBean> {

    /**
     * Text size handed to TextSpanUtils.bold for the achievement value.
     */
    public static final int BOLD_SIZE = 16;
    /**
     * Start offset of the bolded range inside the str_yeji text; the end passed is
     * achievements.length() + 1, so for "12.5" the range is 2 to 5, which lines up only while the
     * formatted string puts the value at index 2.
     */
    public static final int FROM_POS = 2;
    /**
     * Stays false when the one-argument constructor is used, so no agent is relabelled as self.
     */
    private boolean mIsMarkSelf;

    public SubscribeAdapter(Context context) {
        super(context);
    }

    public SubscribeAdapter(Context context, boolean isMarkSelf) {
        super(context);
        mIsMarkSelf = isMarkSelf;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder holder;
        // A new row is inflated and bound only when there is nothing to recycle; otherwise the
        // holder saved in the tag is reused, so every view below must be set or hidden on each
        // call or values from another position would remain.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_subscribe, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The main and non-main agent lists come from the same agent_list, split by each agent's
        // main flag.
        SubscribeBean item = getItem(position);
        holder.mTvCustomerName.setText(item.customer_name);
        //主看
        handAgentContent(holder.mLinearMainContainerSubscribeHouse, item.getMainAgentYejiSpan(mIsMarkSelf));
        //经纪人
        handAgentContent(holder.mLinearNoMainContainerSubscribeHouse, item.getNoMainAgentYejiSpan(mIsMarkSelf));
        //业绩介绍
        String achievements = DecimalUtil.getDFValue(Tools.getNoEmptyText(item.achievements, "--"));
        // A missing achievements value becomes "--" before DecimalUtil formats it, and that
        // formatted length sets where the bold range ends.
        TextSpanUtils.bold(holder.mTvAchievent, context.getString(R.string.str_yeji, achievements), FROM_POS, achievements.length() + 1, BOLD_SIZE, Color.parseColor("#fff64243"));
        if (!TextUtils.isEmpty(item.resblock_type)) {
            holder.mTvHouseName.setText(item.resblock_name + mContext.getString(R.string.default_divider_flag) + item.resblock_type);
        } else
            holder.mTvHouseName.setText(item.resblock_name);
        // subscribe_date is read as seconds since the epoch and multiplied by 1000 for the
        // millisecond Date constructor, then shown as year/month/day.
        holder.mTvSubscribeTime.setText(DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd").format(new Date(SafeParseUtil.parseLong(item.subscribe_date) * 1000)));

        //订单编号
        if (!TextUtils.isEmpty(item.deal_no)) {
            holder.mSubscribeStampLayout.setVisibility(View.VISIBLE);
            holder.mTvSubscribeStamp.setText(item.deal_no);
        } else
            holder.mSubscribeStampLayout.setVisibility(View.GONE);

        // Only the first tag is shown; with no tags the view is hidden rather than emptied.
        if (CollectionUtil.isNotEmpty(item.tags)) {
            holder.mTvTag.setText(item.tags.get(0));
            holder.mTvTag.setVisibility(View.VISIBLE);
        } else
            holder.mTvTag.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_customer_name)
        CommonTextView mTvCustomerName;
        @BindView(R.id.tv_achievent)
        CommonTextView mTvAchievent;
        @BindView(R.id.tv_house_name)
        CommonTextView mTvHouseName;
        @BindView(R.id.subscribe_stamp_layout)
        FrameLayout mSubscribeStampLayout;
        @BindView(R.id.tv_subscribe_stamp)
        CommonTextView mTvSubscribeStamp;
        @BindView(R.id.tv_subscribe_time)
        CommonTextView mTvSubscribeTime;
        @BindView(R.id.tv_tag)
        CommonTextView mTvTag;
        @BindView(R.id.linear_main_container_subscribe_house)
        LinearLayout mLinearMainContainerSubscribeHouse;
        @BindView(R.id.linear_no_main_container_subscribe_house)
        LinearLayout mLinearNoMainContainerSubscribeHouse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds one agent container. Old rows are removed first, because the container belongs to a
     * recycled row and would otherwise keep lines from an earlier item. A null or empty list gives
     * a single row with the no_for_manager text instead of an empty area; otherwise each span gets
     * its own inflated TextView, in list order.
     */
    private void handAgentContent(LinearLayout layout, List<Spannable> spans) {
        layout.removeAllViews();
        if (spans == null || spans.size() == 0) {
            TextView contentTxt = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_new_visit, null);
            contentTxt.setText(mContext.getResources().getString(R.string.no_for_manager));
            layout.addView(contentTxt);
            return;
        }
        for (Spannable span : spans) {
            TextView contentTxt = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_new_visit, null);
            contentTxt.setText(span);
            layout.addView(contentTxt);

        }
    }

}
