package com.torneza.newlink.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.customer.CustomerJobs;
import com.torneza.newlink.ui.app.customer.CustomerSourceFragment;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The customer tab's add entry: the add-customer route checks that the agent may add one more
 * customer, then opens the customer entry; an agent at the limit is told so and gets no entry.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkBusTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the tab's add entry and runs the route it opens; what that route starts, or null. */
    private Intent addFromTheTab() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerSourceFragment()).commitNow();
        host.get().findViewById(R.id.btn_add).performClick();
        ActivityController<WorkBus> bus = Robolectric.buildActivity(WorkBus.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        CustomerJobs.waitFor(bus.get()::isFinishing);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        bus.destroy();
        host.destroy();
        return started;
    }

    @Test
    public void addOpensTheCustomerEntry() {
        assertEquals(EnterCustomerActivity.class.getName(), addFromTheTab().getComponent().getClassName());
    }

    @Test
    public void agentAtTheLimitIsRefused() {
        for (int i = 0; i < 100; i++) CustomerJobs.privateCustomer(server, "Customer " + i, "1390000" + (1000 + i));
        assertNull(addFromTheTab());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_customer_check_notice), ShadowToast.getTextOfLatestToast());
    }
}
