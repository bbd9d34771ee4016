package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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

    /** The device's call log and contacts: one call from a contact, one from an unknown number. */
    public static class Device extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
                MatrixCursor calls = new MatrixCursor(new String[]{CallLog.Calls.NUMBER});
                calls.addRow(new Object[]{"138 1111 0000"});
                calls.addRow(new Object[]{"13922220000"});
                return calls;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            phones.addRow(new Object[]{"138-1111-0000", "7", "Kim Lu"});
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        Robolectric.setupContentProvider(Device.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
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
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof ContactInfo);

        ContactInfo first = (ContactInfo) list.getAdapter().getItem(0);
        assertEquals("Kim Lu", first.name);
        activity.onItemClick(0, first, list);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ContactInfo picked = (ContactInfo) shadowOf(activity).getResultIntent().getSerializableExtra("info");
        assertEquals("Kim Lu", picked.name);
        controller.destroy();
    }
}
