package com.torneza.newlink.libcore.view.hbar;

/**
 * libcore's name for one bar row of com.torneza.newlink.ui.app.manager.hbar.HBarDataSet.
 */
public interface HBarDataSet extends com.torneza.newlink.ui.app.manager.hbar.HBarDataSet {
}
