package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.VocationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

/**
 * A workmate marked the agent as having left the trade; the notice tells who, when and from which
 * phone, and the agent answers that it is still in the trade: the mark is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class VocationNotifyActivityTest {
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
    public void theAgentAnswersItIsStillInTheTradeAndTheMarkIsGone() {
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("markId", "7");
        mark.put("ucId", "1000001");
        mark.put("actionType", 1);
        server.table("vocation_marks").add(mark);
        Context context = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putSerializable("vocationEntity", new VocationEntity("1000002", "Wang Fang", null, "Chaoyang Store",
                "13900000002", "7", "2026-12-01 10:30", "13900000002", true, 2));
        VocationNotifyActivity notice = Robolectric.buildActivity(VocationNotifyActivity.class,
                new Intent(context, VocationNotifyActivity.class).putExtra("intentData", data)).setup().get();

        String detail = ((TextView) notice.findViewById(R.id.vocation_layout_detail_tv)).getText().toString();
        assertTrue(detail, detail.contains("Wang Fang") && detail.contains("2026-12-01 10:30"));
        assertEquals("Wang Fang", ((TextView) notice.findViewById(R.id.tv_agent_name)).getText().toString());

        notice.findViewById(R.id.vocation_layout_no_btn).performClick();
        PluginForTest.await(() -> notice.getString(R.string.save_setting_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.table("vocation_marks").isEmpty());
    }
}
