package com.cydetec.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetec.common.ui.R;

/**
 * The row at the end of a paged list: "loading" while the next page comes, "no more" after the
 * last page, nothing while there is nothing to say.
 */
public class LoadMoreView extends TextView {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;

    private int mState = STATE_HIDDEN;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(0xFF999999);
        setState(STATE_HIDDEN);
    }

    public void setState(int state) {
        mState = state;
        switch (state) {
            case STATE_LOADING:
                setText(R.string.lj_load_more_loading);
                setVisibility(VISIBLE);
                break;
            case STATE_NO_MORE:
                setText(R.string.lj_load_more_no_more);
                setVisibility(VISIBLE);
                break;
            default:
                setText("");
                setVisibility(GONE);
                break;
        }
    }

    public int getState() {
        return mState;
    }
}
