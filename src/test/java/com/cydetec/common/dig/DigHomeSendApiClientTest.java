package com.cydetec.common.dig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * Analytics upload: the events posted reach the server with the device's id and are then listed;
 * a refused upload reaches the error callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DigHomeSendApiClientTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DigHomeSendApiClient client(final String path) {
        return new DigHomeSendApiClient(RuntimeEnvironment.getApplication(), null, new DigConfig() {
            @NonNull
            @Override
            public String getServerType() {
                return server.url() + path;
            }

            @Override
            public boolean isPrintLogCat() {
                return false;
            }
        }, false);
    }

    private static DigPostItemData event(String evt, String key) {
        DigPostItemData data = new DigPostItemData();
        data.setEventId(evt);
        data.setUiCode(key);
        data.setProductId("linkxinfangapp");
        JsonObject action = new JsonObject();
        action.addProperty("linkxinfangapp_click", "10059");
        data.setAction(action);
        return data;
    }

    @Test
    public void postedEventsAreListed() throws Exception {
        DigParams params = new DigParams();
        params.setUdid("device-1");
        params.setToken("agent-token-1");
        final AtomicReference<String> result = new AtomicReference<>();
        client("dig/t.gif").postMethod(Arrays.asList(event("1,3", "cust/detail"), event("10240", "house/list")),
                new DigCallBack() {
                    @Override
                    public void success() {
                        result.set("success");
                    }

                    @Override
                    public void error(Throwable e) {
                        result.set("error");
                    }
                }, params);
        assertEquals("success", result.get());

        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "dig/events").build()).execute()) {
            JSONArray events = new JSONObject(response.body().string()).getJSONArray("data");
            assertEquals(2, events.length());
            assertEquals("10240", events.getJSONObject(1).getString("evt"));
            assertEquals("house/list", events.getJSONObject(1).getString("key"));
            assertEquals("device-1", events.getJSONObject(1).getString("udid"));
            assertEquals("10059", events.getJSONObject(0).getJSONObject("action").getString("linkxinfangapp_click"));
        }
    }

    @Test
    public void refusedUploadReachesTheErrorCallback() {
        final AtomicReference<Throwable> error = new AtomicReference<>();
        client("dig/unknown").postMethod(Arrays.asList(event("1,3", "cust/detail")), new DigCallBack() {
            @Override
            public void success() {
            }

            @Override
            public void error(Throwable e) {
                error.set(e);
            }
        }, new DigParams());
        assertNotNull(error.get());
        assertTrue(error.get().getMessage().contains("404"));
    }
}
