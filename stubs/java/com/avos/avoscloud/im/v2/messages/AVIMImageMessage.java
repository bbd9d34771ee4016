/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.StandInCloud;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@AVIMMessageType(type = -2)
public class AVIMImageMessage extends AVIMTypedMessage {
    private String localFilePath;
    private String fileUrl;
    private Map<String, Object> attrs;

    /** For a received copy. */
    public AVIMImageMessage() {
    }

    /** An image from a local file; the file must exist. */
    public AVIMImageMessage(String localPath) throws IOException {
        if (localPath == null || !new File(localPath).isFile()) {
            throw new FileNotFoundException(localPath);
        }
        localFilePath = localPath;
    }

    /** Where the image is kept after sending; null before. */
    public String getFileUrl() {
        return fileUrl;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    protected void beforeSend(StandInCloud cloud) throws IOException {
        if (fileUrl == null) {
            fileUrl = cloud.keepFile(new File(localFilePath));
        }
        content = fileUrl;
    }

    @Override
    protected void copyPayloadTo(AVIMTypedMessage other) {
        AVIMImageMessage copy = (AVIMImageMessage) other;
        copy.fileUrl = fileUrl;
        copy.content = fileUrl;
        copy.attrs = attrs == null ? null : new HashMap<String, Object>(attrs);
    }
}
