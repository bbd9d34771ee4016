package com.torneza.newlink.ui.app.performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.ExampleHost;
import standin.server.StandInServer;

/** Declare for others: the deals still to declare are listed, and one opens the declare screen. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceDeclareActivityTest {

    private ExampleHost host;
    private StandInServer server;
    private ActivityController<ReplaceDeclareActivity> controller;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        server = host.server;
        Records.toDeclare(server);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void aDealToDeclareOpensTheDeclareScreen() {
        controller = Robolectric.buildActivity(ReplaceDeclareActivity.class).setup();
        ReplaceDeclareActivity activity = controller.get();
        final ListView list = activity.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getAdapter() != null && list.getChildCount() > list.getHeaderViewsCount());
        PerformanceResult.PerformanceBean first = (PerformanceResult.PerformanceBean)
                ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0);
        assertEquals("declare", ScreenJobs.last(server, "newhouse/performance/search.json").param("tab"));
        View row = list.getChildAt(list.getHeaderViewsCount());
        row.findViewById(R.id.rtv_report).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeclarePerformanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.performanceId, next.getStringExtra("id"));
    }
}
