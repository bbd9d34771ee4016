/*
 * A Robolectric test that marks a seeded private customer unattended for three days, checking the
 * screen's layout along the way. It then confirms the prompt and reads the result back from the
 * server: the row holds the remark, and the private list shows the days left. Each test builds its
 * own activity into the shared controller field, which tearDown destroys.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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

import java.util.Map;

import standin.server.StandInServer;

/**
 * Mark a customer unattended: after the prompt is confirmed the customer is not followed for the
 * chosen days, which the private list then tells.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkUnattendActivityTest {

    private StandInServer server;
    /**
     * Assigned inside the test, since the customer id in the intent comes from a row seeded there.
     * tearDown destroys whatever was built.
     */
    private ActivityController<MarkUnattendActivity> controller;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void unattendedCustomerIsListedAsNotFollowed() {
        Map<String, Object> customer = CustomerJobs.privateCustomer(server, "Dan Wu", "13900002222");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkUnattendActivity.class)
                .putExtra("name", (String) customer.get("customerId"));
        controller = Robolectric.buildActivity(MarkUnattendActivity.class, intent).setup();
        MarkUnattendActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.et_remark)).setText("Travelling this week");
        // the days chosen are the days kept: the row 3天
        activity.findViewById(R.id.customer).performClick();
        ListView days = ShadowDialog.getLatestDialog().findViewById(R.id.lv_item_list);
        // The position is found by looking up "3天" in the value array. This assumes the dialog
        // lists the days in that array's order.
        int three = java.util.Arrays.asList(activity.getResources().getStringArray(R.array.newhouse_unattend_daysel_value)).indexOf("3天");
        // getView creates a row view for the click; the position and id are both the array index.
        days.performItemClick(days.getAdapter().getView(three, null, days), three, three);
        // top to bottom: the days, the remark (with its hint), its count, 确定
        android.view.View row = activity.findViewById(R.id.customer), remark = activity.findViewById(R.id.et_remark), submit = activity.findViewById(R.id.btnSubmit);
        // After choosing, the row must still show its label text "暂不跟进天数", and the remark's hint
        // must not be empty.
        assertTrue(CustomerJobs.shows(row, "暂不跟进天数") && ((EditText) remark).getHint().length() > 0);
        assertTrue(row.getTop() < remark.getTop() && remark.getTop() < activity.findViewById(R.id.tv_num).getTop()
                && activity.findViewById(R.id.tv_num).getTop() < submit.getTop());
        CustomerJobs.tap(submit);
        // Submitting opens a confirmation dialog; btn_sure confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        CustomerJobs.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The remark typed is stored on the server row as unattendReason.
        assertEquals("Travelling this week", customer.get("unattendReason"));
        String list = CustomerJobs.get(server, "newhouse/customer/private/search.json?offset=0&limit=20");
        // The private list reports 3 days left for this customer, the same number chosen in the
        // dialog. The JSON is the failure message.
        assertTrue(list, list.contains("\"leftTempUnfollowDay\":3"));
    }
}
