package com.torneza.newlink.ui.app.house;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The house tab as an agent opens it: the projects of the agent's city come from the stand-in
 * server into the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseSourceFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
        // The city a logged-in agent works in, as the login leaves it.
        BaseSharedPreferences.getInstance().setCityCode(new CityCodeBean("110000", "北京"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void houseTabListsTheProjectsOfTheAgentsCity() throws Exception {
        // The house tab's route opens the host's main screen on that tab.
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        int projects = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof NewhousesItem) {
                projects++;
            }
        }
        assertEquals(3, projects);
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName"), ((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName);
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void cityChosenInTheDistrictFilterListsThatCitysProjects() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // The district filter lists the cities, "any city" first and the agent's city next.
        main.findViewById(R.id.ll_filter_1).performClick();
        final ListView cities = (ListView) main.findViewById(R.id.lv_city);
        HousesHostForTest.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        tap(cities, 2);
        tap((ListView) main.findViewById(R.id.lv_area), 0);
        HousesHostForTest.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()
                && HousesHostForTest.kept("house_projects", "projectId", "p2001", "resblockName").equals(((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName));
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p2001", "resblockName"), ((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName);
        assertEquals(HousesHostForTest.kept("house_cities", "code", "310000", "name"), ((android.widget.TextView) main.findViewById(R.id.tv_filter_1)).getText().toString());
    }

    @Test
    public void priceBandChosenInThePriceFilterNarrowsTheList() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // The city's price bands come from the server; the first band after "any" is under 3,000,000 yuan.
        main.findViewById(R.id.ll_filter_2).performClick();
        final ListView prices = (ListView) main.findViewById(R.id.lv_price);
        HousesHostForTest.waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 1);
        tap(prices, 1);
        HousesHostForTest.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()
                && HousesHostForTest.kept("house_projects", "projectId", "p1003", "resblockName").equals(((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName));
        int projects = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof NewhousesItem) {
                projects++;
            }
        }
        assertEquals(1, projects);
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p1003", "resblockName"), ((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName);
    }
}
