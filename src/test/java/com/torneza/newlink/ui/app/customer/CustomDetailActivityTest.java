package com.torneza.newlink.ui.app.customer;

import android.content.Intent;
import android.widget.TextView;

import com.torneza.newlink.R;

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
 * Customer detail and information: the kept customer is shown, and its information screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDetailActivityTest {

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
    public void detailShowsTheCustomer() {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Eve Sun", "13900003333").get("customerId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customerId", customerId);
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(CustomDetailActivity.class, intent).setup();
        TextView name = controller.get().findViewById(R.id.tv_customer_name);
        CustomerJobs.waitFor(() -> "Eve Sun".contentEquals(name.getText()));

        // the completion rate opens the customer's information
        controller.get().findViewById(R.id.tv_customer_complete).performClick();
        Intent info = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        ActivityController<CustomerInfoActivity> infoScreen = Robolectric.buildActivity(CustomerInfoActivity.class, info).setup();
        TextView infoName = infoScreen.get().findViewById(R.id.tv_customer_name);
        org.junit.Assert.assertEquals("Eve Sun", infoName.getText().toString());
        infoScreen.destroy();
        controller.destroy();
    }
}
