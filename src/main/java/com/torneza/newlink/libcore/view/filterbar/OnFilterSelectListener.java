package com.torneza.newlink.libcore.view.filterbar;

import java.util.List;

/**
 * Told which filter row (or rows, in a multiple choice list) the user picked.
 */
public interface OnFilterSelectListener {
    void onSelect(FilterInfo info);

    void onMultiSelect(List<FilterInfo> infos);
}
