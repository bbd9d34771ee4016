/*
 * Shows customer tags with an edit mode that can be toggled. Each row is inflated anew; edit mode
 * shows a delete button and shifts the text, and a selected tag gets the theme drawable and color.
 * setData stores the caller's list itself, and getTags returns that same list, so
 * isShowDefaultAddTag, removeTag and updateItemStatus change the caller's list. changeState flips
 * the mode, relabels the given button, adds or removes the trailing default add tag, and
 * refreshes. setData must run before those mutating methods, because they use tags without a null
 * check.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.AutofitTextView;
import com.torneza.newlink.model.bean.NewHouseCustomerTagInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 新客户标签适配器
 */
public class CustomerTagAdapter extends BaseAdapter {


    private Context mContext;

    /**
     * Overwritten on every getView, so it refers only to the text view of the most recently built
     * row.
     */
    private AutofitTextView item_text;

    private boolean isEditState = false;
    private ArrayList<NewHouseCustomerTagInfo> tags;

    public CustomerTagAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(ArrayList<NewHouseCustomerTagInfo> datas) {
        // A null argument becomes an empty list, so getCount returns 0 and later appends still
        // work.
        if (datas == null) {
            datas = new ArrayList<NewHouseCustomerTagInfo>();
        }

        tags = datas;
    }

    /**
     * Limit that includes the add tag: it is appended only while size is below 6, so 5 real tags
     * plus the add tag make 6.
     */
    public static final int MAX_TAG_SIZE = 6;

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public NewHouseCustomerTagInfo getItem(int position) {
        // Returns null for an empty list; otherwise the position must be within range.
        return tags == null || tags.size() == 0 ? null : tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // convertView is ignored and a new row is inflated every time, so no state carries over
        // between rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.newhouse_customer_tag_item, parent, false);

        View btn_delete;
        item_text = (AutofitTextView) view.findViewById(R.id.text_item);
        btn_delete = view.findViewById(R.id.btn_delete);

        NewHouseCustomerTagInfo tag_item = getItem(position);

        // The cast relies on the text view's parent in this layout being a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item_text.getLayoutParams();

        // Both branches set the margins explicitly: dimen_10 top and right in edit mode, 0
        // otherwise.
        if (isEditState()) {
            btn_delete.setVisibility(View.VISIBLE);
            params.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10);
            params.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10);
        } else {
            btn_delete.setVisibility(View.GONE);
            params.topMargin = 0;
            params.rightMargin = 0;
        }

        item_text.setText(tag_item.getName());
        // A selected tag uses the theme selector and base color; an unselected one uses the gray
        // background and a fixed gray text color.
        if (tag_item.isSelected()) {
            item_text.setBackgroundDrawable(ThemeHelper.getDrawable(mContext, R.attr.theme_selector_tags));
            item_text.setTextColor(ThemeHelper.getColor(mContext,R.attr.theme_color_app_base_color));
        } else {
            item_text.setBackgroundResource(R.drawable.btn_customer_expand_gray_tags);
            item_text.setTextColor(mContext.getResources().getColor(R.color.color_9297A6));
        }

        return view;
    }

    public List<NewHouseCustomerTagInfo> getTags() {
        return tags;
    }

    /**
     * 编辑状态下移除末尾的默认添加标签，非编辑状态下在未满时补上默认添加标签。
     */
    public void isShowDefaultAddTag() {
        // Example: in edit mode [A, B, Add] becomes [A, B]; leaving edit mode, size 2 is below 6
        // and the last item is not the add tag, so it returns to [A, B, Add]. With 6 items nothing
        // is added.
        int size = tags.size();
        if (isEditState) {
            if (size > 0) {
                NewHouseCustomerTagInfo tagInfo = tags.get(size - 1);

                if (tagInfo.isAddTag()) {//如果是默认添加Item就将其移除
                    tags.remove(size - 1);
                }
            }
        } else if (size < MAX_TAG_SIZE) {
            // The guard prevents a second add tag when one is already last.
            if (size > 0 && tags.get(size - 1).isAddTag()) {
                return;
            }
            tags.add(NewHouseCustomerTagInfo.getDefaultAddTag());
        }
    }

    public void changeState(TextView tv_edit) {
        // The state is flipped first because isShowDefaultAddTag reads the new value.
        isEditState = !isEditState;

        if (isEditState()) {
            tv_edit.setText("完成");
        } else {
            tv_edit.setText("编辑");
        }
        isShowDefaultAddTag();
        // Refreshes after the list change so the add tag and delete buttons redraw together.
        notifyDataSetChanged();

    }

    public boolean isEditState() {
        return isEditState;
    }

    public void removeTag(int which) {
        // The index must be valid; the item is removed from the caller's shared list.
        tags.remove(which);
        notifyDataSetChanged();
    }

    public void updateItemStatus(int which) {
        // Toggles the selected flag of the tag and redraws.
        if (tags.get(which).isSelected()) {
            tags.get(which).setSelected(false);
        } else {
            tags.get(which).setSelected(true);
        }
        notifyDataSetChanged();
    }
}
