/*
 * Drives the find-password and register screens against a server that PluginForTest starts per
 * test. Once a get-code click makes the server issue an SMS code, the test reads it straight from
 * the sms_codes table. Register first opens CityListActivity for a result; the test builds the
 * list from that intent, clicks a row and feeds the list's result intent back to the register
 * screen by hand. After registering, it answers the next for-result intent with RESULT_OK and
 * waits for a stored login. It then builds the my tab and the agent detail to check how an
 * uncertified agent is shown.
 */
package com.telreza.fxb.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.telreza.fxb.login.R;
import com.telreza.fxb.login.activity.CityListActivity;
import com.telreza.fxb.login.activity.FindPasswordActivity;
import com.telreza.fxb.login.activity.UserRegisterActivity;
import com.telreza.fxb.platform.main.ui.AuthActivity;
import com.telreza.fxb.platform.self.SelfHomePageFragment;
import com.telreza.fxb.platform.self.SelfInfoActivity;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find password and register, with the SMS code the stand-in server issues; register picks its
 * city from the server's city list, and the new agent is not certified yet.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFindPasswordFragmentTest {

    /**
     * Its tables last only until tearDown stops the server.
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
    public void findPasswordResetsItWithTheSmsCode() {
        Activity screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(screen, R.id.et_phone, "13800000001");
        screen.findViewById(R.id.tv_get_auth_code).performClick();
        List<Map<String, Object>> codes = server.table("sms_codes");
        // Polling avoids racing the request that the get-code click sends.
        await(() -> !codes.isEmpty());
        type(screen, R.id.et_auth_code, (String) codes.get(0).get("code"));
        type(screen, R.id.et_password, "newpass123");
        screen.findViewById(R.id.btn_login).performClick();
        // Success is seen through a toast carrying the app's own string resource, not a message
        // from the server.
        await(() -> screen.getString(R.string.reset_password_success).equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.telreza.fxb.login.activity.UserLoginActivity", login.getComponent().getClassName());
        // The stored password is compared with Md5Util's hash of the plain text typed above, not
        // with the plain text.
        assertEquals(md5("newpass123"), server.table("agents").get(0).get("password"));
    }

    @Test
    public void registerWithACityFromTheList() {
        Activity screen = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        screen.findViewById(R.id.tv_city).performClick();
        // Clicking the city field starts the list for a result; that same intent is reused to
        // build the list and later to deliver its result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), pick.intent.getComponent().getClassName());
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick.intent).setup().get();
        ListView list = cities.findViewById(R.id.lv_city);
        // Waits until the adapter is set and holds exactly four entries before any row is
        // inflated.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertTrue("the list shows, with no error over it", list.isShown()
                && cities.findViewById(R.id.ll_statelayout).getVisibility() == View.GONE);
        // the cities come sorted under their letters: 北京, 上海, 深圳, 天津
        View shanghai = list.getAdapter().getView(1, null, list);
        // Clicking a city name sets the list's result intent and finishes the list.
        shanghai.findViewById(R.id.tv_city_name).performClick();
        assertTrue(cities.isFinishing());
        // Passes the list's result intent to the register screen, since Robolectric does not carry
        // it across on its own.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        type(screen, R.id.et_phone, "13900000009");
        screen.findViewById(R.id.tv_get_auth_code).performClick();
        List<Map<String, Object>> codes = server.table("sms_codes");
        await(() -> !codes.isEmpty());
        type(screen, R.id.et_auth_code, (String) codes.get(0).get("code"));
        type(screen, R.id.et_password, "register1");
        screen.findViewById(R.id.btn_login).performClick();
        await(() -> screen.getString(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));
        // The new agent is taken as the last row of the agents table.
        Map<String, Object> agent = server.table("agents").get(server.table("agents").size() - 1);
        assertEquals("13900000009", agent.get("mobile"));
        assertEquals(server.table("cities").get(1).get("city_name"), agent.get("cityName"));

        // the new agent is not certified yet: 未认证 on the my tab, and its detail's name row opens 身份认证
        ShadowActivity.IntentForResult update = shadowOf(screen).getNextStartedActivityForResult();
        // The wait for a stored login below depends on this result being delivered with RESULT_OK.
        shadowOf(screen).receiveResult(update.intent, Activity.RESULT_OK, null);
        await(() -> BaseSharedPreferences.getInstance().isLogin());
        // A bare FragmentActivity hosts the tab so it can run outside the app's main screen.
        FragmentActivity tabs = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelfHomePageFragment my = new SelfHomePageFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the assertion that
        // follows.
        tabs.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        assertEquals(my.getString(com.telreza.fxb.platform.R.string.no_auth),
                ((TextView) my.getView().findViewById(com.telreza.fxb.platform.R.id.tv_agent_desc)).getText().toString());
        Activity detail = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        detail.findViewById(com.telreza.fxb.platform.R.id.tv_self_name).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Uses setText so the field's text watchers fire as they would on typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Uses the app's own Md5Util, so the expected value has whatever format that utility produces.
     */
    private static String md5(String text) {
        return com.torneza.newlink.libcore.util.Md5Util.getMd5(text);
    }
}
