package com.torneza.newlink.libcore.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可选中的item所用的RecyclerView的ViewHolder
 *
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses supply setSelected to show or clear the selected look on their own views.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * implements this method to tell the adapter whether the item is selected.
     * @param selected
     */
    public abstract void setSelected(boolean selected);
}
