/*
 * Process-wide entry point that a host calls once through init with a context and a shell name. It
 * keeps a theme-wrapped context for the rest of the library and binds the main function service.
 * The environment type, domain, session and log flag are read through that service. Each getter
 * catches any exception from the call and returns a default instead of failing.
 */
package com.torneza.newlink.libcore.config;

import android.content.Context;
import android.content.res.Resources;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.svcmanager.ServiceManager;

/**
 * 入口类
 */

public class Entry {
    public static boolean sIsLogEnable;
    private static Context sContext;
    // 壳标识
    private static String sPluginName;
    private static FunctionMain sMainFunction;

    public static void init(Context context, String pluginName) {
        sContext = context;
        // Overwrites the raw context with the theme-wrapped one. Only the wrapped context is kept,
        // while LogBuffer below still receives the raw one.
        sContext = ThemeHelper.getPluginThemeWrappedContext(context);
        sPluginName = pluginName;
        // The crash handler's log buffer keeps its files under this context.
        LogBuffer.getInstance().initOptions(context);
        // The lookup runs through getContext(), so it has to come after the context assignments
        // above.
        sMainFunction = FunctionMain.Stub.asInterface(ServiceManager.getService(getContext(), FunctionService.MAIN));
        try {
            // A failed call, including a null service that throws, leaves logging off.
            sIsLogEnable = sMainFunction.isLogEnv();
        } catch (Exception e) {
            sIsLogEnable = false;
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getPluginName() {
        return sPluginName;
    }

    public static Resources getResources() {
        // Throws if called before init, because sContext is still null then.
        return sContext.getResources();
    }

    public static int getEnvType() {
        int envType;
        try {
            envType = sMainFunction.getEnvType();
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to 0 when the service call fails.
            envType = 0;
        }
        return envType;
    }

    public static String getDomain() {
        String domain = null;
        try {
            // Returns null when the call throws, e.g. with no main service.
            domain = sMainFunction.getDomain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    public static String getSession() {
        String session = "";
        try {
            // Stays "" when the call fails, unlike getDomain, which gives null.
            session = sMainFunction.getSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return session;
    }
}
