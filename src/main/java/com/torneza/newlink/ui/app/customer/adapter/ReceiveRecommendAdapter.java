/*
 * Binds received customer recommendations into list rows and reports two user actions. For each
 * item it writes the name, source, referrer, remark and status text. It picks the status color and
 * row click from the status, formats the creation time relative to today, and shows the add button
 * only for status 0. A row click opens the customer detail screen, and the add button hands the
 * item to the Action given at construction. Both click handlers first log an analytics click
 * event.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.com.homelink.newlink.libbase.dig.DigActionParams;
import com.com.homelink.newlink.libbase.dig.DigStatisticsManager;
import com.com.homelink.newlink.libbase.util.IntentUtil;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.model.bean.ReceiveCommendInfo;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ReceiveRecommendAdapter extends BaseListAdapterL<ReceiveCommendInfo, ReceiveRecommendAdapter.ViewHolder> {
    /**
     * Callback for the add button, stored exactly as passed in.
     */
    private Action mAction;

    public ReceiveRecommendAdapter(Context context, Action action) {
        super(context);
        mAction = action;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_receive_recommend;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final ReceiveCommendInfo info, int position, View root) {
        holder.mTvName.setText(info.customer_name);
        holder.mTvSource.setText(info.source_text);
        // Agent name, a space, then area and store names with no separator between them. For
        // example, "agent", "north" and "shop1" give "agent northshop1". Any null part prints as
        // the text null.
        holder.mTvReferrer.setText(info.agent_name + " " + info.area_name + info.store_name);
        holder.mTvReason.setText(info.remark);
        // status 为 1 时可点击查看客户详情，为 0 时显示加入私客按钮
        if (info.status == 1) {
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_4a4e59));
            // Both branches set the row listener, so a row view earlier bound to a status 1 item
            // does not keep that item's click.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1, the click is consumed and neither the
                    // event nor the navigation happens.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // 点击列表条目埋点
                    DigStatisticsManager.saveClickEventWithAction("cust/recvcustlist",
                            new DigActionParams.Builder()
                                    .put("linkxinfangapp_click", "10098")
                                    .build());

                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", info.receiver_customer_id);
                    // The detail screen receives the customer id under the key customerId.
                    IntentUtil.goToOthers(context, CustomDetailActivity.class, bundle);
                }
            });
        } else {
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_FF614C));
            root.setOnClickListener(null);
        }

        holder.mTvStatus.setText(info.status_text);
        // ctime is in seconds, and each use multiplies it by 1000 to get milliseconds. A null
        // ctime leaves the time blank.
        if (info.ctime == null) {
            holder.mTvTime.setText("");
        } else {
            // Today and yesterday show only hours and minutes. For example, ctime 3600 becomes
            // 3,600,000 ms, formatted as local HH:mm.
            String time = DateUtil.getSafeSimpleDateFormat("HH:mm").format(info.ctime * 1000L);
            if (com.com.homelink.newlink.libbase.util.DateUtil.isToday(info.ctime * 1000L)) {
                holder.mTvTime.setText(context.getString(R.string.today_xxx, time));
            } else if (com.com.homelink.newlink.libbase.util.DateUtil.isToday(
                    info.ctime * 1000L + 24L * 60 * 60 * 1000)) {
                // A timestamp that falls on today once a day is added gets the yesterday label.
                holder.mTvTime.setText(context.getString(R.string.yesterday_xxx, time));
            } else {
                // Any other time, earlier or later, gets the full date and time.
                holder.mTvTime.setText(DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(info.ctime * 1000L));
            }
        }

        // This is checked apart from the status 1 branch, so any status other than 0 or 1 gets the
        // second status color, no row click and no add button.
        if (info.status == 0) {
            holder.mBtnAddPrivate.setVisibility(View.VISIBLE);
            holder.mBtnAddPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // 点击加入私客按钮埋点
                    DigStatisticsManager.saveClickEventWithAction("cust/recvcustlist",
                            new DigActionParams.Builder()
                                    .put("linkxinfangapp_click", "10097")
                                    .build());
                    // The info passed is the item that was bound when this listener was set.
                    mAction.addPrivate(info);
                }
            });

        } else {
            holder.mBtnAddPrivate.setVisibility(View.GONE);
            holder.mBtnAddPrivate.setOnClickListener(null);
        }

    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    static class ViewHolder {
        @BindView(R.id.btn_add_private)
        RoundTextView mBtnAddPrivate;
        @BindView(R.id.tv_name)
        CommonTextView mTvName;
        @BindView(R.id.tv_source)
        RoundTextView mTvSource;
        @BindView(R.id.tv_referrer)
        CommonTextView mTvReferrer;
        @BindView(R.id.tv_reason)
        CommonTextView mTvReason;
        @BindView(R.id.tv_time)
        CommonTextView mTvTime;
        @BindView(R.id.tv_status)
        CommonTextView mTvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Supplied through the constructor. It is called once per tap on the add button of a status 0
     * row.
     */
    public interface Action {
        void addPrivate(ReceiveCommendInfo info);
    }

}
