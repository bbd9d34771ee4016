/*
 * Tests the partner picker of a new report under Robolectric, with a StandInServer started and
 * stopped for each test. The first test builds the picker alone, waits for the kept agents to be
 * listed and then searches by one character of a name. The second test opens it from the report,
 * checks how a row is laid out, ticks the first agent and watches its chip appear. It then
 * confirms with the bar button and follows back to the report's coworker field.
 */
package com.torneza.newlink.ui.app.newreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * Choosing the partners of a report: the agents the server keeps are listed, one a line, and a
 * search by name narrows the list to the matching ones; a partner tapped shows as a chip above the
 * list and goes back into the report.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseSelectPartnerActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void partnersAreListedAndSearchedByName() throws Exception {
        Activity select = Robolectric.buildActivity(NewHouseSelectPartnerActivity.class).setup().get();
        final View root = select.getWindow().getDecorView();
        // The three names are read from the house_partners rows a01 to a03, so the assertions
        // follow whatever names the server keeps.
        String liLei = HousesHostForTest.kept("house_partners", "id", "a01", "name");
        String hanMeimei = HousesHostForTest.kept("house_partners", "id", "a02", "name");
        String wangFang = HousesHostForTest.kept("house_partners", "id", "a03", "name");
        // The third name showing is taken to mean the list has loaded; only after that is the
        // first name checked.
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, wangFang) != null);
        assertNotNull(HousesHostForTest.viewWithText(root, liLei));

        EditText search = (EditText) select.findViewById(R.id.et_search);
        // Only the first character of a02's name is searched, so the checks below hold only if
        // that character also appears in a02's name but in neither a01's nor a03's.
        search.setText(hanMeimei.substring(0, 1));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Waits for a01 to drop out, which marks the filtered list as shown, before checking who
        // remains.
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, liLei) == null);
        assertNotNull(HousesHostForTest.viewWithText(root, hanMeimei));
        assertNull(HousesHostForTest.viewWithText(root, wangFang));
    }

    @Test
    public void chosenPartnerGoesBackIntoTheReport() throws Exception {
        Activity report = HousesHostForTest.host.open("lianjiaatom://reportcreater");
        report.findViewById(R.id.coworker).performClick();
        Activity select = HousesHostForTest.host.follow(java.time.Duration.ZERO);
        final android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The expected name comes from the adapter's item at the first data position, cast to
        // NewHouseAgentItem, rather than from a kept row.
        String name = ((com.torneza.newlink.model.bean.NewHouseAgentItem) list.getAdapter().getItem(list.getHeaderViewsCount())).getName();
        // the search box shows its hint; a row is one line, its tick beside the name
        assertEquals(select.getString(R.string.select_partner_search_hint), String.valueOf(((EditText) select.findViewById(R.id.et_search)).getHint()));
        // getChildAt counts visible children, headers included, so this index is the first data
        // row only while the list sits at its top.
        View row = list.getChildAt(list.getHeaderViewsCount());
        View tick = row.findViewById(R.id.cb_is_checked);
        int[] tickAt = new int[2], nameAt = new int[2];
        tick.getLocationInWindow(tickAt);
        row.findViewById(R.id.tv_agent_name).getLocationInWindow(nameAt);
        // The name must start at or to the right of the tick's right edge and begin above the
        // tick's bottom; for a tick at x=16 with width 48, the name's x must be at least 64.
        assertTrue(nameAt[0] >= tickAt[0] + tick.getWidth() && nameAt[1] < tickAt[1] + tick.getHeight());
        // The click goes to the row's agent_info_linear container, not to the checkbox itself.
        row.findViewById(R.id.agent_info_linear).performClick();
        // the chosen partner's chip shows above the list, taking only its line
        View chips = select.findViewById(R.id.fl_partner_name_container);
        // A height above zero is also awaited, so the size comparison below runs only after the
        // chips have been laid out.
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(chips, name) != null && chips.getHeight() > 0);
        assertTrue(chips.getHeight() < list.getHeight() / 2);
        // The bar's right button confirms the choice and finishes the picker; the follow returns
        // to the report.
        select.findViewById(R.id.tv_bar_right).performClick();
        HousesHostForTest.host.follow(java.time.Duration.ZERO);

        assertNotNull(HousesHostForTest.viewWithText(report.findViewById(R.id.coworker), name));
    }
}
