/*
 * Draws the 27 entries of INDEXES in equal horizontal bands down its height and maps a touch's y
 * position to a band. During a press or drag the listener hears each change of band once. Any
 * other action clears the highlight.
 */
package com.torneza.newlink.libcore.view.indexview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical strip of the letters A-Z and #; touching a letter tells the listener which one.
 */
public class IndexView extends View {

    public static final String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnIndexSelectListener {
        void onIndexSelect(String index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexSelectListener mListener;
    /**
     * -1 means no letter is highlighted.
     */
    private int mSelected = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexSelectListener(OnIndexSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a height of 540 gives bands of 20 px.
        float cell = getHeight() / (float) INDEXES.length;
        // Text size is 80% of the band height or of the width, whichever is smaller, so the
        // letters fit both ways.
        mPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < INDEXES.length; i++) {
            mPaint.setColor(i == mSelected ? Color.rgb(0xFF, 0x71, 0x10) : Color.DKGRAY);
            // Putting the baseline at 0.8 of the band keeps the body of letter i inside band i.
            canvas.drawText(INDEXES[i], getWidth() / 2f, cell * (i + 0.8f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with a height of 540, y = 100 gives 100 / 540 * 27 = 5, which is "F".
        int index = (int) (event.getY() / getHeight() * INDEXES.length);
        // Clamping keeps drags above or below the view on "A" or "#".
        index = Math.max(0, Math.min(INDEXES.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of band notifies, so dragging within one letter calls the listener
                // once.
                if (index != mSelected) {
                    mSelected = index;
                    if (mListener != null) {
                        mListener.onIndexSelect(INDEXES[index]);
                    }
                    invalidate();
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            default:
                mSelected = -1;
                invalidate();
                return true;
        }
    }
}
