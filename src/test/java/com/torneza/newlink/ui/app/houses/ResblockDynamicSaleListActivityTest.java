package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

    @Test
    public void dynamicSaleListShowsTheProjectsRooms() throws Exception {
        OnePriceFilterRequestInfo info = new OnePriceFilterRequestInfo();
        info.resblock_id = "p1003";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResblockDynamicSaleListActivity.class)
                .putExtra("info", info);
        Activity sales = Robolectric.buildActivity(ResblockDynamicSaleListActivity.class, intent).setup().get();
        final View root = sales.getWindow().getDecorView();
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "1201") != null);
        assertNotNull(HousesHostForTest.viewWithText(root, "1201"));
    }
}
