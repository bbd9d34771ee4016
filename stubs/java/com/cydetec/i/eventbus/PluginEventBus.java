/*
 * Stand-in for the plug-in framework's cross-plug-in event bus (host program, not rebuilt here):
 * the host and the plug-in share one process, so it hands on to greenrobot's default EventBus,
 * on which the plug-in's own screens register too.
 */
package com.cydetec.i.eventbus;

import org.greenrobot.eventbus.EventBus;

public final class PluginEventBus {

    private static final String EVENT_BUS_SERVICE_NAME = "plugin_event_bus_service";
    static final EventBus BUS = EventBus.getDefault();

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
