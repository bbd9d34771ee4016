package com.torneza.newlink.libcore.config;

import com.cydetec.svcmanager.ServiceManager;
import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.libcore.bus.function.FunctionService;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The host's part for the core tests: its main function service names the stand-in server as the
 * domain, then libcore's Entry and LibConfig are set up on the test application.
 */
public final class HostForTest {

    private HostForTest() {
    }

    public static void start(final StandInServer server) {
        ServiceManager.addService(FunctionService.MAIN, new FunctionMain.Stub() {
            @Override
            public boolean isLogEnv() {
                return false;
            }

            @Override
            public int getEnvType() {
                return 0;
            }

            @Override
            public String getDomain() {
                return server == null ? null : server.url();
            }

            @Override
            public String getSession() {
                return "session-1";
            }
        });
        // as the plug-in's start (LinkApplication.initModule) does
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        LibConfig.init(RuntimeEnvironment.getApplication(), "newlink", new LibConfig.PluginCallback());
    }
}
