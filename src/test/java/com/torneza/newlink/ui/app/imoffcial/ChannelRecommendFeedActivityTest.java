/*
 * Checks the recommended-customer channel screen against a StandInServer that the test fills
 * before the screen opens. setUp starts the server, points the app's main functions at its address
 * through ExampleHost, then initialises Entry, all before any activity is built. The feed helper
 * appends rows to the feed_recommend table. The test adds two rows, opens the screen, polls the
 * main looper until both show and lays the list out. It then checks the row on top and that the
 * last request the server received was the recommend feed path.
 */
package com.torneza.newlink.ui.app.imoffcial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The official channel of recommended customers lists the server's feed, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRecommendFeedActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        host.ExampleHost.serveMainFunctions(server.url());
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void feed(String title, String content, long time) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("content", content);
        item.put("schema", "lianjiaatom://newhouse/customer/dynamic");
        item.put("time", time);
        server.table("feed_recommend").add(item);
    }

    /**
     * Counts data rows only. The adapter's count includes header and footer views, so they are
     * subtracted. With no adapter yet, the count is 0.
     */
    private static int items(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount();
    }

    @Test
    public void recommendedCustomersAreListedNewestFirst() throws Exception {
        feed("Zhang Wei wants a 3-room flat", "Budget 4 million, near line 10", 1700000000L);
        // Its time, 1700003600, is 3600 more than the first row's 1700000000. It is the newer row,
        // so it must be listed first.
        feed("Chen Jing is looking in Chaoyang", "Viewing this weekend", 1700003600L);

        ChannelRecommendFeedActivity activity = Robolectric.buildActivity(ChannelRecommendFeedActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Polls up to 100 times at 50 ms each, about five seconds. Each round runs pending
        // main-thread work so a response can reach the adapter.
        for (int i = 0; i < 100 && items(list) < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, items(list));
        // Measuring and laying out at 1080 by 1920 makes the list create its child views; without
        // them getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Chen Jing is looking in Chaoyang", first.getText().toString());
        assertTrue(server.received.get(server.received.size() - 1).path.endsWith("newhouse/message/customer/recommend.json"));
    }
}
