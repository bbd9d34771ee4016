/*
 * Serializable per-conversation record holding a participant's identity, chat status, unread
 * count, last message, draft and timestamps.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class ChatPersonBean implements Serializable
{ // 用于存储会话中的用户
    private static final long serialVersionUID = 5759589526305393438L;

    public String ucid;
    public String name;
    public String avastarPath;
    public int chatStatus;      // 保存会话状态
    public int usertype;        //用户类型
    public int type;            // 用来保存聊天的类型

    public String msgFrom;
    public String convid;

    public int unreadCount=0;      // 对应的未读数
    public String content;      // 最后一次的消息内容
    public String orgName;
    public long timestamp;      // 消息最后一次更新的时间戳

    public int draftType;       // 用来保存草稿内容的消息类型

    public String remark;

    public String draftContent;

    public long draftTime;
    public int messageType;    // 最后一条消息的类型
    public int msgStatus;
    public String tarUrl;
    public String sex;// 用于区分聊天列表中的头像

    public int userStatus;

    /**
     * The no-arg form leaves every field at its default, including unreadCount at 0.
     */
    public ChatPersonBean() {
    }

    /**
     * Sets identity and status fields only; unreadCount stays 0 and the message, draft and time
     * fields keep their defaults.
     */
    public ChatPersonBean(String name, String avastarPath, String ucid, String convid, int chatStatus, int usertype, String remark) {
        this.name = name;
        this.avastarPath = avastarPath;
        this.ucid = ucid;
        this.convid = convid;
        this.chatStatus = chatStatus;
        this.usertype = usertype;
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints only unreadCount, timestamp and content, so the string does not show which user
        // or conversation the record belongs to.
        return "ChatPersonBean{" +
                "unreadCount=" + unreadCount +
                ", timestamp=" + timestamp +
                ", content='" + content + '\'' +
                '}';
    }
}
