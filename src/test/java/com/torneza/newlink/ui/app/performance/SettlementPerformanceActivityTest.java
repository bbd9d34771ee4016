/*
 * Exercises settled performance across three screens. The finish tab of my performance lists month
 * rows per year; a month row opens SettlementPerformanceActivity, with a total and a row per
 * agent; an agent row opens SettlementPerformanceThirdActivity with that agent's settled deals.
 * The first test walks that path, checks each screen against the server's answers and tables, then
 * lays out a deal card to check its share figure and layout. The second test checks that the year
 * toggle hides and shows the month list. Both start from settledDealsWithMonthsShown, which relies
 * on months and opener.
 */
package com.torneza.newlink.ui.app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.ExampleHost;
import standin.server.StandInServer;

/** Settlement: a month's settled performance per agent, then the settled deals of one agent. */
@RunWith(RobolectricTestRunner.class)
public class SettlementPerformanceActivityTest {

    private ExampleHost host;
    private StandInServer server;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        server = host.server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMonthsAgentOpensItsSettledDeals() {
        Activity mine = settledDealsWithMonthsShown();
        MonthItemView month = months(mine).get(0);
        String monthLabel = ((TextView) month.findViewById(R.id.rv_finished_month)).getText().toString();
        month.performClick();
        // The cast fails at once if the click started any other screen than
        // SettlementPerformanceActivity.
        final SettlementPerformanceActivity settlement = (SettlementPerformanceActivity) host.follow(Duration.ZERO);
        final ListView agents = settlement.findViewById(R.id.list_performance_settlement);
        ScreenJobs.waitFor(() -> agents.getAdapter() != null && agents.getChildCount() > 0);
        // the header names the month as its row does
        String header = ((TextView) settlement.findViewById(R.id.tv_header_title)).getText().toString();
        assertTrue(header, header.startsWith(monthLabel));
        // Fetches the manager detail again with the very params the screen last sent, so the
        // expected total comes from the same month and filters as the shown one.
        JsonObject perAgent = ScreenJobs.get(server, "newhouse/performance/finish/detail/manager.json",
                ScreenJobs.last(server, "newhouse/performance/finish/detail/manager.json").params).getAsJsonObject("data");
        assertEquals(perAgent.get("performance").getAsString(),
                ((TextView) settlement.findViewById(R.id.tv_total_perfm)).getText().toString());

        // Skips agents with a count of 0, whose detail list would stay empty and never pass the
        // wait below. If every agent had count 0, the loop would run past the last row.
        int row = 0;
        while (((SettlementPerformanceResult.SettlementAgentBean) agents.getAdapter().getItem(row)).count == 0) {
            row++;
        }
        SettlementPerformanceResult.SettlementAgentBean agent =
                (SettlementPerformanceResult.SettlementAgentBean) agents.getAdapter().getItem(row);
        // The row view is built fresh from the adapter just to hand to the click listener, and row
        // serves as both position and id.
        agents.performItemClick(agents.getAdapter().getView(row, null, agents), row, row);
        final SettlementPerformanceThirdActivity detail = (SettlementPerformanceThirdActivity) host.follow(Duration.ZERO);
        final ListView deals = detail.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> deals.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) deals.getAdapter()).getWrappedAdapter().getCount() > 0);
        assertEquals(agent.count, ((HeaderViewListAdapter) deals.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(agent.id, ScreenJobs.last(server, "newhouse/performance/finish/detail.json").param("id"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_title)).getText().toString().equals(agent.title));

        // the deal's card shows the agent's settled share of its commission
        android.widget.ListAdapter cards = deals.getAdapter();
        // cards is the header-wrapping adapter, so the first deal sits at the header count, unlike
        // the wrapped-adapter reads above that start at 0.
        PerformanceResult.PerformanceBean first = (PerformanceResult.PerformanceBean) cards.getItem(deals.getHeaderViewsCount());
        java.util.Map<String, Object> kept = null;
        // Finds the kept performance by id, then its deal's commission in mgr_deals, then the sum
        // of this agent's ratios over every role; ratio is a percent.
        for (java.util.Map<String, Object> p : server.table("performances")) if (first.performanceId.equals(p.get("performanceId"))) kept = p;
        long commission = 0;
        for (java.util.Map<String, Object> d : server.table("mgr_deals")) if (d.get("deal_id").equals(kept.get("deal_id"))) commission = ((Number) d.get("commission")).longValue();
        float ratio = 0;
        for (java.util.Map<String, Object> role : (List<java.util.Map<String, Object>>) kept.get("newhouse")) {
            for (java.util.Map<String, Object> a : (List<java.util.Map<String, Object>>) role.get("agents")) {
                if (agent.id.equals(a.get("agentId"))) ratio += ((Number) a.get("ratio")).floatValue();
            }
        }
        View card = cards.getView(deals.getHeaderViewsCount(), null, deals);
        // The expected share is commission times ratio over 100, rounded. For example, commission
        // 200000 with ratios 30 and 20 gives 200000*50/100 = 100000, followed by the work_yuan
        // string.
        assertEquals(Math.round(commission * ratio / 100) + detail.getString(R.string.work_yuan),
                ((TextView) card.findViewById(R.id.tv_performance_salary)).getText().toString());
        // its heading stands beside it, the remark's title above the remark, and no empty input ends the card
        card.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Measured at an exact width of 720 and laid out so getTop, getLeft and getRight hold real
        // positions. Without layout every bound stays 0 and the position checks below would prove
        // nothing.
        card.layout(0, 0, 720, card.getMeasuredHeight());
        View heading = card.findViewById(R.id.tv_report_titlee), figure = card.findViewById(R.id.tv_performance_salary);
        // Same parent, same top and the heading ending left of the figure means the two sit side
        // by side on one row.
        assertTrue(heading.getParent() == figure.getParent() && heading.getTop() == figure.getTop() && heading.getRight() <= figure.getLeft());
        ViewGroup remarks = (ViewGroup) card.findViewById(R.id.et_remarks).getParent();
        // Adjacent indices in one parent: the remark title is the child right before the remark
        // input.
        assertEquals(remarks.indexOfChild(card.findViewById(R.id.tv_remarks_title)) + 1, remarks.indexOfChild(card.findViewById(R.id.et_remarks)));
        // findViewById gives null when the card has no view with that id, so the reject input and
        // the dialog list must both be absent.
        assertTrue(card.findViewById(R.id.et_performance_reject) == null && card.findViewById(R.id.lv_performance_dialog) == null);
    }

    @Test
    public void aFoldedYearHidesItsMonths() {
        Activity mine = settledDealsWithMonthsShown();
        TextView toggle = mine.findViewById(R.id.tv_finished_open);
        // Months start unfolded here, so the toggle reads work_close.
        assertEquals(mine.getString(R.string.work_close), toggle.getText().toString());
        assertTrue(mine.findViewById(R.id.month_listview).isShown());
        // 收起: the year's months go out of sight with it
        toggle.performClick();
        assertEquals(mine.getString(R.string.work_open), toggle.getText().toString());
        // isShown also needs every ancestor visible, so hiding either the month list or a
        // container above it makes this pass.
        assertTrue(!mine.findViewById(R.id.month_listview).isShown());
    }

    /** The month rows that open a settlement (those with settled deals). */
    /** Opens the settled deals and, if the months are folded, unfolds them. */
    private Activity settledDealsWithMonthsShown() {
        Activity mine = host.open("lianjiaatom://newhouse/performance/deal?code=finish");
        // Here && binds before ||: the wait ends once the search was sent and month rows appeared,
        // or once a folded year's opener shows.
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/performance/finish/search.json") && months(mine).size() > 0
                || opener(mine) != null);
        // When only the opener was found, clicking it unfolds the first year so its month rows
        // show.
        if (months(mine).isEmpty()) {
            opener(mine).performClick();
        }
        return mine;
    }

    /**
     * Walks the whole window tree from the decor view, so month rows inside any list or header are
     * found. The result is empty when none is clickable.
     */
    private static List<MonthItemView> months(Activity activity) {
        List<MonthItemView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<MonthItemView> found) {
        // Only month views with click listeners count, since those are the rows that open a
        // settlement. The recursion goes depth first into every ViewGroup child, in child order.
        if (view instanceof MonthItemView && view.hasOnClickListeners()) {
            found.add((MonthItemView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The open button of the first year, when its months are folded. */
    private static View opener(Activity activity) {
        View open = activity.findViewById(R.id.tv_finished_open);
        // Returns the button only when it is shown and reads work_open, meaning its year is
        // folded; otherwise null. contentEquals compares the characters of the CharSequence text.
        return open != null && open.isShown() && activity.getString(R.string.work_open).contentEquals(((TextView) open).getText()) ? open : null;
    }
}
