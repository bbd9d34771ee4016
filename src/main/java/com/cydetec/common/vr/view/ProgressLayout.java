package com.cydetec.common.vr.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydetec.common.vr.R;

/**
 * The layer over a VR page that failed to load: it says whether the page failed or the network
 * is down.
 */
public class ProgressLayout extends FrameLayout {

    private final TextView mMessage;

    public ProgressLayout(Context context) {
        super(context);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextColor(0xFF666666);
        addView(mMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showFailed() {
        mMessage.setText(R.string.cl_load_failed);
        setVisibility(VISIBLE);
    }

    public void showNetError() {
        mMessage.setText(R.string.cl_net_error);
        setVisibility(VISIBLE);
    }
}
