/*
 * Opens the screen of received recommendations against a server that CustomerJobs starts per test.
 * It waits for the first recommendation to be listed with status 0, then taps the add button on
 * its card. The test expects a success toast, status 1 on the refreshed item, and the customer's
 * name in the server's private customer search.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.ReceiveCommendInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Recommended customers received: they are listed; one accepted becomes a private customer and is
 * then listed as accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveRecommendActivityTest {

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
     * Returns the first ReceiveCommendInfo in the adapter. It returns null while the adapter is
     * unset or holds none, because it is polled inside waitFor before the list loads.
     */
    private static ReceiveCommendInfo first(ListView list) {
        if (list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ReceiveCommendInfo) return (ReceiveCommendInfo) list.getAdapter().getItem(i);
        }
        return null;
    }

    @Test
    public void acceptedRecommendationBecomesAPrivateCustomer() {
        ActivityController<ReceiveRecommendActivity> controller = Robolectric.buildActivity(ReceiveRecommendActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> first(list) != null);
        ReceiveCommendInfo received = first(list);
        // A freshly received recommendation starts at status 0, and the accept must turn it into
        // 1.
        assertEquals(0, received.status);

        // 加为我的客户 closes the card, after its status
        android.view.View card = list.getChildAt(list.getHeaderViewsCount()), add = card.findViewById(R.id.btn_add_private);
        // Comparing top offsets requires the status text to sit above the add button inside the
        // card.
        assertTrue(card.findViewById(R.id.tv_status).getTop() < add.getTop());
        CustomerJobs.tap(add);
        // The toast and the refreshed status are awaited together, since the reload and the toast
        // may arrive separately.
        CustomerJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && first(list) != null && first(list).status == 1);

        assertEquals("客户已加入您的私客", ShadowToast.getTextOfLatestToast());
        // The server's private search is queried directly, so the check covers what the server
        // stores and not only what the screen shows.
        String mine = CustomerJobs.get(server, "newhouse/customer/private/search.json?offset=0&limit=20");
        assertTrue(mine, mine.contains(received.customer_name));
        controller.destroy();
    }
}
