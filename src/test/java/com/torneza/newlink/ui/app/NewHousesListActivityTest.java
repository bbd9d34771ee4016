/*
 * Tests the project lists that open from the Home box and from two rows of a project's detail
 * screen. Before each test PluginForTest starts the server and logs in. assertLists opens
 * NewHousesListActivity with the intent that the tap started and waits for the first expected
 * project. It then checks every project in house_projects: a project must be listed exactly when
 * its id was given. rowWithText builds each adapter row off screen, so rows below the fold are
 * checked too.
 */
package com.torneza.newlink.ui.app;

import static com.telreza.fxb.PluginForTest.await;
import static com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The project lists of the Home box 本月开盘 and of a project's 最新开盘 and 10公里内其他楼盘 rows:
 * the projects of the agent's city that open in the month or stand within 10 km, never the project itself.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHousesListActivityTest {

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

    /**
     * A linear search of house_projects that returns null for an unknown id.
     */
    private String name(String projectId) {
        for (Map<String, Object> p : server.table("house_projects")) {
            if (projectId.equals(p.get("projectId"))) return (String) p.get("resblockName");
        }
        return null;
    }

    /** The list the intent opens shows the given kept projects and no other (a row below the fold too). */
    private void assertLists(Intent intent, String... projectIds) {
        ListView list = Robolectric.buildActivity(NewHousesListActivity.class, intent).setup().get().findViewById(R.id.list);
        // Only the first expected id is waited for, so at least one id must be passed.
        await(() -> rowWithText(list, name(projectIds[0])));
        List<String> listed = Arrays.asList(projectIds);
        for (Map<String, Object> p : server.table("house_projects")) {
            // The project id is the failure message, and the check runs both ways: each expected
            // project is listed and each other project is absent.
            assertEquals(p.get("projectId").toString(), listed.contains(p.get("projectId")), rowWithText(list, (String) p.get("resblockName")));
        }
    }

    private static boolean rowWithText(ListView list, String text) {
        // While the adapter is still null, the loop doesn't run and the method returns false.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && viewWithText(row, text) != null) return true;
        }
        return false;
    }

    @Test
    public void homeBoxListsThisMonthsOpeningsOfTheAgentsCity() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.grid_newhouse_chanel) != null && ((GridView) main.findViewById(R.id.grid_newhouse_chanel)).getCount() > 0);
        // The box's index in the first config_newhouse row's box list is the grid position that
        // gets tapped.
        List<?> boxes = (List<?>) server.table("config_newhouse").get(0).get("box");
        int box = 0;
        while (!"lianjialinknh://newhouse/houselist?type=1".equals(((Map<?, ?>) boxes.get(box)).get("actionUrl"))) box++;
        GridView grid = (GridView) main.findViewById(R.id.grid_newhouse_chanel);
        // The position and id are both the box index; no row view is passed.
        grid.performItemClick(null, box, box);
        // The expected projects are p1001 and p1002, the month's openings in the agent's city.
        assertLists(shadowOf(main).getNextStartedActivity(), "p1001", "p1002");
    }

    @Test
    public void detailRowsListTheOtherOpeningsOfItsMonthAndTheProjectsWithin10Km() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class).putExtra("projectId", "p1001");
        Activity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        await(() -> viewWithText(detail.getWindow().getDecorView(), name("p1001")) != null);
        // Each row tap starts one list, and getNextStartedActivity takes that intent off the
        // queue, so the second call gets the second row's intent.
        detail.findViewById(R.id.rl_title_kaipan_layout).performClick();
        // p1001 itself is left out, leaving p1002 as the other opening of the month.
        assertLists(shadowOf(detail).getNextStartedActivity(), "p1002");
        detail.findViewById(R.id.rl_title_junjia_layout).performClick();
        // The 10 km row lists p1003 only.
        assertLists(shadowOf(detail).getNextStartedActivity(), "p1003");
    }
}
