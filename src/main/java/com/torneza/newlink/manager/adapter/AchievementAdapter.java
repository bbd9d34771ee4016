/*
 * Renders each SubscribeInfo record as a recyclable list row: customer name, main and non-main
 * agent names, a bolded achievement figure, project name with optional type, subscription date, an
 * optional deal-number stamp and the first tag. Rows reuse a ViewHolder stored in the view's tag,
 * so every visible part is rewritten or hidden on each bind to avoid showing data left over from
 * an earlier item.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.torneza.newlink.manager.model.bean.SubscribeInfo;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Date;

public class AchievementAdapter extends BaseFullListAdapter<SubscribeInfo> {

    public AchievementAdapter(Context context) {
        super(context);
    }

    public AchievementAdapter(Context context, boolean isMarkSelf) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder viewHolder;
        // A new row is inflated and its holder attached as the tag; a recycled convertView returns
        // the holder created for it earlier.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_achievement, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SubscribeInfo bean = getItem(position);
        viewHolder.mTvCustomerName.setText(bean.customer_name);

        // Recycled rows still hold the previous item's agent views, so the group is emptied before
        // refilling.
        viewHolder.mLinearAgentGroup.removeAllViews();
        // A null or empty name list shows one placeholder text from manager_wu instead of a blank
        // group; otherwise one inflated TextView is added per name, in list order.
        if (null == bean.getMainAgentNames() || bean.getMainAgentNames().size() == 0) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            TextView view = (TextView) mInflater.inflate(R.layout.item_new_visit, null);
            view.setText(context.getResources().getString(com.torneza.newlink.manager.R.string.manager_wu));
            viewHolder.mLinearAgentGroup.addView(view);
        } else {
            for (String name : bean.getMainAgentNames()) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                TextView view = (TextView) mInflater.inflate(R.layout.item_new_visit, null);
                view.setText(name);
                viewHolder.mLinearAgentGroup.addView(view);
            }
        }

        // Same rule as the main-agent group, applied to the non-main agent names.
        viewHolder.mLinearNoMainAgentGroup.removeAllViews();
        if (null == bean.getNoMainAgentNames() || bean.getNoMainAgentNames().size() == 0) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            TextView view = (TextView) mInflater.inflate(R.layout.item_new_visit, null);
            view.setText(context.getResources().getString(com.torneza.newlink.manager.R.string.manager_wu));
            viewHolder.mLinearNoMainAgentGroup.addView(view);
        } else {
            for (String name : bean.getNoMainAgentNames()) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                TextView view = (TextView) mInflater.inflate(R.layout.item_new_visit, null);
                view.setText(name);
                viewHolder.mLinearNoMainAgentGroup.addView(view);
            }
        }

        // achievements passes through Tools.getNoEmptyText with "--" and then
        // DecimalUtil.getDFValue; the resulting length sets the bold span below.
        String achievementStr = DecimalUtil.getDFValue(Tools.getNoEmptyText(bean.achievements, "--"));
        // The bold range starts at index 2 and ends at achievementStr.length() + 1, e.g. "12.5"
        // gives 2 to 5; it is drawn at size 16 in the given colour.
        TextSpanUtils.bold(viewHolder.mTvAchievent, context.getString(com.torneza.newlink.manager.R.string.str_yeji, achievementStr),
                2, achievementStr.length() + 1, 16,
                Color.parseColor("#fff64243"));

        // With a type, the text is resblock_name, the default_divider_flag string, then
        // resblock_type; otherwise the name alone.
        if (!TextUtils.isEmpty(bean.resblock_type)) {
            viewHolder.mTvHouseName.setText(bean.resblock_name + mContext.getString(R.string.default_divider_flag) + bean.resblock_type);
        } else {
            viewHolder.mTvHouseName.setText(bean.resblock_name);
        }
        // subscribe_date is multiplied by 1000 into the milliseconds Date takes; parseLong yields
        // a long, so the product does not overflow int, e.g. 1500000000 becomes 1500000000000.
        viewHolder.mTvSubscribeTime.setText(DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd")
                .format(new Date(1000 * SafeParseUtil.parseLong(bean.subscribe_date))));
        // Both branches set visibility so a recycled row never keeps the stamp of an earlier item.
        if (!TextUtils.isEmpty(bean.deal_no)) {
            viewHolder.mSubscribeStampLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvSubscribeStamp.setText(bean.deal_no);
        } else {
            viewHolder.mSubscribeStampLayout.setVisibility(View.GONE);
        }

        // Only the first tag is shown; with no tags the tag view is hidden.
        if (CollectionUtil.isNotEmpty(bean.tags)) {
            viewHolder.mTvTag.setText(bean.tags.get(0));
            viewHolder.mTvTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.tv_customer_name) CommonTextView mTvCustomerName;
        @BindView(com.torneza.newlink.R.id.tv_achievent) CommonTextView mTvAchievent;
        @BindView(com.torneza.newlink.R.id.tv_house_name) CommonTextView mTvHouseName;
        @BindView(com.torneza.newlink.R.id.subscribe_stamp_layout) FrameLayout mSubscribeStampLayout;
        @BindView(com.torneza.plugin.newlink.R.id.tv_subscribe_stamp) CommonTextView mTvSubscribeStamp;
        @BindView(com.torneza.newlink.R.id.tv_subscribe_time) CommonTextView mTvSubscribeTime;
        @BindView(com.torneza.plugin.newlink.R.id.tv_tag) CommonTextView mTvTag;
        @BindView(com.torneza.plugin.newlink.R.id.linear_agent_group) LinearLayout mLinearAgentGroup;
        @BindView(com.torneza.plugin.newlink.R.id.linear_no_main_agent_group) LinearLayout mLinearNoMainAgentGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
