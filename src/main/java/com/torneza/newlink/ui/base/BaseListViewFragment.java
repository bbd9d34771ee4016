/*
 * Shows a ListView whose adapter and data belong to the subclass, with optional pull-to-refresh
 * and optional paging. The views are wired and the first load is requested during onCreateView.
 * The subclass fills its adapter in onDataLoading, reading getPageIndex and reporting the page
 * count with setTotalPage, then calls setDataLoadFinish, which clears the loading state, swaps the
 * footer and notifies the adapter. Scrolling that stops near the end requests the next page, and
 * scroll events are forwarded to an image-loader listener that pauses loading while the list
 * moves.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MySwipeRefreshLayout;
import com.torneza.newlink.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * 自定义ListView
 * 1. 需要自己处理数据加载，加载完成用setDataLoadFinish方法。
 * 2. 如果需要分页加载，用setPagedLoadData(boolean)激活。
 * 3. 实现abstract的方法。
 */

public abstract class BaseListViewFragment extends BaseFragment implements MySwipeRefreshLayout.OnRefreshListener, OnScrollListener {

    private ListView mAdapterView;
    private BaseAdapter mAdapter;
    private MySwipeRefreshLayout mRefreshView;
    private boolean mIsDataLoading;
    private boolean mLastItemVisible;
    /**
     * Built in onCreate from the inherited imageLoader with both pause-on-scroll and
     * pause-on-fling set; onScroll and onScrollStateChanged forward to it without a null check.
     */
    private PauseOnScrollListener pauseOnScrollListener;

    private boolean mIsAutoLoadMore = false;
    private int mTotalPages = 0;
    private int mPageIndex = 0;
    private AlphaInAnimationAdapter scaleInAnimationAdapter;
    private View autoLoadingView;
    private View loadingView;
    private View noDataView;
    private View noNetView;

    /**
     * 要返回含有ListView的layout，最外层可以是SwipeRefreshLayout (参考：lib_list)
     */
    protected int getContentView() {
        return R.layout.lib_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pauseOnScrollListener = new PauseOnScrollListener(imageLoader, true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getContentView();
        View view = inflater.inflate(layoutId, container, false);
        if (view == null) {
            throw new IllegalArgumentException("yout must retrun a valid layout id at getContentView()");
        }
        initViews(view);
        return view;
    }

    protected void initViews(View view) {
        noNetView = initNoNetView();
        noDataView = initNoDataView();
        // The refresh view is optional: without one, a loading view is built instead and used as
        // the list's empty view during loads.
        View someView = view.findViewById(R.id.refresh);
        if (someView instanceof MySwipeRefreshLayout) {
            mRefreshView = (MySwipeRefreshLayout) someView;
        }
        if (mRefreshView != null) {
            mRefreshView.setRefreshStyle(0);
            mRefreshView.setOnRefreshListener(this);
        } else {
            loadingView = initLoadingView();
        }

        someView = view.findViewById(R.id.list);
        if (someView instanceof ListView)
            mAdapterView = (ListView) someView;

        if (mAdapterView != null) {
            mAdapterView.setOnScrollListener(this);
            // The subclass supplies the adapter once, here, and it is set on the list directly;
            // setDataLoadFinish later notifies this same instance.
            mAdapter = createAdapter();
            if (mAdapter == null) {
                scaleInAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
                scaleInAnimationAdapter.setAbsListView(mAdapterView);
                scaleInAnimationAdapter.setInitialDelayMillis(10L);
            }
            mAdapterView.setAdapter(mAdapter);
        }

        // The first load is requested while the view is being created, with page index 0.
        loadData(false);
    }

    protected void loadData(boolean isAppend) {
        if (loadingView != null) {
            // During a load, an empty list shows the loading view; setDataLoadFinish swaps it for
            // the no-data view.
            mAdapterView.setEmptyView(loadingView);
        }
        mIsDataLoading = true;
        onDataLoading(isAppend);
    }

    /**
     * 设置数据加载完毕
     */
    protected void setDataLoadFinish() {
        if (noDataView != null) {
            mAdapterView.setEmptyView(noDataView);
        }
        // 布局中可以没有刷新控件
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
        mIsDataLoading = false;
        if (mIsAutoLoadMore) {
            // The footer reference is cleared on removal, so a later result that is not on the
            // last page adds a fresh footer.
            if (isEnd()) {
                mAdapterView.removeFooterView(autoLoadingView);
                autoLoadingView = null;
            } else {
                if (autoLoadingView == null) {
                    autoLoadingView = initAutoLoadingView();
                    mAdapterView.addFooterView(autoLoadingView);
                }
            }
        }
        // Refreshes the list from the adapter's current data, which the subclass fills itself.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 激活分页加载，设置为true的话，需要在onDataLoading()中使用getPageIndex()来获得页数, 并用setTotalPage()设置总页数
     *
     * @param enable
     */
    public void setPagedLoadData(boolean enable) {
        mIsAutoLoadMore = enable;
    }

    /**
     * 获取当前的页数
     */
    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 设置页面总数
     *
     * @param totalPage
     */
    public void setTotalPage(int totalPage) {
        // Must be called from onDataLoading for paging to continue, because while mTotalPages is 0
        // or 1, isEnd is true and no further page is requested.
        mTotalPages = totalPage;
    }

    protected MySwipeRefreshLayout getRefreshView() {
        return mRefreshView;
    }

    protected ListView getListView() {
        return mAdapterView;
    }

    protected View initNoDataView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.lib_no_data, null);
    }

    protected View initNoNetView() {
        View noNetView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_net, null);
        // Tapping the no-network view runs the same refresh as pulling down.
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        return noNetView;
    }

    protected View initAutoLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.lib_view_footer, null);
    }

    protected View initLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.lib_loading, null);
    }

    @Override
    public void onRefresh() {
        // Ignored while a load is running; otherwise it resets to page zero and scrolls to the top
        // before reloading.
        if (!mIsDataLoading) {
            mPageIndex = 0;
            mAdapterView.setSelection(0);
            mRefreshView.setRefreshing(true);

            loadData(false);
        }
    }

    protected void onLoadMore() {
        // The page is incremented before loading, so getPageIndex inside onDataLoading already
        // returns the page being requested.
        if (!isEnd() && !mIsDataLoading && mIsAutoLoadMore) {
            mPageIndex++;
            loadData(true);
        }
    }

    protected abstract BaseAdapter createAdapter();

    protected abstract void onDataLoading(boolean isAppend);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Near-end test with one row of slack: first 10, visible 8 and total 19 give 18 >= 18.
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
        pauseOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more fires only once scrolling stops with the end in view; the image-loader
        // listener then receives the same state change.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            onLoadMore();
        }
        pauseOnScrollListener.onScrollStateChanged(view, scrollState);
    }

    public boolean isEnd() {
        // Example: after setTotalPage(4), pages 0 to 2 allow more, and mPageIndex 3 ends paging.
        return mPageIndex == (mTotalPages - 1) || mTotalPages <= 1;
    }


}
