/*
 * Tests the waiting-customer lists against a server that CustomerJobs starts per test. Expected
 * counts and names are read from the server's customers and prospects tables, then compared with
 * adapter items filtered by type. The helper list's cards are found by recommendId through card,
 * which waits for the prospect and builds its view with getView. Each test then clicks a card
 * control and checks the started intent or the server record. A bare FragmentActivity hosts the
 * manager fragment so that its counter text can be read.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import standin.server.StandInServer;

/**
 * The lists of customers that wait: those waiting for the manager's dispatch (listed, and counted
 * on the manager's opportunity page), and the prospects pushed to the agent that are still to
 * handle; an added prospect's card opens its customer and project, a recall card posts its click
 * and dials the prospect.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingListsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the adapter items of the given type. A null adapter fails the loop condition and
     * gives 0, so the helper can be polled before the list is set.
     */
    private static int count(ListAdapter adapter, Class<?> type) {
        int n = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) n++;
        }
        return n;
    }

    @Test
    public void customersWaitingDispatchAreListed() {
        // The expected count is the number of server customers whose state is "dispatch".
        long waiting = server.table("customers").stream().filter(c -> "dispatch".equals(c.get("state"))).count();
        ActivityController<WaitDispatchActivity> controller = Robolectric.buildActivity(WaitDispatchActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> count(list.getAdapter(), NewHousePrivateCustomerBean.class) == waiting);
        // 分配 on a row: a tap on the word opens the partner choice for that customer
        TextView dispatch = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_report);
        assertEquals("分配", dispatch.getText().toString());
        CustomerJobs.tap(dispatch);
        // Tapping the word must start the partner selection activity, checked by component class
        // name.
        assertEquals(NewHouseManagerSelectPartnerActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void pendingProspectsAreListed() {
        ActivityController<NewHouseCustomerHelperListActivity> controller =
                Robolectric.buildActivity(NewHouseCustomerHelperListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // The prospect rows must match the prospects table in number before the test reads them.
        CustomerJobs.waitFor(() -> count(list.getAdapter(), NewHouseRecommandVo.class) == server.table("prospects").size());
        NewHouseRecommandVo first = null;
        int i = 0;
        // The loop stops at the first prospect item. i ends one past it, which is why its row is
        // later built at i - 1.
        for (; first == null; i++) {
            if (list.getAdapter().getItem(i) instanceof NewHouseRecommandVo) first = (NewHouseRecommandVo) list.getAdapter().getItem(i);
        }
        assertEquals(server.table("prospects").get(0).get("name"), first.name);
        // the header's pending tab: its count over its label
        View pending = controller.get().findViewById(R.id.tab_undeal);
        // The pending tab must show both the number of prospects and its label text.
        assertTrue(CustomerJobs.shows(pending, "" + server.table("prospects").size()) && CustomerJobs.shows(pending, controller.get().getString(R.string.tuoke_head_pending)));
        // its row shows the buttons to call, add and mark the prospect invalid
        View row = list.getAdapter().getView(i - 1, null, list);
        assertTrue(CustomerJobs.shows(row, first.name));
        // The call, add and invalid buttons inside the op container must each be VISIBLE.
        for (int button : new int[]{R.id.tv_customer_call, R.id.tv_customer_add, R.id.tv_customer_nullity}) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_customer_op).findViewById(button).getVisibility());
        }
        controller.destroy();
    }

    /** The helper's card of that prospect in the list, once listed. */
    private static View card(ListView list, Map<String, Object> prospect) {
        // First the test waits until a listed prospect has the record's recommendId. The scan then
        // finds its position and returns a detached view from getView. The scan has no exit but
        // its return, which the wait makes reachable.
        CustomerJobs.waitFor(() -> CustomerJobs.items(list, NewHouseRecommandVo.class).stream().anyMatch(p -> p.recommendId.equals(prospect.get("recommendId"))));
        for (int i = 0; ; i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewHouseRecommandVo && ((NewHouseRecommandVo) item).recommendId.equals(prospect.get("recommendId"))) return list.getAdapter().getView(i, null, list);
        }
    }

    @Test
    public void addedProspectsCardOpensItsCustomerAndProject() throws Exception {
        Map<String, Object> prospect = server.table("prospects").get(0);
        Object project = server.table("house_projects").get(0).get("projectId");
        // added as a private customer from its card's form, with an intended project
        String form = "{\"name\":\"" + prospect.get("name") + "\",\"phone\":[{\"type\":1,\"phone\":\"" + prospect.get("realPhone")
                + "\"}],\"recommendId\":\"" + prospect.get("recommendId") + "\",\"customerDemandList\":[{\"favouriteProjects\":[\"" + project + "\"]}]}";
        CustomerJobs.post(server, "newhouse/customer/save.json", "formData=" + java.net.URLEncoder.encode(form, "UTF-8"));
        ActivityController<NewHouseCustomerHelperListActivity> controller =
                Robolectric.buildActivity(NewHouseCustomerHelperListActivity.class).setup();
        // the pending list first (a tab tapped while a list loads is not loaded)
        CustomerJobs.waitFor(() -> !CustomerJobs.items(controller.get().findViewById(R.id.list), NewHouseRecommandVo.class).isEmpty());
        // The added tab is tapped only after the pending list has loaded, because of the loading
        // rule in the note above.
        controller.get().findViewById(R.id.tab_hasadd).performClick();
        View card = card(controller.get().findViewById(R.id.list), prospect);

        card.findViewById(R.id.ll_customer_detail).performClick();
        CustomerJobs.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        // The detail click must start an intent whose customerId matches the one the server stored
        // on the prospect record after the save.
        assertEquals(prospect.get("customerId"), shadowOf(controller.get()).getNextStartedActivity().getStringExtra("customerId"));
        ((ViewGroup) card.findViewById(R.id.ll_container)).getChildAt(0).performClick();
        CustomerJobs.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        // The first child of the card's container opens the intended project, and its intent must
        // carry that projectId.
        assertEquals(project, shadowOf(controller.get()).getNextStartedActivity().getStringExtra("projectId"));
        controller.destroy();
    }

    @Test
    public void recallCardPostsItsClick() {
        // The prospect whose cardType is 3 is used as the recall card. findFirst().get() throws if
        // none is seeded.
        Map<String, Object> recall = server.table("prospects").stream().filter(p -> Integer.valueOf(3).equals(p.get("cardType"))).findFirst().get();
        ActivityController<NewHouseCustomerHelperListActivity> controller =
                Robolectric.buildActivity(NewHouseCustomerHelperListActivity.class).setup();
        card(controller.get().findViewById(R.id.list), recall).findViewById(R.id.tv_customer_call).performClick();
        // The click must reach the server, which the test sees as the record's state becoming 2.
        CustomerJobs.waitFor(() -> Integer.valueOf(2).equals(recall.get("state")));
        assertTrue(CustomerJobs.sent(server, "newhouse/message/recall/click.json"));
        // and dials the prospect's whole number
        CustomerJobs.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        // The dial intent's data must be "tel:" followed by an 11-digit number starting with 1. A
        // shortened or masked number would not match.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getDataString().matches("tel:1\\d{10}"));
        controller.destroy();
    }

    @Test
    public void waitingCustomersAreCounted() {
        long waiting = server.table("customers").stream().filter(c -> "dispatch".equals(c.get("state"))).count();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewHouseOpportunityForManagersFragment()).commitNow();
        TextView info = host.get().findViewById(R.id.tv_info);
        CustomerJobs.waitFor(() -> info.getVisibility() == View.VISIBLE && info.getText().length() > 0);

        // The counter text must contain the phrase with the dispatch count taken from the server.
        assertTrue(info.getText().toString(), info.getText().toString().contains("您有" + waiting + "个客源待分配"));
        host.destroy();
    }
}
