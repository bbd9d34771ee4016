package com.torneza.newlink.view.listviewanimations.itemmanipulation;

import android.widget.AbsListView;

/**
 * Notified after list items are dismissed. Positions refer to the given list view.
 */
public interface OnDismissCallback {
    /**
     * Called when views are dismissed from the list.
     *
     * @param listView The originating {@link AbsListView}
     * @param reverseSortedPositions An array of positions to dismiss
     */
    void onDismiss(AbsListView listView, int[] reverseSortedPositions);
}
