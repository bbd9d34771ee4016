package com.torneza.newlink.ui.app.newreport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
 * Choosing the partners of a report: the agents the server keeps are listed, and a search by name
 * narrows the list to the matching ones.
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
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "Wang Fang") != null);
        assertNotNull(HousesHostForTest.viewWithText(root, "Li Lei"));

        EditText search = (EditText) select.findViewById(R.id.et_search);
        search.setText("Han");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "Li Lei") == null);
        assertNotNull(HousesHostForTest.viewWithText(root, "Han Meimei"));
        assertNull(HousesHostForTest.viewWithText(root, "Wang Fang"));
    }
}
