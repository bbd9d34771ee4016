/*
 * Stand-in for the plug-in framework's event-bus binder (host program, not rebuilt here): the
 * binder that a plug-in hands out so that the host can post events onto the plug-in's bus.
 */
package com.cydetec.i.eventbus;

import android.os.Binder;

public class PluginEventBusImpl extends Binder {

    /** Posts an event that another plug-in or the host sent. */
    public void post(Object event) {
        PluginEventBus.post(event);
    }
}
