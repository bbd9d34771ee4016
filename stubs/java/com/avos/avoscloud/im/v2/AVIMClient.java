/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One user's connection to the cloud; callbacks run on the calling thread. */
public class AVIMClient {
    public static final int ERROR_CLIENT_CLOSED = 4301;

    private static final Map<String, AVIMClient> CLIENTS = new ConcurrentHashMap<>();

    private final String clientId;
    private volatile boolean open;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        AVIMClient client = CLIENTS.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            AVIMClient had = CLIENTS.putIfAbsent(clientId, client);
            if (had != null) {
                client = had;
            }
        }
        return client;
    }

    static AVIMClient openClient(String clientId) {
        AVIMClient client = CLIENTS.get(clientId);
        return client != null && client.open ? client : null;
    }

    static void closeAll() {
        for (AVIMClient client : CLIENTS.values()) {
            client.open = false;
        }
        CLIENTS.clear();
    }

    public String getClientId() {
        return clientId;
    }

    boolean isOpen() {
        return open;
    }

    public void open(AVIMClientCallback callback) {
        if (clientId == null || clientId.isEmpty()) {
            if (callback != null) {
                callback.done(this, new AVIMException(ERROR_CLIENT_CLOSED, "empty client id"));
            }
            return;
        }
        open = true;
        if (callback != null) {
            callback.done(this, null);
        }
    }

    public void close(AVIMClientCallback callback) {
        open = false;
        if (callback != null) {
            callback.done(this, null);
        }
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    /**
     * Creates a conversation with the given members and this client; with isUnique, an existing
     * conversation of exactly these members is answered instead.
     */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   boolean isTransient, boolean isUnique, AVIMConversationCreatedCallback callback) {
        if (!open) {
            callback.done(null, new AVIMException(ERROR_CLIENT_CLOSED, "client is not open"));
            return;
        }
        List<String> all = new ArrayList<>(members);
        if (!all.contains(clientId)) {
            all.add(clientId);
        }
        if (isUnique) {
            for (StandInCloud.Conv conv : StandInCloud.INSTANCE.all()) {
                if (!conv.sys && conv.members.size() == all.size() && conv.members.containsAll(all)) {
                    callback.done(new AVIMConversation(this, conv), null);
                    return;
                }
            }
        }
        StandInCloud.Conv conv = StandInCloud.INSTANCE.create(clientId, all, name, attributes, isTransient, false);
        callback.done(new AVIMConversation(this, conv), null);
    }
}
