/*
 * Signs an agent in against the test server, then seeds the stored prefs with that token, a user
 * id and auth state 1. It then registers a subscriber on the shared plug-in event bus. check()
 * runs the auth check and pumps the main looper until the callback reports. The test expects the
 * first check to return 2, store it with the user info and post one event, and a second check to
 * post nothing. setUp must fill the prefs before registering, and tearDown unregisters before the
 * server stops.
 */
package com.torneza.newlink.libcore.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydetec.i.eventbus.PluginEventBus;
import com.google.gson.JsonParser;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.HostForTest;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.event.AuthStateUpdateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * The plug-in event bus: the auth check reads the signed-in agent from the server and, when the
 * auth state changed, stores it and posts the change, which a screen registered on the bus gets;
 * an unchanged state posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class IAuthSateCheckTest {

    /**
     * A fresh server is started for each test in setUp and stopped in tearDown.
     */
    private StandInServer server;
    /** A screen's subscriber, as the main and my pages register theirs. */
    public static class Screen {
        /**
         * Events are kept in arrival order; the tests read the size of this list to count posts.
         */
        final List<AuthStateUpdateEvent> received = new ArrayList<>();

        /**
         * The bus finds this method by its annotation and parameter type, so only
         * AuthStateUpdateEvent posts land here.
         */
        @Subscribe
        public void onAuthStateUpdate(AuthStateUpdateEvent event) {
            received.add(event);
        }
    }

    private final Screen screen = new Screen();
    /**
     * The same list object as the screen's, so the tests read the posts directly.
     */
    private final List<AuthStateUpdateEvent> received = screen.received;

    @Before
    public void setUp() throws Exception {
        // The server must run before HostForTest, because the main service's getDomain answers
        // with server.url(), which the login and the check then reach.
        server = StandInServer.start();
        HostForTest.start(server);
        BaseSharedPreferences prefs = BaseSharedPreferences.getInstance();
        prefs.setToken(login("13800000001", "password1"));
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1000001";
        prefs.setUserInfo(me);
        // Stored state 1 differs from the state 2 the test expects back, so the first check counts
        // as a change.
        prefs.setAuthState(1);
        // Registered last, after the prefs are set, so only events from check() reach the list.
        PluginEventBus.register(screen);
    }

    @After
    public void tearDown() {
        // The bus is static, so unregistering keeps this test's screen from receiving posts in
        // later tests.
        PluginEventBus.unregister(screen);
        server.stop();
    }

    /** The token that the agent's password login gives, as the login screen keeps it. */
    private String login(String mobile, String password) throws Exception {
        // The password goes out as a hex MD5 digest; "%032x" pads to 32 digits, so a digest that
        // starts with a zero byte still gives 32 characters.
        byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
        String md5 = String.format("%032x", new BigInteger(1, digest));
        Request request = new Request.Builder().url(server.url() + "uc/user/login.json")
                .post(new FormBody.Builder().add("mobile", mobile).add("password", md5).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    private int[] check() throws InterruptedException {
        // -2 means no answer yet; a failed check writes -1, a successful one its state.
        final int[] result = {-2};
        new IAuthSateCheck().enqueue(new IAuthSateCheck.Callback() {
            @Override
            public void onResult(boolean isSuc, int state) {
                result[0] = isSuc ? state : -1;
            }
        });
        // At most 200 rounds of 10 ms, about two seconds; each round idles the main looper so work
        // posted there runs. With no answer, -2 is returned and the assertion fails.
        for (int i = 0; i < 200 && result[0] == -2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void changedAuthStateIsStoredAndPosted() throws Exception {
        assertEquals(2, check()[0]);

        assertEquals(1, received.size());
        assertTrue(received.get(0).isAuth());
        assertEquals(2, BaseSharedPreferences.getInstance().getAuthState());
        assertTrue(BaseSharedPreferences.getInstance().isAuth());
        // The name must match the first row of the server's agents table, so the check stored the
        // user info it got back.
        assertEquals(server.table("agents").get(0).get("name"), BaseSharedPreferences.getInstance().getUserInfo().name);

        // the state is the same now: nothing more is posted
        assertEquals(2, check()[0]);
        // The second check returns 2 again, equal to the stored state, so the count stays at 1.
        assertEquals(1, received.size());
    }
}
