/*
 * Shows each BaseDialogBean of a dialog list as its name in the shared row layout. The row at
 * mCurrentPosition is marked selected, so the layout's styling can show the current choice.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.BaseDialogBean;
import com.torneza.newlink.ui.base.BaseDialogListAdapter;

/**
 * Rows of a SimpleDialog: each item's name, the selected row marked.
 */
public class SimpleDialogListAdapter extends BaseDialogListAdapter<BaseDialogBean> {

    public SimpleDialogListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated; a recycled row is reused, and its text and selection are set
        // again on every call so it keeps nothing of its old item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_base_list_item, parent, false);
        }
        // The text view is looked up on each call because this adapter keeps no view holder.
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
        tvItem.setText(getItem(position).name);
        tvItem.setSelected(position == mCurrentPosition);
        return convertView;
    }
}
