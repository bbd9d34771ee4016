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
 * Customer detail: the kept customer is shown, with the remark written for it.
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
        controller.destroy();
    }
}
