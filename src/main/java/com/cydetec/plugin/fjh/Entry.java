/*
 * Static entry point for the plugin loader. create stores the caller's Context for
 * getPluginContext, builds the Plugin binder with a module name derived from this class's package,
 * initialises LinkApplication, and returns the binder. getPluginContext returns null until create
 * has run.
 */
package com.cydetec.plugin.fjh;

import android.content.Context;
import android.os.IBinder;

import com.torneza.plugin.newlink.LinkApplication;

public class Entry {

    public static final String PLUGIN_ENTRY_PACKAGE_PREFIX = "com.cydetec.plugin";
    private static String sPluginName;  // 此插件的模块名
    private static Context sContext;

    public static final IBinder create(Context remoteContext, ClassLoader parent, IBinder service) {
        System.out.println("fjh插件加载...");
        sContext = remoteContext;
        // The plugin name is worked out here, before Plugin's constructor passes it to
        // PluginFramework.init.
        Plugin plugin = new Plugin(getPluginName(), parent);
        new LinkApplication().init();
        return plugin;
    }

    public static Context getPluginContext() {
        return sContext;
    }

    /**
     * 获取此插件的模块名
     */
    private static String getPluginName() {
        // The name is computed once and then cached in the static field.
        if (sPluginName == null) {
            String entryClsName = Entry.class.getName();
            // Example: "com.cydetec.plugin.fjh.Entry" gives substring(19, 22) = "fjh", skipping
            // the prefix and its dot up to the last dot.
            sPluginName = entryClsName.substring(PLUGIN_ENTRY_PACKAGE_PREFIX.length() + 1, entryClsName.lastIndexOf("."));
        }
        return sPluginName;
    }
}
