/*
 * Click listener bound to one list item. It first hands the click to the analytics bridge. Unless
 * the bridge claims it, it then passes the stored position, item and clicked view to an
 * OnItemClickListener.
 */
package com.torneza.newlink.libcore.callback;

import android.view.View;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class SubItemClickListener<T> implements View.OnClickListener {

    /**
     * Public and non-final. A click sees whatever these fields hold at that moment, not
     * necessarily the constructor's values.
     */
    public int mPosition;
    public T mItem;
    public OnItemClickListener<T> mItemClickListener;

    public SubItemClickListener(int position, T item, OnItemClickListener<T> itemClickListener) {
        this.mPosition = position;
        this.mItem = item;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // A result of 1 from the bridge ends handling here, and the item callback is skipped. Any
        // other value lets the click through.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // With no delegate, the click stops after the analytics call.
        if(mItemClickListener != null)
            mItemClickListener.onItemClick(mPosition, mItem, v);
    }
}
