/*
 * Forwards onPullRefresh to a listener that can be swapped after this proxy is registered.
 */
package com.cydetec.recyclerview;

public class ProxyPullRefresh implements LJSimpleRecyclerView.OnPullRefreshListener{
    private LJSimpleRecyclerView.OnPullRefreshListener mListener;

    public void setListener(LJSimpleRecyclerView.OnPullRefreshListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onPullRefresh() {
        // Throws NullPointerException until setListener has been given a listener.
        mListener.onPullRefresh();
    }
}
