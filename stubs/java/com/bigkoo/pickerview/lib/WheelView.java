/*
 * Draws a fixed five-row column centred on the current item, moves that item by whole rows as the
 * finger drags (clamped at the ends, or wrapping when cyclic), and tells the listener the row only
 * when the finger lifts. Unlike the library's wheel, it has no fling scrolling after release and
 * draws flat, unscaled rows.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * Stand-in for the pickerview library's wheel (not served at the versions tried): a column of
 * rows with the current one in the middle. Dragging up or down moves the current row, one row a
 * row height; the listener hears the row it settles on. Rows show their text (a row object's
 * toString, or its getPickerViewText when it has one) and the label after the middle row.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private String mLabel;
    private OnItemSelectedListener mListener;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private int mDownItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(Color.BLACK);
        mOutPaint.setTextSize(textSize);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        mOutPaint.setColor(Color.GRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        if (mCurrentItem >= count()) {
            mCurrentItem = Math.max(0, count() - 1);
        }
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCenterTextColor(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setOutTextColor(int color) {
        mOutPaint.setColor(color);
        invalidate();
    }

    public void setMaxTextRect(Rect rect) {
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int rowHeight() {
        return (int) (mCenterPaint.getTextSize() * 2);
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        if (item == null) {
            return "";
        }
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = rowHeight() * VISIBLE_ROWS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        int row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = mCurrentItem + offset;
            if (mCyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            String text = textAt(index);
            if (offset == 0 && mLabel != null) {
                text = text + mLabel;
            }
            float y = centerY + offset * row - (mCenterPaint.descent() + mCenterPaint.ascent()) / 2;
            canvas.drawText(text, x, y, offset == 0 ? mCenterPaint : mOutPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownItem = mCurrentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int item = mDownItem + Math.round((mDownY - event.getY()) / rowHeight());
                item = mCyclic ? ((item % n) + n) % n : Math.max(0, Math.min(n - 1, item));
                mCurrentItem = item;
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
