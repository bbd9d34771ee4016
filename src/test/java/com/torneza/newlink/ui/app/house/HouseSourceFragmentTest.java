/*
 * Opens the host's main screen on the house tab and checks how the project list reacts to each
 * filter: district or city, price band, rooms, and the "more" screen. setUp starts the server
 * through HousesHostForTest and stores city code 110000 before any tab opens. Each test waits for
 * the first load before it acts. Expected names come from HousesHostForTest.kept, looked up by
 * project id, so the assertions follow the seeded data. The helpers tap, names, await and more
 * share the pattern of a detached row clicked by position, and a list compared in adapter order.
 */
package com.torneza.newlink.ui.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
        // The adapter count may include header items, so the projects are tallied by type after
        // the wait.
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        int projects = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof NewhousesItem) {
                projects++;
            }
        }
        assertEquals(3, projects);
        // The first data row, at the header count, must be project p1001.
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName"), ((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName);
    }

    private static void tap(ListView list, int position) {
        // A row is built with getView and passed with its position used as both the position and
        // the id, so the item click listener sees a real view.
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
        // Three entries are expected: any city, the agent's city, and one more. Index 2 picks that
        // other city.
        HousesHostForTest.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        tap(cities, 2);
        // Area 0 is the first entry of the chosen city.
        tap((ListView) main.findViewById(R.id.lv_area), 0);
        // The count guard keeps getItem from reading past the headers while the new list is still
        // empty.
        HousesHostForTest.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()
                && HousesHostForTest.kept("house_projects", "projectId", "p2001", "resblockName").equals(((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName));
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p2001", "resblockName"), ((NewhousesItem) list.getAdapter().getItem(list.getHeaderViewsCount())).resblockName);
        // After the pick, the filter label must show the name of city 310000.
        assertEquals(HousesHostForTest.kept("house_cities", "code", "310000", "name"), ((android.widget.TextView) main.findViewById(R.id.tv_filter_1)).getText().toString());
    }

    /** The names of the listed projects, in order. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof NewhousesItem) {
                names.add(((NewhousesItem) list.getAdapter().getItem(i)).resblockName);
            }
        }
        return names;
    }

    private static String name(String projectId) {
        // Reads the seeded resblockName of the given project id, so expected lists follow the
        // seeded data.
        return HousesHostForTest.kept("house_projects", "projectId", projectId, "resblockName");
    }

    private static List<String> await(ListView list, List<String> expected) throws Exception {
        // The wait runs until the names match. The names are then read again, so the assertEquals
        // that follows compares a fresh list.
        HousesHostForTest.waitFor(() -> names(list).equals(expected));
        return names(list);
    }

    @Test
    public void districtPickedOnTheFirstOpeningListsItsProjectsAndTheCitysPrices() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // The agent's city comes chosen; its area group lists "any district" first, then its districts.
        main.findViewById(R.id.ll_filter_1).performClick();
        final ListView cities = (ListView) main.findViewById(R.id.lv_city);
        HousesHostForTest.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        // Group 1 and area 1 are tapped. Area 1 skips the "any district" entry and picks the first
        // real district.
        tap((ListView) main.findViewById(R.id.lv_group), 1);
        tap((ListView) main.findViewById(R.id.lv_area), 1);
        // Order matters: p1001 must be listed before p1003.
        List<String> expected = Arrays.asList(name("p1001"), name("p1003"));
        assertEquals(expected, await(list, expected));
        // The filter label must show the district name seeded on p1001.
        assertEquals(HousesHostForTest.kept("house_projects", "projectId", "p1001", "districtName"), ((android.widget.TextView) main.findViewById(R.id.tv_filter_1)).getText().toString());

        // The price bands are those of the chosen city.
        main.findViewById(R.id.ll_filter_2).performClick();
        final ListView prices = (ListView) main.findViewById(R.id.lv_price);
        HousesHostForTest.waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 1);
        assertTrue(prices.getAdapter().getCount() > 1);
        // beside 确定, the custom range shows where to type its bounds
        android.widget.EditText min = main.findViewById(R.id.et_min_price), max = main.findViewById(R.id.et_max_price);
        assertTrue(min.isShown() && max.isShown());
        assertEquals(main.getString(R.string.newhouse_list_price_min_hint), min.getHint().toString());
        assertEquals(main.getString(R.string.newhouse_list_price_max_hint), max.getHint().toString());
    }

    @Test
    public void openPriceBandListsTheProjectsOverItsFloor() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // The city's last band, over 5,000,000 yuan, has no ceiling (its maximum is 0).
        main.findViewById(R.id.ll_filter_2).performClick();
        final ListView prices = (ListView) main.findViewById(R.id.lv_price);
        HousesHostForTest.waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 1);
        // The last band is picked. With no ceiling it must keep every project above its floor,
        // here p1001 and p1002.
        tap(prices, prices.getAdapter().getCount() - 1);
        List<String> expected = Arrays.asList(name("p1001"), name("p1002"));
        assertEquals(expected, await(list, expected));
    }

    @Test
    public void fivePlusRoomsListsTheProjectsWithFiveRoomsOrMore() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        main.findViewById(R.id.ll_filter_3).performClick();
        ListView rooms = (ListView) main.findViewById(R.id.lv_room);
        // The last rooms entry is taken as five rooms or more, which leaves only p1002.
        tap(rooms, rooms.getAdapter().getCount() - 1);
        List<String> expected = Arrays.asList(name("p1002"));
        assertEquals(expected, await(list, expected));
    }

    /** Opens the "more" filter from the list, picks the given choices (group, choice) and saves them. */
    private static void more(Activity main, int... choices) {
        main.findViewById(R.id.ll_filter_4).performClick();
        // The activity returned by follow is the one whose group and child lists are tapped and
        // whose confirm is clicked.
        Activity more = HousesHostForTest.host.follow(Duration.ZERO);
        // Choices are read in pairs of group then child. For example, 0, 1, 2, 2, 1, 1 is three
        // picks: group 0 child 1, group 2 child 2, and group 1 child 1.
        for (int i = 0; i < choices.length; i += 2) {
            shadowOf((ListView) more.findViewById(R.id.lv_group)).performItemClick(choices[i]);
            shadowOf((ListView) more.findViewById(R.id.lv_child)).performItemClick(choices[i + 1]);
        }
        // All the picks are saved by one confirm tap, after every pair has been chosen.
        more.findViewById(R.id.tv_bar_right).performClick();
    }

    @Test
    public void moreFiltersNarrowTheListByFeaturesSaleStateAndPropertyType() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // special price, coming soon, residential
        more(main, 0, 1, 2, 2, 1, 1);
        List<String> expected = Arrays.asList(name("p1003"));
        assertEquals(expected, await(list, expected));
    }

    @Test
    public void onSaleKeepsToTheCooperatingProjectsChosenFromTheStart() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // on sale, while cooperating projects stay chosen as the list opened
        more(main, 2, 1);
        List<String> expected = Arrays.asList(name("p1001"), name("p1002"));
        assertEquals(expected, await(list, expected));
    }

    @Test
    public void anyCooperationSortedByPriceDescendingListsEveryProjectOfTheCity() throws Exception {
        Activity main = HousesHostForTest.host.open("lianjiaatom://tab/house");
        final ListView list = (ListView) main.findViewById(R.id.list);
        HousesHostForTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        // price high to low; any cooperation adds the project that does not cooperate
        more(main, 3, 2, 4, 0);
        // All four projects are expected in this exact order, so both the sort and the wider
        // cooperation filter are checked together.
        List<String> expected = Arrays.asList(name("p1002"), name("p1001"), name("p1003"), name("p1004"));
        assertEquals(expected, await(list, expected));
    }
}
