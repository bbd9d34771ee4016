package com.torneza.newlink.libcore.view.fulllist;

/**
 * libcore's name for the fully expanded list's adapter, com.torneza.newlink.view.fulllist.FullAdapter
 * (with its OnDataChangedListener).
 */
public interface FullAdapter extends com.torneza.newlink.view.fulllist.FullAdapter {
}
