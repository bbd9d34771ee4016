/*
 * Builds the DM page for the first news item of the first seeded project and taps its title-bar
 * button. It builds the share page from the intent that tap records, taps that page's title-bar
 * button, and taps the sms entry in the share dialog that appears. The sms_body extra must contain
 * a space, the news item's type, a space and its title. tapTitleButton checks that the button is
 * shown, laid out and shares a parent with the title text before clicking it.
 */
package com.torneza.newlink.ui.app.webview.ui;

import static com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;
import com.torneza.newlink.view.NewHouseShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * A project news item's DM page: its title bar's 生成宣传单 opens the share page, whose 分享 shares
 * the news under its type and title.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDMWebviewActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page's button, shown in its title bar, is tapped. */
    private static void tapTitleButton(Activity page) {
        View button = page.findViewById(R.id.btn_msg);
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getParent() == page.findViewById(R.id.tv_titile_name).getParent());
        button.performClick();
    }

    @Test
    public void generatedLeafletSharesTheNewsByItsTypeAndTitle() throws Exception {
        // The first item of the project's newDynamic list supplies the dynamicId for the intent
        // and the type and title for the final check.
        Map<?, ?> news = (Map<?, ?>) ((List<?>) ((Map<?, ?>) server.table("house_projects").get(0).get("newDynamic")).get("list")).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDMWebviewActivity.class).putExtra("projectId", "p1001")
                .putExtra("dynamicId", (String) news.get("id")).putExtra("url", server.url() + "newhouse/web/dynamic/p1001");
        Activity dm = Robolectric.buildActivity(NewHouseDMWebviewActivity.class, intent).setup().get();
        tapTitleButton(dm);
        Activity share = Robolectric.buildActivity(NewHouseShareWebviewActivity.class, shadowOf(dm).getNextStartedActivity()).setup().get();
        tapTitleButton(share);

        // The dialog appears asynchronously, so the test waits until the latest dialog is a
        // NewHouseShareDialog.
        HousesHostForTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewHouseShareDialog);
        View sms = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), share.getString(R.string.sms));
        // The sms label may not carry the click listener itself, so parents are climbed until one
        // does and that view takes the tap.
        while (!sms.hasOnClickListeners()) {
            sms = (View) sms.getParent();
        }
        sms.performClick();
        String text = shadowOf(share).getNextStartedActivity().getStringExtra("sms_body");
        // The body is also passed as the failure message; with type "A" and title "B" it must
        // contain " A B".
        assertTrue(text, text.contains(" " + news.get("type") + " " + news.get("title")));
    }
}
