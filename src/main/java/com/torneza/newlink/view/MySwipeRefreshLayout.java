package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the list screens; one kind with libcore's, so the list layout that
 * both list bases inflate serves either.
 */
public class MySwipeRefreshLayout extends com.torneza.newlink.libcore.view.MySwipeRefreshLayout {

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
