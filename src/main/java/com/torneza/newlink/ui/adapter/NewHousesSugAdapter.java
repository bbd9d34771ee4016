/*
 * Binds suggestion items to rows of item_newhouse_add_project, showing each item's build type,
 * name and district, and forwards row clicks to an optional OnItemClickListener. Rows are recycled
 * through an ItemHolder cached in the view tag, and each field is cleared when the item or its
 * value is missing.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHousesSugAdapter extends BaseListAdapter<NewHousesSugItem> {

    private OnItemClickListener<NewHousesSugItem> clickListener;

    public NewHousesSugAdapter(Context context) {
        this(context, null);
    }

    public NewHousesSugAdapter(Context context, OnItemClickListener<NewHousesSugItem> itemClickListener) {
        super(context);
        clickListener = itemClickListener;
        // Replaces the inflater with one taken from the context returned by Entry.getContext()
        // instead of the constructor's context.
        mInflater = (LayoutInflater) Entry.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // Reads straight from the adapter's data list; a null entry at this position still binds,
        // with every field cleared.
        NewHousesSugItem item = (NewHousesSugItem) getDatas().get(position);
        ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_add_project, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Each field shows the item's value when present and is cleared otherwise.
        if (item != null && StringUtil.isNotEmpty(item.buildTypeName)) {
            holder.tv_prject_house_type.setText(item.buildTypeName);
        } else {
            holder.tv_prject_house_type.setText("");
        }
        if (item != null && StringUtil.isNotEmpty(item.text)) {
            holder.tv_project_name.setText(item.text);
        } else {
            holder.tv_project_name.setText("");
        }
        if (item != null && StringUtil.isNotEmpty(item.districtName)) {
            holder.tv_project_distanct.setText(item.districtName);
        } else {
            holder.tv_project_distanct.setText("");
        }
        // A new SubItemClickListener carrying the current position and item is set on each bind,
        // so a recycled row reports its present item; with no listener passed in, rows get no
        // click handler.
        if (clickListener != null) {
            convertView.setOnClickListener(new SubItemClickListener(position,item,clickListener));
        }

        return convertView;
    }

    /**
     * Caches the three text views of one row.
     */
    private class ItemHolder {
        public CommonTextView tv_project_name;
        public CommonTextView tv_prject_house_type;
        public CommonTextView tv_project_distanct;

        public ItemHolder(View convertView) {
            tv_project_name = (CommonTextView) convertView.findViewById(R.id.tv_project_name);
            tv_prject_house_type = (CommonTextView) convertView.findViewById(R.id.tv_prject_house_type);
            tv_project_distanct = (CommonTextView) convertView.findViewById(R.id.tv_project_distanct);
        }
    }
}
