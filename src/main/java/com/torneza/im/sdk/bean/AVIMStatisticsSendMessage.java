package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * Statistics of the messages sent: its text is a StatisticMessage as JSON.
 */
@AVIMMessageType(type = AVIMStatisticsSendMessage.STATISTIC_SEND_TYPE)
public class AVIMStatisticsSendMessage extends AVIMTextMessage {
    public static final int STATISTIC_SEND_TYPE = 102;
}
