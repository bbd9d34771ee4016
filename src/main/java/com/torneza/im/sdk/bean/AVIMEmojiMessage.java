package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * An emoji picture: its text names the emoji.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_EMOJI)
public class AVIMEmojiMessage extends AVIMTextMessage {
}
