/*
 * Fills each row of an agent list from ManageRouteResponse.AgentDetailList entries: a name, a
 * status label, a styled performance figure and three counts. getView inflates item_agent_detail
 * only when no recycled row is offered, and keeps a ButterKnife-bound ViewHolder in the view's
 * tag. It then rewrites every field, so no text from a previous row survives. Missing values show
 * as a dash placeholder through getFormatValue.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ManageRouteResponse;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.TextSpanUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.fulllist.BaseFullListAdapter;

public class RouteAgentDetailAdapter extends BaseFullListAdapter<ManageRouteResponse.AgentDetailList> {

    /**
     * A turnover_status equal to this value selects the second status label in getView.
     */
    private static final String STATUS_LIZHI = "1";
    private static final String STATUS_ZAIZHI = "0";

    public RouteAgentDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_agent_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ManageRouteResponse.AgentDetailList data = getItem(position);
        holder.tvAgentName.setText(Tools.trim(data.agent_name));

        String state = null;
        // The logged-in user's id is checked first, so the current user gets the first label even
        // when turnover_status is also "1".
        if (TextUtils.equals(data.agent_id, MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id)) {
            state = "本人";
        } else if (STATUS_LIZHI.equals(data.turnover_status)) {
            state = "离职";
        }
        // The empty branch matters because rows are reused; without it a recycled row would keep
        // the label of the agent it showed before.
        if(state == null){
            holder.tvAgentState.setText("");
        }else {
            holder.tvAgentState.setText(context.getString(R.string.str_agent_desc, state));
        }

        // Here the empty check runs after getDFValue, so the placeholder appears only if the
        // formatted result is empty.
        String yeji = getFormatValue(DecimalUtil.getDFValue(Tools.trimPointer(data.achievements)));

        // The bold range depends on the value's length and on where the value sits inside
        // str_yeji; a value of length 4 gives offsets 2 to 5.
        TextSpanUtils.bold(holder.tvAgentYeji, context.getString(R.string.str_yeji, yeji), 2,
                yeji.length() + 1, 16, Color.parseColor("#fff64243"));
        holder.tvKezengCount.setText(context.getString(R.string.str_kezeng_count, getFormatValue(data.new_customer_count)));
        holder.tvDaikanCount.setText(context.getString(R.string.str_daikan_count, getFormatValue(data.visit_count)));
        holder.tvRengouCount.setText(context.getString(R.string.str_rengou_count, getFormatValue(data.subscribe_count)));
        return convertView;
    }

    private static String getFormatValue(String value){
        return Tools.isEmpty(value) ? " -- " : value;
    }


    static class ViewHolder {
        @Bind(R.id.tv_agent_name)
        MyTextView tvAgentName;
        @Bind(R.id.tv_agent_state)
        MyTextView tvAgentState;
        @Bind(R.id.tv_agent_yeji)
        MyTextView tvAgentYeji;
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
