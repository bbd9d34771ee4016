package com.torneza.newlink.libcore.view.filterbar;

import java.util.List;

/**
 * 筛选项被选中（单选或多选）时的回调
 */
public interface OnFilterSelectListener {

    void onSelect(FilterInfo info);

    void onMultiSelect(List<FilterInfo> infos);
}
