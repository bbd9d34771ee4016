package com.torneza.im.sdk.bean;

/**
 * Description: 系统消息定义
 *
 */
public interface MessageItemType {

    /**
     * Negative values match the SDK's reserved types; positive values are app-defined.
     * AVIMMsgWrapper compares raw types against these, so each value must stay unique.
     */
    public final static int MESSAGE_TEXT = -1;//文本
    public final static int MESSAGE_HOUSE = 1;//房源
    public final static int MESSAGE_IMG = -2;//图片
    public final static int MESSAGE_AUDIO = -3;//语音
    public final static int MESSAGE_VIDEO = -4;//视频
    public final static int MESSAGE_LOCATION = -5;//位置
    public final static int MESSAGE_FILE = -6;//文件
    public final static int MESSAGE_ARRANGE = 5;//安排
    public final static int MESSAGE_PUBLIC_CARD = 99;//可公开卡片
    public final static int MESSAGE_NEWHOUSE = 6;//新房
    public final static int MESSAGE_AUTOREPLY = 105;//自动回复
    public final static int MESSAGE_SURVEY = 106;//服务调查
    public final static int MESSAGE_PUBLIC_EYE = 107;//公眼号, 图文混合消息
    public final static int MESSAGE_PUBLIC_EYE_PUBLIC_TEXT = 110;// 公眼号, 纯文本消息
    /**
     * 108 is taken by AVIMStatisticsRealTimeReceiveMessage, so it must not be reused here.
     */
    public final static int MESSAGE_EMOJI = 109;// 表情
    public final static int MESSAGE_PUBLIC_EYE_IMAGE = 210;// 公眼号, 图片消息
    public final static int MESSAGE_PUBLIC_EYE_IMAGE_SET = 211;// 公眼号, 图片集消息
    public final static int MESSAGE_PUBLIC_EYE_PUBLIC_CARD = 310;// 公眼号, 可公开消息卡片
    public final static int MESSAGE_PUBLIC_EYE_SECRET_CARD = 320;// 公眼号, 不可公开消息卡片
}
