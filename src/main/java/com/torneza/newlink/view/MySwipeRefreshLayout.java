package com.torneza.newlink.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the list screens.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private int mRefreshStyle;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every caller passes 0, the plain spinner.
     */
    public void setRefreshStyle(int style) {
        mRefreshStyle = style;
    }

    /**
     * Ends a running refresh.
     */
    public void cancleRefreshState() {
        setRefreshing(false);
    }
}
