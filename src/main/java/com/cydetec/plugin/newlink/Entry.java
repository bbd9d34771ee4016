/*
 * create stores the host context, builds a Plugin binder named after the package segment that
 * follows the prefix, runs LinkApplication's init and returns that binder to the caller.
 */
package com.cydetec.plugin.newlink;

import android.content.Context;
import android.os.IBinder;

import com.torneza.plugin.newlink.LinkApplication;

public class Entry {

    public static final String PLUGIN_ENTRY_PACKAGE_PREFIX = "com.cydetec.plugin";

    private static String sPluginName;
    private static Context sContext;
    public static final IBinder create(Context context, ClassLoader cl, IBinder manager) {
        // Stored first, so getPluginContext() already returns this context while the Plugin
        // constructor and init() run.
        sContext = context;
        Plugin plugin = new Plugin(getPluginName(), cl);
        new LinkApplication().init();
        return plugin;
    }

    public static Context getPluginContext() {
        return sContext;
    }

    private static String getPluginName() {
        // Computed on the first call and reused from the static field afterwards.
        if (sPluginName == null) {
            String entryCls = Entry.class.getName();
            // "com.cydetec.plugin.newlink.Entry" skips 18 prefix chars plus the dot and stops
            // before ".Entry", giving "newlink".
            sPluginName = entryCls.substring(PLUGIN_ENTRY_PACKAGE_PREFIX.length() + 1, entryCls.lastIndexOf("."));
        }
        return sPluginName;
    }
}
