/*
 * Checks the customer feed against the server CustomerJobs starts. Each test creates a private
 * customer, saves a remark for it through the remark save endpoint, then builds an activity and
 * waits for its list. writtenRemarkIsInTheFeed opens the detail of feed type 2 and expects the
 * remark as its first item, titled with the customer's name. columnsShowTheNewestMessage opens the
 * column list and expects its second item to be the type 2 column with that remark as latest
 * message. Each test destroys its own controller, and tearDown stops the server.
 */
package com.torneza.newlink.ui.app.pushfeed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewhouseCustomerFeedColumnBean;
import com.torneza.newlink.ui.app.customer.CustomFeedActivity;
import com.torneza.newlink.ui.app.customer.CustomerJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * The customer feed: its columns show their newest message, and a column's detail lists the
 * messages, such as a remark just written for a customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFeedDetailActivityTest {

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
    public void writtenRemarkIsInTheFeed() {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Fay Ma", "13900004444").get("customerId");
        // The body is form encoded, so each + stands for a space and the stored content reads
        // Visit on Sunday.
        CustomerJobs.post(server, "newhouse/customer/private/remark/save.json", "customerId=" + customerId + "&content=Visit+on+Sunday");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerFeedDetailActivity.class)
                .putExtra("type", 2).putExtra("data", "Remarks");
        ActivityController<CustomerFeedDetailActivity> controller =
                Robolectric.buildActivity(CustomerFeedDetailActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // Testing the class of item 0 lets the wait pass only once a feed entry is the first item,
        // not merely once an adapter is set.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof CustomerFeedBean);

        CustomerFeedBean item = (CustomerFeedBean) list.getAdapter().getItem(0);
        assertEquals("Fay Ma", item.title);
        assertEquals("Visit on Sunday", item.content);
        controller.destroy();
    }

    @Test
    public void columnsShowTheNewestMessage() {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Lea Pan", "13900009999").get("customerId");
        CustomerJobs.post(server, "newhouse/customer/private/remark/save.json", "customerId=" + customerId + "&content=Wants+a+garden");

        ActivityController<CustomFeedActivity> controller = Robolectric.buildActivity(CustomFeedActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // The remark column is item 1, so at least two items are needed before getItem(1) is read.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2
                && list.getAdapter().getItem(1) instanceof NewhouseCustomerFeedColumnBean);

        NewhouseCustomerFeedColumnBean remarks = (NewhouseCustomerFeedColumnBean) list.getAdapter().getItem(1);
        assertEquals(2, remarks.type);
        assertEquals("Wants a garden", remarks.latestMessage.content);
        controller.destroy();
    }
}
