/*
 * Registers a text-message subclass under custom type number 108, which is also exposed as a
 * constant.
 */
package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

@AVIMMessageType(type = 108)
public class AVIMStatisticsRealTimeReceiveMessage extends AVIMTextMessage {
    public static final int STATISTIC_REALTIME_RECEIVE_TYPE = 108;
}
