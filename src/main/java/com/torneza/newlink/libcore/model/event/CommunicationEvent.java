/*
 * Serves as the login or logout payload. When built with a Callback and registered on an EventBus,
 * it also acts as a subscriber that forwards each received event on the main thread.
 */
package com.torneza.newlink.libcore.model.event;

import android.support.annotation.Keep;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录信息更改通知
 */
@Keep
public class CommunicationEvent {

    public static final int LOGIN               = 1;
    public static final int LOGOUT              = 2;

    private Callback callback;
    private int type;

    public CommunicationEvent(int type) {
        this.type = type;
    }

    /**
     * Built this way, the type stays 0, which matches neither LOGIN nor LOGOUT.
     */
    public CommunicationEvent(Callback callback) {
        this.callback = callback;
    }

    public int getType() {
        return type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CommunicationEvent event) {
        if (null != callback) {
            callback.onReceiveEvent(event);
        }
    }

    public interface Callback {
        void onReceiveEvent(CommunicationEvent event);
    }
}
