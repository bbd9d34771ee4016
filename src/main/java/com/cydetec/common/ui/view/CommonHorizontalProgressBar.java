/*
 * Draws a horizontal progress bar as up to two rounded rectangles starting at the left edge: the
 * secondary layer first, then the primary progress over it. Values are kept in units of the max
 * value and turned into pixels by calculateWidth at draw time; the progress setters clamp to
 * 0..max and invalidate. A color of 0 turns a layer off. isSecondaryFull makes the secondary layer
 * a full-width track instead of following the secondary progress. Subclasses can change the paint
 * or the drawing through the protected fields and draw methods.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.common.ui.R;

/**
 * Progress bar drawn as rounded rectangles: the secondary layer (by default the whole track)
 * first, the progress on top. Values run from 0 to the max value.
 */
public class CommonHorizontalProgressBar extends View {

    private int mMaxValue;
    protected int mProgress;
    private int mSecondaryProgress;
    protected int mCornerRadius;
    protected int mProgressColor;
    private int mSecondaryProgressColor;
    private boolean mIsSecondaryFull = true;

    protected RectF mRectF = new RectF();
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CommonHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public CommonHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonHorizontalProgressBar);
            // Max defaults to 0, and while it is 0 calculateWidth gives no width to either
            // progress.
            mMaxValue = a.getInt(R.styleable.CommonHorizontalProgressBar_android_max, 0);
            mProgress = a.getInt(R.styleable.CommonHorizontalProgressBar_android_progress, 0);
            mSecondaryProgress = a.getInt(R.styleable.CommonHorizontalProgressBar_android_secondaryProgress, 0);
            mIsSecondaryFull = a.getBoolean(R.styleable.CommonHorizontalProgressBar_common_isSecondary_full, true);
            mProgressColor = a.getColor(R.styleable.CommonHorizontalProgressBar_common_progress_color, 0);
            mSecondaryProgressColor = a.getColor(R.styleable.CommonHorizontalProgressBar_common_secondaryProgress_color, 0);
            mCornerRadius = a.getDimensionPixelSize(R.styleable.CommonHorizontalProgressBar_common_corner_radius, 0);
            a.recycle();
        }
        initPaint();
    }

    protected void initPaint() {
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Progress in pixels of the width; 0 while no max value is set.
     */
    protected float calculateWidth(float progress) {
        // For example, a 200px width, max 50 and progress 10 give 200*10/50 = 40px.
        return mMaxValue <= 0 ? 0 : getWidth() * progress / mMaxValue;
    }

    /**
     * Neither invalidates nor re-clamps; a progress above a new, smaller max stays as it was until
     * setProgress is called again.
     */
    public CommonHorizontalProgressBar setMaxValue(int max) {
        mMaxValue = max;
        return this;
    }

    /**
     * A 0-1 fraction of the max value.
     */
    public void setProgress(float percent) {
        // The fraction itself is not clamped, but the int overload clamps the result; with max 80,
        // 0.25 gives 20, and 1.5 gives 120, clamped to 80.
        setProgress((int) (mMaxValue * percent));
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        // Clamps against the max at call time, so progress set while max is still 0 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMaxValue));
        invalidate();
    }

    public void setSecondaryProgress(int progress) {
        mSecondaryProgress = Math.max(0, Math.min(progress, mMaxValue));
        invalidate();
    }

    /**
     * A color value; 0 draws no progress.
     */
    public CommonHorizontalProgressBar setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
        return this;
    }

    public void setSecondaryProgressColor(int color) {
        mSecondaryProgressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSecondaryProgress(canvas);
        drawRealProgress(canvas);
    }

    protected void drawRealProgress(Canvas canvas) {
        // Draws nothing at zero progress or with color 0.
        if (mProgressColor != 0 && mProgress != 0) {
            mPaint.setColor(mProgressColor);
            mRectF.set(0, 0, calculateWidth(mProgress), getHeight());
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        }
    }

    protected void drawSecondaryProgress(Canvas canvas) {
        if (mSecondaryProgressColor == 0) {
            return;
        }
        mPaint.setColor(mSecondaryProgressColor);
        // Full mode ignores mSecondaryProgress and paints the whole view as the track.
        if (mIsSecondaryFull) {
            mRectF.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        } else if (mSecondaryProgress != 0) {
            mRectF.set(0, 0, calculateWidth(mSecondaryProgress), getHeight());
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        }
    }
}
