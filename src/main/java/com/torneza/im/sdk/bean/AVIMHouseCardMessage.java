package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * A house card: its text is the card as JSON.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_HOUSE)
public class AVIMHouseCardMessage extends AVIMTextMessage {
}
