/*
 * Renders one row for each area entry of a route response, filling an agent-detail row layout with
 * the entry's name, a bold achievement figure and a set of customer counts. getView inflates a row
 * only when none is recycled and caches a holder in the view tag, then formats each field. Empty
 * values are replaced with a dash placeholder. The first- and second-increase pair strings are
 * built into public fields of the adapter, so after each getView call they hold the values of the
 * row rendered last.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.util.TextSpanUtils;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * @desc：路线管控— 大区页面 的大区列表的adapter
 */
public class RouteAreaListAdapter extends BaseFullListAdapter<ManageRouteResponse.RouteAreaDetailList> {
    public static final String DEFAULT_NULL = "--";
    /**
     * 在职
     */
    private static final String STATUS_ZAIZHI = "0";
    /**
     * 离职
     */
    private static final String STATUS_LIZHI = "1";

    public RouteAreaListAdapter(Context context) {
        super(context);
    }
    /**
     * Last built first-increase pair, e.g. "12/8". Every getView call overwrites it, so it
     * reflects only the most recent row.
     */
    public String firstIncreaseValidStr;
    /**
     * Last built second-increase pair, built from the claimed and valid claimed counts and
     * overwritten on each row in the same way.
     */
    public String secondIncreaseValidStr;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reports each row request to the analytics bridge before the row view is prepared.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // Rows use the holder type of RouteAgentDetailAdapter, so the inflated item_agent_detail
        // layout must carry the views that holder binds.
        RouteAgentDetailAdapter.ViewHolder holder;
        // No recycled row: inflate without attaching to parent, because the list attaches it.
        // Store the holder in the tag so that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agent_detail, parent, false);
            holder = new RouteAgentDetailAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled row having been created by the branch above, which
            // set the tag.
            holder = (RouteAgentDetailAdapter.ViewHolder) convertView.getTag();
        }
        ManageRouteResponse.RouteAreaDetailList detailItem = getItem(position);

        holder.tvAgentName.setText(StringUtil.trim(detailItem.name));
        // INVISIBLE hides the status badge but keeps its space, so the row layout does not shift.
        holder.mTvAgentStatus.setVisibility(View.INVISIBLE);

        //当前业绩
        String achievements = getFormatValue(DecimalUtil.getDFValue(StringUtil.trimPointer(detailItem.achievements)));
        // The achievement text first goes through StringUtil.trimPointer, then
        // DecimalUtil.getDFValue, and only then has empty replaced by " -- ", before it is placed
        // into str_yeji.
        String perfromanceYeji = context.getString(R.string.str_yeji, achievements);
        // Bold, size 16 and red run from index 2 to achievements.length() + 1, so the span follows
        // the value's length, e.g. 2 to 5 for "12.5".
        TextSpanUtils.bold(holder.tvAgentYeji, perfromanceYeji, 2, achievements.length() + 1, 16,
                Color.parseColor("#fff64243"));

        // Each side of the pair falls back to "--" on its own. New 5 with valid empty gives
        // "5/--", and both empty gives "--/--".
        if (StringUtil.isEmpty(detailItem.new_customer_count) && StringUtil.isEmpty(detailItem.valid_private_count)) {
            firstIncreaseValidStr = "--/--";
        } else if (StringUtil.isEmpty(detailItem.new_customer_count)) {
            firstIncreaseValidStr = "--/" + detailItem.valid_private_count;
        } else if (StringUtil.isEmpty(detailItem.valid_private_count)) {
            firstIncreaseValidStr = detailItem.new_customer_count + "/--";
        } else {
            firstIncreaseValidStr = detailItem.new_customer_count + "/" + detailItem.valid_private_count;
        }
        holder.tvKezengCount.setText(context.getString(R.string.str_first_increase_and_effective_count,firstIncreaseValidStr));
        //代勘客户数
        holder.tvDaikanCount.setText(context.getString(R.string.str_daikan_count, getFormatValue(detailItem.visit_count)));
        //认购客户数
        holder.tvRengouCount.setText(context.getString(R.string.str_rengou_count, getFormatValue(detailItem.subscribe_count)));
        // Same pattern for claimed against valid claimed counts, e.g. claimed 3 and valid 2 gives
        // "3/2".
        if (StringUtil.isEmpty(detailItem.claimed_count) && StringUtil.isEmpty(detailItem.valid_claimed_count)) {
            secondIncreaseValidStr = "--/--";
        } else if (StringUtil.isEmpty(detailItem.claimed_count)) {
            secondIncreaseValidStr = "--/" + detailItem.valid_claimed_count;
        } else if (StringUtil.isEmpty(detailItem.valid_claimed_count)) {
            secondIncreaseValidStr = detailItem.claimed_count + "/--";
        } else {
            secondIncreaseValidStr = detailItem.claimed_count + "/" + detailItem.valid_claimed_count;
        }
        holder.mTvSecondIncreaseValid.setText(context.getString(R.string.str_second_increase_and_effective_count, secondIncreaseValidStr));

        //到访客户数
        holder.mTvByWatchCountAgent.setText(context.getString(R.string.str_company_visit_count, getFormatValue(detailItem.company_visit_count)));
        //意向合作
        holder.mTvCooperationCountAgent.setText(context.getString(R.string.str_coopeartion_count, getFormatValue(detailItem.cooperation_count)));

        return convertView;
    }

    /**
     * 格式化显示栏为空的情况，用 — 表示
     */
    public static String getFormatValue(String value) {
        // Empty, as judged by StringUtil.isEmpty, maps to " -- " with surrounding spaces rather
        // than DEFAULT_NULL. Any other value, including "0", is returned unchanged.
        return StringUtil.isEmpty(value) ? " -- " : value;
    }

    /**
     * Holder for the nine views of a row. Its fields are filled by the generated binding class
     * when the constructor runs.
     */
    static class ViewHolder {
        @BindView(com.torneza.newlink.R.id.tv_agent_name)
        CommonTextView tvAgentName;//顾问姓名
        @BindView(com.torneza.plugin.newlink.R.id.tv_agent_yeji)
        CommonTextView tvAgentYeji;//顾问业绩
        @BindView(com.torneza.plugin.newlink.R.id.tv_kezeng_count)
        CommonTextView tvKezengCount;//新增客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_daikan_count)
        CommonTextView tvDaikanCount;//代勘客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_rengou_count)
        CommonTextView tvRengouCount;//认购客户数

        @BindView(com.torneza.plugin.newlink.R.id.tv_by_watch_count_agent)
        CommonTextView mTvByWatchCountAgent;//到访客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_cooperation_count_agent)
        CommonTextView mTvCooperationCountAgent;//意向客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_second_increase_valid)
        CommonTextView mTvSecondIncreaseValid;//二次增员-有效
        @BindView(com.torneza.plugin.newlink.R.id.tv_agent_status)
        RoundTextView mTvAgentStatus;//顾问状态

        /**
         * Because binding happens in the constructor, the fields are ready as soon as the holder
         * exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
