package com.torneza.newlink.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The steps of a task as a row of labels; the current step and those before it are highlighted.
 */
public class LableStepView extends LinearLayout {

    private int mCurrent;

    public LableStepView(Context context) {
        this(context, null);
    }

    public LableStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLables(String[] lables) {
        removeAllViews();
        for (String lable : lables) {
            TextView view = new TextView(getContext());
            view.setText(lable);
            view.setGravity(Gravity.CENTER);
            view.setPadding(8, 16, 8, 16);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mCurrent = 0;
        refresh();
    }

    public void next() {
        if (mCurrent < getChildCount() - 1) {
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

    public int getCurrent() {
        return mCurrent;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i <= mCurrent ? Color.rgb(0x00, 0x99, 0x66) : Color.GRAY);
        }
    }
}
