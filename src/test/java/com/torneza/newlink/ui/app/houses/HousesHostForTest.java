package com.torneza.newlink.ui.app.houses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import host.ExampleHost;

import standin.server.StandInServer;

/**
 * The houses tests start the plug-in through the example host (stand-in server, the host's main
 * function service, Entry.create), wait for the server's answers on the main looper and look up
 * shown texts.
 */
public final class HousesHostForTest {

    private HousesHostForTest() {
    }

    /** The example host of the running test. */
    public static ExampleHost host;

    /** Loads the plug-in as the host does (the example host) and returns its stand-in server. */
    public static StandInServer start() {
        host = ExampleHost.start();
        return host.server;
    }

    /** A field of the row of a kept table whose key has the given value, e.g. a project's name. */
    public static String kept(String table, String key, String value, String field) {
        for (java.util.Map<String, Object> row : host.server.table(table)) {
            if (value.equals(row.get(key))) {
                return String.valueOf(row.get(field));
            }
        }
        return null;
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
