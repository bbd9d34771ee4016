/*
 * Stand-in for the plug-in framework's entry, which belongs to the host program that loads this
 * plug-in (not rebuilt here). It keeps the plug-in's name and class loader for the other stand-ins.
 */
package com.cydetec.i;

public final class PluginFramework {

    private static String sPluginName;
    private static ClassLoader sClassLoader;

    private PluginFramework() {
    }

    public static void init(String pluginName, ClassLoader classLoader) {
        sPluginName = pluginName;
        sClassLoader = classLoader;
    }

    public static String getPluginName() {
        return sPluginName;
    }
}
