package com.torneza.newlink.ui.app.houses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The first TextView under root whose text contains the given text, or null. */
    public static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
