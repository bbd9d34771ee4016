/*
 * The view builds its single child itself: a vertical LinearLayout whose first child is a
 * FrameLayout holding the zoom view beneath the header view, followed by the content view. Each
 * setter swaps its view in place. Touch handling measures the pull from the first move seen while
 * scrolled to the top and sets the frame's height explicitly. On up or cancel it puts the height
 * back to wrap_content.
 */
package com.torneza.newlink.view.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view whose top shows a zoom view behind a header view, followed by the content. Pulled
 * down at its top, the zoom area grows with the pull (half the distance) and springs back on
 * release.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    /**
     * ScrollView accepts only one child, so everything sits inside this layout.
     */
    private final LinearLayout mRoot;
    private final FrameLayout mZoomContainer;
    private View mZoomView;
    private View mHeaderView;
    private View mContentView;
    /**
     * Height of the zoom container when the pull began; growth is added to it.
     */
    private int mHeaderHeight = -1;
    /**
     * Y of the first move seen at the top in the current gesture; -1 means no pull is in progress.
     */
    private float mDownY = -1;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mZoomContainer = new FrameLayout(context);
        mRoot.addView(mZoomContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRoot, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mZoomContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        // Index 0 puts the zoom view behind the header, which setHeaderView appends on top of it.
        mZoomContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mZoomContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mZoomContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setScrollContentView(View contentView) {
        if (mContentView != null) {
            mRoot.removeView(mContentView);
        }
        mContentView = contentView;
        // The content goes to the end of the root, and the zoom container stays at index 0, so the
        // content is always below it.
        mRoot.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getZoomView() {
        return mZoomView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Below the top, the event goes straight to ScrollView and scrolls normally.
                if (getScrollY() == 0) {
                    // The baseline is taken at the first move at the top, not at the down event,
                    // so a gesture that scrolls up to the top starts pulling from where it reached
                    // the top.
                    if (mDownY < 0) {
                        mDownY = ev.getY();
                        mHeaderHeight = mZoomContainer.getHeight();
                    }
                    float pull = ev.getY() - mDownY;
                    if (pull > 0) {
                        // Example: a 300 px container pulled 120 px becomes 300 + 60 = 360 px.
                        setZoomHeight(mHeaderHeight + (int) (pull / 2));
                        // Consuming the event stops ScrollView from also handling this move.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDownY >= 0) {
                    mDownY = -1;
                    // WRAP_CONTENT returns the container to its natural height in one layout step.
                    setZoomHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        // These are the LinearLayout params given in the constructor. setLayoutParams requests a
        // new layout with the changed height.
        ViewGroup.LayoutParams params = mZoomContainer.getLayoutParams();
        params.height = height;
        mZoomContainer.setLayoutParams(params);
    }
}
