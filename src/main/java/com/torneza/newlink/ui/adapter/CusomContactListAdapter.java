/*
 * Lists custom contacts and picks a main or backup item wrapper from each item's type field. A new
 * row is inflated through its wrapper, and the wrapper is stored as the view's tag. A recycled row
 * recovers its wrapper from that tag. Both kinds of row are then filled with the item, its
 * position and the adapter-wide contactType. The telephone click listener is handed to each
 * wrapper when the wrapper is built, so it should be set before rows are created.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.dialog.view.CustomContactBackupItemWrapper;
import com.torneza.newlink.dialog.view.CustomContactItemWrapper;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.view.ListViewBaseWrapper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CusomContactListAdapter extends BaseListAdapter<ContactCustomItemBean> {

    /**
     * These constants are the view-type ids returned by getItemViewType, and they must match
     * item.type.
     */
    private static final int TYPE_MAIN_CONTACT = 0;
    private static final int TYPE_BACKUP_CONTACT = 1;

    /**
     * Passed unchanged to every fillDataToView call.
     */
    private int contactType;
    private DigOnTelephoneClickListener mDigOnTelephoneClickListener;

    public CusomContactListAdapter(Context context, int contactType) {
        super(context);
        this.contactType = contactType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ListViewBaseWrapper itemWrapper = null;
        if (convertView == null) {
            // The type is checked only for new rows, because a recycled row arrives already of the
            // matching type.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_MAIN_CONTACT:
                    itemWrapper = new CustomContactItemWrapper(context, mDigOnTelephoneClickListener);
                    break;
                case TYPE_BACKUP_CONTACT:
                    itemWrapper = new CustomContactBackupItemWrapper(context, mDigOnTelephoneClickListener);
                    break;
            }
            if(itemWrapper != null){
                convertView = itemWrapper.inflateConvertView(mInflater, position, parent);
            }
            convertView.setTag(itemWrapper);
        } else {
            Object obj =  convertView.getTag();
            // Recycled rows get their wrapper back from the tag set when the row was built.
            if(obj != null && obj instanceof ListViewBaseWrapper){
                itemWrapper = (ListViewBaseWrapper)obj;
            }
        }

        if(itemWrapper != null) {
            itemWrapper.fillDataToView(getItem(position), position, contactType);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        ContactCustomItemBean item = (ContactCustomItemBean) getItem(position);
        // Reads the view type straight from the item, so item.type must be 0 or 1 to fit the count
        // of 2 below.
        return item.type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only wrappers built after this call receive the listener; existing wrappers keep the value
     * they were given.
     */
    public void setDigOnTelephoneClickListener(DigOnTelephoneClickListener digOnTelephoneClickListener) {
        mDigOnTelephoneClickListener = digOnTelephoneClickListener;
    }
}
