package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating bar that shows a fixed number of stars and takes no input.
 */
public class FixedRatingBar extends RatingBar {

    private int mNum;

    public FixedRatingBar(Context context) {
        super(context);
        setIsIndicator(true);
    }

    public FixedRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }

    public void setNum(int num) {
        mNum = num;
    }

    /**
     * Shows the number set by setNum.
     */
    public void resetView() {
        setRating(mNum);
    }
}
