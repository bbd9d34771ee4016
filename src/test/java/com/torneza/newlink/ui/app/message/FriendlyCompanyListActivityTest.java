/*
 * Marks a chat partner as an agent of a friendly company, end to end. setUp starts ExampleHost,
 * logs the plugin in against its server and starts LoginManagerService. The test seeds a customer
 * in "im_users", opens the chat through UsefulExpressionActivityTest.chat, goes to the profile and
 * opens the mark dialog. There it picks a company in FriendlyCompanyListActivity, which writes the
 * choice back into the dialog, types a name and confirms. The server's "vocation_marks" table and
 * the VocationListActivity that follows show the result.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.VocationListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;

/**
 * On the profile of a customer it chats with, the agent marks them as an agent of a friendly
 * company: it picks the company from the server's list, names them, and the mark is kept and its
 * list shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyCompanyListActivityTest {
    private ExampleHost host;
    private Context context;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        context = RuntimeEnvironment.getApplication();
        PluginForTest.logIn(host.server);
        // Drives the service through create and one start command, as the system would after
        // starting it.
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // Uses the context kept in setUp, the same application IM was obtained for.
        IM.getInstance(context).close();
        PluginForTest.stop(host.server);
    }

    @Test
    public void aCompanyPickedFromTheListGoesIntoTheMark() {
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", "3000001");
        customer.put("name", "Zhao Lei");
        customer.put("mobile", "13700000003");
        host.server.table("im_users").add(customer);
        Activity chat = UsefulExpressionActivityTest.chat(host, new ChatPersonBean("Zhao Lei", null, "3000001", null, 1, 2, null));
        chat.findViewById(R.id.btn_go_profile).performClick();
        Activity profile = host.follow(Duration.ZERO);
        // The mark button appears only after the profile has loaded, so the test waits for it.
        assertTrue(ExampleHost.await(() -> profile.findViewById(R.id.btn_mark_peer).getVisibility() == View.VISIBLE));

        profile.findViewById(R.id.btn_mark_peer).performClick();
        Dialog mark = ShadowDialog.getLatestDialog();
        // The sheet shows the company row and both buttons where a user reaches them.
        assertTrue(ExampleHost.await(() -> ScreenJobs.onScreen(mark.findViewById(R.id.tv_company))
                && ScreenJobs.onScreen(mark.findViewById(R.id.btn_cancel)) && ScreenJobs.onScreen(mark.findViewById(R.id.btn_confirm))));
        assertEquals(context.getString(R.string.sure), ((TextView) mark.findViewById(R.id.btn_confirm)).getText().toString());
        mark.findViewById(R.id.tv_company).performClick();
        Activity companies = host.follow(Duration.ZERO);
        ListView list = (ListView) companies.findViewById(R.id.lv_friend_company);
        // Three rows is the count the company list must load from the server.
        assertTrue(ExampleHost.await(() -> list.getAdapter().getCount() == 3));
        // A manual measure and layout create the child views, so getChildAt(1) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Position 1 picks the second row, which must match row 1 of the server's "companies"
        // table, so the list keeps the server's order.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Picking a company closes the list screen at once.
        assertTrue(companies.isFinishing());
        Object company = host.server.table("companies").get(1).get("company");
        assertEquals(company, ((TextView) mark.findViewById(R.id.tv_company)).getText().toString());

        ((EditText) mark.findViewById(R.id.et_name)).setText("Zhao Lei");
        mark.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ExampleHost.await(() -> !host.server.table("vocation_marks").isEmpty()));
        // The saved mark carries the picked company.
        assertEquals(company, host.server.table("vocation_marks").get(0).get("company"));
        // Confirming leads on to the mark list; follow is polled because saving runs off the main
        // thread.
        assertTrue(ExampleHost.await(() -> host.follow(Duration.ZERO) instanceof VocationListActivity));
    }
}
