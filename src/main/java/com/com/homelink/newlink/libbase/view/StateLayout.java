package com.com.homelink.newlink.libbase.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * libbase's name for the loading / no net / no data / error layout,
 * com.torneza.newlink.libcore.view.StateLayout.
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
}
