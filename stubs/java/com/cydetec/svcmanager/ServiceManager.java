/*
 * Stand-in for the host's service registry (host program, not rebuilt here): the host adds its
 * services by name, and the plug-in looks them up.
 */
package com.cydetec.svcmanager;

import android.content.Context;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {

    private static final Map<String, IBinder> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    /** The service added under that name, or null. */
    public static IBinder getService(Context context, String name) {
        return name == null ? null : SERVICES.get(name);
    }

    public static void addService(String name, IBinder service) {
        SERVICES.put(name, service);
    }
}
