package com.torneza.newlink.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.LibConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * What the host does before a performance, manager or operation screen opens: the stand-in
 * server starts, the host's main service names it as the domain, and the plug-in's modules are
 * set up as its start does.
 */
public final class ScreenJobs {

    private ScreenJobs() {
    }

    public static StandInServer startServer() {
        final StandInServer server = StandInServer.start();
        host.ExampleHost.serveMainFunctions(server.url());
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        LibConfig.init(RuntimeEnvironment.getApplication(), "newlink", new LibConfig.PluginCallback());
        DigStatisticsManager.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper, its clock going on, until the condition holds (calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the view is laid out in the window where a user sees it: shown, on screen, of some size. */
    public static boolean onScreen(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0;
    }

    /** The last request the server received to that path, or null. */
    public static StandInServer.Request last(StandInServer server, String path) {
        StandInServer.Request found = null;
        synchronized (server.received) {
            for (StandInServer.Request r : server.received) {
                if (r.path.endsWith(path)) found = r;
            }
        }
        return found;
    }

    /** What the server answers to a GET of that path with those parameters, as JSON. */
    public static JsonObject get(StandInServer server, String path, Map<String, String> params) {
        StringBuilder url = new StringBuilder(server.url()).append(path).append('?');
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** True once the server has received a request to that path. */
    public static boolean sent(StandInServer server, String path) {
        synchronized (server.received) {
            for (StandInServer.Request r : server.received) {
                if (r.path.endsWith(path)) return true;
            }
        }
        return false;
    }
}
