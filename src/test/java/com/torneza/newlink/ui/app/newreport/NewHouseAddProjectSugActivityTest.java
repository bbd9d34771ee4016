package com.torneza.newlink.ui.app.newreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Picking the project of a report: typed text gives the server's matching projects, and the
 * picked one goes back to the report as the result; Enter sends the typed text back, an empty box is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseAddProjectSugActivityTest {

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
    public void typedTextSuggestsProjectsAndThePickedOneIsReturned() throws Exception {
        Activity sug = Robolectric.buildActivity(NewHouseAddProjectSugActivity.class).setup().get();
        ((EditText) sug.findViewById(R.id.et_search)).setText("湖景");
        final ListView list = (ListView) sug.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        int first = list.getHeaderViewsCount();
        list.getAdapter().getView(first, null, list).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(sug).getResultCode());
        NewHousesSugItem picked = (NewHousesSugItem) shadowOf(sug).getResultIntent().getSerializableExtra("data");
        assertEquals("p1003", picked.projectId);
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p1003", "resblockName"), picked.resblockName);
    }

    @Test
    public void enterSendsTheTypedTextAndRefusesAnEmptyOne() throws Exception {
        Activity sug = Robolectric.buildActivity(NewHouseAddProjectSugActivity.class).setup().get();
        EditText search = (EditText) sug.findViewById(R.id.et_search);
        for (String typed : new String[]{"", "湖景"}) {
            search.setText(typed);
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            if (typed.isEmpty()) assertEquals(sug.getString(R.string.newhouse_input_null), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, shadowOf(sug).getResultCode());
        assertEquals("湖景", shadowOf(sug).getResultIntent().getStringExtra("data"));
    }
}
