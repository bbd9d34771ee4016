/*
 * Renders one row per agent with the name, a status badge, a bolded performance figure and several
 * count lines, each count read from a string field of the response item. getView reuses holders
 * through the view tag and sets every text view on every call. Empty values become a dash
 * placeholder, either through getFormatValue or through the two paired-count blocks. Each count is
 * placed into its label with a context.getString format resource. The two paired strings are also
 * kept in public fields after each bind.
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
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class RouteAgentDetailAdapter extends BaseFullListAdapter<ManageRouteResponse.AgentDetailList> {

    private final static String STATUS_LIZHI = "1";//离职
    private final static String STATUS_ZAIZHI = "0";//在职
    public static final String DEFAULT_NULL = "--";

    /**
     * Both fields are overwritten in every getView, so after a list pass they hold the values of
     * the row bound last.
     */
    public String firstIncreaseValidStr;
    public String secondIncreaseValidStr;

    public RouteAgentDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AnalyticsEventsBridge.onListAdapterGetView(this, viewGroup, i);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agent_detail, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManageRouteResponse.AgentDetailList item = getItem(i);

        holder.tvAgentName.setText(StringUtil.trim(item.agent_name));

        // A status of 0 or below hides the badge with INVISIBLE, which keeps its space so the row
        // layout does not shift. Positive values show it.
        if (item.agent_status > 0){
            holder.mTvAgentStatus.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(item.agent_status_text)){
                holder.mTvAgentStatus.setText(item.agent_status_text);
            }
            // Cases 1, 2 and 3 pick the theme base color, the agent_trans_work color and
            // color_666666, respectively.
            switch (item.agent_status) {
                case 1:
                    holder.mTvAgentStatus.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                    break;
                case 2:
                    holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.agent_trans_work));
                    break;
                case 3:
                    holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.color_666666));
                    break;
                default:
                    break;
            }
        } else {
            holder.mTvAgentStatus.setVisibility(View.INVISIBLE);
        }
        // The formatted figure falls back to " -- " when getDFValue returns an empty string.
        String achievement = getFormatValue(DecimalUtil.getDFValue(StringUtil.trimPointer(item.achievements)));
        // The bold span starts at index 2 and ends at achievement.length() + 1, so it depends on
        // where str_yeji places the value. Size 16 and the fixed color apply to that span.
        TextSpanUtils.bold(holder.tvAgentYeji, context.getString(R.string.str_yeji, achievement), 2, achievement.length() + 1, 16, Color.parseColor("#fff64243"));

        // 一次新增/有效断客
        if (StringUtil.isEmpty(item.new_customer_count) && StringUtil.isEmpty(item.valid_private_count))
            firstIncreaseValidStr = "--/--";
        else if (StringUtil.isEmpty(item.new_customer_count))
            firstIncreaseValidStr = "--/" + item.valid_private_count;
        else if (StringUtil.isEmpty(item.valid_private_count))
            firstIncreaseValidStr = item.new_customer_count + "/--";
        else
            firstIncreaseValidStr = item.new_customer_count + "/" + item.valid_private_count;

        // Each half of the pair falls back to "--" on its own. A new_customer_count of "3" with an
        // empty valid_private_count gives "3/--", and both empty give "--/--".
        holder.tvKezengCount.setText(context.getString(R.string.str_first_increase_and_effective_count,
                firstIncreaseValidStr));

        holder.tvDaikanCount.setText(context.getString(R.string.str_daikan_count, getFormatValue(item.visit_count)));
        holder.tvRengouCount.setText(context.getString(R.string.str_rengou_count, getFormatValue(item.subscribe_count)));

        // 二次新增/有效断客
        if (StringUtil.isEmpty(item.claimed_count) && StringUtil.isEmpty(item.valid_claimed_count))
            secondIncreaseValidStr = "--/--";
        else if (StringUtil.isEmpty(item.claimed_count))
            secondIncreaseValidStr = "--/" + item.valid_claimed_count;
        else if (StringUtil.isEmpty(item.valid_claimed_count))
            secondIncreaseValidStr = item.claimed_count + "/--";
        else
            secondIncreaseValidStr = item.claimed_count + "/" + item.valid_claimed_count;

        // Built the same way from claimed_count and valid_claimed_count: "2" and "1" give "2/1".
        holder.mTvSecondIncreaseValid.setText(context.getString(R.string.str_second_increase_and_effective_count,
                secondIncreaseValidStr));

        holder.mTvByWatchCountAgent.setText(context.getString(R.string.str_company_visit_count, getFormatValue(item.company_visit_count)));
        holder.mTvCooperationCountAgent.setText(context.getString(R.string.str_coopeartion_count, getFormatValue(item.cooperation_count)));

        return convertView;
    }

    /**
     * Returns num unchanged, or the spaced placeholder " -- " when StringUtil.isEmpty reports it
     * empty. It is public and static, so it needs no adapter instance.
     */
    public static String getFormatValue(String num) {

        return StringUtil.isEmpty(num) ? " -- " : num;
    }

    /**
     * Holds the views of one row so recycled rows skip repeated view lookups. The constructor
     * binds every annotated field through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.tv_agent_name)
        CommonTextView tvAgentName;//经纪人姓名
        @BindView(R.id.tv_agent_yeji)
        CommonTextView tvAgentYeji;//经纪人业绩
        @BindView(R.id.tv_kezeng_count)
        CommonTextView tvKezengCount;//一次新增/有效断客
        @BindView(R.id.tv_daikan_count)
        CommonTextView tvDaikanCount;//带看
        @BindView(R.id.tv_rengou_count)
        CommonTextView tvRengouCount;//认购
        @BindView(R.id.tv_by_watch_count_agent)
        CommonTextView mTvByWatchCountAgent;//公盘带看
        @BindView(R.id.tv_cooperation_count_agent)
        CommonTextView mTvCooperationCountAgent;//合作
        @BindView(R.id.tv_second_increase_valid)
        CommonTextView mTvSecondIncreaseValid;//二次新增/有效断客
        @BindView(R.id.tv_agent_status)
        RoundTextView mTvAgentStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
