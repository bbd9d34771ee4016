/*
 * One option in a one-price filter bar: getText returns the name and getValue returns the id.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.view.filterbar.FilterDataSet;

import java.io.Serializable;
import java.util.List;

public class OnePriceFilterInfo implements Serializable, FilterDataSet  {
    private static final long serialVersionUID = -8622376957701188108L;

    public String id; //code值
    public String name; //name值

    @Override
    public String getText() {
        return name;
    }

    @Override
    public String getValue() {
        return id;
    }

    /**
     * Always null, because an option has no nested level, so callers must handle null rather than
     * expect an empty list.
     */
    @Override
    public List<? extends FilterDataSet> getSubDataSet() {
        return null;
    }
}
