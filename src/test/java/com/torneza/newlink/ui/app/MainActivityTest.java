package com.torneza.newlink.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.telreza.fxb.login.activity.UserLoginActivity;
import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.ui.widget.MyAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import host.ExampleHost;

/**
 * Signed in on another device: the login service's next poll is answered that the account was
 * signed in elsewhere, the older main screen shows the server's message, and 我知道了 leads to the
 * login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ExampleHost host;

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void aLoginOnAnotherDeviceSignsTheAgentOutHere() {
        host = ExampleHost.start();
        host.logIn("13800000001", "password1");
        Activity main = host.open("lianjialink://main/messagelist");
        assertTrue(ExampleHost.await(() -> ScreenJobs.sent(host.server, "common/ping.json")));

        // the same agent logs in on another phone, with the SMS code sent to it
        Map<String, String> login = new HashMap<>();
        login.put("mobile", "13800000001");
        ScreenJobs.get(host.server, "uc/user/sms.json", login);
        List<Map<String, Object>> codes = host.server.table("sms_codes");
        login.put("sms_code", (String) codes.get(codes.size() - 1).get("code"));
        login.put("device_id", "Android_another");
        ScreenJobs.get(host.server, "uc/user/login.json", login);

        // the next poll, ten seconds on, is told so, and the screen shows the server's message
        BooleanSupplier told = () -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog;
        assertTrue(ExampleHost.await(told) || ExampleHost.await(told));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.btn_sure).performClick();
        assertTrue(host.follow(Duration.ZERO) instanceof UserLoginActivity);
        assertTrue(main.isFinishing());
    }
}
