/*
 * Shows a customer rating screen from a fixed layout, making three heading texts bold and filling
 * one rating row with constant values.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.text.TextPaint;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.view.CustomerRatingItem;

public class CustomerRatingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_customer_rating);
        TextView textView = (TextView) findViewById(R.id.tv_rating_level);
        // Fake bold thickens the glyphs through the paint, so no separate bold typeface is needed.
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
        textView = (TextView) findViewById(R.id.tv_service_attitude);
        tp = textView.getPaint();
        tp.setFakeBoldText(true);
        textView = (TextView) findViewById(R.id.tv_specific_skill);
        tp = textView.getPaint();
        tp.setFakeBoldText(true);

        CustomerRatingItem ratingitem = (CustomerRatingItem) findViewById(R.id.attitude_5star_score);
        // These values are constants rather than data from any source, so every visit shows the
        // same row.
        ratingitem.setRatingBarNumber(4);
        ratingitem.setProgressBarLength(60);
        ratingitem.setScore("(100)");

    }

}
