/*
 * Stand-in for the host framework's environment (host program, not rebuilt here): the host's
 * build name and its plug-in manager, which opens the newest copy of a configuration file that
 * the host keeps in its files folder.
 */
package com.cydetec.loader;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PluginEnv {

    public static String sAppVersionBuild = "";
    public static PluginManagerHost sPluginManagerHost = new PluginManagerHost();

    private PluginEnv() {
    }

    public static class PluginManagerHost {
        /** The file from the host's files folder, or null when the host has none. */
        public InputStream openLatestInputFile(Context context, String name) {
            File file = new File(context.getFilesDir(), name);
            try {
                return file.isFile() ? new FileInputStream(file) : null;
            } catch (IOException e) {
                return null;
            }
        }
    }
}
