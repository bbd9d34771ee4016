/*
 * Shows other agents' progress on a customer, with each row giving the area, the process date and
 * the process state. Row views are found once when inflated and cached in an ItemHolder kept as
 * the view tag.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.NewHouseCustomerOtherFollowInfo;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseOtherAgentProgressAdapter extends BaseListAdapter<NewHouseCustomerOtherFollowInfo> {

    public NewHouseOtherAgentProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_other_agent_progress_item, null);
            holder = new ItemHolder();
            holder.tv_sign_area = (TextView) convertView.findViewById(R.id.tv_sign_area);
            holder.tv_sign_date = (TextView) convertView.findViewById(R.id.tv_sign_date);
            holder.sign_status = (TextView) convertView.findViewById(R.id.sign_status);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        NewHouseCustomerOtherFollowInfo data = getItem(position);
        // A null item binds nothing, so a recycled row keeps its previous text.
        if (data != null) {
            holder.tv_sign_area.setText(data.area);

            String dateString = "";
            //跟进日期为空时显示"暂无"，否则显示日期或者 今日
            if (data.processDate <= 0) {
                dateString = UIUtil.getString(context, R.string.newhouse_zanwu);
            } else {
                dateString = DateUtil.getDateString(data.processDate * 1000L,
                        DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd"), "今日");
            }
            holder.tv_sign_date.setText(dateString);
            holder.sign_status.setText(data.processState);
        }

        return convertView;
    }

    class ItemHolder {
        TextView tv_sign_area;
        TextView tv_sign_date;
        TextView sign_status;
    }
}
