package com.torneza.model;

/**
 * Desc: type定义
 * Tips：
 *    负数表示为本地消息类型，不能用于接口
 *    0~100(不包含)表示为短消息类型
 *    100+表示已读、发送成功等状态类型
 *    200+表示密眼图片相关的消息类型
 */
public interface MsgItemType {

    /**
     * Negative values are local-only types and must never be sent to the server. Note that 105 and
     * 109 sit in the 100+ range although they are short-message types.
     */
    int MESSAGE_UNKNOWN = 0;

    /**
     * Local types count down from -1. A new one takes the next unused negative value.
     */
    int MESSAGE_TEXT = -1;
    int MESSAGE_IMG = -2;
    int MESSAGE_AUDIO = -3;
    int MESSAGE_VIDEO = -4;
    int MESSAGE_LOCATION = -5;
    int MESSAGE_FILE = -6;

    /**
     * ------------------------- 短消息类型 start -------------------------
     */
    // 二手房业务行为消息
    int MESSAGE_SECOND_HAND_HOUSE = 1;

    // 时间分割卡片
    int MESSAGE_SCHEDULE_CARD = 5;

    // 新房业务行为消息
    int MESSAGE_NEW_HOUSE = 6;

    //星耀卡片
    int MESSAGE_COMMUNITY_CARD = 7;

    //星耀业务卡片
    int MESSAGE_BUSINESS_FUNCTION = 8;

    // 根据URI展示的卡片
    int MESSAGE_URL_CARD = 99;

    // 密眼图类型
    int MESSAGE_PUBLIC_EYE_IMAGE_SET = 211;

    // 密眼卡片类型
    int MESSAGE_PUBLIC_EYE_PUBLIC_CARD = 310;
    int MESSAGE_PUBLIC_EYE_SECRET_CARD = 320;

    // 自动回复消息
    int MESSAGE_AUTO_REPLY = 105;

    //表情GIF
    int MESSAGE_EMOTICON_GIF = 109;

    /**
     * ------------------------- 短消息类型 end ---------------------------
     */


    /**
     * ------------------------- 状态消息类型 start -------------------------
     */
    // 发送成功
    int MESSAGE_DELIVERED = 100;

    // 已读
    int MESSAGE_READED = 101;

}
