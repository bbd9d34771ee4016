package com.cydetec.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A paged LJSimpleRecyclerView: when the list is scrolled to its last row and the paging manager
 * has more pages, the load-more row shows "loading" and the listener is asked for the next page;
 * after the last page the row says "no more".
 */
public class LJPaginationWrappedRecyclerView extends LJSimpleRecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final ProxyLoadMore mProxyLoadMore = new ProxyLoadMore();
    private boolean mHasLoadMoreListener;
    private LoadMoreView mLoadMoreView;

    public LJPaginationWrappedRecyclerView(Context context) {
        this(context, null);
    }

    public LJPaginationWrappedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadMoreIfNeeded();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mProxyLoadMore.setListener(listener);
        mHasLoadMoreListener = listener != null;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
        if (mAdapter != null) {
            mAdapter.setLoadMoreView(loadMoreView);
        }
    }

    @Override
    public void setAdapter(PaginationWrappedAdapter<?> adapter) {
        super.setAdapter(adapter);
        if (mLoadMoreView != null) {
            adapter.setLoadMoreView(mLoadMoreView);
        }
    }

    /**
     * Asks for the next page unless a load is on its way, a refresh is running, or the paging has
     * ended.
     */
    void loadMoreIfNeeded() {
        if (!mHasLoadMoreListener || mAdapter == null || isRefreshing()) {
            return;
        }
        Paginable paginable = mAdapter.getPaginationManager();
        if (paginable == null || mAdapter.isLoadingMore() || mAdapter.isPullRefresh() || !paginable.shouldLoadMore()) {
            return;
        }
        mAdapter.updateLoadMoreView(true);
        mProxyLoadMore.onLoadMore();
    }
}
