/*
 * Lists customer suggestions, each row showing name, phone and a remark line. getView inflates or
 * reuses a row and keeps an ItemHolder in the row's tag. It builds the remark as a grey label
 * followed by the remark text in black.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.bean.NewHouseCustomerSugBean;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseCustomerSugAdapter extends BaseListAdapter<NewHouseCustomerSugBean> {

    public NewHouseCustomerSugAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_customer_sug, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        NewHouseCustomerSugBean item = getItem(position);
        holder.name.setText(item.name);
        holder.phone.setText(item.phone);
        // The helper is created for holder.remark. Two segments are appended in order, the grey
        // label and then the remark, and the chain is finished with commit.
        SpanHelper spanHelper = SpanHelper.newInstance(holder.remark);
        spanHelper.append(SpanBuilder.span("备注：").color(Color.parseColor("#FF9297A6")))
                .append(SpanBuilder.span(TextUtils.isEmpty(item.remark) ? "暂无" : item.remark).color(Color.BLACK))
                .commit();

        return convertView;
    }

    /**
     * Holds the three text views, found once by id. A missing id leaves its field null, and each
     * cast assumes the view is a CommonTextView.
     */
    class ItemHolder {
        private CommonTextView name, phone, remark;

        public ItemHolder(View view) {
            name = (CommonTextView) view.findViewById(R.id.name);
            phone = (CommonTextView) view.findViewById(R.id.phone);
            remark = (CommonTextView) view.findViewById(R.id.remark);
        }
    }
}
