/*
 * Fills each row of a list of performance records. getView inflates the row layout only when there
 * is no view to reuse, keeps the row's views in a ViewHolder stored as the view's tag, and writes
 * the bean's values into them, with getFormatValue showing "--" for missing text. Tapping the
 * customer line sends a permission request for that customer; depending on the reply, it opens the
 * customer detail screen or shows the server's message. Tapping the declare button opens the
 * declaration screen with the record's id, and mCall holds the most recently started permission
 * request.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

public class SettlementShortDetailAdapter extends BaseListAdapter<PerformanceResult.PerformanceBean> {

    /**
     * Placeholder that getFormatValue returns for empty values; it is also what an empty agent
     * list displays.
     */
    public static final String DEFAULT_NULL = "--";

    public SettlementShortDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Replaced on every customer tap, so it refers only to the latest request.
     */
    public HttpCall<Result<PerformanceCheckAgentInfo>> mCall;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder holder;
        PerformanceResult.PerformanceBean bean = getItem(position);
        // A null convertView means there is no row to reuse, so the layout is inflated and bound
        // once and its holder is kept in the tag. Recycled rows reuse that holder and skip the id
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_examine, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so these views are reset on every call; otherwise visibility left by
        // a previous item would carry over.
        holder.mLinearPrompt.setVisibility(View.GONE);
        holder.mDividerPrompt.setVisibility(View.GONE);
        holder.mLinearTitleTwice.setVisibility(View.GONE);
        holder.mRtvReport.setVisibility(View.GONE);

        // The channel line appears only when both the title and the value are non-empty, and it
        // reads as title, full-width colon, value.
        if (StringUtil.isEmpty(bean.dealChannelInfoValue) || StringUtil.isEmpty(bean.dealChannelInfoTitle)) {
            holder.mTvDealChannelAgents.setVisibility(View.GONE);
        } else {
            holder.mTvDealChannelAgents.setVisibility(View.VISIBLE);
            holder.mTvDealChannelAgents.setText(getFormatValue(bean.dealChannelInfoTitle) + "：" + getFormatValue(bean.dealChannelInfoValue));
        }

        holder.mTvReportTitlee.setText(R.string.work_settle_personal_performance);
        // The amount gets the currency unit from resources appended; an empty amount shows as "--"
        // followed by that unit.
        holder.mTvPerformanceSalary.setText(getFormatValue(bean.balancePerformance) + context.getResources().getString(R.string.work_yuan));
        holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));

        holder.mRtvReport.setVisibility(View.GONE);
        holder.mTvPrompt.setVisibility(View.VISIBLE);

        holder.mTvPrompt.setText(getFormatValue(bean.prompt));
        Drawable drawable = context.getResources().getDrawable(R.drawable.tip_performance);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first; without this the icon would not be sized.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTvPrompt.setCompoundDrawables(drawable, null, null, null);
        holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));

        // Joins each distribution entry as org-agent, with ";" between entries and none after the
        // last, so two entries give "A-x;B-y". Missing names become "--", and an empty list leaves
        // the builder empty, which getFormatValue then shows as "--".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bean.performanceDistributionInfo.size(); i++) {
            if (i == bean.performanceDistributionInfo.size() - 1) {
                builder.append(getFormatValue(bean.performanceDistributionInfo.get(i).orgName)).append("-").append(getFormatValue(bean.performanceDistributionInfo.get(i).agentName));
            } else {
                builder.append(getFormatValue(bean.performanceDistributionInfo.get(i).orgName)).append("-").append(getFormatValue(bean.performanceDistributionInfo.get(i).agentName)).append(";");
            }
        }
        holder.mTvDealAgents.setText(getFormatValue(builder.toString()));
        holder.mTvDealCustomer.setText(context.getString(R.string.work_deal_customer, getFormatValue(bean.dealInfo.customerName)));
        holder.mTvDealCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click handler stops here.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Each tap starts a new request keyed by the row's customer id. The listener
                // captures bean, so it acts on the item bound when this listener was set.
                mCall = ServiceGenerator.createService(NetApiService.class).checkPerformanceAgent(bean.dealInfo.customerId);
                mCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceCheckAgentInfo>>() {
                    @Override
                    public void onResponse(Result<PerformanceCheckAgentInfo> entity, Response<?> response, Throwable throwable) {
                        // Nothing happens when the reply carries no data. With data, the
                        // permission flag decides between opening the detail screen with the id
                        // under "customerId" and toasting the returned message.
                        if (entity.hasData()) {
                            if (entity.data.permission) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("customerId", bean.dealInfo.customerId);
                                IntentUtil.goToOthers(context, CustomDetailActivity.class, mBundle);
                            } else {
                                ToastUtil.toast(context, entity.data.message);
                            }
                        }
                    }
                });
            }
        });
        holder.mTvDealProject.setText(context.getString(R.string.work_deal_project, getFormatValue(bean.dealInfo.cityName), getFormatValue(bean.dealInfo.resblockName), getFormatValue(bean.dealInfo.propertyType)));
        holder.mTvDealHouseMoney.setText(context.getString(R.string.work_deal_house_money, getFormatValue(bean.dealInfo.dealPriceText)));
        holder.mTvDealRoom.setText(context.getString(R.string.work_deal_room, getFormatValue(bean.dealInfo.dealRoom)));
        holder.mTvDealDate.setText(getFormatValue(bean.dealInfo.dealDateTitleText) + "：" + getFormatValue(bean.dealInfo.dealDate));
        holder.mTvCardTime.setText(getFormatValue(bean.time));

        holder.mRtvReport.setVisibility(bean.declarePermission ? View.VISIBLE : View.GONE);
        holder.mRtvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for the customer line, a return value of 1 from the bridge ends the handler.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The declaration screen receives the record's performanceId under the key "id".
                bundle.putString("id", bean.performanceId);
                IntentUtil.goToOthers(getContext(), DeclarePerformanceActivity.class, bundle);
            }
        });
        // This final assignment leaves the declare button hidden for every row, whatever the
        // permission check above set.
        holder.mRtvReport.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_report_titlee)
        CommonTextView mTvReportTitlee;//业绩提报
        @BindView(R.id.tv_performance_salary)
        CommonTextView mTvPerformanceSalary;//业绩SUM
        @BindView(R.id.rtv_report)
        RoundTextView mRtvReport;      //业绩申报
        @BindView(R.id.linear_report_performance)
        LinearLayout mLinearReportPerformance;
        @BindView(R.id.tv_prompt)
        CommonTextView mTvPrompt;//业绩提示
        @BindView(R.id.linear_prompt)
        LinearLayout mLinearPrompt;//业绩容器
        @BindView(R.id.divider_prompt)
        View mDividerPrompt;//分割线
        @BindView(R.id.tv_reject_reason)
                CommonTextView mTvRejectReason;//驳回理由
        @BindView(R.id.tv_report_titlee_twice)
        CommonTextView mTvReportTitleeTwice;
        @BindView(R.id.tv_performance_salary_twice)
        CommonTextView mTvPerformanceSalaryTwice;
        @BindView(R.id.linear_title_twice)
        LinearLayout mLinearTitleTwice;
        @BindView(R.id.tv_deal_channel_agents)
        CommonTextView mTvDealChannelAgents;
        @BindView(R.id.tv_deal_agents)
        CommonTextView mTvDealAgents;
        @BindView(R.id.tv_deal_customer)
        CommonTextView mTvDealCustomer;
        @BindView(R.id.tv_deal_project)
        CommonTextView mTvDealProject;
        @BindView(R.id.tv_deal_house_money)
        CommonTextView mTvDealHouseMoney;
        @BindView(R.id.tv_deal_room)
        CommonTextView mTvDealRoom;
        @BindView(R.id.tv_deal_date)
        CommonTextView mTvDealDate;
        @BindView(R.id.tv_card_time)
        CommonTextView mTvCardTime;

        /**
         * Binding fills every annotated field from the row view; a missing id throws at this
         * point.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the value itself when StringUtil.isEmpty is false and "--" otherwise; for example,
     * an empty amount becomes "--".
     */
    public static String getFormatValue(String value) {
        return StringUtil.isEmpty(value) ? DEFAULT_NULL : value;
    }
}
