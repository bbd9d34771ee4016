/*
 * Opens VrWebviewPluginActivity on a page from the test server and calls its JavaScript bridge the
 * way a page would, then checks the effects on the activity, the web view and the server. The host
 * side is a HostBridge registered through InitSdk in setUp. The accessToken in its static data
 * comes back from the server as the recording's owner. Bridge calls that post work are settled
 * with idle. The upload answer comes from another thread, so it is settled with idleUntilLoaded.
 */
package com.cydetec.common.vr.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.vr.R;
import com.cydetec.common.vr.bean.VRDigEventBean;
import com.cydetec.common.vr.init.InitSdk;
import com.torneza.plugin.newlink.VrExplainDependencyImpl;
import com.torneza.plugin.newlink.VrRtcDependencyImp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * The VR web screen as the host opens it: the page from the server loads, its bridge schemes
 * reach their handlers, and a recording made through the page is uploaded and then listed.
 */
@RunWith(RobolectricTestRunner.class)
public class VrWebviewFragmentTest {

    private StandInServer server;
    /**
     * Used by post and get to reach the server directly, outside the app's networking, to create a
     * page and read the recording list.
     */
    private final OkHttpClient http = new OkHttpClient();

    /** The host's side of VR pages: its static data carries the signed-in agent's token. */
    private static class HostBridge implements VrJsBridgeCallBack {
        /**
         * Records the URLs the host was asked to open; startWebView entries get a "web:" prefix so
         * they can be told apart from doActionUrl entries.
         */
        final List<String> actions = new ArrayList<>();

        @Override
        public String getStaticData() {
            // The bridge's _getStaticData returns this string unchanged, and the first test
            // compares it character for character.
            return "{\"accessToken\":\"agent-token-1\"}";
        }

        @Override
        public String getUserAgent(WebSettings settings) {
            // Appends to the web view's own user-agent string rather than replacing it.
            return settings.getUserAgentString() + " VR";
        }

        @Override
        public void initSensors(WebView webView) {
        }

        @Override
        public void startWebView(Context context, String url) {
            actions.add("web:" + url);
        }

        @Override
        public void doActionUrl(Context context, String url) {
            actions.add(url);
        }

        @Override
        public void doShare(Context context, SharePublicEntity shareEntity) {
        }

        @Override
        public void onDigEvent(VRDigEventBean digEventBean) {
        }
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Registered in setUp, so every test builds its activity with the host bridge and both
        // dependencies already in place.
        InitSdk.initVrWebViewActivity(new HostBridge());
        InitSdk.initExplainDependency(new VrExplainDependencyImpl(false));
        InitSdk.initRtcDependency(new VrRtcDependencyImp());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Posts a form and returns the body as text; try-with-resources closes the response and frees
     * its connection.
     */
    private String post(String path, FormBody body) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(server.url() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    private String get(String path) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(server.url() + path).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Runs every task already queued on the main looper; bridge actions post their work there, so
     * view assertions come after an idle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an answer that comes back from the upload thread to the main thread. */
    private static void idleUntilLoaded(ShadowWebView webView, String url) throws InterruptedException {
        // Polls for at most 100 rounds of 50 ms, about five seconds, idling each time. On time-out
        // it returns quietly and the assertion that follows reports the failure.
        for (int i = 0; i < 100 && !url.equals(webView.getLastLoadedUrl()); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void vrPageLoadsAndItsRecordingIsUploaded() throws Exception {
        JSONObject page = new JSONObject(post("web/pages", new FormBody.Builder()
                .add("title", "Sunny Garden VR").add("body", "Living room").build())).getJSONObject("data");
        // The server gives the page url as a relative path, so it is joined to the base URL; that
        // full string must match getLastLoadedUrl.
        String url = server.url() + page.getString("url");

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, VrWebviewPluginActivity.class).putExtra(VrWebviewPluginActivity.KEY_URL, url);
        // setup takes the activity through create, start and resume, so the fragment is attached
        // and its page has been loaded by the next lines.
        VrWebviewPluginActivity activity = Robolectric.buildActivity(VrWebviewPluginActivity.class, intent).setup().get();
        // The fragment is looked up by the tag the activity gives it: the fragment class's simple
        // name.
        VrWebviewFragment fragment = (VrWebviewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VrWebviewFragment.class.getSimpleName());
        assertNotNull(fragment);
        ShadowWebView webView = shadowOf(fragment.getWebView());
        assertEquals(url, webView.getLastLoadedUrl());
        // Fetches the same page directly to confirm the server serves the posted title.
        assertTrue(get(page.getString("url")).contains("Sunny Garden VR"));

        BaseJsBridgeWebViewFragment.JsBridge bridge =
                (BaseJsBridgeWebViewFragment.JsBridge) webView.getJavascriptInterface("HybridBridgeLJ");
        assertEquals("{\"accessToken\":\"agent-token-1\"}", bridge._getStaticData());

        // common: the page reports its loading progress
        bridge.actionWithUrl("cydetec://common/loadProgress?progress=40");
        idle();
        // After idle, the progress value 40 from the query string is on the activity's progress
        // bar.
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.vr_progressbar)).getProgress());

        // phonenum: the customer service number is dialled
        bridge.actionWithUrl("cydetec://phonenum/customerservices?telephone=10086");
        idle();
        // The phone scheme starts an activity whose data is a tel: URI made from the telephone
        // parameter: 10086 gives tel:10086.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:10086", dial.getDataString());

        // startrecord: the microphone is asked for, and recording starts once it is granted
        bridge.callAndBack("cydetec://startRecord?maxSeconds=60", "onRecordStart");
        idle();
        // Starting only asks for RECORD_AUDIO; recording waits for the permission answer.
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The test delivers the answer itself, with request code 101 and a grant. The fragment
        // then calls back by loading javascript:onRecordStart('0'), so '0' is the code a page
        // receives when recording started.
        fragment.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("javascript:onRecordStart('0')", webView.getLastLoadedUrl());

        // stoprecord: the recording goes to the page's upload address
        bridge.callAndBack("cydetec://stopRecord?uploadURL=" + server.url() + "vr/record/upload", "onRecordStop");
        // The upload runs off the main thread and its answer arrives through the looper later, so
        // one idle is not enough.
        idleUntilLoaded(webView, "javascript:onRecordStop('0')");
        assertEquals("javascript:onRecordStop('0')", webView.getLastLoadedUrl());

        // Exactly one recording is listed, owned by the token from HostBridge's static data and
        // with a non-zero size.
        JSONArray records = new JSONObject(get("vr/record/list")).getJSONArray("data");
        assertEquals(1, records.length());
        assertEquals("agent-token-1", records.getJSONObject(0).getString("owner"));
        assertTrue(records.getJSONObject(0).getInt("size") > 0);
    }

    @Test
    public void cancelledRecordingIsNotUploaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This test loads web/page/1 without creating it and never checks the page; only the
        // bridge is used.
        Intent intent = new Intent(context, VrWebviewPluginActivity.class)
                .putExtra(VrWebviewPluginActivity.KEY_URL, server.url() + "web/page/1");
        VrWebviewPluginActivity activity = Robolectric.buildActivity(VrWebviewPluginActivity.class, intent).setup().get();
        VrWebviewFragment fragment = (VrWebviewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VrWebviewFragment.class.getSimpleName());
        ShadowWebView webView = shadowOf(fragment.getWebView());
        BaseJsBridgeWebViewFragment.JsBridge bridge =
                (BaseJsBridgeWebViewFragment.JsBridge) webView.getJavascriptInterface("HybridBridgeLJ");

        bridge.callAndBack("cydetec://startRecord?maxSeconds=30", "onRecordStart");
        idle();
        fragment.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        // refused microphone: the page hears 1
        assertEquals("javascript:onRecordStart('1')", webView.getLastLoadedUrl());

        // A second start is asked for and granted, so the cancel that follows has a running
        // recording to cancel.
        bridge.callAndBack("cydetec://startRecord?maxSeconds=30", "onRecordStart");
        idle();
        fragment.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        bridge.callAndBack("cydetec://cancelRecord", "onRecordCancel");
        idle();
        // a stop after the cancel has nothing to send: the page hears the recorder's error
        bridge.callAndBack("cydetec://stopRecord?uploadURL=" + server.url() + "vr/record/upload", "onRecordStop");
        idleUntilLoaded(webView, "javascript:onRecordStop('1')");
        assertEquals("javascript:onRecordStop('1')", webView.getLastLoadedUrl());
        // The cancelled recording never reached the server, so the list is empty.
        assertEquals(0, new JSONObject(get("vr/record/list")).getJSONArray("data").length());
    }
}
