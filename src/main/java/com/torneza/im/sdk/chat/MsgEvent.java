/*
 * Immutable holder for one AVIMMessageBean, set in the constructor and read through getMsg.
 */
package com.torneza.im.sdk.chat;

import com.torneza.im.sdk.bean.AVIMMessageBean;

public class MsgEvent {

    private AVIMMessageBean msg;

    public MsgEvent(final AVIMMessageBean msg) {
        this.msg = msg;
    }

    public AVIMMessageBean getMsg() {
        return msg;
    }
}
