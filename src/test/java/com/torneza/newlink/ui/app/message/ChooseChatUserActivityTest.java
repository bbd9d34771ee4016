/*
 * Drives the forward-to-a-workmate flow end to end under Robolectric, against ExampleHost's server
 * and the StandInCloud IM. Each test seeds a workmate with id 1000002 in the server's "agents"
 * table and logs in. It then opens ChooseChatUserActivity with the forwarded content under the
 * "intentData" extra. It reaches the workmate through the search screen, the workmate list or a
 * recent chat, and confirms the dialog ChatActivity shows. Results are checked in the local
 * message store, in the dialog's text, or in what the workmate's own client received through
 * HouseWapActivityTest.received; lists fill off the main thread, so text checks go through shows,
 * which polls.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.StandInCloud;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.cydetec.common.android.lib_webview.BaseJsBridgeWebViewFragment;
import com.torneza.im.sdk.bean.MessageItemType;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.SchemeAction;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.torneza.newlink.libcore.ui.webview.CommonWebFragment;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.ExampleHost;

/**
 * A project card is forwarded to a workmate: the agent finds the workmate by the search or in the
 * workmate list, and sends the card into the chat that opens; a search that finds nobody says so. A
 * forwarded text reaches the workmate picked. A web page's link shared to a workmate arrives with
 * its title and address.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseChatUserActivityTest {
    private ExampleHost host;

    @After
    public void tearDown() {
        IM.getInstance(RuntimeEnvironment.getApplication()).close();
        host.server.stop();
    }

    /** Whether the screen shows the text within ten seconds of the device's clock (the list loads off the main thread). */
    private boolean shows(Activity screen, String text) {
        // Up to 100 rounds, each advancing the host's clock by 100 ms, give 100 × 100 ms = ten
        // seconds of device time; the 20 ms real sleep lets background threads progress between
        // rounds.
        for (int i = 0; i < 100; i++) {
            host.follow(Duration.ofMillis(100));
            // Visible texts miss list rows that are not laid out, so the adapter is checked as
            // well.
            if (ExampleHost.texts(screen).contains(text) || listHolds(screen, text)) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // A loader restarted by the search cancels the one before it; keep waiting.
            }
        }
        // Returning false after the last round lets the caller's assertTrue fail instead of
        // waiting forever.
        return false;
    }

    /** Whether a row of the screen's message list names the text, also one below the fold. */
    private static boolean listHolds(Activity screen, String text) {
        android.widget.ListView list = screen.findViewById(R.id.list);
        // The null checks sit in the loop condition, so a screen without R.id.list, or with no
        // adapter yet, returns false; getView with a null convertView inflates a fresh row for
        // every position, including ones not on screen.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (row != null && com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText(row, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of the list that names the workmate. */
    private static void tapWorkmate(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.list);
        // Only attached children are searched, so the row must already be laid out; every row
        // named Wang Fang is clicked, and when none is, nothing happens and the following
        // instanceof assertion fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_agent_name);
            if (name != null && "Wang Fang".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
    }

    /** Logs in, with a workmate at the server, and forwards a project card: the chooser opens. */
    private Activity forwardACard() {
        logInWithAWorkmate();
        return forward();
    }

    private void logInWithAWorkmate() {
        StandInCloud.reset();
        host = ExampleHost.start();
        Map<String, Object> workmate = new LinkedHashMap<>();
        // This id is what later checks expect as the chat's opposite party and as the receiving
        // client.
        workmate.put("id", "1000002");
        workmate.put("name", "Wang Fang");
        workmate.put("mobile", "13800000002");
        // Only this helper sets a shop name; aWorkmateWrites seeds the same workmate without one.
        workmate.put("fxsShopName", "Chaoyang Store");
        host.server.table("agents").add(workmate);
        host.logIn("13800000001", "password1");
    }

    private Activity forward() {

        // What a chat hands on when the agent forwards a project card.
        NewHouseCardBean card = new NewHouseCardBean();
        // location and name together make the dialog title the tests expect: "Chaoyang" + " " +
        // "Riverside Garden".
        card.resblockId = "5011";
        card.name = "Riverside Garden";
        card.location = "Chaoyang";
        card.roomType = "3 rooms";
        card.area = "98 m2";
        card.avgPrice = "52000 per m2";
        Bundle forward = new Bundle();
        // keynewhouse and isTranspond are set for a card; the plain-text test sends a bundle with
        // only content, so the chooser is exercised with both shapes.
        forward.putBoolean("keynewhouse", true);
        // The card travels as fastjson JSON text, which is why the stored message content later
        // contains the project name.
        forward.putString("content", JSON.toJSONString(card));
        forward.putBoolean("isTranspond", true);
        return choose(forward);
    }

    /** Opens the chooser as a chat does to forward what the bundle holds. */
    private Activity choose(Bundle forward) {
        Application context = RuntimeEnvironment.getApplication();
        // Started from the Application rather than an Activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, ChooseChatUserActivity.class).putExtra("intentData", forward)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Duration.ZERO hands back the screen just started without advancing the clock; the
        // assertion guards that it is the chooser.
        Activity choose = host.follow(Duration.ZERO);
        assertTrue(choose instanceof ChooseChatUserActivity);
        return choose;
    }

    @Test
    public void aProjectCardIsSentToAWorkmateFoundBySearch() {
        Activity choose = forwardACard();
        // Tapping the search field opens a separate search screen rather than typing in place.
        choose.findViewById(R.id.et_search).performClick();
        final Activity search = host.follow(Duration.ZERO);
        assertTrue(search instanceof ChooseWorkmateSearchActivity);
        EditText key = (EditText) search.findViewById(R.id.et_search);
        // A key matching nobody must produce the no_data text before the real search runs.
        key.setText("没有这个人");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(search, search.getString(R.string.no_data)));
        // A partial key, "Wang", is enough to find "Wang Fang".
        key.setText("Wang");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(search, "Wang Fang"));

        tapWorkmate(search);
        Activity chat = host.follow(Duration.ZERO);
        assertTrue(chat instanceof ChatActivity);
        // The latest dialog is the confirmation ChatActivity raises for the forwarded card; it
        // must be showing over a chat that already has text on it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ExampleHost.texts(chat).size() > 0 && confirm.isShowing());
        // Nothing is sent until btn_sure is tapped.
        confirm.findViewById(R.id.btn_sure).performClick();
        // The card is sent off the main thread.
        assertTrue(shows(chat, "Riverside Garden"));

        // Index 0 of the latest chat rooms is taken as the chat just opened; its stored messages
        // must be exactly the one card, typed MESSAGE_NEWHOUSE, with 1000002 as the other party.
        String convId = MyProviderHelp.getLatestChatRoomList().get(0).getmConvID();
        List<Msgs> kept = MyProviderHelp.getConvMessageList(convId);
        assertEquals(1, kept.size());
        assertEquals(MessageItemType.MESSAGE_NEWHOUSE, (int) kept.get(0).getMsg_type());
        assertEquals("1000002", MyProviderHelp.getLatestChatRoomList().get(0).getmOpposeID());
        assertTrue(kept.get(0).getContent().contains("Riverside Garden"));
    }

    @Test
    public void theWorkmateListOpensTheChatWithTheCardToSend() {
        Activity choose = forwardACard();
        // create_new_conv_workmate opens the full workmate list instead of the search.
        choose.findViewById(R.id.create_new_conv_workmate).performClick();
        final Activity workmates = host.follow(Duration.ZERO);
        assertTrue(workmates instanceof ChooseWorkmateActivity);
        assertTrue(shows(workmates, "Wang Fang"));

        tapWorkmate(workmates);
        Activity chat = host.follow(Duration.ZERO);
        assertTrue(chat instanceof ChatActivity);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The card is not sent here; only the pending dialog's title is checked.
        assertEquals("Chaoyang Riverside Garden", ((TextView) confirm.findViewById(R.id.tv_house_title)).getText().toString());
    }

    @Test
    public void aForwardedTextReachesTheWorkmatePickedFromTheListAndBySearch() {
        logInWithAWorkmate();
        Bundle text = new Bundle();
        // No card flags, so the content is plain text.
        text.putString("content", "周六上午十点看房");
        choose(text).findViewById(R.id.create_new_conv_workmate).performClick();
        Activity workmates = host.follow(Duration.ZERO);
        assertTrue(shows(workmates, "Wang Fang"));
        tapWorkmate(workmates);
        assertTrue(host.follow(Duration.ZERO) instanceof ChatActivity);
        // First send, through the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();

        // The same bundle is forwarded again, this time through search, while the first chat is
        // still open.
        Activity search = searchWang(choose(text));
        assertTrue(shows(search, "Wang Fang"));
        tapWorkmate(search);
        // the running chat takes it
        host.follow(Duration.ZERO);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // split with limit -1 yields one part more than there are occurrences, so 3 parts means
        // the text arrived exactly twice, once per route.
        assertTrue(ExampleHost.await(() -> HouseWapActivityTest.received("1000002").split("周六上午十点看房", -1).length == 3));
    }

    @Test
    public void aPublicBoardCardReachesTheWorkmateFoundBySearch() {
        logInWithAWorkmate();
        // What a chat hands on when the agent forwards a public-board card.
        Bundle card = new Bundle();
        // The dialog is expected to show the card's fromUserId.extendMap.content value, not the
        // alert.
        card.putString("publicEye", "{\"alert\":\"滨河花园本周开盘\",\"fromUserId\":{\"bizType\":1,\"bizId\":7,\"originId\":210,"
                + "\"extendMap\":{\"title\":\"滨河花园本周开盘\",\"content\":\"周六上午十点开盘\",\"url\":\"http://m.estate.example/news/7\"}}}");
        // The card rides under publicEye with isTranspond and without keynewhouse or content.
        card.putBoolean("isTranspond", true);
        Activity search = searchWang(choose(card));
        assertTrue(shows(search, "Wang Fang"));
        tapWorkmate(search);
        assertTrue(host.follow(Duration.ZERO) instanceof ChatActivity);
        // The chat offers the card itself, not its text.
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView content = confirm.findViewById(R.id.view_dialog_public_des_tv);
        // A missing description view compares as null, so the test fails on the assertion rather
        // than with a NullPointerException.
        assertEquals("周六上午十点开盘", content == null ? null : content.getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        // The workmate's client must have received the card's content text.
        assertTrue(ExampleHost.await(() -> HouseWapActivityTest.received("1000002").contains("周六上午十点开盘")));
    }

    /** Opens the chooser's workmate search and searches for "Wang". */
    private Activity searchWang(Activity chooser) {
        // Returns without waiting; callers follow with shows, since results load off the main
        // thread.
        chooser.findViewById(R.id.et_search).performClick();
        Activity search = host.follow(Duration.ZERO);
        ((EditText) search.findViewById(R.id.et_search)).setText("Wang");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** Logs in, with a workmate at the server who then writes to the agent: hers is a recent chat. */
    private void aWorkmateWrites() {
        // Same login as logInWithAWorkmate, but the workmate also writes first, so she appears
        // among recent chats.
        StandInCloud.reset();
        host = ExampleHost.start();
        Map<String, Object> workmate = new LinkedHashMap<>();
        workmate.put("id", "1000002");
        workmate.put("name", "Wang Fang");
        workmate.put("mobile", "13800000002");
        host.server.table("agents").add(workmate);
        host.logIn("13800000001", "password1");
        // The message list opens the agent's IM; the workmate writes, so hers is a recent chat.
        Activity main = host.open(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST);
        AVIMClient other = AVIMClient.getInstance("1000002");
        other.open(null);
        // A one-slot array lets the callback hand back the conversation; it is read straight after
        // the call, so the callback must have run by then.
        final AVIMConversation[] conv = new AVIMConversation[1];
        // 1000001 is the member the message goes to, the logged-in agent.
        other.createConversation(Arrays.asList("1000001"), null, null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        conv[0] = conversation;
                    }
                });
        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("Send me the Riverside card");
        // The sender's name travels in the message attributes; the wait below looks for that name
        // in the message list.
        text.setAttrs(Collections.<String, Object>singletonMap("name", "Wang Fang"));
        conv[0].sendMessage(text, (AVIMConversationCallback) null);
        assertTrue(shows(main, "Wang Fang"));
    }

    @Test
    public void aRecentChatIsChosenToSendTheCardTo() {
        aWorkmateWrites();
        // forward() alone, since login already happened; the chooser now lists the recent chat.
        Activity choose = forward();
        assertTrue(shows(choose, "Wang Fang"));
        tapWorkmate(choose);
        Activity chat = host.follow(Duration.ZERO);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("Chaoyang Riverside Garden",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_house_title)).getText().toString());
    }

    @Test
    public void aLinkSharedFromAWebPageReachesTheWorkmate() {
        aWorkmateWrites();
        Application context = RuntimeEnvironment.getApplication();
        // The page is served by the host's own server, and its address must reach the workmate
        // unchanged.
        final String page = host.server.url() + "newhouse/web/resblock/p1001";
        context.startActivity(new Intent(context, CommonWebActivity.class).putExtras(new CommonWebFragment.BundleBuilder()
                .url(page).title("DM").build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity web = host.follow(Duration.ZERO);
        // The page's share link opens the share dialog; its IM target opens the chooser.
        ((BaseJsBridgeWebViewFragment.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("HybridBridgeLJ"))
                .actionWithUrl(SchemeAction.SCHEME_LINK + "://" + SchemeAction.ACTION_URL.HOST_WEB + SchemeAction.ACTION_URL.PATH_WEB_SHARED_2_PLATFORM
                        + "?articleTitle=Riverside%20Garden&requestUrl=" + Uri.encode(page));
        // The share dialog appears asynchronously.
        assertTrue(ExampleHost.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog));
        View im = HousesHostForTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), web.getString(R.string.im));
        // The label found by its text may not be the clickable view, so the walk climbs parents
        // until one has a click listener.
        while (!im.hasOnClickListeners()) {
            im = (View) im.getParent();
        }
        im.performClick();
        Activity choose = host.follow(Duration.ZERO);
        assertTrue(choose instanceof ChooseChatUserActivity);
        assertTrue(shows(choose, "Wang Fang"));
        tapWorkmate(choose);
        assertTrue(host.follow(Duration.ZERO) instanceof ChatActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Both the shared title and the page address must be in what the workmate received.
        assertTrue(ExampleHost.await(() -> {
            String received = HouseWapActivityTest.received("1000002");
            return received.contains("Riverside Garden") && received.contains(page);
        }));
    }
}
