package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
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
 * chosen is handed back when saved.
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
        activity.onItemClick(0, project, list);
        activity.findViewById(R.id.tv_bar_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<NewHousesSugItem> chosen = (List<NewHousesSugItem>) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(project.projectId, chosen.get(0).projectId);
        controller.destroy();
    }
}
