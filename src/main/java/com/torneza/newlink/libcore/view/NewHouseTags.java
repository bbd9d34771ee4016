/*
 * A single-line tag TextView whose constructors set a typeface, text size or appearance,
 * background, text color and LinearLayout params. The params have a fixed dp height and a dp right
 * margin. onDraw replaces TextView's text drawing: it takes the view's paint, sets the current
 * text color and center alignment, and draws the whole text once at a point computed from the view
 * size and font metrics. The text is centered both ways in the full view bounds.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.device.DensityUtil;

public class NewHouseTags extends TextView {

    private int viewWidth;
    private int viewHeight;
    private float textBaselineY;
    private float textCenterX;
    private Paint.FontMetrics fm;
    private Paint paint;
    private Context mContext;

    /**
     * height and marginright are in dp and converted to pixels; textsize goes to setTextSize in
     * its default unit. background is a drawable resource id and textColor is a color resource id.
     */
    public NewHouseTags(Context context, int height, int marginright, int textsize, int background, int textColor) {
        super(context);
        mContext = context;
        setTypeface(ConstantUtil.TYPEFACE);
        setTextSize(textsize);
        setBackgroundResource(background);
        setTextColor(UIUtil.getColor(mContext, textColor));
        LinearLayout.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, height));
        lp.setMargins(0, 0, DensityUtil.dip2px(context, marginright), 0);
        setLayoutParams(lp);

    }

    public NewHouseTags(Context context, int textAppearance, int height, int marginright) {
        super(context);

        setTypeface(ConstantUtil.TYPEFACE);
        // Applies size and color through the given style resource; no background is set in this
        // constructor.
        setTextAppearance(context, textAppearance);
        LinearLayout.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, height));
        lp.setMargins(0, 0, DensityUtil.dip2px(context, marginright), 0);
        setLayoutParams(lp);

    }

    public NewHouseTags(Context context) {
        super(context);
        mContext = context;
        setTypeface(ConstantUtil.TYPEFACE);
        // Defaults: 12 text size, the tag drawable background, the theme's base app color, a 20dp
        // height and a 6dp right margin.
        setTextSize(12);
        setBackgroundResource(R.drawable.bg_newhouse_tag);
        setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
        LinearLayout.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 20));
        lp.setMargins(0, 0, DensityUtil.dip2px(context, 6), 0);
        setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so TextView's own text layout and gravity are not drawn;
        // only the text drawn below appears over the background.
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        setTextLocation();
        // Drawn with one drawText call, so the text never wraps and line breaks are not laid out.
        String textContent = getText().toString();
        canvas.drawText(textContent, textCenterX, textBaselineY, paint);
    }

    // 计算文字在控件中水平、垂直居中时的绘制位置
    private void setTextLocation() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        float textCenterVerticalBaselineY;
        fm = paint.getFontMetrics();
        // Centers the text block vertically: half the height, minus descent, plus half of descent
        // minus ascent. Example: height 20, ascent -10 and descent 3 give 10 - 3 + 6.5 = 13.5.
        // viewHeight / 2 uses integer division, so an odd height of 21 also starts from 10.
        textCenterVerticalBaselineY = viewHeight / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
        // Padding is not subtracted, so the text centers on the full view width rather than the
        // content area.
        textCenterX = viewWidth / 2f;
        textBaselineY = textCenterVerticalBaselineY;
    }
}
