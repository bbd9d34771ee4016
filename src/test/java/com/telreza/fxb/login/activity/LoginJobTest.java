/*
 * Drives the login module's screens under Robolectric against a server that PluginForTest starts
 * before each test and stops after it. Each test builds an activity and types into its fields
 * through the type helper. It then clicks and polls with await until the server's tables, a toast
 * or the activity's started intents show the outcome. The password-then-code test also hands the
 * started AppUpdateDialog's result back to the login screen by hand, because Robolectric does not
 * pass results between activities it builds.
 */
package com.telreza.fxb.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telreza.fxb.PluginForTest;
import com.telreza.fxb.login.R;
import com.telreza.fxb.login.dialog.AppUpdateDialog;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash to login, and logging in against the stand-in server: password, then the SMS code the
 * server asks for on a new device; a wrong password shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Per-test server handle; its tables are read directly, both to check what the app wrote and
     * to fetch the SMS code it issued.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs delayed main-looper tasks up to 1100 ms, so the assertions below pass only if the
        // splash hands off within that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateDialogOffersTheNewerVersionTheServerKeeps() {
        Map<String, Object> version = new java.util.LinkedHashMap<>();
        version.put("version", "3.6.0");
        version.put("minBuild", 3005000);
        version.put("maxBuild", 3006000);
        version.put("downloadUrl", server.url() + "app.apk");
        version.put("content", "Faster customer lists");
        // The row is added before the dialog is built, so it is already in the table whenever the
        // dialog's check queries the server.
        server.table("versions").add(version);
        AppUpdateDialog check = Robolectric.buildActivity(AppUpdateDialog.class).setup().get();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // An offered update keeps the dialog showing and its activity alive rather than finishing.
        assertFalse(check.isFinishing());
    }

    @Test
    public void passwordThenSmsCodeLogsIn() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);
        assertFalse("an empty form is refused", button.isEnabled());
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "password1");
        assertTrue(button.isEnabled());
        button.performClick();

        // a device the server has not seen: it sends a code and the code row opens
        final List<Map<String, Object>> codes = server.table("sms_codes");
        // Polls the table rather than reading it at once, because the code is issued by the
        // request the click sent.
        await(() -> !codes.isEmpty());
        await(() -> login.findViewById(R.id.ll_auth_code).getVisibility() == View.VISIBLE);
        type(login, R.id.et_authcode, (String) codes.get(0).get("code"));
        // The same button is clicked a second time, now with the code field filled in.
        button.performClick();

        // logged in: the version check opens, then config and agent detail are kept
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent check = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(AppUpdateDialog.class.getName(), check.getComponent().getClassName());
        // The token is already stored when the version check starts, before the dialog has
        // returned.
        assertNotNull(BaseSharedPreferences.getInstance().getToken());
        // Built from the exact intent the login screen started, so the dialog runs with whatever
        // extras login passed to it.
        AppUpdateDialog dialog = Robolectric.buildActivity(AppUpdateDialog.class, check).setup().get();
        await(dialog::isFinishing);
        // The dialog's result code is delivered to login by hand; login finishes only after it
        // gets this result.
        shadowOf(login).receiveResult(check, shadowOf(dialog).getResultCode(), null);
        await(login::isFinishing);
        assertTrue(BaseSharedPreferences.getInstance().isLogin());
        // The kept login info carries the name from the first agents row, which ties the stored
        // detail to the server's data.
        assertEquals(server.table("agents").get(0).get("name"), BaseSharedPreferences.getInstance().getLoginResultInfo().name);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "password2");
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends only when the latest toast equals this text exactly.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BaseSharedPreferences.getInstance().isLogin());
    }

    /**
     * setText fires the field's text watchers as typing would, which is how the login button
     * became enabled in the test above.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
