package com.torneza.im.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.ui.share.ShareEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat answers a share by opening WXEntryActivity: the answer is posted as a ShareEvent of the
 * channel the share went to, a failure is told to the agent, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final List<ShareEvent> events = new ArrayList<>();

    @Subscribe
    public void onShare(ShareEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // The plug-in's core context, as its start sets it.
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private WXEntryActivity answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent().putExtras(extras);
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent);
        return controller.create().get();
    }

    @Test
    public void sharedToTimelineIsReportedAsDoneAndClosed() {
        // The share util sets the channel before it hands the message to WeChat (1: timeline).
        WXEntryActivity.sChannel = 1;
        WXEntryActivity activity = answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).channel);
        assertTrue(events.get(0).success);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledShareIsReportedAsFailedAndToldToTheAgent() {
        WXEntryActivity.sChannel = 0;
        WXEntryActivity activity = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).channel);
        assertTrue(!events.get(0).success);
        assertEquals(activity.getString(com.torneza.newlink.libcore.R.string.share_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
