package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * An arrangement card: its text is the card as JSON.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_ARRANGE)
public class AVIMArrangeCardMessage extends AVIMTextMessage {
}
