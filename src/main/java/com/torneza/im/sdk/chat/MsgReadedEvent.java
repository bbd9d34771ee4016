/*
 * Plain holder that pairs a conversation id with a message id in public mutable fields.
 */
package com.torneza.im.sdk.chat;

public class MsgReadedEvent {
    public String convID;
    public String msgID;

    public MsgReadedEvent(final String convID, final String msgID) {
        this.convID = convID;
        this.msgID = msgID;
    }

}
