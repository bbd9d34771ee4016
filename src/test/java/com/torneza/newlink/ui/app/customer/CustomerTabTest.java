package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.customer.CustomerSugActivity;
import com.torneza.newlink.libcore.model.bean.NewHouseCustomerSugBean;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The customer tab: the agent's private customers are listed, the intention and the "more" filters
 * list only the matching ones, and the search box suggests customers by name.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        CustomerJobs.privateCustomer(server, "Hal Qin", "13900006666").put("intention", 5L);
        CustomerJobs.privateCustomer(server, "Ivy Bai", "13900007777").put("intention", 2L);
        server.table("customers").get(server.table("customers").size() - 1).put("customerDemandList",
                java.util.Collections.singletonList(demand("2", "3")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewHousePrivateCustomerBean) names.add(((NewHousePrivateCustomerBean) item).name);
            if (item instanceof NewHouseCustomerSugBean) names.add(((NewHouseCustomerSugBean) item).name);
        }
        return names;
    }

    @Test
    public void listIntentionFilterAndDetail() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerSourceFragment()).commitNow();
        ListView list = host.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == 2);
        // 报备 on a row: a tap on the word opens the new report
        android.widget.TextView report = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_report);
        assertEquals("报备", report.getText().toString());
        CustomerJobs.tap(report);
        assertEquals("com.torneza.newlink.ui.app.newreport.NewReportActivity",
                org.robolectric.Shadows.shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        ListView intention = host.get().findViewById(R.id.lv_intention);
        // the entry "5 stars" of the intention filter
        intention.performItemClick(null, 5, 5);
        CustomerJobs.waitFor(() -> names(list).size() == 1);
        assertEquals("Hal Qin", names(list).get(0));

        // a tap on the customer opens its detail
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(CustomerJobs.field(CustomerJobs.items(list, NewHousePrivateCustomerBean.class).get(0), "customerId"),
                detail.getStringExtra("name"));
        host.destroy();
    }

    private static java.util.Map<String, Object> demand(String bedroomLow, String bedroomHigh) {
        java.util.Map<String, Object> d = new java.util.LinkedHashMap<>();
        d.put("bedroomLow", bedroomLow);
        d.put("bedroomHigh", bedroomHigh);
        return d;
    }

    /** Opens the customer tab, chooses the choice of the group on its "more" filter and saves. */
    private ListView chooseMore(int group, int choice) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerSourceFragment()).commitNow();
        ListView list = host.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == 2);

        host.get().findViewById(R.id.ll_filter_4).performClick();
        android.content.Intent more = org.robolectric.Shadows.shadowOf(host.get()).getNextStartedActivity();
        ActivityController<NewHouseCustomerFilterMoreActivity> filter =
                Robolectric.buildActivity(NewHouseCustomerFilterMoreActivity.class, more).setup();
        ListView groups = filter.get().findViewById(R.id.lv_group);
        ListView choices = filter.get().findViewById(R.id.lv_child);
        // an ordinary agent's seven groups, each named as the choices the code puts under it
        assertEquals(7, groups.getAdapter().getCount());
        // the price group's range: two number boxes, 最低 and 最高
        groups.performItemClick(null, 3, 3);
        EditText min = filter.get().findViewById(R.id.et_filter_min), max = filter.get().findViewById(R.id.et_filter_max);
        assertTrue(min.isShown() && "最低".equals(min.getHint().toString()) && "最高".equals(max.getHint().toString()));
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, max.getInputType());
        // the range boxes are the choice list's footer alone: nothing sits below the lists
        android.view.ViewGroup screen = (android.view.ViewGroup) groups.getParent().getParent();
        assertEquals(groups.getParent(), screen.getChildAt(screen.getChildCount() - 1));
        groups.performItemClick(null, group, group);
        CustomerJobs.waitFor(() -> choices.getChildCount() > 1);
        // the choice rows are one line each: more than five fit on the screen
        assertTrue(choices.getChildAt(0).getHeight() * 6 < filter.get().getResources().getDisplayMetrics().heightPixels);
        choices.performItemClick(null, choice, choice);
        // the chosen filter shows as a tag beside the clear-all button
        assertTrue(filter.get().findViewById(R.id.clear_all).isShown());
        filter.get().findViewById(R.id.tv_bar_right).performClick();
        return list;
    }

    @Test
    public void moreFilterListsTheMatchingDemand() {
        // the group "Rooms", then its choice "2 rooms"
        ListView list = chooseMore(2, 2);
        CustomerJobs.waitFor(() -> names(list).size() == 1);
        assertEquals("Ivy Bai", names(list).get(0));
    }

    @Test
    public void moreFilterListsTheCustomersTheManagerDistributed() {
        server.table("customers").get(server.table("customers").size() - 2).put("allocatedTo", server.table("agents").get(0).get("id"));
        // the last group, "Customers of", then its choice of those the manager gave
        ListView list = chooseMore(6, 2);
        CustomerJobs.waitFor(() -> names(list).size() == 1);
        assertEquals("Hal Qin", names(list).get(0));
    }

    @Test
    public void stateFilterFindsAReportedCustomer() {
        Object ivy = server.table("customers").get(server.table("customers").size() - 1).get("customerId");
        CustomerJobs.post(server, "newhouse/register/save.json",
                "customerId=" + ivy + "&projectId=" + server.table("house_projects").get(0).get("projectId"));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerSourceFragment()).commitNow();
        ListView list = host.get().findViewById(R.id.list);
        ListView states = host.get().findViewById(R.id.lv_state);
        CustomerJobs.waitFor(() -> names(list).size() == 2);
        host.get().findViewById(R.id.ll_filter_1).performClick();
        CustomerJobs.waitFor(() -> states.getAdapter().getCount() > 1);

        // the state "Reported" of the kept process states
        int reported = 1;
        assertEquals(server.table("process_states").get(reported).get("name"), CustomerJobs.field(states.getAdapter().getItem(reported), "name"));
        states.performItemClick(null, reported, reported);
        CustomerJobs.waitFor(() -> names(list).size() == 1);
        assertEquals("Ivy Bai", names(list).get(0));
        host.destroy();
    }

    @Test
    public void searchSuggestsByName() {
        ActivityController<CustomerSugActivity> controller = Robolectric.buildActivity(CustomerSugActivity.class).setup();
        EditText box = controller.get().findViewById(R.id.et_search_key);
        box.setText("Ivy");
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == 1);
        assertEquals("Ivy Bai", names(list).get(0));
        // the search box sits above its results
        int[] boxAt = new int[2], listAt = new int[2];
        box.getLocationInWindow(boxAt);
        list.getLocationInWindow(listAt);
        assertTrue(boxAt[1] + box.getHeight() <= listAt[1]);
        controller.destroy();
    }

    @Test
    public void searchEventStillReachesSuggestionsWhoseViewWasMadeAgain() {
        ActivityController<CustomerSugActivity> controller = Robolectric.buildActivity(CustomerSugActivity.class).setup();
        android.support.v4.app.FragmentManager fragments = controller.get().getSupportFragmentManager();
        android.support.v4.app.Fragment suggestions = fragments.findFragmentById(R.id.search_content_layout);
        // the suggestions' view is taken down and made again, the fragment itself kept, as on coming back from the back stack
        fragments.beginTransaction().detach(suggestions).commitNow();
        fragments.beginTransaction().attach(suggestions).commitNow();

        com.cydetec.i.eventbus.PluginEventBus.post(new com.torneza.model.event.SearchContentRefreshEvent(false, "Ivy"));
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == 1);
        assertEquals("Ivy Bai", names(list).get(0));
        controller.destroy();
    }
}
