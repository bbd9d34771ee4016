package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * An automatic reply: its text is the reply.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_AUTOREPLY)
public class AVIMAutoReplyMessage extends AVIMTextMessage {
}
