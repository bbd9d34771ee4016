package com.torneza.model.event;

/**
 * Posted when the search text changes: the key word, and whether the search is the second-hand
 * (resold) one, which the new-house search pages ignore.
 */
public class SearchContentRefreshEvent {

    public boolean isResoldMode;
    public String keyWord;

    public SearchContentRefreshEvent(boolean isResoldMode, String keyWord) {
        this.isResoldMode = isResoldMode;
        this.keyWord = keyWord;
    }
}
