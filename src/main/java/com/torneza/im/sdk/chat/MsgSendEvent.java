/*
 * Carries a message bean plus a resend flag. The one-argument constructor sets the flag to false,
 * and isResend returns it.
 */
package com.torneza.im.sdk.chat;

import com.torneza.im.sdk.bean.AVIMMessageBean;

public class MsgSendEvent {

    public AVIMMessageBean msg;

    public boolean mIsRend;

    public MsgSendEvent(final AVIMMessageBean msg, final boolean isRend) {
        this.msg = msg;
        mIsRend = isRend;
    }

    public MsgSendEvent(final AVIMMessageBean msg) {
        this.msg = msg;
        mIsRend = false;
    }

    public boolean isResend() {
        return mIsRend;
    }
}
