package com.com.homelink.newlink.libbase.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * libbase's name for the loading / no net / no data / error layout,
 * com.torneza.newlink.libcore.view.StateLayout, with libbase's own state numbers (as
 * BaseOldLoadActivity sets them): 0 nothing over the content, 1 loaded (the content shows),
 * 2 no network, 3 server error, 5 loading.
 */
public class StateLayout extends com.torneza.newlink.libcore.view.StateLayout {

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setState(int state) {
        switch (state) {
            case 1:
                super.setState(NORMAL);
                showContentView(true);
                break;
            case 2:
                super.setState(NO_NET);
                break;
            case 3:
                super.setState(SERVER_ERROR);
                break;
            case 5:
                super.setState(LOADING);
                break;
            default:
                super.setState(NORMAL);
                break;
        }
    }
}
