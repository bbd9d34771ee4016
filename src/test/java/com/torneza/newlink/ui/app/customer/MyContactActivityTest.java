/*
 * A Robolectric test of the contacts screen against the fixed rows of DeviceForTest, registered
 * under the contacts authority before each test. It waits until both contacts are listed, checks
 * that the sort-key order puts contact 8 first, then types part of a name into the search box and
 * checks that only the matching contact stays.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;

import android.provider.ContactsContract;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SearchView;
import com.torneza.newlink.model.bean.ContactInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * My contacts: the device's contacts are listed in letter order, and the search box narrows them
 * by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MyContactActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        // Queries to the contacts authority go to DeviceForTest's fixed rows, so the expected
        // names and counts are known.
        Robolectric.setupContentProvider(DeviceForTest.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The adapter's data is read as ContactInfo items, so the order checked is the data order, not
     * the views on screen.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ContactInfo) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    @Test
    public void contactsAreListedAndSearched() {
        ActivityController<MyContactActivity> controller = Robolectric.buildActivity(MyContactActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.lv_contact);
        // A count of 2 means both contacts from the provider are loaded.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Amy Xu comes first because her sort key, equal to her name, sorts before the other
        // contact's.
        assertEquals("Amy Xu", names(list).get(0));

        ((SearchView) controller.get().findViewById(R.id.search_view)).getEditText().setText("Kim");
        // Setting the text is enough to filter; no key press is sent. "Kim" matches only one name.
        CustomerJobs.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Kim Lu", names(list).get(0));
        controller.destroy();
    }
}
