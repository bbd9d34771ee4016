/*
 * Holds a chat message as plain fields: ids, direction and type codes, text content, sender and
 * receiver, send and receipt times, status code, an attribute map, an image URL, a local file
 * path, a read-marking flag and a read time. Every field has a plain getter and setter with no
 * checks, so a null or zero written in comes back unchanged.
 */
package com.torneza.im.sdk.bean;

import java.util.Map;

public class AVIMMessageBean {

    private final static String TAG = AVIMMessageBean.class.getSimpleName();
    private String mMsgId;
    private String mConversationId;
    /**
     * Integer direction code, filled from the SDK message's IO type.
     */
    private int mMsgIOType;
    private int mMsgType;
    private String mContent;
    private String mMsgFrom;
    /**
     * Not filled by AVIMMsgWrapper; only setMsgTo writes it.
     */
    private String mMsgTo;
    private long mTimestamp;// 消息发送的时间
    /**
     * Integer status code copied from the SDK message status.
     */
    private int mStatus;
    private long mReceiptTimestamp;// 对方收到消息的时间
    /**
     * Stored as given; no copy is made here.
     */
    private Map<String, Object> mAttrs;
    private String mFileUrl;//图片url
    private String mFilePath;//用户生成的文件路径
    /**
     * Stays 0 unless the attribute map carries a need_mark_read value when the wrapper builds the
     * bean.
     */
    private int mNeedMarkRead;
    /**
     * Not filled by the wrapper; only setMarkReadTime writes it.
     */
    private long mMarkReadTime;

    public String getMsgTo() {
        return mMsgTo;
    }

    public void setMsgTo(String mMsgTo) {
        this.mMsgTo = mMsgTo;
    }

    public Map<String, Object> getAttrs() {
        return mAttrs;
    }

    public void setAttrs(Map<String, Object> mAttrs) {
        this.mAttrs = mAttrs;
    }

    public void setContent(String content) {
        this.mContent = content;
    }


    public void setStatus(int status) {
        this.mStatus = status;
    }


    public void setMsgFrom(String msgFrom) {
        this.mMsgFrom = msgFrom;
    }


    public void setMsgIOType(int msgIOType) {
        this.mMsgIOType = msgIOType;
    }


    public void setMsgType(int msgType) {
        this.mMsgType = msgType;
    }

    public void setFileUrl(String fileUrl) {
        this.mFileUrl = fileUrl;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setConversationId(String id) {
        this.mConversationId = id;
    }


    public void setMessageId(String id) {
        this.mMsgId = id;
    }


    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }


    public void setReceiptTimestamp(long timestamp) {
        this.mReceiptTimestamp = timestamp;
    }

    public void setNeedMarkRead(int needMarkRead) {
        this.mNeedMarkRead = needMarkRead;
    }

    public void setMarkReadTime(long markReadTime) {
        this.mMarkReadTime = markReadTime;
    }

    public String getContent() {
        return mContent;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsgFrom() {
        return mMsgFrom;
    }


    public int getMsgIOType() {
        return mMsgIOType;
    }


    public int getMsgType() {
        return mMsgType;
    }


    public String getFileUrl() {
        return mFileUrl;
    }
    public String getFilePath() {
        return mFilePath;
    }

    public String getConversationId() {
        return mConversationId;
    }


    public String getMessageId() {
        return mMsgId;
    }


    public long getTimestamp() {
        return mTimestamp;
    }


    public long getReceiptTimestamp() {
        return mReceiptTimestamp;
    }

    public int getNeedMarkRead() {
        return mNeedMarkRead;
    }

    public long getMarkReadTime() {
        return mMarkReadTime;
    }
}
