/*
 * Tests the opportunity list under Robolectric against a server from CustomerJobs that is started
 * and stopped for each test. listed() builds a new screen, waits for it to show names from the
 * server's query and destroys it again, so it can be called before and after a change. Between the
 * two calls, the test calls the first opportunity, walks through the dialogs to the
 * invalid-marking screen and submits it. It then checks that only the second opportunity is still
 * listed.
 */
package com.torneza.newlink.ui.app.opportunity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.OpportunityResponse;
import com.torneza.newlink.ui.app.customer.CustomerJobs;
import com.torneza.newlink.ui.app.customer.MarkInvalidationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * Opportunities: the agent's opportunities are listed; one the agent called and marked invalid
 * (by its phone) is no longer listed.
 */
@RunWith(RobolectricTestRunner.class)
public class OpportunityActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Keeps, in adapter order, the name of each item that is an OpportunityCustomer; items of any
     * other type are skipped.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof OpportunityResponse.OpportunityCustomer) {
                names.add(((OpportunityResponse.OpportunityCustomer) item).name);
            }
        }
        return names;
    }

    /**
     * The wait needs the query request to have been sent, the screen still open and at least one
     * name shown; the controller is then destroyed so the next screen starts on its own.
     */
    private List<String> listed() {
        ActivityController<OpportunityActivity> controller = Robolectric.buildActivity(OpportunityActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && CustomerJobs.sent(server, "newhouse/customer/shangji/query.json")
                && !controller.get().isFinishing() && names(list).size() > 0);
        List<String> names = names(list);
        controller.destroy();
        return names;
    }

    @Test
    public void invalidOpportunityIsNoLongerListed() {
        List<String> before = listed();
        // The server starts with two opportunities for the agent.
        assertEquals(2, before.size());

        // the agent calls the first one, then tells the call found no real opportunity
        ActivityController<OpportunityActivity> screen = Robolectric.buildActivity(OpportunityActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == 2);
        // Headers come first in the adapter, so this is the first opportunity's position.
        int first = list.getHeaderViewsCount();
        list.getAdapter().getView(first, null, list).findViewById(R.id.tv_call).performClick();
        // Three dialogs come up in turn, each one read as the latest shown: two are confirmed, and
        // the third offers the invalid choice that starts the marking screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_invalid_private).performClick();
        Intent mark = shadowOf(screen.get()).getNextStartedActivity();
        // Started intents are read off in order until one targets MarkInvalidationActivity; an
        // intent with no component counts as no match.
        while (mark != null && !MarkInvalidationActivity.class.getName().equals(mark.getComponent() == null ? null : mark.getComponent().getClassName())) {
            mark = shadowOf(screen.get()).getNextStartedActivity();
        }
        ActivityController<MarkInvalidationActivity> controller = Robolectric.buildActivity(MarkInvalidationActivity.class, mark).setup();
        // Picks the first radio option, submits, and confirms the dialog that follows.
        controller.get().findViewById(R.id.radioButton).performClick();
        controller.get().findViewById(R.id.btnSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The marking screen finishing is taken as the mark having been sent.
        CustomerJobs.waitFor(controller.get()::isFinishing);
        controller.destroy();
        screen.destroy();

        List<String> after = listed();
        assertEquals(1, after.size());
        // The one left must be the one that was second before, so the first was removed rather
        // than any other change taking place.
        assertEquals(before.get(1), after.get(0));
    }
}
