/*
 * Draws one dashed line through the middle of the view. The constructor reads orientation, dash
 * width, gap and color into a stroke paint with a dash path effect; the defaults are 4dp dashes,
 * 2dp gaps and light grey. onDraw rebuilds a single path each frame. The stroke is as thick as the
 * whole view across the line, so the dashes fill the view's thickness.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydetec.common.ui.R;

/**
 * A dashed line across the view, horizontal or vertical (android:orientation), with dash width,
 * gap and color from common_dash_width, common_dash_gap and common_dashline_color.
 */
public class CommonDashLine extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mOrientation = LinearLayout.HORIZONTAL;

    public CommonDashLine(Context context) {
        this(context, null);
    }

    public CommonDashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are in dp; at density 2, dashes are 8px long with 4px gaps.
        float density = context.getResources().getDisplayMetrics().density;
        float dashWidth = 4 * density;
        float dashGap = 2 * density;
        int color = 0xFFDDDDDD;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonDashLine);
            mOrientation = a.getInt(R.styleable.CommonDashLine_android_orientation, mOrientation);
            dashGap = a.getDimension(R.styleable.CommonDashLine_common_dash_gap, dashGap);
            dashWidth = a.getDimension(R.styleable.CommonDashLine_common_dash_width, dashWidth);
            color = a.getColor(R.styleable.CommonDashLine_common_dashline_color, color);
            a.recycle();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears the previous frame's path so a size change leaves no old segment behind.
        mPath.reset();
        if (mOrientation == LinearLayout.VERTICAL) {
            // Vertical case: the stroke is as wide as the view and runs down the centre x. A
            // 2px-wide, 100px-tall view gets a 2px stroke from (1,0) to (1,100).
            mPaint.setStrokeWidth(getWidth());
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        } else {
            mPaint.setStrokeWidth(getHeight());
            mPath.moveTo(0, getHeight() / 2f);
            mPath.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
