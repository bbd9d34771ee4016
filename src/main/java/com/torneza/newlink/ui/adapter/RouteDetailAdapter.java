/*
 * Shows one row per ManageRouteResponse.GroupDetailList entry: the group name, a member count, a
 * styled performance figure and three counts. Rows are recycled through the view's tag, and every
 * bind overwrites each field. getFormatValue substitutes a dash placeholder for empty values.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ManageRouteResponse;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.TextSpanUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.fulllist.BaseFullListAdapter;

public class RouteDetailAdapter extends BaseFullListAdapter<ManageRouteResponse.GroupDetailList> {

    public RouteDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_route_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ManageRouteResponse.GroupDetailList data = getItem(position);
        holder.tvGroupName.setText(Tools.trim(data.group_name));
        // The member count is a format argument to str_routedetail_groupnum, so a missing count
        // still yields the surrounding text, with the placeholder in its place.
        holder.tvAgentCount.setText(context.getString(R.string.str_routedetail_groupnum, getFormatValue(data.group_member_count)));

        // The placeholder is substituted before getDFValue, so getDFValue receives " -- " whenever
        // achievements is empty.
        String yeji = DecimalUtil.getDFValue(getFormatValue(data.achievements));

        // Bold offsets run from 2 to yeji.length() + 1 within the str_yeji text; a value of length
        // 6 gives 2 to 7, so the range follows the value's length.
        TextSpanUtils.bold(holder.tvGroupYeji, context.getString(R.string.str_yeji, yeji), 2,
                yeji.length() + 1, 16, Color.parseColor("#fff64243"));

        holder.tvKezengCount.setText(context.getString(R.string.str_kezeng_count, getFormatValue(data.new_customer_count)));
        holder.tvDaikanCount.setText(context.getString(R.string.str_daikan_count, getFormatValue(data.visit_count)));
        holder.tvRengouCount.setText(context.getString(R.string.str_rengou_count, getFormatValue(data.subscribe_count)));
        return convertView;
    }

    /**
     * Returns the value unchanged unless Tools.isEmpty reports it empty; the placeholder keeps its
     * surrounding spaces.
     */
    private static String getFormatValue(String value){
        return Tools.isEmpty(value) ? " -- " : value;
    }


    static class ViewHolder {
        @Bind(R.id.tv_group_name)
        MyTextView tvGroupName;
        @Bind(R.id.tv_agent_count)
        MyTextView tvAgentCount;
        @Bind(R.id.tv_group_yeji)
        MyTextView tvGroupYeji;
        @Bind(R.id.tv_kezeng_count)
        MyTextView tvKezengCount;
        @Bind(R.id.tv_daikan_count)
        MyTextView tvDaikanCount;
        @Bind(R.id.tv_rengou_count)
        MyTextView tvRengouCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
