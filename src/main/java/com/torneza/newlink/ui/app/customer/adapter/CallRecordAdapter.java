/*
 * Lists contacts as rows, each with a name label and an add button that reports the tapped contact
 * to an item listener. Rows are reused through a ViewHolder stored in the view's tag. When a
 * contact has no name but has phone numbers, the row shows the first number instead. An optional
 * flag lets the base class hide the divider on the last row.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.model.bean.ContactInfo;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CallRecordAdapter extends BaseFullListAdapter<ContactInfo> {

    private OnItemClickListener<ContactInfo> mOnItemClickListener;

    public CallRecordAdapter(Context context, OnItemClickListener<ContactInfo> onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Defaults to false. It must be set before rows are drawn, because it is read on every getView
     * call.
     */
    private boolean mHideLastDivider;

    public void setHideLastDivider(boolean mHideLastDivider) {
        this.mHideLastDivider = mHideLastDivider;
    }

    static class ViewHolder {
        TextView tvContactName;
        View btnAdd;
        View divider;


        public ViewHolder(View v) {
            tvContactName = findViewById(v,R.id.tv_contact_name);
            btnAdd = findViewById(v,R.id.btn_add);
            divider = findViewById(v,R.id.divider);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder viewHolder;
        // Inflates a layout and creates its holder only when there is no view to recycle.
        // Otherwise it reuses the holder saved in the tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout
                    .item_add_contacts, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The divider is changed only when the flag is set; otherwise its visibility is left as
        // the layout or the recycled row has it.
        if(mHideLastDivider){
            hideLastPositionView(position, viewHolder.divider);
        }

        final ContactInfo info = getItem(position);
        // Example: a contact with an empty name and phones ["123", "456"] shows "123". If the name
        // is empty and there are no phones, the empty name is set.
        if (TextUtils.isEmpty(info.name)
                && CollectionUtil.isNotEmpty(info.phones)) {
            viewHolder.tvContactName.setText(info.phones.get(0));
        } else {
            viewHolder.tvContactName.setText(info.name);
        }
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and contact rather than the ones it showed before.
        viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, info, v);
                }
            }
        });
        return convertView;
    }
}
