/*
 * Draws a rounded frame, optionally filled, behind a TextView's text. onDraw picks the color: the
 * text color with auto color, otherwise the stroke color. It fills the rectangle first, strokes
 * the border over it, and then lets TextView draw the text on top. A transparent color skips the
 * frame. The fill uses the color with its alpha scaled by the stroke alpha; the border uses that
 * scaled color when fill is on and the plain color otherwise.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydetec.common.ui.R;

/**
 * A tag: text in a rounded frame. The frame is drawn in the stroke color, or with auto color in
 * the text color; with fill, its inside is that color at the stroke alpha.
 */
public class RoundTextView extends TextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCornerRadius;
    private int mStrokeWidth = 1;
    private float mStrokeAlpha = 1f;
    private int mStrokeColor = Color.TRANSPARENT;
    private boolean mIsFill;
    private boolean mAutoColor;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            mCornerRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_common_corner_radius, 0);
            mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_common_stroke_width, 1);
            // Meant as 0..1; withAlpha clamps it at draw time.
            mStrokeAlpha = a.getFloat(R.styleable.RoundTextView_common_stroke_alpha, 1f);
            // Transparent by default, so with no stroke color and no auto color only the text is
            // drawn.
            mStrokeColor = a.getColor(R.styleable.RoundTextView_common_stroke_color, Color.TRANSPARENT);
            mIsFill = a.getBoolean(R.styleable.RoundTextView_common_is_fill, false);
            getPaint().setFakeBoldText(a.getBoolean(R.styleable.RoundTextView_common_is_bold, false));
            a.recycle();
        }
    }

    public RoundTextView setFill(boolean fill) {
        mIsFill = fill;
        invalidate();
        return this;
    }

    /**
     * With auto color the frame and fill follow the text color.
     */
    public RoundTextView setAutoColor(boolean autoColor) {
        mAutoColor = autoColor;
        invalidate();
        return this;
    }

    public RoundTextView setCornerRadius(int radius) {
        mCornerRadius = radius;
        invalidate();
        return this;
    }

    public RoundTextView setStrokeWidth(int width) {
        mStrokeWidth = width;
        invalidate();
        return this;
    }

    public RoundTextView setStrokeAlpha(float alpha) {
        mStrokeAlpha = alpha;
        invalidate();
        return this;
    }

    public RoundTextView setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getCurrentTextColor follows the text color list's current state, so with auto color the
        // frame changes along with pressed or disabled text colors.
        int color = mAutoColor ? getCurrentTextColor() : mStrokeColor;
        if (color != Color.TRANSPARENT) {
            // Inset by half the stroke so the stroke, centred on the path, stays inside the view.
            // A 4px stroke on a 100x40 view runs on a rectangle from (2,2) to (98,38).
            float half = mStrokeWidth / 2f;
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            if (mIsFill) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(withAlpha(color, mStrokeAlpha));
                canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
            }
            if (mStrokeWidth > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mStrokeWidth);
                mPaint.setColor(mIsFill ? withAlpha(color, mStrokeAlpha) : color);
                canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
            }
        }
        // The text is drawn last so it lies above the fill.
        super.onDraw(canvas);
    }

    /**
     * Scales the color's own alpha; opaque 255 with alpha 0.5 gives round(127.5) = 128.
     */
    private static int withAlpha(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
