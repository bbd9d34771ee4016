/*
 * Lists a customer's demands as cards. Each card has a 1-based heading and label/value lines, with
 * the label in one colour and the value in another. Empty values are replaced with a placeholder
 * string. getView reuses rows through a ButterKnife-bound ViewHolder and passes each item to
 * onBindViewHolder. That method fills every field and builds the list of intended projects:
 * clickable names that open a project's detail screen, or a separate "none" view when the list is
 * empty.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.libcore.view.fulllist.FullAdapter;
import com.torneza.newlink.model.bean.CustomerDemandInfo;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class CustomerInfoDemandAdapter extends BaseFullListAdapter<CustomerDemandInfo> implements FullAdapter{

    public CustomerInfoDemandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder viewHolder;
        // Inflates a layout and binds a new holder only when there is no row to recycle. Otherwise
        // it takes the holder from the tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_customerinfo_demand, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        onBindViewHolder(viewHolder, getItem(position), position);
        return convertView;
    }

    /**
     * Sets every field on each call, so values from a recycled row never carry over. The heading
     * formats position + 1, so position 0 is shown as demand 1.
     */
    public void onBindViewHolder(ViewHolder holder, CustomerDemandInfo data, int position) {
        holder.mTvDemandIndex.setText(context.getString(R.string.demand_index, position + 1));
        handleContent(holder.mTvBudget, R.string.customerinfo_budget, data.budget);
        // The position line gets only the value, or the placeholder, without a title span, unlike
        // the lines around it.
        holder.mTvPosition.setText(getValidContent(data.position));
        handleContent(holder.mTvArea, R.string.customerinfo_area, data.area);
        handleContent(holder.mTvRoom, R.string.customerinfo_room, data.room);
        handleContent(holder.mTvPurpose, R.string.customerinfo_purpose, data.purpose);
        handleContent(holder.mTvPropertyType, R.string.customerinfo_property_type, data.propertyType);
        handleContent(holder.mTvDeliverType, R.string.customerinfo_deliver_type, data.deliverType);
        handleIntentHouse(holder, data.preferredResblockList);
        handleContent(holder.mTvPayment, R.string.customerinfo_payment, data.payment);
        handleContent(holder.mTvFloor, R.string.customerinfo_floor, data.floor);
        handleContent(holder.mTvOrientation, R.string.customerinfo_orientation, data.orientation);
        handleContent(holder.mTvDecoration, R.string.customerinfo_decoration, data.decoration);
        handleContent(holder.mTvCheckInCount, R.string.customerinfo_checkInCount, data.checkInCount);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one shows the placeholder string.
     */
    private String getValidContent(String content) {
        return TextUtils.isEmpty(content) ? UIUtil.getString(context, R.string.yet_to_be_perfected) : content ;
    }

    /**
     * Swaps between the "none" view and the container, depending on whether the list is null or
     * empty.
     */
    private void handleIntentHouse(ViewHolder holder, List<CustomerDemandInfo.BlockDetailBean> preferredResblockList) {
        if (CollectionUtil.isEmpty(preferredResblockList)) {
            holder.mTvIntentHousesNo.setVisibility(View.VISIBLE);
            holder.mLlIntentHouses.setVisibility(View.GONE);
        } else {
            holder.mTvIntentHousesNo.setVisibility(View.GONE);
            holder.mLlIntentHouses.setVisibility(View.VISIBLE);
            // The container is emptied first because rows are recycled. Without this, names from
            // an earlier binding would pile up after the new ones.
            holder.mLlIntentHouses.removeAllViews();
            for (final CustomerDemandInfo.BlockDetailBean bean : preferredResblockList) {
                // Builds one 14dp text label per project, coloured from a theme attribute.
                TextView textView = new TextView(context);
                textView.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_base_color_two));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setText(bean.name);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        // Each listener captures its own loop bean, so every label opens its own
                        // project's detail screen.
                        NewHouseDetailActivity.startActivity(context, bean.projectId);
                    }
                });
                holder.mLlIntentHouses.addView(textView);
            }
        }
    }

    /**
     * Calling clear() drops spans left from a recycled row before the title span and the value
     * span, or the placeholder, are added and committed.
     */
    private void handleContent(final TextView textview, @StringRes int titleRes, String param) {
        SpanHelper.newInstance(textview).clear()
                .append(SpanBuilder.span(UIUtil.getString(context, titleRes))
                        .color(UIUtil.getColor(context, R.color.color_9297a6))) // title
                .append(SpanBuilder.span(getValidContent(param)).color(UIUtil.getColor(context, R.color.color_4a4e59))) // content
                .commit();
    }


    /**
     * The fields are filled by the generated binding class and set back to null by its unbind.
     * They must stay non-private for that class to assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_demand_index)
        CommonTextView mTvDemandIndex;
        @BindView(R.id.tv_budget)
        CommonTextView mTvBudget;
        @BindView(R.id.tv_position)
        CommonTextView mTvPosition;
        @BindView(R.id.tv_area)
        CommonTextView mTvArea;
        @BindView(R.id.tv_room)
        CommonTextView mTvRoom;
        @BindView(R.id.tv_purpose)
        CommonTextView mTvPurpose;
        @BindView(R.id.tv_property_type)
        CommonTextView mTvPropertyType;
        @BindView(R.id.tv_deliver_type)
        CommonTextView mTvDeliverType;
        @BindView(R.id.tv_intent_houses_no)
        CommonTextView mTvIntentHousesNo;
        @BindView(R.id.ll_intent_house)
        LinearLayout mLlIntentHouses;
        @BindView(R.id.tv_payment)
        CommonTextView mTvPayment;
        @BindView(R.id.tv_floor)
        CommonTextView mTvFloor;
        @BindView(R.id.tv_orientation)
        CommonTextView mTvOrientation;
        @BindView(R.id.tv_decoration)
        CommonTextView mTvDecoration;
        @BindView(R.id.tv_checkInCount)
        CommonTextView mTvCheckInCount;

        /**
         * Binding fails with an exception if the inflated row is missing any of the ids above.
         */
        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
