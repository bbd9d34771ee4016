/*
 * Renders one list row per PerformanceResult.PerformanceBean, showing the personal performance
 * amount, agent split lines, deal details, voucher images, remark and latest time. getView reuses
 * rows through the ViewHolder tag, hides the prompt views and then fills each section in turn. The
 * agent and deal sections fold and unfold, and their open state is stored on the bean
 * (isAgentOpen, isDealOpen), so a recycled row redraws the state the user left. Tapping the
 * customer line first asks the server for permission before opening the customer detail screen,
 * and tapping a voucher opens a one-image preview. getFormatValue and getAgentString build the
 * displayed strings, turning empty values into "--".
 */
package com.torneza.newlink.ui.app.performance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.gallery.GalleryPreviewIMActivity;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

import retrofit2.Response;

public class SettlementDetailAdapter extends BaseListAdapter<PerformanceResult.PerformanceBean> {

    /**
     * Placeholder that getFormatValue returns for any text StringUtil.isEmpty reports as empty.
     */
    public static final String DEFAULT_NULL = "--";
    /**
     * Holds only the most recent customer permission request; each tap on a customer line replaces
     * it.
     */
    public HttpCall<Result<PerformanceCheckAgentInfo>> mCall;

    public SettlementDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Because rows are recycled, every text, visibility and listener that depends on the bean is
     * set again on each call. Child containers are emptied before children are added, so a reused
     * row never keeps the previous item's agents or images.
     */
    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final PerformanceResult.PerformanceBean bean = getItem(position);
        ViewHolder viewHolder;
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // resolved against the list.
        if (contentView == null) {
            contentView = mInflater.inflate(R.layout.item_performance_layout, null);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        // 隐藏没用view
        viewHolder.mLinearPrompt.setVisibility(View.GONE);
        viewHolder.mDividerPrompt.setVisibility(View.GONE);
        viewHolder.mRtvReport.setVisibility(View.GONE);

        // 设置结佣金额
        viewHolder.mTvReportTitlee.setText(R.string.work_settle_personal_performance);
        // Amount plus unit: a balancePerformance of "1200" shows as "1200" followed by the
        // work_yuan string, and an empty value shows "--" followed by the unit.
        viewHolder.mTvPerformanceSalary.setText(getFormatValue(bean.balancePerformance) + context.getResources().getString(R.string.work_yuan));
        viewHolder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));

        // Both agent containers are cleared first, because a recycled row still holds the agent
        // lines of the item it showed before.
        viewHolder.mLinearFirstAgent.removeAllViews();
        viewHolder.mLinearMoreAgent.removeAllViews();
        // 结佣人设置
        if (!CollectionUtil.isEmpty(bean.performanceDistributionInfo) && bean.performanceDistributionInfo.size() < 3) {
            viewHolder.mTvAgentOpen.setVisibility(View.GONE);
            for (PerformanceResult.PerformanceBean.PerformanceDistributionInfoBean performanceDistributionInfoBean : bean.performanceDistributionInfo) {
                // Inflating against the container without attaching it applies the container's
                // layout params; addView below does the attaching.
                CommonTextView firstCommonTextView = (CommonTextView) mInflater.inflate(R.layout.item_agent_info, viewHolder.mLinearFirstAgent, false);
                StringBuilder stringBuilder = new StringBuilder();
                getAgentString(performanceDistributionInfoBean, stringBuilder);
                // Each line fills work_main_agent with the role and the slash-joined agent text.
                // Either one shows "--" when empty.
                firstCommonTextView.setText(context.getString(R.string.work_main_agent, getFormatValue(performanceDistributionInfoBean.agentRole), getFormatValue(stringBuilder.toString())));
                viewHolder.mLinearFirstAgent.addView(firstCommonTextView);
            }
            viewHolder.mLinearMoreAgent.setVisibility(View.GONE);
        } else if (!CollectionUtil.isEmpty(bean.performanceDistributionInfo)) {
            // Three or more entries: the toggle is shown, and its label and the visibility of
            // mLinearMoreAgent follow bean.isAgentOpen.
            if (!bean.isAgentOpen) {
                viewHolder.mTvAgentOpen.setVisibility(View.VISIBLE);
                viewHolder.mTvAgentOpen.setText(context.getString(R.string.work_open));
                viewHolder.mLinearMoreAgent.setVisibility(View.GONE);
            } else {
                viewHolder.mTvAgentOpen.setVisibility(View.VISIBLE);
                viewHolder.mTvAgentOpen.setText(context.getString(R.string.work_close));
                viewHolder.mLinearMoreAgent.setVisibility(View.VISIBLE);
            }
            // addCount numbers entries from 1, so the first two always go to the first container
            // and the rest to the more container. For example, five entries put entries 1 and 2
            // first and entries 3, 4 and 5 under the toggle.
            int addCount = 0;
            for (PerformanceResult.PerformanceBean.PerformanceDistributionInfoBean performanceDistributionInfoBean : bean.performanceDistributionInfo) {
                addCount++;
                if (2 >= addCount) {
                    CommonTextView firstCommonTextView = (CommonTextView) mInflater.inflate(R.layout.item_agent_info, viewHolder.mLinearFirstAgent, false);
                    StringBuilder stringBuilder = new StringBuilder();
                    getAgentString(performanceDistributionInfoBean, stringBuilder);
                    firstCommonTextView.setText(context.getString(R.string.work_main_agent, getFormatValue(performanceDistributionInfoBean.agentRole), getFormatValue(stringBuilder.toString())));
                    viewHolder.mLinearFirstAgent.addView(firstCommonTextView);
                } else {
                    CommonTextView moreCommonTextView = (CommonTextView) mInflater.inflate(R.layout.item_agent_info, viewHolder.mLinearMoreAgent, false);
                    StringBuilder stringBuilder = new StringBuilder();
                    getAgentString(performanceDistributionInfoBean, stringBuilder);
                    moreCommonTextView.setText(context.getString(R.string.work_main_agent, getFormatValue(performanceDistributionInfoBean.agentRole), getFormatValue(stringBuilder.toString())));
                    viewHolder.mLinearMoreAgent.addView(moreCommonTextView);
                }
            }
            // 展开事件点击
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.mTvAgentOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1, the click ends with no effect; every
                    // listener in this adapter begins with this same check.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    // The views and the bean flag are flipped together, so a later getView for
                    // this position restores the same fold state.
                    if (bean.isAgentOpen) {
                        finalViewHolder.mLinearMoreAgent.setVisibility(View.GONE);
                        bean.isAgentOpen = false;
                        finalViewHolder.mTvAgentOpen.setText(context.getString(R.string.work_open));
                    } else {
                        finalViewHolder.mLinearMoreAgent.setVisibility(View.VISIBLE);
                        finalViewHolder.mTvAgentOpen.setText(context.getString(R.string.work_close));
                        bean.isAgentOpen = true;
                    }
                }
            });
        }

        // 成交合同基本信息
        viewHolder.mTvDealCustomer.setText(context.getString(R.string.work_deal_customer, getFormatValue(bean.dealInfo.customerName)));
        // 客户跳详情
        viewHolder.mTvDealCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                // The customer id is sent to the permission check; the detail screen opens only
                // from the reply.
                mCall = ServiceGenerator.createService(NetApiService.class)
                    .checkPerformanceAgent(bean.dealInfo.customerId);
                mCall.enqueue(
                    new SimpleCallBackAdapter<Result<PerformanceCheckAgentInfo>>() {
                        @Override
                        public void onResponse(
                            Result<PerformanceCheckAgentInfo> entity, Response<?> response,
                            Throwable throwable) {
                            // A reply without data does nothing. With data, permission true opens
                            // CustomDetailActivity with the id under "customerId", and false shows
                            // the server's message as a toast.
                            if (entity.hasData()) {
                                if (entity.data.permission) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("customerId", bean.dealInfo.customerId);
                                    IntentUtil.goToOthers(context, CustomDetailActivity.class,
                                        mBundle);
                                }else {
                                    ToastUtil.toast(context, entity.data.message);
                                }
                            }
                        }
                    }
                );
            }
        });
        // Project line built from city, property type and resblock name, each passed through
        // getFormatValue.
        viewHolder.mTvDealProject.setText(context.getString(R.string.work_deal_project, getFormatValue(bean.dealInfo.cityName), getFormatValue(bean.dealInfo.propertyType), getFormatValue(bean.dealInfo.resblockName)));
        // 成交合同折叠布局
        if (!bean.isDealOpen) {
            viewHolder.mTvDealOpen.setVisibility(View.VISIBLE);
            viewHolder.mTvDealOpen.setText(R.string.work_open);
            // The toggle is always visible for deals; only its label and the four detail views
            // depend on bean.isDealOpen.
            setDealInfoVisibility(viewHolder, false);
        } else {
            viewHolder.mTvDealOpen.setVisibility(View.VISIBLE);
            viewHolder.mTvDealOpen.setText(R.string.work_close);
            setDealInfoVisibility(viewHolder, true);
        }
        viewHolder.mTvDealHouseMoney.setText(context.getString(R.string.work_deal_house_money, getFormatValue(bean.dealInfo.dealPriceText)));
        viewHolder.mTvDealRoom.setText(context.getString(R.string.work_deal_room, getFormatValue(bean.dealInfo.dealRoom)));
        // Title and date joined by a full-width colon; when both are empty the line reads "--：--".
        String dealStr = getFormatValue(bean.dealInfo.dealDateTitleText) + "：" + getFormatValue(bean.dealInfo.dealDate);
        viewHolder.mTvDealDate.setText(dealStr);
        // 申报凭证设置
        viewHolder.mLlImageEvidence.removeAllViews();
        // With no vouchers, only the "no evidence" text shows. Otherwise one thumbnail is added
        // per URL in list order.
        if (CollectionUtil.isEmpty(bean.dealInfo.declareVoucherList)) {
            viewHolder.mTvReportEvidence.setText(R.string.work_report_evidence_no);
        } else {
            viewHolder.mTvReportEvidence.setText(R.string.work_report_evidence);
            // The loop variable is final so each image's listener captures its own URL.
            for (final String imageUrl : bean.dealInfo.declareVoucherList) {
                ImageView imageView = (ImageView) mInflater.inflate(R.layout.item_report_evidence, viewHolder.mLlImageEvidence, false);
                CydetecImageLoader.loadCenterCrop(context, imageUrl, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }

                        // The preview list holds just the tapped image, marked selected. The cast
                        // requires the adapter to have been built with an Activity context.
                        ArrayList<ImageItem> imageItems = new ArrayList<>();
                        ImageItem imageItem = new ImageItem();
                        imageItem.setImageUrl(imageUrl);
                        imageItem.setSelected(true);
                        imageItems.add(imageItem);
                        GalleryPreviewIMActivity.startOnlyPreview((Activity) context, imageItems);
                    }
                });
                viewHolder.mLlImageEvidence.addView(imageView);
            }
        }
        // 展开折叠功能
        final ViewHolder finalViewHolder = viewHolder;
        // Same fold pattern as the agent toggle, but the shown and hidden views are switched
        // through setDealInfoVisibility.
        viewHolder.mTvDealOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (bean.isDealOpen) {
                    setDealInfoVisibility(finalViewHolder, false);
                    finalViewHolder.mTvDealOpen.setText(R.string.work_open);
                    bean.isDealOpen = false;
                } else {
                    setDealInfoVisibility(finalViewHolder, true);
                    finalViewHolder.mTvDealOpen.setText(R.string.work_close);
                    bean.isDealOpen = true;
                }
            }
        });

        // 备注设置
        if (StringUtil.isEmpty(bean.remark)) {
            // With no remark, the body view is hidden and the title uses the no-content string;
            // otherwise the title changes and the body shows the remark.
            viewHolder.mEtRemarks.setVisibility(View.GONE);
            viewHolder.mTvRemarksTitle.setText(R.string.work_deal_remarks_title);
        } else {
            viewHolder.mEtRemarks.setVisibility(View.VISIBLE);
            viewHolder.mTvRemarksTitle.setText(R.string.work_deal_remarks);
            viewHolder.mEtRemarks.setText(getFormatValue(bean.remark));
        }

        // 最近记录设置
        viewHolder.mTvRecentDate.setText(getFormatValue(bean.time));

        // The row is returned whether it was newly inflated or recycled; its tag always holds the
        // holder.
        return contentView;
    }

    /**
     * Example: null or "" gives "--", and "abc" is returned unchanged.
     */
    public static String getFormatValue(String text) {
        return StringUtil.isEmpty(text) ? DEFAULT_NULL : text;
    }

    /**
     * Appends name, level, scale and performance in that order, skipping empty ones and putting
     * "/" only between present values. Performance is followed by the work_yuan unit. For example,
     * name "A", empty level, scale "30%" and performance "500" give "A/30%/500" plus the unit. If
     * all four are empty the builder stays empty, and the caller's getFormatValue turns that into
     * "--".
     */
    private void getAgentString(PerformanceResult.PerformanceBean.PerformanceDistributionInfoBean performanceDistributionInfoBean, StringBuilder stringBuilder) {
        if (!StringUtil.isEmpty(performanceDistributionInfoBean.agentName)) {
            stringBuilder.append(performanceDistributionInfoBean.agentName);
        }
        if (!StringUtil.isEmpty(performanceDistributionInfoBean.agentLevel)) {
            // Checking what has been written so far decides the separator, so the text never
            // starts with "/" when earlier fields were empty.
            if (!StringUtil.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("/").append(performanceDistributionInfoBean.agentLevel);
            } else {
                stringBuilder.append(performanceDistributionInfoBean.agentLevel);
            }
        }
        if (!StringUtil.isEmpty(performanceDistributionInfoBean.performanceScale)) {
            if (!StringUtil.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("/").append(performanceDistributionInfoBean.performanceScale);
            } else {
                stringBuilder.append(performanceDistributionInfoBean.performanceScale);
            }
        }
        if (!StringUtil.isEmpty(performanceDistributionInfoBean.performance)) {
            if (!StringUtil.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("/").append(performanceDistributionInfoBean.performance).append(context.getResources().getString(R.string.work_yuan));
            } else {
                stringBuilder.append(performanceDistributionInfoBean.performance).append(context.getResources().getString(R.string.work_yuan));
            }
        }
    }

    /**
     * 设置成交信息折叠布局
     */
    private void setDealInfoVisibility(ViewHolder viewHolder, boolean isDealOpen) {
        // Only price, room, date and the voucher block fold; the customer and project lines stay
        // visible in both states.
        if (isDealOpen) {
            viewHolder.mTvDealHouseMoney.setVisibility(View.VISIBLE);
            viewHolder.mTvDealRoom.setVisibility(View.VISIBLE);
            viewHolder.mTvDealDate.setVisibility(View.VISIBLE);
            viewHolder.mLinearReportEvidence.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvDealHouseMoney.setVisibility(View.GONE);
            viewHolder.mTvDealRoom.setVisibility(View.GONE);
            viewHolder.mTvDealDate.setVisibility(View.GONE);
            viewHolder.mLinearReportEvidence.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_performance_salary)
        CommonTextView mTvPerformanceSalary;
        @BindView(R.id.tv_report_titlee)
        CommonTextView mTvReportTitlee;
        @BindView(R.id.rtv_report)
        RoundTextView mRtvReport;
        @BindView(R.id.linear_report_performance)
        LinearLayout mLinearReportPerformance;
        @BindView(R.id.tv_prompt)
        CommonTextView mTvPrompt;
        @BindView(R.id.linear_prompt)
        LinearLayout mLinearPrompt;
        @BindView(R.id.btn_reject)
        RoundTextView mBtnReject;
        @BindView(R.id.btn_pass)
        RoundTextView mBtnPass;
        @BindView(R.id.tv_reject_reason)
        CommonTextView mTvRejectReason;
        @BindView(R.id.tv_performance_salary_twice)
        CommonTextView mTvPerformanceSalaryTwice;
        @BindView(R.id.tv_report_titlee_twice)
        CommonTextView mTvReportTitleeTwice;
        @BindView(R.id.tv_remarks_title)
        CommonTextView mTvRemarksTitle;
        @BindView(R.id.et_remarks)
        CommonTextView mEtRemarks;
        @BindView(R.id.linear_audit)
        LinearLayout mLinearAudit;
        @BindView(R.id.linear_report_performance_twice)
        LinearLayout mLinearReportPerformanceTwice;
        @BindView(R.id.divider_twice)
        View mDividerTwice;
        @BindView(R.id.tv_deal_customer)
        CommonTextView mTvDealCustomer;
        @BindView(R.id.tv_deal_house_money)
        CommonTextView mTvDealHouseMoney;
        @BindView(R.id.tv_deal_room)
        CommonTextView mTvDealRoom;
        @BindView(R.id.tv_deal_date)
        CommonTextView mTvDealDate;
        @BindView(R.id.linear_report_evidence)
        LinearLayout mLinearReportEvidence;
        @BindView(R.id.ll_image_evidence)
        LinearLayout mLlImageEvidence;
        @BindView(R.id.tv_report_evidence)
        CommonTextView mTvReportEvidence;
        @BindView(R.id.tv_agent_open)
        CommonTextView mTvAgentOpen;
        @BindView(R.id.tv_deal_project)
        CommonTextView mTvDealProject;
        @BindView(R.id.tv_deal_info)
        CommonTextView mTvDealInfo;
        @BindView(R.id.tv_deal_open)
        CommonTextView mTvDealOpen;
        @BindView(R.id.tv_recent_date)
        CommonTextView mTvRecentDate;
        @BindView(R.id.linear_first_agent)
        LinearLayout mLinearFirstAgent;
        @BindView(R.id.linear_more_agent)
        LinearLayout mLinearMoreAgent;
        @BindView(R.id.linear_agent)
        LinearLayout mLinearAgent;
        @BindView(R.id.divider_prompt)
        View mDividerPrompt;

        /**
         * ButterKnife.bind finds the binding for this holder type and fills each field from view,
         * throwing if a required id is absent.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
