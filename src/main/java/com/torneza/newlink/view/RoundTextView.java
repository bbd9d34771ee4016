/*
 * TextView that paints a rounded rectangle outline, or a filled and outlined one, behind its text.
 * Stroke color, alpha, width, fill and corner radius come from XML attributes in the constructor
 * or from chained setters. Each setter except setCornerRadius pushes its value into the shared
 * strokePaint through a reset method. Setters do not redraw, so callers invoke invokeConfig
 * afterwards. onDraw checks whether anything would be visible, insets the rectangle by half the
 * stroke width, draws it, and then lets the TextView draw the text on top.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torneza.newlink.R;

/**
 * <p/>
 * 描述：TextView添加半径
 */
public class RoundTextView extends TextView {

    /**
     * A color attribute with this value makes the stroke take the text color that is current at
     * construction.
     */
    private static final int AUTO_COLOR = -2;

    private float strokeAlpha;
    private int strokeColor;
    private float cornerRadius;
    private float strokeWidth;
    private boolean isFill;

    private final RectF rectF = new RectF();

    private Paint strokePaint;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeAlpha = 1.0f;

        setTypeface(Typeface.SANS_SERIF);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);

            // Attributes are read by index into the RoundTextView styleable: 0 radius, 1 width, 2
            // alpha, 3 color, 4 fill. The default color 0 makes checkNeedDraw skip drawing.
            strokeColor = typedArray.getColor(3, 0);
            if (strokeColor == AUTO_COLOR)// 如果传入自动识别颜色
                strokeColor = getCurrentTextColor();
            strokeAlpha = typedArray.getFloat(2, 1.0f);
            isFill = typedArray.getBoolean(4, false);
            strokeWidth = typedArray.getDimensionPixelSize(1, 0);
            cornerRadius = typedArray.getDimensionPixelSize(0, 0);

            typedArray.recycle();
        }
        // Runs with or without attrs. Without them every value except alpha is zero, so nothing is
        // drawn until a setter supplies a color and a width.
        initPaint();
    }

    private void initPaint() {
        if (null == strokePaint) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
        }
        resetStrokeWidth();
        resetStrokeAlpha();
        resetStrokeColor();
        resetFill();
    }

    /**
     * 设置是否填充颜色，
     *
     * @param isFill 是否填充颜色，
     */
    public RoundTextView setFill(boolean isFill) {
        if (this.isFill != isFill) {
            this.isFill = isFill;
            resetFill();
        }
        return this;
    }

    /**
     * 设置边框色
     */
    public RoundTextView setStrokeColor(int strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            resetStrokeColor();
        }
        return this;
    }

    /**
     * 设置边框透明度
     *
     * @param strokeAlpha 0-1
     */
    public RoundTextView setStrokeAlpha(float strokeAlpha) {
        if (this.strokeAlpha != strokeAlpha) {
            this.strokeAlpha = strokeAlpha;
            resetStrokeAlpha();
        }
        return this;
    }

    /**
     * 设置边框宽度
     *
     * @param strokeWidth 单位PX
     */
    public RoundTextView setStrokeWidth(float strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            resetStrokeWidth();
        }
        return this;
    }

    /**
     * 设置边框圆角
     *
     * @param cornerRadius 单位PX
     */
    public RoundTextView setCornerRadius(float cornerRadius) {
        // No paint update is needed because the radius is read only in onDraw.
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * 更新配置
     */
    public void invokeConfig() {
        // Setters change fields and the paint but never redraw; this call triggers the next
        // onDraw.
        invalidate();
    }

    // -----------动态修改画笔属性
    private void resetStrokeWidth() {
        strokePaint.setStrokeWidth(strokeWidth);
    }

    private void resetStrokeColor() {
        strokePaint.setColor(strokeColor);
        // setColor also sets the paint's alpha, so the stroke alpha is applied again after it.
        resetStrokeAlpha();
    }

    private void resetStrokeAlpha() {
        // Maps the range 0 to 1 onto 0 to 255, truncating: 0.5 gives 127.
        strokePaint.setAlpha((int) (strokeAlpha * 255));
    }

    private void resetFill() {
        strokePaint.setStyle(isFill ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
    }

    // -----------绘制

    // 初始化矩形的对角线
    private void initRectF() {
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // view. A 100 by 40 view with stroke width 4 gets the rectangle 2,2 to 98,38.
        float inset = strokeWidth / 2;
        rectF.set(inset, inset, getWidth() - inset, getHeight() - inset);
    }

    private boolean checkNeedDraw() {
        boolean needDraw = true;
        // A color of 0 is fully transparent, so drawing is skipped.
        if (strokeColor == 0) {
            needDraw = false;
        } else if (isFill) {
            if (strokeWidth == 0) {
                strokeWidth = 1; //当需要填充，但是边框宽度为0的时候自动设置边框为1
            }
        } else {
            // An unfilled shape with zero width would show nothing, so drawing is skipped.
            if (strokeWidth == 0) {
                needDraw = false;
            }
        }
        return needDraw;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (checkNeedDraw()) {
            initRectF();
            // Drawn before super.onDraw so the text lands on top of the shape.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
        }
        super.onDraw(canvas);
    }
}
