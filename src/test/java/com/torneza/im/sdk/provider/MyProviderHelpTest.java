/*
 * Runs MyProviderHelp against a local store that DBLoader opens for each test, then reads back
 * what was written to pin down three rules. A message synced again under the same id is stored
 * once. Each conversation keeps one draft, and a workmate's draft is the newest across all their
 * rooms. Rooms are found by a workmate's name or remark. setUp must open the store before any
 * MyProviderHelp call, and tearDown closes it.
 */
package com.torneza.im.sdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.DraftsBean;
import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.db.DBLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The rules of the agent's local IM store that the message list and the chat rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProviderHelpTest {

    @Rule
    public TestName name = new TestName();

    @Before
    public void setUp() {
        // Each test has its own agent, so its store starts empty.
        Context context = RuntimeEnvironment.getApplication();
        // The store is named after the running test method, which the TestName rule has already
        // filled in before this runs, so tests never see each other's rows.
        DBLoader.init(context, name.getMethodName());
    }

    @After
    public void tearDown() {
        // Closing here lets the next test's init open its own store.
        DBLoader.close();
    }

    /**
     * Only the id, conversation, time and text vary, and the sender and type are fixed, so rows
     * differ only where a test makes them differ.
     */
    private static AVIMMessageBean message(String id, String convId, long time, String text) {
        AVIMMessageBean bean = new AVIMMessageBean();
        bean.setMessageId(id);
        bean.setConversationId(convId);
        bean.setTimestamp(time);
        bean.setMsgFrom("1000002");
        bean.setMsgType(-1);
        bean.setContent(text);
        return bean;
    }

    @Test
    public void aMessageSyncedAgainIsKeptOnce() {
        MyProviderHelp.insertMessage(Arrays.asList(message("m1", "c1", 1000L, "Hello")));
        // m1 arrives a second time in this batch, so a count of 2 rather than 3 shows that the
        // repeat added no row.
        MyProviderHelp.insertMessage(Arrays.asList(message("m1", "c1", 1000L, "Hello"),
                message("m2", "c1", 2000L, "Still there?")));

        assertEquals(2, MyProviderHelp.getConvMessageCount("c1"));
        assertEquals("Hello", MyProviderHelp.getMessage("m1").getContent());
    }

    @Test
    public void oneDraftPerConversationAndTheNewestForAWorkmate() {
        // Both rooms belong to workmate 1000002, so the lookup by workmate spans two
        // conversations.
        MyProviderHelp.insertRoom("c1", "1000002", 0);
        MyProviderHelp.insertRoom("c2", "1000002", 0);
        MyProviderHelp.insertDraft(draft("c1", "first", 1000L));
        // This replaces c1's first draft, so the list below holds 2 drafts, one per room, not 3.
        MyProviderHelp.insertDraft(draft("c1", "second", 2000L));
        MyProviderHelp.insertDraft(draft("c2", "other room", 1500L));

        assertEquals("second", MyProviderHelp.getDraftsByConvId("c1").getContent());
        assertEquals(2, MyProviderHelp.getDraftsList().size());
        // The drafts for 1000002 are c1 at 2000 and c2 at 1500, so the newest, "second", wins;
        // once c1's draft is deleted, "other room" at 1500 is left.
        assertEquals("second", MyProviderHelp.getDraftsByOpposeId("1000002").getContent());

        MyProviderHelp.deleteDraftByConvId("c1");
        assertNull(MyProviderHelp.getDraftsByConvId("c1"));
        assertEquals("other room", MyProviderHelp.getDraftsByOpposeId("1000002").getContent());
    }

    private static DraftsBean draft(String convId, String text, long time) {
        DraftsBean draft = new DraftsBean();
        draft.setConvId(convId);
        draft.setDraftType(-1);
        draft.setContent(text);
        draft.setTime(time);
        return draft;
    }

    @Test
    public void chatsAreFoundByTheWorkmatesNameOrRemark() {
        WorkmateListInfo wang = new WorkmateListInfo();
        wang.setUc_id("1000002");
        wang.setName("Wang Fang");
        WorkmateListInfo zhao = new WorkmateListInfo();
        zhao.setUc_id("1000003");
        zhao.setName("Zhao Lei");
        // Only Zhao has a remark, so "Harbour" can match by remark alone.
        zhao.setRemark("Harbour team");
        MyProviderHelp.insertUserList(Arrays.asList(wang, zhao));
        MyProviderHelp.insertRoom("c1", "1000002", 0);
        MyProviderHelp.insertRoom("c2", "1000003", 0);

        assertEquals("c1", MyProviderHelp.searchChatRoomList("Wang").get(0).getmConvID());
        assertEquals("c2", MyProviderHelp.searchChatRoomList("Harbour").get(0).getmConvID());
        // Neither name nor the remark contains "Li" ("Zhao Lei" has "Le"), so no room matches.
        assertEquals(0, MyProviderHelp.searchChatRoomList("Li").size());
    }
}
