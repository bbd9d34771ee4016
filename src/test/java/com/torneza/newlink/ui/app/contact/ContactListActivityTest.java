/*
 * Tests ContactListActivity against a fresh CustomerJobs server in each test. names reads the
 * adapter's items and keeps the names of NewHouseAgentItem entries only. The first test waits
 * until as many colleagues are listed as the colleagues table holds, with the first name matching.
 * The second test taps the visible search row and checks that the started intent targets
 * NewHouseContactSearchActivity. It builds that screen with the intent, searches for 陈, and
 * expects exactly one match, 陈静.
 */
package com.torneza.newlink.ui.app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.ui.app.customer.CustomerJobs;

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
 * Contacts: the agent's colleagues kept by the server are listed, and the list's search row opens
 * the search, where a name lists only the matching one.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items of other types are skipped, so only colleagues are counted.
            if (item instanceof NewHouseAgentItem) names.add(((NewHouseAgentItem) item).name);
        }
        return names;
    }

    @Test
    public void colleaguesAreListed() {
        ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // The wait ends when the listed count equals the table size; then index 0 must follow the
        // table's first row.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == server.table("colleagues").size());
        assertEquals(server.table("colleagues").get(0).get("name"), names(list).get(0));
        controller.destroy();
    }

    @Test
    public void searchFromTheListFindsTheMatchingColleague() {
        ActivityController<ContactListActivity> contacts = Robolectric.buildActivity(ContactListActivity.class).setup();
        View search = contacts.get().findViewById(R.id.ll_newhouse_select_search);
        // A height above zero shows that the row was laid out with room, not just marked visible.
        assertTrue(search.isShown() && search.getHeight() > 0);
        search.performClick();
        Intent opened = shadowOf(contacts.get()).getNextStartedActivity();
        // A missing intent compares as null, so the assertion fails with a message rather than
        // throwing on getComponent.
        assertEquals(NewHouseContactSearchActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        ActivityController<NewHouseContactSearchActivity> controller = Robolectric.buildActivity(NewHouseContactSearchActivity.class,
                opened).setup();
        EditText query = controller.get().findViewById(R.id.et_search);
        query.setText("陈");
        // Only an ACTION_UP Enter event is sent to submit the query.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView list = controller.get().findViewById(R.id.list);
        // Once any match is listed, the exact list must be just 陈静.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && !names(list).isEmpty());
        List<String> expected = new ArrayList<>();
        expected.add("陈静");
        assertEquals(expected, names(list));
        controller.destroy();
        contacts.destroy();
    }
}
