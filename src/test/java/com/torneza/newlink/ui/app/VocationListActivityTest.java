/*
 * Tests the mark list of VocationListActivity against an ExampleHost server. Both tests reset
 * AndroidSchedulers, start the host, close BaseSharedPreferences and UIConfig and log in, in that
 * order. The first test sets a peer mark with a remark through UserApi and then opens the list. It
 * adds a remark on the follow-up screen, then takes the mark back through the confirm dialog and
 * checks that vocation_marks is empty. The second test holds the detail answer until the activity
 * is destroyed and then lets the main looper run while the answer arrives.
 */
package com.torneza.newlink.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.io.service.UserApi;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.model.bean.VocationForm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import host.ExampleHost;
import standin.server.StandInServer;

/**
 * The details of the agent's mark on a user: the mark, a peer (是同业), is listed with its remark;
 * 补充备注 adds a remark to the list and 取消 takes the agent's mark back.
 */
@RunWith(RobolectricTestRunner.class)
public class VocationListActivityTest {
    /**
     * Each test sets host itself; tearDown reads its server.
     */
    private ExampleHost host;

    @After
    public void tearDown() {
        PluginForTest.stop(host.server);
    }

    @Test
    public void theMarkIsListedWithItsRemarkMoreIsAddedAndItIsTakenBack() throws Exception {
        rx.android.schedulers.AndroidSchedulers.reset();
        host = ExampleHost.start();
        BaseSharedPreferences.close();
        UIConfig.close();
        PluginForTest.logIn(host.server);
        // the agent marks the customer who chats with agents as a peer, as her profile does
        String ucId = (String) host.server.table("im_users").get(0).get("id");
        VocationForm form = new VocationForm();
        form.ucId = ucId;
        form.name = "何琳";
        form.company = "绿野置业";
        form.remark = "她在绿野置业上班";
        // execute() waits for the answer, so the mark exists on the server before the screen
        // opens.
        ServiceGenerator.createService(UserApi.class).setRemark(1, form).execute();

        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), VocationListActivity.class)
                .putExtra("id", ucId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // follow returns the activity that was just started.
        Activity marks = host.follow(Duration.ZERO);
        TextView mark = marks.findViewById(R.id.tv_mark_content);
        // The wait needs both the remark text and a shown mark view.
        assertTrue(ExampleHost.await(() -> ExampleHost.texts(marks).contains(form.remark) && mark.isShown()));
        assertEquals(marks.getString(R.string.mark_positive), mark.getText().toString());

        marks.findViewById(R.id.btn_positive).performClick();
        // The tap starts the remark screen, and follow returns it.
        Activity more = host.follow(Duration.ZERO);
        ((EditText) more.findViewById(R.id.et_mark_content)).setText("她带客户来看过房");
        more.findViewById(R.id.btn_commit).performClick();
        // follow runs on each poll so that activities started by the commit are taken, until both
        // the new remark and the first one are listed.
        assertTrue(ExampleHost.await(() -> {
            host.follow(Duration.ZERO);
            return ExampleHost.texts(marks).contains("她带客户来看过房") && ExampleHost.texts(marks).contains(form.remark);
        }));

        marks.findViewById(R.id.btn_negative).performClick();
        // The confirm dialog's sure button takes the mark back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The positive button shows the unmarked label again once the mark is gone.
        assertTrue(ExampleHost.await(() -> marks.getString(R.string.vocation_position).contentEquals(((TextView) marks.findViewById(R.id.btn_positive)).getText())));
        assertTrue(host.server.table("vocation_marks").isEmpty());
    }

    @Test
    public void aMarkThatArrivesAfterTheAgentLeftIsDropped() {
        rx.android.schedulers.AndroidSchedulers.reset();
        host = ExampleHost.start();
        BaseSharedPreferences.close();
        UIConfig.close();
        PluginForTest.logIn(host.server);
        // the mark is held until the agent has left the screen
        CountDownLatch left = new CountDownLatch(1);
        // The server's own handler is kept so that the held request can still be answered by it.
        StandInServer.Handler detail = host.server.handler("user/vocation/detail.json");
        // The request waits up to 10 seconds for the latch, then gets the usual answer; if the
        // latch never opens, the handler returns null.
        host.server.on("user/vocation/detail.json", r -> left.await(10, TimeUnit.SECONDS) ? detail.handle(r) : null);
        // The activity is built and then paused, stopped and destroyed before any answer is sent.
        Robolectric.buildActivity(VocationListActivity.class, new Intent().putExtra("id",
                (String) host.server.table("im_users").get(0).get("id"))).setup().pause().stop().destroy();
        // Releases the held answer, which now arrives for a destroyed screen.
        left.countDown();
        // the main looper runs half a second on, while the answer comes
        AtomicInteger polls = new AtomicInteger();
        // The supplier is true on the 26th poll, and its result is not checked; the test fails
        // only if delivering the late answer throws.
        ExampleHost.await(() -> polls.incrementAndGet() > 25);
    }
}
