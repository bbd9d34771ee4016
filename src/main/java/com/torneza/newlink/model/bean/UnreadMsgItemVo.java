/*
 * Unread-message summary: a total count, the latest message, and separate counts for buy, rent and
 * bh.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class UnreadMsgItemVo implements Serializable {

    /**
     * count : 1
     * last_info : {"id":"team_4xcfjs00-v4uj-4363-8sc50-gu82u42iwui4","content":"你有新的代办抢单","type":0,"time":1479361806005,"title":""}
     * buy_count : 0
     * rent_count : 0
     */

    public int count;
    public MsgFeedBean lastInfo;
    public int buyCount;
    public int rentCount;
    public int bhCount;//报货类别
}
