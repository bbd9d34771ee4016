package com.torneza.newlink.libcore.view.filterbar;

import java.util.List;

/**
 * 筛选条中一项可选条件的数据：显示文字、取值和下一级条件
 */
public interface FilterDataSet {

    String getText();

    String getValue();

    List<? extends FilterDataSet> getSubDataSet();
}
