/*
 * Generic item-click callback that passes the position, the typed item and the clicked view.
 */
package com.torneza.newlink.ui.itf;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
