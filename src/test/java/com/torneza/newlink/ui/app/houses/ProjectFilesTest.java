/*
 * Exercises the project file screens and the special-price screen under Robolectric, against a
 * StandInServer that HousesHostForTest starts for each test and tearDown stops. Expected names are
 * read from the server's house_files and house_projects tables with HousesHostForTest.kept, so the
 * checks follow the data the server holds. Loading is asynchronous, so each test polls with
 * waitFor until a view with the awaited text appears or an activity is started. A view found by
 * its text may not be the one that handles taps. Before clicking, the tests climb to the nearest
 * ancestor that has a click listener.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.server.StandInServer;

/**
 * A project's files and its special-price rooms, as the project detail opens them: what the
 * stand-in server keeps for the project is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectFilesTest {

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
    public void fileTabsListTheProjectsDocuments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileTabListActivity.class).putExtra("id", "p1001");
        final Activity files = Robolectric.buildActivity(FileTabListActivity.class, intent).setup().get();
        final View root = files.getWindow().getDecorView();
        // The name of file p1001-f1 as the server keeps it, looked up by its id column.
        String name = HousesHostForTest.kept("house_files", "id", "p1001-f1", "name");
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, name) != null);
        View brochure = HousesHostForTest.viewWithText(root, name);
        assertNotNull(brochure);
        // The latest heading stands above the file it heads; with no older documents no history heading follows.
        int[] heading = new int[2];
        int[] file = new int[2];
        // getLocationInWindow fills an [x, y] pair. Comparing index 1 compares top edges, so the
        // heading must start higher in the window than the file row.
        root.findViewById(R.id.tv_top_title).getLocationInWindow(heading);
        brochure.getLocationInWindow(file);
        assertTrue(heading[1] < file[1] && !root.findViewById(R.id.tv_bottom_title).isShown());
        // Another project's files are not shown.
        assertNull(HousesHostForTest.viewWithText(root, HousesHostForTest.kept("house_projects", "projectId", "p1002", "resblockName")));

        // A tapped file is checked with the server, then opened in the file preview.
        while (!brochure.hasOnClickListeners()) {
            brochure = (View) brochure.getParent();
        }
        brochure.performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below still takes it.
        HousesHostForTest.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        final WebView page = (WebView) opened.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The preview must load the project page on the same server: server.url() followed by
        // newhouse/web/resblock/p1001.
        assertEquals(server.url() + "newhouse/web/resblock/p1001", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Walks up through the parents until one has a click listener and returns it. Precondition:
     * some ancestor of the given view must have a listener.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void pictureTabSharesAPictureAndTheServerCountsTheShare() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileTabListActivity.class).putExtra("id", "p1001");
        final Activity files = Robolectric.buildActivity(FileTabListActivity.class, intent).setup().get();
        final View root = files.getWindow().getDecorView();
        // Switches to the picture tab by tapping the tab labelled with the file_type_image string.
        clickable(HousesHostForTest.viewWithText(root, files.getString(R.string.file_type_image))).performClick();
        String name = HousesHostForTest.kept("house_files", "id", "p1001-f2", "name");
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, name) != null);

        // A tapped picture is checked with the server, then opened for sharing.
        clickable(HousesHostForTest.viewWithText(root, name)).performClick();
        HousesHostForTest.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent opened = shadowOf(files).getNextStartedActivity();
        assertEquals(ProjectFileShareActivity.class.getName(), opened.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ProjectFileShareActivity.class, opened).setup().get();
        // The share screen shows the same file name the list showed.
        assertNotNull(HousesHostForTest.viewWithText(share.getWindow().getDecorView(), name));

        // More, then Share: the picture is downloaded for the share dialog and the share counted.
        share.findViewById(R.id.tv_bar_right).performClick();
        // The latest dialog at this point is the one opened by the bar button just before. Its
        // tv_share entry is the share action.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        // Finds the kept row for p1001-f2. The same map is read again below, so the counted share
        // must show up in this very row.
        Map<String, Object> sitePlan = null;
        for (Map<String, Object> file : server.table("house_files")) {
            if ("p1001-f2".equals(file.get("id"))) {
                sitePlan = file;
            }
        }
        final Map<String, Object> kept = sitePlan;
        // Waits until both conditions hold: the row's forwardCount reads 4, and the newest dialog
        // is a ShareDialog.
        HousesHostForTest.waitFor(() -> Integer.valueOf(4).equals(kept.get("forwardCount"))
                && ShadowDialog.getLatestDialog() instanceof com.torneza.newlink.libcore.ui.share.ShareDialog);
        assertEquals(4, kept.get("forwardCount"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void specialPriceListsTheProjectsDiscountRooms() throws Exception {
        // Uses project p1002, whose discount room 3-1201 must appear in the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseSpecialPriceActivity.class).putExtra("id", "p1002");
        Activity prices = Robolectric.buildActivity(NewHouseSpecialPriceActivity.class, intent).setup().get();
        final View root = prices.getWindow().getDecorView();
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "3-1201") != null);
        assertNotNull(HousesHostForTest.viewWithText(root, "3-1201"));
    }
}
