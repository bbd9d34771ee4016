/*
 * Serves as an option for a two-level picker: firstItem is the shown label, secondItems is the
 * next level and id is the value.
 */
package com.torneza.newlink.model.pickerbean;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class DoublePickerBean implements OptionDataSet {
    public String firstItem;
    public int id;
    public List<DoublePickerSecondBean> secondItems;

    @Override
    public CharSequence getCharSequence() {
        return this.firstItem;
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return secondItems;
    }

    @Override
    public String getValue() {
        // The int id is returned as text, so id 12 yields "12".
        return String.valueOf(id);
    }
}
