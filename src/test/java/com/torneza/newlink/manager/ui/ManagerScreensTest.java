/*
 * Each test opens one manager screen, either from the router's intent or from one built with a
 * TimeRequestInfo period. It waits with ScreenJobs.waitFor until the first figure or row appears,
 * then compares it with what the server gives. answer() replays the screen's last request to a
 * path with the same parameters. The expected values therefore come from the query the screen
 * itself made. Some tests first add rows to the server's tables, or count rows in them to get the
 * expected figure. controller always holds the open screen, for next() and tearDown.
 */
package com.torneza.newlink.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * The manager's data screens: each shows, for its time tab, the figures the server computes from
 * the customers, visits and deals it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    private StandInServer server;
    /**
     * Set by open(); next() destroys it before opening the next screen, and tearDown destroys
     * whichever screen is open last.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        server = ScreenJobs.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /**
     * Records the controller before returning the activity that setup() has taken through resume.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    /** The intent the manager router gives for a route. */
    private static Intent route(String uri) {
        try {
            return com.torneza.newlink.manager.global.bus.ManagerLocalRouter.getStartIntent(
                    RuntimeEnvironment.getApplication().getPackageName(), uri, null);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's answer to the request the screen last sent to that path. */
    private JsonObject answer(String path) {
        // ScreenJobs.last finds the screen's latest request to the path, and its parameters are
        // sent again by GET. This yields the data object for the same query. With no request sent,
        // last gives null and the call throws.
        return ScreenJobs.get(server, path, ScreenJobs.last(server, path).params).getAsJsonObject("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void workloadRouteOpensRouteManageWithTheStoreFigures() throws Exception {
        // The same router call as route(), written inline; the method declares throws Exception.
        Intent intent = com.torneza.newlink.manager.global.bus.ManagerLocalRouter.getStartIntent(
                RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://newhouse/manage/workloaddata", null);
        final RouteManageActivity activity = open(RouteManageActivity.class, intent);
        // A non-empty store name shows the workload answer has reached the views.
        ScreenJobs.waitFor(() -> text(activity, R.id.group_circle_name).length() > 0);
        JsonObject data = answer("newhouse/manager/workload.json");
        assertEquals(data.getAsJsonObject("detail").get("org_name").getAsString(), text(activity, R.id.group_circle_name));
        String visits = data.getAsJsonObject("overview").get("visit_count").getAsString();
        // contains rather than equals, because the view shows text around the count; the actual
        // text is the assertion message.
        assertTrue(text(activity, R.id.tv_see_count), text(activity, R.id.tv_see_count).contains(visits));
        // the areas are counted under a Chinese name; the month tab's 上月 is the whole month before
        assertTrue(text(activity, R.id.tv_route_group_count), !text(activity, R.id.tv_route_group_count).matches(".*[A-Za-z].*"));
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        // Formatting the last-month string with an empty argument gives its fixed prefix. Waiting
        // for that prefix shows the month tab's answer has been shown.
        ScreenJobs.waitFor(() -> text(activity, R.id.tv_lastmounth_perfm).startsWith(activity.getString(R.string.str_last_month_perfm, "")));
        long before = 0;
        // Sums the commission of every deal inside last month's bounds. The screen must show that
        // sum formatted by DecimalUtil.getDFValue.
        for (java.util.Map<String, Object> d : lastMonthDeals()) before += ((Number) d.get("commission")).longValue();
        assertEquals(activity.getString(R.string.str_last_month_perfm, com.cydetec.common.utils.math.DecimalUtil.getDFValue(String.valueOf(before))),
                text(activity, R.id.tv_lastmounth_perfm));
    }

    /**
     * Keeps deals whose time lies between DateUtil's last-month minimum and maximum, both ends
     * included.
     */
    private java.util.List<java.util.Map<String, Object>> lastMonthDeals() {
        java.util.List<java.util.Map<String, Object>> out = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> d : server.table("mgr_deals")) {
            long t = ((Number) d.get("time")).longValue();
            if (t >= com.torneza.newlink.libcore.util.DateUtil.getMinLastMonthTime() && t <= com.torneza.newlink.libcore.util.DateUtil.getMaxLastMonthTime()) out.add(d);
        }
        return out;
    }

    @Test
    public void projectDataCountsTheCooperationProjects() {
        final ProjectDataActivity activity = open(ProjectDataActivity.class, route("lianjiaatom://newhouse/manage/projectdata"));
        ScreenJobs.waitFor(() -> text(activity, R.id.cooperate_project_num).length() > 0);
        JsonObject data = answer("newhouse/manager/project.json");
        // Both counts come straight from the project answer, as text.
        assertEquals(data.get("city_count").getAsString(), text(activity, R.id.cooperate_project_num));
        assertEquals(data.get("new_count").getAsString(), text(activity, R.id.new_add_project_num));
    }

    @Test
    public void customerOriginTellsNewAndValidCustomers() {
        // From 0 to now, in seconds, covers every record the server keeps.
        TimeRequestInfo period = new TimeRequestInfo();
        period.startDate = 0;
        period.endDate = System.currentTimeMillis() / 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerOriginActivity.class).putExtra("info", period);
        final CustomerOriginActivity activity = open(CustomerOriginActivity.class, intent);
        ScreenJobs.waitFor(() -> text(activity, R.id.tv_all_increase_valid).length() > 0);
        JsonObject data = answer("newhouse/manager/customer/source.json");
        // New and valid counts are joined with a slash: 12 and 8 give "12/8", which the view must
        // contain.
        String pair = data.get("newCount").getAsString() + "/" + data.get("validCount").getAsString();
        assertTrue(text(activity, R.id.tv_all_increase_valid), text(activity, R.id.tv_all_increase_valid).contains(pair));
        // The chart must be laid out with some size where the user sees it, not merely present.
        assertTrue(ScreenJobs.onScreen(activity.findViewById(R.id.chart)));
    }

    @Test
    public void customerTransformShowsTheRatesOfThePeriod() {
        final CustomerTransformedActivity activity = open(CustomerTransformedActivity.class, route("lianjiaatom://newhouse/manage/customertransform"));
        // The "%" ending marks the rates as filled.
        ScreenJobs.waitFor(() -> text(activity, R.id.tv_seven_first_record_rate).endsWith("%"));
        JsonObject rates = answer("newhouse/customer/transition/detail.json");
        assertEquals(rates.get("seven_days_visit_rate").getAsString(), text(activity, R.id.tv_seven_first_record_rate));
        assertEquals(rates.get("visit_deal_rate").getAsString(), text(activity, R.id.tv_visit_subscribe));
        // the filter's option list stays closed until a filter is tapped, so the figures come first
        assertTrue(!activity.findViewById(R.id.list_container).isShown());
        assertTrue(ScreenJobs.onScreen(activity.findViewById(R.id.trans_title)));
        // the filter opens on its first rows, which stand for all, as the request names no channel or area
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/customer/transition/condition.json"));
        JsonObject filters = answer("newhouse/customer/transition/condition.json");
        // The first channel and first area are the rows the filters open on.
        JsonObject channel = filters.getAsJsonArray("channels").get(0).getAsJsonObject();
        JsonObject area = filters.getAsJsonArray("areas").get(0).getAsJsonObject();
        ScreenJobs.waitFor(() -> text(activity, R.id.tv_right_condition).equals(area.get("area_name").getAsString()));
        assertEquals(channel.get("channel_name").getAsString(), text(activity, R.id.tv_left_condition));
        StandInServer.Request sent = ScreenJobs.last(server, "newhouse/customer/transition/detail.json");
        // Objects.toString turns a missing parameter into empty text. The expected key and code
        // are compared with the sent values as one joined string, so channel and area are checked
        // together.
        assertEquals(channel.get("channel_key").getAsString() + area.get("area_code").getAsString(),
                java.util.Objects.toString(sent.param("channel"), "") + java.util.Objects.toString(sent.param("areaCode"), ""));
    }

    @Test
    public void selfAchievementShowsTheOwnSubscriptions() {
        final SelfAchievementActivity activity = open(SelfAchievementActivity.class, route("lianjiaatom://newhouse/agent/achievement"));
        ScreenJobs.waitFor(() -> text(activity, R.id.tv_self_subscribe_count).length() > 0);
        JsonObject achievement = answer("newhouse/agent/achievement.json").getAsJsonObject("achievement");
        // The figure is rounded to a whole number: 1234.5 gives 1235 and 1234.4 gives 1234.
        assertEquals(Math.round(achievement.get("achievements").getAsDouble()) + "", text(activity, R.id.tv_self_achievement));
    }

    @Test
    public void selfAchievementShowsOnADeviceWritingDecimalCommas() {
        java.util.Locale before = java.util.Locale.getDefault();
        // The German locale writes decimals with a comma. The same expected text shows that the
        // shown figure does not depend on the locale. The finally block restores the default,
        // because it is JVM-wide.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            final SelfAchievementActivity activity = open(SelfAchievementActivity.class, route("lianjiaatom://newhouse/agent/achievement"));
            ScreenJobs.waitFor(() -> text(activity, R.id.tv_self_subscribe_count).length() > 0);
            JsonObject achievement = answer("newhouse/agent/achievement.json").getAsJsonObject("achievement");
            assertEquals(Math.round(achievement.get("achievements").getAsDouble()) + "", text(activity, R.id.tv_self_achievement));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void dealDataShowsTheDealsOfThePeriodByAreaAndAgent() {
        // A copy of the first visit dated now, so the period holds at least one fresh visit while
        // the original row stays as it was.
        java.util.Map<String, Object> visit = new java.util.LinkedHashMap<>(server.table("mgr_visits").get(0));
        visit.put("time", System.currentTimeMillis() / 1000);
        server.table("mgr_visits").add(visit);
        final DealDataActivity activity = open(DealDataActivity.class, route("lianjiaatom://newhouse/manage/dealdata"));
        ScreenJobs.waitFor(() -> text(activity, R.id.tv_all_block_title).length() > 0);
        JsonObject data = answer("newhouse/manager/subscribe.json");
        assertEquals(data.getAsJsonObject("overview").get("deal").getAsString(), text(activity, R.id.project_commission_num));
        assertEquals(data.getAsJsonObject("left").get("title").getAsString(), text(activity, R.id.tv_all_block_title));
        // it opens on the month tab: 带看认购比 is deals x 100 / visits, and 上月成交 counts the whole month before
        assertEquals(activity.getString(R.string.str_last_deal_project_commission, activity.getString(R.string.str_month_unit),
                String.valueOf(lastMonthDeals().size())), text(activity, R.id.tv_lastmounth_commission));
        // Visits come from the workload path queried with the subscribe request's parameters, so
        // deals and visits cover the same period.
        int visits = ScreenJobs.get(server, "newhouse/manager/workload.json", ScreenJobs.last(server, "newhouse/manager/subscribe.json").params)
                .getAsJsonObject("data").getAsJsonObject("overview").get("visit_count").getAsInt();
        // Ratio is deals times 100 over visits: 3 deals and 40 visits give 7.5. Non-digits are
        // stripped from the shown text, and 0.06 allows rounding to one decimal.
        assertEquals(Integer.parseInt(text(activity, R.id.project_commission_num)) * 100.0 / visits,
                Double.parseDouble(text(activity, R.id.visit_subscribe_ratio_str).replaceAll("[^0-9.]", "")), 0.06);

        // a tap on the 经纪人 title, where it stands in its block above the chart, charts the agents
        tap(activity.findViewById(R.id.tv_my_block_title));
        String agent = data.getAsJsonObject("right").getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString();
        // The first agent of the server's first right-hand group must appear as text somewhere
        // under the container.
        assertTrue(com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText(activity.findViewById(R.id.container), agent) != null);
        // After the tap the agent block is disabled and the whole block enabled, which marks which
        // block is charted.
        assertTrue(!activity.findViewById(R.id.my_block_data_layout).isEnabled() && activity.findViewById(R.id.all_block_data_layout).isEnabled());
    }

    /** A finger's tap on the view where the screen shows it. */
    private static void tap(android.view.View view) {
        // Scrolls the view into sight, then waits until it is on screen before reading its place.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ScreenJobs.waitFor(() -> ScreenJobs.onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the view's centre, in window coordinates, at the same moment,
        // dispatched from the root as a finger would be.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen the last tap started, opened in place of the current one. */
    private <T extends Activity> T next(Class<T> screen) {
        // Robolectric records the intent that the tap started. The old screen is destroyed and the
        // new one opened with that intent.
        Intent started = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        controller.destroy();
        return open(screen, started);
    }

    private static String day(long seconds) {
        // Seconds become milliseconds, formatted in the default locale and time zone.
        return new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(new java.util.Date(seconds * 1000));
    }

    @Test
    public void todaysSubscriptionsAreCountedAndListedWithTheirDate() {
        // a deal made today, as a report that turned into a subscription leaves one
        java.util.Map<String, Object> deal = new java.util.LinkedHashMap<>(server.table("mgr_deals").get(0));
        // A new id one past the row count, so 5 rows give "6".
        deal.put("deal_id", String.valueOf(server.table("mgr_deals").size() + 1));
        deal.put("time", System.currentTimeMillis() / 1000);
        server.table("mgr_deals").add(deal);
        int made = 0;
        for (java.util.Map<String, Object> d : server.table("mgr_deals")) {
            // Counts every deal dated today by calendar day, including the one just added.
            if (day(((Number) d.get("time")).longValue()).equals(day(System.currentTimeMillis() / 1000))) made++;
        }
        final int today = made;

        // the route management opens on its Today tab
        final RouteManageActivity manage = open(RouteManageActivity.class, route("lianjiaatom://newhouse/manage/workloaddata"));
        ScreenJobs.waitFor(() -> text(manage, R.id.tv_rengou_count).length() > 0);
        assertEquals(manage.getString(R.string.str_rengou_count, String.valueOf(today)), text(manage, R.id.tv_rengou_count));
        assertTrue(ScreenJobs.onScreen(manage.findViewById(R.id.ll_rengou)));
        manage.findViewById(R.id.ll_rengou).performClick();

        final SubscribeListActivity activity = next(SubscribeListActivity.class);
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.list);
        // Waits until the list shows exactly today's deals, headers and footers left out.
        ScreenJobs.waitFor(() -> rows(list) == today);
        assertTrue(!activity.findViewById(R.id.filter_view).isShown());
        assertTrue(ScreenJobs.onScreen(list.getChildAt(list.getHeaderViewsCount())));
        int row = 0;
        while (!deal.get("deal_id").equals(((com.torneza.newlink.manager.model.bean.SubscribeBean) list.getAdapter().getItem(list.getHeaderViewsCount() + row)).deal_id)) row++;
        // getView builds the row directly, so its date can be read even if the row is off screen.
        android.view.View shown = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        assertEquals(day(System.currentTimeMillis() / 1000), ((TextView) shown.findViewById(R.id.tv_subscribe_time)).getText().toString());

        // filtered by the agent of that deal, only the agent's deals are listed (Filter answers once its first load is back)
        ScreenJobs.waitFor(() -> activity.findViewById(R.id.tv_bar_right).isEnabled());
        activity.findViewById(R.id.tv_bar_right).performClick();
        final android.widget.ListView agents = (android.widget.ListView) activity.findViewById(R.id.lv_group);
        ScreenJobs.waitFor(() -> agents.getAdapter() != null && agents.getAdapter().getCount() > 1);
        assertTrue(activity.findViewById(R.id.filter_view).isShown());
        // Starts at 1, so adapter item 0 is never matched against the deal's agent.
        int agent = 1;
        while (!deal.get("agent_id").equals(((com.torneza.newlink.manager.model.bean.RouteAgentFilterBean) agents.getAdapter().getItem(agent)).agent_id)) agent++;
        agents.performItemClick(agents.getChildAt(agent), agent, agent);
        // The next list request must carry the deal's agent as searchAgentId.
        ScreenJobs.waitFor(() -> deal.get("agent_id").equals(ScreenJobs.last(server, "newhouse/manager/subscribe/list.json").param("searchAgentId")));
        // The filtered list then shows as many rows as the server's total for that query.
        ScreenJobs.waitFor(() -> rows(list) == answer("newhouse/manager/subscribe/list.json").get("total").getAsInt());
    }

    @Test
    public void areaDetailListsItsGroups() {
        TimeRequestInfo period = new TimeRequestInfo();
        period.startDate = 0;
        period.endDate = System.currentTimeMillis() / 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteAreaDetailListActivity.class)
                .putExtra(RouteAreaDetailListActivity.GROUP_CODE, "A1")
                .putExtra(RouteAreaDetailListActivity.GROUP_NAME, "Chaoyang")
                .putExtra("info", period);
        final RouteAreaDetailListActivity activity = open(RouteAreaDetailListActivity.class, intent);
        final ViewGroup list = (ViewGroup) activity.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getChildCount() > 0);
        // Every group the server counts has its own child in the list.
        assertEquals(answer("newhouse/manager/workload/area.json").get("total").getAsInt(), list.getChildCount());
    }

    /**
     * From 61 days ago to a minute ahead, so rows timed just now still fall inside.
     */
    private static TimeRequestInfo twoMonths() {
        TimeRequestInfo period = new TimeRequestInfo();
        period.startDate = System.currentTimeMillis() / 1000 - 61 * 86400L;
        period.endDate = System.currentTimeMillis() / 1000 + 60;
        return period;
    }

    /**
     * -1 before an adapter is set, so waits for an exact count cannot pass before the list loads.
     */
    private static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void increasedCustomersListTheNewCustomersOfThePeriod() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncreasedCustomerActivity.class).putExtra("info", twoMonths());
        final IncreasedCustomerActivity activity = open(IncreasedCustomerActivity.class, intent);
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> rows(list) > 0);
        // The first page holds at most 20 rows: a total of 35 shows 20, and a total of 7 shows 7.
        assertEquals(Math.min(20, answer("newhouse/manager/customer/list.json").get("total").getAsInt()), rows(list));
    }

    @Test
    public void increasedCustomersWithoutAPeriodClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncreasedCustomerActivity.class);
        // Without an "info" period, the screen finishes as it opens.
        assertTrue(open(IncreasedCustomerActivity.class, intent).isFinishing());
    }

    @Test
    public void newVisitsListTheVisitedCustomers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewVisitActivity.class)
                .putExtras(NewVisitActivity.newTransBundle("Two months", twoMonths()));
        final NewVisitActivity activity = open(NewVisitActivity.class, intent);
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.list);
        // Also waits for a row view to be laid out, not just for data in the adapter.
        ScreenJobs.waitFor(() -> rows(list) > 0 && list.getChildCount() > list.getHeaderViewsCount());
        assertEquals(Math.min(20, answer("newhouse/manager/visit/list.json").get("total").getAsInt()), rows(list));
        // the list, not the agent filter, is what the screen opens on, and the newest visit shows its day
        assertTrue(!activity.findViewById(R.id.filter_view).isShown());
        android.view.View first = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(ScreenJobs.onScreen(first));
        long newest = 0;
        // The newest visit's day must show on the first row, so the list opens newest first.
        for (java.util.Map<String, Object> v : server.table("mgr_visits")) newest = Math.max(newest, ((Number) v.get("time")).longValue());
        assertEquals(day(newest), ((TextView) first.findViewById(R.id.tv_visit_time)).getText().toString());
    }

    @Test
    public void projectDataOpensAllCooperationProjects() {
        final ProjectDataActivity data = open(ProjectDataActivity.class, route("lianjiaatom://newhouse/manage/projectdata"));
        ScreenJobs.waitFor(() -> text(data, R.id.cooperate_project_num).length() > 0);
        assertTrue(ScreenJobs.onScreen(data.findViewById(R.id.all_city_layout)));
        data.findViewById(R.id.all_city_layout).performClick();

        final WholeCooProjectsActivity activity = next(WholeCooProjectsActivity.class);
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> rows(list) > 0 && list.getChildCount() > list.getHeaderViewsCount());
        // Every project the server keeps is listed.
        assertEquals(server.table("mgr_projects").size(), rows(list));
        assertTrue(ScreenJobs.onScreen(list.getChildAt(list.getHeaderViewsCount())));
    }

    /** How many of the stand-in's projects started their cooperation at or after the time given. */
    private int startedSince(long startDate) {
        int started = 0;
        for (java.util.Map<String, Object> p : server.table("mgr_projects")) {
            if (((Number) p.get("coop_since")).longValue() >= startDate) started++;
        }
        return started;
    }

    @Test
    public void increasedCooperationProjectsAreThoseThatStartedInThePeriod() {
        TimeRequestInfo period = new TimeRequestInfo();
        period.startDate = System.currentTimeMillis() / 1000 - 30 * 86400L;
        period.endDate = System.currentTimeMillis() / 1000 + 60;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncreasedCooProjectsActivity.class)
                .putExtra("data", period).putExtra("from", "2");
        final IncreasedCooProjectsActivity activity = open(IncreasedCooProjectsActivity.class, intent);
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.list);
        final int expected = startedSince(period.startDate);
        // No assertion follows: the wait itself fails by timing out if the count is never reached.
        ScreenJobs.waitFor(() -> rows(list) == expected);
    }

    @Test
    public void theNextPageOfIncreasedCooperationProjectsBringsTheRest() {
        long now = System.currentTimeMillis() / 1000;
        // Adds 21 projects dated a day ago, so the count in the period passes 20 and needs a
        // second page.
        for (int i = 0; i < 21; i++) {
            server.table("mgr_projects").add(new java.util.LinkedHashMap<>(java.util.Map.of("project_id", "N" + i,
                    "resblock_name", "New Project " + i, "property_type_text", "住宅", "property_type_color", "#3072F6",
                    "commission", 10000, "coop_since", now - 86400L, "type", "ongoing")));
        }
        TimeRequestInfo period = new TimeRequestInfo();
        period.startDate = now - 30 * 86400L;
        period.endDate = now + 60;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncreasedCooProjectsActivity.class)
                .putExtra("data", period).putExtra("from", "25");
        final IncreasedCooProjectsActivity activity = open(IncreasedCooProjectsActivity.class, intent);
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.list);
        final int expected = startedSince(period.startDate);
        // The first page stops at 20 rows.
        ScreenJobs.waitFor(() -> rows(list) == 20);
        // Asks for the next page as scrolling to the end would.
        activity.onLastItemVisible();
        ScreenJobs.waitFor(() -> rows(list) >= expected);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < rows(list); i++) {
            shown.add(((com.torneza.newlink.manager.model.response.ProjectDataResponse.HotProjectItem)
                    list.getAdapter().getItem(list.getHeaderViewsCount() + i)).project_id);
        }
        assertEquals(expected, rows(list));
        // As many distinct ids as rows, so no project repeats between the pages.
        assertEquals(expected, shown.size());
    }

    @Test
    public void groupDetailListsItsAgents() {
        TimeRequestInfo period = new TimeRequestInfo();
        period.startDate = 0;
        period.endDate = System.currentTimeMillis() / 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteGroupDetailListActivity.class)
                .putExtra(RouteGroupDetailListActivity.GROUP_CODE, "G1")
                .putExtra(RouteGroupDetailListActivity.GROUP_NAME, "Chaoyang Group 1")
                .putExtra("info", period);
        final RouteGroupDetailListActivity activity = open(RouteGroupDetailListActivity.class, intent);
        final ViewGroup list = (ViewGroup) activity.findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getChildCount() > 0);
        // One child per agent the server counts for the group.
        assertEquals(answer("newhouse/manager/workload/detail.json").get("total").getAsInt(), list.getChildCount());
    }
}
