/*
 * setLables rebuilds one equal-width label per string and resets to step 0. next and previous move
 * the current index within 0 to count-1 and restyle. Steps up to the current one are fully opaque,
 * and only the current one is bold.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of step labels; the current step is shown bold and in full colour, the others faded.
 */
public class LableStepView extends LinearLayout {

    /**
     * Empty until setLables, so next, previous and refresh do nothing: in next, 0 < -1 is false.
     */
    private TextView[] mLabels = new TextView[0];
    private int mCurrent;

    public LableStepView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LableStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLables(String[] lables) {
        removeAllViews();
        mLabels = new TextView[lables.length];
        for (int i = 0; i < lables.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(lables[i]);
            label.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives every label an equal share of the row.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mLabels[i] = label;
        }
        mCurrent = 0;
        refresh();
    }

    public int getCurrentStep() {
        return mCurrent;
    }

    public void next() {
        // With 3 labels the step stops at index 2.
        if (mCurrent < mLabels.length - 1) {
            mCurrent++;
            refresh();
        }
    }

    public void previous() {
        if (mCurrent > 0) {
            mCurrent--;
            refresh();
        }
    }

    private void refresh() {
        for (int i = 0; i < mLabels.length; i++) {
            mLabels[i].setTypeface(null, i == mCurrent ? Typeface.BOLD : Typeface.NORMAL);
            // With current step 1 of 3, labels 0 and 1 are opaque and label 2 is drawn at 0.4
            // alpha.
            mLabels[i].setAlpha(i <= mCurrent ? 1f : 0.4f);
        }
    }
}
