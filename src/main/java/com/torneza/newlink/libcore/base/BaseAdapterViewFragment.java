/*
 * Abstract fragment base for a paged pull-to-refresh list with separate containers for loading,
 * no-data and no-network states. A subclass calls initViews with its inflated root. When an
 * adapter survives from an earlier view, initViews keeps it with its items and page counters;
 * otherwise it creates one and may start the first load. getDatas fetches page mPageIndex and
 * returns it through setDatas, which appends to mItems and runs dataLoadFinish and onLoad to clear
 * isLoading and set the footer. Pages count from 0 here, so the last page is mTotalPages - 1, and
 * onLoadMore advances the index before requesting.
 */
package com.torneza.newlink.libcore.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapterViewFragment<D, T extends AbsListView> extends BaseFragment
        implements MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Holds either the default no-data view or noNetView, swapped by initNoDataContainer.
     */
    protected LinearLayout ll_no_data;

    /**
     * Full-page loading container, shown on a first load only while the list is empty.
     */
    protected LinearLayout progressBar;

    protected MySwipeRefreshLayout mRefreshView;

    protected T mAdapterView;

    protected BaseListAdapter<D> mAdapter;

    protected List<D> mItems;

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

    protected boolean isLoading;

    private boolean mLastItemVisible;

    /**
     * Created hidden in initViews; setLoadingMore switches it on and off.
     */
    protected View autoLoadingView;

    protected View noNetView;

    protected View defultNoDataView;

    /**
     * Recomputed as 49dp in pixels on every setLoadingMore call.
     */
    protected int footerHeight;

    /**
     * When false, no scroll callbacks arrive, so load-more never triggers by itself.
     */
    protected boolean isNeedScrollListener = true;

    /**
     * True only when initViews had to create the adapter.
     */
    protected boolean isFirst = false;

    protected boolean mAutoRefreshFirstLoad = true;

    protected boolean autoRefreshFirstLoad() {
        return mAutoRefreshFirstLoad;
    }

    protected void initViews(View rootView) {
        mRefreshView = initRefreshView(rootView);
        mRefreshView.setRefreshStyle(0);
        ll_no_data = (LinearLayout) rootView.findViewById(R.id.ll_no_data);
        progressBar = (LinearLayout) rootView.findViewById(R.id.ll_loading);
        noNetView = initNoNetView();
        autoLoadingView = initAutoLoadingView();
        autoLoadingView.setVisibility(View.GONE);
        defultNoDataView = initNoDataView();
        // A null initNoDataView keeps whatever children the layout gave ll_no_data.
        if (defultNoDataView != null) {
            ll_no_data.removeAllViews();
            ll_no_data.addView(defultNoDataView);
        }

        initAdapterView(rootView);
        mRefreshView.setOnRefreshListener(this);
        if (isNeedScrollListener) {
            mAdapterView.setOnScrollListener(this);
        }

        // 已有适配器时沿用现有数据，不重新加载
        if (mAdapter == null) {
            // mItems is created only with a new adapter, so a kept adapter keeps both its rows and
            // the page counters.
            mItems = new ArrayList<D>();
            isFirst = true;
            mAdapter = getAdapter();
        } else {
            isFirst = false;
        }
        mAdapterView.setAdapter(mAdapter);
        if (isFirst) {
            // false shows the progress container only when the adapter has no rows.
            setListShown(false);
            mPageIndex = 0;
            if (autoRefreshFirstLoad()) {
                getDatas();
            } else {
                // With auto-load off, nothing is requested until a caller starts a refresh.
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (mItems == null || mItems.size() == 0) {
                initNoDataContainer();
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                // Restores the footer for kept data: with 3 pages and index 2, the index is the
                // last page, so the footer is hidden.
                if (mPageIndex == mTotalPages - 1 || mTotalPages <= 1) {
                    setLoadingMore(false);
                } else {
                    setLoadingMore(true);
                }
            }
        }
    }

    protected abstract MySwipeRefreshLayout initRefreshView(View rootView);

    protected abstract void initAdapterView(View rootView);

    protected abstract BaseListAdapter<D> getAdapter();

    protected T getListView() {
        return mAdapterView;
    }

    protected View initHeaderChildView() {
        return null;
    }

    protected View initNoDataView() {
        // Inflated with no parent, then placed into ll_no_data by initViews or
        // initNoDataContainer.
        return getPluginLayoutInflater().inflate(R.layout.lib_no_data, null);
    }

    protected View initNoNetView() {
        View view = getPluginLayoutInflater().inflate(R.layout.view_no_net, null);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the tap goes no further.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                noNetClick();
            }
        });
        return view;
    }

    protected View initAutoLoadingView() {
        return getPluginLayoutInflater().inflate(R.layout.lib_view_footer, null);
    }

    protected void initNoDataContainer() {
        // With the activity gone or finishing, the container is only emptied.
        if (getActivity() == null || getActivity().isFinishing()) {
            ll_no_data.removeAllViews();
            return;
        }

        // Online shows the default no-data view; offline swaps in noNetView.
        if (NetworkUtil.isConnected(getActivity())) {
            if (defultNoDataView == null) {
                // Keeps the children from the layout.
                ll_no_data.removeView(noNetView);
                return;
            }
            ll_no_data.removeAllViews();
            ll_no_data.addView(defultNoDataView);
        } else {
            ll_no_data.removeAllViews();
            ll_no_data.addView(noNetView);
        }
    }

    /**
     * 点击无网络视图
     */
    protected void noNetClick() {
        // A tap on the no-network view goes down the pull-to-refresh path.
        onRefresh();
    }

    protected void setListShown(boolean fromTop) {
        // true reveals the list and hides progress; false shows progress only when there are no
        // rows, so a reload does not cover existing rows.
        if (fromTop) {
            mAdapterView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        if ((getItems() == null) || (getItems().isEmpty())) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void getDatas();

    protected void dataLoadFinish() {
        setListShown(true);
        onLoad();
    }

    /**
     * 设置页面
     */
    protected void setTotalPages(int totalPage) {
        mTotalPages = totalPage;
    }

    /**
     * 获取页面总数
     */
    protected int getTotalPages(int totalNum) {
        // Page size is fixed at 20 here; 41 items gives 2 + 1 = 3 pages.
        return totalNum % 20 == 0 ? totalNum / 20 : (totalNum / 20 + 1);
    }

    /**
     * 获取页面编号
     */
    protected int getPageIndex() {
        return mPageIndex;
    }

    /*
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        // Unlike load-more, this path runs even when a load is already in progress.
        if (!isLoading) {
            isLoading = true;
        }
        ll_no_data.setVisibility(View.GONE);
        mPageIndex = 0;
        isRefresh = true;
        // Posted so the spinner is set after the current message runs.
        handler.post(new Runnable() {

            @Override
            public void run() {
                mRefreshView.setRefreshing(true);
            }
        });
        getDatas();
    }

    /**
     * loadingview 刷新
     */
    protected void onLoadingRefresh() {
        // Shows the full-page progress instead of the spinner and leaves isLoading as it is.
        progressBar.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        mPageIndex = 0;
        isRefresh = true;
        getDatas();
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        // The index is advanced before the request: with 3 pages, index 1 becomes 2 and page 2 is
        // fetched; an index at or past the total skips getDatas.
        mPageIndex++;
        if (mPageIndex < mTotalPages) {
            getDatas();
        }
    }

    protected void setDatas(List<D> data) {
        // On a refresh, the old rows are dropped before the new page is appended.
        if (isRefresh) {
            mItems.clear();
        }
        if (data == null) {
            // For null data only dataLoadFinish runs: rows cleared above are not passed to the
            // adapter, and isRefresh stays set.
            dataLoadFinish();
            return;
        }
        // The empty state is shown only when the new page is empty and the adapter has no rows.
        if (data.size() == 0 && mAdapter.getDatas().size() == 0) {
            initNoDataContainer();
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
        for (D d : data) {
            mItems.add(d);
        }
        mAdapter.setDatas(mItems);
        if (isRefresh) {
            // Posted so the jump to the top happens after the adapter change reaches the list.
            mAdapterView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapterView.setSelection(0);
                }
            });
            isRefresh = false;
        }
        dataLoadFinish();
    }

    protected List<D> getItems() {
        return mAdapter.getDatas();
    }

    protected void onLoad() {
        isLoading = false;
        mRefreshView.setRefreshing(false);
        // The index counts from 0 here: with 3 pages, index 2 is the last page and hides the
        // footer.
        if (mPageIndex == mTotalPages - 1 || mTotalPages <= 1) {
            setLoadingMore(false);
        } else {
            setLoadingMore(true);
        }
    }

    /**
     * The parameter shadows the isLoading field and only decides whether the footer shows; hiding
     * uses a negative bottom padding of footerHeight.
     */
    protected void setLoadingMore(boolean isLoading) {
        footerHeight = DensityUtil.dip2px(getPluginContext(),
                49f);
        if (isLoading) {
            mAdapterView.setPadding(0, 0, 0, 0);
            autoLoadingView.setVisibility(View.VISIBLE);
        } else {
            mAdapterView.setPadding(0, 0, 0, -footerHeight);
            autoLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * ListView中最后一个Item可见
     */
    public void onLastItemVisible() {
        if (mPageIndex != mTotalPages - 1 && mTotalPages > 1 && !isLoading) {
            // Setting isLoading first keeps repeated idle events from stacking load-more requests.
            isLoading = true;
            onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Same bottom test as the activity base: the second-to-last row being visible counts as
        // the bottom.
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            onLastItemVisible();
        }

        /** 根据列表的滚动判断是否要对图片的加载进行优化 */
        Picasso picasso = CydetecImageLoader.getInstance(getActivity());

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Only image requests tagged with this fragment are paused during touch scrolling or
            // fling.
            picasso.pauseTag(this);
        } else {
            picasso.resumeTag(this);
        }
    }

}
