/*
 * Pairs a list search key with a string of suggestion result ids, both set together by the
 * constructor.
 */
package com.torneza.newlink.model.event;

public class HouseSearchEvent {

    public HouseSearchEvent(String searchKey, String tipUnionIds) {
        this.searchKey = searchKey;
        this.tipUnionIds = tipUnionIds;
    }

    // 列表搜索
    public String searchKey;

    // 联想搜索结果id列表
    public String tipUnionIds;
}
