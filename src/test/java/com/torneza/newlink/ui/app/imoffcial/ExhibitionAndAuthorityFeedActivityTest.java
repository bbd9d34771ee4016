/*
 * Checks the agent-feed channel screen with an ExampleHost that provides the server.
 * PluginForTest.logIn sets up a logged-in session on that server before each test, and
 * PluginForTest.stop ends it after. The test adds one feed_dynamic row whose schema is the
 * exhibition-list module address. It waits until the list holds more rows than its headers and
 * footers, then lays the list out so its children exist. The first child after the headers is the
 * item. Its title is checked, and clicking it must start the exhibition list, which host.follow
 * returns as the opened activity.
 */
package com.torneza.newlink.ui.app.imoffcial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.operation.ui.exhibition.ExhibitionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;

/**
 * The official channel of the agent's exhibitions and authority lists the server's agent feed;
 * tapping an item opens the screen its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionAndAuthorityFeedActivityTest {
    private ExampleHost host;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        PluginForTest.logIn(host.server);
    }

    @After
    public void tearDown() {
        PluginForTest.stop(host.server);
    }

    @Test
    public void anExhibitionItemOpensTheExhibitionList() {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", "You are on show at Riverside Garden");
        item.put("content", "From Monday to Sunday");
        item.put("schema", ModuleUri.Operation.URL_EXHIBITION_LIST);
        item.put("time", 1700000000L);
        host.server.table("feed_dynamic").add(item);

        ExhibitionAndAuthorityFeedActivity feed = Robolectric.buildActivity(ExhibitionAndAuthorityFeedActivity.class).setup().get();
        ListView list = (ListView) feed.findViewById(R.id.list);
        // ExampleHost.await returns whether the condition came true, so the assertion fails if the
        // feed never loads.
        assertTrue(ExampleHost.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Child indices count header views too, so the first feed item sits at index
        // getHeaderViewsCount().
        assertEquals("You are on show at Riverside Garden", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(list.getHeaderViewsCount()).performClick();
        Activity opened = host.follow(Duration.ZERO);
        // The opened activity is the assertion message, so a failure shows which screen was
        // started instead.
        assertTrue(String.valueOf(opened), opened instanceof ExhibitionListActivity);
    }
}
