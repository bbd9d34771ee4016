/*
 * Shows one remark per row. getView recycles rows through an ItemHolder stored in the view's tag,
 * then writes the remark text, its date and the agent name taken from the item at that position.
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
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 新房备注
 *
 */
public class NewHouseRemarkAdapter extends BaseListAdapter<NewHouseRemarkInfoVo> {

    public NewHouseRemarkAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        // The three text views are looked up only when a row is first inflated; recycled rows
        // reuse them through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_remark_item, null);
            holder = new ItemHolder();
            holder.tv_remark_content = (TextView) convertView.findViewById(R.id.tv_remark_content);
            holder.tv_remark_date = (TextView) convertView.findViewById(R.id.tv_remark_date);
            holder.tv_remark_owner = (TextView) convertView.findViewById(R.id.tv_remark_owner);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        NewHouseRemarkInfoVo data = getItem(position);
        // A null item leaves the recycled row's previous texts in place.
        if (data != null) {
            holder.tv_remark_content.setText(data.remark);
            // time is in seconds, so it is multiplied by 1000 and formatted as yyyy/MM/dd, with a
            // format fetched on each bind.
            holder.tv_remark_date.setText(DateUtil.getDateString(data.time * 1000, DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd")));
            // The owner shows agentName, and is cleared when agentName is empty.
            if (StringUtil.isNotEmpty(data.agentName)) {
                holder.tv_remark_owner.setText(data.agentName);
            } else {
                holder.tv_remark_owner.setText("");
            }
        }
        return convertView;
    }
    
    class ItemHolder {
        TextView tv_remark_content; // 备注内容
        TextView tv_remark_date; // 备注日期
        TextView tv_remark_owner; //备注人
    }

}
