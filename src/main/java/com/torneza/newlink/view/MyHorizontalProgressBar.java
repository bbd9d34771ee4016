/*
 * Draws a horizontal bar as rounded rectangles: a secondary layer first, then the primary progress
 * on top. Both are sized as a share of the view width against mMaxValue. Values come from XML
 * attributes or setters. Progress setters clamp to 0..max and redraw, while the color and max
 * setters only store their value, so invokeConfig forces a redraw after them. A layer whose color
 * is 0 is not drawn, and protected fields let subclasses reuse the paint, rect and drawing steps.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torneza.newlink.R;

public class MyHorizontalProgressBar extends View {
    private int mMaxValue;
    protected int mProgress;
    private int mSecondaryProgress;
    protected int mCornerRadius;

    protected int mProgressColor;
    private int mSecondaryProgressColor;

    private boolean isSecondaryFull = true;

    protected RectF rectF = new RectF();
    protected Paint mPaint = new Paint();


    public MyHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attributes are read by position, so the styleable entries must stay in this order:
            // max, progress, secondary progress, secondary-full flag, progress color, secondary
            // color, corner radius.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyHorizontalProgressBar);
            mMaxValue = typedArray.getInt(0, 0);
            mProgress = typedArray.getInt(1, 0);
            mSecondaryProgress = typedArray.getInt(2, 0);
            isSecondaryFull=typedArray.getBoolean(3,true);
            mCornerRadius = typedArray.getDimensionPixelSize(6, 0);
            mProgressColor = typedArray.getColor(4, 0);
            mSecondaryProgressColor = typedArray.getColor(5, 0);
            typedArray.recycle();
        }
        initPaint();
    }

    protected void initPaint() {
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Uses float math: width 300, progress 40 and max 100 give 120 pixels.
     */
    protected float calculateWidth(float progress) {
        return getWidth() * progress / mMaxValue;
    }


    public MyHorizontalProgressBar setMaxValue(int max) {
        mMaxValue = max;
        return this;
    }

    /**
     * percent is a fraction of max: 0.333 with max 200 gives 66.6, which is truncated to 66.
     */
    public void setProgress(float percent) {
        setProgress((int) (mMaxValue * percent));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 with max 100 stores 100 and -5 stores 0.
        if (progress > mMaxValue) {
            progress = mMaxValue;
        } else if (progress < 0) {
            progress = 0;
        }
        mProgress = progress;
        invalidate();
    }

    public void setSecondaryProgress(float percent) {
        setSecondaryProgress((int) (mMaxValue * percent));
    }

    public void setSecondaryProgress(int progress) {
        if (progress > mMaxValue) {
            progress = mMaxValue;
        } else if (progress < 0) {
            progress = 0;
        }
        mSecondaryProgress = progress;
        invalidate();
    }

    public MyHorizontalProgressBar setProgressColor(int resColor) {
        mProgressColor = resColor;
        return this;
    }

    public void setSecondaryProgressColor(int resColor) {
        mSecondaryProgressColor = resColor;
    }

    public void invokeConfig() {
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawSecondaryProgress(canvas);
        drawRealProgress(canvas);
    }

    protected void drawRealProgress(Canvas canvas) {
        if (mProgressColor != 0) {
            mPaint.setColor(mProgressColor);
            if (mProgress != 0) {
                rectF.set(0, 0, calculateWidth(mProgress), getHeight());
                canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mPaint);
            }
        }
    }

    /**
     * When isSecondaryFull is set, the secondary color fills the whole width as a track and
     * mSecondaryProgress is ignored. Otherwise the layer is drawn in proportion to
     * mSecondaryProgress and skipped at 0.
     */
    protected void drawSecondaryProgress(Canvas canvas) {
        if (mSecondaryProgressColor != 0) {
            mPaint.setColor(mSecondaryProgressColor);
            if(isSecondaryFull){
                rectF.set(0, 0, getWidth(), getHeight());
                canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mPaint);
            }else {
                if (mSecondaryProgress != 0) {
                    rectF.set(0, 0, calculateWidth(mSecondaryProgress), getHeight());
                    canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mPaint);
                }
            }

        }
    }

}
