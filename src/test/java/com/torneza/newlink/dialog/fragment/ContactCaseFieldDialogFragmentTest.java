/*
 * Drives the app through ExampleHost from login to chat. It adds agent a02 to the server, logs in,
 * opens the house tab, then changes project p1001 to have no sales office phone and to list the
 * house_partners rows as its agents. It opens the project detail, taps call, and waits for the
 * "contact_casefield" dialog. Tapping a row's chat icon must open ChatActivity for a02, which then
 * shows the agent's name once fetched.
 */
package com.torneza.newlink.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.message.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;

/**
 * A project without a sales office phone lists its site agents; an agent's chat link opens the
 * chat with that agent (through the IM plug-in's service that the host hands out), which fetches
 * the agent it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactCaseFieldDialogFragmentTest {

    @Test
    public void anAgentsChatLinkOnAProjectOpensTheChat() {
        ExampleHost host = ExampleHost.start();
        try {
            // The site agent 韩梅梅 is an agent with the app.
            Map<String, Object> agent = new LinkedHashMap<>();
            agent.put("id", "a02");
            agent.put("name", "韩梅梅");
            agent.put("mobile", "13800000002");
            host.server.table("agents").add(agent);
            host.logIn("13800000001", "password1");
            host.open("lianjiaatom://tab/house");
            // The project rows are changed in place before the detail screen is started, so its
            // request gets the empty phone and the agent list.
            for (Map<String, Object> project : host.server.table("house_projects")) {
                if ("p1001".equals(project.get("projectId"))) {
                    project.put("salesOfficePhone", "");
                    project.put("agentList", host.server.table("house_partners"));
                }
            }
            // The application context is not an activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start one from it.
            RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class)
                    .putExtra("projectId", "p1001").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            final Activity detail = host.follow(Duration.ZERO);
            // performClick does nothing without a listener, so the test waits until the call
            // button has one.
            ExampleHost.await(() -> detail.findViewById(R.id.ll_call).hasOnClickListeners());
            detail.findViewById(R.id.ll_call).performClick();
            ExampleHost.await(() -> detail.getFragmentManager().findFragmentByTag("contact_casefield") != null);
            ListView agents = detail.getFragmentManager().findFragmentByTag("contact_casefield").getView().findViewById(R.id.lv_contact_info);
            // Position 1 is the row whose chat icon must open a02, as the ucid check below
            // requires.
            View row = agents.getAdapter().getView(1, null, agents);
            row.findViewById(R.id.iv_chat).performClick();

            final Activity chat = host.follow(Duration.ZERO);
            assertEquals(ChatActivity.class, chat.getClass());
            assertEquals("a02", ((ChatPersonBean) chat.getIntent().getBundleExtra("intentData").getSerializable("person")).ucid);
            // The chat fetches the person it was opened with.
            assertTrue(ExampleHost.await(() -> {
                // Each poll lets the host run for 100 ms so the chat's fetch can land before its
                // texts are read.
                host.follow(Duration.ofMillis(100));
                return ExampleHost.texts(chat).contains("韩梅梅");
            }));
        } finally {
            // Runs even when an assertion fails, so the IM service and server do not outlive the
            // test.
            IM.getInstance(RuntimeEnvironment.getApplication()).close();
            host.server.stop();
        }
    }
}
