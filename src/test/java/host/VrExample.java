package host;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.vr.bean.VRDigEventBean;
import com.cydetec.common.vr.init.InitSdk;
import com.cydetec.common.vr.webview.VrJsBridgeCallBack;
import com.cydetec.common.vr.webview.VrWebviewActivity;
import com.cydetec.common.vr.webview.VrWebviewFragment;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VR web view's example: it does its caller's part and no more. The caller hands the library
 * its own bridge callback (InitSdk.initVrWebViewActivity) and opens VrWebviewActivity on a VR page:
 * here a page that the stand-in server keeps, whose script reads the bridge's data, closes the
 * loading cover, records an explain and has it uploaded to the stand-in. Robolectric's WebView runs
 * no script, so the example runs the page's script (and the javascript: calls back into it) with
 * Rhino against the bridge that the web view was given, and grants the microphone as the user
 * does. It prints what the callback received and what the upload sent to the stand-in.
 *
 * Run: mvn -B -q test -Dtest=VrExample -Dlogin=13800000001:password1
 */
@RunWith(RobolectricTestRunner.class)
public class VrExample {

    private final List<String> received = new ArrayList<>();

    /** The caller's callback: its data carries the signed-in agent's token; it notes what it gets. */
    private class Callback implements VrJsBridgeCallBack {
        @Override
        public String getStaticData() {
            return "{\"accessToken\":\"" + BaseSharedPreferences.getInstance().getToken() + "\"}";
        }

        @Override
        public String getUserAgent(WebSettings settings) {
            return settings.getUserAgentString();
        }

        @Override
        public void initSensors(WebView webView) {
        }

        @Override
        public void startWebView(Context context, String url) {
            received.add("startWebView " + url);
        }

        @Override
        public void doActionUrl(Context context, String url) {
            received.add("doActionUrl " + url);
        }

        @Override
        public void doShare(Context context, SharePublicEntity shareEntity) {
            received.add("doShare");
        }

        @Override
        public void onDigEvent(VRDigEventBean digEventBean) {
            received.add("onDigEvent " + digEventBean.key);
        }
    }

    /** The page's script: it reads the bridge's data, closes the cover, records and uploads. */
    private static String script(String uploadUrl) {
        return "var data = JSON.parse(String(HybridBridgeLJ._getStaticData()));\n"
                + "HybridBridgeLJ.actionWithUrl('cydetec://common/closeLoading');\n"
                + "HybridBridgeLJ.actionWithUrl('lianjialink://vr/opened?signedIn=' + (data.accessToken != ''));\n"
                + "function onRecordStart(code) { HybridBridgeLJ.callAndBack('cydetec://stopRecord?uploadURL="
                + uploadUrl + "', 'onRecordStop'); }\n"
                + "function onRecordStop(code) { HybridBridgeLJ.actionWithUrl('lianjialink://vr/uploaded?code=' + code); }\n"
                + "HybridBridgeLJ.callAndBack('cydetec://startRecord?maxSeconds=60', 'onRecordStart');\n";
    }

    @Test
    public void run() throws Exception {
        ExampleHost host = ExampleHost.start();
        try {
            String login = System.getProperty("login", "13800000001:password1");
            host.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            String url = host.server.url() + addPage(host.server.url(), "样板间VR讲解", "客厅与主卧",
                    script(host.server.url() + "vr/record/upload"));

            // the caller's part
            InitSdk.initVrWebViewActivity(new Callback());
            VrWebviewActivity.startVrWebviewActivity(host.follow(Duration.ZERO), url);

            FragmentActivity vr = (FragmentActivity) host.follow(Duration.ZERO);
            VrWebviewFragment fragment = (VrWebviewFragment) vr.getSupportFragmentManager()
                    .findFragmentByTag(VrWebviewFragment.class.getSimpleName());
            runPage(vr, shadowOf(fragment.getWebView()));

            System.out.println("== the callback received (" + url + "):");
            for (String line : received) {
                System.out.println("   " + line);
            }
            System.out.println("== the upload sent to the stand-in (vr/record/upload):");
            for (Map<String, Object> record : host.server.table("vr_records")) {
                System.out.println("   " + record);
            }
            assertEquals(1, host.server.table("vr_records").size());
        } finally {
            host.server.stop();
        }
    }

    /** Keeps a page at the stand-in; its address. */
    private static String addPage(String server, String title, String body, String script) throws Exception {
        FormBody form = new FormBody.Builder().add("title", title).add("body", body).add("script", script).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server + "web/pages").post(form).build()).execute()) {
            return new org.json.JSONObject(response.body().string()).getJSONObject("data").getString("url");
        }
    }

    /**
     * The web view's part, which Robolectric lacks: runs the loaded page's script with the bridge
     * the fragment gave the web view, grants the microphone when asked, and runs each javascript:
     * URL loaded afterwards, until the page has heard of its upload (ten seconds at most).
     */
    private void runPage(Activity vr, ShadowWebView webView) throws Exception {
        String html = new String(new URL(webView.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        String script = html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>"));
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            js.setOptimizationLevel(-1);
            Scriptable scope = js.initStandardObjects();
            BaseJsBridgeWebViewFragment.JsBridge bridge = (BaseJsBridgeWebViewFragment.JsBridge)
                    webView.getJavascriptInterface(BaseJsBridgeWebViewFragment.JS_INTERFACE_NAME);
            ScriptableObject.putProperty(scope, BaseJsBridgeWebViewFragment.JS_INTERFACE_NAME,
                    org.mozilla.javascript.Context.javaToJS(bridge, scope));
            js.evaluateString(scope, script, "page", 1, null);
            String ran = webView.getLastLoadedUrl();
            ShadowActivity.PermissionsRequest granted = null;
            for (int i = 0; i < 500 && !received.toString().contains("vr/uploaded"); i++) {
                ShadowLooper.idleMainLooper();
                ShadowActivity.PermissionsRequest asked = shadowOf(vr).getLastRequestedPermission();
                if (asked != null && asked != granted && asked.requestedPermissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                    granted = asked;
                    vr.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                            new int[]{PackageManager.PERMISSION_GRANTED});
                }
                String loaded = webView.getLastLoadedUrl();
                if (loaded != null && !loaded.equals(ran) && loaded.startsWith("javascript:")) {
                    ran = loaded;
                    received.add("(the library calls back the page: " + loaded + ")");
                    js.evaluateString(scope, loaded.substring("javascript:".length()), "javascript", 1, null);
                }
                Thread.sleep(20);
            }
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }
}
