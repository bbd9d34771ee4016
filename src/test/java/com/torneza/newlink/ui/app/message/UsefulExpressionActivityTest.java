/*
 * Drives the useful-expression flow through real screens against the host's server, which
 * ExampleHost starts afresh for each test. setUp logs in and starts the login service before any
 * screen opens, and tearDown closes the IM and then stops the server. The static chat helper opens
 * ChatActivity the way links do, and the other message tests reuse it. save and first are steps
 * the test chains together, acting on the Activity that host.follow hands back. The one test
 * checks three things: a blank expression can't be saved, an expression can be added and edited,
 * and the picked expression lands in the chat input.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ChatPersonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.ExampleHost;

/**
 * In a chat the agent opens the useful expressions, adds one, edits it, and picks it: it lands in
 * the chat's input. An expression left blank can't be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UsefulExpressionActivityTest {
    private ExampleHost host;
    private Context context;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        context = RuntimeEnvironment.getApplication();
        // Logs in against the host's server first, so the service started next has a logged-in
        // agent to work with.
        PluginForTest.logIn(host.server);
        // Every screen's resume starts the login service, which opens the agent's IM.
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // Closes the IM that the login service opened in setUp, then stops the server.
        IM.getInstance(context).close();
        PluginForTest.stop(host.server);
    }

    /** A chat with the person, opened as its links open it. */
    static Activity chat(ExampleHost host, ChatPersonBean person) {
        Context context = RuntimeEnvironment.getApplication();
        // Packs the extras the way the links do: a Bundle with "info" set to 0 and the person, put
        // under the "intentData" key.
        Bundle data = new Bundle();
        data.putInt("info", 0);
        data.putSerializable("person", person);
        // The activity is started from the application context, not from an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed.
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("intentData", data)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return host.follow(Duration.ZERO);
    }

    private Activity save(Activity edit, String text) {
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.tv_save).performClick();
        // Waits for the edit screen to finish before asking the host for the screen that comes
        // next.
        ExampleHost.await(edit::isFinishing);
        return host.follow(Duration.ZERO);
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.lv_useful_expression);
    }

    private static String first(ListView list) {
        // A list that was never measured and laid out has no child views, so getChildAt(0) would
        // return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void anExpressionAddedAndEditedIsPickedIntoTheChatInput() {
        Activity chat = chat(host, new ChatPersonBean("Wang Fang", null, "1000002", null, 1, 1, null));
        chat.findViewById(R.id.btn_useful_expression).performClick();
        Activity expressions = host.follow(Duration.ZERO);
        // Waits until the server has received the phrase request, so the list has loaded before
        // anything is added.
        ExampleHost.await(() -> host.server.received.stream().anyMatch(r -> r.path.endsWith("im/phrase.json")));

        expressions.findViewById(R.id.tv_add_useful_expression).performClick();
        Activity add = host.follow(Duration.ZERO);
        EditText content = add.findViewById(R.id.et_content);
        assertEquals(add.getString(R.string.useful_expression_edit_hint), content.getHint().toString());
        // Text made only of spaces counts as blank, so save must be disabled and its current
        // colour must differ from the default colour of its colour list.
        content.setText("   ");
        // 保存 greys while it can't be used
        TextView save = add.findViewById(R.id.tv_save);
        assertFalse(save.isEnabled());
        assertNotEquals(save.getTextColors().getDefaultColor(), save.getCurrentTextColor());
        save(add, "The show flat opens at 9am");
        assertTrue(ExampleHost.await(() -> list(expressions).getAdapter().getCount() == 2));
        assertEquals("The show flat opens at 9am", first(list(expressions)));

        // Taps modify to reach each row's edit button; it is tapped once more after the edit,
        // before a row is picked.
        expressions.findViewById(R.id.ll_modify).performClick();
        list(expressions).getChildAt(0).findViewById(R.id.iv_edit).performClick();
        Activity edit = host.follow(Duration.ZERO);
        assertEquals("The show flat opens at 9am", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        save(edit, "The show flat opens at 10am");
        assertTrue(ExampleHost.await(() -> "The show flat opens at 10am".equals(first(list(expressions)))));
        expressions.findViewById(R.id.ll_modify).performClick();

        // Picking the first row should finish the expressions screen and put its text into the
        // chat's message field.
        list(expressions).performItemClick(list(expressions).getChildAt(0), 0, 0);
        host.follow(Duration.ZERO);
        assertTrue(expressions.isFinishing());
        assertEquals("The show flat opens at 10am", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());
        // The add and the edit leave one row in the server's phrases table, so the edit changed
        // the added row instead of adding another.
        assertEquals(1, host.server.table("phrases").size());
    }
}
