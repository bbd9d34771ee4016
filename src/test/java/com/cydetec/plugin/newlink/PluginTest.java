/*
 * Starts an example host that has loaded the plug-in and wraps its binder as IPlugin to check
 * query. The event-bus service name and "key_router_service" must give binders, while null and an
 * unknown key give null. The host's server is stopped in finally, so a failing assertion still
 * stops it.
 */
package com.cydetec.plugin.newlink;

import android.os.IBinder;

import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.loader2.IPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ExampleHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    @Test
    public void queryHandsOutTheEventBusAndRouterBindersOnly() {
        ExampleHost host = ExampleHost.start();
        try {
            IPlugin plugin = IPlugin.Stub.asInterface(host.plugin);
            assertNotNull(plugin.query(PluginEventBus.getsEventBusServiceName()));
            IBinder router = plugin.query("key_router_service");
            assertNotNull(router);
            assertNull(plugin.query(null));
            assertNull(plugin.query("key_unknown_service"));
        } finally {
            host.server.stop();
        }
    }
}
