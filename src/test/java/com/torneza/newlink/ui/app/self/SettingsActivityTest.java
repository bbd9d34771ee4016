/*
 * Each settings row's screen is reached by building SettingsActivity, tapping the row and building
 * the recorded intent. One test types an auto reply padded with spaces, taps add-minute and save,
 * waits for the success toast and reads back the server's push_settings row. The other seeds an
 * agent and a matching blocked entry, checks the blocked row's name and its two action labels, and
 * taps unblock until the server's blocked table is empty. The server is started and logged into
 * before each test and stopped after it.
 */
package com.torneza.newlink.ui.app.self;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message settings' rows: auto reply, kept by the server, and the blocked list, from which
 * a blocked workmate is let through again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
        PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void autoReplyIsSavedOnTheServer() {
        Activity reply = Robolectric.buildActivity(AutoReplyActivity.class, open(R.id.rl_auto_reply)).setup().get();
        reply.findViewById(R.id.btn_edit).performClick();
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("  Back in ten minutes ");
        reply.findViewById(R.id.btn_add_min).performClick();
        reply.findViewById(R.id.btn_save).performClick();
        // The success toast marks that the save request has finished; reading the table earlier
        // could still see the old row.
        await(() -> reply.getString(R.string.save_setting_success).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> kept = server.table("push_settings").get(0);
        // The reply was typed with spaces on both sides, so this checks that the saved content has
        // them trimmed.
        assertEquals("Back in ten minutes", kept.get("replyContent"));
        // autoReply is compared as the object true, so a stored 1 or "true" would fail.
        assertEquals(true, kept.get("autoReply"));
    }

    @Test
    public void blockedWorkmateIsListedAndUnblocked() {
        Map<String, Object> workmate = new LinkedHashMap<>();
        workmate.put("id", "1000002");
        workmate.put("name", "Zhao Lei");
        server.table("agents").add(workmate);
        Map<String, Object> blocked = new LinkedHashMap<>();
        blocked.put("ucId", "1000002");
        // The blocked entry's ucId matches the seeded agent's id, and the row is expected to show
        // that agent's name.
        server.table("blocked").add(blocked);

        Activity list = Robolectric.buildActivity(BlockedListActivity.class, open(R.id.rl_blocked_list)).setup().get();
        ListView rows = list.findViewById(R.id.list);
        ListAdapter items = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        await(() -> items.getCount() > 0);
        // Row 0 is read only once at least one row exists.
        View row = items.getView(0, null, rows);
        assertEquals("Zhao Lei", ((TextView) row.findViewById(R.id.tv_agent_name)).getText().toString());
        // its two actions: the profile and lifting the block
        assertEquals(list.getString(R.string.show_details), ((TextView) row.findViewById(R.id.tv_agent_detail)).getText().toString());
        assertEquals(list.getString(R.string.remove_block), ((TextView) row.findViewById(R.id.tv_unblocked)).getText().toString());
        row.findViewById(R.id.tv_unblocked).performClick();
        await(() -> list.getString(R.string.remove_block_successful).equals(ShadowToast.getTextOfLatestToast()));
        // The unblock is checked on the server side, after its success toast has appeared.
        assertTrue(server.table("blocked").isEmpty());
    }

    /** The screen the settings row opens. */
    private static Intent open(int row) {
        // A new settings activity is built for every call, so each row is tapped on a freshly set
        // up screen.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }
}
