/*
 * Backs a list of filter options built from FilterInfo rows. Each row shows a name, tinted with
 * the theme colour when selected, and in multi-choose mode every row after the first also shows a
 * checkbox. setDatas fixes the mode together with the data. The select methods change the selected
 * flags; some redraw the list and some do not.
 */
package com.torneza.newlink.libcore.view.filterbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class FilterAdapter extends BaseListAdapter<FilterInfo> {

    public static final int FILTER_ADAPTER_SINGLECHOOSE_TYPE = 0;

    public static final int FILTER_ADAPTER_MUTILCHOOSE_TYPE = 1;

    /**
     * One of the two type constants above, set only through setDatas; until then it stays 0,
     * single choose.
     */
    private int mAdapterType;

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        FilterInfo bean = getItem(position);
        ItemHolder holder;
        // Rows are recycled: a new row stores its holder as the tag and a reused row gets it back,
        // so each row's lookups by id happen once.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_newhouse_filter_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }


        holder.tv_filter.setText(bean.name);

        // Row 0 never gets a checkbox, even in multi-choose mode.
        if (mAdapterType == FILTER_ADAPTER_MUTILCHOOSE_TYPE && position != 0) {
            holder.cb_labels.setVisibility(View.VISIBLE);
            holder.cb_labels.setChecked(bean.selected);
        } else {
            holder.cb_labels.setVisibility(View.GONE);
        }

        if (bean.selected) {
            holder.tv_filter.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
        } else {
            holder.tv_filter.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }

    public void setDatas(List<FilterInfo> datas, int adapterType) {
        this.mAdapterType = adapterType;
        super.setDatas(datas);
    }

    public static class ItemHolder {

        public TextView tv_filter;

        public ImageView img_checked;

        public CheckBox cb_labels;

        public ItemHolder(View container) {
            this.tv_filter = (TextView) container.findViewById(R.id.tv_filter);
            this.img_checked = (ImageView) container.findViewById(R.id.img_checked);
            this.cb_labels = (CheckBox) container.findViewById(R.id.cb_labels);
        }
    }

    /**
     * Matches on bean.position, not on the list index. The matching item becomes selected and
     * every other item unselected. Nothing is redrawn.
     */
    public void selectItemNoRefresh(int pos) {
        List<FilterInfo> datas = getDatas();
        for (FilterInfo bean : datas) {
            bean.selected = (bean.position == pos) ? true : false;
        }
    }


    /**
     * Unlike selectItemNoRefresh, this takes a list index, only ever sets the flag to true and
     * leaves other rows selected; clearing them is up to the caller.
     */
    public void selectMultiItemRefresh(int pos) {
        getItem(pos).selected = true;
        notifyDataSetChanged();
    }

    /**
     * Single-choose selection by bean.position, followed by a redraw.
     */
    public void selectItemRefresh(int pos) {
        selectItemNoRefresh(pos);
        notifyDataSetChanged();
    }

}
