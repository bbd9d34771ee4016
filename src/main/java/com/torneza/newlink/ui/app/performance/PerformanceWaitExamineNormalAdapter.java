/*
 * Renders each performance record of a list as a card and wires the card's buttons to network
 * calls. The tab type and card type are fixed when the adapter is built and decide which sections
 * the card shows. getView inflates or reuses a row and fills it through ViewHolder, which
 * ButterKnife binds. It then branches on mTabType to pick the performance and prompt blocks,
 * builds the agent rows and evidence thumbnails, and sets expand toggles whose state lives on the
 * bean so it survives row recycling. On the audit tab, pass and reject each open a dialog, send a
 * request, and on success call IRefresh.onCallRefresh so the owner can reload.
 */
package com.torneza.newlink.ui.app.performance;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 绩效审核--待业绩申报、待审核、已通过、已打回
 */
public class PerformanceWaitExamineNormalAdapter extends BaseListAdapter<PerformanceResult.PerformanceBean> {

    /**
     * Placeholder that getFormatValue shows for any empty value. It is public and static, so it
     * can be reached without an adapter instance.
     */
    public static final String DEFAULT_NULL = "--";
    /**
     * Selects the switch branch in getView. Only "waiting", "pass", "reject" and "audit" have
     * branches, and only "audit" shows the pass and reject bar. It must not be null, because
     * getView switches on it and calls equals on it.
     */
    private String mTabType;//审核中，已通过，已打回
    /**
     * Compared with PerformanceConstant.AGENT_CRAD and SMANGER_CARD. Any other value skips the
     * card-specific part of the waiting, pass and reject branches.
     */
    private int mCardType;//业绩审核/业绩申报
    /**
     * Called after a successful pass or reject so the list owner can reload.
     */
    private IRefresh mIRefresh;
    /**
     * Each of these call fields holds only the latest request, and every click replaces it with a
     * new call.
     */
    private HttpCall<Result> mPassCall; // 通过
    private HttpCall<Result> mRejectCall; // 打回
    public HttpCall<Result<PerformanceCheckAgentInfo>> mCall; // 房客配验证
    /**
     * Field initializers run after super(context) returns, so this reads the context that the
     * superclass constructor left. The reject dialog reads indices 0 to 3, so the array needs at
     * least four entries.
     */
    private String[] mRejectArray = context.getResources().getStringArray(R.array.work_performance_reject);


    /**
     * tabType and cardType stay fixed for the adapter's lifetime, so every row is rendered by the
     * same branch.
     */
    public PerformanceWaitExamineNormalAdapter(Context context, String tabType, int cardType, IRefresh iRefresh) {
        super(context);
        mTabType = tabType;
        mCardType = cardType;
        mIRefresh = iRefresh;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder is final so that the click listeners created below can use it. Each listener
        // captures this row's bean and holder at bind time.
        final PerformanceResult.PerformanceBean bean = getItem(position);
        final ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, while a new row inflates the layout
        // and binds its views once. Because rows are reused, any view state set on one path must
        // also be set on the others, or a recycled row keeps its earlier item's state.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_performance_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch decides which performance block shows. The agent card uses the upper block
        // beside the report button. The manager card and the audit tab show the deal info line and
        // the lower (Twice) block with its divider.
        switch (mTabType) {
            case "waiting":// 待业绩申报
                if (mCardType == PerformanceConstant.AGENT_CRAD) {
                    holder.mLinearReportPerformance.setVisibility(View.VISIBLE);
                    // A separate bean shows two amounts, new-house then second-hand, joined by a
                    // slash and followed by the unit string; otherwise only the new-house amount
                    // shows. For example 3000 and 1500 give "3000/1500" plus the unit, and a
                    // missing second amount gives "3000/--".
                    if (bean.isSeparate) {
                        holder.mTvReportTitle.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitle.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }

                    // The amount is set to the fixed red color on every tab and card type.
                    holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));
                    holder.mRtvReport.setVisibility(View.GONE);
                    holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set from its minimum size before it is attached on the left.
                    Drawable performanceDrawable = context.getResources().getDrawable(R.drawable.tip_performance);
                    performanceDrawable.setBounds(0, 0, performanceDrawable.getMinimumWidth(), performanceDrawable.getMinimumHeight());
                    holder.mTvPrompt.setCompoundDrawables(performanceDrawable, null, null, null);
                    holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));
                } else if (mCardType == PerformanceConstant.SMANGER_CARD) {// 业绩审核
                    holder.mTvDealInfo.setVisibility(View.VISIBLE);
                    // The info line fills one string resource with the main agent name, the deal
                    // status text and the deal's resblockName, each falling back to the
                    // placeholder.
                    holder.mTvDealInfo.setText(context.getString(R.string.work_agent_info, getFormatValue(bean.mainAgentName), getFormatValue(bean.dealStatusText), getFormatValue(bean.dealInfo.resblockName)));
                    holder.mLinearReportPerformance.setVisibility(View.GONE);

                    holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                    Drawable promptDrawable = context.getResources().getDrawable(R.drawable.tip_performance);
                    promptDrawable.setBounds(0, 0, promptDrawable.getMinimumWidth(), promptDrawable.getMinimumHeight());
                    holder.mTvPrompt.setCompoundDrawables(promptDrawable, null, null, null);
                    holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));

                    // The manager card moves the amount into the lower block and shows the divider
                    // with it.
                    holder.mLinearReportPerformanceTwice.setVisibility(View.VISIBLE);
                    holder.mDividerTwice.setVisibility(View.VISIBLE);
                    if (bean.isSeparate) {
                        holder.mTvReportTitleTwice.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitleTwice.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }
                    holder.mTvPerformanceSalaryTwice.setTextColor(context.getResources().getColor(R.color.color_f64243));
                }

                break;

            // The pass tab colors the prompt icon and text with the theme's base color instead of
            // the fixed red used on the other tabs.
            case "pass": // 已通过
                if (mCardType == PerformanceConstant.AGENT_CRAD) {// 业绩申报
                    holder.mLinearReportPerformance.setVisibility(View.VISIBLE);
                    if (bean.isSeparate) {
                        holder.mTvReportTitle.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitle.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }
                    holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));
                    holder.mRtvReport.setVisibility(View.GONE);
                    holder.mTvPrompt.setText(getFormatValue(bean.prompt));

                    Drawable promptDrawable2 = context.getResources().getDrawable(R.drawable.tip_performance);
                    // mutate gives this drawable its own state, so tinting it does not recolor
                    // other drawables loaded from the same resource. handleTint receives the
                    // prompt view, the mutated drawable and the theme color.
                    PerformanceReportAreaAdapter.handleTint(holder.mTvPrompt, promptDrawable2.mutate(), ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                    holder.mTvPrompt.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));

                } else if (mCardType == PerformanceConstant.SMANGER_CARD) {// 业绩审核
                    holder.mTvDealInfo.setVisibility(View.VISIBLE);
                    holder.mTvDealInfo.setText(context.getString(R.string.work_agent_info, getFormatValue(bean.mainAgentName), getFormatValue(bean.dealStatusText), getFormatValue(bean.dealInfo.resblockName)));
                    holder.mLinearReportPerformance.setVisibility(View.GONE);

                    holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                    Drawable promptDrawable = context.getResources().getDrawable(R.drawable.tip_performance);
                    PerformanceReportAreaAdapter.handleTint(holder.mTvPrompt, promptDrawable.mutate(), ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                    holder.mTvPrompt.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));

                    holder.mLinearReportPerformanceTwice.setVisibility(View.VISIBLE);
                    holder.mDividerTwice.setVisibility(View.VISIBLE);
                    if (bean.isSeparate) {
                        holder.mTvReportTitleTwice.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitleTwice.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }

                    holder.mTvPerformanceSalaryTwice.setTextColor(context.getResources().getColor(R.color.color_f64243));
                }

                break;

            case "reject": // 已打回
                // The reject reason line shows only when the bean has text for it. It is set
                // before the card-type check, so both card types get it.
                if (StringUtil.isEmpty(bean.rejectReason)) {
                    holder.mTvRejectReason.setVisibility(View.GONE);
                } else {
                    holder.mTvRejectReason.setVisibility(View.VISIBLE);
                    holder.mTvRejectReason.setText(bean.rejectReason);
                }
                if (mCardType == PerformanceConstant.AGENT_CRAD) {// 业绩申报
                    holder.mLinearReportPerformance.setVisibility(View.VISIBLE);
                    if (bean.isSeparate) {
                        holder.mTvReportTitle.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitle.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalary.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }
                    holder.mTvPerformanceSalary.setTextColor(context.getResources().getColor(R.color.color_f64243));
                    // The report button appears only on the reject tab, and only when
                    // declarePermission is set. It opens DeclarePerformanceActivity for a result
                    // with request code 100 and passes performanceId under "id".
                    holder.mRtvReport.setVisibility(bean.declarePermission ? View.VISIBLE : View.GONE);
                    holder.mRtvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.performanceId);
                            // getContext() is cast to Activity, so the adapter must be built with
                            // an Activity context for this click to work.
                            IntentUtil.goToOthersForResult((Activity) getContext(), DeclarePerformanceActivity.class, bundle, 100);
                        }
                    });
                    holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                    Drawable promptDrawable2 = context.getResources().getDrawable(R.drawable.tip_performance);
                    promptDrawable2.setBounds(0, 0, promptDrawable2.getMinimumWidth(), promptDrawable2.getMinimumHeight());
                    holder.mTvPrompt.setCompoundDrawables(promptDrawable2, null, null, null);
                    holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));
                } else if (mCardType == PerformanceConstant.SMANGER_CARD) {// 业绩审核
                    if (StringUtil.isEmpty(bean.rejectReason)) {
                        holder.mTvRejectReason.setVisibility(View.GONE);
                    } else {
                        holder.mTvRejectReason.setVisibility(View.VISIBLE);
                        holder.mTvRejectReason.setText(bean.rejectReason);
                    }
                    holder.mTvDealInfo.setVisibility(View.VISIBLE);
                    holder.mTvDealInfo.setText(context.getString(R.string.work_agent_info, getFormatValue(bean.mainAgentName), getFormatValue(bean.dealStatusText), getFormatValue(bean.dealInfo.resblockName)));
                    holder.mLinearReportPerformance.setVisibility(View.GONE);

                    holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                    Drawable promptDrawable = context.getResources().getDrawable(R.drawable.tip_performance);
                    promptDrawable.setBounds(0, 0, promptDrawable.getMinimumWidth(), promptDrawable.getMinimumHeight());
                    holder.mTvPrompt.setCompoundDrawables(promptDrawable, null, null, null);
                    holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));

                    holder.mLinearReportPerformanceTwice.setVisibility(View.VISIBLE);
                    holder.mDividerTwice.setVisibility(View.VISIBLE);
                    if (bean.isSeparate) {
                        holder.mTvReportTitleTwice.setText(R.string.work_performance_derect_link);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                    } else {
                        holder.mTvReportTitleTwice.setText(R.string.work_performance_value);
                        holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                    }

                    holder.mTvPerformanceSalaryTwice.setTextColor(context.getResources().getColor(R.color.color_f64243));
                }

                break;

            // The audit tab ignores the card type and always shows the manager layout, with the
            // report button hidden.
            case "audit": // 待审核
                holder.mTvDealInfo.setVisibility(View.VISIBLE);
                holder.mTvDealInfo.setText(context.getString(R.string.work_agent_info, getFormatValue(bean.mainAgentName), getFormatValue(bean.dealStatusText), getFormatValue(bean.dealInfo.resblockName)));
                holder.mLinearReportPerformance.setVisibility(View.GONE);
                holder.mLinearReportPerformanceTwice.setVisibility(View.VISIBLE);
                holder.mDividerTwice.setVisibility(View.VISIBLE);
                if (bean.isSeparate) {
                    holder.mTvReportTitleTwice.setText(R.string.work_performance_derect_link);
                    holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + "/" + getFormatValue(bean.secondhandPerformance) + context.getResources().getString(R.string.work_yuan));
                } else {
                    holder.mTvReportTitleTwice.setText(R.string.work_performance_value);
                    holder.mTvPerformanceSalaryTwice.setText(getFormatValue(bean.newhousePerformance) + context.getResources().getString(R.string.work_yuan));
                }

                holder.mTvPerformanceSalaryTwice.setTextColor(context.getResources().getColor(R.color.color_f64243));
                holder.mRtvReport.setVisibility(View.GONE);
                holder.mTvPrompt.setText(getFormatValue(bean.prompt));
                Drawable performanceDrawable = context.getResources().getDrawable(R.drawable.tip_performance);
                performanceDrawable.setBounds(0, 0, performanceDrawable.getMinimumWidth(), performanceDrawable.getMinimumHeight());
                holder.mTvPrompt.setCompoundDrawables(performanceDrawable, null, null, null);
                holder.mTvPrompt.setTextColor(context.getResources().getColor(R.color.color_f64243));
                break;
        }

        // Agent rows are rebuilt on every bind, so the children left by a recycled row are removed
        // first.
        holder.mLinearFirstAgent.removeAllViews();
        holder.mLinearMoreAgent.removeAllViews();
        // One or two agents all go into the first container, and the toggle is hidden. With three
        // or more, the first two go into the first container and the rest into the collapsible
        // one. For example, with five agents, entries 1 and 2 land in mLinearFirstAgent and
        // entries 3 to 5 in mLinearMoreAgent. An empty list matches neither branch and leaves both
        // containers empty.
        if (!CollectionUtil.isEmpty(bean.performanceDistributionInfo) && bean.performanceDistributionInfo.size() < 3) { // 小于3个用户
            holder.mTvAgentOpen.setVisibility(View.GONE);
            for (PerformanceResult.PerformanceBean.PerformanceDistributionInfoBean info : bean.performanceDistributionInfo) {
                CommonTextView itemView = (CommonTextView) mInflater.inflate(R.layout.item_agent_info, holder.mLinearFirstAgent, false);
                StringBuilder agentBuilder = new StringBuilder();
                getAgentString(info, agentBuilder);
                itemView.setText(context.getString(R.string.work_main_agent, getFormatValue(info.agentRole), getFormatValue(agentBuilder.toString())));
                holder.mLinearFirstAgent.addView(itemView);
            }
            holder.mLinearMoreAgent.setVisibility(View.GONE);
        } else if (!CollectionUtil.isEmpty(bean.performanceDistributionInfo)) { // 大于等于3个
            // The expanded state is read from bean.isAgentOpen, so a row scrolled away and back
            // keeps its open or closed state.
            if (!bean.isAgentOpen) {
                holder.mTvAgentOpen.setVisibility(View.VISIBLE);
                holder.mTvAgentOpen.setText(context.getString(R.string.work_open));
                holder.mLinearMoreAgent.setVisibility(View.GONE);
            } else {
                holder.mTvAgentOpen.setVisibility(View.VISIBLE);
                holder.mTvAgentOpen.setText(context.getString(R.string.work_close));
                holder.mLinearMoreAgent.setVisibility(View.VISIBLE);
            }
            // count is incremented before the test, so count < 3 admits exactly the first two
            // entries.
            int count = 0;
            for (PerformanceResult.PerformanceBean.PerformanceDistributionInfoBean info : bean.performanceDistributionInfo) {
                count++;
                if (count < 3) {
                    CommonTextView itemView = (CommonTextView) mInflater.inflate(R.layout.item_agent_info, holder.mLinearFirstAgent, false);
                    StringBuilder agentBuilder = new StringBuilder();
                    getAgentString(info, agentBuilder);
                    itemView.setText(context.getString(R.string.work_main_agent, getFormatValue(info.agentRole), getFormatValue(agentBuilder.toString())));
                    holder.mLinearFirstAgent.addView(itemView);
                } else {
                    CommonTextView itemView = (CommonTextView) mInflater.inflate(R.layout.item_agent_info, holder.mLinearMoreAgent, false);
                    StringBuilder agentBuilder = new StringBuilder();
                    getAgentString(info, agentBuilder);
                    itemView.setText(context.getString(R.string.work_main_agent, getFormatValue(info.agentRole), getFormatValue(agentBuilder.toString())));
                    holder.mLinearMoreAgent.addView(itemView);
                }
            }
            // The toggle flips bean.isAgentOpen and the container's visibility together, so the
            // bean stays the source of truth for the next bind.
            holder.mTvAgentOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isAgentOpen) {
                        holder.mLinearMoreAgent.setVisibility(View.GONE);
                        bean.isAgentOpen = false;
                        holder.mTvAgentOpen.setText(context.getString(R.string.work_open));
                    } else {
                        holder.mLinearMoreAgent.setVisibility(View.VISIBLE);
                        holder.mTvAgentOpen.setText(context.getString(R.string.work_close));
                        bean.isAgentOpen = true;
                    }
                }
            });
        }

        // From here on, bean.dealInfo is read without a check, so every item must carry it.
        holder.mTvDealCustomer.setText(context.getString(R.string.work_deal_customer, getFormatValue(bean.dealInfo.customerName)));
        // Tapping the customer first asks the server whether the user may view this customer. A
        // reply whose data grants permission opens CustomDetailActivity with customerId, and a
        // refusal toasts the server's message. A null reply or one without data does nothing.
        holder.mTvDealCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        holder.mTvDealProject.setText(context.getString(R.string.work_deal_project, getFormatValue(bean.dealInfo.cityName), getFormatValue(bean.dealInfo.propertyType), getFormatValue(bean.dealInfo.resblockName)));

        // The four deal detail views follow bean.isDealOpen. The toggle text names the action it
        // will take: open while collapsed, close while expanded.
        if (!bean.isDealOpen) {
            holder.mTvDealOpen.setVisibility(View.VISIBLE);
            holder.mTvDealOpen.setText(R.string.work_open);
            setDealInfoVisibility(holder, false);
        } else {
            holder.mTvDealOpen.setVisibility(View.VISIBLE);
            holder.mTvDealOpen.setText(R.string.work_close);
            setDealInfoVisibility(holder, true);
        }

        holder.mTvDealHouseMoney.setText(context.getString(R.string.work_deal_house_money, getFormatValue(bean.dealInfo.dealPriceText)));
        holder.mTvDealRoom.setText(context.getString(R.string.work_deal_room, getFormatValue(bean.dealInfo.dealRoom)));


        // Joins the date title and the date with a full-width colon. Either part falls back to the
        // placeholder on its own, so a missing date shows as the title followed by "--".
        String date = getFormatValue(bean.dealInfo.dealDateTitleText) + "：" + getFormatValue(bean.dealInfo.dealDate);
        holder.mTvDealDate.setText(date);

        // Thumbnails are rebuilt on every bind; without clearing, a recycled row would append to
        // its old images.
        holder.mLlImageEvidence.removeAllViews();
        // An empty voucher list only switches the label to the no-evidence string, and no images
        // are added.
        if (CollectionUtil.isEmpty(bean.dealInfo.declareVoucherList)) {
            holder.mTvReportEvidence.setText(R.string.work_report_evidence_no);
        } else {
            holder.mTvReportEvidence.setText(R.string.work_report_evidence);
            for (String imageUrl : bean.dealInfo.declareVoucherList) {
                ImageView imageView = (ImageView) mInflater.inflate(R.layout.item_report_evidence, holder.mLlImageEvidence, false);
                CydetecImageLoader.loadCenterCrop(context, imageUrl, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets a one-item list that holds just the tapped image,
                        // marked selected.
                        ArrayList<ImageItem> imgItems = new ArrayList<>();
                        ImageItem img = new ImageItem();
                        img.setImageUrl(imageUrl);
                        img.setSelected(true);
                        imgItems.add(img);
                        GalleryPreviewIMActivity.startOnlyPreview((Activity) context, imgItems);
                    }
                });
                holder.mLlImageEvidence.addView(imageView);
            }

        }

        // Works like the agent toggle: the bean field records the state, so later binds restore
        // it.
        holder.mTvDealOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isDealOpen) {
                    setDealInfoVisibility(holder, false);
                    holder.mTvDealOpen.setText(R.string.work_open);
                    bean.isDealOpen = false;
                } else {
                    setDealInfoVisibility(holder, true);
                    holder.mTvDealOpen.setText(R.string.work_close);
                    bean.isDealOpen = true;
                }
            }
        });

        // With no remark, the text view is hidden and the title uses its alternate string.
        if (StringUtil.isEmpty(bean.remark)) {
            holder.mEtRemarks.setVisibility(View.GONE);
            holder.mTvRemarksTitle.setText(R.string.work_deal_remarks_title);
        } else {
            holder.mEtRemarks.setVisibility(View.VISIBLE);
            holder.mTvRemarksTitle.setText(R.string.work_deal_remarks);
            holder.mEtRemarks.setText(getFormatValue(bean.remark));
        }

        holder.mTvRecentDate.setText(getFormatValue(bean.time));
        // Only the audit tab shows and wires the pass and reject buttons; every other tab hides
        // the whole bar.
        if (mTabType.equals("audit")) {
            holder.mLinearAudit.setVisibility(View.VISIBLE);
            holder.mBtnPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing goes through a confirmation dialog. Only the positive button sends
                    // the request; the negative one just cancels the dialog.
                    MyAlertDialog mPassDialog = new MyAlertDialog(context);
                    mPassDialog.setMessage(R.string.work_reject_ensure);
                    mPassDialog.setPositiveButton(R.string.work_btn_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPassCall = ServiceGenerator.createService(NetApiService.class).getPerformancePassStatus(bean.performanceId);
                            mPassCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                @Override
                                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                    // A null entity is ignored. errno 0 means success, which shows
                                    // a toast and triggers a reload, and any other value toasts
                                    // the server's error text.
                                    if (entity != null) {
                                        if (entity.errno == 0) {
                                            ToastUtil.toast(context, R.string.work_performance_pass);
                                            mIRefresh.onCallRefresh();
                                        } else {
                                            ToastUtil.toast(context, entity.error);
                                        }
                                    }
                                }
                            });
                        }
                    });
                    mPassDialog.setNegativeButton(R.string.work_btn_negitive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    mPassDialog.show();
                }
            });

            holder.mBtnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds four options from mRejectArray with indexes 1 to 4, none of them
                    // selected. The index of the chosen option is what the server receives.
                    final List<PerformanceSelectBean> beanList = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        // This bean is the option and is scoped to the loop. The later
                        // bean.performanceId refers to the row's record again.
                        PerformanceSelectBean bean = new PerformanceSelectBean(i + 1, mRejectArray[i], false);
                        beanList.add(bean);
                    }

                    final MyAlertDialog dialog = new MyAlertDialog(context);
                    // Auto-dismiss is turned off, and the positive handler cancels the dialog
                    // itself only after a server reply. With nothing selected, pressing confirm
                    // only shows a prompt toast.
                    dialog.setAutoDismiss(false);
                    dialog.setTitle(R.string.work_reject_dialog_title);
                    View view = mInflater.inflate(R.layout.dialog_performance_reject, null);
                    ListView lvDialog = (ListView) view.findViewById(R.id.lv_performance_dialog);
                    dialog.setView(view);
                    final EditText editText = (EditText) view.findViewById(R.id.et_performance_reject);
                    final PerfromanceRejectDialogAdapter adapter = new PerfromanceRejectDialogAdapter(context);
                    lvDialog.setAdapter(adapter);
                    adapter.setDatas(beanList);
                    dialog.setPositiveButton(R.string.work_btn_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog1, int which) {
                            // Sends the row's performanceId, the selected option's index and the
                            // free-text reason from the dialog's edit field.
                            PerformanceSelectBean selectBean = getSelectBean(adapter.getDatas());
                            if (selectBean == null) {
                                ToastUtil.toast(context, R.string.work_reject_please);
                            } else {
                                mRejectCall = ServiceGenerator.createService(NetApiService.class).getPerformanceRejectStatus(bean.performanceId, selectBean.index,
                                        (editText.getText().toString() != null ? editText.getText().toString() : ""));
                                mRejectCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                    @Override
                                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                        // A null reply leaves the dialog open. Any other reply
                                        // closes it, but only errno 0 also triggers the reload.
                                        if (entity == null) {
                                            return;
                                        }
                                        if (entity.errno == 0) {
                                            ToastUtil.toast(context, R.string.work_reject_already);
                                            dialog1.cancel();
                                            mIRefresh.onCallRefresh();
                                        } else {
                                            ToastUtil.toast(context, entity.error);
                                            dialog1.cancel();
                                        }
                                    }
                                });
                            }

                        }
                    });
                    dialog.setNegativeButton(R.string.work_btn_negitive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();

                }
            });
        } else {
            holder.mLinearAudit.setVisibility(View.GONE);
        }

        return convertView;
    }

    // 拼接经纪人信息：姓名/等级/分配比例/业绩，空项跳过
    private void getAgentString(PerformanceResult.PerformanceBean.PerformanceDistributionInfoBean info, StringBuilder sb) {
        if (!StringUtil.isEmpty(info.agentName)) {
            sb.append(info.agentName);
        }
        if (!StringUtil.isEmpty(info.agentLevel)) {
            if (!StringUtil.isEmpty(sb.toString())) {
                sb.append("/");
            }
            sb.append(info.agentLevel);
        }
        if (!StringUtil.isEmpty(info.performanceScale)) {
            if (!StringUtil.isEmpty(sb.toString())) {
                sb.append("/");
            }
            sb.append(info.performanceScale);
        }
        if (!StringUtil.isEmpty(info.performance)) {
            if (!StringUtil.isEmpty(sb.toString())) {
                sb.append("/");
            }
            sb.append(info.performance).append(context.getResources().getString(R.string.work_yuan));
        }
    }

    /**
     * Returns the first option whose isSelect is set, or null when the list is empty or nothing is
     * selected. The reject handler treats null as no choice made.
     */
    private PerformanceSelectBean getSelectBean(List<PerformanceSelectBean> list) {
        PerformanceSelectBean result = null;
        for (PerformanceSelectBean bean : list) {
            if (bean.isSelect) {
                result = bean;
                break;
            }
        }
        return result;
    }

    /**
     * Shows or hides the price, room, date and evidence block together. The customer and project
     * lines stay visible either way.
     */
    private void setDealInfoVisibility(ViewHolder holder, boolean isVisibility) {
        if (isVisibility) {
            holder.mTvDealHouseMoney.setVisibility(View.VISIBLE);
            holder.mTvDealRoom.setVisibility(View.VISIBLE);
            holder.mTvDealDate.setVisibility(View.VISIBLE);
            holder.mLinearReportEvidence.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDealHouseMoney.setVisibility(View.GONE);
            holder.mTvDealRoom.setVisibility(View.GONE);
            holder.mTvDealDate.setVisibility(View.GONE);
            holder.mLinearReportEvidence.setVisibility(View.GONE);
        }
    }

    /**
     * Returns DEFAULT_NULL whenever StringUtil.isEmpty reports the value empty, and otherwise the
     * value unchanged.
     */
    public static String getFormatValue(String value) {
        return StringUtil.isEmpty(value) ? DEFAULT_NULL : value;
    }

    /**
     * Holds one row's views, so they are looked up only when a row is first inflated. The ids
     * annotated here must exist in item_performance_layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_deal_info)
        CommonTextView mTvDealInfo;
        @BindView(R.id.tv_performance_salary)
        CommonTextView mTvPerformanceSalary;
        @BindView(R.id.rtv_report)
        RoundTextView mRtvReport;
        @BindView(R.id.linear_report_performance)
        LinearLayout mLinearReportPerformance;
        @BindView(R.id.tv_prompt)
        CommonTextView mTvPrompt;
        @BindView(R.id.linear_prompt)
        LinearLayout mLinearPrompt;
        @BindView(R.id.tv_performance_salary_twice)
        CommonTextView mTvPerformanceSalaryTwice;
        @BindView(R.id.linear_report_performance_twice)
        LinearLayout mLinearReportPerformanceTwice;
        @BindView(R.id.divider_twice)
        View mDividerTwice;
        @BindView(R.id.tv_agent_open)
        CommonTextView mTvAgentOpen;
        @BindView(R.id.tv_deal_open)
        CommonTextView mTvDealOpen;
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
        @BindView(R.id.tv_report_evidence)
        CommonTextView mTvReportEvidence;
        @BindView(R.id.linear_report_evidence)
        LinearLayout mLinearReportEvidence;
        @BindView(R.id.et_remarks)
        CommonTextView mEtRemarks;
        @BindView(R.id.tv_recent_date)
        CommonTextView mTvRecentDate;
        @BindView(R.id.linear_more_agent)
        LinearLayout mLinearMoreAgent;
        @BindView(R.id.linear_agent)
        LinearLayout mLinearAgent;
        @BindView(R.id.tv_remarks_title)
        CommonTextView mTvRemarksTitle;
        @BindView(R.id.tv_report_titlee)
        CommonTextView mTvReportTitle;
        @BindView(R.id.tv_report_titlee_twice)
        CommonTextView mTvReportTitleTwice;
        @BindView(R.id.btn_reject)
        RoundTextView mBtnReject;
        @BindView(R.id.btn_pass)
        RoundTextView mBtnPass;
        @BindView(R.id.linear_audit)
        LinearLayout mLinearAudit;
        @BindView(R.id.linear_first_agent)
        LinearLayout mLinearFirstAgent;
        @BindView(R.id.ll_image_evidence)
        LinearLayout mLlImageEvidence;
        @BindView(R.id.tv_reject_reason)
        CommonTextView mTvRejectReason;

        /**
         * ButterKnife.bind fills every annotated field through the generated binding, which throws
         * if the layout lacks any of the ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
