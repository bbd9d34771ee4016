/*
 * Holds one conversation's unread message count.
 */
package com.torneza.im.sdk.bean;

public class StatisticsBean {
    /**
     * 该条会话，未读数的条数
     */
    public int msgCount;
}
