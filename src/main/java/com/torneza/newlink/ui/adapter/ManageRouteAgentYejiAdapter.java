/*
 * Draws one bar per agent group, showing the group name, a colored progress bar and the formatted
 * achievement value. The bar's maximum comes from the adapter's maxValue, and it is applied only
 * when a row view is first inflated. setMaxValue must therefore be called before rows are created,
 * because recycled rows keep the maximum they were built with.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ManageRouteResponse;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyHorizontalProgressBar;
import com.torneza.newlink.view.fulllist.BaseFullListAdapter;

public class ManageRouteAgentYejiAdapter extends BaseFullListAdapter<ManageRouteResponse.AgentAchievements> {

    /**
     * Defaults to 0 until setMaxValue is called, and it is read only inside the ViewHolder
     * constructor.
     */
    private int maxValue;

    public ManageRouteAgentYejiAdapter(Context context) {
        super(context);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_agent_yeji, parent, false);
            viewHolder = new ViewHolder(convertView, maxValue);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ManageRouteResponse.AgentAchievements item = getItem(position);
        viewHolder.tvGroupName.setText(Tools.trim(item.group_name));
        // item.color is used as a color resource id, resolved here for both the bar and the count
        // text.
        viewHolder.progressBar.setProgressColor(context.getResources().getColor(item.color));
        viewHolder.tvCount.setTextColor(context.getResources().getColor(item.color));
        // A null achievement value resets the bar to 0 and clears the text, so a recycled row does
        // not show the previous group's number.
        if (item.achievements != null) {
            viewHolder.progressBar.setProgress(SafeParseUtils.parseInt(item.achievements));
            viewHolder.tvCount.setText(item.getFormtedAchievement());
        } else {
            viewHolder.progressBar.setProgress(0);
            viewHolder.tvCount.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView tvGroupName;
        public TextView tvCount;
        public MyHorizontalProgressBar progressBar;

        public ViewHolder(View v, int maxValue) {
            // Uses the static findViewById helper on BaseListAdapter rather than calling
            // View.findViewById directly.
            tvGroupName = (TextView) BaseListAdapter.findViewById(v, R.id.tv_group_name);
            tvCount = (TextView) BaseListAdapter.findViewById(v, R.id.tv_count);
            progressBar = (MyHorizontalProgressBar) BaseListAdapter.findViewById(v, R.id.progressBar);
            progressBar.setMaxValue(maxValue);
        }
    }
}
