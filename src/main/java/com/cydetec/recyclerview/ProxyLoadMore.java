/*
 * Forwards onLoadMore to a listener that can be swapped after this proxy is registered.
 */
package com.cydetec.recyclerview;

public class ProxyLoadMore implements LJPaginationWrappedRecyclerView.OnLoadMoreListener {
    private LJPaginationWrappedRecyclerView.OnLoadMoreListener mListener;

    public void setListener(LJPaginationWrappedRecyclerView.OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onLoadMore() {
        // Throws NullPointerException until setListener has been given a listener.
        mListener.onLoadMore();
    }
}
