/*
 * Sizes the TextView's width to fit its own text. After the normal measure, the width becomes the
 * measured text width, capped at mMaxEms text-size units, plus the compound padding. It is never
 * wider than the width the superclass measured, while the height still follows the measure spec.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torneza.newlink.libcore.util.LogUtil;

/**
 * 根据文字长短自适应长度的TextView
 *
 */
public class AdaptiveTextView extends TextView {
    private static final boolean DEBUG = true;
    private final static String TAG = "AdaptiveTextView";
    private static final int DEFAULT_MAX_EMS = 20;
    private static final String NAMESPACE = "http://schemas.android.com/apk/res/android";
    private static final String ATTR_MAX_EMS = "maxEms";

    private int mMaxEms;

    public AdaptiveTextView(Context context) {
        super(context);
        mMaxEms = DEFAULT_MAX_EMS;
    }

    public AdaptiveTextView(Context context, AttributeSet set) {
        super(context, set);
        // Reads android:maxEms from the layout attributes, falling back to 20 units when the
        // attribute is absent.
        mMaxEms = set.getAttributeIntValue(NAMESPACE, ATTR_MAX_EMS, DEFAULT_MAX_EMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Paint p = getPaint();
        int unitSize = (int) getTextSize();
        int textTotalWidth = (int) p.measureText(getText().toString());
        // Counts how many text-size units the text spans. For example, 900 px of text at size 30
        // gives 30 units, which is at least the default 20, so the width is cut to 20 * 30 = 600
        // px before padding is added.
        int textNums = textTotalWidth / unitSize;
        textTotalWidth = textNums >= mMaxEms ? mMaxEms * unitSize : textTotalWidth;
        textTotalWidth += getCompoundPaddingLeft() + getCompoundPaddingRight();
        // Padding is added before this clamp, so the final width including padding never exceeds
        // what the superclass measured.
        textTotalWidth = textTotalWidth >= width ? width : textTotalWidth;

        if (DEBUG) {
            LogUtil.d(TAG, "onMeasure width1 = " + width + ", unitSize = " + unitSize + ", textTotalWidth = " + textTotalWidth + ",textNums = " + textNums);
        }

        // Only the height goes through the measure spec; the width is the capped text width plus padding.
        setMeasuredDimension(textTotalWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
