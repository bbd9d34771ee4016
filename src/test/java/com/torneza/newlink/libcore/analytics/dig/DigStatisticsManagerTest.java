/*
 * Checks that a saved dig click event reaches the server named by the host's domain setting. The
 * event is saved under ui code "cust/detail", action "10048" and customerid "c-7". The test then
 * polls the server's dig_events table until the row appears and checks it for those values and the
 * device's udid.
 */
package com.torneza.newlink.libcore.analytics.dig;

import static org.junit.Assert.assertEquals;

import com.cydetec.common.utils.device.DeviceUtil;

import com.torneza.newlink.libcore.config.HostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Dig statistics: a click event that a screen saves is uploaded to the server that the host's
 * domain setting names, with its ui code, action and device, and is then listed there.
 */
@RunWith(RobolectricTestRunner.class)
public class DigStatisticsManagerTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The host points at this server before the manager is initialized.
        HostForTest.start(server);
        DigStatisticsManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedClickIsUploadedAndListed() throws Exception {
        DigStatisticsManager.saveClickEventWithAction("cust/detail",
                new DigActionParams.Builder().put(DigActionParams.LINKXINFANGAPP_CLICK, "10048")
                        .put("customerid", "c-7").build());

        // The same list is rechecked in the loop, so it must fill in as uploads arrive; 200 waits
        // of 25 ms give up to 5 seconds.
        List<Map<String, Object>> events = server.table("dig_events");
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertEquals(1, events.size());
        // The whole row is checked as text, so each value may sit in any field of the row.
        String event = events.get(0).toString();
        assertEquals(true, event.contains("cust/detail"));
        assertEquals(true, event.contains("10048"));
        assertEquals(true, event.contains("c-7"));
        assertEquals(DeviceUtil.getDeviceID(RuntimeEnvironment.getApplication()), events.get(0).get("udid"));
    }
}
