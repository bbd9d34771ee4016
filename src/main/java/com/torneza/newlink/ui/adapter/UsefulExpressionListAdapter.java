/*
 * Lists saved phrases as UsefulExpressionInfo rows, each with a check icon, the phrase text and an
 * edit button. The adapter has a normal mode and an edit mode, held in isEdit. setEdit switches
 * the mode and calls notifyDataSetChanged so every visible row rebinds. In edit mode the check and
 * edit icons appear and selected rows are highlighted; taps on the edit icon go to the
 * OnItemClickListener given to the constructor.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.UsefulExpressionInfo;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

public class UsefulExpressionListAdapter extends BaseListAdapter<UsefulExpressionInfo> {

    /**
     * May be null; MyOnClickListener checks it before calling.
     */
    private OnItemClickListener<UsefulExpressionInfo> mItemClickListener;
    private boolean isEdit; // 是否处于编辑状态

    public UsefulExpressionListAdapter(Context context, OnItemClickListener<UsefulExpressionInfo> listener) {
        super(context);
        this.mItemClickListener = listener;
    }
    
    public void setEdit( boolean isEdit){
    	this.isEdit = isEdit;
    	this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_useful_expression_list_item, parent, false);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        final UsefulExpressionInfo info = getItem(position);

        // The check image follows isSelected in both modes, although it is visible only while
        // editing.
        itemHolder.iv_selected.setImageResource(info.isSelected ? R.drawable.cb_checked : R.drawable.cb_unchecked);
        itemHolder.tv_content.setText(Tools.trim(info.phrase));

        // A new listener is attached on each bind so that a recycled row reports its current
        // position and item, not those of the row it showed before.
        itemHolder.iv_edit.setOnClickListener(new MyOnClickListener(position, info));

        lastPositionDividerFull(position, itemHolder.iv_divider, UIUtils.getDimens(R.dimen.margin_15));
        
        // 显示编辑状态下的背景颜色
        if (isEdit) {
			// Selected rows get the item_selected color only while editing. Both branches set the
			// background and the visibility, so a recycled row never keeps the other mode's look.
			itemHolder.ll_item.setBackgroundResource(info.isSelected ? R.color.item_selected : R.drawable.list_item_selector);
			itemHolder.iv_selected.setVisibility(View.VISIBLE);
			itemHolder.iv_edit.setVisibility(View.VISIBLE);
		} else {
			itemHolder.ll_item.setBackgroundResource(R.drawable.list_item_selector);
			itemHolder.iv_selected.setVisibility(View.GONE);
			itemHolder.iv_edit.setVisibility(View.GONE);
		}
        return convertView;
    }

    /**
     * Captures the position and item at bind time and passes both, with the clicked view, to
     * mItemClickListener.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int position;
        private UsefulExpressionInfo item;

        public MyOnClickListener(int position, UsefulExpressionInfo item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(position, item, v);
            }
        }
    }

    private static class ItemHolder {
    	public LinearLayout ll_item;
        public ImageView iv_selected;
        public ImageView iv_edit;
        public TextView tv_content;
        public ImageView iv_divider;

        public ItemHolder(View convertView) {
        	ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
            iv_divider = (ImageView) convertView.findViewById(R.id.iv_divider);
        }
    }
}
