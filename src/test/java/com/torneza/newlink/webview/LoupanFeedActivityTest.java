/*
 * Opens the feed and feed-detail screens by route through HousesHostForTest.host and checks which
 * URL their WebView loads. setUp starts the server and tearDown stops it, so both page addresses
 * are built from server.url() inside each test. The second test also clicks the detail screen's DM
 * button and checks that the DMPreviewWebActivity it starts loads the previewurl from the route.
 */
package com.torneza.newlink.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * A project's news feed, opened by its route with the page address: the web screen loads the
 * feed page from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoupanFeedActivityTest {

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
    public void feedRouteLoadsTheFeedPage() throws Exception {
        String page = server.url() + "newhouse/web/dynamic/p1001";
        // The page goes into the route's url query parameter encoded with Uri.encode, so its own
        // ':' and '/' do not split the route; the screen must decode it back to exactly page.
        Activity feed = HousesHostForTest.host.open("lianjiaatom://newhouse/resblock/dynamic?url=" + Uri.encode(page));
        final WebView webView = (WebView) feed.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void feedDetailRouteLoadsThePageAndItsDmButtonOpensThePreview() throws Exception {
        String page = server.url() + "newhouse/web/dynamic/p1001";
        String dm = server.url() + "newhouse/web/resblock/p1001";
        // url is the feed page, previewurl the DM page the button opens, project_id the project;
        // both addresses are encoded the same way.
        Activity detail = HousesHostForTest.host.open("lianjiaatom://web/dm/newhouse/detail?url=" + Uri.encode(page)
                + "&previewurl=" + Uri.encode(dm) + "&project_id=p1001");
        assertEquals(LoupanFeedWebActivity.class, detail.getClass());
        final WebView webView = (WebView) detail.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // The title bar's DM button opens the DM preview of the project.
        HousesHostForTest.viewWithText(detail.getWindow().getDecorView(), detail.getString(R.string.newhouse_generate_DM)).performClick();
        // The click only queues the start; follow with zero time runs the looper and builds the
        // started screen.
        Activity preview = HousesHostForTest.host.follow(java.time.Duration.ZERO);
        assertEquals(DMPreviewWebActivity.class, preview.getClass());
        final WebView dmView = (WebView) preview.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(dmView).getLastLoadedUrl() != null);
        assertEquals(dm, shadowOf(dmView).getLastLoadedUrl());
    }
}
