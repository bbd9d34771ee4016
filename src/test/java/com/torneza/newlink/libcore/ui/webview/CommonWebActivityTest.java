/*
 * Opens CommonWebActivity with an intent made by the fragment's BundleBuilder. It then plays the
 * page's part by calling the fragment's registered JavaScript interface object directly. The tests
 * idle the main looper after bridge calls before reading the title bar and button row. The first
 * test creates a page on the server and opens the relative url it returns. The second checks that
 * a button the app adds stays after the page clears its own, and that close finishes the screen.
 */
package com.torneza.newlink.libcore.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.android.R;
import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.torneza.newlink.libcore.config.HostForTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * The common web screen opens a page that the server serves under its title bar; the page sets
 * its title and buttons through the bridge; back leaves the screen when there is no page to go
 * back to, and close leaves it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    /**
     * Started for each test and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Runs after the server starts, so the main service's domain is the server's url.
        HostForTest.start(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() drives create through resume, and idle() then runs what those steps posted, such as
     * the first load.
     */
    private CommonWebActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtras(new CommonWebFragment.BundleBuilder().url(url).title(title).build());
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static CommonWebFragment fragment(CommonWebActivity activity) {
        // Takes the first fragment of the manager as the web fragment; the cast throws if another
        // fragment comes first.
        return (CommonWebFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void serverPageOpensUnderItsTitleBar() throws Exception {
        String created;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "web/pages")
                .post(new FormBody.Builder().add("title", "Project news").add("body", "Opening day").build()).build()).execute()) {
            created = response.body().string();
        }
        // The server answers with data.url relative to its base, so it is joined to server.url()
        // to get the address the WebView must load.
        String url = server.url() + new JSONObject(created).getJSONObject("data").getString("url");
        CommonWebActivity activity = open(url, "News");
        ShadowWebView webView = shadowOf(fragment(activity).getWebView());
        // ShadowWebView records the last loadUrl call rather than fetching, so this checks the
        // address handed to the view.
        assertEquals(url, webView.getLastLoadedUrl());
        // The title from the intent shows first; the page's title replaces it below.
        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Fetches the object registered under that interface name; calling it directly takes the
        // place of the page's script.
        BaseJsBridgeWebViewFragment.JsBridge bridge =
                (BaseJsBridgeWebViewFragment.JsBridge) webView.getJavascriptInterface("HybridBridgeLJ");
        bridge.setPageTitle("Project news");
        // The array mixes a bare string entry with an object that has name and clickUrl. Both
        // become buttons, and the bare entry shows as the app's share text.
        bridge.setRightButton("[\"share\",{\"name\":\"Map\",\"clickUrl\":\"lianjiaatom://map\"}]");
        idle();
        assertEquals("Project news", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout buttons = (LinearLayout) activity.findViewById(R.id.right_container);
        assertEquals(2, buttons.getChildCount());
        assertEquals(activity.getString(com.torneza.newlink.libcore.R.string.share),
                ((TextView) buttons.getChildAt(0)).getText().toString());

        // the page's next buttons replace its earlier ones
        bridge.setRightButton("[{\"name\":\"Call\",\"clickUrl\":\"tel:10086\"}]");
        idle();
        // One button, not three, so setRightButton replaces the page's earlier buttons rather than
        // adding to them.
        assertEquals(1, buttons.getChildCount());
        assertEquals("Call", ((TextView) buttons.getChildAt(0)).getText().toString());

        // back with no earlier page leaves the screen
        assertFalse(activity.isFinishing());
        // The WebView has no earlier page in its history, so back finishes the activity.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appButtonsStayAndCloseLeaves() {
        CommonWebActivity activity = open(server.url() + "web/page/1", "News");
        CommonWebFragment fragment = fragment(activity);
        RightButtonBean own = new RightButtonBean();
        own.name = "Home";
        // Added by the app with the second argument true. After the page sets one button and then
        // an empty list, only this button remains.
        fragment.addRightButton(own, true);
        BaseJsBridgeWebViewFragment.JsBridge bridge = (BaseJsBridgeWebViewFragment.JsBridge)
                shadowOf(fragment.getWebView()).getJavascriptInterface("HybridBridgeLJ");
        bridge.setRightButton("[{\"name\":\"Map\",\"clickUrl\":\"lianjiaatom://map\"}]");
        bridge.setRightButton("[]");
        idle();
        LinearLayout buttons = (LinearLayout) activity.findViewById(R.id.right_container);
        assertEquals(1, buttons.getChildCount());
        assertEquals("Home", ((TextView) buttons.getChildAt(0)).getText().toString());

        // Close finishes the screen without going through the page history.
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
