/*
 * Connects a list adapter to the FullAdapter contract. Each notifyDataSetChanged goes to the base
 * class first and then to one optional listener, such as a FullListView.
 */
package com.torneza.newlink.libcore.view.fulllist;

import android.content.Context;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;

public abstract class BaseFullListAdapter<D> extends BaseListAdapter<D> implements FullAdapter {

    protected Context mContext;
    private OnDataChangedListener mOnDataChangedListener;

    public BaseFullListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        mOnDataChangedListener = onDataChangedListener;
    }

    /**
     * With no listener set, only the base notification happens.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged();
        }
    }
}
