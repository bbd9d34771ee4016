/*
 * Describes one card on the main screen: a numeric kind, a title and three plain string links,
 * with named constants for the allowed kinds.
 */
package com.telreza.fxb.model;

public class MainCardItem {
    public static final int TYPE_WEEK_DATA = 1;         //周数据
    public static final int TYPE_BOOKSHOW = 2;          //带看简报
    public static final int TYPE_FOCUS_HOUSE = 3;        //关注房源
    public static final int TYPE_CALL_ASSIST = 4;       //电话助手
    public static final int TYPE_BATTLE_BROADCAST = 6;
    public static final int TYPE_RECOMMEND = 7;
    public static final int TYPE_FOCUSRESBLOCK = 8;
    public static final int TYPE_DEALNEWS = 9;

    /**
     * Meant to hold one of the TYPE_ constants above, but nothing here checks the value.
     */
    public int type;
    /*1:周数据
        2:带看简报
        3:关注房源
        4:电话助手
     */
    public String title;
    public String schema;
    public String uri;
    public String more;
}
