/*
 * Binds filter options into list rows, showing each option's name in a theme color when its
 * selected flag is 1 and in light black otherwise. Selection lives in the beans themselves, so the
 * select methods change the adapter's data list and getView reads it back. The Refresh variants
 * then call notifyDataSetChanged so rows redraw; selectItemNoRefresh leaves the redraw to the
 * caller.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class NewHouseFilterAdapter extends BaseListAdapter<NewHouseFilterBean> {
    //*单选*//
    public final static int FILTER_ADAPTER_SINGLECHOOSE_TYPE = 0;
    //*多选*//
    public final static int FILTER_ADAPTER_MUTILCHOOSE_TYPE = 1;
    /**
     * Recorded by setDatas from its adapterType argument, before the list is handed to the
     * superclass.
     */
    private int mAdapterType;

    public NewHouseFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        NewHouseFilterBean filterInfo = getItem(position);
        ItemHolder itemHolder;
        // A row is inflated only when no recycled view is offered; its holder is kept in the view
        // tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_filter_item, null);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        itemHolder.tv_filter.setText(filterInfo.name);
        // Only the value 1 counts as selected. Both branches set a color because a recycled row
        // still carries the color of the item it last showed.
        if (filterInfo.selected == 1) {
            itemHolder.tv_filter.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_newhouse_list_filter_text));
        } else {
            itemHolder.tv_filter.setTextColor(context.getResources().getColor(R.color.light_black));
        }
        return convertView;
    }

    public void setDatas(List<NewHouseFilterBean> infos, int adapterType) {
        this.mAdapterType = adapterType;
        super.setDatas(infos);
    }

    /**
     * Matches on each bean's own position field, not its index in the list. For beans with
     * positions 0, 1 and 2 and an argument of 1, they end as 0, 1 and 0. If no bean matches, every
     * bean is cleared.
     */
    public void selectItemNoRefresh(int position) {
        for (NewHouseFilterBean bean : getDatas()) {
            if (bean.position != position) {
                bean.selected = 0;
            } else {
                bean.selected = 1;
            }
        }
    }

    /**
     * Indexes the list directly and sets only that item, leaving earlier selections on, so several
     * items can be selected at once.
     */
    public void selectMultiItemRefresh(int position) {
        getItem(position).selected = 1;
        notifyDataSetChanged();
    }

    public void selectItemRefresh(int position) {
        selectItemNoRefresh(position);
        notifyDataSetChanged();
    }

    public static class ItemHolder {
        public TextView tv_filter;
        public ImageView img_checked;
        public CheckBox cb_labels;

        public ItemHolder(View convertView) {
            tv_filter = (TextView) convertView.findViewById(R.id.tv_filter);
            img_checked = (ImageView) convertView.findViewById(R.id.iv_check);
            cb_labels = (CheckBox) convertView.findViewById(R.id.cb_labels);
        }
    }
}
