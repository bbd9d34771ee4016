/*
 * Acts as both the reset message and, once an instance is registered with EventBus, the subscriber
 * for it. reset runs on the main thread, and a shared-preferences reset closes
 * BaseSharedPreferences and then UIConfig, in that order.
 */
package com.torneza.model.event;

import android.support.annotation.Keep;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 用于其他进程通知本进程插件状态重置
 */
// 采用@Keep形式，避免混淆代码的时候被混淆掉
@Keep
public class PluginResetEvent {
    /**
     * 需要被reset的SharedPreference
     */
    public static final int TYPE_SHARED_PREFERENCES = 1;
    /**
     * 预留的其他插件逻辑reset
     */
    public static final int TYPE_XXX = TYPE_SHARED_PREFERENCES << 1;
    public int type;

    public PluginResetEvent() {
    }

    public PluginResetEvent(int type) {
        this.type = type;
    }

    // 监听其他进程发来的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reset(PluginResetEvent event) {
        // 处理事件
        handleEvent(event);
    }

    /**
     * Compares type by equality, not as a bit mask. Type 1 resets, but 2, or 3
     * (TYPE_SHARED_PREFERENCES | TYPE_XXX), does nothing, and so does the 0 left by the no-arg
     * constructor.
     */
    private void handleEvent(PluginResetEvent event) {
        // 目前仅支持SharedPreferences的reset
        if (event.type == PluginResetEvent.TYPE_SHARED_PREFERENCES) {
            doLogout();
        }
    }

    /**
     * 主动关闭SharedPreference及UI配置
     */
    private void doLogout() {
        // logout仅需清理存入Sharepreference的信息即可
        BaseSharedPreferences.close();
        UIConfig.close();
    }
}
