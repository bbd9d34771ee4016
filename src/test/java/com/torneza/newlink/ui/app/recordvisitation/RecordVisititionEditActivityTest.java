package com.torneza.newlink.ui.app.recordvisitation;

import android.content.Intent;
import android.view.View;

import com.torneza.newlink.ui.app.customer.CustomerJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import standin.server.StandInServer;

/**
 * A visit saved by the record-visit steps is then shown by the visit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVisititionEditActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedVisitIsShown() throws Exception {
        String visit = "[{\"registerId\":\"report-1\",\"resblockName\":\"Riverside Garden\",\"customerName\":\"Jo Kang\","
                + "\"visitTime\":1797000000000,\"remarks\":\"Liked the garden\"}]";
        CustomerJobs.post(server, "newhouse/visit/save.json", "formData=" + URLEncoder.encode(visit, "UTF-8"));
        String visitId = (String) server.table("visits").get(0).get("visitId");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVisititionEditActivity.class).putExtra("id", visitId);
        ActivityController<RecordVisititionEditActivity> controller =
                Robolectric.buildActivity(RecordVisititionEditActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        CustomerJobs.waitFor(() -> CustomerJobs.shows(root, "Riverside Garden"));
        controller.destroy();
    }
}
