/*
 * Checks that unchecking the dispatch box on the authority status screen, then tapping the confirm
 * dialog's sure button, writes a history row and a switch status of 0 to the server's tables and
 * updates the screen's status text. It then checks that the history screen opened from the title
 * bar's right button lists exactly that one entry with the same text. The server is started and
 * logged into before each test and stopped after it, so every test starts from the seeded tables.
 */
package com.torneza.newlink.ui.app.self;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Authority status: the dispatch switch the server keeps, turned off after its confirmation,
 * which then stands in the history the status screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAuthorityStatusActivityTest {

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
    public void turningDispatchOffIsConfirmedAndKept() {
        AgentAuthorityStatusActivity status = Robolectric.buildActivity(AgentAuthorityStatusActivity.class).setup().get();
        CheckBox dispatch = status.findViewById(R.id.cb_dispatch);
        // The box is checked only once the server's dispatch state has loaded, so the click below
        // has to wait for that to turn dispatch off rather than on.
        await(() -> dispatch.isChecked());
        dispatch.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        // The history row is awaited first, so the dispatch table is read only after the confirmed
        // change has reached the server.
        await(() -> !server.table("dispatch_history").isEmpty());
        await(() -> "已暂停".equals(((TextView) status.findViewById(R.id.agent_authority_status)).getText().toString()));
        Map<String, Object> kept = server.table("dispatch").get(0);
        // The switch is stored as a nested map under "switch", and its status must be 0 after
        // turning dispatch off.
        assertEquals(0, ((Map<?, ?>) kept.get("switch")).get("status"));

        status.findViewById(R.id.tv_bar_right).performClick();
        // Robolectric only records the started intent, so the history screen is built from it by
        // hand on the next line.
        Intent open = shadowOf(status).getNextStartedActivity();
        AgentAuthorityHistoryActivity history = Robolectric.buildActivity(AgentAuthorityHistoryActivity.class, open).setup().get();
        ListView rows = history.findViewById(R.id.list);
        // The list carries header or footer views, so its adapter is a HeaderViewListAdapter; the
        // wrapped adapter's count leaves those views out.
        ListAdapter items = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        await(() -> items.getCount() == 1);
        View row = items.getView(0, null, rows);
        assertEquals("已暂停", ((TextView) row.findViewById(R.id.agent_authority_status)).getText().toString());
    }
}
