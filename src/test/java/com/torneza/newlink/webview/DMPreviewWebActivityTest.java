package com.torneza.newlink.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.server.StandInServer;

/**
 * The DM preview of a project: the web screen loads the project's DM page that the stand-in
 * server keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DMPreviewWebActivityTest {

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
    public void dmPreviewLoadsTheProjectsDmPage() throws Exception {
        String dmUrl = null;
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1001".equals(project.get("projectId"))) {
                dmUrl = (String) project.get("DMUrl");
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMPreviewWebActivity.class)
                .putExtra("url", dmUrl).putExtra("title", "Riverside Garden").putExtra(DMPreviewWebFragment.PROJECT_ID, "p1001");
        DMPreviewWebActivity preview = Robolectric.buildActivity(DMPreviewWebActivity.class, intent).setup().get();
        final WebView webView = (WebView) preview.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(server.url() + "newhouse/web/resblock/p1001", shadowOf(webView).getLastLoadedUrl());
    }
}
