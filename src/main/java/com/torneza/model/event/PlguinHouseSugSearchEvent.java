/*
 * Immutable event that pairs an event type with a keyword. The four constants 1 to 4 name the
 * kinds of event, but the constructor does not check that the type it is given is one of them.
 */
package com.torneza.model.event;

/**
 * Desc: 搜索界面跳转页面出发事件
 */
public class PlguinHouseSugSearchEvent {

    public  static  final  int HOUSE_SUG_EVENT = 1;

    public  static  final  int HOUSE_SEARCH_EVENT = 2;

    public  static  final  int HOUSE_HISTORY_EVENT = 3;


    public  static  final  int HOUSE_NEW_ITEM_CLICK_EVENT = 4;

    private int mEventType;

    private String mKeyWord;

    public PlguinHouseSugSearchEvent(int eventType, String keyWord) {
        this.mEventType = eventType;
        this.mKeyWord = keyWord;
    }

    public int getEventType() {
        return mEventType;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
