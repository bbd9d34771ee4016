package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * A customer service survey: its text is JSON.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_SURVEY)
public class AVIMCustomerArrangeMessage extends AVIMTextMessage {
}
