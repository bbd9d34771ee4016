package com.torneza.newlink.ui.app.houses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydetec.svcmanager.ServiceManager;
import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.LibConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The host's part for part 5's tests: its main function service names the stand-in server as the
 * domain, then the plug-in's modules are set up as LinkApplication does it (libcore's Entry and
 * LibConfig, the dig statistics).
 */
public final class HousesHostForTest {

    private HousesHostForTest() {
    }

    public static StandInServer start() {
        final StandInServer server = StandInServer.start();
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
                return server.url();
            }

            @Override
            public String getSession() {
                return "session-1";
            }
        });
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        LibConfig.init(RuntimeEnvironment.getApplication(), "newlink", new LibConfig.PluginCallback());
        DigStatisticsManager.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until the answer from the server has been handled (5 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
