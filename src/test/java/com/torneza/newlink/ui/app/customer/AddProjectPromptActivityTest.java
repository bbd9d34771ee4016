/*
 * Tests AddProjectPromptActivity against a fresh CustomerJobs server. The test types the first
 * four characters of the first house project's name and waits for a suggestion. It picks that
 * suggestion, removes it with its delete mark and picks it again. It then saves and checks the
 * result intent. first returns the first NewHousesSugItem in an adapter, or null when there is no
 * adapter or no such item.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHousesSugItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.server.StandInServer;

/**
 * Add-project prompt of a buy demand: typing part of a project's name lists it; the project
 * tapped is picked, shown with its delete mark (which removes it), and handed back when saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProjectPromptActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static NewHousesSugItem first(ListAdapter adapter) {
        if (adapter == null) return null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof NewHousesSugItem) return (NewHousesSugItem) adapter.getItem(i);
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chosenProjectIsHandedBack() {
        String name = (String) server.table("house_projects").get(0).get("resblockName");
        ActivityController<AddProjectPromptActivity> controller = Robolectric.buildActivity(AddProjectPromptActivity.class).setup();
        AddProjectPromptActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_search)).setText(name.substring(0, 4));
        ListView list = activity.findViewById(R.id.list);
        CustomerJobs.waitFor(() -> first(list.getAdapter()) != null);

        NewHousesSugItem project = first(list.getAdapter());
        assertEquals(name, project.resblockName);
        // a tap on the listed project picks it: it heads the list with its delete mark, which removes it
        list.getChildAt(0).performClick();
        // The condition is true at once, so the wait only lets pending work run before the
        // container is read.
        CustomerJobs.waitFor(() -> true);
        ViewGroup picked = activity.findViewById(R.id.container);
        View del = picked.getChildAt(0).findViewById(R.id.img_del);
        // The delete mark must be shown, have width and carry a drawable.
        assertTrue(del.isShown() && del.getWidth() > 0 && ((ImageView) del).getDrawable() != null);
        del.performClick();
        CustomerJobs.waitFor(() -> true);
        // After the delete, the picked container holds no entries.
        assertEquals(0, picked.getChildCount());
        // The project is picked again so that the save has something to hand back.
        list.getChildAt(0).performClick();
        // tv_bar_right saves the picks and finishes with a result.
        activity.findViewById(R.id.tv_bar_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picks come back as a serializable list in the "data" extra.
        List<NewHousesSugItem> chosen = (List<NewHousesSugItem>) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(project.projectId, chosen.get(0).projectId);
        controller.destroy();
    }
}
