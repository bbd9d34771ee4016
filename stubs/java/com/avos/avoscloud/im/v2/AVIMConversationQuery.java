/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Finds the conversations the client may see (its own and system ones) by conditions. */
public class AVIMConversationQuery {
    private final AVIMClient client;
    private final Map<String, Object> equal = new LinkedHashMap<>();
    private List<String> containsMembers;
    private List<String> withMembers;
    private int limit = 10;
    private String orderDescending;

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    public AVIMConversationQuery whereEqualTo(String key, Object value) {
        equal.put(key, value);
        return this;
    }

    public AVIMConversationQuery containsMembers(List<String> members) {
        containsMembers = new ArrayList<>(members);
        return this;
    }

    /** Conversations of exactly these members. */
    public AVIMConversationQuery withMembers(List<String> members) {
        withMembers = new ArrayList<>(members);
        return this;
    }

    public AVIMConversationQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVIMConversationQuery orderByDescending(String key) {
        orderDescending = key;
        return this;
    }

    /**
     * The policy argument is ignored here and results always come from the in-process data,
     * whereas the SDK uses the cache policy to choose between its cache and the network.
     */
    public void setQueryPolicy(AVQuery.CachePolicy policy) {
    }

    /**
     * The callback runs before this method returns, on the calling thread; the SDK answers
     * asynchronously.
     */
    public void findInBackground(AVIMConversationQueryCallback callback) {
        if (!client.isOpen()) {
            callback.done(null, new AVIMException(AVIMClient.ERROR_CLIENT_CLOSED, "client is not open"));
            return;
        }
        List<StandInCloud.Conv> found = new ArrayList<>();
        synchronized (StandInCloud.INSTANCE) {
            for (StandInCloud.Conv conv : StandInCloud.INSTANCE.all()) {
                if ((conv.sys || conv.members.contains(client.getClientId())) && matches(conv)) {
                    found.add(conv);
                }
            }
        }
        // Only these two keys are sorted here; ordering by any other key leaves creation order,
        // unlike the SDK.
        if ("updatedAt".equals(orderDescending) || "createdAt".equals(orderDescending)) {
            final boolean updated = "updatedAt".equals(orderDescending);
            Collections.sort(found, new Comparator<StandInCloud.Conv>() {
                @Override
                public int compare(StandInCloud.Conv a, StandInCloud.Conv b) {
                    return (updated ? b.updatedAt : b.createdAt).compareTo(updated ? a.updatedAt : a.createdAt);
                }
            });
        }
        List<AVIMConversation> result = new ArrayList<>();
        for (StandInCloud.Conv conv : found) {
            if (result.size() >= limit) {
                break;
            }
            result.add(new AVIMConversation(client, conv));
        }
        callback.done(result, null);
    }

    private boolean matches(StandInCloud.Conv conv) {
        for (Map.Entry<String, Object> e : equal.entrySet()) {
            String key = e.getKey();
            Object actual;
            if ("objectId".equals(key)) {
                actual = conv.id;
            } else if ("sys".equals(key)) {
                actual = conv.sys;
            } else if ("name".equals(key)) {
                actual = conv.name;
            } else {
                actual = conv.attributes.get(key.startsWith("attr.") ? key.substring(5) : key);
            }
            if (actual == null ? e.getValue() != null : !actual.equals(e.getValue())) {
                return false;
            }
        }
        if (containsMembers != null && !conv.members.containsAll(containsMembers)) {
            return false;
        }
        return withMembers == null
                || (conv.members.size() == withMembers.size() && conv.members.containsAll(withMembers));
    }
}
