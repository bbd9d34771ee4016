package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Distribution: the manager chooses customers waiting dispatch, picks a partner for them and
 * submits with a remark; those customers are then given to that agent and no longer wait.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // A new server per test, so that rows a test changes, such as allocated customers or a
        // colleague's level, never reach the next test.
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void distributedCustomersNoLongerWait() {
        // the waiting list in batch mode: two customers chosen, then dispatched
        ActivityController<WaitDispatchActivity> wait = Robolectric.buildActivity(WaitDispatchActivity.class).setup();
        ListView waitingList = wait.get().findViewById(R.id.list);
        // The list starts with three waiting customers; the total of 1 checked at the end follows
        // from this count, since 3 minus the 2 dispatched leaves 1.
        CustomerJobs.waitFor(() -> CustomerJobs.items(waitingList, NewHousePrivateCustomerBean.class).size() == 3);
        // The first press of the bar button turns on batch mode. Idling the main looper then lets
        // the rows redraw with their check marks before they are read.
        wait.get().findViewById(R.id.tv_bar_right).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getChildAt counts header views, so data rows start at the header count.
        android.view.View first = waitingList.getChildAt(waitingList.getHeaderViewsCount()), second = waitingList.getChildAt(waitingList.getHeaderViewsCount() + 1);
        first.performClick();
        // the chosen row shows a mark that the unchosen one does not
        android.view.View chosen = first.findViewById(R.id.iv_check), unchosen = second.findViewById(R.id.iv_check);
        assertTrue(chosen.isShown() && chosen.getWidth() > 0 && chosen.isSelected() && unchosen.isShown() && !unchosen.isSelected());
        // The state-dependent background of a chosen mark must resolve to a different drawable
        // than an unchosen one's, not just have its selected flag set.
        assertNotEquals(chosen.getBackground().getCurrent().getConstantState(), unchosen.getBackground().getCurrent().getConstantState());
        second.performClick();
        // Copied before the dispatch so that the ids checked at the end do not depend on the list
        // after it refreshes. This assumes the two clicked rows are items 0 and 1.
        ArrayList<NewHousePrivateCustomerBean> waiting = new ArrayList<>(CustomerJobs.items(waitingList, NewHousePrivateCustomerBean.class).subList(0, 2));
        // The second press of the same button submits the choice and starts the partner picker
        // with the chosen customers as an extra.
        wait.get().findViewById(R.id.tv_bar_right).performClick();
        Intent pick = shadowOf(wait.get()).getNextStartedActivity();
        assertEquals(2, ((ArrayList<?>) pick.getSerializableExtra(NewHouseManagerSelectPartnerActivity.KEY_MANAGER_DISTRIBUTION_CUSTOMER)).size());
        ActivityController<NewHouseManagerSelectPartnerActivity> partners =
                Robolectric.buildActivity(NewHouseManagerSelectPartnerActivity.class, pick).setup();
        ListView list = partners.get().findViewById(R.id.list);
        // The first adapter item may not be an agent until loading ends, so the wait checks its
        // type and not just that an adapter exists.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof NewHouseAgentItem);
        NewHouseAgentItem agent = (NewHouseAgentItem) list.getAdapter().getItem(0);
        // Called directly with position 0 and that agent, rather than through a row click, so the
        // chosen agent is exactly the one compared with allocatedTo later.
        partners.get().onItemClick(0, agent, list);

        Intent submit = shadowOf(partners.get()).getNextStartedActivity();
        ActivityController<NewHouseManagerDistributionSubmitActivity> controller =
                Robolectric.buildActivity(NewHouseManagerDistributionSubmitActivity.class, submit).setup();
        EditText input = controller.get().findViewById(R.id.input);
        input.setText("Both asked for a call today");
        // 提交 below the remark, whose hint says what to write
        android.widget.TextView send = controller.get().findViewById(R.id.tv_submit);
        assertTrue(input.getHint().length() > 0 && send.getTop() > input.getTop());
        assertEquals("提交", send.getText().toString());
        CustomerJobs.tap(send);
        CustomerJobs.waitFor(controller.get()::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        String stillWaiting = CustomerJobs.get(server, "newhouse/customer/managerbusinesslist?offset=0&limit=20");
        for (NewHousePrivateCustomerBean bean : waiting) {
            // The waiting list's raw JSON must not contain any dispatched id. The JSON is the
            // failure message, so a failure shows what is still waiting.
            assertFalse(stillWaiting, stillWaiting.contains(bean.customerId));
            // The server row itself must record the agent's id and the exact remark typed.
            Map<String, Object> kept = server.table("customers").stream()
                    .filter(c -> bean.customerId.equals(c.get("customerId"))).findFirst().orElseThrow(AssertionError::new);
            assertEquals(agent.id, kept.get("allocatedTo"));
            assertEquals("Both asked for a call today", kept.get("allocRemark"));
        }
        assertTrue(stillWaiting.contains("\"total\":1"));
        // Destroyed in reverse order of creation.
        controller.destroy();
        partners.destroy();
        wait.destroy();
    }

    @Test
    public void partnerSearchFindsTheKeptAgents() {
        ActivityController<NewHouseManagerSelectPartnerActivity> partners = Robolectric.buildActivity(NewHouseManagerSelectPartnerActivity.class).setup();
        ListView list = partners.get().findViewById(R.id.list);
        // Loading is complete once the list holds one item per colleague row.
        CustomerJobs.waitFor(() -> CustomerJobs.items(list, NewHouseAgentItem.class).size() == server.table("colleagues").size());
        // The search term is the first character of the second colleague's name. The expected hit
        // count at the next check comes from the same table with the same contains rule.
        String chen = ((String) server.table("colleagues").get(1).get("name")).substring(0, 1);
        EditText box = partners.get().findViewById(R.id.et_search);
        box.setText(chen);
        // searched by the keyboard's enter key
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        long found = server.table("colleagues").stream().filter(a -> ((String) a.get("name")).contains(chen)).count();
        CustomerJobs.waitFor(() -> CustomerJobs.items(list, NewHouseAgentItem.class).size() == found);
        // The first row after searching must be the table's second colleague.
        assertEquals(server.table("colleagues").get(1).get("id"), CustomerJobs.items(list, NewHouseAgentItem.class).get(0).id);
        partners.destroy();
    }

    @Test
    public void partnerRowShowsNameAndLevel() {
        Map<String, Object> zhang = server.table("colleagues").get(0);
        // The level is set in the server's row before the activity starts, so the list response
        // carries "A3".
        zhang.put("level", "A3");
        ActivityController<NewHouseManagerSelectPartnerActivity> partners = Robolectric.buildActivity(NewHouseManagerSelectPartnerActivity.class).setup();
        ListView list = partners.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> CustomerJobs.items(list, NewHouseAgentItem.class).size() == server.table("colleagues").size());
        // With header views the adapter is offset, so the header count is the position of the
        // first agent row.
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);

        // The name and level are joined by a middle dot, for example a name plus "·A3".
        assertEquals(zhang.get("name") + "·A3", ((android.widget.TextView) row.findViewById(R.id.tv_agent_name)).getText().toString());
        partners.destroy();
    }
}
