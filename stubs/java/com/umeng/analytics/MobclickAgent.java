package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK (an ad/analytics service, not rebuilt): it sends nothing
 * and keeps, in memory, the events and pages it is told about, newest last.
 */
public class MobclickAgent {

    /** One reported event: its id, its attributes and its value. */
    public static class Event {
        public final String id;
        public final Map<String, String> attributes;
        public final int value;

        Event(String id, Map<String, String> attributes, int value) {
            this.id = id;
            this.attributes = attributes;
            this.value = value;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());
    private static final List<String> PAGES = Collections.synchronizedList(new ArrayList<String>());

    public static void onEventValue(Context context, String id, Map<String, String> attributes, int value) {
        EVENTS.add(new Event(id, attributes == null ? null : new HashMap<>(attributes), value));
    }

    public static void onPageStart(String page) {
        PAGES.add(page);
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static List<String> getPages() {
        return new ArrayList<>(PAGES);
    }
}
