/*
 * Draws a horizontal progress bar with a number label and a unit label on top of it. It extends
 * CommonHorizontalProgressBar and reuses that class's paint, rectangle, corner radius, progress
 * value and width calculation. The setters only store the text, color, size and bold flag, and
 * onDraw reads them on the next draw, so set them before the view is drawn. onDraw paints the
 * background, then a rounded bar at least as wide as the label plus padding, then the number, then
 * a 13dp unit after it.
 */
package com.torneza.newlink.manager.ui.transbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.common.utils.device.DensityUtil;

/**
 * <p>
 * 客户流转进度条
 */

public class TransBar extends CommonHorizontalProgressBar {
    //正文文字
    private String mText;
    //颜色
    private int mTextColor;
    //字体大小
    private int mTextSize;
    // 是否加粗
    private boolean mIsBoldText;
    //文本画笔
    private Paint mTextPaint;
    /**
     * Padding of 12dp in pixels, used left of the number and on both sides when working out the
     * minimum bar width.
     */
    private int FREE_SPACE = DensityUtil.dip2px(getContext(), 12);
    //文本单位
    private String UNIT = getResources().getString(R.string.str_transfer_unit);

    /**
     * Two-argument constructor, used when the view is inflated from a layout, as TransBarAdapter
     * does.
     */
    public TransBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the base paint setup and adds the anti-aliased label paint, which onDraw needs to
     * exist.
     */
    @Override
    protected void initPaint() {
        super.initPaint();
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setIsBoldText(boolean isBold) {
        mIsBoldText = isBold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画背景
        drawSecondaryProgress(canvas);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);
        // The size is reset on every draw because the unit step below switches the same paint to
        // 13dp; without this line, later draws would measure the number at 13dp.
        mTextPaint.setTextSize(mTextSize);

        // 画进度条
        if (mProgress > 0 && mProgressColor != 0) {
            // The bar is drawn only for positive progress with a set color, and it is never
            // narrower than the label plus padding.
            mPaint.setColor(mProgressColor);
            // 如果当前的进度超出字体的长度
            if (calculateWidth(mProgress) > mTextPaint.measureText(mText + UNIT) + FREE_SPACE * 2) {
                mRectF.set(0, 0, calculateWidth(mProgress), getHeight());
                canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
            } else {
                // Short progress still fits the label: if number plus unit measure 60px and
                // FREE_SPACE is 24px, the bar is 108px wide even when calculateWidth gives 80px.
                mRectF.set(0, 0, mTextPaint.measureText(mText + UNIT) + FREE_SPACE * 2, getHeight());
                canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
            }
        }
        //画内容
        if (mIsBoldText) {
            // The flag is set on each draw because the paint is reused, and the last value would
            // otherwise carry over.
            mTextPaint.setFakeBoldText(true);
        } else {
            mTextPaint.setFakeBoldText(false);
        }
        // top is negative and bottom positive, so (height - (bottom + top)) / 2 puts the middle of
        // the text at the middle of the view.
        int baseline = (int) (mTextPaint.getFontMetrics().bottom + mTextPaint.getFontMetrics().top);
        // With CENTER alignment, an x of half the number's width plus FREE_SPACE puts its left
        // edge at FREE_SPACE.
        canvas.drawText(mText, mTextPaint.measureText(mText) / 2 + FREE_SPACE, (getHeight() - baseline) / 2, mTextPaint);

        mTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        int baselineUnit = (int) (mTextPaint.getFontMetrics().bottom + mTextPaint.getFontMetrics().top);
        // Both measurements here use the 13dp size set above, so the unit's x comes from the
        // number's width at 13dp, not at mTextSize.
        canvas.drawText(UNIT, (mTextPaint.measureText(mText)) + mTextPaint.measureText(UNIT) + FREE_SPACE,
                (getHeight() - baselineUnit) / 2, mTextPaint);
    }
}
