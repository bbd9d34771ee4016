/*
 * Stand-in for the Umeng user-feedback SDK's conversation (no registry serves it): one
 * conversation a user, whose messages are kept in this process.
 */
package com.umeng.fb.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Conversation {

    private static final Map<String, Conversation> CONVERSATIONS = new ConcurrentHashMap<>();

    private final String mId;
    private final List<String> mReplies = new ArrayList<>();

    private Conversation(String id) {
        mId = id;
    }

    public static Conversation newInstance(Context context, String id) {
        Conversation conversation = new Conversation(id);
        CONVERSATIONS.put(id, conversation);
        return conversation;
    }

    public static Conversation find(String id) {
        return id == null ? null : CONVERSATIONS.get(id);
    }

    public String getId() {
        return mId;
    }

    /** The messages written in this conversation, oldest first. */
    public List<String> getReplies() {
        return mReplies;
    }
}
