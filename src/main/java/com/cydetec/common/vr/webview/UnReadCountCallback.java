package com.cydetec.common.vr.webview;

/**
 * The unread message count of a conversation.
 */
public interface UnReadCountCallback {
    void onUnreadCount(int count);
}
