/*
 * Event pairing a list of new-house filter beans with an integer target; the constructor stores
 * the caller's list reference without copying it.
 */
package com.torneza.newlink.model.event;

import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;

import java.util.List;

public class CustomerFilterMoreEvent {
    public int target;
    public List<NewHouseFilterBean> list;

    public CustomerFilterMoreEvent(List<NewHouseFilterBean> filterBeans, int target) {
        this.list = filterBeans;
        this.target = target;
    }
}
