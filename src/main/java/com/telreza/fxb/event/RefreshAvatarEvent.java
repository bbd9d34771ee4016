/*
 * Carries a new avatar address as a public field for whoever receives the event.
 */
package com.telreza.fxb.event;

public class RefreshAvatarEvent {
    public String avatarUrl;

    public RefreshAvatarEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
