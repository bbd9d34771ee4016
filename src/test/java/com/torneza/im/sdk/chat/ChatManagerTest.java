/*
 * Tests ChatManager, ConvManager and the MyProviderHelp store through StandInCloud, which is reset
 * before each test. The test class subscribes itself on the default EventBus to collect MsgEvent
 * posts, and each test logs one agent into IM on this device. The other party is either a second
 * login later on the same device or an AVIMClient opened directly as another device. That client's
 * createConversation and sendMessage deliver to the logged-in agent. The cloud's callbacks run
 * synchronously on the test thread, so assertions read messages, rooms and unread counts straight
 * after the calls, with no waiting.
 */
package com.torneza.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.StandInCloud;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.alibaba.fastjson.JSON;
import com.torneza.im.sdk.bean.AVIMEmojiMessage;
import com.torneza.im.sdk.bean.AVIMMarkReadMessage;
import com.torneza.im.sdk.bean.MarkReadInfo;
import com.torneza.im.sdk.bean.MessageItemType;
import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.provider.DBContract;
import com.torneza.im.sdk.provider.MyProviderHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Chatting between two agents (each test its own two agents, whose stores start empty) through the IM stand-in: what one agent sends is kept in the
 * sender's database, reaches the other agent's conversation and is listed there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {
    private Context context;
    private IM im;
    /**
     * Filled by the subscriber below and read by the tests to see what was announced.
     */
    private final List<MsgEvent> received = new ArrayList<>();

    /**
     * PostThread delivers on the posting thread, so an event is in the list as soon as the post
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onMessageReceived(MsgEvent event) {
        received.add(event);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Reset before IM.getInstance so cloud state left by an earlier test is gone.
        StandInCloud.reset();
        im = IM.getInstance(context);
        // Registered so that onMessageReceived collects posts; tearDown unregisters it, because
        // the default EventBus keeps hold of registered instances.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        im.close();
    }

    private void logIn(String agentId) {
        // A one-slot array lets the anonymous callback hand its error out.
        final AVIMException[] error = new AVIMException[1];
        im.open(agentId, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                error[0] = e;
            }
        });
        // Checked right after open, so the callback must already have run.
        assertNull(error[0]);
        // Runs any main-looper work the login posted.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textSentToWorkmateIsKeptAndListedInTheWorkmatesConversation() {
        logIn("1000001");
        // The workmate's id comes before the logged-in id; the checks below expect 1000001 as the
        // sender.
        ChatManager chat = new ChatManager(context, null, "1000002", "1000001", "Li Ming");
        // fetchConv yields a conversation before the first send.
        assertNotNull(chat.fetchConv());
        chat.sendMessageText("Is the show flat open on Sunday?");

        String convId = chat.getConvId();
        List<Msgs> mine = MyProviderHelp.getConvMessageList(convId);
        assertEquals(1, mine.size());
        assertEquals("Is the show flat open on Sunday?", mine.get(0).getContent());
        assertEquals("1000001", mine.get(0).getMsg_from());
        // The stored status is compared with the enum's ordinal, the form the column holds.
        assertEquals(DBContract.MessageStatus.MSG_SEND_SUCCESS.ordinal(), (int) mine.get(0).getStatus());

        // The workmate logs in on the same device later and syncs its conversations.
        im.close();
        logIn("1000002");
        // syncConversation pulls the workmate's conversations from the cloud into the local rooms.
        assertTrue(ConvManager.getInstance(context).syncConversation());

        List<RoomBean> rooms = MyProviderHelp.getLatestChatRoomList();
        assertEquals(1, rooms.size());
        // There is one room, and it has the sender's conversation id, so both sides share that
        // conversation.
        assertEquals(convId, rooms.get(0).getmConvID());
        assertEquals("1000001", rooms.get(0).getmOpposeID());
        assertEquals("Is the show flat open on Sunday?", rooms.get(0).msg.getContent());
        assertEquals(MessageItemType.MESSAGE_TEXT, (int) rooms.get(0).msg.getMsg_type());
    }

    @Test
    public void messageFromAnotherDeviceIsStoredCountedUnreadAndAnnounced() {
        logIn("1100002");
        // The other agent writes from another device.
        final AVIMClient other = AVIMClient.getInstance("1100001");
        other.open(null);
        final AVIMConversation[] conv = new AVIMConversation[1];
        // Creates a conversation with the logged-in agent; because the callback runs
        // synchronously, conv[0] is set when the call returns.
        other.createConversation(Arrays.asList("1100002"), null, null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        conv[0] = conversation;
                    }
                });
        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("Customer arriving at 3pm");
        // The message reaches the logged-in agent's IM at once, which stores it and posts one
        // MsgEvent.
        conv[0].sendMessage(text, (AVIMConversationCallback) null);

        String convId = conv[0].getConversationId();
        assertEquals(1, received.size());
        assertEquals("Customer arriving at 3pm", received.get(0).getMsg().getContent());
        // One unread message across all rooms.
        assertEquals(1, MyProviderHelp.getTotalUnreadCount());
        // The room's opposite party is the sender.
        assertEquals("1100001", MyProviderHelp.getRooms(convId).getOppose_id());

        // Clearing the one room's unread count brings the total to zero.
        MyProviderHelp.clearUnread(convId);
        assertEquals(0, MyProviderHelp.getTotalUnreadCount());
    }

    @Test
    public void readReceiptFromWorkmateMarksTheSentMessageRead() {
        logIn("1200001");
        ChatManager chat = new ChatManager(context, null, "1200002", "1200001", "Li Ming");
        chat.sendMessageText("Price list attached");
        String convId = chat.getConvId();
        Msgs sent = MyProviderHelp.getConvMessageList(convId).get(0);
        // A sent text is flagged as needing a read mark.
        assertEquals(1, sent.getNeed_mark_read());

        // The workmate reads it on another device, which answers with a read receipt.
        AVIMClient other = AVIMClient.getInstance("1200002");
        other.open(null);
        final AVIMConversation[] conv = new AVIMConversation[1];
        other.createConversation(Arrays.asList("1200001"), null, null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        conv[0] = conversation;
                    }
                });
        // The other side's conversation has the id the sender's ChatManager uses, so the receipt
        // lands in that conversation.
        assertEquals(convId, conv[0].getConversationId());
        AVIMMarkReadMessage receipt = new AVIMMarkReadMessage();
        // The receipt's text is the JSON of a MarkReadInfo naming the sent message's id and a read
        // time; that time comes back stored as its decimal string.
        receipt.setText(JSON.toJSONString(new MarkReadInfo(sent.getMsg_id(), 1700000000000L)));
        conv[0].sendMessage(receipt, (AVIMConversationCallback) null);

        // Looked up by message id, the sent row now has the read status.
        Msgs read = MyProviderHelp.getMessage(sent.getMsg_id());
        assertEquals(DBContract.MessageStatus.MSG_READ.ordinal(), (int) read.getStatus());
        assertEquals("1700000000000", read.getMark_read_time());
        // A receipt is no message of the conversation.
        assertEquals(1, MyProviderHelp.getConvMessageList(convId).size());
        assertTrue(received.isEmpty());
    }

    @Test
    public void pictureAndEmojiReachTheWorkmateWithTheirKinds() throws Exception {
        logIn("1300002");
        // The workmate's device is this one; the agent writes from another.
        File photo = File.createTempFile("flat", ".jpg");
        // Only these bytes matter: the received file must match them exactly.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        AVIMClient other = AVIMClient.getInstance("1300001");
        other.open(null);
        final AVIMConversation[] conv = new AVIMConversation[1];
        other.createConversation(Arrays.asList("1300002"), null, null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        conv[0] = conversation;
                    }
                });
        // The image is sent before the emoji, and the list below holds them in that order.
        conv[0].sendMessage(new AVIMImageMessage(photo.getAbsolutePath()), (AVIMConversationCallback) null);
        AVIMEmojiMessage emoji = new AVIMEmojiMessage();
        emoji.setText("{\"name\":\"thumbs_up\"}");
        conv[0].sendMessage(emoji, (AVIMConversationCallback) null);

        List<Msgs> got = MyProviderHelp.getConvMessageList(conv[0].getConversationId());
        assertEquals(2, got.size());
        assertEquals(MessageItemType.MESSAGE_IMG, (int) got.get(0).getMsg_type());
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()),
                Files.readAllBytes(Paths.get(new URI(got.get(0).getFile_url())))));
        assertEquals(MessageItemType.MESSAGE_EMOJI, (int) got.get(1).getMsg_type());
        assertEquals("{\"name\":\"thumbs_up\"}", got.get(1).getContent());
        // Both incoming messages count as unread.
        assertEquals(2, MyProviderHelp.getTotalUnreadCount());
    }
}
