/*
 * Follows a project's DM from the preview screen into an IM chat through ExampleHost, which runs
 * the server, loads the plug-in and builds each started activity. The single test adds a workmate
 * to the agents table, logs in, starts DMPreviewWebActivity for p1001, shows the share button
 * through the JS bridge and picks IM in the ShareDialog. It then goes through
 * ChooseChatUserActivity and the workmates list to ChatActivity, and checks that the card's house
 * title holds the project name; the finally block closes the IM client and stops the server
 * whatever the outcome.
 */
package com.torneza.newlink.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.StandInCloud;
import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.ChooseChatUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;

/**
 * A project's DM shared into the workmates' chat: the IM share opens the chat-user chooser with
 * the project's card, and the chat opened with a workmate offers to send it.
 */
@RunWith(RobolectricTestRunner.class)
public class DMPreviewWebFragmentTest {

    @Test
    public void theDmSharedToAWorkmateChatOffersTheProjectsCard() {
        // Reset before the host starts, so this test begins from StandInCloud's initial state.
        StandInCloud.reset();
        ExampleHost host = ExampleHost.start();
        try {
            Map<String, Object> workmate = new LinkedHashMap<>();
            workmate.put("id", "1000002");
            workmate.put("name", "Wang Fang");
            workmate.put("mobile", "13800000002");
            // The row must be added before the workmates list is shown, since the later steps look
            // for this name in that list.
            host.server.table("agents").add(workmate);
            // logIn starts at the splash, fills the login form, enters the latest sms_codes code
            // if one is sent, and waits until the login is stored and the login screen finishes.
            host.logIn("13800000001", "password1");

            Application context = RuntimeEnvironment.getApplication();
            // The first house_projects row, which the trailing note ties to p1001; its projectName
            // is what the card title must contain at the end.
            String project = (String) host.server.table("house_projects").get(0).get("projectName"); // p1001
            // Started from the application context, so NEW_TASK is needed; follow then builds the
            // queued activity and returns it as the newest screen.
            context.startActivity(new Intent(context, DMPreviewWebActivity.class).putExtra("title", "DM")
                    .putExtra("url", host.server.url() + "newhouse/web/resblock/p1001")
                    .putExtra(DMPreviewWebFragment.PROJECT_ID, "p1001").putExtra(DMPreviewWebFragment.PROJECT_NAME, project)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Activity preview = host.follow(Duration.ZERO);
            // The DM page asks for its share button through the bridge.
            ((BaseJsBridgeWebViewFragment.JsBridge) shadowOf((WebView) preview.findViewById(R.id.webView))
                    .getJavascriptInterface("HybridBridgeLJ")).setRightButton("[\"share\"]");
            // The condition already holds, so await idles the main looper once and returns,
            // letting the bridge add its button before the click.
            ExampleHost.await(() -> true);
            ((ViewGroup) preview.findViewById(com.cydetec.common.android.R.id.right_container)).getChildAt(0).performClick();
            ExampleHost.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
            View im = HousesHostForTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), preview.getString(R.string.im));
            // The IM label is a text view; the loop climbs to the nearest ancestor with a click
            // listener, which is the share entry.
            while (!im.hasOnClickListeners()) {
                im = (View) im.getParent();
            }
            im.performClick();

            // The card is fetched from the server, then the IM's chooser opens.
            assertTrue(ExampleHost.await(() -> host.follow(Duration.ZERO) instanceof ChooseChatUserActivity));
            host.follow(Duration.ZERO).findViewById(R.id.create_new_conv_workmate).performClick();
            // Kept in a final local so the lambda below keeps reading this one screen while later
            // follows run.
            final Activity workmates = host.follow(Duration.ZERO);
            assertTrue(ExampleHost.await(() -> {
                // Each pass also advances the main looper's clock by 100 ms, so delayed posts run
                // before the visible texts are read again.
                host.follow(Duration.ofMillis(100));
                return ExampleHost.texts(workmates).contains("Wang Fang");
            }));
            ListView list = (ListView) workmates.findViewById(R.id.list);
            // Only laid-out rows are children, so the workmate must be among the visible rows;
            // every row whose name matches is clicked.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_agent_name);
                if (name != null && "Wang Fang".contentEquals(name.getText())) {
                    list.getChildAt(i).performClick();
                }
            }
            assertTrue(host.follow(Duration.ZERO) instanceof ChatActivity);
            // The card is offered in a dialog over the chat, so the title is looked up in the
            // latest dialog, not in the activity.
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_house_title);
            assertTrue(title.getText().toString().contains(project));
        } finally {
            // Runs on failure too, so the IM client and server do not carry into the next test.
            IM.getInstance(RuntimeEnvironment.getApplication()).close();
            host.server.stop();
        }
    }
}
