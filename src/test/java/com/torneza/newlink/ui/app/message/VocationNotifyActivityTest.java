/*
 * Exercises the "left the trade" marks against the host's server. mark adds a row to
 * vocation_marks with the mark id, the id of the user it marks and action type 0. The first test
 * builds VocationNotifyActivity directly with a VocationEntity in its extras, checks the notice
 * text, answers that the agent is still in the trade, and waits for the success toast and an empty
 * mark table. The second test adds two marks and a block on the workmate, starts the login service
 * itself, and opens the chat to check both banners and the tap through to VocationListActivity.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.VocationListActivity;
import com.torneza.newlink.model.bean.VocationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;
import standin.server.StandInServer;

/**
 * Notices of marks "left the trade". A workmate marked the agent; the notice tells who, when and
 * from which phone, and the agent answers that it is still in the trade: the mark is gone. A chat
 * with a marked user tells how many marked them and opens the marks; one with a blocked user says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VocationNotifyActivityTest {
    private ExampleHost host;
    private StandInServer server;

    @Before
    public void setUp() {
        // Resets RxAndroid's cached main-thread scheduler so each test starts with a fresh one.
        rx.android.schedulers.AndroidSchedulers.reset();
        host = ExampleHost.start();
        server = host.server;
        // Each test is a fresh application: the kept preferences are opened again on it.
        BaseSharedPreferences.close();
        UIConfig.close();
        PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        IM.getInstance(RuntimeEnvironment.getApplication()).close();
        PluginForTest.stop(server);
    }

    private void mark(String markId, String ucId) {
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("markId", markId);
        mark.put("ucId", ucId);
        // Every mark added here uses action type 0.
        mark.put("actionType", 0);
        server.table("vocation_marks").add(mark);
    }

    @Test
    public void theAgentAnswersItIsStillInTheTradeAndTheMarkIsGone() {
        // Mark "7" is on the agent's own id, and the entity below carries the same "7" as its mark
        // id.
        mark("7", "1000001");
        Context context = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putSerializable("vocationEntity", new VocationEntity("1000002", "Wang Fang", null, "Chaoyang Store",
                "13900000002", "7", "2026-12-01 10:30", "13900000002", true, 2));
        // Built directly through Robolectric's setup() rather than through the host, so it is
        // created, started and resumed at once.
        VocationNotifyActivity notice = Robolectric.buildActivity(VocationNotifyActivity.class,
                new Intent(context, VocationNotifyActivity.class).putExtra("intentData", data)).setup().get();

        String detail = ((TextView) notice.findViewById(R.id.vocation_layout_detail_tv)).getText().toString();
        // The detail text itself is the failure message, so a mismatch shows what was rendered.
        assertTrue(detail, detail.contains("Wang Fang") && detail.contains("2026-12-01 10:30"));
        assertEquals("Wang Fang", ((TextView) notice.findViewById(R.id.tv_agent_name)).getText().toString());

        notice.findViewById(R.id.vocation_layout_no_btn).performClick();
        // The success toast marks the end of the request; after it, the server's mark table must
        // be empty.
        PluginForTest.await(() -> notice.getString(R.string.save_setting_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.table("vocation_marks").isEmpty());
    }

    @Test
    public void aChatWithAMarkedBlockedWorkmateTellsSoAndOpensTheMarks() {
        // Two marks on the workmate, so the chat banner is expected to be the notify string
        // formatted with the count 2.
        mark("8", "1000002");
        mark("9", "1000002");
        Map<String, Object> blocked = new LinkedHashMap<>();
        blocked.put("ucId", "1000002");
        server.table("blocked").add(blocked);
        // setUp starts no login service, so this test starts it before opening the chat.
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
        Activity chat = UsefulExpressionActivityTest.chat(host, new ChatPersonBean("Wang Fang", null, "1000002", null, 1, 1, null));
        View banner = chat.findViewById(R.id.chat_act_vocation_ll);
        assertTrue(ExampleHost.await(() -> banner.getVisibility() == View.VISIBLE));
        assertEquals(chat.getString(R.string.vocation_notify_notify, 2),
                ((TextView) chat.findViewById(R.id.chat_act_layout_notify_tv)).getText().toString());
        assertTrue(chat.findViewById(R.id.chat_act_blocked_ll).isShown());
        assertEquals(chat.getString(R.string.chat_blocked), ((TextView) chat.findViewById(R.id.chat_act_layout_blocked_tv)).getText().toString());

        // Tapping the marks banner must open the list of marks.
        banner.performClick();
        assertTrue(host.follow(Duration.ZERO) instanceof VocationListActivity);
    }
}
