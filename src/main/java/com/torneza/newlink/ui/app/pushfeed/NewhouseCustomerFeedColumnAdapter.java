/*
 * Renders one row per new-house customer feed column, showing the column title and its latest
 * message, with the same item layout and card-piece backgrounds as NewHouseCustomerFeedAdapter.
 * Tapping a column that has a latest message opens CustomerFeedDetailActivity with the column's
 * type and title in the bundle. Views are reused through the ItemHolder stored as the view tag, so
 * every text, listener and margin is set on each bind.
 */
package com.torneza.newlink.ui.app.pushfeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.NewhouseCustomerFeedColumnBean;
import com.torneza.newlink.utils.PluginIntentUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewhouseCustomerFeedColumnAdapter extends BaseListAdapter<NewhouseCustomerFeedColumnBean> {

    /**
     * Activity used to start CustomerFeedDetailActivity from a row tap.
     */
    private Activity mActivity;

    public NewhouseCustomerFeedColumnAdapter(Activity activity, Context context) {
        super(context);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        // A null convertView gets a new layout and a holder stored as its tag; a reused view reads
        // the holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_customer_feed_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        final NewhouseCustomerFeedColumnBean item = getItem(position);
        holder.tv_type.setText(item.title);
        if (item.latestMessage != null) {
            String time;
            // latestMessage.time is in seconds, so 90 becomes 90000 milliseconds for DateUtil;
            // zero or negative shows no time.
            if (item.latestMessage.time <= 0) {
                time = "";
            } else {
                time = DateUtil.getDateString(item.latestMessage.time * 1000, "");
            }
            holder.tv_timestamp.setText(time);
            holder.tv_content.setText(item.latestMessage.content);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;

                    // The keys type and data are the ones
                    // CustomerFeedDetailActivity.initIntentData reads for the feed type and the
                    // screen title.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", item.type);
                    bundle.putString("data", item.title);
                    PluginIntentUtil.goToOthers(mActivity, CustomerFeedDetailActivity.class, bundle);
                }
            });
        } else {
            // A column without a latest message shows the no_more_messages text, and its listener
            // is cleared so a reused view does not keep an earlier column's tap action.
            holder.tv_timestamp.setText("");
            holder.tv_content.setText(getContext().getString(R.string.no_more_messages));
            convertView.setOnClickListener(null);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Background and margins follow the row's place. A single row is a full card with
        // margin_18 above and below, the first row has the top margin only, and the last row has
        // the bottom margin; middle and last rows pull up 0.7dp with a negative top margin to
        // overlap the row above.
        int count = getCount();
        if (count == 1) {
            holder.ll_container.setBackgroundResource(R.drawable.bg_content);
            params.setMargins(UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18), UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18));
        } else {
            if (position == 0) {
                holder.ll_container.setBackgroundResource(R.drawable.bg_content_top);
                params.setMargins(UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18), UIUtil.getDimens(context, R.dimen.margin_13), 0);
            } else if (position == count - 1) {
                holder.ll_container.setBackgroundResource(R.drawable.bg_content_bottom);
                params.setMargins(UIUtil.getDimens(context, R.dimen.margin_13), -DensityUtil.dip2px(context, 0.7f), UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18));
            } else {
                holder.ll_container.setBackgroundResource(R.drawable.bg_content_middle);
                params.setMargins(UIUtil.getDimens(context, R.dimen.margin_13), -DensityUtil.dip2px(context, 0.7f), UIUtil.getDimens(context, R.dimen.margin_13), 0);
            }
        }
        holder.ll_container.setLayoutParams(params);
        return convertView;
    }

    private static class ItemHolder {
        public TextView tv_type;
        public TextView tv_timestamp;
        public TextView tv_content;
        public LinearLayout ll_container;

        public ItemHolder(View view) {
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_timestamp = (TextView) view.findViewById(R.id.tv_timestamp);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ll_container = view.findViewById(R.id.ll_container);
        }
    }
}
