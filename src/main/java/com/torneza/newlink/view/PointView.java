/*
 * Holds a single ImageView whose size and margins are converted from dp to pixels once, at
 * creation. Overriding setSelected swaps the dot's drawable, so callers only toggle the selection.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.DensityUtil;

/**
 * One page dot of the image browser: 6dp with 3dp margins, pressed look when selected.
 */
public class PointView extends FrameLayout {

    private static final int VIEW_DIP_SIZE = 6;
    private static final int VIEW_DIP_MARGIN = 3;

    private ImageView point;

    public PointView(Context context) {
        super(context);
        init();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        point = new ImageView(getContext());
        int size = DensityUtil.dip2px(getContext(), VIEW_DIP_SIZE);
        int margin = DensityUtil.dip2px(getContext(), VIEW_DIP_MARGIN);
        // With 3dp margins on each side the dot takes 6 + 3 + 3 = 12dp in each direction.
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        addView(point, params);
        point.setBackgroundResource(R.drawable.pageview_pointer_normal);
    }

    @Override
    public void setSelected(boolean selected) {
        // The view's own selected state is kept before the drawable is swapped to match it.
        super.setSelected(selected);
        point.setBackgroundResource(selected ? R.drawable.pageview_pointer_pressed : R.drawable.pageview_pointer_normal);
    }
}
