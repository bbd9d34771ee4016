/*
 * Wraps a chat SDK typed message so callers can read its conversation id, content, sender, ids,
 * timestamps, direction and status through one class. The SDK's direction and status enums are
 * converted into the nested enums declared here. Each getter first checks whether a message is
 * wrapped: if so it reads that message, otherwise it returns the matching protected field filled
 * by the setters. The setters never touch the wrapped message, so on a wrapping instance they
 * change nothing a getter returns. Subclasses add type-specific reads on top of the wrapped
 * message.
 */
package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * 消息pojo
 * 
 */
public class AVIMMessageAdpter {

    private static final String TAG = AVIMMessageAdpter.class.getSimpleName();
    protected AVIMTypedMessage typedMessage;

    /** 适配者类 */
    protected AVIMTypedMessage mAdaptee;
    /**
     * Fallback values returned by the getters only while mAdaptee is null; they are written
     * through the setters below.
     */
    protected String mConversationId;
    protected String mContent;
    protected long mTimestamp;
    protected String mMessageId;
    protected long mReceiptTimestamp;
    protected AVIMMessageStatus mMessageStatus;
    protected AVIMMessageIOType mMessageIOType;

    /**
     * Leaves mAdaptee null, so the getters below return the values written through the setters
     * (getFrom returns null) on an instance built this way.
     */
    public AVIMMessageAdpter() {
    }

    /**
     * Getters read from the wrapped message. The setters only write the local fields, which these
     * getters read only when no message is wrapped.
     */
    public AVIMMessageAdpter(AVIMTypedMessage typedMessage) {
        mAdaptee = typedMessage;
    }

    public String getConversationId() {
        if (mAdaptee == null) return mConversationId;
        return mAdaptee.getConversationId();
    }

    public String getContent() {
        if (mAdaptee == null) return mContent;
        return mAdaptee.getContent();
    }

    /**
     * No local sender field exists, so without a wrapped message the sender is null.
     */
    public String getFrom() {
        if (mAdaptee == null) return null;
        return mAdaptee.getFrom();
    }

    public String getMessageId() {
        if (mAdaptee == null) return mMessageId;
        return mAdaptee.getMessageId();
    }

    public AVIMMessageIOType getMessageIOType() {
        if (mAdaptee == null) return mMessageIOType;
        // Maps by identity to the local enum; a direction that is neither In nor Out yields null.
        if (AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeIn == mAdaptee.getMessageIOType()) {
            return AVIMMessageIOType.AVIMMessageIOTypeIn;
        } else if (AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeOut == mAdaptee.getMessageIOType()) {
            return AVIMMessageIOType.AVIMMessageIOTypeOut;
        }
        return null;
    }

    public AVIMMessageStatus getMessageStatus() {
        if (mAdaptee == null) return mMessageStatus;
        AVIMMessageStatus avimMessageStatus = null;
        // Each SDK status is copied to the local constant of the same name; a status not listed
        // here leaves the result null.
        switch (mAdaptee.getMessageStatus()) {
            case AVIMMessageStatusFailed:
                avimMessageStatus = AVIMMessageStatus.AVIMMessageStatusFailed;
                break;
            case AVIMMessageStatusNone:
                avimMessageStatus = AVIMMessageStatus.AVIMMessageStatusNone;
                break;
            case AVIMMessageStatusReceipt:
                avimMessageStatus = AVIMMessageStatus.AVIMMessageStatusReceipt;
                break;
            case AVIMMessageStatusSending:
                avimMessageStatus = AVIMMessageStatus.AVIMMessageStatusSending;
                break;
            case AVIMMessageStatusSent:
                avimMessageStatus = AVIMMessageStatus.AVIMMessageStatusSent;
                break;
        }
        return avimMessageStatus;
    }

    public long getReceiptTimestamp() {
        if (mAdaptee == null) return mReceiptTimestamp;
        return mAdaptee.getReceiptTimestamp();
    }

    public long getTimestamp() {
        if (mAdaptee == null) return mTimestamp;
        return mAdaptee.getTimestamp();
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Stores the fallback conversation id that getConversationId returns when no message is
     * wrapped.
     */
    public void setConversionId(String conversationId) {
        this.mConversationId = conversationId;
    }

    public void setMessageId(String messageId) {
        this.mMessageId = messageId;
    }

    public void setMessageIOType(AVIMMessageIOType messageIOType) {
        this.mMessageIOType = messageIOType;
    }

    public void setMessageStatus(AVIMMessageStatus messageStatus) {
        this.mMessageStatus = messageStatus;
    }

    public void setReceiptTimestamp(long receiptTimestamp) {
        this.mReceiptTimestamp = receiptTimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public enum AVIMMessageIOType {
        AVIMMessageIOTypeIn(0),
        AVIMMessageIOTypeOut(1);

        /**
         * Numeric code kept equal to the constant's ordinal, which is what fromInt relies on.
         */
        int value = 0;

        AVIMMessageIOType(int value) {
            this.value = value;
        }

        /**
         * Indexes values() by position, so fromInt(1) gives AVIMMessageIOTypeOut; a number outside
         * 0..1 throws ArrayIndexOutOfBoundsException.
         */
        public static AVIMMessageIOType fromInt(int value) {
            return AVIMMessageIOType.values()[value];
        }

        public int getValue() {
            return value;
        }
    }

    public enum AVIMMessageStatus {
        AVIMMessageStatusFailed(0),
        AVIMMessageStatusNone(1),
        AVIMMessageStatusReceipt(2),
        AVIMMessageStatusSending(3),
        AVIMMessageStatusSent(4);

        int value = 0;

        AVIMMessageStatus(int value) {
            this.value = value;
        }

        /**
         * Uses the same ordinal lookup as the direction enum: fromInt(3) gives
         * AVIMMessageStatusSending, and anything outside 0..4 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static AVIMMessageStatus fromInt(int value) {
            return AVIMMessageStatus.values()[value];
        }

        public int getValue() {
            return value;
        }
    }

}
