/*
 * Content children come from the layout. The three state views are created lazily on first use and
 * appended after them. show either makes one state view the only visible child, or shows every
 * child that is not a state view. The retry listener sits on the error view alone.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torneza.newlink.R;

/**
 * Holds a list's content and shows, over it, one of: loading spinner, network error with retry on
 * tap, or no data.
 */
public class ProgressLayout extends FrameLayout {

    private ProgressBar mLoadingView;
    private TextView mNetErrorView;
    private TextView mNoneView;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three state views are created together, so a non-null loading view means the other two
     * exist.
     */
    private void ensureStateViews() {
        if (mLoadingView != null) {
            return;
        }
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mLoadingView = new ProgressBar(getContext());
        // Added after the content, so in the frame they are drawn above it.
        addView(mLoadingView, center);
        mNetErrorView = new TextView(getContext());
        mNetErrorView.setText(R.string.error_load_data_failed);
        addView(mNetErrorView, new LayoutParams(center));
        mNoneView = new TextView(getContext());
        mNoneView.setText(R.string.no_data);
        addView(mNoneView, new LayoutParams(center));
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        ensureStateViews();
        mNetErrorView.setOnClickListener(listener);
    }

    public void showContent() {
        // show calls ensureStateViews, so even a first showContent creates the state views and
        // leaves them hidden.
        show(null);
    }

    public void showLoading() {
        ensureStateViews();
        show(mLoadingView);
    }

    public void showNetError() {
        ensureStateViews();
        show(mNetErrorView);
    }

    public void showNone() {
        ensureStateViews();
        show(mNoneView);
    }

    /**
     * Shows the given state view alone, or, with null, every other child (the content).
     */
    private void show(View state) {
        ensureStateViews();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // State views are picked out by identity; any other child counts as content.
            boolean isState = child == mLoadingView || child == mNetErrorView || child == mNoneView;
            if (state == null) {
                child.setVisibility(isState ? GONE : VISIBLE);
            } else {
                // For example, showNone hides the content, the spinner and the error view.
                child.setVisibility(child == state ? VISIBLE : GONE);
            }
        }
    }
}
