/*
 * Generic base for list screens with pull to refresh and page-by-page loading. onCreate asks the
 * subclass for its layout, refresh view, list view and adapter in a fixed order, then calls
 * initLoading, which calls getDatas. The subclass's getDatas loads page mPageIndex and passes the
 * rows to setDatas. setDatas appends them, or replaces the list after a refresh, and updates the
 * empty view. dataLoadFinish then leads to onLoad, which clears the loading flags and shows or
 * hides the footer. Scrolling to the bottom and stopping leads through onLastItemVisible to
 * onLoadMore, which moves to the next page. These steps share mPageIndex, mTotalPages, isRefresh
 * and isLoading.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MySwipeRefreshLayout;
import com.torneza.newlink.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于adapterview的基类 可以实现pullrefreshview和loadmoreview
 *
 * @param <T>
 */
public abstract class BaseAdapterViewActivity<D, L, T extends AbsListView> extends BaseLoadActivity<L> implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * 列表组件
     */
    protected T mAdapterView;
    /**
     * 适配器
     */
    protected BaseListAdapter<D> mAdapter;
    /**
     * 下拉刷新
     */
    protected MySwipeRefreshLayout mRefreshView;
    /**
     * 总共页数
     */
    protected int mTotalPages = 0;
    /**
     * 当前位于第几页，从0开始
     */
    protected int mPageIndex = 0;
    /**
     * 正在刷新
     */
    protected boolean isRefresh = false;
    /**
     * 是否在加载数据
     */
    protected boolean isLoading;
    /**
     * 数据
     */
    protected List<D> mItems;
    /**
     * 加载更多
     */
    protected View autoLoadingView;
    /**
     * 是否需要设置滑动监听
     */
    protected boolean isNeedScrollListener = true;
    /**
     * 是否需要设置下来刷新
     */
    protected boolean isNeedRefresh = true;
    /**
     * 默认无数据的布局容器
     */
    protected LinearLayout ll_no_data;

    /**
     * The ll_loading container; setListShown makes it visible exactly when the list is hidden.
     */
    protected LinearLayout progressBar;

    /**
     * Comes from initNoDataView; initNoDataContainer switches between it and noNetView when the
     * list is empty.
     */
    protected View defultNoDataView;

    protected View noNetView;

    /**
     * Wraps mAdapter with an alpha-in animation using a 10 ms initial delay. setAdapter decides
     * whether this wrapper or mAdapter is attached to the list.
     */
    protected AlphaInAnimationAdapter scaleInAnimationAdapter;

    /**
     * Receives every scroll callback from onScroll and onScrollStateChanged, so image loading
     * pauses while the list scrolls or flings.
     */
    protected PauseOnScrollListener pauseOnScrollListener;

    /**
     * Must set a layout that contains R.id.ll_no_data and R.id.ll_loading, because onCreate looks
     * them up and uses them without null checks.
     */
    protected abstract void setContentView();

    /**
     * 获取刷新对象
     *
     * @return
     */
    protected abstract MySwipeRefreshLayout initRefreshView();

    /**
     * 初始化组件
     */
    protected abstract void initAdapterView();

    /**
     * 获取适配器
     *
     * @return
     */
    protected abstract BaseListAdapter<D> getAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to exist before the findViewById calls below.
        setContentView();

        // The returned refresh view must not be null; it is used right away.
        mRefreshView = initRefreshView();
        mRefreshView.setRefreshStyle(0);

        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        progressBar = (LinearLayout) findViewById(R.id.ll_loading);
        noNetView = initNoNetView();
        autoLoadingView = initAutoLoadingView();
        // The footer stays hidden until onLoad finds that more pages exist.
        autoLoadingView.setVisibility(View.GONE);
        defultNoDataView = initNoDataView();
        // 向无数据容器添加一个默认的无数据的视图
        if (defultNoDataView != null) {
            ll_no_data.removeAllViews();
            ll_no_data.addView(defultNoDataView);
        }

        // Must assign mAdapterView, because the scroll listener, initAdapter and setListShown use
        // it next. isNeedScrollListener and isNeedRefresh must be set before this point or in a
        // field initializer.
        initAdapterView();
        mRefreshView.setOnRefreshListener(this);

        pauseOnScrollListener = new PauseOnScrollListener(mImageLoader, true, true);
        if (isNeedScrollListener)
            mAdapterView.setOnScrollListener(this);

        initAdapter();

        // Created after initAdapter but before initLoading, because getDatas may call setDatas,
        // which appends to this list.
        mItems = new ArrayList<D>();

        initLoading();

        mRefreshView.setEnabled(isNeedRefresh);
    }

    /**
     * 初始化视图
     */
    protected void initLoading() {

        // 当前列表没有缓存的时候，隐藏listview，显示progressbar
        if (getItems() != null && !getItems().isEmpty()) {
            setListShown(true);
        } else {
            setListShown(false);
        }

        getDatas();
    }

    /**
     * 对于有无缓存都刷新的处理时调用此方法
     */
    protected void onLoadingRefresh() {
        // Same reset as onRefresh, but it shows the ll_loading view instead of the swipe spinner
        // and leaves isLoading unchanged.
        progressBar.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        mPageIndex = 0;
        isRefresh = true;
        mAdapterView.setSelection(0);
        getDatas();
    }

    protected void initAdapter() {
        mAdapter = getAdapter();
        // The animation wrapper is rebuilt whenever the adapter is set up again.
        scaleInAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
        scaleInAnimationAdapter.setAbsListView(mAdapterView);
        scaleInAnimationAdapter.setInitialDelayMillis(10);

        setAdapter();
    }

    protected abstract void setAdapter();

    /**
     * 获取listview
     *
     * @return
     */
    protected T getListView() {
        return mAdapterView;
    }

    /**
     * 初始化HeaderView中的内容，子类可重写并返回一个view
     */
    protected View initHeaderChildView() {
        return null;
    }

    /**
     * 初始化无数据界面
     *
     * @return
     */
    protected View initNoDataView() {
        return LayoutInflater.from(this).inflate(R.layout.lib_no_data, null);
    }

    /**
     * 初始化无网络的界面
     *
     * @return
     */
    protected View initNoNetView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_no_net, null);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the no-network view runs the same path as a pull to refresh.
                noNetClick();
            }
        });
        return view;
    }

    /**
     * 初始化加载更多的FooterView，子类重写此方法可以定制FooterView
     */
    protected View initAutoLoadingView() {
        return LayoutInflater.from(this).inflate(R.layout.lib_view_footer, null);
    }

    /**
     * 网络不好的时候显示网络不好的界面，有网络时显示无数据界面
     */
    protected void initNoDataContainer() {
        ll_no_data.removeAllViews();
        // An empty result shows the default no-data view when a network connection is available
        // and the no-network view when it is not.
        if (Tools.isConnectNet(this))
            ll_no_data.addView(defultNoDataView);
        else
            ll_no_data.addView(noNetView);
    }

    /**
     * 点击网络不好的界面时调用的方法
     */
    protected void noNetClick() {
        onRefresh();
    }

    protected void setListShown(boolean shown) {
        if (shown) {
            mAdapterView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            mAdapterView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    protected void dataLoadFinish() {
        // Shows the list, then onLoad clears the loading state and sets the footer.
        setListShown(true);
        onLoad();
    }

    /**
     * 设置总共的页数
     */
    protected void setTotalPages(int totalPages) {
        mTotalPages = totalPages;
    }

    /**
     * 根据总条数计算总页数，每页20条
     */
    protected int getTotalPages(int totalNum) {
        // Ceiling division of totalNum by PAGE_SIZE. With a page size of 20, 41 gives 3, 40 gives
        // 2 and 0 gives 0. The result is not stored; callers pass it to setTotalPages.
        int page;
        if (totalNum % ConstantUtil.PAGE_SIZE == 0) {
            page = totalNum / ConstantUtil.PAGE_SIZE;
        } else {
            page = (totalNum / ConstantUtil.PAGE_SIZE) + 1;
        }
        return page;
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 刷新数据，实现OnRefreshListener接口方法
     */
    @Override
    public void onRefresh() {
        // isLoading ends up true in every case, which stops onLastItemVisible from starting a
        // load-more while the refresh runs.
        if (!isLoading) {
            isLoading = true;
        }

        ll_no_data.setVisibility(View.GONE);
        mPageIndex = 0;
        // Goes back to page 0 and marks a refresh, so the next setDatas clears the old rows before
        // adding the new ones.
        isRefresh = true;
        mAdapterView.setSelection(0);// 每次刷新滚动到顶部
        // With refresh turned off, the list is hidden behind ll_loading instead of showing the
        // swipe spinner.
        if (isNeedRefresh)
            startRefreshView();
        else
            setListShown(false);
        getDatas();
    }

    /**
     * 开始初始化刷新效果
     */
    protected void startRefreshView() {
        // setRefreshing is posted to mHandler, so it runs after the current message finishes.
        mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mRefreshView.setRefreshing(true);
                    }
                }
        );
    }

    /**
     * 获取数据
     */
    protected abstract void getDatas();

    /**
     * 加载更多
     */
    public void onLoadMore() {
        // The page index moves forward before the check, so getDatas only runs while the new index
        // is still below mTotalPages.
        mPageIndex++;
        if (mPageIndex < mTotalPages) {
            getDatas();
        }
    }

    protected void setDatas(List<D> items) {

        // Clears the rows before the null check, so after a refresh an empty list is displayed
        // even when the new result is null.
        if (isRefresh) {
            mItems.clear();
            isRefresh = false;
        }

        // A null result only ends loading and leaves the no-data container as it was.
        if (items == null) {
            dataLoadFinish();
            return;
        } else if (items.size() == 0 && mAdapter.getDatas().size() == 0) {
            initNoDataContainer();
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }

        for (D item : items) {
            mItems.add(item);
        }
        // The whole accumulated list is passed to the adapter each time, not just the new page.
        mAdapter.setDatas(mItems);

        dataLoadFinish();
    }

    protected List<D> getItems() {
        return mAdapter.getDatas();

    }

    /**
     * 加载结束
     */
    protected void onLoad() {
        isLoading = false;
        mRefreshView.setRefreshing(false);
        // The footer shows when there is more than one page and the current page is not the last.
        // For example, with 3 pages it shows at index 0 and 1 and hides at index 2; with 1 page it
        // always hides.
        if (mPageIndex != (mTotalPages - 1) && mTotalPages > 1) {
            setLoadingMore(true);
        } else {
            setLoadingMore(false);
        }
    }

    protected void setLoadingMore(boolean isHasMore) {
        if (isHasMore) {
            mAdapterView.setPadding(0, 0, 0, 0);
            autoLoadingView.setVisibility(View.VISIBLE);
        } else {
            // A negative bottom padding equal to the footer height takes back the footer's space.
            // Before the footer has been laid out its height is 0, so no space is taken back.
            mAdapterView.setPadding(0, 0, 0, -autoLoadingView.getHeight());
            autoLoadingView.setVisibility(View.GONE);
        }
    }

    public void onLastItemVisible() {
        // Uses the same "more pages" test as onLoad, and also requires that no load is running.
        // isLoading is set before onLoadMore so that scroll events arriving in between cannot
        // start a second request.
        if (mPageIndex != (mTotalPages - 1) && mTotalPages > 1 && !isLoading) {
            isLoading = true;
            onLoadMore();
        }
    }

    /**
     * Written by onScroll and read by onScrollStateChanged, so loading starts only when the scroll
     * stops at the bottom.
     */
    private boolean mLastItemVisible;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount
    ) {

        // 判断是否滚动到底部，自动加载更多
        if (totalItemCount > 0
                && ((firstVisibleItem + visibleItemCount) >= totalItemCount - 1)) {
            mLastItemVisible = true;
        } else {
            mLastItemVisible = false;
        }

        pauseOnScrollListener.onScroll(
                view, firstVisibleItem, visibleItemCount, totalItemCount
        );
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            // 如果不是静止不动 则不加载
        } else {
            // Reached only when scrolling has become idle; a load-more starts if the bottom was
            // visible at that moment.
            if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible) {
                onLastItemVisible();
            }
        }
        pauseOnScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id
    ) {
        // Header rows are ignored and the rest shift down by the header count.
        int headers = getHeaderCount(parent);
        if (position >= headers) {
            onRealItemClick(parent, view, position - headers, id);
        }
    }

    /**
     * Only a ListView reports header rows; any other AdapterView counts 0, so its positions are
     * used as they are.
     */
    private int getHeaderCount(AdapterView<?> parent) {
        return parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
    }

    /**
     * 点击action
     *
     * @param realPosition
     */
    public void onRealItemClick(
            AdapterView<?> arg0, View arg1, int realPosition, long arg3
    ) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id
    ) {

        int headers = getHeaderCount(parent);
        // A long press on a header returns false, so the event is not consumed and other handlers
        // can still act on it.
        if (position < headers) {
            return false;
        }
        onRealItemLongClick(parent, view, position - headers, id);
        return true;
    }

    /**
     * 长按点击
     *
     * @param arg0
     * @param arg1
     * @param realPosition
     * @param arg3
     */
    public void onRealItemLongClick(
            AdapterView<?> arg0, View arg1, int realPosition, long arg3
    ) {

    }
}
