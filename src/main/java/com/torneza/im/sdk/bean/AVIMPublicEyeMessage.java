package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * A mixed text and picture message of an official account: its text is JSON.
 */
@AVIMMessageType(type = MessageItemType.MESSAGE_PUBLIC_EYE)
public class AVIMPublicEyeMessage extends AVIMTextMessage {
}
