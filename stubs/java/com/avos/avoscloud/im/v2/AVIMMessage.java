/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    public enum AVIMMessageIOType {
        AVIMMessageIOTypeIn(1), AVIMMessageIOTypeOut(2);

        private final int ioType;

        AVIMMessageIOType(int ioType) {
            this.ioType = ioType;
        }

        public int getIOType() {
            return ioType;
        }
    }

    /** Status codes are the numbers the app stores (none, sending, sent, receipt, failed). */
    public enum AVIMMessageStatus {
        AVIMMessageStatusNone(0), AVIMMessageStatusSending(1), AVIMMessageStatusSent(2),
        AVIMMessageStatusReceipt(3), AVIMMessageStatusFailed(4);

        private final int statusCode;

        AVIMMessageStatus(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    protected String conversationId;
    protected String content;
    protected String from;
    protected String messageId;
    protected long timestamp;
    protected long receiptTimestamp;
    protected AVIMMessageStatus status = AVIMMessageStatus.AVIMMessageStatusNone;
    protected AVIMMessageIOType ioType = AVIMMessageIOType.AVIMMessageIOTypeOut;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getReceiptTimestamp() {
        return receiptTimestamp;
    }

    public void setReceiptTimestamp(long receiptTimestamp) {
        this.receiptTimestamp = receiptTimestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return status;
    }

    public void setMessageStatus(AVIMMessageStatus status) {
        this.status = status;
    }

    public AVIMMessageIOType getMessageIOType() {
        return ioType;
    }

    public void setMessageIOType(AVIMMessageIOType ioType) {
        this.ioType = ioType;
    }
}
