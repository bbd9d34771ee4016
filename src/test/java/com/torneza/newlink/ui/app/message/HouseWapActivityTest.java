/*
 * Sends a project card from a chat, end to end. The test starts ExampleHost, logs in and opens the
 * message list, after which the card switch must read as open in shared preferences. It then opens
 * a chat with workmate 1000002, opens the project pages from the chat's extra panel, simulates
 * navigation to one project's page and sends. The card must show in the chat, close the pages
 * screen, and reach the workmate's client. That last check goes through received, which
 * ChooseChatUserActivityTest also uses.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.StandInCloud;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.torneza.newlink.model.response.ChatPersonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.ExampleHost;

/**
 * The main screen asks for the chats' project-card switch, which the server turns on where the
 * agent's city has projects; a chat then offers project cards: the agent goes from its city's
 * project pages to a project's page and sends its card, which the chat shows and the workmate
 * receives.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseWapActivityTest {

    /** What the workmate's phone received in its chats. */
    static String received(String workmateId) {
        // Results are gathered through callbacks, and the method returns whatever they appended by
        // the time the query call returns; if they have not run, the result is empty, so callers
        // wrap it in ExampleHost.await.
        final StringBuilder got = new StringBuilder();
        AVIMClient phone = AVIMClient.getInstance(workmateId);
        // Opens the workmate's client with no callback before querying.
        phone.open(null);
        phone.getQuery().containsMembers(Arrays.asList(workmateId)).findInBackground(new AVIMConversationQueryCallback() {
            @Override
            public void done(List<AVIMConversation> conversations, AVIMException e) {
                for (AVIMConversation conversation : conversations) {
                    // Up to 50 messages are read from each conversation; each content is appended
                    // with a newline, so callers can search substrings across all chats at once.
                    conversation.queryMessages(50, new AVIMMessagesQueryCallback() {
                        @Override
                        public void done(List<AVIMMessage> messages, AVIMException e) {
                            for (AVIMMessage message : messages) {
                                got.append(message.getContent()).append('\n');
                            }
                        }
                    });
                }
            }
        });
        return got.toString();
    }

    @Test
    public void aProjectCardIsSentFromTheChat() {
        StandInCloud.reset();
        final ExampleHost host = ExampleHost.start();
        // There is no @After here; the finally block closes IM and stops the server even when an
        // assertion fails.
        try {
            Map<String, Object> workmate = new LinkedHashMap<>();
            workmate.put("id", "1000002");
            workmate.put("name", "Wang Fang");
            host.server.table("agents").add(workmate);
            host.logIn("13800000001", "password1");
            host.open(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST);
            // The switch is set asynchronously after the main message list opens.
            assertTrue(ExampleHost.await(() -> MyApplication.getInstance().mSharedPreferencesFactory.isNewHouseCardSwitchOpen()));

            final Activity chat = UsefulExpressionActivityTest.chat(host, new ChatPersonBean("Wang Fang", null, "1000002", null, 1, 1, null));
            // The card button lives in the panel btn_add opens.
            chat.findViewById(R.id.btn_add).performClick();
            View cards = chat.findViewById(R.id.btn_newhousewap);
            assertTrue(cards.isShown());
            cards.performClick();
            Activity pages = host.follow(Duration.ZERO);
            final Map<String, Object> project = host.server.table("house_projects").get(0);
            WebView web = pages.findViewById(R.id.webView);
            // 发送 shows only once a project is chosen.
            assertFalse(pages.findViewById(R.id.btn_send).isShown());
            // Hands the web view client a project page address built from the first
            // "house_projects" row, as a tap on the page would.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.estate.example/bj/loupan/p_" + project.get("projectName") + "/");
            assertTrue(pages.findViewById(R.id.btn_send).isShown());
            pages.findViewById(R.id.btn_send).performClick();

            // Each poll advances the clock 100 ms so the send and the chat's update can run.
            assertTrue(ExampleHost.await(() -> {
                host.follow(Duration.ofMillis(100));
                return ExampleHost.texts(chat).contains(project.get("resblockName"));
            }));
            assertTrue(pages.isFinishing());
            // Matches the resblockId field inside the card's JSON with its quotes, so only the
            // exact id value matches.
            assertTrue(received("1000002").contains("\"resblockId\":\"" + project.get("resblockId") + "\""));
        } finally {
            IM.getInstance(RuntimeEnvironment.getApplication()).close();
            host.server.stop();
        }
    }
}
