/*
 * Renders new-house customer messages as a grouped card list. Each row shows the process status,
 * the time, and the content with a show-details label, and its background and margins depend on
 * whether it is the only, first, middle or last row. Views are reused through the ItemHolder
 * stored as the view tag. Tapping a row maps the entry's customerStatus either to a toast or to
 * the customer detail screen, which is opened from the stored activity.
 */
package com.torneza.newlink.ui.app.pushfeed;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.model.bean.NewHouseMsgFeedBean;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseCustomerFeedAdapter extends BaseListAdapter<NewHouseMsgFeedBean> {

    /**
     * Activity passed to BusUtil.goToCustomDetail when a row opens customer details.
     */
    private Activity activity;

    public static final int COME_FROM_PRIVATE = 1;
    public static final int COME_FROM_SHARE = 2;

    /**
     * Status codes matched in MyClickListener; 4 shares the toast used for status 0.
     */
    public static final int COSTOMER_INVALID = 4;// 无效客户
    public static final int COSTOMER_CLAIM = 5;//已被认领客户

    public static final int COSTOMER_CLEAR = 6; // 已被清除客户

    public NewHouseCustomerFeedAdapter(Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this,parent,position);
        ItemHolder holder;
        // A null convertView gets a fresh layout and a holder stored as its tag; a reused view
        // returns its holder from the tag, so every field is set again below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_customer_feed_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        final NewHouseMsgFeedBean item = getItem(position);
        holder.tv_type.setText(item.processStatus);
        String time;
        // The 1000L literal makes the seconds-to-milliseconds product use long arithmetic, so
        // 3,000,000 seconds gives 3,000,000,000, which is above the int maximum; zero or negative
        // shows no time.
        if (item.happenDate <= 0) {
            time = "";
        } else {
            time = DateUtil.getDateString(item.happenDate * 1000L, "");
        }
        holder.tv_timestamp.setText(time);
        holder.tv_content.setText(item.content);
        // setText above replaces earlier text, so the styled show-details label is appended once
        // per bind.
        SpannableString span = new SpannableString(UIUtil.getString(context, R.string.show_details));
        span.setSpan(new TextAppearanceSpan(context, R.style.tv_green_16), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_content.append(span);

        // A new listener per bind captures this position's item and replaces any listener left
        // from the row's previous use.
        convertView.setOnClickListener(new MyClickListener(position, item));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int count = getCount();
        // Only the row in a single-item list is a full card with margin_18 above and below.
        // Otherwise the first row gets the top piece, the last row the bottom piece, and the rest
        // middle pieces, so with 3 rows, positions 0, 1 and 2 get top, middle and bottom.
        if (count == 1) {
            holder.ll_container.setBackgroundResource(R.drawable.bg_content);
            params.setMargins(UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18), UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18));
        } else {
            if (position == 0) {
                holder.ll_container.setBackgroundResource(R.drawable.bg_content_top);
                params.setMargins(UIUtil.getDimens(context, R.dimen.margin_13), UIUtil.getDimens(context, R.dimen.margin_18), UIUtil.getDimens(context, R.dimen.margin_13), 0);
            } else if (position == count - 1) {
                holder.ll_container.setBackgroundResource(R.drawable.bg_content_bottom);
                // The negative 0.7dp top margin pulls this row up so it overlaps the row above by
                // that much.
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

    private class MyClickListener implements View.OnClickListener {
        private int mPosition;
        private NewHouseMsgFeedBean mItem;

        private MyClickListener(int position, NewHouseMsgFeedBean item) {
            mPosition = position;
            mItem = item;
        }

        @Override
        public void onClick(View view) {
            if (1 == AnalyticsEventsBridge.onViewClick(view, this)) return;

            String toast = null;
            boolean isJump = false;
            // Statuses 0 and 4 toast the toast_customer_valid text, 1 to 3 open details, and 5 and
            // 6 toast their own texts; any other value leaves the tap doing nothing.
            switch (mItem.customerStatus) {
                case 0:
                case COSTOMER_INVALID:
                    toast = UIUtil.getString(context, R.string.toast_customer_valid);
                    break;
                case 1:
                case 2:
                case 3:
                    isJump = true;
                    break;
                case COSTOMER_CLAIM:
                    toast = UIUtil.getString(context, R.string.toast_customer_has_renling);
                    break;
                case COSTOMER_CLEAR:
                    toast = UIUtil.getString(context, R.string.toast_customer_fall_respool);
                    break;
            }
            if (toast != null) {
                ToastUtil.toast(context, toast);
            } else if (isJump) {
                BusUtil.goToCustomDetail(NewHouseCustomerFeedAdapter.this.activity, mItem.customerId, false);
            }
        }
    }
}
