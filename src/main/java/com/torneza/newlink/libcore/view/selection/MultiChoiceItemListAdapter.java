/*
 * Base RecyclerView adapter for multi-choice lists that keeps one checked flag per item in
 * mStatus, parallel to mItems. When onClick is called for a view inside one of its rows, it finds
 * that row's holder, flips the flag, updates the row and reports the new state to the listener,
 * which must not be null. A new item list resets every flag to unchecked.
 */
package com.torneza.newlink.libcore.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class MultiChoiceItemListAdapter<T extends ItemViewHolder> extends RecyclerView.Adapter<T> implements View.OnClickListener {

    protected String[] mItems;
    protected boolean[] mStatus;
    private RecyclerView mRecyclerView;
    private OnItemSelectedListener mListener;

    public MultiChoiceItemListAdapter(RecyclerView recyclerView, String[] items, OnItemSelectedListener listener) {
        mRecyclerView = recyclerView;
        mItems = items;
        mListener = listener;
        mStatus = new boolean[items.length];
    }

    @Override
    public void onClick(View v) {
        T vh = (T) mRecyclerView.findContainingViewHolder(v);
        int position = vh.getAdapterPosition();
        mStatus[position] = !mStatus[position];
        vh.setSelected(mStatus[position]);
        mListener.onItemSelected(position, mStatus[position]);
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    public void updateItems(String[] list) {
        mItems = list;
        mStatus = new boolean[mItems.length];
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, boolean isChecked);
    }

    /**
     * Sets a flag without notifying the adapter, so call it before attaching the adapter or follow
     * it with notifyDataSetChanged.
     */
    public void setInitSelectedItem(int position, boolean selected) {
        mStatus[position] = selected;
    }
}
