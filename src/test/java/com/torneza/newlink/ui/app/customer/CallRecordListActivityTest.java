/*
 * Tests CallRecordListActivity with DeviceForTest standing in for both the call log and the
 * contacts providers. The test waits until the first entry is a ContactInfo named Kim Lu. It calls
 * onItemClick on that entry directly and checks that RESULT_OK is set with the same contact in the
 * "info" extra.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.ContactInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * Call records: the numbers of the device's call log are listed under their contacts' names, and
 * the one picked is handed back to the customer form.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRecordListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        // Both authorities go to DeviceForTest, so the screen's call log and contact queries are
        // answered by it.
        Robolectric.setupContentProvider(DeviceForTest.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(DeviceForTest.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedCallIsHandedBack() {
        ActivityController<CallRecordListActivity> controller = Robolectric.buildActivity(CallRecordListActivity.class).setup();
        CallRecordListActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list);
        // The wait ends when the first entry is a ContactInfo, not just when an adapter is set.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof ContactInfo);

        ContactInfo first = (ContactInfo) list.getAdapter().getItem(0);
        assertEquals("Kim Lu", first.name);
        // onItemClick is called directly with position 0 instead of a tap on a row view.
        activity.onItemClick(0, first, list);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ContactInfo picked = (ContactInfo) shadowOf(activity).getResultIntent().getSerializableExtra("info");
        assertEquals("Kim Lu", picked.name);
        controller.destroy();
    }
}
