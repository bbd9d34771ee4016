/*
 * Fills each row of a performance list from a PerformanceBean, using a layout chosen by the tab
 * type and card type fixed at construction. getView inflates a row once, keeps a holder of its
 * views in the row's tag, and then, per tab, sets titles, amounts, deal details and the prompt and
 * wires click listeners. Tapping the customer line asks the server whether the user may view that
 * customer, then either opens the customer detail screen or shows the server's message. Every text
 * value passes through getFormatValue, so blank fields show a fixed placeholder. The static
 * isReportArea tells callers which tab and card pairs use this layout: declare with AGENT_CRAD or
 * SMANGER_CARD, and waiting or pass with CHANNEL_MANAGER_CARD.
 */
package com.torneza.newlink.ui.app.performance;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.cydetec.common.android.lib_webview.util.TintUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * getItem, mInflater and context come from BaseListAdapter and are used throughout getView.
 */
public class PerformanceReportAreaAdapter extends BaseListAdapter<PerformanceResult.PerformanceBean> {

    /**
     * Placeholder shown in place of any empty value; see getFormatValue.
     */
    public static final String DEFAULT_NULL = "--";
    /**
     * Key for getView's switch. Only "declare", "waiting" and "pass" fill a row; any other value
     * returns the row as inflated or recycled, and a null value makes the switch throw
     * NullPointerException.
     */
    private String mTabType;
    /**
     * Compared only against PerformanceConstant card constants. In the declare tab, a card type
     * other than AGENT_CRAD or SMANGER_CARD skips the header setup but still fills the deal
     * details.
     */
    private int mCardType;
    /**
     * Holds the most recent customer-permission request. Every customer tap on any row replaces
     * it, so it refers only to the last call started.
     */
    private HttpCall<Result<PerformanceCheckAgentInfo>> mCall;
    /**
     * Replaced on each customer tap in the declare tab with card type 0. Each callback dismisses
     * the instance created for its own tap.
     */
    private MyProgressBar mMyProgressBar;

    /**
     * 判断该状态与卡片类型是否使用申报区域
     */
    public static boolean isReportArea(String tabType, int cardType) {
        // 待申报状态
        return "declare".equals(tabType) && cardType == PerformanceConstant.AGENT_CRAD
                // 待申报状态
                || "declare".equals(tabType) && cardType == PerformanceConstant.SMANGER_CARD
                // 待通过状态
                || "waiting".equals(tabType) && cardType == PerformanceConstant.CHANNEL_MANAGER_CARD
                // 已通过状态
                || "pass".equals(tabType) && cardType == PerformanceConstant.CHANNEL_MANAGER_CARD;
    }

    /**
     * No setters change tabType or cardType, so they stay fixed for the adapter's lifetime.
     */
    public PerformanceReportAreaAdapter(Context context, String tabType, int cardType) {
        super(context);
        this.mTabType = tabType;
        this.mCardType = cardType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reports the row request to the analytics bridge before any binding happens.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final PerformanceResult.PerformanceBean bean = getItem(position);
        ViewHolder holder;

        // Row recycling: a fresh row is inflated from item_examine and gets a new holder stored in
        // its tag, while a recycled row reuses the holder from its tag. Because rows are reused,
        // any view that a branch below does not set keeps whatever an earlier row set on it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_examine, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Stays 0 for the agent card and becomes 1 for the SMANGER card; it is sent as the "type"
        // extra to the declaration screen.
        int declareType = 0;
        // 头部部分处理
        // 每个区域头部处理都存在差异需特殊处理
        switch (mTabType) {
            // Pending-declaration rows: the header depends on the card type, and the deal details
            // and report button are then filled for every card type.
            case "declare":
                // 待申报状态
                if (mCardType == PerformanceConstant.AGENT_CRAD) {
                    // Separate deals show two amounts. For example, newhousePerformance "800" and
                    // an empty secondhandPerformance give "800/--" followed by the work_yuan
                    // string.
                    if (bean.isSeparate) {
                        holder.mTvReportTitle.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitle.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }
                    holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));
                    // The agent card hides the agents block and the second title row and shows the
                    // customer line instead.
                    holder.mLlDealAgents.setVisibility(View.GONE);
                    holder.mTvDealCustomer.setVisibility(View.VISIBLE);
                    holder.mTvDealCustomer.setText(context.getString(R.string.work_deal_customer, getFormatValue(bean.dealInfo.customerName)));
                    holder.mTvDealCustomer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 埋点桥接返回1时不处理点击
                            if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                return;
                            }
                            // Each tap starts its own request and its own progress bar.
                            mCall = ServiceGenerator.createService(NetApiService.class).checkPerformanceAgent(bean.dealInfo.customerId);
                            final MyProgressBar progressBar = new MyProgressBar(context);
                            mMyProgressBar = progressBar;
                            progressBar.show();
                            mCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceCheckAgentInfo>>() {
                                @Override
                                public void onResponse(Result<PerformanceCheckAgentInfo> entity, Response<?> response, Throwable throwable) {
                                    // There are four outcomes. No result shows a toast; a result
                                    // without data shows its error text; data with permission
                                    // opens the customer detail screen with customerId; data
                                    // without permission shows the server's message. In every case
                                    // the progress bar is then dismissed.
                                    if (entity != null) {
                                        if (entity.hasData()) {
                                            if (entity.data.permission) {
                                                Bundle mBundle = new Bundle();
                                                mBundle.putString("customerId", bean.dealInfo.customerId);
                                                IntentUtil.goToOthers(context, CustomDetailActivity.class, mBundle);
                                            } else {
                                                ToastUtil.toast(context, entity.data.message);
                                            }
                                        } else {
                                            if (entity != null) {
                                                ToastUtil.toast(context, entity.error);
                                            }
                                        }
                                    } else {
                                        ToastUtil.toast(context, "");
                                    }
                                    progressBar.dismiss();
                                }
                            });
                        }
                    });
                    holder.mLinearTitleTwice.setVisibility(View.GONE);
                    holder.mLinearPrompt.setVisibility(View.GONE);
                    holder.mDividerPrompt.setVisibility(View.GONE);
                } else if (mCardType == PerformanceConstant.SMANGER_CARD) {
                    // The SMANGER card puts the customer name in the first title row, the
                    // performance amount in the second, and the main agent under the agents title.
                    declareType = 1;
                    holder.mTvReportTitle.setText(context.getString(R.string.work_customer));
                    holder.mTvPerformanceSalary.setText(getFormatValue(bean.dealInfo.customerName));
                    holder.mLinearTitleTwice.setVisibility(View.VISIBLE);
                    if (bean.isSeparate) {
                        holder.mTvReportTitleeTwice.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitleeTwice.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }
                    holder.mTvPerformanceSalaryTwice.setTextColor(context.getResources().getColor(R.color.color_f64243));
                    holder.mTvDealAgentsTitle.setText(context.getString(R.string.work_deal_agent_main));
                    holder.mTvDealAgents.setText(getFormatValue(bean.mainAgentName));
                    holder.mTvDealCustomer.setVisibility(View.GONE);
                }
                // These deal details are filled for every card type in the declare tab.
                holder.mTvDealProject.setText(context.getString(R.string.work_deal_project, getFormatValue(bean.dealInfo.cityName), getFormatValue(bean.dealInfo.propertyType), getFormatValue(bean.dealInfo.resblockName)));
                holder.mTvDealHouseMoney.setText(context.getString(R.string.work_deal_house_money, getFormatValue(bean.dealInfo.dealPriceText)));
                holder.mTvDealRoom.setText(context.getString(R.string.work_deal_room, getFormatValue(bean.dealInfo.dealRoom)));
                holder.mTvDealDate.setText(getFormatValue(bean.dealInfo.dealDateTitleText) + "：" + getFormatValue(bean.dealInfo.dealDate));
                holder.mTvCardTime.setText(getFormatValue(bean.time));
                // The report button shows only when the bean grants declare permission.
                holder.mRtvReport.setVisibility(bean.declarePermission ? View.VISIBLE : View.GONE);
                // Copied into a final local so the anonymous listener can capture it.
                final int finalDeclareType = declareType;
                holder.mRtvReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 埋点桥接返回1时不处理点击
                        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                            return;
                        }
                        // 申报绩效按钮
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.performanceId);
                        bundle.putInt("type", finalDeclareType);
                        // Opens the declaration screen for a result with request code 100, passing
                        // the performance id and declareType. The adapter's context must be an
                        // Activity, or the cast throws ClassCastException.
                        IntentUtil.goToOthersForResult((Activity) getContext(), DeclarePerformanceActivity.class, bundle, 100);
                    }
                });
                // The declare tab never shows the prompt or its divider.
                holder.mLinearPrompt.setVisibility(View.GONE);
                holder.mDividerPrompt.setVisibility(View.GONE);
                break;
            case "waiting":
                // The channel line appears only when both its title and its value are non-empty,
                // formatted as "title：value".
                if (StringUtil.isEmpty(bean.dealChannelInfoValue) || StringUtil.isEmpty(bean.dealChannelInfoTitle)) {
                    holder.mTvDealChannelAgents.setVisibility(View.GONE);
                } else {
                    holder.mTvDealChannelAgents.setVisibility(View.VISIBLE);
                    holder.mTvDealChannelAgents.setText(getFormatValue(bean.dealChannelInfoTitle) + "：" + getFormatValue(bean.dealChannelInfoValue));
                }
                // 待通过状态
                holder.mLinearTitleTwice.setVisibility(View.GONE);
                holder.mTvReportTitle.setText(R.string.work_chaannel_performance);
                holder.mTvPerformanceSalary.setText(getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));
                // Waiting rows show a red prompt with the tip icon on its left, and the report
                // button is hidden.
                holder.mRtvReport.setVisibility(View.GONE);
                holder.mTvPrompt.setVisibility(View.VISIBLE);
                holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.tip_performance);
                // setCompoundDrawables draws a drawable using the bounds it already has, so they
                // are set to the minimum size first; without this, the icon would have no size.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder.mTvPrompt.setCompoundDrawables(drawable1, null, null, null);//只放左边
                holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));
                StringBuilder agentStr = new StringBuilder();
                // Joins each distribution entry as "org-agent", with ";" between entries: entries
                // (A, x) and (B, y) give "A-x;B-y". An empty list yields "", which getFormatValue
                // turns into the placeholder.
                for (int i = 0; i < bean.performanceDistributionInfo.size(); i++) {
                    if (i != bean.performanceDistributionInfo.size() - 1) {
                        agentStr.append(getFormatValue(bean.performanceDistributionInfo.get(i).orgName)).append("-").append(getFormatValue(bean.performanceDistributionInfo.get(i).agentName)).append(";");
                    } else {
                        agentStr.append(getFormatValue(bean.performanceDistributionInfo.get(i).orgName)).append("-").append(getFormatValue(bean.performanceDistributionInfo.get(i).agentName));
                    }
                }
                holder.mTvDealAgents.setText(getFormatValue(agentStr.toString()));
                holder.mTvDealCustomer.setText(context.getString(R.string.work_deal_customer, getFormatValue(bean.dealInfo.customerName)));
                holder.mTvDealCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 埋点桥接返回1时不处理点击
                        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                            return;
                        }
                        // Unlike the declare tab, no progress bar is shown, and a reply without a
                        // result or without data is silently ignored.
                        mCall = ServiceGenerator.createService(NetApiService.class).checkPerformanceAgent(bean.dealInfo.customerId);
                        mCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceCheckAgentInfo>>() {
                            @Override
                            public void onResponse(Result<PerformanceCheckAgentInfo> entity, Response<?> response, Throwable throwable) {
                                if (entity != null && entity.hasData()) {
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
                        // 埋点桥接返回1时不处理点击
                        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                            return;
                        }
                        // 申报绩效按钮
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.performanceId);
                        IntentUtil.goToOthers(getContext(), DeclarePerformanceActivity.class, bundle);
                    }
                });
                holder.mRtvReport.setVisibility(View.GONE);
                break;
            // Passed rows follow the waiting layout, except for the tinted prompt, how the agents
            // text is set, and a report button whose tap only reports analytics.
            case "pass":
                if (StringUtil.isEmpty(bean.dealChannelInfoValue) || StringUtil.isEmpty(bean.dealChannelInfoTitle)) {
                    holder.mTvDealChannelAgents.setVisibility(View.GONE);
                } else {
                    holder.mTvDealChannelAgents.setVisibility(View.VISIBLE);
                    holder.mTvDealChannelAgents.setText(getFormatValue(bean.dealChannelInfoTitle) + "：" + getFormatValue(bean.dealChannelInfoValue));
                }
                // 已通过状态
                holder.mLinearTitleTwice.setVisibility(View.GONE);
                holder.mTvReportTitle.setText(R.string.work_chaannel_performance);
                holder.mTvPerformanceSalary.setText(getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));
                holder.mRtvReport.setVisibility(View.GONE);
                holder.mTvPrompt.setVisibility(View.VISIBLE);
                holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                // mutate() makes changes made while tinting stay with this instance, rather than
                // going to the state shared by drawables loaded from the same resource.
                Drawable drawable = context.getResources().getDrawable(R.drawable.tip_performance).mutate();
                // Pass rows tint the icon and the prompt text with the theme's base colour,
                // instead of the fixed red used in waiting rows.
                handleTint(holder.mTvPrompt, drawable, ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                holder.mTvPrompt.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                StringBuilder passAgentStr = new StringBuilder();
                // Same "org-agent;…" join as in waiting rows, but the result is set directly, so
                // an empty list leaves the agents text empty instead of showing the placeholder.
                for (int i = 0; i < bean.performanceDistributionInfo.size(); i++) {
                    if (i != bean.performanceDistributionInfo.size() - 1) {
                        passAgentStr.append(getFormatValue(bean.performanceDistributionInfo.get(i).orgName)).append("-").append(getFormatValue(bean.performanceDistributionInfo.get(i).agentName)).append(";");
                    } else {
                        passAgentStr.append(getFormatValue(bean.performanceDistributionInfo.get(i).orgName)).append("-").append(getFormatValue(bean.performanceDistributionInfo.get(i).agentName));
                    }
                }
                holder.mTvDealAgents.setText(passAgentStr.toString());
                holder.mTvDealCustomer.setText(context.getString(R.string.work_deal_customer, getFormatValue(bean.dealInfo.customerName)));
                holder.mTvDealCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 埋点桥接返回1时不处理点击
                        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                            return;
                        }
                        // Same permission check as in waiting rows: no progress bar, and replies
                        // without data are ignored.
                        mCall = ServiceGenerator.createService(NetApiService.class).checkPerformanceAgent(bean.dealInfo.customerId);
                        mCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceCheckAgentInfo>>() {
                            @Override
                            public void onResponse(Result<PerformanceCheckAgentInfo> entity, Response<?> response, Throwable throwable) {
                                if (entity != null && entity.hasData()) {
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
                // Here a tap only reaches the analytics bridge; nothing is opened.
                holder.mRtvReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 申报绩效按钮，仅上报点击
                        AnalyticsEventsBridge.onViewClick(v, this);
                    }
                });
                break;
            default:
                break;
        }

        // 头部部分处理完成
        return convertView;
    }

    /**
     * 处理同一份资源对应两个状态不同
     */
    public static void handleTint(TextView textView, @NonNull Drawable drawable, @ColorInt int color) {
        //tintdrawable
        Drawable drawableGreen = TintUtil.tintDrawable(drawable, color);
        // The tinted drawable needs bounds before setCompoundDrawables will give it a size, so its
        // minimum width and height are used.
        drawableGreen.setBounds(0, 0, drawableGreen.getMinimumWidth(), drawableGreen.getMinimumHeight());
        textView.setCompoundDrawables(drawableGreen, null, null, null);//只放左边
    }

    /**
     * Returns value unchanged unless StringUtil.isEmpty judges it empty, in which case "--" is
     * returned; for example, "3" stays "3".
     */
    public static String getFormatValue(String value) {
        return StringUtil.isEmpty(value) ? DEFAULT_NULL : value;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind and stored in the row's tag, so getView
     * can bind a recycled row without searching its views again.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_performance_salary) //绩效/薪资
                CommonTextView mTvPerformanceSalary;
        @BindView(R.id.rtv_report) //申报绩效
                RoundTextView mRtvReport;
        @BindView(R.id.linear_report_performance) //申报绩效布局
                LinearLayout mLinearReportPerformance;
        @BindView(R.id.tv_prompt) //驳回原因
                CommonTextView mTvPrompt;
        @BindView(R.id.linear_prompt) //驳回原因布局
                LinearLayout mLinearPrompt;
        @BindView(R.id.tv_deal_agents) //成交经纪人
                CommonTextView mTvDealAgents;
        @BindView(R.id.tv_deal_agents_title) //成交经纪人Title
                CommonTextView mTvDealAgentsTitle;
        @BindView(R.id.ll_deal_agents) //成交经纪人布局
                LinearLayout mLlDealAgents;
        @BindView(R.id.tv_deal_customer) //成交客户
                CommonTextView mTvDealCustomer;
        @BindView(R.id.tv_deal_project) //项目
                CommonTextView mTvDealProject;
        @BindView(R.id.tv_deal_house_money) //成交价
                CommonTextView mTvDealHouseMoney;
        @BindView(R.id.tv_deal_room) //构件
                CommonTextView mTvDealRoom;
        @BindView(R.id.tv_deal_date) //签约日期
                CommonTextView mTvDealDate;
        @BindView(R.id.tv_card_time) //时间
                CommonTextView mTvCardTime;
        @BindView(R.id.tv_report_titlee) //绩效 佣金
                CommonTextView mTvReportTitle;
        @BindView(R.id.tv_report_titlee_twice) //绩效 佣金
                CommonTextView mTvReportTitleeTwice;
        @BindView(R.id.tv_performance_salary_twice) //绩效/薪资
                CommonTextView mTvPerformanceSalaryTwice;
        @BindView(R.id.linear_title_twice) //第二个title
                LinearLayout mLinearTitleTwice;
        @BindView(R.id.tv_reject_reason) //驳回理由
                CommonTextView mTvRejectReason;
        @BindView(R.id.divider_prompt) //分隔线
        View mDividerPrompt;
        @BindView(R.id.tv_deal_channel_agents) //报备渠道经纪人
                CommonTextView mTvDealChannelAgents;

        ViewHolder(View view) {
            // Every binding is required, so this fails with an exception if the row layout lacks
            // any of the bound ids.
            ButterKnife.bind(this, view);
        }
    }
}
