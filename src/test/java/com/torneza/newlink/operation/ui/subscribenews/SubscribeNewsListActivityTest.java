package com.torneza.newlink.operation.ui.subscribenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.manager.ScreenJobs;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.bus.OperationLocalRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import standin.server.StandInServer;

/**
 * Deal news (lianjiaatom://newhouse/dealnews): the deals the server keeps are listed newest
 * first; a like given on the list is kept and then listed among the deal's likes.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeNewsListActivityTest {

    private StandInServer server;
    private ActivityController<SubscribeNewsListActivity> news;
    private ActivityController<DealNewsAllLikeActivity> likes;

    @Before
    public void setUp() {
        server = ScreenJobs.startServer();
    }

    @After
    public void tearDown() {
        news.destroy();
        if (likes != null) likes.destroy();
        server.stop();
    }

    @Test
    public void aLikeThatCannotBeSentIsTakenBack() {
        news = Robolectric.buildActivity(SubscribeNewsListActivity.class).setup();
        final ListView list = (ListView) news.get().findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        final SubscribeListItemView first = (SubscribeListItemView) list.getAdapter().getView(0, null, list);
        com.torneza.newlink.model.bean.DealNews deal = (com.torneza.newlink.model.bean.DealNews) list.getAdapter().getItem(0);
        server.stop();

        first.findViewById(R.id.icon_like_layout).performClick();
        assertEquals(1, deal.is_liked);
        ScreenJobs.waitFor(() -> first.findViewById(R.id.icon_like_layout).isEnabled());
        assertEquals(0, deal.is_liked);
    }

    @Test
    public void newestDealIsListedFirstAndItsLikeIsThenListed() throws Exception {
        Map<String, Object> newest = server.table("mgr_deals").get(0);
        for (Map<String, Object> d : server.table("mgr_deals")) {
            if (((Number) d.get("time")).longValue() > ((Number) newest.get("time")).longValue()) newest = d;
        }
        String project = null;
        for (Map<String, Object> p : server.table("mgr_projects")) {
            if (p.get("project_id").equals(newest.get("project_id"))) project = (String) p.get("resblock_name");
        }

        news = Robolectric.buildActivity(SubscribeNewsListActivity.class, OperationLocalRouter.getStartIntent(
                RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://newhouse/dealnews", null)).setup();
        final ListView list = (ListView) news.get().findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        SubscribeListItemView first = (SubscribeListItemView) list.getAdapter().getView(0, null, list);
        String title = ((TextView) first.findViewById(R.id.tv_news_title)).getText().toString();
        assertTrue(title, title.startsWith(project));

        first.findViewById(R.id.icon_like_layout).performClick();
        ScreenJobs.waitFor(() -> !server.table("deal_likes").isEmpty());
        assertEquals(newest.get("deal_id"), server.table("deal_likes").get(0).get("deal_id"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealNewsAllLikeActivity.class)
                .putExtra("id", (String) newest.get("deal_id"));
        likes = Robolectric.buildActivity(DealNewsAllLikeActivity.class, intent).setup();
        final GridView grid = (GridView) likes.get().findViewById(R.id.icon_grid);
        ScreenJobs.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals(likes.get().getString(R.string.news_like_summary, 1), ((TextView) likes.get().findViewById(R.id.all_like_title)).getText().toString());
    }
}
