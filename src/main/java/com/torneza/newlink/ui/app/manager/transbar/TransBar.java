/*
 * Horizontal progress bar that draws a number followed by a unit inside its filled part. onDraw
 * paints the secondary progress, then the primary bar, widened when needed to fit the label, then
 * the number and the unit after FREE_SPACE of padding. The setters only store values, which take
 * effect on the next draw.
 */
package com.torneza.newlink.ui.app.manager.transbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyHorizontalProgressBar;

/**
 * 带数字的灵活进度条
 */
public class TransBar extends MyHorizontalProgressBar {

    private int mTextColor;
    private String mText;
    private int mTextSize;
    private Paint mTextPaint;
    private boolean mIsBoldText;
    /**
     * Padding in pixels on each side of the label, taken from 12dp when the view is created.
     */
    private int FREE_SPACE = Tools.dip2px(getContext(), 12); //留白
    private String UNIT = getResources().getString(R.string.str_transfer_unit);

    public TransBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initPaint() {
        super.initPaint();

        // A separate paint keeps the text settings apart from mPaint, which fills the bar.
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setIsBoldText(boolean bool) {
        mIsBoldText = bool;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        drawSecondaryProgress(canvas);

        //数字画笔设置
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        // When progress is zero or no color is set, no primary bar is drawn, but the text below
        // still is.
        if (mProgress > 0 && mProgressColor != 0) {
            // 主进度条
            mPaint.setColor(mProgressColor);
            // The bar is never narrower than the label plus padding. With FREE_SPACE at 24px, a
            // 40px progress width and a 50px label give a 98px bar. The width is measured at the
            // number's size, although the unit is drawn smaller.
            if (calculateWidth(mProgress) > mTextPaint.measureText(mText+ UNIT) + 2 * FREE_SPACE) {
                rectF.set(0, 0, calculateWidth(mProgress), getHeight());
                canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mPaint);
            } else {
                rectF.set(0, 0, mTextPaint.measureText(mText + UNIT) + 2 * FREE_SPACE, getHeight());
                canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mPaint);
            }

        }

        if (mIsBoldText) {
            mTextPaint.setFakeBoldText(true);
        } else {
            mTextPaint.setFakeBoldText(false);
        }

        // FontMetrics top is negative and bottom is positive, so subtracting their sum from the
        // height centers the glyph box vertically.
        int textHeight = (int) (mTextPaint.getFontMetrics().bottom + mTextPaint.getFontMetrics().top);
        // With CENTER alignment, an x of half the text width plus FREE_SPACE makes the number
        // begin at FREE_SPACE.
        canvas.drawText(mText, mTextPaint.measureText(mText) / 2 + FREE_SPACE, (getHeight() - textHeight) / 2, mTextPaint);

        //单位字体的设置
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_13));
        int textUnitHeight = (int) (mTextPaint.getFontMetrics().bottom + mTextPaint.getFontMetrics().top);
        // These measurements use the unit size set just above, for both the number and the unit.
        canvas.drawText(UNIT, FREE_SPACE + mTextPaint.measureText(mText) + mTextPaint.measureText(UNIT), (getHeight() - textUnitHeight) / 2, mTextPaint);
    }
}
