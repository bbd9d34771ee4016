/*
 * One option in a filter list, with its selection state and its position within a parent group.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseFilterBean implements Serializable {
    private static final long serialVersionUID = -9205422461837695625L;

    public String name;
    public String value; // 深圳传的是key
    public String maxValue;
    public String minValue;
    public int position;
    public int selected;
    public int parentPosition;

    public NewHouseFilterBean initNoLimit(String text) {
        return initNoLimit(text, true);
    }

    /**
     * Makes this option the no-limit entry: position 0 and a null value. selected becomes 1 for
     * single-choice lists and 0 otherwise, and min, max and parentPosition are left as they were.
     * It returns this, so calls can be chained.
     */
    public NewHouseFilterBean initNoLimit(String text, boolean isSingle) {
        this.name = text;
        this.value = null;
        this.position = 0;
        this.selected = isSingle ? 1 : 0;
        return this;
    }

    public static void resetFilterState(List<NewHouseFilterBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).selected = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof NewHouseFilterBean) {
            NewHouseFilterBean filter = (NewHouseFilterBean)obj;
            if(filter.position == this.position && filter.parentPosition == this.parentPosition) {
                return true;
            }
        }
        return false;
    }
}
