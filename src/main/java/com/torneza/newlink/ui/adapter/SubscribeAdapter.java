/*
 * Renders one subscription record per row from SubscribeBean: the customer name, a flow of
 * per-agent spans, a styled performance figure, the house name, a formatted date and at most one
 * tag. Rows are recycled through the view's tag. The FlowLayout is emptied and refilled on every
 * bind, and the tag view's visibility is set in both branches, so nothing carries over from a
 * reused row.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.SubscribeBean;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.TextSpanUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.flowlayout.FlowLayout;

import java.util.Date;
import java.util.List;

public class SubscribeAdapter extends BaseListAdapter<SubscribeBean> {
    public SubscribeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_subscribe, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubscribeBean item = getItem(position);
        holder.mTvCustomerName.setText(item.customer_name);
        handAgentContent(holder.mContainerSubscribeHouse, item.getAgentYejiSpan());

        // getNoEmptyText swaps in "--" before getDFValue formats the figure, and the bold range of
        // 2 to yeji.length() + 1 then follows the length of that text.
        String yeji = DecimalUtil.getDFValue(Tools.getNoEmptyText(item.achievements,"--"));

        TextSpanUtils.bold(holder.mTvAchievent, context.getString(R.string.str_yeji, yeji), 2,
                yeji.length() + 1, 16, Color.parseColor("#fff64243"));

        holder.mTvHouseName.setText(item.resblock_name);
        // subscribe_date holds seconds; multiplying by 1000 gives the milliseconds that Date
        // expects, so "60" becomes 60000 ms after the epoch.
        holder.mTvSubscribeTime.setText(DateUtil.sdfyyyy_MM_dd2
                .format(new Date(SafeParseUtils.parseLong(item.subscribe_date) * 1000)));
        // Only the first entry of tags is shown; an empty list hides the view with GONE so that it
        // takes no space.
        if (CollectionUtils.isNotEmpty(item.tags)) {
            holder.mTvTag.setText(item.tags.get(0));
            holder.mTvTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Builds one view_agent_yeji TextView per span, in list order. removeAllViews comes first
     * because a recycled row still holds the previous item's children. The list must not be null,
     * since the for-each loop would throw.
     */
    private void handAgentContent(FlowLayout container, List<Spannable> list) {
        container.removeAllViews();
        for (Spannable span : list) {
            TextView child = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.view_agent_yeji, container, false);
            child.setText(span);
            container.addView(child);
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_customer_name)
        MyTextView mTvCustomerName;
        @Bind(R.id.tv_achievent)
        MyTextView mTvAchievent;
        @Bind(R.id.container_subscribe_house)
        FlowLayout mContainerSubscribeHouse;
        @Bind(R.id.tv_house_name)
        MyTextView mTvHouseName;
        @Bind(R.id.tv_subscribe_time)
        MyTextView mTvSubscribeTime;
        @Bind(R.id.tv_tag)
        MyTextView mTvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
