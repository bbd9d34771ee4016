/*
 * A TextView styled in code as a tag chip: it sets the typeface, text size, background and color,
 * plus LinearLayout params with a dp height and a right margin. The first constructor uses fixed
 * values of 12sp text, 20dp height and 6dp margin. The second takes these values as arguments, and
 * the third takes a text appearance. onDraw replaces the normal text drawing and centers one line
 * of text by hand.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.UIUtils;

public class NewHouseTags extends TextView {
    private Paint paint;
    private Paint.FontMetrics fm;
    private float textBaselineY;
    private int viewHeight;
    private float textCenterX;
    private int viewWidth;

    public NewHouseTags(Context context) {
        super(context);
        setTypeface(MyApplication.getInstance().typeface);
        // The int is passed to setTextSize(float), so it is read in sp.
        setTextSize(12);
        setBackgroundResource(R.drawable.bg_newhouse_tag);
        setTextColor(Color.parseColor("#41bc6a"));

        // These params assume the tag is added to a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 20));
        params.setMargins(0,0, DensityUtil.dip2px(context, 6),0);
        setLayoutParams(params);
    }

    public NewHouseTags(Context context, int height, int marginRight, int textSize, int bgRes, int color) {
        super(context);
        setTypeface(MyApplication.getInstance().typeface);
        setTextSize(textSize);
        setBackgroundResource(bgRes);
        setTextColor(UIUtils.getColor(color));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, height));
        params.setMargins(0,0, DensityUtil.dip2px(context, marginRight),0);
        setLayoutParams(params);
    }

    public NewHouseTags(Context context, int textAppearance, int height, int marginRight) {
        super(context);
        setTypeface(MyApplication.getInstance().typeface);
        setTextAppearance(context, textAppearance);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, height));
        params.setMargins(0,0, DensityUtil.dip2px(context, marginRight),0);
        setLayoutParams(params);
    }

    /**
     * super.onDraw is not called, so padding, gravity and wrapping are ignored. The background is
     * still drawn, because View.draw paints it before onDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        /* Paint的实例 */
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // With CENTER alignment the x coordinate becomes the middle of the text.
        paint.setTextAlign(Paint.Align.CENTER);
        setTextLocation();
        canvas.drawText(getText().toString(), textCenterX, textBaselineY, paint);
    }

    /*
    设定文本的位置
     */
    private void setTextLocation() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        /* 获取Font的“字把” 相当于得到字的度量 */
        fm = paint.getFontMetrics();
        // The baseline is placed so the ascent-to-descent box is centred vertically. For example,
        // with height 40, ascent -12 and descent 4, the result is 20 - 4 + 8 = 24, so the box
        // spans 12..28 around 20. viewHeight / 2 is integer division, so odd heights round down.
        float textCenterVerticalBaselineY = viewHeight / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
        textCenterX = viewWidth / 2f;
        textBaselineY = textCenterVerticalBaselineY;
    }
}
