/*
 * An EditText with no behaviour of its own: each of the three constructors hands its arguments to
 * the matching EditText constructor, so every input rule comes from the view's attributes.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 业绩比例输入框（布局中以 inputType、maxLength 限定输入）
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
