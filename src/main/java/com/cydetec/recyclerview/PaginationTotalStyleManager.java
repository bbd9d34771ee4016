package com.cydetec.recyclerview;

/**
 * Paging by a total count: pages of perPage items, numbered from 0. After each load that brought
 * a page the next page is asked for, until the pages loaded cover the total.
 */
public class PaginationTotalStyleManager implements Paginable {

    private final int mPerPage;
    private int mTotal;
    private int mCurrentPage;
    private boolean mHasMore = true;

    public PaginationTotalStyleManager(int perPage) {
        mPerPage = perPage;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public int getTotal() {
        return mTotal;
    }

    @Override
    public boolean shouldLoadMore() {
        return mHasMore && mCurrentPage * mPerPage < mTotal;
    }

    /**
     * The page the next request asks for.
     */
    @Override
    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public void onLoadFinished(boolean success, boolean hasMore) {
        if (success) {
            mCurrentPage++;
        }
        mHasMore = hasMore;
    }

    @Override
    public void reset() {
        mCurrentPage = 0;
        mHasMore = true;
    }
}
