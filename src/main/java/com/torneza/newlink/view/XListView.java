/*
 * Registers itself as its own scroll listener and keeps any caller's listener aside, forwarding
 * every event to it. The load decision is made when scrolling stops. setHeadVisible toggles both
 * the header's spinner and the flag that allows loading.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list with a header that loads older rows: when the header is visible and the list is
 * scrolled to its top, the listener's onLoadMore runs once per scroll. The owner hides the header
 * when nothing older is left.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onLoadMore();
    }

    private LinearLayout mHeader;
    private boolean mHeadVisible = true;
    private IXListViewListener mListener;
    private OnScrollListener mUserScrollListener;

    public XListView(Context context) {
        super(context);
        init();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHeader = new LinearLayout(getContext());
        mHeader.setGravity(Gravity.CENTER);
        mHeader.addView(new ProgressBar(getContext()));
        // The header carries no data and cannot be selected.
        addHeaderView(mHeader, null, false);
        // Calls super so that the override below does not store this object as the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setHeadVisible(boolean visible) {
        mHeadVisible = visible;
        // Only the spinner is hidden; the header row itself stays in the list.
        mHeader.getChildAt(0).setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The caller's listener is kept apart instead of replacing this one, which would stop
        // load-more detection.
        mUserScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs each time scrolling stops with position 0, the header, at the top. Requiring more
        // items than headers means an empty list never asks for more.
        if (scrollState == SCROLL_STATE_IDLE && mHeadVisible && getFirstVisiblePosition() == 0
                && getCount() > getHeaderViewsCount() && mListener != null) {
            // Runs before the caller's listener hears of the same state change.
            mListener.onLoadMore();
        }
        if (mUserScrollListener != null) {
            mUserScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mUserScrollListener != null) {
            mUserScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
