/*
 * Draws a tag whose border is four lines, each 0.8dp converted to pixels, in the gray label color,
 * which is also the text color. The border lines go on after super.onDraw has run, so they land on
 * top of what the base draws.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.UIUtils;

public class TagWithColor extends TagBase {
	private int width;
	private Paint paint;
	private int color = UIUtils.getColor(R.color.gray_label);

	public TagWithColor(Context context, String tag) {
		super(context);
		width = DensityUtil.dip2px(context, 0.8f);
		setText(tag);
		setTextColor(color);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint = getPaint();
		paint.setColor(color);
		paint.setStrokeWidth(width);
		paint.setAntiAlias(true);
		// Each line is centred on its coordinate, so it is offset by half the stroke to keep the
		// whole stroke inside the view; with a 2px stroke, the top line at y=1 covers rows 0 to 2.
		canvas.drawLine(0, paint.getStrokeWidth() / 2, getWidth(),
				paint.getStrokeWidth() / 2, paint);
		canvas.drawLine(paint.getStrokeWidth() / 2,
				paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2,
				getHeight() - paint.getStrokeWidth() / 2, paint);
		canvas.drawLine(getWidth() - paint.getStrokeWidth() / 2,
				paint.getStrokeWidth() / 2, getWidth()
						- paint.getStrokeWidth() / 2, getHeight()
						- paint.getStrokeWidth(), paint);
		canvas.drawLine(0, getHeight() - paint.getStrokeWidth() / 2,
				getWidth(), getHeight() - paint.getStrokeWidth() / 2, paint);
	}

	@Override
	public void setBackGround() {
		// This value has a zero alpha byte, so the background colour is fully transparent.
		setBackgroundColor(0xffffff);
	}

	@Override
	public void setTextColor() {
	}
	@Override
	public void setText() {
	}
}
