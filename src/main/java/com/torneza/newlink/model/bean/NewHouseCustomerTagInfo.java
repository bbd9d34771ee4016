package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * One tag in the customer tag and multi-choice dialogs: its name, the value sent for it (the name
 * when none is given) and whether it is selected. Two tags are equal when their names are.
 */
public class NewHouseCustomerTagInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The name of the item that adds a custom tag; the tag dialog compares with it. */
    private static final String ADD_TAG_NAME = "+添加";

    private String name;
    private Object value;
    private boolean selected;
    private boolean addTag;

    public NewHouseCustomerTagInfo() {
    }

    public NewHouseCustomerTagInfo(String name) {
        this.name = name;
    }

    public NewHouseCustomerTagInfo(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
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
        return value == null ? name : value;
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
        if (this == o) return true;
        if (!(o instanceof NewHouseCustomerTagInfo)) return false;
        String other = ((NewHouseCustomerTagInfo) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
