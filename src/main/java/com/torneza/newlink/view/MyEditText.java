package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's edit text: libcore's, under the name the older screens use, so that one layout serves
 * both.
 */
public class MyEditText extends com.torneza.newlink.libcore.view.MyEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
