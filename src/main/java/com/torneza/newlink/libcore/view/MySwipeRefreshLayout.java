/*
 * Wraps the support SwipeRefreshLayout with a touch filter. A gesture's start point is recorded on
 * down, and each move is judged once against the touch slop. After a move is judged sideways,
 * interception stays off until the gesture ends.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh container of the list screens. With disableWhenHorizontalMove(true) a mostly
 * sideways drag (a banner or pager inside) is left to the child instead of starting a refresh.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private int mRefreshStyle;
    private boolean mDisableWhenHorizontalMove;
    private boolean mHorizontalMove;
    private float mDownX;
    private float mDownY;
    /**
     * Distance in pixels a finger must travel before it counts as a drag, read once from the view
     * configuration.
     */
    private final int mTouchSlop;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshStyle(int style) {
        mRefreshStyle = style;
    }

    public void cancleRefreshState() {
        // Only hides the refresh indicator by calling setRefreshing(false).
        setRefreshing(false);
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDisableWhenHorizontalMove) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // Each new gesture starts undecided, so a sideways flag from an earlier
                    // gesture never carries over.
                    mHorizontalMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A gesture judged sideways stays sideways until it ends, even if it later
                    // turns vertical.
                    if (mHorizontalMove) {
                        return false;
                    }
                    float dx = Math.abs(ev.getX() - mDownX);
                    float dy = Math.abs(ev.getY() - mDownY);
                    // Example: with slop 16, dx 30 and dy 10 is sideways and not intercepted; dx
                    // 10 and dy 30 goes on to the normal pull check.
                    if (dx > mTouchSlop && dx > dy) {
                        mHorizontalMove = true;
                        return false;
                    }
                    break;
                default:
                    // Up, cancel and any other action reset the flag.
                    mHorizontalMove = false;
                    break;
            }
        }
        // Vertical or undecided moves, and every event when the filter is off, take the normal
        // pull-to-refresh path.
        return super.onInterceptTouchEvent(ev);
    }
}
