package com.torneza.newlink.libcore.view.filterbar;

import java.util.List;

/**
 * A filter option as the server sends it: its text, its value and its sub-options (or null).
 */
public interface FilterDataSet {
    String getText();

    String getValue();

    List<? extends FilterDataSet> getSubDataSet();
}
