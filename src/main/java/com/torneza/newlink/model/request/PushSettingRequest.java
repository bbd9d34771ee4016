package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * Flags default to false and replyWait to 0 until set; buyOrRent is an int here.
 */
public class PushSettingRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    // 声音
    public boolean sound;
    // 震动
    public boolean shake;
    // 是否接单
    public boolean autoReply;
    // 等待时间
    public int replyWait;
    // 回复n秒后自动回复的话
    public String replyContent;
    // 业务类型 0.租 1.售
    public int buyOrRent;
}
