package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Distribution: the manager picks a partner for customers waiting dispatch and submits with a
 * remark; those customers are then given to that agent and no longer wait.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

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
    public void distributedCustomersNoLongerWait() {
        ArrayList<NewHousePrivateCustomerBean> waiting = new ArrayList<>();
        for (Map<String, Object> c : server.table("customers")) {
            if ("dispatch".equals(c.get("state")) && waiting.size() < 2) {
                NewHousePrivateCustomerBean bean = new NewHousePrivateCustomerBean();
                bean.customerId = (String) c.get("customerId");
                bean.name = (String) c.get("name");
                waiting.add(bean);
            }
        }
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), NewHouseManagerSelectPartnerActivity.class)
                .putExtra(NewHouseManagerSelectPartnerActivity.KEY_MANAGER_DISTRIBUTION_CUSTOMER, waiting);
        ActivityController<NewHouseManagerSelectPartnerActivity> partners =
                Robolectric.buildActivity(NewHouseManagerSelectPartnerActivity.class, pick).setup();
        ListView list = partners.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof NewHouseAgentItem);
        NewHouseAgentItem agent = (NewHouseAgentItem) list.getAdapter().getItem(0);
        partners.get().onItemClick(0, agent, list);

        Intent submit = shadowOf(partners.get()).getNextStartedActivity();
        ActivityController<NewHouseManagerDistributionSubmitActivity> controller =
                Robolectric.buildActivity(NewHouseManagerDistributionSubmitActivity.class, submit).setup();
        ((EditText) controller.get().findViewById(R.id.input)).setText("Both asked for a call today");
        controller.get().findViewById(R.id.tv_submit).performClick();
        CustomerJobs.waitFor(controller.get()::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        String stillWaiting = CustomerJobs.get(server, "newhouse/customer/managerbusinesslist?offset=0&limit=20");
        for (NewHousePrivateCustomerBean bean : waiting) {
            assertFalse(stillWaiting, stillWaiting.contains(bean.customerId));
            Map<String, Object> kept = server.table("customers").stream()
                    .filter(c -> bean.customerId.equals(c.get("customerId"))).findFirst().orElseThrow(AssertionError::new);
            assertEquals(agent.id, kept.get("allocatedTo"));
            assertEquals("Both asked for a call today", kept.get("allocRemark"));
        }
        assertTrue(stillWaiting.contains("\"total\":1"));
        controller.destroy();
        partners.destroy();
    }
}
