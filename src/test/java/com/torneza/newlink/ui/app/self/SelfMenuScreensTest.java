/*
 * Each test reaches its screen the way a user would. myTab builds MainActivity, waits for the tab
 * title taken from the server's config, taps it and drains the main looper. fromMyTab then taps a
 * row and returns the intent Robolectric recorded, and the test builds its activity from that
 * intent. The tests cover the rating screen's score, headings and bar widths, the invite link
 * copied to the clipboard, the switch to prerelease with a task-clearing restart at login, and the
 * visit and deal counts the tab shows.
 */
package com.torneza.newlink.ui.app.self;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telreza.fxb.PluginForTest;
import com.telreza.fxb.login.activity.UserLoginActivity;
import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.utils.UriUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agent's menu screens, opened from the main screen's "my" tab: customer rating, app
 * recommendation with the invite link, environment change; the tab counts the agent's visits and
 * deals.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfMenuScreensTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
        PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void customerRatingShowsTheAttitudeScore() {
        Activity rating = Robolectric.buildActivity(CustomerRatingActivity.class, fromMyTab(R.id.ll_nh_rating)).setup().get();
        assertNotNull(viewWithText(rating.findViewById(R.id.attitude_5star_score), "(100)"));
        // the headings read, and the bars lie flat, the second 60% of the first's length
        assertEquals(rating.getString(R.string.customer_rating_level), ((TextView) rating.findViewById(R.id.tv_rating_level)).getText().toString());
        assertEquals(rating.getString(R.string.customer_rating_attitude), ((TextView) rating.findViewById(R.id.tv_service_attitude)).getText().toString());
        assertEquals(rating.getString(R.string.customer_rating_skill), ((TextView) rating.findViewById(R.id.tv_specific_skill)).getText().toString());
        ProgressBar full = rating.findViewById(R.id.progress_bar_1), grown = rating.findViewById(R.id.progress_bar_2);
        // Both bars must be determinate and already laid out, with the first wider than the
        // second.
        assertTrue(!full.isIndeterminate() && !grown.isIndeterminate() && full.getWidth() > grown.getWidth());
        // Integer arithmetic decides the expected width: a first bar 500 wide gives 500 * 60 / 100
        // = 300, and one 333 wide gives 19980 / 100 = 199.
        assertEquals(full.getWidth() * 60 / 100, grown.getWidth());
    }

    @Test
    public void appRecommendCopiesTheInviteLinkTheServerGives() {
        Activity recommend = Robolectric.buildActivity(AppRecommendActivity.class, fromMyTab(R.id.ll_nh_recommend)).setup().get();
        ListView apps = recommend.findViewById(R.id.lv_app);
        // The adapter is set only once the app list has arrived; reading row 0 earlier would hit a
        // null adapter.
        await(() -> apps.getAdapter() != null);
        apps.getAdapter().getView(0, null, apps).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) recommend.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is built from the server's own base URL, followed by invite/ and the
        // agent's id.
        assertEquals(server.url() + "invite/1000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void environmentChangeToPrereleaseRestartsAtLogin() {
        Activity env = Robolectric.buildActivity(NewHouseEnvChangeActivity.class, fromMyTab(R.id.ll_env_change)).setup().get();
        env.findViewById(R.id.env_preline).performClick();
        // The environment change only happens after the confirm dialog's sure button, so the flags
        // are checked after this tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Exactly one of the three environment flags may be set after the switch.
        assertTrue(UriUtil.isPrelineEnv && !UriUtil.isQAEnv && !UriUtil.isDebugEnv);
        Intent login = shadowOf(env).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK shows that the login screen starts on a fresh task, with the
        // old screens dropped.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void myTabCountsTheAgentsVisitsAndDeals() {
        Activity main = myTab();
        // The expected counts are fetched by the test from the same endpoint, so the check follows
        // whatever the server data holds.
        JsonObject counts = ScreenJobs.get(server, "newhouse/mine/query.json", new java.util.HashMap<>()).getAsJsonObject("data");
        TextView visits = main.findViewById(R.id.tv_nh_times_data);
        // The counts arrive asynchronously, so the visit text is awaited before the shown check
        // and the deal text are read.
        await(() -> visits.getText().toString().equals(main.getString(R.string.newhouse_visit_time, counts.get("showCnt").getAsString())));
        assertTrue(visits.isShown());
        assertEquals(main.getString(R.string.newhouse_deal_time, counts.get("dealCnt").getAsString()),
                ((TextView) main.findViewById(R.id.tv_nh_deal_data)).getText().toString());
    }

    /** The screen that a row of the main screen's "my" tab opens (the tabs come with the app config). */
    private Intent fromMyTab(int row) {
        Activity main = myTab();
        main.findViewById(row).performClick();
        // Robolectric does not launch the started screen; the recorded intent is handed back for
        // the caller to build.
        return shadowOf(main).getNextStartedActivity();
    }

    private Activity myTab() {
        // The "my" tab is the fifth entry, index 4, of the config's tab list, and it is found on
        // screen by its title text.
        String my = (String) ((java.util.Map<?, ?>) ((java.util.List<?>) server.table("config_newhouse").get(0).get("tab")).get(4)).get("title");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> viewWithText(main.getWindow().getDecorView(), my) != null);
        viewWithText(main.getWindow().getDecorView(), my).performClick();
        // Idling the main looper runs the work posted by the tab tap, so the tab's views exist
        // before callers look them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }
}
