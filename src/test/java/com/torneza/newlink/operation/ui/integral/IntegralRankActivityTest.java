/*
 * Runs the integral rank screen and the honour list screen under Robolectric against a server
 * started per test. Each test waits for a text view to be filled and then checks it against
 * expected data. The rank screen's period text must contain the first day of the current month,
 * and its rank layout must hold three children. On the honour list, the first name must match the
 * first entry the server returns for the screen's own request parameters.
 */
package com.torneza.newlink.operation.ui.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.bus.OperationLocalRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.server.StandInServer;

/**
 * Integral rank (lianjiaatom://newhouse/agent/integralrank) and the honour list behind it: the
 * month's points of the agent, his ranks in store, area and city, and the agents of his store
 * ranked by points.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralRankActivityTest {

    private StandInServer server;
    /**
     * Wildcard type because the two tests build different activities, and tearDown needs only
     * destroy().
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        server = ScreenJobs.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void ownRanksOfTheMonthAreShown() throws Exception {
        Intent route = OperationLocalRouter.getStartIntent(RuntimeEnvironment.getApplication().getPackageName(),
                "lianjiaatom://newhouse/agent/integralrank", null);
        controller = Robolectric.buildActivity(IntegralRankActivity.class, route).setup();
        // The cast is needed because the controller field is ActivityController<?>.
        IntegralRankActivity activity = (IntegralRankActivity) controller.get();
        final TextView time = (TextView) activity.findViewById(R.id.tv_time);
        ScreenJobs.waitFor(() -> time.getText().length() > 0);

        // With DAY_OF_MONTH set to 1, the formatted date is the first day of the current month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Locale.US keeps the digits ASCII whatever the device locale, so they can match the
        // screen's text.
        String monthStart = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        // The displayed text doubles as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(time.getText().toString(), time.getText().toString().contains(monthStart));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.flv_rank)).getChildCount());
    }

    @Test
    public void honourListRanksTheStoreByPoints() {
        // Built without an intent, so the screen starts with whatever it does by default.
        controller = Robolectric.buildActivity(IntegralHonorListActivity.class).setup();
        IntegralHonorListActivity activity = (IntegralHonorListActivity) controller.get();
        final TextView first = (TextView) activity.findViewById(R.id.first_agent_name);
        ScreenJobs.waitFor(() -> first.getText().length() > 0);

        // The params of the screen's last honour request are replayed so that the test reads the
        // same response the screen got.
        StandInServer.Request asked = ScreenJobs.last(server, "newhouse/agent/integral/honor.json");
        String top = ScreenJobs.get(server, "newhouse/agent/integral/honor.json", asked.params).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(top, first.getText().toString());
        // Both the top name and the agent's own row must count as on screen by
        // ScreenJobs.onScreen.
        assertTrue(ScreenJobs.onScreen(first));
        assertTrue(ScreenJobs.onScreen(activity.findViewById(R.id.my_layout)));
    }
}
