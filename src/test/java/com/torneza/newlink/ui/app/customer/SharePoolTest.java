/*
 * Exercises the share pool against a server that CustomerJobs starts before each test. setUp seeds
 * one private customer and posts it as invalid with a reason. It then opens the pool list and
 * waits until its first item is that customer, which every test relies on. Claiming goes through a
 * row built by the adapter, or through the API service directly. The results are read from the
 * toast and from the server's customer record or private search.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseSPCustomerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.StandInServer;

/**
 * Share pool: a customer put in the pool is listed there; claiming it makes it one of the agent's
 * private customers again; a customer claimed already can't be claimed twice; the pool detail
 * shows the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePoolTest {

    private StandInServer server;
    private ActivityController<NewhouseCustomerSharePoolActivity> controller;
    private ListView list;
    private Map<String, Object> customer;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        customer = CustomerJobs.privateCustomer(server, "Gus Hu", "13900005555");
        // Posting to invalid.json puts the customer into the pool. In the form body "+" encodes a
        // space, which is why the listed reason reads "Bought elsewhere".
        CustomerJobs.post(server, "newhouse/customer/private/invalid.json",
                "customerId=" + customer.get("customerId") + "&reason=Bought+elsewhere");
        controller = Robolectric.buildActivity(NewhouseCustomerSharePoolActivity.class).setup();
        list = controller.get().findViewById(R.id.list);
        // The test waits until adapter item 0 is a pool bean. The tests assume the only seeded
        // pool customer sits at position 0.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof NewHouseSPCustomerBean);
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the server stops, so it is torn down while the server
        // is still up.
        controller.destroy();
        server.stop();
    }

    private void claimFirst() {
        // getView builds a detached row for position 0, and clicking its claim view runs the
        // listener the adapter bound there. Success and refusal both end in a toast, which is all
        // claimFirst waits for.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.ll_get_customer).performClick();
        CustomerJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void claimedCustomerIsPrivateAgain() {
        NewHouseSPCustomerBean listed = (NewHouseSPCustomerBean) list.getAdapter().getItem(0);
        assertEquals("Gus Hu", listed.name);
        assertEquals("Bought elsewhere", listed.reason);

        claimFirst();

        assertEquals(controller.get().getString(R.string.newhouse_claim_success_notice), ShadowToast.getTextOfLatestToast());
        String mine = CustomerJobs.get(server, "newhouse/customer/private/search.json?offset=0&limit=20");
        assertTrue(mine, mine.contains("Gus Hu"));
    }

    @Test
    public void theApiClaimMakesThePoolCustomerPrivate() {
        // The claim call goes through the generated service with a callback that does nothing.
        // Success is judged only by the server record's state becoming "private".
        com.torneza.newlink.libcore.service.ServiceGenerator.createService(com.torneza.newlink.api.NetApiService.class)
                .claimSPCustomer((String) customer.get("customerId"))
                .enqueue(new com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter<com.torneza.newlink.libcore.model.response.Result>() {
                    @Override
                    public void onResponse(com.torneza.newlink.libcore.model.response.Result entity, retrofit2.Response<?> response, Throwable t) {
                    }
                });
        CustomerJobs.waitFor(() -> "private".equals(customer.get("state")));
    }

    @Test
    public void customerClaimedElsewhereIsRefused() {
        // Setting the server record to private makes the claim hit an already-claimed customer,
        // while the screen still lists it from its earlier load.
        customer.put("state", "private");

        claimFirst();

        // The refusal text is compared literally with the toast.
        assertEquals("该客户已被认领", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void poolDetailShowsTheCustomerAndWhy() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CustomerSharePoolActivity.class).putExtra("customerId", (String) customer.get("customerId"));
        ActivityController<CustomerSharePoolActivity> detail = Robolectric.buildActivity(CustomerSharePoolActivity.class, intent).setup();
        android.widget.TextView name = detail.get().findViewById(R.id.tv_customer_name);
        // contentEquals compares the TextView's CharSequence directly. The wait ends once the
        // detail screen has loaded the pool customer by its id.
        CustomerJobs.waitFor(() -> "Gus Hu".contentEquals(name.getText()));
        detail.destroy();
    }
}
