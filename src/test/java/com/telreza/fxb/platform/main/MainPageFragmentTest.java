/*
 * Tests MainPageFragment hosted in a bare FragmentActivity, after PluginForTest has started a
 * server and logged in. The grid test matches the first cell's title against the first box of the
 * first config row on the server. The refresh test adds an api_versions row and calls onRefresh.
 * It then takes the started ErrorUpdateDialog intent from whichever of the host activity or the
 * application recorded it. The last test builds that dialog directly from a Result it makes
 * itself.
 */
package com.telreza.fxb.platform.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.telreza.fxb.platform.R;
import com.torneza.newlink.dialog.ErrorUpdateDialog;
import com.torneza.newlink.libcore.model.response.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main page tab shows the boxes of the config the server keeps; a refresh answered "API
 * overdue" opens the update offer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    private StandInServer server;
    private FragmentActivity host;
    private MainPageFragment page;

    @Before
    public void setUp() {
        server = PluginForTest.start();
        // Logs in before the fragment is attached, so whatever the fragment loads on attach runs
        // as a logged-in agent.
        PluginForTest.logIn(server);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new MainPageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void showsTheConfigBoxes() {
        GridView grid = page.getView().findViewById(R.id.gridview);
        // Waits until the adapter is set and holds two cells; cell 0 is then matched to box 0 of
        // config row 0.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.title);
        Object box = ((java.util.List<?>) server.table("config").get(0).get("box")).get(0);
        assertEquals(((Map<?, ?>) box).get("title"), first.getText().toString());
    }

    @Test
    public void refreshAnsweredApiOverdueOffersTheUpdate() {
        Map<String, Object> api = new LinkedHashMap<>();
        api.put("minVersion", "3.6.0");
        api.put("message", "This version is no longer served, please update");
        // The row must be in the table before onRefresh, because the refresh's answer is what
        // opens the offer.
        server.table("api_versions").add(api);
        page.onRefresh();
        await(() -> shadowOf(host).peekNextStartedActivity() != null
                || shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Takes the intent from whichever record holds it, removing it from that record.
        android.content.Intent next = shadowOf(host).peekNextStartedActivity() != null
                ? shadowOf(host).getNextStartedActivity()
                : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorUpdateDialog.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void takingTheUpdateClosesTheOfferScreen() {
        Result<Object> overdue = new Result<>();
        // The dialog gets this errno and error under the info extra; this test does not use the
        // server.
        overdue.errno = 91000;
        overdue.error = "当前版本已停止服务，请升级";
        ErrorUpdateDialog offer = Robolectric.buildActivity(ErrorUpdateDialog.class,
                new Intent(host, ErrorUpdateDialog.class).putExtra("info", overdue)).setup().get();
        // Gives the activity 100 ms of main-looper time to show its dialog before the test looks
        // for the sure button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowDialog.getLatestDialog().findViewById(com.torneza.newlink.libcore.R.id.btn_sure).performClick();
        assertTrue(offer.isFinishing());
    }
}
