/*
 * One statistics record for a received message: sender, receiver, conversation, message id,
 * receive time and an insertion status drawn from the constants below.
 */
package com.torneza.im.sdk.bean;

/**
 * 统计系统接收到的消息bean
 *
 */
public class StatisticMessageInfo {

    /**
     * Values for msgInsertStatus: 0 unknown, 1 received, 2 inserted, -2 insert failed.
     */
    public final static int MESSAGE_RECEIVED = 1;
    public final static int MESSAGE_INSERTED = 2;
    public final static int MESSAGE_UNKNOWSTATUS = 0;
    public final static int MESSAGE_INSERTED_FAILED = -2;

    /**
     * 从哪里收到
     */
    public String msgFrom;
    /**
     * 发给谁
     */
    public String msgTo;
    /**
     * 该message属于哪个convid
     */
    public String convId;
    /**
     * 该条消息的id
     */
    public String msgID;
    /**
     * 该条消息收到的时间
     */
    public long time;
    /**
     * 该条消息插入的状态
     */
    public int msgInsertStatus;
}
