/*
 * Click handler fixed to one position and item, so several clickable views in a row can share one
 * OnItemClickListener and still report which row they belong to.
 */
package com.torneza.newlink.ui.itf;

import android.view.View;

public class SubItemClickListener implements View.OnClickListener {

    public int mPosition;

    public Object mItem;

    public OnItemClickListener mItemClickListener;

    public SubItemClickListener(int position, Object item, OnItemClickListener itemClickListener) {
        mPosition = position;
        mItem = item;
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the click a silent no-op.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mPosition, mItem, v);
        }
    }

}
