/*
 * Binder stub that hands its name and class loader to PluginFramework.init on construction and
 * answers query by key with a newly built service object.
 */
package com.cydetec.plugin.newlink;

import android.os.IBinder;

import com.torneza.plugin.newlink.NewhouseLocalRouter;
import com.cydetec.i.PluginFramework;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.i.eventbus.PluginEventBusImpl;
import com.cydetec.loader2.IPlugin;

public class Plugin extends IPlugin.Stub {

    public Plugin(String name, ClassLoader classLoader) {
        PluginFramework.init(name, classLoader);
    }

    @Override
    public IBinder query(String key) {
        // A null or unmatched key yields null, and each match builds a fresh instance rather than
        // reusing an earlier one.
        IBinder binder = null;
        if (key != null) {
            if (key.equals(PluginEventBus.getsEventBusServiceName())) {
                binder = new PluginEventBusImpl();
            } else if (key.equals("key_router_service")) {
                binder = new NewhouseLocalRouter();
            }
        }
        return binder;
    }
}
