/*
 * Drives search end to end against a server started through HousesHostForTest. Typing into the
 * search box makes HouseSugActivity fill its suggestion list. Clicking the one suggestion row
 * starts an activity with the project name as the keyWord extra, and that intent is fed to
 * HouseSearchResultActivity, whose first data row must name the same project. Each step waits with
 * HousesHostForTest.waitFor, which returns after about 5 s even if its condition is still false,
 * so a timeout shows up as a failed assertion after it.
 */
package com.torneza.newlink.ui.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * Project search as an agent runs it: typing gives the server's suggestions, a picked suggestion
 * opens the result page, which lists the matching projects.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseSugActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
        // The city code is set in setUp so it is in place before either activity is built inside
        // the test.
        BaseSharedPreferences.getInstance().setCityCode(new CityCodeBean("110000", "北京"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedTextSuggestsProjectsAndAPickedOneIsSearched() throws Exception {
        final HouseSugActivity search = Robolectric.buildActivity(HouseSugActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_key)).setText("公园");
        final ListView suggestions = (ListView) search.findViewById(R.id.lv_new_houses_sug_list);
        // The adapter is checked for null first so the condition cannot throw while the server's
        // answer is still pending.
        HousesHostForTest.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        assertEquals(1, suggestions.getAdapter().getCount());

        // A row is clicked as a whole (the adapter's own click listener).
        suggestions.getAdapter().getView(0, null, suggestions).performClick();
        // peek leaves the intent recorded, so getNextStartedActivity on the next line can still
        // take it.
        HousesHostForTest.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent result = shadowOf(search).getNextStartedActivity();
        assertNotNull(result);
        // The expected keyword is read from the server's house_projects row for p1002 instead of
        // being written into the test; kept returns null if no such row exists.
        String name = HousesHostForTest.kept("house_projects", "projectId", "p1002", "resblockName");
        assertEquals(name, result.getStringExtra("keyWord"));

        // Robolectric records started activities but does not create them, so the captured intent
        // is used to build the result page with exactly the extras the click set.
        HouseSearchResultActivity results = Robolectric.buildActivity(HouseSearchResultActivity.class, result).setup().get();
        final ListView list = (ListView) results.findViewById(R.id.list);
        // Header and footer views count as adapter items, so data rows exist only once the count
        // exceeds both together.
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first data row sits right after the headers; with one header view, for example, the
        // first project is item 1.
        assertEquals(name, ((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName);
    }
}
