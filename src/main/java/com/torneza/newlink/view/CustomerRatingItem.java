/*
 * Inflates a rating row holding a star bar, two stacked progress bars and a score label, and
 * exposes a setter for each. The layout params of both bars are cached at init so later width
 * changes reuse them.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torneza.newlink.R;

public class CustomerRatingItem extends RelativeLayout {

    private ProgressBar pg_bar1, pg_bar2;
    private MyTextView tv_score;
    private FixedRatingBar frb_rating;

    private ViewGroup.LayoutParams lp_bar1, lp_bar2;

    public CustomerRatingItem(Context context) {
        super(context);
        init(context);
    }

    public CustomerRatingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_newhouse_rating_item, this);
        frb_rating = (FixedRatingBar) findViewById(R.id.fixed_rating_bar);
        pg_bar1 = (ProgressBar) findViewById(R.id.progress_bar_1);
        pg_bar2 = (ProgressBar) findViewById(R.id.progress_bar_2);
        tv_score = (MyTextView) findViewById(R.id.tv_rating_score);

        lp_bar1 = pg_bar1.getLayoutParams();
        lp_bar2 = pg_bar2.getLayoutParams();

    }

    /* Description: 设置评分条的正常显示
     */
    public void setRatingBarNumber(int num) {
        frb_rating.setNum(num);
        frb_rating.resetView();
    }

    /* Description: 设置评分条的增长显示长度
     *
     */
    public void setProgressBarLength(int percent) {
        // Scales the second bar against the first bar's layout width, so that width must be a
        // fixed pixel size. Width 200 and percent 35 give 200*35/100 = 70; multiplying before
        // dividing keeps integer precision.
        lp_bar2.width = lp_bar1.width * percent / 100;
        pg_bar2.setLayoutParams(lp_bar2);
    }


    public void setScore(String score) {
        tv_score.setText(score);
    }
}
