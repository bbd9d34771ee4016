/*
 * Shows a pull-to-refresh list of T, optionally paged, inside a ProgressLayout that switches
 * between loading, content, empty and network-error states. View creation wires the refresh
 * layout, the list and the retry button, then at once asks the subclass for the first page through
 * onDataLoading. The subclass answers with setDataLoadFinish or setLoadError, which update the
 * shared mDataList, the page counters and the footer, then bind the list to an adapter that
 * createAdapter builds on first use. Scrolling to the end and stopping requests the next page,
 * while refresh or retry resets to page zero.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.adapter.BaseDataAdapter;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.view.MySwipeRefreshLayout;
import com.torneza.newlink.view.ProgressLayout;
import com.torneza.newlink.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的列表，上划分页加载，下拉刷新。
 *
 * 使用： 1. 需要自己处理数据加载，加载完成用setDataLoadFinish方法。 2. 如果需要分页加载，用setPagedLoadData(boolean)
 * 激活。 3. 实现abstract的方法。
 */

public abstract class BaseLinkListViewFragment<T> extends BaseFragment implements MySwipeRefreshLayout.OnRefreshListener, OnScrollListener,
        AdapterView.OnItemClickListener {

    private ListView mAdapterView;
    private MySwipeRefreshLayout mRefreshView;
    private BaseDataAdapter<T> mAdapter;
    /**
     * True from loadData until setDataLoadFinish or setLoadError runs; refresh and load-more do
     * nothing while it is set, so the subclass must always report back or the list stops loading.
     */
    private boolean mIsDataLoading;
    /**
     * Written by onScroll and read when scrolling stops, so load-more fires only once the user
     * comes to rest near the end.
     */
    private boolean mLastItemVisible;

    private boolean mIsAutoLoadMore = false;
    /**
     * Derived from the total count passed to setDataLoadFinish; it stays 0 until a positive count
     * arrives, and isEnd treats 0 or 1 as a single page.
     */
    private int mTotalPages = 0;
    /**
     * Zero-based index of the last requested page; loadData multiplies it by the page size to get
     * the offset.
     */
    private int mPageIndex = 0;
    private ProgressLayout mProgressLayout;
    /**
     * A non-append finish replaces this with the caller's list, so later appends add into that
     * same list object.
     */
    private List<T> mDataList = new ArrayList<T>();
    private AlphaInAnimationAdapter scaleInAnimationAdapter;
    private View autoLoadingView;

    /**
     * 要返回含有ListView的layout，最外层是SwipeRefreshLayout (参考：lib_link_list)
     */
    protected int getContentView() {
        return R.layout.lib_link_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    private void initViews(View view) {
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        // Retry restarts from the first page with the loading indicator shown, as after a network
        // error.
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressLayout.showLoading();
                mPageIndex = 0;
                loadData(false);
            }
        });
        mRefreshView = (MySwipeRefreshLayout) view.findViewById(R.id.refresh);
        mRefreshView.setRefreshStyle(0);
        mRefreshView.setOnRefreshListener(this);

        // If R.id.list is not a ListView, mAdapterView stays null and no scroll or click listeners
        // are attached.
        View someView = view.findViewById(R.id.list);
        if (someView instanceof ListView)
            mAdapterView = (ListView) someView;

        if (mAdapterView != null) {
            mAdapterView.setOnScrollListener(this);
            mAdapterView.setOnItemClickListener(this);
        }

        if (mProgressLayout != null) {
            mProgressLayout.showLoading();
        }
        // The first load is requested during onCreateView, so onDataLoading can run before a
        // subclass's own code after super.onCreateView returns.
        loadData(false);
    }

    private void loadData(boolean append) {
        mIsDataLoading = true;
        // For appends the offset skips all earlier pages: with a page size of 20 and mPageIndex 2,
        // the request starts at item 40.
        if (append) {
            // 获得跳过历史的记录
            onDataLoading(true, mPageIndex * ConstantUtil.PAGE_SIZE, ConstantUtil.PAGE_SIZE);
        } else {
            onDataLoading(false, 0, ConstantUtil.PAGE_SIZE);

        }
    }

    /**
     * 设置数据加载完毕
     *
     * @param dataList
     */
    protected void setDataLoadFinish(List<T> dataList) {
        // Paged mode needs the total count to compute pages, so the short form is refused once
        // setPagedLoadData(true) has been called.
        if (mIsAutoLoadMore)
            throw new UnsupportedOperationException("support divide page loading, please use setDataLoadFinish(List<T> dataList, boolean append, int totalCount)");
        setDataLoadFinish(dataList, false, 0);
    }

    /**
     * 设置数据加载完毕 1. 是否是append的数据 2. 总共有几项，如果 > 0，自动算出总页数。
     */
    protected void setDataLoadFinish(List<T> dataList, boolean append, int totalCount) {
        // Results that arrive after the fragment is no longer added are ignored and touch no
        // views.
        if (isDestroyed())
            return;

        if (append) {
            if (dataList != null) {
                mDataList.addAll(dataList);
            }
        } else {
            // A null non-append result empties the list, which then shows the empty state.
            if (dataList == null) {
                mDataList.clear();
            } else {
                mDataList = dataList;
            }
        }

        mRefreshView.setRefreshing(false);
        mIsDataLoading = false;

        if (mIsAutoLoadMore) {
            if (totalCount > 0) {
                // Ceiling division: with a page size of 20, totalCount 41 gives 40 / 20 + 1 = 3
                // pages and totalCount 40 gives 2.
                mTotalPages = (totalCount - 1) / ConstantUtil.PAGE_SIZE + 1;
            }
            // 是最后一页，或者没有数据，就删除footer view.
            if (isEnd() || mDataList.isEmpty()) {
                mAdapterView.removeFooterView(autoLoadingView);
            } else {
                // The footer is added only when no footer reference is held; onRefresh clears that
                // reference so a new footer can be added after a refresh.
                if (autoLoadingView == null) {
                    autoLoadingView = initAutoLoadingView();
                    mAdapterView.addFooterView(autoLoadingView);
                }
            }
        }

        // An empty result shows the "none" state, and anything else shows the list content.
        if (mProgressLayout != null) {
            if (mDataList.isEmpty()) {
                mProgressLayout.showNone();
            } else {
                mProgressLayout.showContent();
            }
        }

        // The first bind creates the adapter and later binds reuse it, so createAdapter runs only
        // after the first data has arrived.
        bindDataToAdapter(mDataList);
    }

    /**
     * 设置网络加载错误
     */
    public void setLoadError() {
        if (isDestroyed())
            return;

        if (mProgressLayout != null) {
            mProgressLayout.showNetError();
        }
        mRefreshView.setRefreshing(false);
        mIsDataLoading = false;
        // On error the rows loaded earlier are discarded and the adapter is rebound to the empty
        // list.
        mDataList.clear();
        bindDataToAdapter(mDataList);
    }

    /**
     * 激活分页加载，设置为true的话，需要用setDataLoadFinish(List, boolean, int)来结束加载
     *
     * @param enable
     */
    public void setPagedLoadData(boolean enable) {
        // Read only when a load finishes or load-more is attempted, so it must be set before the
        // first result arrives for the footer and page count to be handled.
        mIsAutoLoadMore = enable;
    }

    protected MySwipeRefreshLayout getRefreshView() {
        return mRefreshView;
    }

    protected ListView getListView() {
        return mAdapterView;
    }

    protected View initAutoLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.lib_view_footer, null);
    }

    @Override
    public void onRefresh() {
        // Ignored while a load is running; otherwise it returns to page zero, scrolls to the top
        // and shows the spinner before requesting.
        if (!mIsDataLoading) {
            mPageIndex = 0;
            mAdapterView.setSelection(0);
            mRefreshView.setRefreshing(true);

            // Dropping the footer before reloading lets setDataLoadFinish decide afresh whether
            // another page exists.
            if (autoLoadingView != null) {
                mAdapterView.removeFooterView(autoLoadingView);
                autoLoadingView = null;
            }

            loadData(false);
        }
    }

    private void onLoadMore() {
        // Example: with 3 pages and mPageIndex 1, this requests page 2 at offset 2 * PAGE_SIZE; at
        // mPageIndex 2, isEnd stops it.
        if (!isEnd() && !mIsDataLoading && mIsAutoLoadMore) {
            mPageIndex++;
            loadData(true);
        }
    }

    protected abstract BaseDataAdapter<T> createAdapter();

    /**
     * 进行数据加载，必须调用setDataLoadFinish()函数
     *
     * @param append      true，append to adapter，false 刷新所有的adapter
     * @param offset      起始条目位置
     * @param pageSize    页大小（默认20个每页）
     */
    protected abstract void onDataLoading(boolean append, int offset, int pageSize);

    /**
     * 列表项点击，position已排除header
     */
    protected abstract void onItemClick(View v, int position, T data);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible row is within one row of the end: first 15, visible 5 and
        // total 21 give 20 >= 20.
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            onLoadMore();
        }

        // Image requests tagged with the activity are paused while the finger drags or the list
        // flings, and resumed when scrolling stops.
        final Picasso picasso = CydetecImageLoader.getInstance(getActivity());
        if(scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL){
            picasso.pauseTag(getActivity());
        }else{
            picasso.resumeTag(getActivity());
        }
    }

    private boolean isEnd() {
        // Also true on a single page or before any total is known (mTotalPages 0); for example, 3
        // pages end at mPageIndex 2.
        return mPageIndex == (mTotalPages - 1) || mTotalPages <= 1 ? true : false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include headers, so they are shifted by the header count; clicks on headers,
        // or on rows past the adapter's count such as the footer, are ignored.
        int realPosition = position - mAdapterView.getHeaderViewsCount();
        if (realPosition < 0 || realPosition >= mAdapter.getCount())
            return;

        onItemClick(view, realPosition, (T) mAdapter.getItem(realPosition));
    }

    private void bindDataToAdapter(List<T> data) {
        // If createAdapter returns null, the list gets no adapter and the next bind tries to
        // create one again.
        if (mAdapter == null) {
            mAdapter = createAdapter();

            if (mAdapter != null) {
                mAdapter.setDatas(data);
                mAdapterView.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setDatas(data);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 是否已经退出界面
     */
    protected boolean isDestroyed() {
        // A fragment detached from its activity counts as destroyed, and the load callbacks use
        // this to ignore late results.
        return !isAdded();
    }

}
