/*
 * Fills each row of a list of hot-project items and reuses inflated row views through a holder
 * stored as the view's tag. getView takes the item at the position and inflates the row layout
 * only when no recycled view is given. It then writes every text and visibility on each call, so a
 * recycled row never keeps values from an earlier item. Empty metrics fall back to DEFAULT_NULL,
 * except the deal/visit ratio, which falls back to zero. The header card and the rank numbers
 * appear only when the context is a ProjectDataActivity.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.response.ProjectDataResponse;
import com.torneza.newlink.manager.ui.ProjectDataActivity;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class HotProjectListAdapter extends BaseFullListAdapter<ProjectDataResponse.HotProjectItem> {
    /**
     * Placeholder shown for any metric whose value is empty.
     */
    public static final String DEFAULT_NULL = "--";

    public HotProjectListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The analytics bridge is told of each row request before the row is built.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final ProjectDataResponse.HotProjectItem item = getItem(position);
        final ViewHolder holder;
        // On first use of a row view, the layout is inflated without attaching it to parent. A
        // holder is bound and stored as the tag, so later calls that pass this convertView skip
        // the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hot_project, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The header card shows only on the first row, and only inside a ProjectDataActivity. Its
        // text fills str_deal_percent with the total item count, so 12 items pass "12". Other rows
        // must set GONE explicitly, because the view may be a recycled first row.
        if (position == 0 && context instanceof ProjectDataActivity) {
            holder.mCardHeader.setVisibility(View.VISIBLE);
            holder.mDealPercent.setText(mContext.getString(R.string.str_deal_percent, getCount() + ""));
        } else {
            holder.mCardHeader.setVisibility(View.GONE);
        }

        // When status_text equals this literal, the status is appended in parentheses; a name "A"
        // gives "A (" + status_text + ")". Otherwise the name appears alone.
        if (TextUtils.equals("下架", item.status_text)) {
            holder.mHouseTitle.setText(item.resblock_name + " (" + item.status_text + ")");
        } else {
            holder.mHouseTitle.setText(item.resblock_name);
        }

        // An empty type text hides the tag as INVISIBLE rather than GONE, so it still keeps its
        // space in the row.
        if (!TextUtils.isEmpty(item.property_type_text)) {
            holder.mHouseTag.setVisibility(View.VISIBLE);
            holder.mHouseTag.setText(item.property_type_text);
            int color;
            // Any parse failure falls back to the fixed color below, so one item with a bad or
            // missing color string cannot break the list.
            try {
                color = Color.parseColor(item.property_type_color);
            } catch (Exception e) {
                color =  Color.parseColor("#f2f2f2");
            }
            holder.mHouseTag.setStrokeColor(color);
        } else {
            holder.mHouseTag.setVisibility(View.INVISIBLE);
        }
        // The rank is position plus one, so the first row shows 1.
        if (context instanceof ProjectDataActivity) {
            holder.mHouseTop.setVisibility(View.VISIBLE);
            holder.mHouseTop.setText(String.valueOf(position + 1));
        } else {
            holder.mHouseTop.setVisibility(View.GONE);
        }

        // The commission string is parsed to a double by SafeParseUtil, formatted by PriceUtil,
        // and then placed in the manager_project_commission template.
        if (!StringUtil.isEmpty(item.commission)) {
            holder.mSubscribeCommission.setText(mContext.getString(R.string.manager_project_commission, PriceUtil.formatBigPrice(mContext, SafeParseUtil.parseDouble(item.commission))));
        } else {
            holder.mSubscribeCommission.setText(DEFAULT_NULL);
        }
        if (!StringUtil.isEmpty(item.subscribe_count)) {
            // The count is passed as the only argument in the array given with the
            // str_subscribe_count template.
            holder.mSubscribeCount.setText(StringUtil.getFromHtmlString(mContext.getString(R.string.str_subscribe_count), new String[]{item.subscribe_count}));
        } else {
            holder.mSubscribeCount.setText(DEFAULT_NULL);
        }
        // Unlike the other metrics, an empty ratio shows "0" instead of DEFAULT_NULL.
        if (StringUtil.isEmpty(item.deal_visit_ratio)) {
            holder.mPrivateCustomerSubscribe.setText("0");
        } else {
            holder.mPrivateCustomerSubscribe.setText(item.deal_visit_ratio);
        }
        if (!StringUtil.isEmpty(item.subscribe_average_time)) {
            holder.mSubscribeAvgPeriod.setText(item.subscribe_average_time);
        } else {
            holder.mSubscribeAvgPeriod.setText(DEFAULT_NULL);
        }
        // The remaining counts and the date are shown as received, each with DEFAULT_NULL when
        // empty.
        if (!StringUtil.isEmpty(item.register_count)) {
            holder.mReport.setText(item.register_count);
        } else {
            holder.mReport.setText(DEFAULT_NULL);
        }
        if (!StringUtil.isEmpty(item.visit_count)) {
            holder.mVisit.setText(item.visit_count);
        } else {
            holder.mVisit.setText(DEFAULT_NULL);
        }
        if (!StringUtil.isEmpty(item.revisit_count)) {
            holder.mRepeatVisit.setText(item.revisit_count);
        } else {
            holder.mRepeatVisit.setText(DEFAULT_NULL);
        }
        if (!StringUtil.isEmpty(item.status_date_text)) {
            holder.mTvHouseOnlineDate.setText(item.status_date_text);
        } else {
            holder.mTvHouseOnlineDate.setText(DEFAULT_NULL);
        }
        return convertView;
    }

    /**
     * Holds one row's views, filled once in the constructor. getView dereferences every field
     * without null checks.
     */
    static class ViewHolder {
        @BindView(com.torneza.newlink.R.id.tv_house_title)
        CommonTextView mHouseTitle;
        @BindView(com.torneza.plugin.newlink.R.id.tv_house_tag)
        RoundTextView mHouseTag;
        @BindView(com.torneza.plugin.newlink.R.id.tv_house_top)
        CommonTextView mHouseTop;
        @BindView(com.torneza.plugin.newlink.R.id.deal_percent)
        CommonTextView mDealPercent;
        @BindView(com.torneza.plugin.newlink.R.id.ll_card_header)
        LinearLayout mCardHeader;
        @BindView(com.torneza.plugin.newlink.R.id.private_customer_subscribe)
        CommonTextView mPrivateCustomerSubscribe;
        @BindView(com.torneza.plugin.newlink.R.id.tv_house_online_date)
        CommonTextView mTvHouseOnlineDate;

        @BindView(com.torneza.plugin.newlink.R.id.report)
        CommonTextView mReport;// 报备

        @BindView(com.torneza.plugin.newlink.R.id.visit)
        CommonTextView mVisit;

        @BindView(com.torneza.plugin.newlink.R.id.repeat_visit)
        CommonTextView mRepeatVisit;

        @BindView(com.torneza.plugin.newlink.R.id.subscribe_count)
        CommonTextView mSubscribeCount;
        @BindView(com.torneza.plugin.newlink.R.id.subscribe_commission)
        CommonTextView mSubscribeCommission;
        @BindView(com.torneza.plugin.newlink.R.id.subscribe_avg_period)
        CommonTextView mSubscribeAvgPeriod;

        /**
         * Fills the annotated fields from view; a missing id makes construction fail.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
