/*
 * Provides a fragment base for a paged list with pull-to-refresh, load-more on reaching the
 * bottom, a no-data or no-network container and a loading panel. initViews, given the inflated
 * root, builds these views; on its first run it creates the adapter and calls getDatas. On later
 * runs it reuses the kept adapter and items and restores the empty or footer state without
 * loading. The subclass returns each result through setDatas, which leads to dataLoadFinish and
 * onLoad, where isLoading is cleared and the footer is set. Unlike the activity base, mPageIndex
 * names the page being requested: onLoadMore increments it before loading, and mTotalPages - 1 is
 * the last page.
 */
package com.torneza.newlink.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MySwipeRefreshLayout;
import com.torneza.newlink.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 有封装下拉刷新和上拉加载更多
 */
public abstract class BaseAdapterViewFragment<D, L, T extends AbsListView> extends BaseLoadFragment<L> implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    protected List<D> mItems;
    protected BaseListAdapter<D> mAdapter;
    protected T mAdapterView;
    protected MySwipeRefreshLayout mRefreshView;
    protected int mTotalPages = 0;
    protected int mPageIndex = 0;
    protected boolean isLoading;
    protected boolean isRefresh = false;
    /**
     * Must be set before initViews; when false, scrolling neither triggers load-more nor pauses
     * image loading.
     */
    protected boolean isNeedScrollListener = true;
    protected boolean isFirst = false;
    protected View defultNoDataView;
    protected View autoLoadingView;
    protected View noNetView;
    protected LinearLayout ll_no_data;
    protected LinearLayout progressBar;
    /**
     * Recomputed on each setLoadingMore call as 49dp converted to pixels.
     */
    protected int footerHeight;
    protected PauseOnScrollListener pauseOnScrollListener;
    protected AlphaInAnimationAdapter scaleInAnimationAdapter;

    protected void initViews(View view) {
        mRefreshView = initRefreshView(view);
        mRefreshView.setRefreshStyle(0);

        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        progressBar = (LinearLayout) view.findViewById(R.id.ll_loading);
        noNetView = initNoNetView();
        autoLoadingView = initAutoLoadingView();
        // Kept hidden until setLoadingMore reports more pages.
        autoLoadingView.setVisibility(View.GONE);
        defultNoDataView = initNoDataView();
        if (defultNoDataView != null) {
            ll_no_data.removeAllViews();
            ll_no_data.addView(defultNoDataView);
        }
        initAdapterView(view);
        mRefreshView.setOnRefreshListener(this);
        pauseOnScrollListener = new PauseOnScrollListener(imageLoader, true, true);
        if (isNeedScrollListener) {
            mAdapterView.setOnScrollListener(this);
        }
        // mAdapter is null only on the first run. On later runs the same adapter, animation
        // wrapper and mItems are reused and rebound to the new list view.
        if (mAdapter == null) {
            mItems = new ArrayList<D>();
            isFirst = true;
            mAdapter = getAdapter();
            scaleInAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
        } else {
            isFirst = false;
        }
        scaleInAnimationAdapter.setAbsListView(mAdapterView);
        scaleInAnimationAdapter.setInitialDelayMillis(10);
        // The subclass attaches the adapter here, after the animation wrapper has been bound to
        // the current list view.
        setAdapter();
        if (isFirst) {
            // Shows the progress panel only if the adapter is still empty.
            setListShown(false);
            mPageIndex = 0;
            getDatas();
        } else if (mItems == null || mItems.size() == 0) {
            initNoDataContainer();
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            // Example with mTotalPages 3: index 0 or 1 shows the loading footer, while index 2,
            // the last page, hides it.
            if (mPageIndex != mTotalPages - 1 && mTotalPages > 1) {
                setLoadingMore(true);
            } else {
                setLoadingMore(false);
            }
        }
    }

    protected T getListView() {
        return mAdapterView;
    }

    protected abstract MySwipeRefreshLayout initRefreshView(View view);

    protected abstract void initAdapterView(View view);

    protected abstract void setAdapter();

    protected abstract BaseListAdapter<D> getAdapter();

    protected abstract void getDatas();

    protected View initHeaderChildView() {
        return null;
    }

    protected View initNoDataView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.lib_no_data, null);
    }

    protected View initNoNetView() {
        View tempNoNetView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_net, null);
        tempNoNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noNetClick();
            }
        });
        return tempNoNetView;
    }

    protected View initAutoLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.lib_view_footer, null);
    }

    protected void initNoDataContainer() {
        if (defultNoDataView == null && getActivity() != null && !getActivity().isFinishing()
                && Tools.isConnectNet(getActivity())) {
            // With no view from initNoDataView, the layout's own children are kept.
            ll_no_data.removeView(noNetView);
            return;
        }
        // Otherwise the container is rebuilt with the no-data view when online or the no-network
        // view when offline, and left empty if the activity is gone or finishing.
        ll_no_data.removeAllViews();
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (Tools.isConnectNet(getActivity())) {
                ll_no_data.addView(defultNoDataView);
            } else {
                ll_no_data.addView(noNetView);

            }
        }
    }

    /**
     * Tapping the no-network view runs a full pull refresh.
     */
    protected void noNetClick() {
        onRefresh();
    }

    protected void setListShown(boolean isListShown) {
        if (isListShown) {
            mAdapterView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            // Never hides the list; the progress panel appears only when there is nothing to show,
            // so existing rows stay visible during a reload.
            if (getItems() == null || getItems().isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void dataLoadFinish() {
        setListShown(true);
        onLoad();
    }

    protected void setTotalPages(int totalPage) {
        this.mTotalPages = totalPage;
    }

    /**
     * 根据总条数计算总页数（每页20条）
     */
    protected int getTotalPages(int totalNum) {
        return totalNum % ConstantUtil.PAGE_SIZE == 0 ? totalNum / ConstantUtil.PAGE_SIZE : totalNum / ConstantUtil.PAGE_SIZE + 1;
    }

    /**
     * 获取页码
     */
    protected int getPageIndex() {
        return this.mPageIndex;
    }

    @Override
    public void onRefresh() {
        // getDatas below runs whether or not a load is active; isLoading is only raised here.
        if (!isLoading) {
            isLoading = true;
        }
        ll_no_data.setVisibility(View.GONE);
        mPageIndex = 0;
        isRefresh = true;
        mAdapterView.setSelection(0);
        handler.post(new Runnable() {
            @Override
            public void run() {
                mRefreshView.setRefreshing(true);
            }
        });
        getDatas();
    }

    /**
     * Shows the progress panel instead of the pull spinner and does not touch isLoading.
     */
    protected void onLoadingRefresh() {
        progressBar.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        mPageIndex = 0;
        isRefresh = true;
        mAdapterView.setSelection(0);
        getDatas();
    }

    public void onLoadMore() {
        // Called from onLastItemVisible only when the index is not the last page, so with the
        // index below mTotalPages - 1 the incremented value stays below mTotalPages and a request
        // follows.
        mPageIndex++;
        if (mPageIndex < mTotalPages) {
            getDatas();
        }
    }

    protected void setDatas(List<D> items) {
        if (isRefresh) {
            mItems.clear();
            isRefresh = false;
        }
        // A null result changes no rows but still ends the loading state.
        if (items == null) {
            dataLoadFinish();
        } else {
            // Tested before appending, against the adapter's current list, so an empty later page
            // does not show the no-data container.
            if (items.size() == 0 && mAdapter.getDatas().size() == 0) {
                initNoDataContainer();
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
            }
            for (D item : items) {
                mItems.add(item);
            }
            // The whole accumulated list is handed to the adapter, not just the new page.
            mAdapter.setDatas(mItems);
            dataLoadFinish();
        }
    }

    protected List<D> getItems() {
        return mAdapter.getDatas();
    }

    protected void onLoad() {
        isLoading = false;
        mRefreshView.setRefreshing(false);
        // Same last-page test as initViews, so the footer reflects whether mPageIndex has reached
        // mTotalPages - 1.
        if (mPageIndex != mTotalPages - 1 && mTotalPages > 1) {
            setLoadingMore(true);
        } else {
            setLoadingMore(false);
        }
    }

    protected void setLoadingMore(boolean isHasMore) {
        footerHeight = DensityUtil.dip2px(baseActivity, 49);
        if (isHasMore) {
            mAdapterView.setPadding(0, 0, 0, 0);
            autoLoadingView.setVisibility(View.VISIBLE);
        } else {
            // Negative bottom padding of footerHeight pulls the list's bottom edge up while the
            // footer is hidden.
            mAdapterView.setPadding(0, 0, 0, -footerHeight);
            autoLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * ListView|GridView滑动到底部
     */
    public void onLastItemVisible() {
        // mPageIndex is zero-based here, so with 3 pages, load-more runs from index 0 or 1 and
        // stops at 2.
        if (mPageIndex != mTotalPages - 1 && mTotalPages > 1) {
            if (!isLoading) {
                isLoading = true;
                onLoadMore();
            }
        }
    }

    private boolean mLastItemVisible;

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 是否滚动到底部
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
        // PauseOnScrollListener was built with both pause flags set, so image loading pauses while
        // touching or flinging and resumes at idle.
        pauseOnScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            // 判断滚动到底部
            onLastItemVisible();
        }
        pauseOnScrollListener.onScrollStateChanged(absListView, scrollState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are ignored and the rest shift down by the header count. realPosition
        // therefore indexes the items.
        int headers = getHeaderCount(parent);
        if (position >= headers) {
            onRealItemClick(parent, view, position - headers, id);
        }
    }

    /**
     * Only a ListView has header views counted; other AdapterViews such as GridView pass positions
     * through unchanged.
     */
    private int getHeaderCount(AdapterView<?> parent) {
        return parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
    }

    /**
     * Empty hooks for subclasses; realPosition indexes the items with header rows already
     * subtracted.
     */
    protected void onRealItemClick(AdapterView<?> parent, View view, int realPosition, long id) {

    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns true only when the long click was passed on, so a click on a header row is not
        // consumed.
        boolean result = false;
        int headers = getHeaderCount(parent);
        if (position >= headers) {
            onRealItemLongClick(parent, view, position - headers, id);
            result = true;
        }
        return result;
    }

    protected void onRealItemLongClick(AdapterView<?> parent, View view, int realPosition, long id) {

    }
}
