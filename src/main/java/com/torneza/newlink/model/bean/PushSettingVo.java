/*
 * Holds push and auto-reply settings; it is Serializable, so AgentInfoVo can carry it through a
 * Parcel with writeSerializable.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class PushSettingVo implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean status;
    public boolean autoReply;
    public String replyContent;
    /**
     * 自动回复等待时长，单位 秒
     */
    public int replyWait;
    public boolean sound;
    public boolean shake;
}
