/*
 * Builds a paged list in a real activity with a page size of 10 and a total of 25. Each time the
 * list asks for more or is pulled, mRequested records the manager's current page. Scrolling to the
 * last row triggers a request. The test hands pages back with setDatas, and the load-more view's
 * state shows whether a page is pending or none remains.
 */
package com.cydetec.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: scrolled to its end it asks for the next page, after the last page it says "no
 * more", and a pull starts again at the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class LJPaginationWrappedRecyclerViewTest {

    private static final int PER_PAGE = 10;
    private static final int TOTAL = 25;

    private LJPaginationWrappedRecyclerView mList;
    private PaginationTotalStyleManager mManager;
    private RowAdapter mAdapter;
    private LoadMoreView mLoadMoreView;
    /**
     * Each entry is getCurrentPage at the moment of a callback, so it holds the page index being
     * asked for: 1 and 2 for load-more, 0 after a pull.
     */
    private final List<Integer> mRequested = new ArrayList<>();

    private static class RowAdapter extends PaginationWrappedAdapter<String> {
        RowAdapter(PaginationTotalStyleManager manager) {
            super(manager);
        }

        @Override
        public RecyclerView.ViewHolder onLJCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Rows are 200 pixels high in a 1000-pixel list, so about five fit and a first page of
            // ten cannot reach the end; setUp therefore triggers no request.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onLJBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    /** What the server holds: TOTAL rows, served PER_PAGE at a time. */
    private static List<String> page(int index) {
        List<String> rows = new ArrayList<>();
        // Slices by page with the upper bound clamped to TOTAL: page 0 gives rows 0–9, page 1
        // gives rows 10–19, and page 2 gives only rows 20–24.
        for (int i = index * PER_PAGE; i < Math.min(TOTAL, (index + 1) * PER_PAGE); i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new LJPaginationWrappedRecyclerView(activity);
        mLoadMoreView = new LoadMoreView(activity);
        mList.setLoadMoreView(mLoadMoreView);
        mManager = new PaginationTotalStyleManager(PER_PAGE);
        mAdapter = new RowAdapter(mManager);
        mList.setAdapter(mAdapter);
        mList.setOnLoadMoreListener(new LJPaginationWrappedRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mRequested.add(mManager.getCurrentPage());
            }
        });
        mList.setOnPullRefreshListener(new LJSimpleRecyclerView.OnPullRefreshListener() {
            @Override
            public void onPullRefresh() {
                mRequested.add(mManager.getCurrentPage());
            }
        });
        activity.setContentView(mList, new ViewGroup.LayoutParams(720, 1000));
        // This total is what the first test's last page is measured against: once 25 rows are
        // shown, no further page is asked for.
        mManager.setTotal(TOTAL);
        mAdapter.setDatas(page(0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEnd() {
        // Jumps to the last adapter position and idles, so the list's scroll handling runs before
        // mRequested is checked.
        mList.getRecyclerView().scrollToPosition(mAdapter.getItemCount() - 1);
        idle();
    }

    @Test
    public void scrolledToTheEndLoadsTheNextPageUntilTheLast() {
        assertEquals(0, mRequested.size());

        scrollToEnd();
        assertEquals(1, mRequested.size());
        assertEquals(1, (int) mRequested.get(0));
        assertEquals(LoadMoreView.STATE_LOADING, mLoadMoreView.getState());
        // still loading: scrolling again asks for nothing more
        scrollToEnd();
        assertEquals(1, mRequested.size());

        // The assertions expect setDatas to add page 1 after the rows already shown and to end the
        // loading state, so the next scroll can ask again.
        mAdapter.setDatas(page(1));
        idle();
        scrollToEnd();
        assertEquals(2, (int) mRequested.get(1));

        mAdapter.setDatas(page(2));
        idle();
        scrollToEnd();
        // Three pages give 10 + 10 + 5 = 25 rows, equal to TOTAL, so the last scroll asks for
        // nothing and the view shows the no-more text.
        assertEquals(TOTAL, mAdapter.getDatas().size());
        assertEquals(2, mRequested.size());
        assertEquals(LoadMoreView.STATE_NO_MORE, mLoadMoreView.getState());
        assertEquals(mLoadMoreView.getContext().getString(com.cydetec.common.ui.R.string.lj_load_more_no_more), mLoadMoreView.getText().toString());
    }

    @Test
    public void withoutALoadMoreRowAPageOnItsWayIsAskedForOnce() {
        // With no load-more view there is no loading state to look at, yet a page already
        // requested must still not be asked for twice.
        mList.setLoadMoreView(null);
        idle();
        scrollToEnd();
        // scrolled back up and to the end again before the page arrives
        mList.getRecyclerView().scrollToPosition(0);
        idle();
        scrollToEnd();
        assertEquals(1, mRequested.size());
    }

    @Test
    public void pullStartsAgainAtTheFirstPage() {
        scrollToEnd();
        mAdapter.setDatas(page(1));
        idle();

        // refresh fires the pull listener with the current page back at 0, even though page 1 had
        // been loaded.
        mList.refresh();
        assertEquals(0, (int) mRequested.get(mRequested.size() - 1));
        mAdapter.setDatas(page(0));
        idle();
        // the first page replaces the rows shown before the pull
        assertEquals(PER_PAGE, mAdapter.getDatas().size());
        assertEquals("row 0", mAdapter.getItem(0));
    }
}
