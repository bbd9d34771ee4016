package com.torneza.im.sdk.chat;

/**
 * IM constants.
 */
public class C {
    /**
     * IM ids of the public (system) accounts, whose messages are not counted as chats with
     * workmates.
     */
    public static final String[] PUBLIC_UCID = {"arrival_rate"};
}
