package com.torneza.newlink.ui.base;

import android.content.Context;

import com.torneza.newlink.ui.adapter.BaseListAdapter;

/**
 * List adapter of a BaseDialog: it knows which row is the selected one.
 */
public abstract class BaseDialogListAdapter<D> extends BaseListAdapter<D> {

    protected int mCurrentPosition;

    public BaseDialogListAdapter(Context context) {
        super(context);
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
