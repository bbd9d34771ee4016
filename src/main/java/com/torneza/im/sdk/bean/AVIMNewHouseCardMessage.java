package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * A new-house project card: its text is the card as JSON.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_NEWHOUSE)
public class AVIMNewHouseCardMessage extends AVIMTextMessage {
}
