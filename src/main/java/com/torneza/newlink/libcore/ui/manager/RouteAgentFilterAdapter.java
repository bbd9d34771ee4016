/*
 * Backs the filter list with rows of IRouteAgentFilterDataSet items, each showing a label, a
 * middle text, a right text and an optional status badge. getView reuses rows through a ViewHolder
 * kept in the view tag and paints the selected label green. Selection lives on the items
 * themselves: the select methods set their flags and, where named so, call notifyDataSetChanged to
 * redraw.
 */
package com.torneza.newlink.libcore.ui.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 二级筛选ListView的adapter
 */

public class RouteAgentFilterAdapter extends BaseListAdapter<IRouteAgentFilterDataSet> {

    /**
     * Placeholder shown for any text field that is empty.
     */
    public static final String DEFAULT_NULL = "--";

    public RouteAgentFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);

        IRouteAgentFilterDataSet bean = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for a new row; a recycled convertView already carries its holder in
            // the tag.
            convertView = mInflater.inflate(R.layout.item_route_agent_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvFilter.setText(getFormatValue(bean.getAgentText()));
        if (bean.isSelect()) {
            holder.mTvFilter.setTextColor(Entry.getContext().getResources().getColor(R.color.new_light_green));
        } else {
            holder.mTvFilter.setTextColor(Entry.getContext().getResources().getColor(R.color.color_333333));
        }
        holder.mTvMiddleText.setText(getFormatValue(bean.getCenterText()));
        holder.mTvRightText.setText(getFormatValue(bean.getRightTitleText()));
        if (!StringUtil.isEmpty(bean.getAgentStatusText())) {
            holder.mTvAgentStatus.setText(bean.getAgentStatusText());
            holder.mTvAgentStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mTvAgentStatus.setText("");
            holder.mTvAgentStatus.setVisibility(View.INVISIBLE);
        }
        // Position 0 always hides the badge, and any other row shows it, even when its text was
        // set to empty just above.
        if (position == 0) {
            holder.mTvAgentStatus.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvAgentStatus.setVisibility(View.VISIBLE);
        }
        // Only statuses 1, 2 and 3 set a badge color; other values keep whatever color the view
        // already has.
        switch (bean.getAgentStatus()) {
            case 1:
                holder.mTvAgentStatus.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                break;
            case 2:
                holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.agent_trans_work));
                break;
            case 3:
                holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
        }
        return convertView;
    }

    /**
     * Input that StringUtil counts as empty gives the placeholder, so "" becomes "--" while "A"
     * stays "A".
     */
    public static String getFormatValue(String value) {
        if (StringUtil.isEmpty(value)) {
            return DEFAULT_NULL;
        } else {
            return value;
        }
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_filter)
        CommonTextView mTvFilter;
        @BindView(R.id.tv_agent_status)
        RoundTextView mTvAgentStatus;
        @BindView(R.id.tv_middle_text)
        CommonTextView mTvMiddleText;
        @BindView(R.id.tv_right_text)
        CommonTextView mTvRightText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Compares by identity, so exactly the item at position ends up selected and every other item
     * is cleared; nothing redraws until notifyDataSetChanged is called.
     */
    public void selectItemNoRefresh(int position) {
        IRouteAgentFilterDataSet agentFilterDataSet = getItem(position);
        for (IRouteAgentFilterDataSet mAgentFilterDataSet : getDatas()) {
            mAgentFilterDataSet.setSelect(mAgentFilterDataSet == agentFilterDataSet);
        }
    }

    /**
     * Adds a selection without clearing the others, then redraws.
     */
    public void selectMultiItemRefresh(int position) {
        IRouteAgentFilterDataSet agentFilterDataSet = getItem(position);
        agentFilterDataSet.setSelect(true);
        notifyDataSetChanged();
    }

    public void selectItemRefresh(int position) {
        selectItemNoRefresh(position);
        notifyDataSetChanged();
    }
}
