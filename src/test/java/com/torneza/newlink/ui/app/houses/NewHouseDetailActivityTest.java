/*
 * Opens NewHouseDetailActivity for projects p1001 and p1002 and checks it against the server's
 * house_projects and house_discounts rows. The tests cover the title texts, a discount room sent
 * without its house number, the news link's web page, a recommended project card and the more-info
 * page. The project helper re-reads the server's table on every call, so the follow test sees the
 * isFollow value the server writes after the click. Each test waits on the main looper until the
 * server's answer is drawn; a wait that times out just returns, and the next assertion then fails.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.server.StandInServer;

/**
 * A project's detail as the list opens it: the project the stand-in server keeps is shown, and
 * following it is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first row whose projectId equals id, or null; callers that chain get on the
     * result throw NullPointerException for an unknown id.
     */
    private Map<String, Object> project(String id) {
        for (Map<String, Object> project : server.table("house_projects")) {
            if (id.equals(project.get("projectId"))) {
                return project;
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheProjectAndFollowingItIsKept() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class)
                .putExtra("projectId", "p1002");
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        final View root = detail.getWindow().getDecorView();
        // Waiting until the name is drawn means the detail data has arrived before the location
        // and the title texts are read.
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, (String) project("p1002").get("resblockName")) != null);
        assertNotNull(HousesHostForTest.viewWithText(root, (String) project("p1002").get("locationInfo")));
        // the title reads city/district-name
        Map<String, Object> p = project("p1002");
        // The expected title is built from the row and compared with two TextViews joined
        // together: cityName A, districtName B and resblockName C give A/B-C. The rank line must
        // be the label resource followed by avgPriceAreaRank/areaTotalCount, so a rank of 3 among
        // 20 gives the label plus 3/20.
        assertEquals(p.get("cityName") + "/" + p.get("districtName") + "-" + p.get("resblockName"),
                text(detail, R.id.tv_detail_title_area) + text(detail, R.id.tv_detail_title_name));
        // the project's price rank in its area, though its price also has an update time
        assertEquals(detail.getString(R.string.newhouse_junjia_quyu_paiming) + p.get("avgPriceAreaRank") + "/" + p.get("areaTotalCount"),
                text(detail, R.id.tv_detail_title_paiming));

        // The effect of the click is checked in the server's row, not in the view.
        detail.findViewById(R.id.ll_attention).performClick();
        // Integer.valueOf(1).equals copes with an isFollow that is still null before the server
        // answers, where unboxing would throw; it matches only an Integer 1, not a Long or a
        // string.
        HousesHostForTest.waitFor(() -> Integer.valueOf(1).equals(project("p1002").get("isFollow")));
        assertEquals(1, project("p1002").get("isFollow"));
    }

    @Test
    public void aDiscountRoomWithoutItsNumberStillShowsItsArea() throws Exception {
        // p1001's discounted room, sent without its room number
        for (Map<String, Object> room : server.table("house_discounts")) {
            if ("p1001".equals(room.get("projectId"))) {
                // The field is removed from the kept row before the activity is built, so the
                // server's answer for p1001's discount rooms already lacks it.
                room.remove("houseNum");
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class)
                .putExtra("projectId", "p1001");
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        final ViewGroup rooms = (ViewGroup) detail.findViewById(R.id.newhouse_detail_cheap_house_listview);
        HousesHostForTest.waitFor(() -> rooms.getChildCount() > 0);
        TextView area = (TextView) rooms.getChildAt(0).findViewById(R.id.tv_department_area);
        // The area must still appear in full-width brackets with the ㎡ sign and be visible, while
        // the room-number view is GONE, so it takes no space rather than showing blank text.
        assertEquals("（89㎡）", area.getText().toString());
        assertEquals(View.VISIBLE, area.getVisibility());
        assertEquals(View.GONE, rooms.getChildAt(0).findViewById(R.id.tv_department_fangjianhao).getVisibility());
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the view
     * is absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first and returns the first WebView under view, or null; the instanceof test
     * in the loop condition ends the loop on leaf views before any cast.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newsMoreLinkOpensTheProjectsNewsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class)
                .putExtra("projectId", "p1001");
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        // isShown is false until the view and all of its ancestors are visible, so this waits
        // until the news block has been filled and revealed.
        HousesHostForTest.waitFor(() -> detail.findViewById(R.id.dynamic_more_info_layout).isShown());

        detail.findViewById(R.id.dynamic_more_info_layout).performClick();
        // The started intent is taken right after the click with no looper wait, so the activity
        // has to be started inside the click itself.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull(opened);
        // Robolectric only records the started intent, so the web page is built from it here.
        Activity page = Robolectric.buildActivity(CommonWebActivity.class, opened).setup().get();
        final WebView web = webView(page.getWindow().getDecorView());
        // Waits until the WebView's shadow has recorded a load, then compares that URL with the
        // schema entry of the project's newDynamic map.
        HousesHostForTest.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(((Map<?, ?>) project("p1001").get("newDynamic")).get("schema"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void recommendedProjectCardOpensThatProject() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class)
                .putExtra("projectId", "p1001");
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        final ViewGroup cards = (ViewGroup) detail.findViewById(R.id.ll_recommend_container);
        HousesHostForTest.waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        HousesHostForTest.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The card must reopen the same detail activity, with the chosen project in the projectId
        // extra.
        assertEquals(NewHouseDetailActivity.class.getName(), opened.getComponent().getClassName());
        // another project of the city, the one the card names
        Map<String, Object> other = project(opened.getStringExtra("projectId"));
        // The opened project must be another project in the same cityId, and its name must be
        // shown on the card that was clicked; an id the server does not hold makes other null and
        // throws here.
        assertEquals(project("p1001").get("cityId"), other.get("cityId"));
        assertNotEquals("p1001", other.get("projectId"));
        assertNotNull(HousesHostForTest.viewWithText(cards.getChildAt(0), (String) other.get("resblockName")));
    }

    @Test
    public void moreInfoShowsTheProjectsParticulars() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class)
                .putExtra("projectId", "p1001");
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        final View root = detail.getWindow().getDecorView();
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(root, (String) project("p1001").get("resblockName")) != null);

        detail.findViewById(R.id.rl_more_houses).performClick();
        // The intent is taken without waiting, as with the news link, so the click must start the
        // info page directly.
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewHouseInfoActivity.class.getName(), more.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(NewHouseInfoActivity.class, more).setup().get();
        // The develop and propertyCompany values of the row must each appear in some view of the
        // info page.
        assertNotNull(HousesHostForTest.viewWithText(info.getWindow().getDecorView(), (String) project("p1001").get("develop")));
        assertNotNull(HousesHostForTest.viewWithText(info.getWindow().getDecorView(), (String) project("p1001").get("propertyCompany")));
    }
}
