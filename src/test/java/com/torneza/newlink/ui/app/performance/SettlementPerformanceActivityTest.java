package com.torneza.newlink.ui.app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import host.ExampleHost;
import standin.server.StandInServer;

/** Settlement: a month's settled performance per agent, then the settled deals of one agent. */
@RunWith(RobolectricTestRunner.class)
public class SettlementPerformanceActivityTest {

    private ExampleHost host;
    private StandInServer server;
    private ActivityController<? extends Activity> first;
    private ActivityController<? extends Activity> second;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        server = host.server;
    }

    @After
    public void tearDown() {
        first.destroy();
        second.destroy();
        server.stop();
    }

    @Test
    public void aMonthsAgentOpensItsSettledDeals() {
        String[] month = null;
        for (Map<String, Object> p : server.table("performances")) {
            if ("finish".equals(p.get("status"))) {
                long seconds = ((Number) p.get("time")).longValue();
                month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(seconds * 1000)).split("-");
                break;
            }
        }
        Intent intent = new Intent().putExtra("performance_year", month[0]).putExtra("performance_month", month[1]);
        first = Robolectric.buildActivity(SettlementPerformanceActivity.class, intent).setup();
        final SettlementPerformanceActivity settlement = (SettlementPerformanceActivity) first.get();
        final ListView agents = settlement.findViewById(R.id.list_performance_settlement);
        ScreenJobs.waitFor(() -> agents.getAdapter() != null && agents.getChildCount() > 0);
        JsonObject month1 = ScreenJobs.get(server, "newhouse/performance/finish/detail/manager.json",
                ScreenJobs.last(server, "newhouse/performance/finish/detail/manager.json").params).getAsJsonObject("data");
        assertEquals(month1.get("performance").getAsString(),
                ((TextView) settlement.findViewById(R.id.tv_total_perfm)).getText().toString());

        int row = 0;
        while (((SettlementPerformanceResult.SettlementAgentBean) agents.getAdapter().getItem(row)).count == 0) {
            row++;
        }
        SettlementPerformanceResult.SettlementAgentBean agent =
                (SettlementPerformanceResult.SettlementAgentBean) agents.getAdapter().getItem(row);
        agents.performItemClick(agents.getAdapter().getView(row, null, agents), row, row);
        Intent next = shadowOf(settlement).getNextStartedActivity();
        assertEquals(SettlementPerformanceThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(agent.id, next.getStringExtra(SettlementPerformanceThirdActivity.GOTO_ID));

        second = Robolectric.buildActivity(SettlementPerformanceThirdActivity.class, next).setup();
        final ListView deals = second.get().findViewById(R.id.list);
        ScreenJobs.waitFor(() -> deals.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) deals.getAdapter()).getWrappedAdapter().getCount() > 0);
        assertEquals(agent.count, ((HeaderViewListAdapter) deals.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(agent.id, ScreenJobs.last(server, "newhouse/performance/finish/detail.json").param("id"));
        assertTrue(((TextView) second.get().findViewById(R.id.tv_title)).getText().toString().equals(agent.title));
    }
}
