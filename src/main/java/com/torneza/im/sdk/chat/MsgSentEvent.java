/*
 * Plain holder that pairs a conversation id with a message id, both public and mutable.
 */
package com.torneza.im.sdk.chat;

public class MsgSentEvent {

    public String convID;

    public String msgID;

    public MsgSentEvent(final String convID, final String msgID) {
        this.convID = convID;
        this.msgID = msgID;
    }
}
