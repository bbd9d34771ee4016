/*
 * Draws the image clipped to a rounded rectangle the size of the view, then strokes a border
 * inside that rectangle when the width is above zero. Each setter stores its value and calls
 * invalidate, so the change shows on the next onDraw. The paint, path and rect are reused on every
 * draw instead of being allocated there.
 */
package com.torneza.newlink.libcore.view.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view with rounded corners and an optional border (sizes in pixels).
 */
public class RoundedImageView extends ImageView {

    private float mCornerRadius;
    private float mBorderWidth;
    private int mBorderColor = Color.BLACK;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
        invalidate();
    }

    /**
     * An int argument picks this overload and is read as a dimension resource id, not as pixels,
     * so pass a float to set pixels directly.
     */
    public void setBorderWidth(int resId) {
        setBorderWidth(getResources().getDimension(resId));
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is rebuilt on every draw so the clip follows the view's current size.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // The clip is undone before the border is drawn, so it limits only the image.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            // The stroke is centred on its path, so insetting by half the width keeps it inside
            // the view; a width of 4 insets each side by 2.
            float half = mBorderWidth / 2;
            mRect.inset(half, half);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            // The radius shrinks by half the width so the border's outer edge follows the clipped
            // corner; radius 10 and width 4 give 8, and the max keeps it at 0 when the width is
            // more than twice the radius.
            canvas.drawRoundRect(mRect, Math.max(0, mCornerRadius - half), Math.max(0, mCornerRadius - half), mBorderPaint);
        }
    }
}
