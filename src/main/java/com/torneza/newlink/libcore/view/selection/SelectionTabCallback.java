package com.torneza.newlink.libcore.view.selection;

/**
 * What a tab's controller tells its tab group: its title changed, or its window closed.
 */
public interface SelectionTabCallback {
    void onTabTitleChanged(SelectionTabGroup.TabController factory);

    void onWindowDismiss(SelectionTabGroup.TabController factory);
}
