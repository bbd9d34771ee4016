package com.torneza.newlink.ui.app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ExampleHost;
import standin.server.StandInServer;

/** My performance (lianjiaatom://newhouse/performance/deal): the records of a status tab, from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyPerformanceActivityTest {

    private ExampleHost host;
    private StandInServer server;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        server = host.server;
        Records.toDeclare(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheRecordsToDeclare() {
        final MyPerformanceActivity activity = (MyPerformanceActivity) host.open("lianjiaatom://newhouse/performance/deal?code=declare");
        final ListView list = activity.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof PerformanceReportAreaAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        JsonObject page = ScreenJobs.get(server, "newhouse/performance/search.json",
                ScreenJobs.last(server, "newhouse/performance/search.json").params).getAsJsonObject("data");
        JsonArray records = page.getAsJsonArray("voList");
        PerformanceReportAreaAdapter adapter = (PerformanceReportAreaAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(records.size(), adapter.getCount());
        assertEquals(records.get(0).getAsJsonObject().get("performanceId").getAsString(), adapter.getItem(0).performanceId);
        JsonObject help = page.getAsJsonObject("helpDeclare");
        TextView declare = activity.findViewById(R.id.tv_bar_right);
        assertTrue(declare.isShown());
        // the count is that of the rows the same request lists, which 'declare for others' sends
        assertEquals(activity.getString(R.string.work_declare_x, help.get("text").getAsString(), page.get("total").getAsInt()),
                declare.getText().toString());
    }

    @Test
    public void aTabWithoutRecordsShowsNoData() {
        final MyPerformanceActivity activity = (MyPerformanceActivity) host.open("lianjiaatom://newhouse/performance/deal?code=reject");
        final TextView hint = activity.findViewById(R.id.tv_stateview_hint);
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/performance/search.json") && hint.isShown());
        assertEquals(activity.getString(R.string.newhouse_no_data), hint.getText().toString());
    }
}
