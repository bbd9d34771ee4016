package com.torneza.newlink.libcore.view.filterbar;

/**
 * Told when a filter changed and the list must load again.
 */
public interface OnFilterRefreshListener {
    void onFilterRefresh();
}
