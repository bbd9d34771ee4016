/*
 * Drives a paged list screen. Subclasses supply the layout, refresh view, list view, adapter and a
 * getDatas loader, and this class decides when getDatas runs and how its results are shown.
 * onCreate wires the views and listeners and, by default, starts the first load through
 * onLoadingRefresh. Pull-to-refresh, the state view's retry button and settling at the bottom of
 * the list all lead to getDatas, guarded by isLoading. The subclass must pass each result back
 * through setDatas, which clears isLoading, while mPageIndex and mTotalPages (set through
 * setTotalPages) decide whether the footer offers another page.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.view.ListFooterView;
import com.torneza.newlink.view.MySwipeRefreshLayout;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 有封装下拉刷新和上拉加载更多
 */
public abstract class BaseAdapterViewActivityL<D, T extends AbsListView> extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    protected List<D> mItems;
    protected BaseListAdapter<D> mAdapter;
    protected T mAdapterView;
    protected ListFooterView mFooterView;
    protected MySwipeRefreshLayout mRefreshView;
    protected View mDefaultHeaderView;
    protected StateView mStateView;
    /**
     * Only the subclass sets this; while it is 0 or 1 no further page is ever requested.
     * mPageIndex counts pages already shown: 1 after a first page when more exist, then
     * incremented per appended page.
     */
    protected int mTotalPages = 0;
    protected int mPageIndex = 0;
    /**
     * True from the moment getDatas is triggered until refreshFinish, loadMoreFinish or the
     * null-adapter branch of setDatas, so overlapping requests are not started.
     */
    protected boolean isLoading;
    /**
     * Set by resetState so the next setDatas empties mItems before adding the fresh first page.
     */
    protected boolean isRefresh = false;
    /**
     * Read only at the end of onCreate, so disablePullRefresh takes effect only if a subclass
     * calls it from one of the hooks that onCreate runs before that point.
     */
    protected boolean isNeedRefresh = true;
    protected AlphaInAnimationAdapter scaleInAnimationAdapter;
    protected boolean isShowEndText;

    protected abstract void setContentView();

    protected abstract MySwipeRefreshLayout initRefreshView();

    protected abstract void initAdapterView();

    protected abstract BaseListAdapter<D> getAdapter();

    protected abstract void getDatas();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before the refresh view and state view are looked up.
        setContentView();
        mRefreshView = initRefreshView();
        mRefreshView.setRefreshStyle(0);
        mStateView = (StateView) findViewById(R.id.state_view);
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onLoadingRefresh();
            }
        });
        // The footer and header are created before initAdapterView so the subclass can attach them
        // to its list view there.
        onAdapterViewInit();
        initAdapterView();
        mRefreshView.setOnRefreshListener(this);
        mAdapterView.setOnScrollListener(this);

        // Needs mAdapterView from initAdapterView; mItems is created afterwards but before the
        // first load can call setDatas.
        initAdapter();
        mItems = new ArrayList<D>();
        if (autoRefreshFirstLoad()) {
            onLoadingRefresh();
        }

        mRefreshView.setEnabled(isNeedRefresh);
    }

    /**
     * Wraps the subclass adapter in a fade-in adapter bound to the list view. If getAdapter
     * returns null, no adapter is set and setDatas only ends the loading state.
     */
    protected void initAdapter() {
        mAdapter = getAdapter();
        if (mAdapter != null) {
            scaleInAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
            scaleInAnimationAdapter.setAbsListView(mAdapterView);
            scaleInAnimationAdapter.setInitialDelayMillis(10);
            mAdapterView.setAdapter(scaleInAnimationAdapter);
        }
    }

    protected boolean autoRefreshFirstLoad() {
        return true;
    }

    protected T getAdapterView() {
        return mAdapterView;
    }

    protected void onAdapterViewInit() {
        mDefaultHeaderView = initHeaderChildView();
        mFooterView = new ListFooterView(BaseAdapterViewActivityL.this);
        mFooterView.setType(1);
    }

    protected View initHeaderChildView() {
        return null;
    }

    /**
     * 下拉刷新不可用
     */
    protected void disablePullRefresh() {
        isNeedRefresh = false;
    }

    protected void setShowEndHint(boolean isShowEndText) {
        this.isShowEndText = isShowEndText;
    }

    @Override
    public void onRefresh() {
        // A pull while a load is running is cancelled, not queued.
        if (isLoading) {
            mRefreshView.cancleRefreshState();
        } else {
            isLoading = true;
            mStateView.setState(StateView.STATE_NORMAL);
            resetState();
            startRefreshView();
            getDatas();
        }
    }

    /**
     * Unlike onRefresh, shows the state view's loading state instead of the pull spinner; a call
     * during a load is ignored.
     */
    protected void onLoadingRefresh() {
        if (!isLoading) {
            isLoading = true;
            mStateView.setState(StateView.STATE_LOADING);
            resetState();
            getDatas();
        }
    }

    /**
     * No isLoading check here; onLastItemVisible does it before calling.
     */
    public void loadMore() {
        isLoading = true;
        getDatas();
    }

    protected void resetState() {
        mPageIndex = 0;
        isRefresh = true;
        mAdapterView.setSelection(0);
    }

    protected void setTotalPages(int totalPage) {
        this.mTotalPages = totalPage;
    }

    /**
     * 根据总条数计算总页数（每页20条）
     */
    protected int getTotalPages(int totalNum) {
        // Ceiling division: with a page size P, totalNum 2P+1 gives 2 + 1 = 3 pages, exactly 2P
        // gives 2, and 0 gives 0.
        return totalNum % ConstantUtil.PAGE_SIZE == 0 ? totalNum / ConstantUtil.PAGE_SIZE : totalNum / ConstantUtil.PAGE_SIZE + 1;
    }

    /**
     * 获取页码
     */
    protected int getPageIndex() {
        return this.mPageIndex;
    }

    protected void startRefreshView() {
        // Posted to the handler, so setRefreshing(true) runs on a later pass of the main thread's
        // queue rather than inside the current call.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRefreshView.setRefreshing(true);
            }
        });
    }

    protected void setDatas(List<D> items) {
        if (mAdapter == null) {
            isLoading = false;
            mRefreshView.setRefreshing(false);
            mStateView.setState(StateView.STATE_NORMAL);
        } else {
            // Clearing here, before the branch below, makes a refreshed result go down the
            // first-page path when the adapter's list is emptied by it.
            if (isRefresh) {
                mItems.clear();
                isRefresh = false;
            }
            // An empty adapter list means this result is the first page. Otherwise it is appended
            // as a later page. A null result shows the no-data view, and an empty list shows
            // STATE_NO_DATA.
            if (mAdapter.getDatas().size() == 0) {
                if (items != null && items.size() > 0) {
                    mStateView.setState(StateView.STATE_NORMAL);
                    mItems.addAll(items);
                    refreshFinish(true);
                } else {
                    if (items == null) {
                        mStateView.noDate(this);
                    } else if (items.size() == 0) {
                        mStateView.setState(StateView.STATE_NO_DATA);
                    }
                    refreshFinish(false);
                }
            } else {
                if (items != null && items.size() > 0) {
                    mStateView.setState(StateView.STATE_NORMAL);
                    mItems.addAll(items);
                    loadMoreFinish(true);
                } else {
                    loadMoreFinish(false);
                }
            }
        }
    }

    protected void refreshFinish(boolean hasData) {
        isLoading = false;
        mRefreshView.setRefreshing(false);
        mAdapter.setDatas(mItems);
        if (hasData) {
            // Example: mTotalPages 3 gives the has-more footer and mPageIndex 1; mTotalPages 1
            // ends the footer and leaves mPageIndex at 0.
            if (mPageIndex != mTotalPages && mTotalPages > 1) {
                setFooterState(true);
                mPageIndex = 1;
            } else {
                setFooterState(false);
            }
        } else {
            mFooterView.setType(1);
        }
    }

    protected void loadMoreFinish(boolean hasData) {
        isLoading = false;
        mRefreshView.setRefreshing(false);
        mAdapter.setDatas(mItems);
        if (hasData) {
            // With mTotalPages 3, index 1 becomes 2 (more remain), then 3, which equals the total,
            // so the footer ends.
            mPageIndex++;
            if (mPageIndex != mTotalPages && mTotalPages > 1) {
                setFooterState(true);
            } else {
                setFooterState(false);
            }
        } else {
            // onLastItemVisible switches this type back to 2 before asking for the page again.
            mFooterView.setType(4);
        }
    }

    protected void setFooterState(boolean isHasMore) {
        if (isHasMore) {
            mAdapterView.setPadding(0, 0, 0, 0);
            mFooterView.setType(2);
        } else {
            if (isShowEndText) {
                mAdapterView.setPadding(0, 0, 0, 0);
                mFooterView.setType(3);
            } else {
                // Negative bottom padding the height of the footer pulls it out of view when no
                // end text is wanted.
                mAdapterView.setPadding(0, 0, 0, -mFooterView.getHeight());
                mFooterView.setType(1);
            }
        }
    }

    protected List<D> getItems() {
        return mAdapter.getDatas();
    }

    /**
     * ListView|GridView滑动到底部
     */
    public void onLastItemVisible() {
        // Same more-pages test as the finish methods; when it fails, the footer is reset to type
        // 1.
        if (mPageIndex != mTotalPages && mTotalPages > 1) {
            if (!isLoading) {
                if (mFooterView.getType() == 4) {
                    mFooterView.setType(2);
                }
                loadMore();
            }
        } else {
            mFooterView.setType(1);
        }
    }

    private boolean mLastItemVisible;

    /**
     * Counts as the bottom once the visible range reaches the second-to-last item: 20 items, first
     * 12, 7 visible gives 19 >= 19.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 是否滚动到底部
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Acting only when scrolling settles to idle gives one load per gesture instead of one per
        // scroll event.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            // 判断滚动到底部
            onLastItemVisible();
        }
        // 根据滚动状态暂停或恢复图片加载
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mImageLoader.resume();
                Picasso.with(MyApplication.getInstance()).resumeTag(PICASSO_TAG);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mImageLoader.pause();
                Picasso.with(MyApplication.getInstance()).pauseTag(PICASSO_TAG);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                mImageLoader.pause();
                Picasso.with(MyApplication.getInstance()).pauseTag(PICASSO_TAG);
                break;
        }
    }

    /**
     * Picasso requests must carry this tag to be paused and resumed by onScrollStateChanged.
     */
    public static final String PICASSO_TAG = "picasso_tag";
}
