package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.config.Entry;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * What the host does before a customer screen opens: the stand-in server is started, the host's
 * main service points the plug-in at it, and the plug-in's modules are set up.
 */
public final class CustomerJobs {

    private CustomerJobs() {
    }

    public static StandInServer startServer() {
        final StandInServer server = StandInServer.start();
        host.ExampleHost.serveMainFunctions(server.url());
        // What the plug-in's LinkApplication.init sets up for these screens.
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        com.torneza.newlink.libcore.config.LibConfig.init(RuntimeEnvironment.getApplication(), "newlink", new com.torneza.newlink.libcore.config.LibConfig.PluginCallback());
        DigStatisticsManager.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** From a customer's detail: all its progress, then the first report's progress. */
    public static org.robolectric.android.controller.ActivityController<CustomProgressDetailActivity> firstProgress(CustomDetailActivity detail) {
        detail.findViewById(R.id.tv_seeall).performClick();
        MyCustomProgressListActivity all = org.robolectric.Robolectric.buildActivity(MyCustomProgressListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        android.widget.ListView reports = all.findViewById(R.id.list);
        waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getCount() > reports.getHeaderViewsCount());
        reports.performItemClick(null, reports.getHeaderViewsCount(), 0);
        return org.robolectric.Robolectric.buildActivity(CustomProgressDetailActivity.class, shadowOf(all).getNextStartedActivity()).setup();
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds (the app's calls answer
     * on other threads).
     */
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

    /** A private customer kept by the server, as the add-customer job leaves one. */
    public static Map<String, Object> privateCustomer(StandInServer server, String name, String phone) {
        Map<String, Object> phoneForm = new LinkedHashMap<>();
        phoneForm.put("type", 1L);
        phoneForm.put("phone", phone);
        List<Object> phones = new ArrayList<>();
        phones.add(phoneForm);
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("customerId", "C" + (900 + server.table("customers").size()));
        customer.put("name", name);
        customer.put("sex", 1L);
        customer.put("intention", 3L);
        customer.put("phone", phones);
        customer.put("state", "private");
        customer.put("processState", "");
        customer.put("entrustTime", System.currentTimeMillis());
        customer.put("lastMaintainTime", System.currentTimeMillis());
        server.table("customers").add(customer);
        return customer;
    }

    /** What the server answers to a GET of that path. */
    public static String get(StandInServer server, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static boolean sent(StandInServer server, String path) {
        synchronized (server.received) {
            for (StandInServer.Request r : server.received) {
                if (r.path.endsWith(path)) return true;
            }
        }
        return false;
    }

    /** A public field of a listed item, by name. */
    public static Object field(Object item, String name) {
        try {
            return item.getClass().getField(name).get(item);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Posts a form to the server, as another screen of the app does. */
    public static String post(StandInServer server, String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The listed items of that type, in order (headers and footers left out). */
    public static <T> List<T> items(android.widget.ListView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (type.isInstance(list.getAdapter().getItem(i))) out.add(type.cast(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Whether some text view under the view shows that text. */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * A finger's tap on the middle of the view, shown with a size (scrolled into sight first, as a
     * user scrolls): down and up there, through the window, to the view that takes it.
     */
    public static void tap(android.view.View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || y < 0 || y > view.getRootView().getHeight()) {
            throw new AssertionError("not on screen: " + view);
        }
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A customer chooser as a user sees it: the back arrow, the search row with its hint, the four
     * filter tabs in one row with their panels closed, and under them the customers, on screen.
     */
    public static void chooserOnScreen(android.app.Activity screen) {
        android.widget.ImageView back = screen.findViewById(R.id.btn_back);
        assertTrue(back.isShown() && back.getDrawable() != null && back.getWidth() > 0);
        android.widget.TextView search = screen.findViewById(R.id.et_search);
        assertTrue(search.isShown());
        assertEquals(screen.getString(R.string.customer_search_hint), String.valueOf(search.getHint()));
        int[] tabs = {R.id.tv_filter_1, R.id.tv_filter_2, R.id.tv_filter_3, R.id.tv_filter_4};
        int[] at = new int[2], before = new int[2];
        search.getLocationInWindow(before);
        for (int i = 0; i < tabs.length; i++) {
            android.widget.TextView tab = screen.findViewById(tabs[i]);
            assertEquals("状态意向排序更多".substring(2 * i, 2 * i + 2), tab.getText().toString());
            tab.getLocationInWindow(at);
            assertTrue(tab.isShown() && (i == 0 ? at[1] > before[1] : at[1] == before[1] && at[0] > before[0]));
            before = at.clone();
        }
        assertFalse(screen.findViewById(R.id.lyt_filter_all).isShown());
        android.widget.ListView list = screen.findViewById(R.id.list);
        android.view.View row = list.getChildAt(0);
        row.getLocationInWindow(at);
        assertTrue(row.getHeight() > 0 && at[1] > before[1] && at[1] < screen.getWindow().getDecorView().getHeight());
    }
}
