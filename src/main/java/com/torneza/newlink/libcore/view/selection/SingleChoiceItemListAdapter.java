/*
 * A base RecyclerView adapter for a list of strings with at most one row marked selected.
 * Subclasses build and bind rows and set this adapter as the click listener of each item view. A
 * click on a new row deselects the old row's holder, marks the new one and reports its position; a
 * click on the selected row only reports it again.
 */
package com.torneza.newlink.libcore.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SingleChoiceItemListAdapter<T extends ItemViewHolder> extends RecyclerView.Adapter<T> implements View.OnClickListener {

    protected String[] mItems;
    /**
     * -1 means no row is selected.
     */
    protected int mSelectedIndex = -1;
    private ListClickListener mListClickListener;
    private RecyclerView mRecyclerView;

    public SingleChoiceItemListAdapter(RecyclerView recyclerView, String[] items, ListClickListener recyclerClickListener) {
        mItems = items;
        mListClickListener = recyclerClickListener;
        mRecyclerView = recyclerView;
    }

    /**
     * New items always start with no selection.
     */
    public void updateItems(String[] items) {
        mItems = items;
        mSelectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.length : 0;
    }

    @Override
    public void onClick(View v) {
        // Finds the holder from the clicked view to get its current adapter position.
        ItemViewHolder vh = (ItemViewHolder) mRecyclerView.findContainingViewHolder(v);
        int position = vh.getAdapterPosition();
        if (position == mSelectedIndex) {
            mListClickListener.onItemClick(mSelectedIndex);
        } else {
            performItemSelected(mSelectedIndex, false);
            mSelectedIndex = position;
            vh.setSelected(true);
            mListClickListener.onItemClick(mSelectedIndex);
        }
    }

    protected void performItemSelected(int position, boolean b) {
        // An off-screen old row has no holder and is skipped; it picks up the right state when
        // bound again, since binding reads mSelectedIndex.
        ItemViewHolder oldSelectVh = (ItemViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
        if (oldSelectVh != null) {
            oldSelectVh.setSelected(b);
        }
    }

    public static interface ListClickListener {
        public void onItemClick(int position);
    }

    /**
     * Only stores the index without notifying, so it shows from the next bind on.
     */
    public void setInitSelected(int position){
         mSelectedIndex = position;
    }
}
