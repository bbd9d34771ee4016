package com.torneza.newlink.model.bean;

/**
 * Pairs a search keyword with an id. The empty constructor leaves both null.
 */
public class SearchKeyInfo {
    public String key;
    public String id; //resblock_id

    public SearchKeyInfo(String key, String id) {
        this.key = key;
        this.id = id;
    }

    public SearchKeyInfo() {

    }


}
