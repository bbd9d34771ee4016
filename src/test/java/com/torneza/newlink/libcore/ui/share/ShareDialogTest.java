/*
 * Opens the share dialog on a bare FragmentActivity with a project card's title, text, link and
 * SMS text, then clicks target rows. It checks what the WeChat and QQ library classes recorded in
 * their static lists. setUp clears those lists and sets installed to true before each test.
 * tearDown resets installed, because it is static and one test sets it to false.
 * HostForTest.start(null) leaves the domain null, since these tests reach no server.
 */
package com.torneza.newlink.libcore.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.HostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a project card: the share dialog lists the targets; WeChat gets a web page card
 * (recorded by the WeChat stand-in), QQ goes through the QQ handler screen to the QQ stand-in; a
 * missing WeChat is told and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * Built fresh in each setUp.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        HostForTest.start(null);
        // Static lists outlive a single test in the same process, so they are cleared first.
        WXAPIFactory.SENT.clear();
        WXAPIFactory.installed = true;
        Tencent.SHARED.clear();
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    @After
    public void tearDown() {
        WXAPIFactory.installed = true;
    }

    /**
     * Shows the dialog and idles the main looper so the list binds. It then measures and lays out
     * the list at 1000 by 200; without a layout, getChildAt has no rows to return.
     */
    private RecyclerView openDialog() {
        ShareDialog dialog = new ShareDialog(activity,
                new ShareDialog.ShareToThirdAppBean("Sunny Garden", "Three rooms from 2.1M",
                        "http://127.0.0.1/house/detail?projectId=p-1", (String) null),
                new ShareDialog.ShareToSmsBean("Sunny Garden http://127.0.0.1/house/detail?projectId=p-1"), true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView targets = dialog.findViewById(R.id.share_item_list);
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 200);
        return targets;
    }

    @Test
    public void projectCardIsSentToWeChat() {
        RecyclerView targets = openDialog();
        // Five targets are listed. Row 0 is WeChat, row 1 is refused when WeChat is missing, and
        // row 2 leads to the QQ screen.
        assertEquals(5, targets.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.wechat), ((TextView) targets.getChildAt(0).findViewById(R.id.textview)).getText().toString());

        // One click must send exactly one request, to the session scene, carrying the card's title
        // and link as a web page object.
        targets.getChildAt(0).performClick();

        assertEquals(1, WXAPIFactory.SENT.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Sunny Garden", req.message.title);
        assertEquals("http://127.0.0.1/house/detail?projectId=p-1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void projectCardGoesToQqThroughItsScreen() {
        RecyclerView targets = openDialog();
        targets.getChildAt(2).performClick();

        // QQ sharing does not happen in the dialog: it starts ShareQQHandlerActivity. Robolectric
        // only records that intent, so the test builds the screen itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ShareQQHandlerActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create through resume with the recorded intent; the share is made during
        // those steps.
        Robolectric.buildActivity(ShareQQHandlerActivity.class, started).setup();

        assertEquals(1, Tencent.SHARED.size());
        Bundle shared = Tencent.SHARED.get(0);
        // The Bundle's text form is searched, so the check needs no knowledge of its keys.
        assertTrue(shared.toString().contains("Sunny Garden"));
        assertTrue(shared.toString().contains("projectId=p-1"));
    }

    @Test
    public void missingWeChatIsToldAndNothingSent() {
        // Set before the dialog opens, so the dialog sees WeChat as missing.
        WXAPIFactory.installed = false;
        RecyclerView targets = openDialog();
        targets.getChildAt(1).performClick();

        assertTrue(WXAPIFactory.SENT.isEmpty());
        // The toast is the only visible result when nothing is sent.
        assertEquals(activity.getString(R.string.uninstall_wechat), ShadowToast.getTextOfLatestToast());
    }
}
