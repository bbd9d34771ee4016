package com.torneza.newlink.libcore.callback;

/**
 * libcore's name for the item click callback: onItemClick(position, item, view).
 */
public interface OnItemClickListener<T> extends com.torneza.newlink.ui.itf.OnItemClickListener<T> {
}
