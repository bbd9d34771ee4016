package com.torneza.newlink.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A customer tag or a choice of a multi-choice dialog: the shown name, the value sent to the
 * server and whether it is selected. Two tags are equal when their names are. The default add
 * item ends the custom tag list.
 */
public class NewHouseCustomerTagInfo implements Serializable {

    private static final String ADD_TAG_NAME = "+添加";

    private String name;
    private Object value;
    private boolean selected;
    private boolean addTag;

    public NewHouseCustomerTagInfo(String name) {
        this(name, name, false);
    }

    public NewHouseCustomerTagInfo(String name, boolean selected) {
        this(name, name, selected);
    }

    public NewHouseCustomerTagInfo(String name, Object value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public static NewHouseCustomerTagInfo getDefaultAddTag() {
        NewHouseCustomerTagInfo tag = new NewHouseCustomerTagInfo(ADD_TAG_NAME);
        tag.addTag = true;
        return tag;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddTag() {
        return addTag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewHouseCustomerTagInfo && TextUtils.equals(name, ((NewHouseCustomerTagInfo) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
