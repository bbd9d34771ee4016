package com.torneza.newlink.operation.ui.subscribenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.operation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

/**
 * New likes: the agent's deals that colleagues liked since he last looked are listed once; after
 * that they are no longer new.
 */
@RunWith(RobolectricTestRunner.class)
public class IncreasedLikeActivityTest {

    private StandInServer server;
    private ActivityController<IncreasedLikeActivity> controller;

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
    public void dealsLikedSinceTheLastLookAreListedOnce() {
        String ownDeal = null;
        for (Map<String, Object> d : server.table("mgr_deals")) {
            // The loop keeps the last deal of agent 1000001 in table order, and ownDeal stays null
            // when the agent has none.
            if ("1000001".equals(d.get("agent_id"))) ownDeal = (String) d.get("deal_id");
        }
        // a colleague liked one of the agent's deals
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("deal_id", ownDeal);
        like.put("agent_id", "1000004");
        like.put("seen", false);
        // The map is added to the table by reference, so the check on seen reads the server's own
        // row after the screen has updated it.
        server.table("deal_likes").add(like);

        controller = Robolectric.buildActivity(IncreasedLikeActivity.class).setup();
        final ListView list = (ListView) controller.get().findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        // Header and footer rows are taken off the adapter count: for example, three entries with
        // one header and one footer leave one listed like.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(Boolean.TRUE.equals(like.get("seen")));
    }
}
