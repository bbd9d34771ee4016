/*
 * Push payload with unread like counts for sale, rent and new houses, a time and one feed item.
 */
package com.torneza.newlink.model.bean;

public class MsgPushFeedBean {
    //买卖点赞数
    public int unReadNumBuy;
    //租房点赞数
    public int unReadNumRent;
    //新房点赞数
    public int unReadNumNewhouse;
    public long time;

    public MsgFeedBean msgFeedBean;
}
