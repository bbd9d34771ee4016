/*
 * Binds PluginBaseProvider to a fixed authority string and adds no other code.
 */
package com.cydetec.loader2;

public class PluginPersistProvider extends PluginBaseProvider {
    public static final String AUTHORITY = "com.torneza.newlink.PluginPSP";

    public PluginPersistProvider() {
        super(AUTHORITY);
    }
}
