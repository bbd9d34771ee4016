/*
 * Checks the exhibition list screen under Robolectric against a server started per test. It first
 * waits until the list shows as many rows as the server's exhibitions table holds. It then taps
 * the third tab and waits for a one-row list, and checks that the last list request asked for type
 * upcoming.
 */
package com.torneza.newlink.operation.ui.exhibition;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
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

import standin.server.StandInServer;

/**
 * Exhibitions (lianjiaatom://newhouse/agent/exhibitionList): every exhibition the server keeps is
 * listed; a tab lists only the exhibitions of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionListActivityTest {

    private StandInServer server;
    private ActivityController<ExhibitionListActivity> controller;

    @Before
    public void setUp() {
        server = ScreenJobs.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /**
     * Counts data rows only: the adapter count minus header and footer views, so 5 items with one
     * header and one footer give 3. It returns -1 while no adapter is set, so a wait for any
     * count, 0 included, cannot pass early.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void exhibitionsAreListedByKind() throws Exception {
        Intent route = OperationLocalRouter.getStartIntent(RuntimeEnvironment.getApplication().getPackageName(),
                "lianjiaatom://newhouse/agent/exhibitionList", null);
        controller = Robolectric.buildActivity(ExhibitionListActivity.class, route).setup();
        ExhibitionListActivity activity = controller.get();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // Read from the server's table, so the first wait expects every kept exhibition.
        final int all = server.table("exhibitions").size();
        ScreenJobs.waitFor(() -> rows(list) == all);

        CommonTabLayout tabs = (CommonTabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getChildCount());
        // Index 2 is the last of the three tabs checked above.
        tabs.getChildAt(2).performClick();
        ScreenJobs.waitFor(() -> rows(list) == 1);
        // Confirms that the one-row result came from a request filtered by that tab's kind.
        assertEquals("upcoming", ScreenJobs.last(server, "newhouse/agent/exhibition/list.json").param("type"));
    }
}
