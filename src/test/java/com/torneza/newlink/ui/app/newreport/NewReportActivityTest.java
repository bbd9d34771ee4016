/*
 * Tests the new report screen under Robolectric against a StandInServer started and stopped for
 * each test. Three tests build the screen with the extras a project detail would pass and a
 * customer or none. Their checks then read the server's house_reports and house_report_channels
 * tables directly: a report is kept with its customer, project and phone and then appears in a
 * history screen. A second report to the same project is kept with the channel picked from a
 * dialog, and one without a customer is refused. A fourth test opens the screen by its route with
 * no project, sees the submit refused and then fills the project through the prompt.
 */
package com.torneza.newlink.ui.app.newreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.ui.app.customer.CustomerJobs;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Reporting a customer to a project, as the project detail opens the report: the report made is
 * then in the report history; a second report to the project asks for one of its channels, and is
 * kept with the one chosen; a report without a customer is refused with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class NewReportActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The extras the project detail hands to the report for project p1001. */
    private Intent reportOfProject() {
        // Seconds since the epoch, so the date window built below runs from 86400 seconds (one
        // day) before now to 30 days after it.
        long now = System.currentTimeMillis() / 1000;
        return new Intent(RuntimeEnvironment.getApplication(), NewReportActivity.class)
                .putExtra("name", HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName"))
                .putExtra("info", HousesHostForTest.kept("house_projects", "projectId", "p1001", "buildTypeName"))
                .putExtra("resblock_id", "p1001").putExtra("build_type", "1").putExtra("id", "p1001")
                .putExtra("begin_date", now - 86400).putExtra("end_date", now + 30 * 86400)
                .putExtra("begin_day_time", 9f).putExtra("end_day_time", 18f);
    }

    @Test
    public void reportMadeIsThenInTheHistory() throws Exception {
        // The customer travels in the "data" extra; its single phone becomes the first cell of the
        // phone grid.
        ReportRequestInfo customer = new ReportRequestInfo();
        customer.customerId = "c-report-1";
        customer.name = "Zhang San";
        customer.phones = new ArrayList<>();
        customer.phones.add("13900000001");
        NewReportActivity report = Robolectric.buildActivity(NewReportActivity.class,
                reportOfProject().putExtra("data", customer)).setup().get();
        HousesHostForTest.waitFor(() -> true);
        GridView phones = (GridView) report.findViewById(R.id.gv_sel_phonenum);
        // A click on the first phone cell selects that number, which the kept report must list in
        // phoneList.
        phones.getAdapter().getView(0, null, phones).performClick();
        report.findViewById(R.id.summit_btn).performClick();
        // Waits for the server to keep a report; the first kept row is then this one, since each
        // test starts with a new server.
        HousesHostForTest.waitFor(() -> !server.table("house_reports").isEmpty());

        Map<String, Object> kept = server.table("house_reports").get(0);
        assertEquals("c-report-1", kept.get("customerId"));
        assertEquals("p1001", kept.get("projectId"));
        // phoneList is kept as a list of maps, each with a "phone" key.
        assertEquals("13900000001", ((Map<?, ?>) ((java.util.List<?>) kept.get("phoneList")).get(0)).get("phone"));

        // The history screen is built as a separate activity; it has loaded once the project's
        // name appears in it.
        ReportHistoryListActivity history = Robolectric.buildActivity(ReportHistoryListActivity.class).setup().get();
        final View root = history.getWindow().getDecorView();
        String name = HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName");
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, name) != null);
        assertNotNull(HousesHostForTest.viewWithText(root, name));
    }

    @Test
    public void secondReportIsKeptWithTheChannelChosen() throws Exception {
        // Posts an earlier report of another customer to p1001 straight to the server, so the
        // report built next is that project's second one, which shows the channel row.
        CustomerJobs.post(server, "newhouse/register/save.json", "customerId=c-report-0&projectId=p1001");
        ReportRequestInfo customer = new ReportRequestInfo();
        customer.customerId = "c-report-2";
        customer.phones = new ArrayList<>(java.util.List.of("13900000002"));
        NewReportActivity report = Robolectric.buildActivity(NewReportActivity.class,
                reportOfProject().putExtra("data", customer)).setup().get();
        TextView channel = (TextView) report.findViewById(R.id.channel_item_2);
        HousesHostForTest.waitFor(channel::isShown);
        // the row: its label, the hint to choose, and no other field
        assertTrue(HousesHostForTest.viewWithText(report.findViewById(R.id.channel), report.getString(R.string.record_channel)).isShown());
        assertEquals(report.getString(R.string.new_report_no_channel), String.valueOf(channel.getHint()));
        // The channel layout holds a single child, so no other field sits in that row.
        assertEquals(1, ((ViewGroup) report.findViewById(R.id.report_channel_layout)).getChildCount());

        CustomerJobs.tap(channel);
        ListView channels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_item_list);
        // The dialog lists two channels; the one at position 1 is picked, and the kept report must
        // carry the id of the second house_report_channels row, so the dialog keeps the table's
        // order.
        assertEquals(2, channels.getAdapter().getCount());
        channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
        GridView phones = (GridView) report.findViewById(R.id.gv_sel_phonenum);
        phones.getAdapter().getView(0, null, phones).performClick();
        report.findViewById(R.id.summit_btn).performClick();
        // A count of 2, because the post at the start of the test made the first report.
        HousesHostForTest.waitFor(() -> server.table("house_reports").size() == 2);
        assertEquals(server.table("house_report_channels").get(1).get("id"), server.table("house_reports").get(1).get("channelId"));
    }

    @Test
    public void reportFromTheMainPageAsksForAProjectFromThePrompt() throws Exception {
        // The main page's box opens the report by its route, with no project yet.
        NewReportActivity report = (NewReportActivity) HousesHostForTest.host.open("lianjiaatom://reportcreater");
        // Submitting before any project is set is refused with the no-project toast.
        report.findViewById(R.id.summit_btn).performClick();
        HousesHostForTest.waitFor(() -> true);
        assertEquals(report.getString(R.string.new_report_no_projName), ShadowToast.getTextOfLatestToast());

        // The project prompt lists the server's projects; the one picked goes back to the report.
        report.findViewById(R.id.project).performClick();
        final NewHouseAddProjectPromptActivity prompt = (NewHouseAddProjectPromptActivity) HousesHostForTest.host.follow(java.time.Duration.ZERO);
        final android.widget.ListView list = (android.widget.ListView) prompt.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        // The prompt finishes as soon as a row is clicked; the follow then returns to the report.
        assertTrue(prompt.isFinishing());
        HousesHostForTest.host.follow(java.time.Duration.ZERO);
        // The first row of the prompt must be p1001, whose name the project field has to show.
        assertNotNull(HousesHostForTest.viewWithText(report.findViewById(R.id.project), HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName")));
    }

    @Test
    public void reportWithoutACustomerIsRefused() throws Exception {
        // No "data" extra is added, so the screen has no customer when submit is pressed.
        NewReportActivity report = Robolectric.buildActivity(NewReportActivity.class, reportOfProject()).setup().get();
        HousesHostForTest.waitFor(() -> true);
        report.findViewById(R.id.summit_btn).performClick();
        HousesHostForTest.waitFor(() -> true);
        assertEquals(report.getString(R.string.new_report_no_customer), ShadowToast.getTextOfLatestToast());
        // The refusal happens before anything is kept: the reports table stays empty.
        assertTrue(server.table("house_reports").isEmpty());
    }
}
