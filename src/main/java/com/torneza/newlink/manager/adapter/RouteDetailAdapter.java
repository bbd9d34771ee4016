/*
 * Lists the group detail entries of a route response, one row for each group, using the
 * item_route_detail layout. getView reuses a row's cached holder when there is one. It then writes
 * the group name, member count, a bold red achievement figure, two increase pair strings and four
 * single counts, substituting "--" where a value is empty. The pair strings are stored in public
 * fields of the adapter, so each row overwrites them and they hold the values of the row rendered
 * last.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.util.TextSpanUtils;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class RouteDetailAdapter extends BaseFullListAdapter<ManageRouteResponse.GroupDetail> {
    /**
     * Placeholder that getFormatValue returns for any empty value.
     */
    public static final String DEFAULT_NULL = "--";
    /**
     * Text size passed to TextSpanUtils.bold for the achievement figure.
     */
    public static final int BOLD_SIZE = 16;
    /**
     * Start index of the bold span within the formatted achievement string.
     */
    public static final int FROM_POS = 2;

    public RouteDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder holder;
        // Inflate only when no row is recycled. The holder is kept in the tag so that later reuse
        // skips the id lookups, and the else branch depends on that tag having been set.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_detail,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManageRouteResponse.GroupDetail groupDetail = getItem(position);

        holder.tvGroupName.setText(StringUtil.trim(groupDetail.name));

        // An empty member count shows as "--" inside str_routedetail_groupnum.
        holder.tvAgentCount.setText(context.getString(R.string.str_routedetail_groupnum,
                getFormatValue(groupDetail.member_count)));

        //当前业绩
        String achievements = getFormatValue(groupDetail.achievements);
        // Here the placeholder is applied first, so an empty value reaches DecimalUtil.getDFValue
        // as "--". The area adapter does the reverse.
        achievements = DecimalUtil.getDFValue(achievements);
        String perfromanceYeji = context.getString(R.string.str_yeji, achievements);
        // The span runs from FROM_POS to achievements.length() + 1 over the converted text, e.g. 2
        // to 7 for "1234.5".
        TextSpanUtils.bold(holder.tvGroupYeji, perfromanceYeji, FROM_POS, achievements.length()+1, BOLD_SIZE,
                Color.parseColor("#fff64243"));

        // The valid side here comes from valid_new_customer_count. Each side falls back to "--"
        // separately, e.g. new 4 with valid empty gives "4/--".
        if (StringUtil.isEmpty(groupDetail.new_customer_count) && StringUtil.isEmpty(groupDetail.valid_new_customer_count)) {
            firstIncreaseValidStr = "--/--";
        } else if (StringUtil.isEmpty(groupDetail.new_customer_count)) {
            firstIncreaseValidStr = "--/" + groupDetail.valid_new_customer_count;
        } else if (StringUtil.isEmpty(groupDetail.valid_new_customer_count)) {
            firstIncreaseValidStr = groupDetail.new_customer_count + "/--";
        } else {
            firstIncreaseValidStr = groupDetail.new_customer_count + "/" + groupDetail.valid_new_customer_count;
        }

        //新增客户数
        holder.tvKezengCount.setText(context.getString(R.string.str_first_increase_and_effective_count,
                firstIncreaseValidStr));
        // Claimed pair built the same way. Both empty gives "--/--", and claimed 3 with valid 2
        // gives "3/2".
        if (StringUtil.isEmpty(groupDetail.claimed_count) && StringUtil.isEmpty(groupDetail.valid_claimed_count)) {
            secondIncreaseValidStr = "--/--";
        } else if (StringUtil.isEmpty(groupDetail.claimed_count)) {
            secondIncreaseValidStr = "--/" + groupDetail.valid_claimed_count;
        } else if (StringUtil.isEmpty(groupDetail.valid_claimed_count)) {
            secondIncreaseValidStr = groupDetail.claimed_count + "/--";
        } else {
            secondIncreaseValidStr = groupDetail.claimed_count + "/" + groupDetail.valid_claimed_count;
        }
        //二次增员
        holder.mTvSecondIncreaseValid.setText(context.getString(R.string.str_second_increase_and_effective_count,
                secondIncreaseValidStr));
        //到访客户数
        holder.mTvByWatchCount.setText(context.getString(R.string.str_company_visit_count,
                getFormatValue(groupDetail.company_visit_count)));
        //意向合作
        holder.mTvCooperationCount.setText(context.getString(R.string.str_coopeartion_count,
                getFormatValue(groupDetail.cooperation_count)));
        //代勘客户数
        holder.tvDaikanCount.setText(context.getString(R.string.str_daikan_count,
                getFormatValue(groupDetail.visit_count)));
        //认购客户数
        holder.tvRengouCount.setText(context.getString(R.string.str_rengou_count,
                getFormatValue(groupDetail.subscribe_count)));



        return convertView;
    }

    private static String getFormatValue(String value) {
        // Empty, as judged by StringUtil.isEmpty, becomes DEFAULT_NULL. "0" and every other value
        // pass through unchanged.
        return StringUtil.isEmpty(value) ? DEFAULT_NULL : value;
    }

    /**
     * Holds the ten row views. The generated binding class fills the fields when the constructor
     * calls ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.tv_group_name)
        CommonTextView tvGroupName;//小组名称
        @BindView(com.torneza.plugin.newlink.R.id.tv_agent_count)
        CommonTextView tvAgentCount;//小组人数
        @BindView(com.torneza.plugin.newlink.R.id.tv_group_yeji)
        CommonTextView tvGroupYeji;//小组业绩
        @BindView(com.torneza.plugin.newlink.R.id.tv_kezeng_count)
        CommonTextView tvKezengCount;//客增
        @BindView(com.torneza.plugin.newlink.R.id.tv_daikan_count)
        CommonTextView tvDaikanCount;//代勘客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_rengou_count)
        CommonTextView tvRengouCount;//认购客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_second_increase_valid)
        CommonTextView mTvSecondIncreaseValid;//二次增员-有效
        @BindView(com.torneza.plugin.newlink.R.id.tv_by_watch_count)
        CommonTextView mTvByWatchCount;//到访客户数
        @BindView(com.torneza.plugin.newlink.R.id.tv_cooperation_count)
        CommonTextView mTvCooperationCount;//意向合作
        @BindView(com.torneza.plugin.newlink.R.id.linear_group_route_name)
        LinearLayout mLinearGroupRouteName;//小组名称布局(包括圆形前缀)

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Second-increase pair of the most recently rendered row. It is public and reassigned on every
     * getView call, so reading it elsewhere gives only the last row's value.
     */
    public String secondIncreaseValidStr;
    /**
     * First-increase pair, e.g. "4/3". It is set just before the first-increase text is applied
     * and is likewise overwritten for each row.
     */
    public String firstIncreaseValidStr;
}
