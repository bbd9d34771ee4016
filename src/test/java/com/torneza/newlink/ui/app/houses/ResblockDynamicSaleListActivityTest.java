package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torneza.newlink.R;

import com.torneza.newlink.model.request.OnePriceFilterRequestInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The sales dynamics of a project (one-price rooms by building), as the project detail opens it:
 * the rooms the stand-in server keeps for the project are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ResblockDynamicSaleListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the sale list of p1003 and waits for its flat 1201. */
    private static Activity openSales() throws Exception {
        OnePriceFilterRequestInfo info = new OnePriceFilterRequestInfo();
        info.resblock_id = "p1003";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResblockDynamicSaleListActivity.class)
                .putExtra("info", info);
        Activity sales = Robolectric.buildActivity(ResblockDynamicSaleListActivity.class, intent).setup().get();
        final View root = sales.getWindow().getDecorView();
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "1201") != null);
        return sales;
    }

    @Test
    public void dynamicSaleListShowsTheProjectsRooms() throws Exception {
        Activity sales = openSales();
        final View root = sales.getWindow().getDecorView();
        assertNotNull(HousesHostForTest.viewWithText(root, "1201"));
        // the first floor starts right under the filter tabs
        View tabs = sales.findViewById(R.id.filterbar_layout);
        int[] tabsAt = new int[2];
        int[] rowAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        ((ListView) sales.findViewById(R.id.list)).getChildAt(0).getLocationInWindow(rowAt);
        assertEquals(tabsAt[1] + tabs.getHeight(), rowAt[1]);
    }

    @Test
    public void aSaleStateChosenInItsTabNarrowsTheFloors() throws Exception {
        Activity sales = openSales();
        final View root = sales.getWindow().getDecorView();

        // The sale state tab lists the states the server keeps; the last one has no flat of the project.
        ((ViewGroup) sales.findViewById(R.id.filterbar_layout)).getChildAt(0).performClick();
        final ListView choices = (ListView) sales.findViewById(R.id.lv_filter);
        HousesHostForTest.waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() > 2);
        shadowOf(choices).performItemClick(choices.getAdapter().getCount() - 1);
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "1201") == null);
        assertNull(HousesHostForTest.viewWithText(root, "1201"));
    }
}
