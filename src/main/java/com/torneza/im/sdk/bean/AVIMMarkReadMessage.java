package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * A read receipt: its text is a MarkReadInfo as JSON (the read message's id and time).
 */
@AVIMMessageType(type = AVIMMarkReadMessage.MARK_READ_TYPE)
public class AVIMMarkReadMessage extends AVIMTextMessage {
    /** ConvManager tells receipts apart from other messages by this number. */
    public static final int MARK_READ_TYPE = 101;
}
