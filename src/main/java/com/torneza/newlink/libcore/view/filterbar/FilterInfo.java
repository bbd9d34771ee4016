package com.torneza.newlink.libcore.view.filterbar;

/**
 * One row of a filter list: text, value, index in the list, whether it is selected and the tag of
 * the tab it belongs to.
 */
public class FilterInfo {
    public String name;
    public String value;
    public int position;
    public boolean selected;
    public String tag;

    /**
     * Makes this the "no limit" row: the given text, no value, first in the list.
     */
    public FilterInfo getNoLimitInfo(String text) {
        name = text;
        value = null;
        position = 0;
        return this;
    }

    public FilterInfo tag(String tag) {
        this.tag = tag;
        return this;
    }
}
