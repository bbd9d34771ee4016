package com.torneza.newlink.ui.app.houses;

/**
 * Called with the position of the header item the user tapped.
 */
public interface OnSelectHeaderListener {

    /**
     * 반전선택 group head item
     */
    void onHeaderSelect(int position);

}
