/*
 * Covers the my tab and the screens reached from it. Each test starts a server through
 * PluginForTest and logs in, and the checks treat the first agents row as the current agent. Most
 * assertions compare what a screen shows with the server's rows or with the agent kept in
 * BaseSharedPreferences. The avatar test writes a small JPEG, walks the picker dialog and fakes
 * the gallery result with an ImageItem list. It then waits until the server row and the kept login
 * info hold the same avatar URL, and fetches the bytes from that URL. The log-out test checks that
 * the server's tokens table is emptied and that building the login screen leaves no session.
 */
package com.telreza.fxb.platform.self;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.telreza.fxb.platform.R;
import com.telreza.fxb.platform.self.setting.SettingActivity;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.response.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.StandInServer;

import static com.telreza.fxb.PluginForTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab and the screens it leads to: the agent's card, its detail with a new avatar, business
 * manager, about, and log out from settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfHomePageFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
        // The phone number asserted in the detail test belongs to the agent logged in here.
        PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void myTabShowsTheCertifiedAgentAndItsMenu() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelfHomePageFragment tab = new SelfHomePageFragment();
        // commitNow makes the tab's view available at once, so its name and description are read
        // without waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        java.util.Map<String, Object> agent = server.table("agents").get(0);
        assertEquals(agent.get("name"), text(tab.getView().findViewById(R.id.tv_agent_name)));
        // The description is the agent_desc string formatted with the company name first and the
        // shop name second.
        assertEquals(tab.getString(R.string.agent_desc, agent.get("fxsCompName"), agent.get("fxsShopName")),
                text(tab.getView().findViewById(R.id.tv_agent_desc)));
    }

    @Test
    public void agentDetailShowsTheKeptAgent() {
        Activity detail = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        java.util.Map<String, Object> agent = server.table("agents").get(0);
        assertEquals(agent.get("name"), text(detail.findViewById(R.id.tv_self_name)));
        // The detail screen joins company and shop with a hyphen.
        assertEquals(agent.get("fxsCompName") + "-" + agent.get("fxsShopName"), text(detail.findViewById(R.id.tv_self_company)));
        assertEquals("13800000001", text(detail.findViewById(R.id.tv_self_phone)));
        assertEquals(detail.getString(R.string.self_title), text(detail.findViewById(R.id.tv_title)));
    }

    @Test
    public void aNewAvatarIsKeptAndServedAtTheAddressKept() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x40 bitmap compressed to JPEG at quality 90 gives a real image file for the
            // upload to read.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity detail = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        detail.findViewById(R.id.ll_avatar).performClick();
        // Choosing the picture option starts the gallery for a result, which the next line takes.
        ShadowDialog.getLatestDialog().findViewById(com.torneza.newlink.libcore.R.id.tv_select_pic).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(detail).getNextStartedActivityForResult();
        ImageItem picked = new ImageItem();
        picked.setImagePath(photo.getAbsolutePath());
        Bundle result = new Bundle();
        // The result carries an ArrayList of ImageItem under the data key, the shape the detail
        // screen reads back.
        result.putSerializable("data", new ArrayList<>(Collections.singletonList(picked)));
        // Delivered by hand, because no gallery runs under Robolectric.
        shadowOf(detail).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtras(result));
        // The wait needs two things: the server row's avatar is no longer empty, and the kept
        // login info holds that same value. Together these show that both the upload and the local
        // update have finished.
        await(() -> !"".equals(server.table("agents").get(0).get("avatar"))
                && server.table("agents").get(0).get("avatar").equals(BaseSharedPreferences.getInstance().getLoginResultInfo().avatar));
        String url = (String) server.table("agents").get(0).get("avatar");
        assertEquals(url, BaseSharedPreferences.getInstance().getLoginResultInfo().avatar);
        // The served bytes must equal the written file byte for byte, so the upload must not
        // re-encode the image.
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aboutShowsItsTitleAndVersionChecksForUpdatesAndGoesBack() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Expects a fixed version label, so this assertion changes whenever the app's version name
        // does.
        assertEquals("V3.5.0", text(about.findViewById(R.id.auto)));
        assertEquals(about.getString(R.string.about), text(about.findViewById(R.id.tv_title)));
        assertTrue(about.findViewById(R.id.tv_title).isShown());
        about.findViewById(R.id.update_app).performClick();
        // Only the target class of the update check is asserted; the dialog itself is not run.
        Intent check = shadowOf(about).getNextStartedActivityForResult().intent;
        assertEquals("com.telreza.fxb.login.dialog.AppUpdateDialog", check.getComponent().getClassName());
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void businessManagerComesFromTheServer() {
        Activity manager = Robolectric.buildActivity(MyBussManagerActivity.class).setup().get();
        // The manager is polled for rather than read at once, because the screen fills it in after
        // creation.
        await(() -> server.table("salemen").get(0).get("saleman_name").equals(text(manager.findViewById(R.id.tv_name))));
        // Only the end of the phone text is checked, so a label before the number is allowed.
        assertTrue(text(manager.findViewById(R.id.tv_phone)).endsWith("13900000002"));
        assertTrue(manager.findViewById(R.id.tv_name).isShown());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.telreza.fxb.login.activity.UserLoginActivity", next.getComponent().getClassName());
        // Logout has emptied the server's tokens table by the time the login screen is started.
        assertTrue(server.table("tokens").isEmpty());
        // The login screen is built from the started intent, and the session flag is checked only
        // after that.
        Robolectric.buildActivity(com.telreza.fxb.login.activity.UserLoginActivity.class, next).setup();
        assertTrue(!BaseSharedPreferences.getInstance().isLogin());
    }

    private static String text(Object view) {
        // Casts whatever findViewById returned; a view that is not a TextView fails the test with
        // a ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
