/*
 * Shows a row of equal rating marks and lets touch change the rating. onMeasure sizes the view to
 * the marks, gaps and padding; onDraw lays the marks out left to right; onTouchEvent maps the
 * touch x to a mark count. The first mRating marks are rated. A rated mark uses the drawable in
 * the selected state, or an orange oval when there is no drawable; an unrated mark is unselected
 * or grey. The listener hears only changes made by touch, not calls to setRating.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cydetec.common.ui.R;

/**
 * A row of rating marks (common_num of them, 5 by default). With click enable a touch sets the
 * rating to the touched mark and tells the listener. The mark is common_rating_background (a
 * state list: selected for a rated mark), or a plain filled circle where none is given.
 */
public class CommonRatingBar extends View {

    public interface OnSeekChangedListener {
        void onSeekChanged(CommonRatingBar ratingBar, int lastCount, int count);
    }

    private static final int COLOR_ON = 0xFFFF9900;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private int mNum = 5;
    private int mSpace;
    private int mItemWidth;
    private int mItemHeight;
    private Drawable mItemDrawable;
    private boolean mClickEnable;
    private int mRating;
    private OnSeekChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CommonRatingBar(Context context) {
        this(context, null);
    }

    public CommonRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Default marks are 16dp square with 4dp gaps, scaled by the display density.
        mItemWidth = mItemHeight = (int) (16 * density);
        mSpace = (int) (4 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonRatingBar);
            mNum = a.getInt(R.styleable.CommonRatingBar_common_num, mNum);
            mSpace = a.getDimensionPixelSize(R.styleable.CommonRatingBar_common_space, mSpace);
            mItemWidth = a.getDimensionPixelSize(R.styleable.CommonRatingBar_common_rating_width, mItemWidth);
            mItemHeight = a.getDimensionPixelSize(R.styleable.CommonRatingBar_common_rating_height, mItemHeight);
            mItemDrawable = a.getDrawable(R.styleable.CommonRatingBar_common_rating_background);
            mClickEnable = a.getBoolean(R.styleable.CommonRatingBar_common_click_enable, false);
            a.recycle();
        }
    }

    /**
     * Clamped to 0..num.
     */
    public void setRating(int rating) {
        // Clamps to 0..num and does not call the listener.
        mRating = Math.max(0, Math.min(rating, mNum));
        invalidate();
    }

    public int getRating() {
        return mRating;
    }

    public void setOnSeekChangedListener(OnSeekChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 32px marks with 8px gaps and no padding measure 5*32 + 4*8 = 192px wide; max(0,
        // ...) keeps a zero count from subtracting a gap.
        int width = getPaddingLeft() + getPaddingRight() + mNum * mItemWidth + Math.max(0, mNum - 1) * mSpace;
        int height = getPaddingTop() + getPaddingBottom() + mItemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clicks off or the view disabled, touches get the normal View handling.
        if (!mClickEnable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Each mark plus its gap is one step. With 32px marks, 8px gaps and no padding, x = 90
            // gives 90/40 = 2, plus 1, which is the third mark. A touch in a gap counts the mark
            // to its left.
            int count = (int) ((event.getX() - getPaddingLeft()) / (mItemWidth + mSpace)) + 1;
            // A touch left of the first mark or past the last becomes 1 or num, so touch never
            // sets a zero rating.
            count = Math.max(1, Math.min(count, mNum));
            if (count != mRating) {
                int last = mRating;
                setRating(count);
                if (mListener != null) {
                    mListener.onSeekChanged(this, last, count);
                }
            }
        }
        // Consumes every event while clicks are enabled, so the view keeps the gesture and goes on
        // to get MOVE and UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < mNum; i++) {
            boolean on = i < mRating;
            if (mItemDrawable != null) {
                // One drawable serves all marks, so its state and bounds are set again for each
                // mark before it is drawn.
                mItemDrawable.setState(on ? new int[]{android.R.attr.state_selected} : new int[0]);
                mItemDrawable.setBounds(left, top, left + mItemWidth, top + mItemHeight);
                mItemDrawable.draw(canvas);
            } else {
                mPaint.setColor(on ? COLOR_ON : COLOR_OFF);
                mRect.set(left, top, left + mItemWidth, top + mItemHeight);
                canvas.drawOval(mRect, mPaint);
            }
            left += mItemWidth + mSpace;
        }
    }
}
