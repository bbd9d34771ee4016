/*
 * Serializable holder of push-notification switches plus an auto-reply text and wait value, with a
 * fixed serialVersionUID.
 */
package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

public class PushSettingVo implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;

    public boolean sound;
    public boolean shake;
    public boolean autoReply;
    public String replyContent;
    public int replyWait;
}
