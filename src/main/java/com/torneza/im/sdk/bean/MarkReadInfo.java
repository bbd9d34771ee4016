/*
 * Pairs a message id with the time it was marked read, in public mutable fields.
 */
package com.torneza.im.sdk.bean;

public class MarkReadInfo {
    public String msgID;
    public long markReadTime;

    public MarkReadInfo() {

    }

    public MarkReadInfo(String msgID, long markReadTime) {
        this.msgID = msgID;
        this.markReadTime = markReadTime;
    }
}
