package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * A shareable card (title, URL, cover): its text is the card as JSON.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_PUBLIC_CARD)
public class AVIMPublicEyeCardMessage extends AVIMTextMessage {
}
