package com.torneza.newlink.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import com.telreza.fxb.login.activity.UserLoginActivity;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.manager.LogoutUtil;
import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.view.RoundTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.ExampleHost;
import standin.server.StandInServer;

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
        System.clearProperty("robolectric.validateReceiverExportFlags");
        if (host != null) host.server.stop();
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

    /** The home tab's news tag (RoundTextView) with a half transparent border set in its XML. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewsTagDrawsItsBorderWithTheAlphaOfItsXml() {
        RoundTextView tag = new RoundTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.common_stroke_color, "#ff6666").addAttribute(R.attr.common_stroke_alpha, "0.5")
                .addAttribute(R.attr.common_stroke_width, "2px").build());
        tag.layout(0, 0, 40, 20);
        final int[] alpha = {-1};
        tag.draw(new Canvas(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                alpha[0] = paint.getAlpha();
            }
        });
        assertEquals(127, alpha[0]);
    }

    /**
     * Android 14 及以上（测试的 SDK 35，打开系统对动态广播接收器导出标志的检查）：主界面能打开，
     * 退出登录广播的接收器只收本应用的广播，本应用自己发出的仍能收到，并显示服务器的提示。
     */
    @Test
    public void onAndroid14TheMainScreenOpensAndTakesTheAppsOwnSignOut() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        host = ExampleHost.start();
        host.logIn("13800000001", "password1");
        Activity main = host.open("lianjialink://main/messagelist");
        assertTrue(main instanceof MainActivity);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("com.torneza.im.logout"))
                .allMatch(w -> (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));

        LogoutUtil.sendLogoutBroadcast(91001, "登录已失效，请重新登录");
        assertTrue(ExampleHost.await(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * The home page cached for one agent is not shown to the next agent who logs in on the same
     * phone while that agent's own home page is still on its way.
     */
    @Test
    public void theNextAgentToLogInIsNotShownTheFirstAgentsCachedHomePage() throws Exception {
        host = ExampleHost.start();
        host.logIn("13800000001", "password1");
        Activity first = main(null);
        assertTrue(ExampleHost.await(() -> ExampleHost.texts(first).contains("北京/朝阳-滨河花园")));
        // the agent is signed out, and another agent of the stand-in logs in on this phone
        main("com.torneza.im.logout");
        Map<String, Object> other = new HashMap<>(host.server.table("agents").get(0));
        other.put("id", "1000009");
        other.put("mobile", "13800000009");
        other.put("devices", new ArrayList<String>());
        host.server.table("agents").add(other);
        host.logIn("13800000009", "password1");

        // the home page is held until the screen has been checked
        CountDownLatch answer = new CountDownLatch(1);
        StandInServer.Handler homepage = host.server.handler("newhouse/homepage.json");
        host.server.on("newhouse/homepage.json", r -> answer.await(10, TimeUnit.SECONDS) ? homepage.handle(r) : null);
        try {
            Activity second = main(null);
            assertTrue(ExampleHost.await(() -> ExampleHost.texts(second).contains("推荐客户")));
            assertFalse(ExampleHost.texts(second).contains("北京/朝阳-滨河花园"));
        } finally {
            answer.countDown();
        }
    }

    /** Opens the main screen, or hands the running one an action, as a notice does. */
    private Activity main(String action) {
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("action", action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return host.follow(Duration.ZERO);
    }
}
