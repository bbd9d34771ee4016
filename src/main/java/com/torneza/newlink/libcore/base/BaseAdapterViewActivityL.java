/*
 * Abstract activity base that drives a paged, pull-to-refresh list with a shared state view and a
 * footer. onCreate wires the refresh layout, state view and list widget through subclass hooks,
 * then optionally starts the first load. Subclasses fetch the page at getPageIndex in getDatas and
 * hand the result back through setDatas, which either replaces or appends to mItems and updates
 * the footer. The page counters, isLoading and isRefresh are shared by the refresh, load-more and
 * scroll callbacks. setTotalPages or setTotalSize has to run before setDatas, because the footer
 * decision reads mTotalPages.
 */
package com.torneza.newlink.libcore.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.ListFooterView;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * D is the row type and T the list widget; the activity itself serves as the refresh and scroll
 * listener, and as the click listener when a subclass registers it.
 */
public abstract class BaseAdapterViewActivityL<D, T extends AbsListView> extends BaseActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Assigned by the subclass in initAdapterView; onCreate sets listeners on it right afterwards,
     * so it must not be left null.
     */
    protected T mAdapterView;

    protected BaseListAdapter<D> mAdapter;

    /**
     * Created only after initAdapter, so getAdapter and initAdapterView run while it is still
     * null.
     */
    protected List<D> mItems;

    protected View mDefaultHeaderView;

    /**
     * Built in onAdapterViewInit before initAdapterView, so subclasses can attach it to the list.
     */
    protected ListFooterView mFooterView;

    /**
     * 页面总数
     */
    protected int mTotalPages = 0;

    /**
     * 当前页
     */
    protected int mPageIndex = 0;

    /**
     * 是否初次加载
     */
    protected boolean isRefresh = false;

    /**
     * True from the start of any load until refreshFinish, loadMoreFinish or an adapter-less
     * setDatas clears it; it keeps scroll and pull events from starting overlapping loads.
     */
    protected boolean isLoading;

    protected StateView mStateView;

    protected MySwipeRefreshLayout mRefreshView;

    /**
     * Rewritten on every onScroll and read only when scrolling stops.
     */
    private boolean mLastItemVisible;

    /**
     * Read once at the end of onCreate, so it must be set before then to take effect.
     */
    protected boolean isNeedRefresh = true;

    protected boolean isShowEndText;

    /**
     * True for the refresh and loading-view paths, false for loadMore.
     */
    protected boolean isPullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below depends on the layout it sets.
        setContentView();

        mRefreshView = initRefreshView();
        mRefreshView.setRefreshStyle(0);

        mStateView = (StateView) findViewById(R.id.state_view);
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the analytics bridge returns 1, the click stops here and no reload starts.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }

                onLoadingRefresh();
            }
        });

        // Header and footer must exist before initAdapterView adds them to the list.
        onAdapterViewInit();
        initAdapterView();
        mRefreshView.setOnRefreshListener(this);
        mAdapterView.setOnScrollListener(this);
        initAdapter();

        mItems = new ArrayList<D>();

        // mItems already exists at this point, so the first setDatas can add to it.
        if (autoRefreshFirstLoad()) {
            onLoadingRefresh();
        }
        mRefreshView.setEnabled(isNeedRefresh);
    }

    /**
     * A null adapter leaves the list without an adapter; setDatas then only clears the loading
     * flags.
     */
    protected void initAdapter() {
        mAdapter = getAdapter();
        if (mAdapter != null) {
            mAdapterView.setAdapter(mAdapter);
        }
    }

    protected boolean autoRefreshFirstLoad() {
        return true;
    }

    protected abstract void setContentView();

    protected abstract void getDatas();

    protected abstract MySwipeRefreshLayout initRefreshView();

    protected abstract void initAdapterView();

    protected abstract BaseListAdapter<D> getAdapter();

    protected T getAdapterView() {
        return mAdapterView;
    }

    protected void onAdapterViewInit() {
        mDefaultHeaderView = initHeaderChildView();
        mFooterView = new ListFooterView(this);
        mFooterView.setType(1);
    }

    protected View initHeaderChildView() {
        return null;
    }

    protected void disablePullRefresh() {
        mRefreshView.setEnabled(false);
    }

    protected void setShowEndHint(boolean showEndHint) {
        isShowEndText = showEndHint;
    }

    /*
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        // A pull during a running load only cancels the gesture; no second request starts.
        if (isLoading) {
            mRefreshView.cancleRefreshState();
            return;
        }
        isPullToRefresh = true;
        isLoading = true;
        mStateView.setState(StateView.STATE_NORMAL);
        resetState();
        startRefreshView();
        getDatas();
    }

    /**
     * loadingview 刷新
     */
    protected void onLoadingRefresh() {
        // With the default cancleLoading, a call during a running load returns at once; an
        // override returning false lets a new load start over the running one.
        if (isLoading && cancleLoading()) {
            return;
        }
        isPullToRefresh = true;
        isLoading = true;
        mStateView.setState(StateView.STATE_LOADING);
        resetState();
        getDatas();
    }

    /**
     * 是否允许取消正在加载状态，return true 允许，否则不允许，默认为允许
     */
    protected boolean cancleLoading() {
        return true;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page index is not advanced here but in loadMoreFinish, so after the first page
        // (index 1) getDatas asks for offset 1 × 20 = 20.
        isPullToRefresh = false;
        isLoading = true;
        getDatas();
    }

    /**
     * isRefresh makes the next setDatas clear mItems before adding the new page.
     */
    protected void resetState() {
        mPageIndex = 0;
        isRefresh = true;
        mAdapterView.setSelection(0);
    }

    /**
     * 设置页面
     */
    protected void setTotalPages(int totalPage) {
        mTotalPages = totalPage;
    }

    /**
     * For example, 45 items gives 3 pages.
     */
    protected void setTotalSize(int totalSize) {
        setTotalPages(getTotalPages(totalSize));
    }

    /**
     * 获取页面大小
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * Offset of the page being loaded: for example page 2 of 20 starts at 40.
     */
    protected int getPageOffset() {
        return getPageIndex() * getPageSize();
    }

    /**
     * 获取页面总数
     */
    protected int getTotalPages(int totalNum) {
        // Rounds up: 45 → 2 full pages plus a remainder → 3; 40 → 2; 0 → 0.
        return totalNum % getPageSize() == 0 ? totalNum / getPageSize() : (totalNum / getPageSize() + 1);
    }

    /**
     * 获取页面编号
     */
    protected int getPageIndex() {
        return mPageIndex;
    }

    protected void startRefreshView() {
        // Posted through the inherited handler so the spinner starts after the current message
        // finishes.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                mRefreshView.setRefreshing(true);
            }
        });

    }

    protected void setDatas(List<D> data) {
        mStateView.setState(StateView.STATE_NORMAL);
        if (mAdapter == null) {
            isLoading = false;
            mRefreshView.setRefreshing(false);
        } else {
            if (isRefresh) {
                mItems.clear();
                isRefresh = false;
            }

            // The first-page or next-page branch is picked from the size of the adapter's current
            // data, not from isPullToRefresh.
            if (mAdapter.getDatas().size() == 0) {
                if (data != null && data.size() > 0) {
                    mStateView.setState(StateView.STATE_NORMAL);
                    mItems.addAll(data);
                    refreshFinish(true);
                } else {
                    // A null list and an empty list lead to different state views.
                    if (data == null) {
                        initDataNullView();
                    } else if (data.size() == 0) {
                        initDataEmptyView();
                    }

                    refreshFinish(false);
                }
            } else {
                if (data != null && data.size() > 0) {
                    mStateView.setState(StateView.STATE_NORMAL);
                    mItems.addAll(data);
                    loadMoreFinish(true);
                } else {
                    loadMoreFinish(false);
                }
            }
        }
    }

    protected void initDataNullView() {
        mStateView.noDate(this);
    }

    protected void initDataEmptyView() {
        mStateView.setState(StateView.STATE_NO_DATA);
    }

    protected void refreshFinish(boolean hasData) {
        isLoading = false;
        mRefreshView.setRefreshing(false);
        mAdapter.setDatas(mItems);
        if (hasData) {
            // The first page always leaves the index at 1; with 3 total pages, 1 ≠ 3, so the
            // footer offers more.
            mPageIndex = 1;
            // mTotalPages <= 1 also covers 0, the value when no total was ever set.
            if (mPageIndex == mTotalPages || mTotalPages <= 1) {
                setFooterState(false);
            } else {
                setFooterState(true);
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
            // With 3 pages, the second page makes the index 2 and the third makes it 3, which
            // equals the total and ends the footer.
            mPageIndex++;
            if (mPageIndex == mTotalPages || mTotalPages <= 1) {
                setFooterState(false);
            } else {
                setFooterState(true);
            }
        } else {
            // The index is not advanced, so the next bottom reach asks for the same page again;
            // onLastItemVisible first switches this type back to 2.
            mFooterView.setType(4);
        }
    }

    protected void setFooterState(boolean hasNextPage) {
        if (hasNextPage) {
            mAdapterView.setPadding(0, 0, 0, 0);
            mFooterView.setType(2);
        } else {
            if (isShowEndText) {
                mAdapterView.setPadding(0, 0, 0, 0);
                mFooterView.setType(3);
            } else {
                // The footer is hidden by a negative bottom padding equal to its height; before
                // layout that height is 0.
                mAdapterView.setPadding(0, 0, 0, -mFooterView.getHeight());
                mFooterView.setType(1);
            }
        }
    }

    protected List<D> getItems() {
        // Returns the adapter's list, not mItems.
        return mAdapter.getDatas();
    }

    /**
     * ListView中最后一个Item可见
     */
    public void onLastItemVisible() {
        if (mPageIndex == mTotalPages || mTotalPages <= 1) {
            mFooterView.setType(1);
        } else if (!isLoading) {
            if (mFooterView.getType() == 4) {
                mFooterView.setType(2);
            }
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 rows, first visible 12 and 7 visible, 19 ≥ 19 makes it true; header and footer
        // count in totalItemCount.
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more fires only once scrolling stops, not on every onScroll.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            onLastItemVisible();
        }

        /** 根据列表的滚动判断是否要对图片的加载进行优化 */
        Picasso picasso = CydetecImageLoader.getInstance(this);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Only image requests tagged with this activity are paused while the list moves and
            // resumed when it settles.
            picasso.pauseTag(this);
        } else {
            picasso.resumeTag(this);
        }
    }
}
