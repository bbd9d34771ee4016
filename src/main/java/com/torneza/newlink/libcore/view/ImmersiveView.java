package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.i.a.ImmersiveUtils;

/**
 * Placeholder as tall as the status bar when content is drawn below a translucent one, else 0.
 */
public class ImmersiveView extends View {

    public ImmersiveView(Context context) {
        super(context);
    }

    public ImmersiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(ImmersiveUtils.getStatusBarHeightIfNeeded(), MeasureSpec.EXACTLY));
    }
}
