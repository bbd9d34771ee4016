/*
 * Drives the sales rank screen under Robolectric against a server started per test. The tests poll
 * with ScreenJobs.waitFor and read the screen's last rank.json request. They replay its params
 * through ScreenJobs.get to obtain the same voList the screen received, then compare the podium
 * names and the list size with it. The first test then switches to group ranking and to last
 * month; each time it waits for a new request with a changed parameter before checking the screen.
 * The second test switches the scope to the agent's district.
 */
package com.torneza.newlink.operation.ui.performancerank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Sales rank (lianjiaatom://sales/rankList): the agents ranked by the commission of their deals
 * in the period; the first three stand on the podium, the rest are listed from the fourth. The
 * business-area tab ranks the groups the same way, and the period dialog changes the period.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceRankActivityTest {

    private StandInServer server;
    private ActivityController<PerformanceRankActivity> controller;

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
    public void podiumAndListFollowTheCommissionOfThePeriod() throws Exception {
        controller = Robolectric.buildActivity(PerformanceRankActivity.class, OperationLocalRouter.getStartIntent(
                RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://sales/rankList", null)).setup();
        PerformanceRankActivity activity = controller.get();
        final TextView first = (TextView) activity.findViewById(R.id.first_agent_name);
        // A filled first podium name shows that the first response was drawn.
        ScreenJobs.waitFor(() -> first.getText().length() > 0);

        StandInServer.Request asked = ScreenJobs.last(server, "newhouse/sales/rank.json");
        // Fetched with the screen's own params, so the test and the screen see one and the same
        // ranking.
        JsonArray ranked = ScreenJobs.get(server, "newhouse/sales/rank.json", asked.params)
                .getAsJsonObject("data").getAsJsonArray("voList");
        assertEquals(ranked.get(0).getAsJsonObject().get("agent_name").getAsString(), first.getText().toString());
        assertEquals(ranked.get(2).getAsJsonObject().get("agent_name").getAsString(),
                ((TextView) activity.findViewById(R.id.third_agent_name)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The list holds the ranks from the fourth on: a voList of 8 leaves 5 rows once three go
        // to the podium, with headers and footers excluded.
        assertEquals(ranked.size() - 3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // the business-area tab ranks the groups instead
        ((ViewGroup) activity.findViewById(R.id.rank_checkbox)).getChildAt(1).performClick();
        // Waits for both the dimension=store request and a changed podium name, because the
        // request is recorded before the screen redraws.
        ScreenJobs.waitFor(() -> "store".equals(ScreenJobs.last(server, "newhouse/sales/rank.json").param("dimension"))
                && !first.getText().toString().equals(ranked.get(0).getAsJsonObject().get("agent_name").getAsString()));
        JsonArray areas = ScreenJobs.get(server, "newhouse/sales/rank.json", ScreenJobs.last(server, "newhouse/sales/rank.json").params)
                .getAsJsonObject("data").getAsJsonArray("voList");
        assertEquals(areas.get(0).getAsJsonObject().get("store_name").getAsString(), first.getText().toString());

        // 上月 chosen in the period dialog: last month's ranking is asked for and shown
        String period = ScreenJobs.last(server, "newhouse/sales/rank.json").param("s_date");
        activity.findViewById(R.id.time).performClick();
        ListView periods = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chose_list);
        // getView builds the row at index 2 so its label can be checked before that row is
        // clicked.
        assertEquals("上月", ((TextView) periods.getAdapter().getView(2, null, periods).findViewById(R.id.tv_dialog_item_content)).getText().toString());
        periods.performItemClick(null, 2, 2);
        // A changed s_date shows that the screen asked for the chosen period.
        ScreenJobs.waitFor(() -> !period.equals(ScreenJobs.last(server, "newhouse/sales/rank.json").param("s_date")));
        JsonArray lastMonth = ScreenJobs.get(server, "newhouse/sales/rank.json", ScreenJobs.last(server, "newhouse/sales/rank.json").params)
                .getAsJsonObject("data").getAsJsonArray("voList");
        // A wait rather than an assertion, because the request is recorded before the screen shows
        // its response; the group tab is still selected, so store_name is compared.
        ScreenJobs.waitFor(() -> lastMonth.get(0).getAsJsonObject().get("store_name").getAsString().equals(first.getText().toString()));
    }

    @Test
    public void theDistrictRankListsOnlyTheAgentsArea() throws Exception {
        controller = Robolectric.buildActivity(PerformanceRankActivity.class, OperationLocalRouter.getStartIntent(
                RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://sales/rankList", null)).setup();
        PerformanceRankActivity activity = controller.get();
        // Switches the ranking to the district scope.
        activity.findViewById(R.id.right_condition_layout).performClick();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Ready once a request with scope d was sent and the list shows two rows.
        ScreenJobs.waitFor(() -> "d".equals(ScreenJobs.last(server, "newhouse/sales/rank.json").param("scope"))
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        // 李明's area 朝阳 holds five agents of its two stores; 海淀's are left out
        JsonArray ranked = ScreenJobs.get(server, "newhouse/sales/rank.json", ScreenJobs.last(server, "newhouse/sales/rank.json").params)
                .getAsJsonObject("data").getAsJsonArray("voList");
        // Two rows in the list plus three on the podium give these five entries.
        assertEquals(5, ranked.size());
        // Each entry's store name must begin with the area's name.
        ranked.forEach(agent -> assertTrue(agent.getAsJsonObject().get("store_name").getAsString().startsWith("朝阳")));
    }
}
