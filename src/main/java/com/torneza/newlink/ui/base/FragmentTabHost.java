package com.torneza.newlink.ui.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's FragmentTabHost under the name the tab screens use.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
