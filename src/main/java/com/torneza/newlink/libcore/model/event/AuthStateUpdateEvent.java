/*
 * Event that carries an agent's verify status and is posted when the stored status changes. @Keep
 * keeps it through shrinking.
 */
package com.torneza.newlink.libcore.model.event;

import android.support.annotation.Keep;

@Keep
public class AuthStateUpdateEvent {
    private int state;

    public AuthStateUpdateEvent(int state) {
        this.state = state;
    }

    public boolean isAuth() {
        // 2: 已认证
        return state == 2;
    }

    public int getState() {
        return state;
    }
}
