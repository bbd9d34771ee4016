/*
 * Registers the test on the default EventBus, builds NewHouseHousesFilterMoreActivity, clicks a
 * group and then a choice in the two lists, and confirms with the bar's right button. onFilter
 * catches the posted HouseFilterMoreEvent. The test then takes the entry whose parentPosition is 1
 * and checks its value and its name, which comes from the newhouse_houses_types array.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.model.event.HouseFilterMoreEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The "more" filter of the project list: a choice in a group is handed back to the list when the
 * agent confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseHousesFilterMoreActivityTest {

    private StandInServer server;
    /**
     * Set only by onFilter; it stays null if no event is posted during the test.
     */
    private HouseFilterMoreEvent confirmed;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
        // Registering must come before the confirm click, or the event would be posted with this
        // test not subscribed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering after each test keeps the default bus from holding on to a finished test
        // instance.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With the default POSTING thread mode the handler runs on the posting thread, so confirmed is
     * set before performClick returns and no looper wait is needed.
     */
    @Subscribe
    public void onFilter(HouseFilterMoreEvent event) {
        confirmed = event;
    }

    @Test
    public void aChosenPropertyTypeIsHandedBackOnConfirm() throws Exception {
        NewHouseHousesFilterMoreActivity more = Robolectric.buildActivity(NewHouseHousesFilterMoreActivity.class).setup().get();
        ListView groups = (ListView) more.findViewById(R.id.lv_group);
        ListView choices = (ListView) more.findViewById(R.id.lv_child);
        // Group 1 is the property type; its choice 2 is the villa.
        shadowOf(groups).performItemClick(1);
        shadowOf(choices).performItemClick(2);
        more.findViewById(R.id.tv_bar_right).performClick();

        assertNotNull(confirmed);
        NewHouseFilterBean villa = null;
        // If several entries have parentPosition 1, the last one is kept.
        for (NewHouseFilterBean bean : confirmed.list) {
            if (bean.parentPosition == 1) {
                villa = bean;
            }
        }
        assertNotNull(villa);
        // The handed-back value is the clicked choice's position as a string, and its name is the
        // array item at that same index.
        assertEquals("2", villa.value);
        assertEquals(more.getResources().getStringArray(R.array.newhouse_houses_types)[2], villa.name);
    }
}
