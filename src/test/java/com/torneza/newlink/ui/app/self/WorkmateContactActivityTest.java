/*
 * Uses ExampleHost: setUp seeds a workmate into the agents table before logging in, and each test
 * opens the contacts screen through CalcPurchaseActivityTest.openBox with box id 65. One test
 * checks that the list and the IM database both hold four workmates, then opens the search screen
 * from the intent the search field starts for a result and finds the seeded workmate by name. The
 * other test reads the server's received requests to check that typing sends only a tip request
 * and that the keyboard's search action sends the full query. tearDown closes the IM instance
 * before stopping the server.
 */
package com.torneza.newlink.ui.app.self;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.db.WorkmateDaoHelper;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;
import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Workmate contacts, opened from their box on the older main page: the workmates the server lists, kept in the IM database for later chats,
 * and the search that the list's search field opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkmateContactActivityTest {

    private ExampleHost host;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        Map<String, Object> workmate = new LinkedHashMap<>();
        workmate.put("id", "1000002");
        workmate.put("name", "Zhao Lei");
        workmate.put("mobile", "13800000002");
        // The workmate is seeded before logIn, so the list fetched after login already includes
        // it.
        host.server.table("agents").add(workmate);
        host.logIn("13800000001", "password1");
    }

    @After
    public void tearDown() {
        IM.getInstance(RuntimeEnvironment.getApplication()).close();
        host.server.stop();
    }

    @Test
    public void listsAndKeepsTheWorkmatesThenSearchesThem() {
        Activity contacts = CalcPurchaseActivityTest.openBox(host, "65");
        assertTrue(contacts instanceof WorkmateContactActivity);
        ListAdapter rows = rows(contacts);
        // the agent, Zhao Lei and the org's other two colleagues
        await(() -> rows.getCount() == 4);
        // The seeded workmate is expected at row 1, after the first entry.
        assertNotNull(viewWithText(rows.getView(1, null, null), "Zhao Lei"));
        // The IM database fills asynchronously, so the wait shows that all four were stored and
        // not only shown.
        await(() -> WorkmateDaoHelper.getInstance().getWorkList().size() == 4);

        contacts.findViewById(R.id.et_search).performClick();
        // The search field starts its screen for a result, so the intent is read with
        // getNextStartedActivityForResult.
        Intent open = shadowOf(contacts).getNextStartedActivityForResult().intent;
        Activity search = Robolectric.buildActivity(WorkmateSearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Zhao");
        ListAdapter found = rows(search);
        await(() -> found.getCount() == 1);
        assertNotNull(viewWithText(found.getView(0, null, null), "Zhao Lei"));
    }

    @Test
    public void typingAsksForTipsAndTheSearchKeyForTheFullSearch() {
        Activity contacts = CalcPurchaseActivityTest.openBox(host, "65");
        contacts.findViewById(R.id.et_search).performClick();
        Intent open = shadowOf(contacts).getNextStartedActivityForResult().intent;
        EditText field = Robolectric.buildActivity(WorkmateSearchActivity.class, open).setup().get().findViewById(R.id.et_search);
        field.setText("Zhao");
        await(() -> asked("im/searchtip.json", "Zhao"));
        // When the tip request arrives, no query with the same keyword has been sent yet, so
        // typing alone only asks for tips.
        assertFalse(asked("im/query.json", "Zhao"));
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> asked("im/query.json", "Zhao"));
    }

    private boolean asked(String path, String keyWord) {
        // The loop holds the list's lock, so requests added while it runs cannot disturb the
        // iteration.
        synchronized (host.server.received) {
            for (StandInServer.Request r : host.server.received) {
                // A request counts only if its path ends with the given suffix and its keyWord is
                // exactly equal; a tip for "Zha" does not count for "Zhao".
                if (r.path.endsWith(path) && keyWord.equals(r.param("keyWord"))) return true;
            }
        }
        return false;
    }

    private static ListAdapter rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        // The wrapped adapter is returned so header views stay out of the row counts.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
