/*
 * Builds its own RecyclerView as the refresh layout's child; callers reach it through
 * getRecyclerView. Listeners may be set before or after the adapter: each setter stores the
 * listener and hands it to the current adapter, and setAdapter hands the stored ones on. The pull
 * gesture stays disabled until a pull-refresh listener is set. Both a pull and refresh() mark the
 * adapter as pull-refreshing and reset its pagination manager before the listener runs.
 */
package com.cydetec.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView under pull-to-refresh. The type picks the layout: 3 is a grid of spanCount
 * columns (header and footer rows span them all), any other a vertical list. Item clicks go to
 * the listeners; a pull resets the paging and asks the refresh listener for the first page.
 */
public class LJSimpleRecyclerView extends SwipeRefreshLayout {

    public static final int TYPE_GRID = 3;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnPullRefreshListener {
        void onPullRefresh();
    }

    protected final RecyclerView mRecyclerView;
    protected PaginationWrappedAdapter<?> mAdapter;
    private int mRecyclerType;
    /**
     * Column count used if a grid is chosen before setSpanCount is called.
     */
    private int mSpanCount = 2;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private final ProxyPullRefresh mProxyPullRefresh = new ProxyPullRefresh();
    private boolean mHasPullRefreshListener;

    public LJSimpleRecyclerView(Context context) {
        this(context, null);
    }

    public LJSimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, PaginationWrappedAdapter.matchParent());
        // No pull gesture until setOnPullRefreshListener enables it.
        setEnabled(false);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe runs the same path as a call to refresh.
                refresh();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerType(int type) {
        mRecyclerType = type;
        // Each setter builds a new layout manager, so type and span count may be set in either
        // order with the same end result.
        applyLayoutManager();
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        applyLayoutManager();
    }

    private void applyLayoutManager() {
        if (mRecyclerType == TYPE_GRID) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), mSpanCount);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Worked example: with 3 columns a header at position 0 takes all 3 spans, a
                    // full row, while items take 1 each, three to a row. mAdapter is read at
                    // layout time, so an adapter set after the grid is still seen.
                    return mAdapter != null && mAdapter.isHeaderOrFooter(position) ? mSpanCount : 1;
                }
            });
            mRecyclerView.setLayoutManager(manager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemLongClickListener(listener);
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mProxyPullRefresh.setListener(listener);
        mHasPullRefreshListener = listener != null;
        // A null listener turns the gesture off again.
        setEnabled(mHasPullRefreshListener);
    }

    public void setAdapter(PaginationWrappedAdapter<?> adapter) {
        // The adapter must not be null; null throws a NullPointerException on the next line. It is
        // stored first so the span lookup can see it.
        mAdapter = adapter;
        adapter.setOnItemClickListener(mOnItemClickListener);
        adapter.setOnItemLongClickListener(mOnItemLongClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Starts over at the first page, as a pull does.
     */
    public void refresh() {
        if (mAdapter != null) {
            // LJPaginationWrappedRecyclerView.loadMoreIfNeeded asks for no next page while this
            // flag is set.
            mAdapter.setPullRefresh(true);
            if (mAdapter.getPaginationManager() != null) {
                // Reset before the listener runs, so the listener starts from the manager's reset
                // state.
                mAdapter.getPaginationManager().reset();
            }
        }
        if (mHasPullRefreshListener) {
            mProxyPullRefresh.onPullRefresh();
        } else {
            // With no listener no one would end the refresh, so the spinner a swipe started is
            // stopped here.
            setRefreshing(false);
        }
    }
}
