/*
 * Lists contacts grouped by a pinyin index letter, with an add button on each row that reports the
 * contact to an item listener. The group letter header is shown only on the first row of a run of
 * items with the same letter. The divider is hidden on the last row of each run. The items must be
 * sorted by pinyin so that items with the same letter sit next to each other; otherwise one
 * letter's header would appear more than once.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.view.indexview.PinYinUtil;
import com.torneza.newlink.model.bean.ContactInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ContactAdapter extends BaseListAdapter<ContactInfo> {

    private OnItemClickListener<ContactInfo> mOnItemClickListener;

    public ContactAdapter(Context context, OnItemClickListener<ContactInfo> onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder viewHolder;
        // Inflates a layout and creates its holder only when there is no view to recycle.
        // Otherwise it reuses the holder from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_contact, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ContactInfo contactInfo = getItem(position);
        viewHolder.mTvContactName.setText(contactInfo.name);
        // The listener is set again on every bind so a recycled row reports the right position and
        // contact.
        viewHolder.mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, contactInfo, v);
                }
            }
        });
        // Example with letters A, A, B: position 0 shows header A with its divider visible,
        // position 1 hides the header and its divider, and position 2 shows header B with its
        // divider hidden because it is the last row.
        char index = getIndex(position);
        // The position == 0 check comes first, so getIndex(-1) is never reached.
        if (position == 0 || getIndex(position - 1) != index) {
            viewHolder.mTvIndex.setVisibility(View.VISIBLE);
            viewHolder.mTvIndex.setText(String.valueOf(index));
        } else {
            viewHolder.mTvIndex.setVisibility(View.GONE);
        }

        // The position == getCount() - 1 check comes first, so getIndex is never called past the
        // end.
        if (position == getCount() - 1 || getIndex(position + 1) != index) {
            viewHolder.mDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Works out the letter from the item's pinyin field. On each bind it runs for the row and for
     * up to two neighbours.
     */
    private char getIndex(int position) {
        return PinYinUtil.getIndex(getItem(position).pinyin);
    }

    /**
     * The fields are filled once per inflated row and reused while the row is recycled.
     */
    class ViewHolder {
        TextView mTvIndex;
        TextView mTvContactName;
        TextView mBtnAdd;
        View mDivider;

        public ViewHolder(View view) {
            mTvIndex = findViewById(view,R.id.tv_index);
            mTvContactName = findViewById(view,R.id.tv_contact_name);
            mBtnAdd = findViewById(view,R.id.btn_add);
            mDivider = findViewById(view,R.id.divider);
        }
    }
}
