/*
 * Tests a customer push and the feed it leads to, end to end. Each followUp call seeds one
 * customer row and one follow-up row on ExampleHost's server. The first test broadcasts a push,
 * opens the notification it produces, and checks the feed's title, checked tab and newest-first
 * rows. The second seeds 25 follow-ups and checks paging: 20 rows first, the rest after a fling to
 * the bottom.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;

/**
 * A push about the agent's customers shows a notification; opening it shows the customer feed:
 * the follow-ups written on the agent's customers, newest first, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseCustomerFeedActivityTest {
    private ExampleHost host;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        PluginForTest.logIn(host.server);
    }

    @After
    public void tearDown() {
        // Stops the plugin's session and the server started in setUp.
        PluginForTest.stop(host.server);
    }

    /**
     * Adds one customer row per call, even for an id already seeded; time is in milliseconds and
     * orders the feed.
     */
    private void followUp(String customerId, String name, String msg, String state, long time) {
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("customerId", customerId);
        customer.put("name", name);
        host.server.table("customers").add(customer);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("customerId", customerId);
        f.put("followMsg", msg);
        f.put("processState", state);
        f.put("time", time);
        host.server.table("followups").add(f);
    }

    @Test
    public void theCustomerPushOpensTheFeedOfFollowUps() {
        followUp("C1", "Kim Lu", "Called about the show flat", "Followed", 1700000000000L);
        // Amy Xu's follow-up is 3,600,000 ms, one hour, later, so it must come first.
        followUp("C2", "Amy Xu", "Visited Riverside Garden", "Visited", 1700003600000L);
        Context context = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast inside the app; the payload travels under the extra key
        // the push receiver reads.
        context.sendBroadcast(new Intent("com.torneza.newlink.LEANCLOUD_PUSH").setPackage(context.getPackageName())
                .putExtra("com.avos.avoscloud.Data", "{\"alert\":\"Amy Xu visited Riverside Garden\",\"fromUserId\":{\"bizType\":200}}"));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously.
        assertTrue(ExampleHost.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's saved content intent is started from the Application, hence
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(shadowOf(notification.contentIntent).getSavedIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity feed = host.follow(Duration.ZERO);
        assertTrue(String.valueOf(feed), feed instanceof NewHouseCustomerFeedActivity);
        // the title and the checked tab read: its text stands out of its checked background
        assertEquals(feed.getString(R.string.newhouse_customer_feed_title), ((TextView) feed.findViewById(R.id.tv_title)).getText().toString());
        RadioButton tab = (RadioButton) ((RadioGroup) feed.findViewById(R.id.tabs)).getChildAt(0);
        assertTrue(tab.isChecked() && feed.getString(R.string.newhouse_customer_feed_tabtitle_newhouse).contentEquals(tab.getText()));
        // getCurrent takes the background's drawable for the current, checked state, whose solid
        // colour must differ from the text colour.
        assertNotEquals(((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor(), tab.getCurrentTextColor());
        ListView list = (ListView) feed.findViewById(R.id.list);
        // Rows load asynchronously; at least both seeded follow-ups must be there.
        assertTrue(ExampleHost.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Header views come first in the list, so the first data row sits at
        // getHeaderViewsCount().
        TextView first = (TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_content);
        // Rows read "name: message"; the failure message shows the actual text.
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("Amy Xu: Visited Riverside Garden"));
        assertEquals("Visited", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void theFeedLoadsItsNextPageAtTheBottom() {
        for (int i = 1; i <= 25; i++) {
            // Each follow-up is one millisecond newer than the last, so all 25 times differ.
            followUp("C" + i, "Customer " + i, "Called about the show flat", "Followed", 1700000000000L + i);
        }
        Context context = RuntimeEnvironment.getApplication();
        context.startActivity(new Intent(context, NewHouseCustomerFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ListView list = (ListView) host.follow(Duration.ZERO).findViewById(R.id.list);
        // The first page holds 20 of the 25 rows.
        assertTrue(ExampleHost.await(() -> list.getAdapter() != null && rows(list) == 20));

        // The list on the screen; the agent flings to its bottom.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Selects the 20th data row, the last one loaded, then lays out again so the list reflects
        // the selection.
        list.setSelection(list.getHeaderViewsCount() + 19);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // reportScrollStateChange is a private AbsListView method that notifies the scroll
        // listener; FLING then IDLE mimics a fling coming to rest at the bottom, which must load
        // the next page.
        ReflectionHelpers.callInstanceMethod(list, "reportScrollStateChange", ReflectionHelpers.ClassParameter.from(int.class, AbsListView.OnScrollListener.SCROLL_STATE_FLING));
        ReflectionHelpers.callInstanceMethod(list, "reportScrollStateChange", ReflectionHelpers.ClassParameter.from(int.class, AbsListView.OnScrollListener.SCROLL_STATE_IDLE));
        // 20 + the remaining 5 = 25.
        assertTrue(ExampleHost.await(() -> rows(list) == 25));
    }

    private static int rows(ListView list) {
        // Headers and footers are excluded: a count of 22 with one header and one footer gives 20
        // rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
