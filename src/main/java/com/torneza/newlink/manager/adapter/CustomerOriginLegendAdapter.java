/*
 * Supplies legend rows for a customer-origin breakdown from a list of LevelBean entries: each row
 * gets a colour swatch, a name, a percentage and a new/valid count pair. Empty string fields are
 * shown as placeholders, and rows with no new customers get a fixed swatch colour instead of the
 * entry's own colour.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.bean.CustomerOriginBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class CustomerOriginLegendAdapter extends BaseAdapter {
    private Context context;
    private List<CustomerOriginBean.LevelBean> originList;

    public CustomerOriginLegendAdapter(Context context, List<CustomerOriginBean.LevelBean> originList) {
        this.context = context;
        this.originList = originList;
    }

    @Override
    public int getCount() {
        // The list is stored as passed in and must not be null.
        return originList.size();
    }

    @Override
    public Object getItem(int position) {
        return originList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        LegendHolder mLegendHolder = null;
        // Inflates and caches a LegendHolder on first use; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.customer_origin_legend_item, null);
            mLegendHolder = new LegendHolder(convertView);
            convertView.setTag(mLegendHolder);
        } else {
            mLegendHolder = (LegendHolder)convertView.getTag();
        }

        CustomerOriginBean.LevelBean mLevelBean = originList.get(position);

        // Empty or zero newCount takes the fixed swatch; a non-numeric newCount makes
        // Integer.parseInt throw NumberFormatException, and an invalid color string makes
        // Color.parseColor throw IllegalArgumentException.
        if (StringUtil.isEmpty(mLevelBean.newCount) || Integer.parseInt(mLevelBean.newCount) == 0) {
            mLegendHolder.color_view.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            mLegendHolder.color_view.setBackgroundColor(Color.parseColor(mLevelBean.color));
        }

        mLegendHolder.origin_info.setText(getFormatValue(mLevelBean.name));

        if (!StringUtil.isEmpty(mLevelBean.percent)) {
            // A non-empty percent gets the default_percent_symbol string appended; otherwise "- -"
            // is shown.
            mLegendHolder.origin_percent.setText(mLevelBean.percent + context.getString(R.string.default_percent_symbol));
        } else {
            mLegendHolder.origin_percent.setText("- -");
        }
        // Each side falls back to "--" on its own, e.g. newCount "3" and validCount null give
        // "3/--".
        String mIncreaseValid = getFormatValue(mLevelBean.newCount) + "/" + getFormatValue(mLevelBean.validCount);
        mLegendHolder.origin_count.setText(getFormatValue(mIncreaseValid));

        return convertView;
    }

    /**
     * Returns "--" for an empty value, otherwise the value unchanged.
     */
    public static String getFormatValue(String value) {
        return StringUtil.isEmpty(value) ? "--" : value;
    }

    private class LegendHolder {
        public View color_view;
        public CommonTextView origin_info;
        public CommonTextView origin_percent;
        public CommonTextView origin_count;

        public LegendHolder(View convertView) {
            color_view = convertView.findViewById(R.id.color_view);
            origin_info = convertView.findViewById(R.id.origin_info);
            origin_percent = convertView.findViewById(R.id.origin_percent);
            origin_count = convertView.findViewById(R.id.origin_count);
        }
    }

}
