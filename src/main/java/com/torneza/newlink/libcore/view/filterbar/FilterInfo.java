package com.torneza.newlink.libcore.view.filterbar;

import java.io.Serializable;

/**
 * 筛选列表中的一项：名称、取值、在列表中的位置、是否选中，以及所属页签
 */
public class FilterInfo implements Serializable {
    public String name;
    public String value;
    public int position;
    public boolean selected;
    public String tag;

    /**
     * 变成"不限"一项：排在第一位，没有取值
     */
    public FilterInfo getNoLimitInfo(String noLimitText) {
        name = noLimitText;
        value = null;
        position = 0;
        return this;
    }

    public FilterInfo tag(String tag) {
        this.tag = tag;
        return this;
    }
}
