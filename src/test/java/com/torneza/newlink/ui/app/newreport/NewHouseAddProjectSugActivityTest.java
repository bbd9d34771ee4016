package com.torneza.newlink.ui.app.newreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import standin.server.StandInServer;

/**
 * Picking the project of a report: typed text gives the server's matching projects, and the
 * picked one goes back to the report as the result.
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
}
