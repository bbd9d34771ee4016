package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torneza.newlink.R;
import com.torneza.newlink.model.request.NewHouseCustomProgressDetailRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * Progress of a customer's report: a follow-up written for it is then in the progress details.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerProgressTest {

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
    public void writtenFollowUpIsInTheProgress() {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Ora Gu", "13900005656").get("customerId");
        Intent write = new Intent(RuntimeEnvironment.getApplication(), WriteCustomRemarkActivity.class)
                .putExtra("from", WriteCustomRemarkActivity.FROM_FOLLOWUP).putExtra("customerId", customerId).putExtra("data", "report-1");
        ActivityController<WriteCustomRemarkActivity> writer = Robolectric.buildActivity(WriteCustomRemarkActivity.class, write).setup();
        ((EditText) writer.get().findViewById(R.id.et_remark)).setText("Saw the show flat");
        writer.get().findViewById(R.id.tv_bar_right).performClick();
        CustomerJobs.waitFor(writer.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(writer.get()).getResultCode());
        writer.destroy();

        NewHouseCustomProgressDetailRequest request = new NewHouseCustomProgressDetailRequest();
        request.customerId = customerId;
        request.registerId = "report-1";
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CustomProgressDetailActivity.class).putExtra("data", request);
        ActivityController<CustomProgressDetailActivity> progress = Robolectric.buildActivity(CustomProgressDetailActivity.class, detail).setup();
        View list = progress.get().findViewById(R.id.custom_prgroess_listview_container);
        CustomerJobs.waitFor(() -> CustomerJobs.shows(list, "Saw the show flat"));
        progress.destroy();
    }
}
