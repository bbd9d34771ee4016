/*
 * Holds one public conversation id, set in the constructor, for unread-count updates.
 */
package com.torneza.im.sdk.chat;

/**
 * Describe: 更新某个会话的未读消息数
 */
public class MsgUnreadNumEvent {

    public String convID;

    public MsgUnreadNumEvent(String convID){
        this.convID = convID;
    }

}
