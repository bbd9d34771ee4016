/*
 * A horizontal, centred row of a spinner and a text with 12dp padding on every side. setType
 * decides whether the row is shown, whether the spinner shows and which message appears. It starts
 * as type 1.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torneza.newlink.R;

/**
 * Footer of a paged list. Types: 1 hidden, 2 loading the next page, 3 no more data, 4 the last
 * load failed.
 */
public class ListFooterView extends LinearLayout {

    /**
     * The last value passed to setType, returned as is by getType even when it is not 1 to 4.
     */
    private int mType;
    private ProgressBar mProgress;
    private TextView mText;

    public ListFooterView(Context context) {
        super(context);
        init();
    }

    public ListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels; at density 2.0 this gives 24px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mProgress = new ProgressBar(getContext());
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(getContext());
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setType(1);
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
        // Any value outside 2 to 4, not just 1, hides the footer. The spinner and text then keep
        // whatever the previous type set.
        switch (type) {
            case 2:
                setVisibility(VISIBLE);
                // Types 3 and 4 hide the spinner, so going back to loading needs it shown again
                // here.
                mProgress.setVisibility(VISIBLE);
                mText.setText(R.string.newhouse_loading);
                break;
            case 3:
                setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mText.setText(R.string.no_more_messages);
                break;
            case 4:
                setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mText.setText(R.string.error_load_data_failed);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
