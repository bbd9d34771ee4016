/*
 * Stand-in for the plug-in framework's cross-plug-in event bus (host program, not rebuilt here):
 * one bus for the process, handed on to greenrobot's EventBus.
 */
package com.cydetec.i.eventbus;

import org.greenrobot.eventbus.EventBus;

public final class PluginEventBus {

    private static final String EVENT_BUS_SERVICE_NAME = "plugin_event_bus_service";
    static final EventBus BUS = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();

    private PluginEventBus() {
    }

    /** The key under which a plug-in hands out its event-bus binder. */
    public static String getsEventBusServiceName() {
        return EVENT_BUS_SERVICE_NAME;
    }

    public static void register(Object subscriber) {
        if (!BUS.isRegistered(subscriber)) {
            BUS.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
