package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * Opportunities, the manager's view: the customers waiting for dispatch are counted.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerOpportunityTest {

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
    public void waitingCustomersAreCounted() {
        long waiting = server.table("customers").stream().filter(c -> "dispatch".equals(c.get("state"))).count();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewHouseOpportunityForManagersFragment()).commitNow();
        TextView info = host.get().findViewById(R.id.tv_info);
        CustomerJobs.waitFor(() -> info.getVisibility() == View.VISIBLE && info.getText().length() > 0);

        assertTrue(info.getText().toString(), info.getText().toString().contains("您有" + waiting + "个客源待分配"));
        host.destroy();
    }
}
