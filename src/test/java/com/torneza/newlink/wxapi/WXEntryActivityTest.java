/*
 * Hands WXEntryActivity a SendMessageToWX response the way the WeChat SDK delivers one and checks
 * how it reacts: it finishes for both answers tested, shows no toast for a successful share and
 * the errcode_deny text for a refused one. PluginForTest starts and stops the server around the
 * test.
 */
package com.torneza.newlink.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The older screens' WeChat entry (their share util's): WeChat's answer to a share closes it; a
 * refused share is told to the agent by its reason, a done one silently.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    private WXEntryActivity answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response in the SDK's own extras format, so the activity reads it
        // from its intent as a real callback; create() alone is enough for it to handle the
        // answer.
        resp.toBundle(extras);
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).create().get();
    }

    @Test
    public void aDeniedShareIsToldByItsReasonAndADoneOneSilently() {
        WXEntryActivity done = answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(done.isFinishing());
        // Checked before the refused case runs, since that case's toast would otherwise be the
        // latest one.
        assertNull(ShadowToast.getLatestToast());

        WXEntryActivity denied = answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertTrue(denied.isFinishing());
        assertEquals(denied.getString(R.string.errcode_deny), ShadowToast.getTextOfLatestToast());
    }
}
