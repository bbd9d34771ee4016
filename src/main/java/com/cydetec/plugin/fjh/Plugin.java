/*
 * Binder that the loader queries for plugin services. Constructing it initialises PluginFramework
 * with the plugin name and parent class loader. query answers only the event-bus service name,
 * with a new PluginEventBusImpl on each call, and returns null for any other name, including null.
 */
package com.cydetec.plugin.fjh;

import android.os.IBinder;

import com.cydetec.i.PluginFramework;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.i.eventbus.PluginEventBusImpl;
import com.cydetec.loader2.IPlugin;

public class Plugin extends IPlugin.Stub {

    public Plugin(String pluginName, ClassLoader parent) {
        PluginFramework.init(pluginName, parent);
    }

    @Override
    public IBinder query(String service) {
        System.out.println("Plugin query = " + service);
        if (service != null) {
            if (service.equals(PluginEventBus.getsEventBusServiceName())) {
                return new PluginEventBusImpl();
            }
        }
        return null;
    }
}
