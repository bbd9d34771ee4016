package com.telreza.fxb;

import android.os.Looper;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;

import org.robolectric.RuntimeEnvironment;

import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.libcore.model.response.Result;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the login and platform tests: its main function service names the
 * stand-in server as the domain, then it loads the plug-in through its entry on the test
 * application.
 */
public final class PluginForTest {

    private PluginForTest() {
    }

    public static StandInServer start() {
        // Each test has its own main looper: Rx must deliver on this one, not a former test's.
        rx.android.schedulers.AndroidSchedulers.reset();
        final StandInServer server = StandInServer.start();
        host.ExampleHost.serveMainFunctions(server.url());
        // the host loads the plug-in: its entry starts Entry, LibConfig, the buses and statistics
        com.cydetec.plugin.newlink.Entry.create(RuntimeEnvironment.getApplication(), PluginForTest.class.getClassLoader(), null);
        BaseSharedPreferences.close();
        UIConfig.close();
        return server;
    }

    /**
     * Ends a test: runs what is left on the main looper (ButterKnife's click debouncing enables
     * clicks again from there, for every later test), then stops the server.
     */
    public static void stop(StandInServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * The state a login leaves (as UserLoginActivity keeps it): the seeded agent's token on both
     * sides, its detail and the app config as the server gives them.
     */
    public static void logIn(StandInServer server) {
        Map<String, Object> token = new HashMap<>();
        token.put("agentId", "1000001");
        token.put("token", "token-of-test");
        server.table("tokens").add(token);
        BaseSharedPreferences preferences = BaseSharedPreferences.getInstance();
        preferences.setToken("token-of-test");
        Result<AgentInfoVo> agent = ApiClient.create(CoreApi.class).getUserDetail2("1000001").toBlocking().first();
        Result<ConfigInfoVo> config = ApiClient.create(CoreApi.class).getConfigInfo2().toBlocking().first();
        preferences.setLoginResultInfo(agent.data);
        preferences.setAuthState(agent.data.verifyStatus);
        preferences.setLogin(true);
        UIConfig.getInstance().saveUIConfig(config.data);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
