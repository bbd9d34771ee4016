package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * Statistics of the messages received: its text is a StatisticMessage as JSON.
 */
@AVIMMessageType(type = AVIMStatisticsReceiveMessage.STATISTIC_RECEIVE_TYPE)
public class AVIMStatisticsReceiveMessage extends AVIMTextMessage {
    public static final int STATISTIC_RECEIVE_TYPE = 103;
}
