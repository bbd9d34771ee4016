/*
 * Marks one seeded project as followed directly in the server's house_projects table before the
 * screen opens. It then checks that the followed-projects list holds exactly one row, showing that
 * project's name.
 */
package com.torneza.newlink.ui.app.self;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText;
import static org.junit.Assert.assertNotNull;

/** Followed projects: the projects the agent follows on the server, and only those. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowedResblockActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
        PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void listsTheFollowedProject() {
        String name = null;
        // The table is edited before the activity is built, so the screen's first request already
        // sees the followed flag.
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1002".equals(project.get("projectId"))) {
                project.put("isFollow", 1);
                name = (String) project.get("resblockName");
            }
        }
        MyFollowedResblockActivity followed = Robolectric.buildActivity(MyFollowedResblockActivity.class).setup().get();
        ListView rows = followed.findViewById(R.id.list);
        ListAdapter items = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        // A count of exactly 1 is what shows that only followed projects come back; the wrapped
        // adapter leaves header views out of the count.
        await(() -> items.getCount() == 1);
        assertNotNull(viewWithText(items.getView(0, null, rows), name));
    }
}
