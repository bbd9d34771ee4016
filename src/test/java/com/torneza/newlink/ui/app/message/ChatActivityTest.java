/*
 * Drives the chat screen with a workmate under Robolectric, with the app's main functions pointed
 * at a fresh StandInServer and StandInCloud reset before each test. RxJava's IO scheduler is
 * replaced by the immediate scheduler, so work the screens send to IO runs on the calling thread.
 * tearDown resets the hooks, closes the IM for the context and stops the server. Each test acts as
 * an agent id that no other test uses, then opens the chat through openChatWithWorkmate, which
 * starts the login service before building the activity. Results are checked in the local store
 * through MyProviderHelp's newest conversation and in the chat's list after it is laid out.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.StandInCloud;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.torneza.im.sdk.bean.AVIMArrangeCardMessage;
import com.torneza.im.sdk.bean.MessageItemType;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;
import com.torneza.newlink.ui.app.webview.ui.CommonWebviewActivity;
import com.telreza.fxb.login.activity.SplashActivity;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import host.ExampleHost;
import standin.server.StandInServer;

/**
 * An agent opens a chat with a workmate and sends a text; it is kept and listed, and a web address
 * in it opens its page. A blank text is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        host.ExampleHost.serveMainFunctions(server.url());
        Entry.init(context, "newlink");
        // With the immediate scheduler, work sent to IO has already finished when the caller moves
        // on. Checks right after a click or an idleMainLooper can then see its result.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        StandInCloud.reset();
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1400001";
        me.name = "Li Ming";
        // Stores agent 1400001 as the logged-in user. Tests that need another agent overwrite this
        // before opening the chat.
        MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(me);
        MyApplication.getInstance().mSharedPreferencesFactory.setLogin(true);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        IM.getInstance(context).close();
        server.stop();
    }

    private ChatActivity openChatWithWorkmate() {
        return openChatWithWorkmate("1400002");
    }

    private ChatActivity openChatWithWorkmate(String workmateId) {
        Bundle data = new Bundle();
        data.putInt("info", 0);
        // The workmate goes in as a ChatPersonBean inside the intentData bundle, next to the
        // "info" int 0. The chat reads its peer from this shape.
        data.putSerializable("person", new ChatPersonBean("Wang Fang", null, workmateId, null, 1, 1, null));
        Intent intent = new Intent(context, ChatActivity.class).putExtra("intentData", data);
        // Every screen's resume starts the login service, which opens the agent's IM.
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Runs pending main-thread work so the chat's start-up has finished before the test uses
        // it.
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /**
     * Depth-first search that returns the first RecyclerView already holding child views, or null
     * if there is none. The emoji test uses it to reach the panel's grid after the face button
     * shows it.
     */
    private static RecyclerView firstFilledRecycler(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstFilledRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anEmojiFromThePanelIsSentAndListed() throws Exception {
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1700001";
        me.name = "Zhao Lei";
        MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(me);
        // The app's config as the log-in keeps it (the server switches the emoji panel on), and
        // the start, which unpacks the sticker pack the app ships.
        ConfigInfoVo config = new ConfigInfoVo();
        // Only EXPRESSION_SHOW is set, to true. The config is saved through UIConfig before the
        // chat is opened.
        config.switchView = Collections.singletonMap("EXPRESSION_SHOW", true);
        UIConfig.getInstance().saveUIConfig(config);
        DigStatisticsManager.init(context);
        Robolectric.buildActivity(SplashActivity.class).setup();

        ChatActivity chat = openChatWithWorkmate("1700002");
        chat.findViewById(R.id.btn_face).performClick();
        ShadowLooper.idleMainLooper();
        // After the face button, the first filled recycler is the emoji panel. Clicking its first
        // cell sends that sticker.
        firstFilledRecycler(chat.getWindow().getDecorView()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The newest chat room is the one just written to, so its message list holds what the test
        // sent.
        List<Msgs> kept = MyProviderHelp.getConvMessageList(MyProviderHelp.getLatestChatRoomList().get(0).getmConvID());
        assertEquals(1, kept.size());
        assertEquals(MessageItemType.MESSAGE_EMOJI, (int) kept.get(0).getMsg_type());
        // The stored content must include the sticker's name as the shipped pack gives it.
        assertTrue(kept.get(0).getContent().contains("太阳"));
        // The chat shows the sticker's picture.
        ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        // Lays the list out at 720 by 1280 so its rows exist as child views before the search
        // below.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        GifImageView shown = null;
        // Stops at the first row that contains the gif view. Rows of other kinds return null from
        // findViewById.
        for (int i = 0; i < list.getChildCount() && shown == null; i++) {
            shown = list.getChildAt(i).findViewById(R.id.view_chat_item_gif_emoji);
        }
        GifDrawable sticker = (GifDrawable) shown.getDrawable();
        // The pixel at the centre of the current frame must have non-zero alpha, which shows a
        // decoded picture rather than an empty one.
        assertTrue(Color.alpha(sticker.getCurrentFrame().getPixel(sticker.getIntrinsicWidth() / 2, sticker.getIntrinsicHeight() / 2)) > 0);
    }

    @Test
    public void anArrangementCardFromTheWorkmateIsListedAndOpensItsSchedule() {
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1600001";
        me.name = "Zhao Lei";
        MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(me);
        // Starts the login service for agent 1600001 before the workmate sends, so this agent's IM
        // is open when the card goes out.
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
        // The workmate shares the day's viewings from her phone.
        AVIMClient other = AVIMClient.getInstance("1600002");
        other.open(null);
        // A one-slot array lets the callback hand the conversation out of the anonymous class.
        // conv[0] is used right after, so createConversation must call done before it returns.
        final AVIMConversation[] conv = new AVIMConversation[1];
        other.createConversation(Arrays.asList("1600001"), null, null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        conv[0] = conversation;
                    }
                });
        AVIMArrangeCardMessage card = new AVIMArrangeCardMessage();
        // The card body is JSON: title, address, house count, start and end times in milliseconds,
        // and a record id. The chat must show the title and address.
        card.setText("{\"title\":\"Riverside Garden viewings\",\"address\":\"12 River Road\",\"house_count\":3,"
                + "\"start_time\":1765778400000,\"end_time\":1765785600000,\"record_id\":\"r77\"}");
        conv[0].sendMessage(card, (AVIMConversationCallback) null);

        ChatActivity chat = openChatWithWorkmate("1600002");
        assertTrue(ExampleHost.texts(chat).contains("Riverside Garden viewings"));
        assertTrue(ExampleHost.texts(chat).contains("12 River Road"));
        chat.findViewById(R.id.view_arrangecard).performClick();
        // Tapping the card must start the web screen, which shows the schedule.
        Intent schedule = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), schedule.getComponent().getClassName());
    }

    @Test
    public void aPicturePreviewedIsSentAndListed() throws Exception {
        // Another agent than the other test's, so that its store starts empty.
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1500001";
        me.name = "Zhao Lei";
        MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(me);
        ChatActivity chat = openChatWithWorkmate();
        // The picker's preview shows the chosen picture; sending from it hands it to the chat.
        File picture = new File(context.getFilesDir(), "unit1202.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40 by 30 bitmap written as PNG gives the preview a real file it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.setImagePath(picture.getAbsolutePath());
        item.setSelected(true);
        Bundle chosen = new Bundle();
        // The preview reads a serialized list of ImageItem under "data". The item is marked
        // selected so that send has a picture to hand back.
        chosen.putSerializable("data", new ArrayList<>(Arrays.asList(item)));
        chosen.putBoolean("type", false);
        GalleryPreviewIMActivity preview = Robolectric.buildActivity(GalleryPreviewIMActivity.class,
                new Intent(context, GalleryPreviewIMActivity.class).putExtra("intentData", chosen)).setup().get();
        preview.findViewById(R.id.btn_send).performClick();
        Intent result = Shadows.shadowOf(preview).getResultIntent();
        // The result goes to the chat by hand, with request code 2 and result code 1. The bundle
        // is taken from intentData when the preview put one there, and from the plain extras
        // otherwise.
        chat.onActivityResult(2, 1, result.getBundleExtra("intentData") != null ? result.getBundleExtra("intentData") : result.getExtras());
        // The chat shrinks the picture off the main thread, then sends it.
        final String convId = MyProviderHelp.getLatestChatRoomList().get(0).getmConvID();
        ExampleHost.await(() -> !MyProviderHelp.getConvMessageList(convId).isEmpty());

        List<Msgs> kept = MyProviderHelp.getConvMessageList(convId);
        assertEquals(1, kept.size());
        // The one kept message must be a picture message, not text.
        assertEquals(MessageItemType.MESSAGE_IMG, (int) kept.get(0).getMsg_type());

        // The picture in the chat opens the gallery on it.
        ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        View shown = null;
        for (int i = 0; i < list.getChildCount() && shown == null; i++) {
            shown = list.getChildAt(i).findViewById(R.id.iv_chat_item);
        }
        shown.performClick();
        Intent gallery = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(GalleryIMActivity.class.getName(), gallery.getComponent().getClassName());
        GalleryIMActivity pictures = Robolectric.buildActivity(GalleryIMActivity.class, gallery).setup().get();
        assertTrue(pictures.findViewById(R.id.imageBrowser).isShown());
        // 保存 keeps it once the picture has come
        assertTrue(ExampleHost.await(() -> {
            // The tap is retried on every poll. The loop ends once the latest toast is the
            // save_tips text.
            pictures.findViewById(R.id.btn_save).performClick();
            return pictures.getString(R.string.save_tips).equals(ShadowToast.getTextOfLatestToast());
        }));
    }

    @Test
    public void thePickerSendsOnlyOnceAPictureIsChosen() throws Exception {
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1800001";
        me.name = "Zhao Lei";
        MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(me);
        ChatActivity chat = openChatWithWorkmate();
        File picture = new File(context.getFilesDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers the photos provider from UserProfileDetailActivityTest under the MediaStore
        // authority and points it at the file, so the picker's grid lists this picture.
        Robolectric.setupContentProvider(UserProfileDetailActivityTest.PhotosForTest.class, MediaStore.AUTHORITY);
        UserProfileDetailActivityTest.PhotosForTest.path = picture.getAbsolutePath();
        chat.findViewById(R.id.btn_pic).performClick();
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        View send = picker.findViewById(R.id.select_layout_send_tv);
        // Before any picture is chosen, neither send nor preview may be enabled.
        assertFalse(send.isEnabled() || picker.findViewById(R.id.select_layout_preview_tv).isEnabled());

        GridView grid = (GridView) picker.findViewById(R.id.select_layout_img_gv);
        assertTrue(ExampleHost.await(() -> grid.getAdapter().getCount() == 1));
        // performItemClick needs a row view, so the adapter builds one for position 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(send.isEnabled());
        send.performClick();
        // The picker's result extras reach the chat with the same codes, 2 and 1, as in the
        // preview test.
        chat.onActivityResult(2, 1, Shadows.shadowOf(picker).getResultIntent().getExtras());
        // Passes once a conversation exists and the newest one holds exactly one message.
        assertTrue(ExampleHost.await(() -> !MyProviderHelp.getLatestChatRoomList().isEmpty() && MyProviderHelp.getConvMessageList(
                MyProviderHelp.getLatestChatRoomList().get(0).getmConvID()).size() == 1));
    }

    @Test
    public void textToWorkmateIsSentAndListedAndABlankOneIsNot() {
        ChatActivity chat = openChatWithWorkmate();

        EditText input = (EditText) chat.findViewById(R.id.et_message);
        // Only three spaces: the send button must stay hidden, and a click on it must store
        // nothing. The count of 1 below confirms that.
        input.setText("   ");
        assertFalse(chat.findViewById(R.id.btn_send).isShown());
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        // The text carries a page address on the test server, so its link can be followed below.
        String page = server.url() + "newhouse/web/resblock/p1001";
        input.setText("Can you show unit 1202 at 3pm? " + page);
        assertTrue(chat.findViewById(R.id.btn_send).isShown());
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();

        List<Msgs> kept = MyProviderHelp.getConvMessageList(MyProviderHelp.getLatestChatRoomList().get(0).getmConvID());
        assertEquals(1, kept.size());
        assertEquals("Can you show unit 1202 at 3pm? " + page, kept.get(0).getContent());
        // A successful send empties the input.
        assertEquals("", input.getText().toString());
        ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        assertTrue(list.getAdapter().getCount() >= 1);

        // The address in the listed message opens the web screen on it.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TextView shown = HousesHostForTest.viewWithText(list, page);
        ((Spanned) shown.getText()).getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(shown);
        // The link's intent is read from the application's shadow, not the chat's, because that is
        // where the span's start is recorded.
        Intent link = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving through the package manager checks which screen handles the intent, whether or
        // not the intent names a class.
        assertEquals(CommonWebviewActivity.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        CommonWebviewActivity web = Robolectric.buildActivity(CommonWebviewActivity.class, link).setup().get();
        // The web screen must load exactly the address that was in the message.
        assertEquals(page, Shadows.shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
