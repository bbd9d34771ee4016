package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "brochure.pdf") != null);
        View brochure = HousesHostForTest.viewWithText(root, "Riverside Garden brochure.pdf");
        assertNotNull(brochure);
        // Another project's files are not shown.
        assertNull(HousesHostForTest.viewWithText(root, "Sunny Park"));

        // A tapped file is checked with the server, then opened in the file preview.
        while (!brochure.hasOnClickListeners()) {
            brochure = (View) brochure.getParent();
        }
        brochure.performClick();
        HousesHostForTest.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        final WebView page = (WebView) opened.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.url() + "newhouse/web/resblock/p1001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void specialPriceListsTheProjectsDiscountRooms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseSpecialPriceActivity.class).putExtra("id", "p1002");
        Activity prices = Robolectric.buildActivity(NewHouseSpecialPriceActivity.class, intent).setup().get();
        final View root = prices.getWindow().getDecorView();
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, "3-1201") != null);
        assertNotNull(HousesHostForTest.viewWithText(root, "3-1201"));
    }
}
