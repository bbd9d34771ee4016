/*
 * Keeps the text on one line and refits its size whenever the width or the text changes. The size
 * starts from the one set at construction and drops 1px at a time until the text fits or reaches
 * about 8sp.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line text view whose text size shrinks, down to a minimum, until the text fits its width.
 */
public class AutofitTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    /**
     * The size in pixels that the view had once constructed. Refitting never changes this value,
     * so the text can grow back up to it.
     */
    private float mMaxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView's constructor can call this before mMaxTextSize is set. At that point the field
        // is 0, and refit returns without doing anything.
        refit(getWidth());
    }

    private void refit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so there is nothing to fit yet.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        // Measuring with a copy keeps the view's own paint unchanged until setTextSize.
        Paint paint = new Paint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        String text = getText().toString();
        // For example, with a 48px start size and a minimum of 16px at density 2, the size falls
        // from 48 one pixel at a time. It stops at the first size whose width fits, or at 16.
        while (size > min && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // The sizes here are already in pixels, so the PX unit is used.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
