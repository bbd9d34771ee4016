/*
 * Event carrying a search key and tip union ids, both set by its only constructor.
 */
package com.torneza.model.event;

/**
 * Desc: 根据输入词来搜索
 */
public class HouseSearchEvent {

    public String searchKey;
    public String tipUnionIds;

    public HouseSearchEvent(String searchKey,String tipUnionIds) {
        this.searchKey = searchKey;
        this.tipUnionIds = tipUnionIds;
    }
}
