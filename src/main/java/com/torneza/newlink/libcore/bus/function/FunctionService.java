/*
 * Builds the names that module services are registered under by appending one shared suffix to a
 * module key. For example, "im" becomes "im_function_service". It also fetches the main module's
 * service interface through ServiceManager.
 */
package com.torneza.newlink.libcore.bus.function;

import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.libcore.config.Entry;
import com.cydetec.svcmanager.ServiceManager;

public final class FunctionService { //功能

    private static final String SERVICE_NAME_SUFFIX = "_function_service";
    public static final String IM = getServiceName("im");
    public static final String MAIN = getServiceName("main");
    public static final String Operation = getServiceName("operation");

    private static String getServiceName(String module) {
        return module + SERVICE_NAME_SUFFIX;
    }

    /**
     * Uses Entry.getContext() for the lookup, so Entry.init must already have run.
     * Stub.asInterface wraps whatever binder the service manager returns for MAIN.
     */
    public static FunctionMain getMainFunction() {
        return FunctionMain.Stub.asInterface(ServiceManager.getService(Entry.getContext(), FunctionService.MAIN));
    }

}
