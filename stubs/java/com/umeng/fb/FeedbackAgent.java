/*
 * Stand-in for the Umeng user-feedback SDK (no registry serves it): the called members only.
 * Conversations and the user's contact info are kept in this process; nothing is sent anywhere.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {

    private static UserInfo sUserInfo;

    public FeedbackAgent(Context context) {
    }

    /** The conversation made with that id, or null. */
    public Conversation getConversationById(String id) {
        return Conversation.find(id);
    }

    /** The conversation of a user who is not logged in, one for the device. */
    public Conversation getDefaultConversation() {
        Conversation conversation = Conversation.find("");
        return conversation != null ? conversation : Conversation.newInstance(null, "");
    }

    public void setUserInfo(UserInfo userInfo) {
        sUserInfo = userInfo;
    }

    /** Keeps the contact info; true once some is set. */
    public boolean updateUserInfo() {
        return sUserInfo != null;
    }
}
