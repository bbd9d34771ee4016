package com.torneza.newlink.libcore.view.filterbar;

/**
 * 筛选条件变化后需要刷新列表时的回调
 */
public interface OnFilterRefreshListener {

    void onFilterRefresh();
}
