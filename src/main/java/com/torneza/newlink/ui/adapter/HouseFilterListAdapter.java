/*
 * Renders string filter options, highlighting the current position and optionally showing a
 * checkmark or per-row checkboxes. The first constructor keeps isRight true and isThree false and
 * sets isFilterMore. The second sets isRight and isThree and clears the checked map.
 * currentPosition -1 highlights no row. isSelected maps positions to checked flags, and callers
 * can read it directly or replace it. Each bind resets colors and visibility before applying
 * highlight and checkbox state, so recycled rows show no stale state.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 房源筛选列表适配器
 */
public class HouseFilterListAdapter extends BaseListAdapter<String> {

    /**
     * -1 matches no position, so no row is highlighted until a position is set.
     */
    private int currentPosition = -1;


    /**
     * Keys missing from the array read as false through SparseBooleanArray.get.
     */
    public SparseBooleanArray isSelected = new SparseBooleanArray();
    private boolean isCheck;

    /**
     * The first constructor keeps this default, so its rows get a transparent background.
     */
    private boolean isRight = true;

    private boolean isFilterMore;
    private boolean isThree = false;

    public HouseFilterListAdapter(Context context, boolean isFilterMore) {
        super(context);
        this.isFilterMore = isFilterMore;
    }

    public HouseFilterListAdapter(Context context, boolean isRight, boolean isThree) {
        super(context);
        this.isRight = isRight;
        this.isThree = isThree;
        // Covers only the positions present in getDatas at construction time.
        init(false);

    }

    /**
     * Sets the same flag for every position in the current data; it does not refresh the view.
     */
    public void init(boolean isChecked) {
        for (int i = 0; i < getDatas().size(); i++) {
            this.isSelected.put(i, isChecked);
        }
    }

    /**
     * Sets one position without refreshing.
     */
    public void init(int position, boolean isChecked) {
        this.isSelected.put(position, isChecked);
    }


    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * Turns checkbox mode on or off; row 0 never shows a checkbox.
     */
    public void setCheckBox(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    /**
     * Replaces the map reference without refreshing, so the caller must trigger a redraw.
     */
    public void setSelectedArray(SparseBooleanArray isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder itemHolder;
        if (null == convertView) {
            // Inflated with a null parent.
            convertView = mInflater.inflate(R.layout.view_house_list_filter_item, null);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // Text color and checkmark are reset on every bind before the highlight rules below apply.
        itemHolder.tv_filter.setText(getDatas().get(position));
        itemHolder.tv_filter.setTextColor(UIUtil.getColor(context, R.color.light_black_1));
        itemHolder.img_checked.setVisibility(View.GONE);

        // In three-column mode the background is left as inflated.
        if (!isThree) {
            if (isRight) {
                itemHolder.ll_item.setBackgroundResource(android.R.color.transparent);
            } else {
                itemHolder.ll_item.setBackgroundResource(R.drawable.list_item_selector);

                // In the non-right list the current row gets a solid border color instead of the
                // selector.
                if (currentPosition == position) {
                    itemHolder.ll_item.setBackgroundColor(UIUtil.getColor(context, R.color.imageview_border));
                }
            }
        }

        // The current row gets the theme color, and shows the checkmark only in filter-more mode
        // without checkboxes.
        if (currentPosition == position) {
            itemHolder.tv_filter.setTextColor(ThemeHelper.getColor(context,R.attr.theme_color_app_base_color));
            if (isFilterMore && !isCheck) {
                itemHolder.img_checked.setVisibility(View.VISIBLE);
            }
        }

        // Checkbox mode overrides the text color set above for rows other than 0. A checked row 3
        // gets the theme color and an unchecked one gets light_black, while row 0 keeps its
        // highlight coloring and no checkbox.
        if (isCheck && position != 0) {
            itemHolder.cb_labels.setVisibility(View.VISIBLE);
            itemHolder.cb_labels.setChecked(isSelected.get(position));
            if (isSelected.get(position)) {
                itemHolder.tv_filter.setTextColor(ThemeHelper.getColor(context,R.attr.theme_color_app_base_color));
            } else {
                itemHolder.tv_filter.setTextColor(UIUtil.getColor(context, R.color.light_black));
            }

        } else {
            itemHolder.cb_labels.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the four child views, looked up once per inflated row and reused through the view's
     * tag.
     */
    public static class ItemHolder {
        public ImageView img_checked;
        public TextView tv_filter;
        public CheckBox cb_labels;
        public LinearLayout ll_item;

        public ItemHolder(View convertView) {
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            tv_filter = (TextView) convertView.findViewById(R.id.tv_filter);
            cb_labels = (CheckBox) convertView.findViewById(R.id.cb_labels);
            img_checked = (ImageView) convertView.findViewById(R.id.img_checked);
        }
    }

}
