/*
 * Covers transferring a private customer to another agent, and choosing business circles, against
 * a server that CustomerJobs starts per test. The transfer screen is opened by route in one test
 * and by explicit extras in another. The agent search, the recommended and same-group agent lists,
 * and the transfer itself are all checked against the server's colleagues and customer records.
 * Two tests on ChooseBusinessActivity check that confirming with no circle chosen shows the same
 * refusal toast, including after clearing while an empty district is shown.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SearchView;
import com.cydetec.router2.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.StandInServer;

/**
 * Transfer a customer to another agent: the agent is found by name and picked, and the customer
 * then leaves the agent's private list; choosing the business circles first refuses none chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAgentCustomerTransferActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void transferredCustomerLeavesTheList() {
        // privateCustomer returns the server-side record map. Its customerId feeds the route, and
        // its state field is polled after the transfer.
        Map<String, Object> customer = CustomerJobs.privateCustomer(server, "Max Ye", "13900001212");
        // opened by its route, whose query the screen gets as strings
        Router.create("lianjiaatom://newhouse/recommend/agentlist?customer_id=" + customer.get("customerId") + "&source=3")
                .navigate(RuntimeEnvironment.getApplication());
        // Navigating the route only records a started activity on the application. The test takes
        // that intent and builds the screen from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SelectAgentCustomerTransferActivity> controller =
                Robolectric.buildActivity(SelectAgentCustomerTransferActivity.class, intent).setup();
        SearchView search = controller.get().findViewById(R.id.search_view);
        search.getEditText().performClick();
        // Only the first character of the first colleague's name is typed, so the suggestions must
        // match on a prefix, and exactly one agent is expected back.
        String zhaoLei = (String) server.table("colleagues").get(0).get("name");
        search.getEditText().setText(zhaoLei.substring(0, 1));
        ListView agents = controller.get().findViewById(R.id.lv_sug_agent);
        CustomerJobs.waitFor(() -> agents.getAdapter() != null && agents.getAdapter().getCount() == 1);
        // the found agent's row shows its area and store
        Map<String, Object> zhao = server.table("colleagues").get(0);
        // The row's text must contain the area name followed directly by the org name. The leading
        // "" makes the concatenation a String.
        assertTrue(CustomerJobs.shows(agents.getAdapter().getView(0, null, agents), "" + zhao.get("areaName") + zhao.get("orgName")));

        // Picking the only suggestion starts the transfer. Success is read from the server
        // record's state and then from the toast.
        agents.performItemClick(null, 0, 0);
        CustomerJobs.waitFor(() -> "transferred".equals(customer.get("state")));
        CustomerJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("已转给" + zhaoLei, ShadowToast.getTextOfLatestToast());
        // The server's private list must no longer name the customer once it has been transferred.
        assertEquals(false, CustomerJobs.get(server, "newhouse/customer/private/search.json?offset=0&limit=20").contains("Max Ye"));
        controller.destroy();
    }

    @Test
    public void eachAgentIsListedOnce() {
        Map<String, Object> customer = CustomerJobs.privateCustomer(server, "Max Ye", "13900001212");
        // Here the screen is built with extras directly: source as an int, customer_id as a
        // String, and bizcircle_ids "B11".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAgentCustomerTransferActivity.class)
                .putExtra("source", 3).putExtra("customer_id", (String) customer.get("customerId")).putExtra("bizcircle_ids", "B11");
        ActivityController<SelectAgentCustomerTransferActivity> controller =
                Robolectric.buildActivity(SelectAgentCustomerTransferActivity.class, intent).setup();
        android.view.ViewGroup recommended = controller.get().findViewById(R.id.ll_reccomend_agent);
        android.view.ViewGroup mates = controller.get().findViewById(R.id.ll_same_group_agent);
        // The test waits until either container has children, then requires their total to equal
        // the colleagues table size. An agent shown in both lists would push the sum past that
        // size.
        CustomerJobs.waitFor(() -> recommended.getChildCount() + mates.getChildCount() > 0);

        assertEquals(server.table("colleagues").size(), recommended.getChildCount() + mates.getChildCount());
        controller.destroy();
    }

    @Test
    public void noCircleIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBusinessActivity.class).putExtra("customerId", "C1");
        ActivityController<ChooseBusinessActivity> controller = Robolectric.buildActivity(ChooseBusinessActivity.class, intent).setup();
        // Confirm is tapped only after the circle query has reached the server, so the refusal is
        // tested on a loaded screen with nothing chosen.
        CustomerJobs.waitFor(() -> CustomerJobs.sent(server, "newhouse/customer/bizcircle/query.json"));
        controller.get().findViewById(R.id.tv_bar_right).performClick();

        assertEquals(controller.get().getString(R.string.toast_choose_intention_business), ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void clearingAfterADistrictWithoutCirclesKeepsTheShownCircles() {
        // a district that has no business circles yet
        Map<String, Object> tongzhou = new java.util.HashMap<>();
        tongzhou.put("id", "D9");
        tongzhou.put("name", "通州");
        tongzhou.put("bizCircleInfoVos", new java.util.ArrayList<>());
        // Added to the districts table, this district is expected as the fourth district row,
        // which the wait below counts on.
        server.table("districts").add(tongzhou);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBusinessActivity.class).putExtra("customerId", "C1");
        ActivityController<ChooseBusinessActivity> controller = Robolectric.buildActivity(ChooseBusinessActivity.class, intent).setup();
        android.support.v7.widget.RecyclerView districts = controller.get().findViewById(R.id.first_list);
        android.support.v7.widget.RecyclerView circles = controller.get().findViewById(R.id.second_list);
        CustomerJobs.waitFor(() -> districts.getChildCount() == 4 && circles.getChildCount() > 0);

        // The steps are: choose the first circle, switch to the empty district, then clear all.
        CustomerJobs.tap(circles.getChildAt(0));
        CustomerJobs.tap(districts.getChildAt(3));
        CustomerJobs.tap(controller.get().findViewById(R.id.clear_all));

        // the circles of the district still shown stay there, none chosen
        assertEquals(3, circles.getAdapter().getItemCount());
        // With nothing chosen after the clear, confirm must give the same refusal as when no
        // circle was ever picked.
        controller.get().findViewById(R.id.tv_bar_right).performClick();
        assertEquals(controller.get().getString(R.string.toast_choose_intention_business), ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }
}
