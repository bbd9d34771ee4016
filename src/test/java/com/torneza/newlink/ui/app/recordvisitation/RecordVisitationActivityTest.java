/*
 * Drives RecordVisitationActivity against the server CustomerJobs starts, through its three
 * fragments in order. RecordBasicInfoFragment picks reported projects, RecordDetailInfoFragment
 * takes a time, channel and consultant per project, and RecordVisititionFeedbackFragment takes the
 * liked frames and submits. Each test seeds customers and reports through the server's endpoints
 * and clicks through the fragments, with shown waiting for each one. It then checks the visits
 * table, toasts and progress. reportedCustomer is shared with the edit test, and the saved visits
 * here carry registerId report-1.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.torneza.newlink.ui.app.customer.CustomerJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Record a visit, from the customer's detail, through its three steps: the project the customer
 * was reported to is chosen (basic), the visit time, channel and consultant are given (detail), then the frames the
 * customer liked (feedback); the saved visit is then a step of the report's progress. Feedback is
 * required; a second visit on the same day is refused.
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

    /** A customer reported to the first kept project, as the report job leaves one; the customer's id. */
    static String reportedCustomer(StandInServer server) {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Jo Kang", "13900008888").get("customerId");
        // Reports the customer to the first row of house_projects; the tests read the resulting
        // report as report-1.
        CustomerJobs.post(server, "newhouse/register/save.json",
                "customerId=" + customerId + "&projectId=" + server.table("house_projects").get(0).get("projectId"));
        return customerId;
    }

    private static View shown(RecordVisitationActivity activity, Class<? extends Fragment> type) {
        // Waits until a fragment of the given type is visible, then returns the view of the first
        // fragment of that type. The null return is reached only if no such fragment remains by
        // then.
        CustomerJobs.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) return true;
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    @Test
    public void visitIsSavedThroughItsThreeSteps() {
        String customerId = reportedCustomer(server);
        // the customer's detail opens the record once the server allows it
        Intent customer = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customerId", customerId);
        ActivityController<CustomDetailActivity> detailScreen = Robolectric.buildActivity(CustomDetailActivity.class, customer).setup();
        // Waiting for the customer's name makes sure the detail has loaded before its record entry
        // is clicked.
        CustomerJobs.waitFor(() -> CustomerJobs.shows(detailScreen.get().getWindow().getDecorView(), "Jo Kang"));
        detailScreen.get().findViewById(R.id.ll_record_visitation).performClick();
        // Robolectric records the started intent without opening the screen. The record screen is
        // built from that intent, so it gets the same extras the detail screen passes.
        CustomerJobs.waitFor(() -> shadowOf(detailScreen.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detailScreen.get()).getNextStartedActivity();
        ActivityController<RecordVisitationActivity> controller = Robolectric.buildActivity(RecordVisitationActivity.class, intent).setup();
        RecordVisitationActivity activity = controller.get();

        // basic: the reported project, chosen
        View basic = shown(activity, RecordBasicInfoFragment.class);
        ListView projects = basic.findViewById(R.id.basic_info_list);
        // Two rows for one reported project; the project's row is taken at position 1.
        CustomerJobs.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 2);
        // getView builds a fresh row view, and clicking its rl_root_record runs that row's
        // listener to choose the project.
        View row = projects.getAdapter().getView(1, null, projects);
        row.findViewById(R.id.rl_root_record).performClick();
        basic.findViewById(R.id.next_step).performClick();

        // detail: the time of the visit
        View detail = shown(activity, RecordDetailInfoFragment.class);
        // With one project chosen, the first child of the detail list is its item.
        View item = ((ViewGroup) detail.findViewById(R.id.record_detail_listview)).getChildAt(0);
        item.findViewById(R.id.tv_record_detail_data_select).performClick();
        // Submits the latest dialog, the one the date click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // the channel, among those of the reported project
        View channel = item.findViewById(R.id.tv_record_detail_channel_select);
        // performClick is true only when a listener ran, and the dialog may have no list until the
        // project's channels arrive. So the click is repeated inside the wait until the list
        // exists.
        CustomerJobs.waitFor(() -> channel.performClick() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chose_list) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chose_list)).performItemClick(null, 0, 0);
        // the consultant, among the project's two (after 不选择, before 其他)
        item.findViewById(R.id.tv_record_detail_zhiye_select).performClick();
        ListView consultants = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chose_list);
        // Four entries: the two consultants sit between the two fixed options, so item 1 is the
        // first consultant, matched against project_consultants row 0 at the end.
        assertEquals(4, consultants.getAdapter().getCount());
        consultants.performItemClick(null, 1, 1);
        detail.findViewById(R.id.btn_submit).performClick();

        // feedback: nothing chosen is refused; then the first frame
        View feedback = shown(activity, RecordVisititionFeedbackFragment.class);
        // Submitting with no frame chosen must show record_frame_toast and send no visit save
        // request.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.record_frame_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(CustomerJobs.sent(server, "newhouse/visit/save.json"));
        ListView frames = feedback.findViewById(R.id.list_frame_fragment);
        // The row comes from the wrapped adapter, past the header, and position 0 is the first
        // project's block; its first ll_frame child is the first frame.
        View project = ((HeaderViewListAdapter) frames.getAdapter()).getWrappedAdapter().getView(0, null, frames);
        ((ViewGroup) project.findViewById(R.id.ll_frame)).getChildAt(0).findViewById(R.id.project_selected).performClick();
        feedback.findViewById(R.id.btn_submit).performClick();
        // Finishing marks the save as done; the controllers are then destroyed before the tables
        // are read.
        CustomerJobs.waitFor(activity::isFinishing);
        controller.destroy();
        detailScreen.destroy();

        List<Map<String, Object>> visits = server.table("visits");
        assertEquals(1, visits.size());
        // One visit for report-1 with one liked frame, the first channel and the first consultant,
        // as chosen in the steps above.
        assertEquals("report-1", visits.get(0).get("registerId"));
        assertEquals(1, ((List<?>) visits.get(0).get("satisfiedFrame")).size());
        assertEquals(server.table("house_report_channels").get(0).get("id"), visits.get(0).get("channelId"));
        assertEquals(server.table("project_consultants").get(0).get("id"), ((Map<?, ?>) visits.get(0).get("consultant")).get("id"));
        // The channel error toast must not have shown at any point in the run.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.newhouse_channel_error_record)));
        // The report's progress now holds the visit as a step whose bizId is the saved visitId.
        assertTrue(CustomerJobs.get(server, "newhouse/customer/progress/detail.json?customerId=" + customerId + "&registerId=report-1")
                .contains("\"bizId\":\"" + visits.get(0).get("visitId") + "\""));
    }

    @Test
    public void framesOfARefusedFeedbackAreNotSentTwice() {
        String customerId = (String) CustomerJobs.privateCustomer(server, "Jo Kang", "13900008888").get("customerId");
        // Reports the customer to the first two projects, both through the first channel, so the
        // basic list has three rows.
        for (int i = 0; i < 2; i++) {
            CustomerJobs.post(server, "newhouse/register/save.json", "customerId=" + customerId + "&projectId="
                    + server.table("house_projects").get(i).get("projectId") + "&channelId=" + server.table("house_report_channels").get(0).get("id"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVisitationActivity.class).putExtra("id", customerId);
        ActivityController<RecordVisitationActivity> controller = Robolectric.buildActivity(RecordVisitationActivity.class, intent).setup();
        RecordVisitationActivity activity = controller.get();
        View basic = shown(activity, RecordBasicInfoFragment.class);
        ListView projects = basic.findViewById(R.id.basic_info_list);
        // Three rows for two reports; positions 1 and 2 are the two projects, and both are chosen.
        CustomerJobs.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
        projects.getAdapter().getView(1, null, projects).findViewById(R.id.rl_root_record).performClick();
        projects.getAdapter().getView(2, null, projects).findViewById(R.id.rl_root_record).performClick();
        basic.findViewById(R.id.next_step).performClick();
        View detail = shown(activity, RecordDetailInfoFragment.class);
        // One detail item per chosen project, each given a time; no channel or consultant is
        // picked here.
        for (int i = 0; i < 2; i++) {
            View item = ((ViewGroup) detail.findViewById(R.id.record_detail_listview)).getChildAt(i);
            item.findViewById(R.id.tv_record_detail_data_select).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        }
        detail.findViewById(R.id.btn_submit).performClick();

        // feedback for the first project only is refused; once the second has one too, each is sent once
        View feedback = shown(activity, RecordVisititionFeedbackFragment.class);
        ListView frames = feedback.findViewById(R.id.list_frame_fragment);
        // Each pass builds the row at position i fresh from the wrapped adapter, clicks its first
        // frame, then submits. The first submit therefore carries only project 0's frame.
        for (int i = 0; i < 2; i++) {
            View project = ((HeaderViewListAdapter) frames.getAdapter()).getWrappedAdapter().getView(i, null, frames);
            ((ViewGroup) project.findViewById(R.id.ll_frame)).getChildAt(0).findViewById(R.id.project_selected).performClick();
            feedback.findViewById(R.id.btn_submit).performClick();
        }
        CustomerJobs.waitFor(activity::isFinishing);
        controller.destroy();
        List<Map<String, Object>> visits = server.table("visits");
        // Two visits, one per project. The first has a single frame, so the frame picked before
        // the refused submit was not added twice.
        assertEquals(2, visits.size());
        assertEquals(1, ((List<?>) visits.get(0).get("satisfiedFrame")).size());
    }

    @Test
    public void secondVisitOnTheSameDayIsRefused() throws Exception {
        String customerId = reportedCustomer(server);
        // A visit for report-1 timed now, in seconds, so a new record for the same report falls on
        // the same day.
        String visit = "[{\"registerId\":\"report-1\",\"visitTime\":" + System.currentTimeMillis() / 1000 + ",\"satisfiedFrame\":[\"0\"]}]";
        CustomerJobs.post(server, "newhouse/visit/save.json", "formData=" + java.net.URLEncoder.encode(visit, "UTF-8"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVisitationActivity.class).putExtra("id", customerId);
        ActivityController<RecordVisitationActivity> controller = Robolectric.buildActivity(RecordVisitationActivity.class, intent).setup();
        View basic = shown(controller.get(), RecordBasicInfoFragment.class);
        ListView projects = basic.findViewById(R.id.basic_info_list);
        CustomerJobs.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 2);
        projects.getAdapter().getView(1, null, projects).findViewById(R.id.rl_root_record).performClick();
        basic.findViewById(R.id.next_step).performClick();

        // The refusal comes as a toast after next step; the wait needs any toast, and its text is
        // checked next.
        CustomerJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已录入过"));
        // No detail fragment was ever added, so the flow stopped at the basic step.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof RecordDetailInfoFragment);
        }
        controller.destroy();
    }
}
