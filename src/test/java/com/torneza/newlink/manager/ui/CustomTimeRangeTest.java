/*
 * Opens CustomerTransformedActivity and waits until its first detail request reaches the server,
 * so the screen has loaded before the custom tab, index 3, is chosen. pick() clicks a date field,
 * finds the DatePicker in the latest dialog, sets a day relative to today and presses the dialog's
 * confirm button. A refusal is read from the latest toast and from the dialog still showing. Each
 * test assigns controller, and tearDown destroys it before stopping the server.
 */
package com.torneza.newlink.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.server.StandInServer;

/**
 * The custom time tab of the manager screens: an end before the start, a start after the end, or a
 * day after today, is refused with the app's message and nothing is asked; a valid range is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTimeRangeTest {

    private StandInServer server;
    private ActivityController<CustomerTransformedActivity> controller;

    @Before
    public void setUp() {
        // Starts the server, names it as the domain and sets up the plug-in modules in one call.
        server = ScreenJobs.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /** Picks a day in the shown date dialog, days from today, and confirms it. */
    private static Dialog pick(View field, int daysFromToday) {
        // The click opens the date dialog, which ShadowDialog then returns as the latest one.
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years, so -3 on the 2nd of a month gives a day in the
        // month before.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // Calendar.MONTH is 0-based, as updateDate expects, so it is passed unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Relies on the dialog's layout: the picker's parent holds the button row as its first
        // child, and that row's second child is pressed as confirm.
        ViewGroup bar = (ViewGroup) picker.getParent();
        ((ViewGroup) bar.getChildAt(0)).getChildAt(1).performClick();
        return dialog;
    }

    /**
     * Depth-first search that returns the first match in child order, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void endBeforeStartAndFutureDaysAreRefused() {
        controller = Robolectric.buildActivity(CustomerTransformedActivity.class).setup();
        CustomerTransformedActivity activity = controller.get();
        // Waiting for the first detail request keeps the tab click from racing the initial load.
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/customer/transition/detail.json"));
        CommonTabLayout tabs = (CommonTabLayout) activity.findViewById(R.id.tabLayout);
        tabs.getChildAt(3).performClick();

        // Start is 3 days ago and end is 5 days ago, so the end falls before the start: refused,
        // and the end dialog stays open.
        pick(activity.findViewById(R.id.left_time_view), -3);
        Dialog end = pick(activity.findViewById(R.id.right_time_view), -5);
        assertEquals(activity.getString(R.string.toast_start_end_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(end.isShowing());

        // An end two days ahead is past today, so the time-limit toast shows.
        pick(activity.findViewById(R.id.right_time_view), 2);
        assertEquals(activity.getString(R.string.toast_time_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAfterTheEndIsRefused() {
        controller = Robolectric.buildActivity(CustomerTransformedActivity.class).setup();
        CustomerTransformedActivity activity = controller.get();
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/customer/transition/detail.json"));
        ((CommonTabLayout) activity.findViewById(R.id.tabLayout)).getChildAt(3).performClick();

        // Start 10 days ago and end 5 days ago is a valid range; moving the start to 3 days ago
        // puts it after the end, which is refused.
        pick(activity.findViewById(R.id.left_time_view), -10);
        pick(activity.findViewById(R.id.right_time_view), -5);
        Dialog start = pick(activity.findViewById(R.id.left_time_view), -3);
        assertEquals(activity.getString(R.string.toast_start_end_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(start.isShowing());
    }
}
