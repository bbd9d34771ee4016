/*
 * Lays out the list positions as the header views, then the data items, then at most one load-more
 * row. Each position maps to a view type and to a holder from that layout. setDatas takes each
 * loaded page: it replaces or appends items depending on the pull-refresh flag, tells the paging
 * manager whether a page came, and sets the load-more row's state. Calling
 * updateLoadMoreView(true) marks a load as running; isLoadingMore reports that mark until setDatas
 * clears it.
 */
package com.cydetec.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with header views above the items and, in a paged list, the load-more row below
 * them. Items handed in by setDatas replace the list after a pull refresh and are appended after
 * a load more; the paging manager (null for a list without paging) then counts the page.
 */
public abstract class PaginationWrappedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types run upward from TYPE_HEADER + 2, one per header. They therefore never
     * equal TYPE_FOOTER and lie far below the default item type 0.
     */
    static final int TYPE_HEADER = Integer.MIN_VALUE;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final PaginationTotalStyleManager mManager;
    private final List<T> mDatas = new ArrayList<>();
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * When this is null the list has no footer row and getFooterCount gives 0.
     */
    private LoadMoreView mLoadMoreView;
    /**
     * Starts true, so the first setDatas replaces the list.
     */
    private boolean mPullRefresh = true;
    private boolean mLoadingMore;
    private LJSimpleRecyclerView.OnItemClickListener mOnItemClickListener;
    private LJSimpleRecyclerView.OnItemLongClickListener mOnItemLongClickListener;

    public PaginationWrappedAdapter(PaginationTotalStyleManager manager) {
        mManager = manager;
    }

    public abstract RecyclerView.ViewHolder onLJCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onLJBindViewHolder(RecyclerView.ViewHolder holder, int position);

    protected void onUpdateHeader(RecyclerView.ViewHolder holder, int position) {
    }

    protected void onUpdateFooter(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The item view type; 0 unless a subclass shows several kinds.
     */
    public int getLJItemViewType(int position) {
        return 0;
    }

    public PaginationTotalStyleManager getPaginationManager() {
        return mManager;
    }

    public void setOnItemClickListener(LJSimpleRecyclerView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(LJSimpleRecyclerView.OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    /**
     * true while the next setDatas answers a pull refresh (replaces the list), false while it
     * answers a load more (appends).
     */
    public boolean isPullRefresh() {
        return mPullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        mPullRefresh = pullRefresh;
    }

    public void setHeaderViews(List<View> headers) {
        mHeaderViews.clear();
        if (headers != null) {
            mHeaderViews.addAll(headers);
        }
        notifyDataSetChanged();
    }

    /**
     * The items of one load. An empty page ends the paging.
     */
    public void setDatas(List<T> datas) {
        if (mPullRefresh) {
            mDatas.clear();
        }
        // A null or empty page counts as a failed load with no more pages. The manager then
        // neither advances its page nor asks for another, so shouldLoadMore turns false.
        boolean gotPage = datas != null && !datas.isEmpty();
        if (gotPage) {
            mDatas.addAll(datas);
        }
        // Paging example: with perPage 10 and total 25, three full pages move the page to 3; 3 *
        // 10 = 30 is not below 25, so loading stops.
        if (mManager != null) {
            mManager.onLoadFinished(gotPage, gotPage);
        }
        // Later calls append until setPullRefresh(true) is called again.
        mPullRefresh = false;
        // This runs after the manager has counted the page, so the row's state reflects the paging
        // as it now stands.
        updateLoadMoreView(false);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows "loading" while a page is on its way, "no more" once the paging has ended with items
     * shown, nothing otherwise.
     */
    void updateLoadMoreView(boolean loading) {
        mLoadingMore = loading;
        if (mLoadMoreView == null) {
            return;
        }
        if (loading) {
            mLoadMoreView.setState(LoadMoreView.STATE_LOADING);
        } else if (mManager != null && !mManager.shouldLoadMore() && !mDatas.isEmpty()) {
            mLoadMoreView.setState(LoadMoreView.STATE_NO_MORE);
        } else {
            mLoadMoreView.setState(LoadMoreView.STATE_HIDDEN);
        }
    }

    /**
     * true from a load more's start until the setDatas that answers it, with or without a
     * load-more row.
     */
    boolean isLoadingMore() {
        return mLoadingMore;
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    private int getFooterCount() {
        return mLoadMoreView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 items and a load-more view give 6 positions (0 to 5).
        return getHeaderCount() + mDatas.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // In that example, position 0 gets TYPE_HEADER + 2 and position 1 gets TYPE_HEADER +
            // 3.
            return TYPE_HEADER + 2 + position;
        }
        if (position >= getHeaderCount() + mDatas.size()) {
            // Reached only when a load-more view exists, because only then do positions go past
            // the items.
            return TYPE_FOOTER;
        }
        return getLJItemViewType(position - getHeaderCount());
    }

    boolean isHeaderOrFooter(int position) {
        return position < getHeaderCount() || position >= getHeaderCount() + mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new WrapperHolder(mLoadMoreView);
        }
        // This undoes the header mapping: type TYPE_HEADER + 3 gives header index 1.
        if (viewType >= TYPE_HEADER + 2 && viewType < TYPE_HEADER + 2 + mHeaderViews.size()) {
            return new WrapperHolder(mHeaderViews.get(viewType - TYPE_HEADER - 2));
        }
        return onLJCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            onUpdateHeader(holder, position);
            return;
        }
        // The position is shifted to an item index; with 2 headers, position 2 is item 0.
        final int itemPosition = position - getHeaderCount();
        if (itemPosition >= mDatas.size()) {
            onUpdateFooter(holder, position);
            return;
        }
        // The listeners are set again on every bind and capture this bind's index. Because
        // removeItem calls notifyDataSetChanged, the rows are bound again and the indices follow
        // the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, itemPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(v, itemPosition);
                    // The long press is consumed only when a listener took it.
                    return true;
                }
                return false;
            }
        });
        onLJBindViewHolder(holder, itemPosition);
    }

    private static class WrapperHolder extends RecyclerView.ViewHolder {
        WrapperHolder(View itemView) {
            // A view that still sits in another layout is taken out of it first, so it can become
            // this holder's item view.
            super(detach(itemView));
            if (itemView.getLayoutParams() == null) {
                // A view without layout params gets full width and its own height.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        private static View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    /**
     * Layout params that fill the parent in both directions.
     */
    static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
