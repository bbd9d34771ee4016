package com.cydetec.common.android.lib_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydetec.common.android.R;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * A web screen under its title bar opens a page that the server serves; the page sets its title
 * and buttons through the bridge, back leaves the screen when there is no page to go back to, and
 * close leaves it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WithTitleBarWebViewFragmentTest {

    private StandInServer server;

    /** A web screen as the app makes one: its address from the arguments, its bridge answers. */
    public static class PageFragment extends WithTitleBarWebViewFragment {
        final List<String> actions = new ArrayList<>();
        SharePublicEntity shared;

        @Override
        protected String initUrl() {
            return getArguments().getString("url");
        }

        @Override
        protected JsBridgeCallBack initJsCallback() {
            return new JsBridgeCallBack() {
                @Override
                public String getStaticData() {
                    return "{}";
                }

                @Override
                public void setShareConfigInNative(String json) {
                }

                @Override
                public RightButtonBean createRightButtonBean(@NonNull String action) {
                    if (!"share".equals(action)) {
                        return null;
                    }
                    RightButtonBean bean = new RightButtonBean();
                    bean.name = "Share";
                    bean.action = new Runnable() {
                        @Override
                        public void run() {
                            shared = getShareData();
                        }
                    };
                    return bean;
                }

                @Override
                public void actionWithUrlInNative(String url) {
                    actions.add(url);
                }

                @Override
                public void actionShareInNative(@Nullable SharePublicEntity shareEntity) {
                    shared = shareEntity;
                }

                @Override
                public void closeWebInNative(String url) {
                    getActivity().finish();
                }

                @Override
                public void callAndBackInNative(String url, String functionName) {
                }
            };
        }
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FragmentActivity open(PageFragment fragment, String url) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.custom);
        activity.setContentView(container);
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return activity;
    }

    @Test
    public void pageOpensUnderItsTitleBar() throws Exception {
        String created;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "web/pages")
                .post(new FormBody.Builder().add("title", "Project news").add("body", "Opening day").build()).build()).execute()) {
            created = response.body().string();
        }
        String url = server.url() + new JSONObject(created).getJSONObject("data").getString("url");
        PageFragment fragment = new PageFragment();
        FragmentActivity activity = open(fragment, url);
        ShadowWebView webView = shadowOf(fragment.getWebView());
        assertEquals(url, webView.getLastLoadedUrl());

        BaseJsBridgeWebViewFragment.JsBridge bridge =
                (BaseJsBridgeWebViewFragment.JsBridge) webView.getJavascriptInterface("HybridBridgeLJ");
        bridge.setPageTitle("Project news");
        bridge.setRightButton("[\"share\",{\"name\":\"Map\",\"clickUrl\":\"lianjiaatom://map\"}]");
        idle();
        assertEquals("Project news", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        android.widget.LinearLayout buttons = (android.widget.LinearLayout) activity.findViewById(R.id.right_container);
        assertEquals(2, buttons.getChildCount());

        // a button with a click URL hands it to the app; the share button shares the page
        buttons.getChildAt(1).performClick();
        assertEquals("lianjiaatom://map", fragment.actions.get(0));
        buttons.getChildAt(0).performClick();
        assertEquals(url, fragment.shared.getWebUrl());

        // the page's next buttons replace its earlier ones
        bridge.setRightButton("[{\"name\":\"Call\",\"clickUrl\":\"tel:10086\"}]");
        idle();
        assertEquals(1, buttons.getChildCount());
        assertEquals("Call", ((TextView) buttons.getChildAt(0)).getText().toString());

        // back with no earlier page leaves the screen
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeLeavesTheScreenAndAppButtonsStay() {
        PageFragment fragment = new PageFragment();
        FragmentActivity activity = open(fragment, server.url() + "web/page/1");
        RightButtonBean own = new RightButtonBean();
        own.name = "Home";
        fragment.addRightButton(own, true);
        BaseJsBridgeWebViewFragment.JsBridge bridge = (BaseJsBridgeWebViewFragment.JsBridge)
                shadowOf(fragment.getWebView()).getJavascriptInterface("HybridBridgeLJ");
        bridge.setRightButton("[{\"name\":\"Map\",\"clickUrl\":\"lianjiaatom://map\"}]");
        bridge.setRightButton("[]");
        idle();
        android.widget.LinearLayout buttons = (android.widget.LinearLayout) activity.findViewById(R.id.right_container);
        assertEquals(1, buttons.getChildCount());
        assertEquals("Home", ((TextView) buttons.getChildAt(0)).getText().toString());

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
