package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.StandInServer;

/**
 * Mark a customer invalid: the reason chosen is sent, the customer leaves the agent's list for the
 * share pool, where it is then listed; without a reason nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkInvalidationActivityTest {

    private StandInServer server;
    private ActivityController<MarkInvalidationActivity> controller;
    private MarkInvalidationActivity activity;
    private Map<String, Object> customer;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        // The id is read back from the seeded row, and that same map is checked for changes after
        // the screen acts.
        customer = CustomerJobs.privateCustomer(server, "Bo Chen", "13900001111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkInvalidationActivity.class)
                .putExtra("name", (String) customer.get("customerId"));
        controller = Robolectric.buildActivity(MarkInvalidationActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void invalidCustomerGoesToTheSharePool() {
        // The third reason is chosen, and its string is what the row's invalidReason must equal
        // after submitting.
        activity.findViewById(R.id.radioButton3).performClick();
        // 确定 last, after the note (with its hint) and its count
        android.widget.EditText remark = activity.findViewById(R.id.et_remark);
        // The remark's hint must not be empty, and the character count must sit above the submit
        // button.
        assertTrue(remark.getHint().length() > 0 && activity.findViewById(R.id.tv_num).getTop() < activity.findViewById(R.id.btnSubmit).getTop());
        CustomerJobs.tap(activity.findViewById(R.id.btnSubmit));
        // Submitting opens a confirmation dialog. Nothing finishes until its btn_sure is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        CustomerJobs.waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.mark_invalidation_cause_3), customer.get("invalidReason"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String pool = CustomerJobs.get(server, "newhouse/customer/sharedpool/query.json?offset=0&limit=20");
        // Bo Chen must be listed in the share pool's first page of 20 after being marked invalid.
        assertEquals(true, pool.contains("Bo Chen"));
    }

    @Test
    public void noReasonIsRefused() {
        activity.findViewById(R.id.btnSubmit).performClick();

        assertEquals(activity.getString(R.string.invalid_marked_reason_checked), ShadowToast.getTextOfLatestToast());
        // The row stays "private" and no invalid request reached the server.
        assertEquals("private", customer.get("state"));
        assertFalse(CustomerJobs.sent(server, "newhouse/customer/private/invalid.json"));
    }
}
