package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydetec.common.ui.R;

/**
 * TextView with three layout options: common_bold draws the text bold, common_custom_lineextra
 * adds space between lines, and common_real_maxEms cuts text longer than that many characters
 * with an ellipsis.
 */
public class CommonTextView extends TextView {

    private int mRealMaxEms;

    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView);
            mRealMaxEms = a.getInt(R.styleable.CommonTextView_common_real_maxEms, 0);
            getPaint().setFakeBoldText(a.getBoolean(R.styleable.CommonTextView_common_bold, false));
            int lineExtra = a.getDimensionPixelSize(R.styleable.CommonTextView_common_custom_lineextra, 0);
            if (lineExtra > 0) {
                setLineSpacing(lineExtra, 1f);
            }
            a.recycle();
            if (mRealMaxEms > 0) {
                setText(getText());
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // mRealMaxEms is 0 while the TextView constructor sets the first text
        if (mRealMaxEms > 0 && text != null && text.length() > mRealMaxEms) {
            text = text.subSequence(0, mRealMaxEms) + "…";
        }
        super.setText(text, type);
    }
}
