/*
 * Renders follow-up remark rows with the manager name, the remark time as a date, and the remark
 * text. Views are found once per inflated row and cached in an ItemHolder stored as the view tag.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.NewHouseRemarkInfoVo;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseFollowupAdapter extends BaseListAdapter<NewHouseRemarkInfoVo> {

    public NewHouseFollowupAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder = null;
        // Only a freshly inflated row needs its three TextViews looked up; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_followup_item, null);
            holder = new ItemHolder();
            holder.tv_followup_name = (TextView) convertView.findViewById(R.id.tv_followup_name);
            holder.tv_followup_date = (TextView) convertView.findViewById(R.id.tv_followup_date);
            holder.tv_followup_content = (TextView) convertView.findViewById(R.id.tv_followup_content);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        NewHouseRemarkInfoVo data = getItem(position);
        // A null item binds nothing, so the row keeps whatever text it last showed.
        if (data != null) {
            holder.tv_followup_name.setText(data.managerName);
            // time is in seconds. Multiplying by 1000L makes the product a long, so 2000000000
            // becomes 2000000000000 ms instead of overflowing an int.
            holder.tv_followup_date.setText(DateUtil.getDateString(data.time * 1000L, ""));
            holder.tv_followup_content.setText(data.remark);
        }

        return convertView;
    }

    class ItemHolder {
        TextView tv_followup_name;
        TextView tv_followup_date;
        TextView tv_followup_content;
    }
}
