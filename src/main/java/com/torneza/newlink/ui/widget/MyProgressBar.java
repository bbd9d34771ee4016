package com.torneza.newlink.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.view.View;
import android.view.Gravity;

/**
 * The loading dialog shown while a request runs.
 */
public class MyProgressBar extends Dialog {

    private TextView mTvContent;
    private CharSequence mMessage;

    public MyProgressBar(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(getContext()));
        mTvContent = new TextView(getContext());
        mTvContent.setVisibility(mMessage == null ? View.GONE : View.VISIBLE);
        mTvContent.setText(mMessage);
        content.addView(mTvContent);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    /** Shows the dialog with a message under the spinner. */
    public void show(int resID) {
        mMessage = getContext().getString(resID);
        if (mTvContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mMessage);
        }
        super.show();
    }
}
