/*
 * Serializable filter option holding a value, a min/max range, a selected flag and its place in a
 * two-level list. initNoLimit turns the bean into an unrestricted option, resetFilterState clears
 * selection across a list, and equals treats beans with the same position and parentPosition as
 * the same option.
 */
package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseFilterBean implements Serializable {

    private static final long serialVersionUID = -9205422461837695625L;
    /**
     * 区域   厅室  均价 类型
     */
    public String name;

    /**
     * "value": "103,104,105,110",
     */
    public String value;

    /**
     * "minValue": "0"
     */
    public String minValue;
    /**
     * "maxValue": "4000",
     */
    public String maxValue;
    /**
     * "selected": 0,
     */
    public int selected;
    /**
     * "agent_status": 1,
     */
    public int agent_status;
    /**
     * "agent_status_text":"勿扰"
     */
    public String agent_status_text;

    /**
     * 位置,用于切换页面时保存和恢复状态
     */
    public int position;
    public int parentPosition;

    /**
     * Defaults to selected, so the no-limit option starts checked.
     */
    public NewHouseFilterBean initNoLimit(String no_limit) {
        return initNoLimit(no_limit, true);
    }

    public NewHouseFilterBean initNoLimit(String no_limit, boolean isSelect) {
        // Clears value and pins the option to position 0, leaving parentPosition, minValue and
        // maxValue as they were.
        value = null;
        position = 0;
        name = no_limit;
        selected = isSelect ? 1 : 0;
        return this;
    }

    public static void resetFilterState(List<NewHouseFilterBean> filterBeanList) {
        for (int i = 0; i < filterBeanList.size(); i++) {
            filterBeanList.get(i).selected = 0;
        }
    }

    /**
     * Names and values are ignored, so two options at the same position pair compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewHouseFilterBean) {
            NewHouseFilterBean other = (NewHouseFilterBean) obj;
            return other.position == position && other.parentPosition == parentPosition;
        }
        return false;
    }
}
