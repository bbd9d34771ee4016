package com.cydetec.sdk.analytics.gradle;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics SDK's click bridge (outside code that no registry serves). The app
 * calls it first in every click, item click, dialog button, check change and list row. It records
 * each event in memory (the newest 200) and returns 0, "not consumed", so the app's own handling
 * goes on; the real SDK would return 1 to take over a click.
 */
public class AnalyticsEventsBridge {

    public static final int NOT_CONSUMED = 0;
    private static final int MAX_EVENTS = 200;
    private static final List<String> sEvents = new ArrayList<>();

    public static int onViewClick(View view, Object listener) {
        record("click", view, listener);
        return NOT_CONSUMED;
    }

    public static int onItemClick(Object parent, View view, int position, long id) {
        record("item_click#" + position, view, parent);
        return NOT_CONSUMED;
    }

    public static int onDialogButtonClick(DialogInterface dialog, int which) {
        record("dialog_button#" + which, null, dialog);
        return NOT_CONSUMED;
    }

    public static int onCompoundButtonCheckedChange(CompoundButton button, boolean isChecked) {
        record("checked_change#" + isChecked, button, null);
        return NOT_CONSUMED;
    }

    public static void onListAdapterGetView(Object adapter, Object parent, int position) {
        record("list_row#" + position, null, adapter);
    }

    /**
     * The recorded events, oldest first, as "type view-id source-class".
     */
    public static synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sEvents));
    }

    private static synchronized void record(String type, View view, Object source) {
        if (sEvents.size() >= MAX_EVENTS) {
            sEvents.remove(0);
        }
        sEvents.add(type + " " + (view == null ? View.NO_ID : view.getId()) + " "
                + (source == null ? "" : source.getClass().getName()));
    }
}
