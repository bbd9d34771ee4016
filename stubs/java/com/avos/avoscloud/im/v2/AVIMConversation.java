/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A conversation as one client sees it. */
public class AVIMConversation {
    public static final int ERROR_NOT_MEMBER = 4401;

    private final AVIMClient client;
    private final StandInCloud.Conv conv;

    AVIMConversation(AVIMClient client, StandInCloud.Conv conv) {
        this.client = client;
        this.conv = conv;
    }

    public String getConversationId() {
        return conv.id;
    }

    public String getCreator() {
        return conv.creator;
    }

    public List<String> getMembers() {
        synchronized (StandInCloud.INSTANCE) {
            return new ArrayList<>(conv.members);
        }
    }

    public Object getAttribute(String key) {
        return conv.attributes.get(key);
    }

    public Date getCreatedAt() {
        return conv.createdAt;
    }

    public Date getUpdatedAt() {
        return conv.updatedAt;
    }

    public void sendMessage(AVIMTypedMessage message, AVIMConversationCallback callback) {
        sendMessage(message, 0, callback);
    }

    /**
     * Sends a message: the cloud keeps it, the sender's copy turns Sent with its new id, and every
     * other member's open client gets it through the default message handler.
     */
    public void sendMessage(AVIMTypedMessage message, int flag, AVIMConversationCallback callback) {
        AVIMException error = null;
        if (!client.isOpen()) {
            error = new AVIMException(AVIMClient.ERROR_CLIENT_CLOSED, "client is not open");
        } else if (!conv.sys && !conv.members.contains(client.getClientId())) {
            error = new AVIMException(ERROR_NOT_MEMBER, "not a member of the conversation");
        } else {
            try {
                message.beforeSend(StandInCloud.INSTANCE);
            } catch (IOException e) {
                error = new AVIMException(0, e.getMessage());
            }
        }
        if (error != null) {
            message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
            if (callback != null) {
                callback.done(error);
            }
            return;
        }
        StandInCloud.INSTANCE.keep(conv, message, client.getClientId());
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
        message.setMessageIOType(AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeOut);
        if (callback != null) {
            callback.done(null);
        }
        AVIMMessageHandler handler = AVIMMessageManager.getDefaultHandler();
        if (handler != null) {
            for (String member : getMembers()) {
                AVIMClient other = AVIMClient.openClient(member);
                if (other != null && !member.equals(client.getClientId())) {
                    handler.onMessage(StandInCloud.copy(message, AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeIn),
                            new AVIMConversation(other, conv), other);
                }
            }
        }
    }

    /** The newest messages, oldest first. */
    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        queryMessages(null, Long.MAX_VALUE, limit, callback);
    }

    /** The newest messages sent before the given one (by time, then id), oldest first. */
    public void queryMessages(String msgId, long timestamp, int limit, AVIMMessagesQueryCallback callback) {
        if (!client.isOpen()) {
            callback.done(null, new AVIMException(AVIMClient.ERROR_CLIENT_CLOSED, "client is not open"));
            return;
        }
        List<AVIMMessage> found = new ArrayList<>();
        synchronized (StandInCloud.INSTANCE) {
            for (int i = conv.messages.size() - 1; i >= 0 && found.size() < limit; i--) {
                AVIMTypedMessage kept = conv.messages.get(i);
                boolean older = kept.getTimestamp() < timestamp
                        || (kept.getTimestamp() == timestamp && msgId != null && !msgId.equals(kept.getMessageId())
                        && kept.getMessageId().compareTo(msgId) < 0);
                if (older) {
                    AVIMMessage.AVIMMessageIOType io = client.getClientId().equals(kept.getFrom())
                            ? AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeOut
                            : AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeIn;
                    found.add(StandInCloud.copy(kept, io));
                }
            }
        }
        Collections.reverse(found);
        callback.done(found, null);
    }
}
