/*
 * Sends real calls through ApiClient to the test server and has each SimpleCallback hook write to
 * one shared builder, so every phase is checked by comparing a single string. Each phase clears
 * the builder, enqueues, and then lets await run the main looper until the Recorder has written
 * something.
 */
package com.com.homelink.newlink.libbase.net.callback;

import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.telreza.fxb.PluginForTest;
import com.telreza.fxb.login.Api;
import com.telreza.fxb.login.model.CityList;
import com.torneza.newlink.libcore.model.response.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;
import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertEquals;

/**
 * The outcomes SimpleCallback gives the screens: data with its success flags, an error answer
 * with none, a network failure apart, and nothing but onCanceled for a cancelled call.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleCallbackTest {

    /**
     * A GET to a path the test server has no route for. The second phase expects onResponse with a
     * null result and isSuccess false.
     */
    interface Missing {
        @GET("no/such/endpoint.json")
        HttpCall<Result<CityList>> get();
    }

    private StandInServer server;
    /**
     * Its length becoming non-zero is the signal that await waits for.
     */
    private final StringBuilder outcome = new StringBuilder();

    @Before
    public void setUp() {
        server = PluginForTest.start();
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void answersReachTheScreenSorted() {
        ApiClient.create(Api.class).getCityList().enqueue(new Recorder());
        await(() -> outcome.length() > 0);
        assertEquals("response success=true data=true", outcome.toString());

        // Cleared before each phase; otherwise await would return at once on the previous phase's
        // text.
        outcome.setLength(0);
        ApiClient.create(Missing.class).get().enqueue(new Recorder());
        await(() -> outcome.length() > 0);
        assertEquals("response null success=false", outcome.toString());

        outcome.setLength(0);
        // The call is built while the server is up and enqueued only after it stops, so the
        // request cannot connect and must reach onNetworkError, not onResponse.
        HttpCall<Result<CityList>> call = ApiClient.create(Api.class).getCityList();
        server.stop();
        call.enqueue(new Recorder());
        await(() -> outcome.length() > 0);
        assertEquals("network error", outcome.toString());
    }

    @Test
    public void aCancelledCallIsOnlyToldSo() {
        HttpCall<Result<CityList>> call = ApiClient.create(Api.class).getCityList();
        call.enqueue(new Recorder());
        // Cancelled right after enqueue; the whole-string assertion expects the onCanceled text
        // with nothing written before it.
        call.cancel();
        await(() -> outcome.length() > 0);
        assertEquals("canceled", outcome.toString());
    }

    private class Recorder extends SimpleCallback<Result<CityList>> {
        @Override
        public void onResponse(HttpCall<Result<CityList>> call, Result<CityList> result) {
            // A null result is written without the data flag, so the null case and the normal
            // answer give different strings.
            outcome.append(result == null ? "response null success=" + isSuccess()
                    : "response success=" + isSuccess() + " data=" + hasData());
        }

        @Override
        protected void onNetworkError(HttpCall<Result<CityList>> call, Throwable t) {
            outcome.append("network error");
        }

        @Override
        protected void onCanceled(HttpCall<Result<CityList>> call, Throwable t) {
            outcome.append("canceled");
        }
    }
}
