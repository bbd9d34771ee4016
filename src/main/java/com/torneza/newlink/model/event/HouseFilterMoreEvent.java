/*
 * Event carrying a list of new-house filter beans and an integer target, both public fields, with
 * the list held by reference rather than copied.
 */
package com.torneza.newlink.model.event;

import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;

import java.util.List;

public class HouseFilterMoreEvent {
    public int target;
    public List<NewHouseFilterBean> list;

    public HouseFilterMoreEvent(List<NewHouseFilterBean> filterBeans, int target) {
        this.list = filterBeans;
        this.target = target;
    }
}
