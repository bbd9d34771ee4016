/*
 * Tests the message list reached through the main message-list URL, with ExampleHost's server and
 * StandInCloud serving the chat side. Each test resets StandInCloud, starts its own host, adds
 * rows to server tables, logs in and opens the URL. tearDown closes the IM and stops the server,
 * so host must be set by every test. shows polls a screen for a text. Messages come from AVIM
 * clients opened under other ids that write to the agent's id "1000001".
 */
package com.torneza.newlink.ui.app.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.StandInCloud;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.ui.app.NewHouseLoupanFeedActivity;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.MessageListSearchActivity;
import com.torneza.newlink.ui.app.message.NewHouseCustomerFeedActivity;

import org.junit.After;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The message list URL opens the message list; a workmate's chat is listed there, found by the
 * search and opened; a customer's chat shows her name; the feeds the app config names are pinned
 * on top with their newest item, and open.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {
    private ExampleHost host;

    @After
    public void tearDown() {
        IM.getInstance(RuntimeEnvironment.getApplication()).close();
        host.server.stop();
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.list);
    }

    /**
     * Whether the screen shows the text within ten seconds of the device's clock, in its views or
     * in a row of its list (also one below the fold).
     */
    private boolean shows(Activity screen, String text) {
        // Polls with ExampleHost.await. Each round calls host.follow with 100 ms, then checks
        // every adapter row, building it with getView, because a row below the fold has no child
        // view. Only then does it check the screen's own texts.
        return ExampleHost.await(() -> {
            host.follow(Duration.ofMillis(100));
            ListView list = list(screen);
            // The screen may not have a list or adapter yet; then only its plain texts are
            // checked.
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (row != null && HousesHostForTest.viewWithText(row, text) != null) {
                    return true;
                }
            }
            return ExampleHost.texts(screen).contains(text);
        });
    }

    @Test
    public void aWorkmatesChatIsListedFoundBySearchAndOpened() {
        StandInCloud.reset();
        host = ExampleHost.start();
        Map<String, Object> workmate = new LinkedHashMap<>();
        workmate.put("id", "1000002");
        workmate.put("name", "Wang Fang");
        workmate.put("mobile", "13800000002");
        workmate.put("fxsShopName", "Chaoyang Store");
        host.server.table("agents").add(workmate);
        host.logIn("13800000001", "password1");

        final Activity main = host.open(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST);
        assertTrue(main instanceof MainActivity);
        // After login and opening the URL, the agent's IM must already be connected.
        assertTrue(IM.getInstance(main).isConnect());

        // The workmate writes from her phone.
        AVIMClient other = AVIMClient.getInstance("1000002");
        other.open(null);
        // A one-element array lets the callback hand the conversation out. It is read right after,
        // so the callback must have run by then.
        final AVIMConversation[] conv = new AVIMConversation[1];
        other.createConversation(Arrays.asList("1000001"), null, null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        conv[0] = conversation;
                    }
                });
        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("Two buyers for the Riverside project");
        // The app names its agent in each message it sends.
        text.setAttrs(java.util.Collections.<String, Object>singletonMap("name", "Wang Fang"));
        conv[0].sendMessage(text, (AVIMConversationCallback) null);
        // The name comes from the "name" attribute set on the message.
        assertTrue(shows(main, "Wang Fang"));
        assertTrue(shows(main, "Two buyers for the Riverside project"));

        main.findViewById(R.id.rl_search).performClick();
        final Activity search = host.follow(Duration.ZERO);
        assertTrue(search instanceof MessageListSearchActivity);
        EditText key = (EditText) search.findViewById(R.id.et_search);
        key.setText("Wang");
        // Fires the search action as the keyboard's search key would, rather than waiting for
        // typing alone.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(search, "Wang Fang"));

        // Opens the first search result; the view passed is null, which only the position matters
        // for here.
        list(search).performItemClick(null, 0, 0);
        Activity chat = host.follow(Duration.ZERO);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(shows(chat, "Two buyers for the Riverside project"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theConfiguredFeedsArePinnedAndOpen() throws Exception {
        StandInCloud.reset();
        host = ExampleHost.start();
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("customerId", "C1");
        customer.put("name", "Amy Xu");
        host.server.table("customers").add(customer);
        Map<String, Object> followUp = new LinkedHashMap<>();
        followUp.put("customerId", "C1");
        followUp.put("followMsg", "Visited Riverside Garden");
        followUp.put("processState", "Visited");
        // The follow-up time is in epoch milliseconds.
        followUp.put("time", 1700003600000L);
        host.server.table("followups").add(followUp);
        host.logIn("13800000001", "password1");
        final Activity main = host.open(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST);
        assertTrue(shows(main, main.getString(R.string.newhouse_house_msgtitle)));
        // The customer feed's newest item is shown as the customer's name, a colon and the
        // follow-up message.
        assertTrue(shows(main, "Amy Xu: Visited Riverside Garden"));

        ListView list = list(main);
        // The project feed is pinned right after the headers and the customer feed next. With one
        // header, position 1 is the project feed and position 2 the customer feed.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertTrue(host.follow(Duration.ZERO) instanceof NewHouseCustomerFeedActivity);

        // The pinned project feed opens the page of the kept projects' news.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The next screen should be the feed page holding the web view.
        Activity feed = host.follow(Duration.ZERO);
        assertTrue(feed instanceof NewHouseLoupanFeedActivity);
        // Robolectric's WebView loads no pages, so the last loaded URL is fetched again over HTTP
        // to read its HTML.
        String page = page(shadowOf((WebView) feed.findViewById(R.id.mWebView)).getLastLoadedUrl());
        // For each project row on the server, the page must hold the title of its first news item
        // in bold, followed by the project's resblockName.
        for (Map<String, Object> project : host.server.table("house_projects")) {
            Map<String, Object> news = ((List<Map<String, Object>>) ((Map<String, Object>) project.get("newDynamic")).get("list")).get(0);
            assertTrue(page.contains("<b>" + news.get("title") + "</b> " + project.get("resblockName")));
        }
    }

    /** The page at the address, as a web view fetches it. */
    private static String page(String url) throws Exception {
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aCustomersChatShowsHerNameInTheListAndItsTitle() {
        StandInCloud.reset();
        host = ExampleHost.start();
        // the customer the stand-in keeps with the buyers' app
        Map<String, Object> customer = host.server.table("im_users").get(0);
        final String name = (String) customer.get("name"), id = (String) customer.get("id");
        host.logIn("13800000001", "password1");
        final Activity main = host.open(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST);

        // The customer writes from her phone; her name comes from the server.
        AVIMClient phone = AVIMClient.getInstance(id);
        phone.open(null);
        phone.createConversation(Arrays.asList("1000001"), null, null, false, true, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                AVIMTextMessage text = new AVIMTextMessage();
                text.setText("周末可以看房吗");
                conversation.sendMessage(text, (AVIMConversationCallback) null);
            }
        });
        assertTrue(shows(main, name));
        ListView list = list(main);
        // Below the two pinned feeds, position headers + 2 is the first chat row, here the
        // customer's.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        Activity chat = host.follow(Duration.ZERO);
        // The chat's title must show the name the server keeps for this customer.
        assertTrue(ExampleHost.await(() -> name.equals(((TextView) chat.findViewById(R.id.tv_name)).getText().toString())));
    }
}
