/*
 * Latest feedback entry with its time and unread counts, in total and split into buy and rent.
 */
package com.torneza.newlink.model.bean;

/**
 * 消息页面楼盘助手的最新一条反馈
 *
 */

public class NewHouseMsgPushFeedBean {
    public NewHouseMsgFeedBean NewHousemsgFeedBean;
    public long time;
    public int unReadNum;
    public int unReadNumBuy;
    public int unReadNumRent;
}
