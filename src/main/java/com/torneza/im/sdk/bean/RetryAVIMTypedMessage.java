/*
 * Tracks one outgoing SDK message for resending: the message itself, how many retries have been
 * made, whether a send is in progress, and the callback that reports the result. The count starts
 * at 0 and only addRetryCount raises it. Nothing here caps the count or clears the sending flag,
 * so the caller decides when to stop and resets the flag through setIsSending.
 */
package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.torneza.im.sdk.chat.MsgAgent;

public class RetryAVIMTypedMessage {
    private static final String TAG = RetryAVIMTypedMessage.class.getSimpleName();

    private AVIMTypedMessage mAVIMTypedMessage;

    /**
     * 重试次数
     */
    private int mRetryCount = 0;

    private boolean mIsSending = false;

    /**
     * 发送回调
     */
    private MsgAgent.SendCallback mSendCallback;

    public RetryAVIMTypedMessage(AVIMTypedMessage msg) {
        mAVIMTypedMessage = msg;

    }

    public boolean isSending() {
        return mIsSending;
    }

    public void setIsSending(boolean isSending) {
        this.mIsSending = isSending;
    }

    public AVIMTypedMessage getAVIMTypedMessage() {
        return mAVIMTypedMessage;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void addRetryCount() {
        ++mRetryCount;
    }

    public void setSendCallback(MsgAgent.SendCallback callback) {
        this.mSendCallback = callback;
    }

    public MsgAgent.SendCallback getCallback() {
        return this.mSendCallback;
    }
}
