package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torneza.newlink.R;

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
 * Choose business circles before handing a customer to a second-hand agent: the circles are
 * loaded, and going on without one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseBusinessActivityTest {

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
    public void noCircleIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBusinessActivity.class).putExtra("customerId", "C1");
        ActivityController<ChooseBusinessActivity> controller = Robolectric.buildActivity(ChooseBusinessActivity.class, intent).setup();
        CustomerJobs.waitFor(() -> CustomerJobs.sent(server, "newhouse/customer/bizcircle/query.json"));
        controller.get().findViewById(R.id.tv_bar_right).performClick();

        assertEquals(controller.get().getString(R.string.toast_choose_intention_business), ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }
}
