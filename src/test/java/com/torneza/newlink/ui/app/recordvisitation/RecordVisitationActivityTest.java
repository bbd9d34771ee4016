package com.torneza.newlink.ui.app.recordvisitation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.torneza.newlink.ui.app.customer.CustomerJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Record a visit: its first step lists the projects the customer was reported to.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVisitationActivityTest {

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
    public void reportedProjectsAreListed() {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Jo Kang", "13900008888").get("customerId");
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", "report-1");
        report.put("customerId", customerId);
        report.put("customer", "Jo Kang");
        report.put("projectId", "P1");
        report.put("resblockName", "Riverside Garden");
        report.put("buildTypeName", "Residence");
        server.table("house_reports").add(report);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVisitationActivity.class).putExtra("id", customerId);
        ActivityController<RecordVisitationActivity> controller = Robolectric.buildActivity(RecordVisitationActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.basic_info_list);
        CustomerJobs.waitFor(() -> first(list.getAdapter()) != null);

        RecordVisitationProjectBean project = first(list.getAdapter());
        assertEquals("Riverside Garden", project.resblockName);
        assertEquals("report-1", project.registerId);
        controller.destroy();
    }

    private static RecordVisitationProjectBean first(ListAdapter adapter) {
        if (adapter == null) return null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof RecordVisitationProjectBean) return (RecordVisitationProjectBean) adapter.getItem(i);
        }
        return null;
    }
}
