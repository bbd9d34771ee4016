/*
 * Binds report history records to reusable list rows. Each inflated row keeps an ItemHolder in its
 * tag, so recycled rows skip the view lookups. A row shows the customer, the project name, the
 * record time, a contact view, a status tag with a second label and value chosen by the status
 * code, and an optional tips bar. Timestamps are multiplied by 1000 before formatting, and a
 * non-positive value shows a placeholder string instead. Tapping the row opens the customer detail
 * screen with the item's customerId.
 */
package com.torneza.newlink.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.view.CustomerContactView;
import com.torneza.newlink.model.bean.ReportHistoryItem;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;

public class ReportHistoryListAdapter extends BaseListAdapter<ReportHistoryItem> {

    /**
     * Held as BaseActivity rather than the plain context because the contact view and the row
     * click both need the activity.
     */
    private BaseActivity baseActivity;

    /**
     * One formatter serves every row, obtained through DateUtil's safe-format helper.
     */
    private final SimpleDateFormat mDateFormat = DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Resolved once in the constructor and passed to every getDateString call as the label for
     * today.
     */
    private final String TODAY;

    public ReportHistoryListAdapter(BaseActivity context) {
        super(context);
        baseActivity = context;
        TODAY = UIUtil.getString(context, R.string.str_today);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final ReportHistoryItem item = getItem(position);
        final ItemHolder holder;
        // With no recycled view, the row is inflated without attaching it to the parent and its
        // holder is stored as the tag; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_report_history, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(item.customer)) {
            holder.tv_report_customer_name.setText(item.customer);
        }

        // The building type is appended only when present. For example, "A" with "B" gives "A-B",
        // and "A" with no type stays "A".
        if (!TextUtils.isEmpty(item.resblockName)) {
            String name = item.resblockName;
            if (!TextUtils.isEmpty(item.buildTypeName)) {
                name += "-" + item.buildTypeName;
            }
            holder.tv_newhouse_report_housesname.setText(name);
        }

        String reportTimeString;
        // A zero or negative record time shows the placeholder string instead of a formatted date.
        if (item.recordTime <= 0) {
            reportTimeString = UIUtil.getString(context, R.string.newhouse_zanwu);
        } else {
            reportTimeString = DateUtil.getDateString(item.recordTime * 1000, mDateFormat, TODAY);
        }
        holder.tv_newhouse_reprot_time_params.setText(reportTimeString);

        // Passes the primary name and phone list plus the backup contact's name, phone and enabled
        // flag, together with the activity, to the contact view.
        holder.view_customer_contact.initCustomerDataFrom(item.customer, item.phoneList, item.backName, item.backPhone, item.backPhoneIsEnable,
                baseActivity);

        // Codes 0 and 1 both label the second line as the record time and show arriveTime there;
        // they differ only in tag text and colour (green for 0, red for 1). Code 2 is grey and
        // shows disableReason under a reason label. Any other code changes none of these views.
        if (item.status == 0) {
            // 审核中
            holder.tv_newhouse_report_state.setText(R.string.newhouse_report_status_audit);
            holder.tv_newhouse_report_lastdata.setText(R.string.newhouse_record_time);
            String dealTime;
            if (item.arriveTime <= 0) {
                dealTime = UIUtil.getString(context, R.string.newhouse_zanwu);
            } else {
                dealTime = DateUtil.getDateString(item.arriveTime * 1000, mDateFormat, TODAY);
            }
            holder.tv_newhouse_report_lastdata_params.setText(dealTime);
            holder.tv_newhouse_report_state.setBackgroundResource(R.drawable.bg_newhouse_tag_green);
        } else if (item.status == 1) {
            // 已有效
            holder.tv_newhouse_report_state.setText(R.string.newhouse_report_status_valid);
            holder.tv_newhouse_report_lastdata.setText(R.string.newhouse_record_time);
            holder.tv_newhouse_report_state.setBackgroundResource(R.drawable.bg_newhouse_tag_red);
            String timeParams;
            if (item.arriveTime <= 0) {
                timeParams = UIUtil.getString(context, R.string.newhouse_zanwu);
            } else {
                timeParams = DateUtil.getDateString(item.arriveTime * 1000, mDateFormat, TODAY);
            }
            holder.tv_newhouse_report_lastdata_params.setText(timeParams);
        } else if (item.status == 2) {
            // 已失效
            holder.tv_newhouse_report_state.setText(R.string.newhouse_report_status_invalid);
            holder.tv_newhouse_report_state.setBackgroundResource(R.drawable.bg_newhouse_tag_grey);
            holder.tv_newhouse_report_lastdata.setText(R.string.newhouse_report_invalid_reason);
            holder.tv_newhouse_report_lastdata_params.setText(item.disableReason);
        }

        // Visibility is set in both branches so a recycled row never keeps another item's tips
        // bar.
        if (!TextUtils.isEmpty(item.forwardTips)) {
            holder.tips_layout.setVisibility(View.VISIBLE);
            holder.tv_tips.setText(item.forwardTips);
        } else {
            holder.tips_layout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so it captures this position's item. When the
        // analytics bridge returns 1 the click is consumed and nothing else runs.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                AnalyticsAgent.onEvent("report_recordcard_click");
                Bundle mBundle = new Bundle();
                mBundle.putString("customerId", item.customerId);
                baseActivity.goToOthers(CustomDetailActivity.class, mBundle);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    private static class ItemHolder {
        public LinearLayout container;

        public LinearLayout tips_layout;

        public TextView tv_report_customer_name;

        public TextView tv_newhouse_report_state;

        public TextView tv_newhouse_report_housesname;

        public TextView tv_newhouse_reprot_time_params;

        public TextView tv_newhouse_report_lastdata;

        public TextView tv_newhouse_report_lastdata_params;

        public TextView tv_tips;

        public ImageView iv_divider;

        public CustomerContactView view_customer_contact;

        public ItemHolder(View view) {
            container = (LinearLayout) view.findViewById(R.id.container);
            tips_layout = (LinearLayout) view.findViewById(R.id.tips_layout);

            tv_report_customer_name = (TextView) view.findViewById(R.id.tv_report_customer_name);
            tv_newhouse_report_state = (TextView) view.findViewById(R.id.tv_newhouse_report_state);
            tv_newhouse_report_housesname = (TextView) view.findViewById(R.id.tv_newhouse_report_housesname);
            tv_newhouse_reprot_time_params = (TextView) view.findViewById(R.id.tv_newhouse_reprot_time_params);
            tv_newhouse_report_lastdata_params = (TextView) view.findViewById(R.id.tv_newhouse_report_lastdata_params);
            tv_tips = (TextView) view.findViewById(R.id.tv_tips);
            iv_divider = (ImageView) view.findViewById(R.id.iv_divider);
            tv_newhouse_report_lastdata = (TextView) view.findViewById(R.id.tv_newhouse_report_lastdata);
            view_customer_contact = (CustomerContactView) view.findViewById(R.id.view_customer_contact);
        }
    }
}
