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

import java.util.Map;

import standin.server.StandInServer;

/**
 * Write a remark: the remark written for a customer is then listed by the customer's remark list.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRemarkTest {

    private StandInServer server;
    private Map<String, Object> customer;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        customer = CustomerJobs.privateCustomer(server, "Eve Sun", "13900003333");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("customerId", (String) customer.get("customerId"));
    }

    @Test
    public void writtenRemarkIsListed() {
        ActivityController<WriteCustomRemarkActivity> write = Robolectric.buildActivity(WriteCustomRemarkActivity.class,
                intent(WriteCustomRemarkActivity.class).putExtra("from", WriteCustomRemarkActivity.FROM_REMARK)).setup();
        ((EditText) write.get().findViewById(R.id.et_remark)).setText("Prefers a south-facing flat");
        write.get().findViewById(R.id.tv_bar_right).performClick();
        CustomerJobs.waitFor(write.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write.get()).getResultCode());
        write.destroy();

        ActivityController<CustomerRemarkListActivity> list =
                Robolectric.buildActivity(CustomerRemarkListActivity.class, intent(CustomerRemarkListActivity.class)).setup();
        ListView listView = list.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 1);
        boolean found = false;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item != null && String.valueOf(CustomerJobs.field(item, "remark")).equals("Prefers a south-facing flat")) found = true;
        }
        assertTrue(found);
        list.destroy();
    }
}
