/*
 * Checks DMPreviewWebActivity against the project data that HousesHostForTest's server holds. Each
 * test starts that server in setUp, builds the screen for project p1001 with the DMUrl read from
 * the server's house_projects table, and inspects the Robolectric shadow of its WebView. One test
 * checks the loaded URL; the other drives the bridge's share button, the ShareDialog and its
 * copy-link entry, then reads the clipboard.
 */
package com.torneza.newlink.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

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
 * The DM preview of a project: the web screen loads the project's DM page that the stand-in
 * server keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DMPreviewWebActivityTest {

    /**
     * Replaced in every setUp; dmUrl and the expected address both read from it, so open must only
     * run while it is started.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String dmUrl() {
        String dmUrl = null;
        // Scans every row and keeps the DMUrl of the last one with projectId p1001; with no such
        // row it stays null, and the url extra is then null too.
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1001".equals(project.get("projectId"))) {
                dmUrl = (String) project.get("DMUrl");
            }
        }
        return dmUrl;
    }

    private DMPreviewWebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMPreviewWebActivity.class)
                .putExtra("url", dmUrl()).putExtra("title", HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName")).putExtra(DMPreviewWebFragment.PROJECT_ID, "p1001");
        return Robolectric.buildActivity(DMPreviewWebActivity.class, intent).setup().get();
    }

    @Test
    public void dmPreviewLoadsTheProjectsDmPage() throws Exception {
        DMPreviewWebActivity preview = open();
        final WebView webView = (WebView) preview.findViewById(R.id.webView);
        HousesHostForTest.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The server's base URL followed by newhouse/web/resblock/p1001, so the table's DMUrl must
        // point at exactly that path for both tests to agree.
        assertEquals(server.url() + "newhouse/web/resblock/p1001", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void sharedDmLinkIsTheServersDmPage() throws Exception {
        DMPreviewWebActivity preview = open();
        // The DM page asks for its share button through the bridge.
        BaseJsBridgeWebViewFragment.JsBridge bridge = (BaseJsBridgeWebViewFragment.JsBridge)
                shadowOf((WebView) preview.findViewById(R.id.webView)).getJavascriptInterface("HybridBridgeLJ");
        // A JSON array of button names; "share" puts a share button into right_container, clicked
        // below as its first child.
        bridge.setRightButton("[\"share\"]");
        HousesHostForTest.waitFor(() -> true);
        ((ViewGroup) preview.findViewById(com.cydetec.common.android.R.id.right_container)).getChildAt(0).performClick();

        // The share text comes from the server, then the share dialog offers to copy the link.
        HousesHostForTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        View copy = HousesHostForTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                preview.getString(R.string.copy_link));
        // The found view is the label's text view, and the click listener sits on an ancestor, so
        // the loop climbs to the nearest one that has it.
        while (!copy.hasOnClickListeners()) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) preview.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the DM URL itself on the clipboard, so the first clip item equals the
        // table's DMUrl.
        assertEquals(dmUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
