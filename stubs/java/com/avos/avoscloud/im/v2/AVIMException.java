/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {
    private final int appCode;

    public AVIMException(int code, int appCode, String message) {
        super(code, message);
        this.appCode = appCode;
    }

    public AVIMException(int code, String message) {
        this(code, 0, message);
    }

    /** The application's own error code, e.g. a refused delivery; 0 when none. */
    public int getAppCode() {
        return appCode;
    }
}
