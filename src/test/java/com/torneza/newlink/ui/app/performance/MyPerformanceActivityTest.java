/*
 * Tests the my-performance screens under Robolectric against the server of an ExampleHost seeded
 * by Records.toDeclare. Screens are opened by route with a status code, and their list is compared
 * with the server's search result for the same request. Audit and waiting cards come from
 * Records.cards. The rows in the server's performances and mgr_deals tables are read, and changed
 * in place, to set up and check passing, rejecting and opening one's own customer.
 */
package com.torneza.newlink.ui.app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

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
        // The list is ready once its adapter is a HeaderViewListAdapter wrapping a
        // PerformanceReportAreaAdapter that holds rows.
        ScreenJobs.waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof PerformanceReportAreaAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        // Sends the search again with the params of the screen's last search, so the records
        // compared are the page the screen shows.
        JsonObject page = ScreenJobs.get(server, "newhouse/performance/search.json",
                ScreenJobs.last(server, "newhouse/performance/search.json").params).getAsJsonObject("data");
        JsonArray records = page.getAsJsonArray("voList");
        PerformanceReportAreaAdapter adapter = (PerformanceReportAreaAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(records.size(), adapter.getCount());
        // Only the count and the first record's performanceId are compared with voList.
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
        // The reject tab has no records, so the list's state view shows the no-data hint once the
        // search is sent.
        final MyPerformanceActivity activity = (MyPerformanceActivity) host.open("lianjiaatom://newhouse/performance/deal?code=reject");
        final TextView hint = activity.findViewById(R.id.tv_stateview_hint);
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/performance/search.json") && hint.isShown());
        assertEquals(activity.getString(R.string.newhouse_no_data), hint.getText().toString());
    }

    private Map<String, Object> record(String id) {
        // get() throws when no performances row has the id, which fails the test early.
        return server.table("performances").stream().filter(p -> id.equals(p.get("performanceId"))).findFirst().get();
    }

    @Test
    public void theManagerPassesAndRejectsHisAgentsWaitingDeclarations() {
        PerformanceWaitExamineNormalAdapter cards = Records.cards(host, "audit");
        Map<String, Object> passed = record(cards.getItem(0).performanceId), rejected = record(cards.getItem(1).performanceId);
        // A precondition on the seed data: the first card is waiting and was declared by someone
        // other than 1000001.
        assertTrue("waiting".equals(passed.get("status")) && !"1000001".equals(passed.get("declarer")));
        cards.getView(1, null, null).findViewById(R.id.btn_reject).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        // Confirming before any reason is picked must be refused with the reject-please toast.
        reject.findViewById(R.id.btn_sure).performClick();
        // no reason chosen: refused
        assertEquals(reject.getContext().getString(R.string.work_reject_please), ShadowToast.getTextOfLatestToast());
        ListView reasons = reject.findViewById(R.id.lv_performance_dialog);
        // The first reason is picked by clicking its tv_result view before confirming again.
        reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.tv_result).performClick();
        reject.findViewById(R.id.btn_sure).performClick();
        // The wait reads the kept row's status, which the server changes in that same map.
        ScreenJobs.waitFor(() -> "reject".equals(rejected.get("status")));

        // the first card stays first while the list reloads
        cards.getView(0, null, null).findViewById(R.id.btn_pass).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        ScreenJobs.waitFor(() -> "pass".equals(passed.get("status")));
    }

    @Test
    public void theCustomerOfOnesOwnDeclarationOpens() {
        // Finds the deal of agent 1000001 and its performance row, then marks that row waiting and
        // declared by 1000001 in place, before the cards are loaded.
        Map<String, Object> deal = server.table("mgr_deals").stream().filter(d -> "1000001".equals(d.get("agent_id"))).findFirst().get();
        Map<String, Object> own = server.table("performances").stream().filter(p -> deal.get("deal_id").equals(p.get("deal_id"))).findFirst().get();
        own.put("status", "waiting");
        own.put("declarer", "1000001");
        PerformanceWaitExamineNormalAdapter cards = Records.cards(host, "waiting");
        for (int i = 0; i < cards.getCount(); i++) {
            // Clicks the customer of each card whose id matches; the seeded row is expected on
            // exactly one card.
            if (own.get("performanceId").equals(cards.getItem(i).performanceId)) cards.getView(i, null, null).findViewById(R.id.tv_deal_customer).performClick();
        }
        // The customer detail screen must be reached and must show the deal's customer_name.
        ScreenJobs.waitFor(() -> host.follow(Duration.ZERO) instanceof CustomDetailActivity
                && deal.get("customer_name").equals(((TextView) host.follow(Duration.ZERO).findViewById(R.id.tv_customer_name)).getText().toString()));
    }
}
