/*
 * Renders suggested agents as rows of a plain list adapter, reusing each row view through a holder
 * kept in its tag. getView builds a dot-separated line from name, level and position, styles and
 * loads the round avatar, and joins the area and organization names. It then writes a deal
 * statistics line in two colors. Every field is written on every call, with empty text where data
 * is missing, so a reused row shows nothing from its previous agent.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.model.bean.RecommendCustomerAgentBean;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class SugAgentAdapter extends BaseListAdapter<RecommendCustomerAgentBean> {

    public SugAgentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reports the view request to the analytics bridge before any binding.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        RecommendCustomerAgentBean agent = getItem(position);
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag. A reused row gets its holder
        // back from that tag, so the tag must hold only this ViewHolder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_customer_transfer_select_agent, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String baseInfo = "";
        // Each non-empty part is appended, with a middle dot only when text is already present.
        // For example, an empty name, level "A3" and position "M" give "A3·M", and three empty
        // parts give an empty line.
        baseInfo += TextUtils.isEmpty(agent.name) ? "" : agent.name;
        if (TextUtils.isEmpty(baseInfo)) {
            if (!TextUtils.isEmpty(agent.level)) {
                baseInfo += agent.level;
            }
        } else {
            if (!TextUtils.isEmpty(agent.level)) {
                baseInfo += "·" + agent.level;
            }
        }
        if (TextUtils.isEmpty(baseInfo)) {
            if (!TextUtils.isEmpty(agent.positionName)) {
                baseInfo += agent.positionName;
            }
        } else {
            if (!TextUtils.isEmpty(agent.positionName)) {
                baseInfo += "·" + agent.positionName;
            }
        }
        holder.mTvAgentBaseinfo.setText(baseInfo);

        // Border width and corner radius are converted from dp on every call, so new and reused
        // rows get the same avatar style.
        holder.mIvAgentAvatar.setBorderWidth(1f * DensityUtil.dip2px(context, 1));
        holder.mIvAgentAvatar.setBorderColor(context.getResources().getColor(R.color.white));
        holder.mIvAgentAvatar.setCornerRadius(DensityUtil.dip2px(context, 50));
        if (!TextUtils.isEmpty(agent.avatar)){
            CydetecImageLoader.loadCenterCrop(context, agent.avatar, holder.mIvAgentAvatar);
        } else {
            // With no URL Picasso cancels the recycled row's pending load and shows the layout's
            // default avatar.
            CydetecImageLoader.loadCenterCrop(context, null, R.drawable.img_avatar_new, holder.mIvAgentAvatar);
        }

        // Area and organization names are joined with no separator, and either may be missing.
        String agentAreaOrg = "";
        if (!TextUtils.isEmpty(agent.areaName)) {
            agentAreaOrg += agent.areaName;
        }
        if (!TextUtils.isEmpty(agent.orgName)) {
            agentAreaOrg += agent.orgName;
        }
        holder.mTvAreaOrg.setText(agentAreaOrg);

        // The deal line is written only when both the count and the rate are non-empty; otherwise it is cleared.
        if (!TextUtils.isEmpty(agent.last3MonthDealCt) && !TextUtils.isEmpty(agent.last3MonthVisitDealRate)) {
            // clear() drops earlier spans before four pieces are appended, alternating the label
            // color and the value color: label, count, label, rate.
            SpanHelper.newInstance(holder.mTvDealRate)
                    .clear()
                    .append(SpanBuilder.span("近3个月成交").color(UIUtil.getColor(context, R.color.color_9297a6)))
                    .append(SpanBuilder.span(agent.last3MonthDealCt).color(UIUtil.getColor(context, R.color.color_41bc6a)))
                    .append(SpanBuilder.span("单，带看成交转化率").color(UIUtil.getColor(context, R.color.color_9297a6)))
                    .append(SpanBuilder.span(agent.last3MonthVisitDealRate).color(UIUtil.getColor(context, R.color.color_41bc6a)))
                    .commit();
        } else {
            holder.mTvDealRate.setText("");
        }

        // Returns the same view it bound, whether newly inflated or reused.
        return convertView;
    }

    /**
     * The constructor's ButterKnife.bind call fills these package-private fields through the
     * matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_agent_avatar)
        RoundedImageView mIvAgentAvatar;
        @BindView(R.id.tv_agent_baseinfo)
        CommonTextView mTvAgentBaseinfo;
        @BindView(R.id.tv_area_org)
        CommonTextView mTvAreaOrg;
        @BindView(R.id.tv_deal_rate)
        CommonTextView mTvDealRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
