package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * The lists of customers that wait: those waiting for the manager's dispatch, and the prospects
 * pushed to the agent that are still to handle.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingListsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int count(ListAdapter adapter, Class<?> type) {
        int n = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) n++;
        }
        return n;
    }

    @Test
    public void customersWaitingDispatchAreListed() {
        long waiting = server.table("customers").stream().filter(c -> "dispatch".equals(c.get("state"))).count();
        ActivityController<WaitDispatchActivity> controller = Robolectric.buildActivity(WaitDispatchActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> count(list.getAdapter(), NewHousePrivateCustomerBean.class) == waiting);
        controller.destroy();
    }

    @Test
    public void pendingProspectsAreListed() {
        ActivityController<NewHouseCustomerHelperListActivity> controller =
                Robolectric.buildActivity(NewHouseCustomerHelperListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> count(list.getAdapter(), NewHouseRecommandVo.class) == server.table("prospects").size());
        NewHouseRecommandVo first = null;
        for (int i = 0; first == null; i++) {
            if (list.getAdapter().getItem(i) instanceof NewHouseRecommandVo) first = (NewHouseRecommandVo) list.getAdapter().getItem(i);
        }
        assertEquals(server.table("prospects").get(0).get("name"), first.name);
        controller.destroy();
    }
}
