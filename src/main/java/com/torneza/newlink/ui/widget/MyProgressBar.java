/*
 * A loading dialog with no title, a spinner and a line of text beneath it; outside touches don't
 * dismiss it. show(String) stores the message and then shows the dialog. The views exist only
 * after the first onCreate, so showMessage runs both there and in show, and the text appears
 * whichever happens first.
 */
package com.torneza.newlink.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs, with an optional message under the spinner.
 */
public class MyProgressBar extends Dialog {

    private TextView mTvContent;
    private CharSequence mMessage;

    public MyProgressBar(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate and setContentView, since a window feature can't be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Sixteen dp in pixels: at density 2.0 the padding is 32 px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(getContext()));
        mTvContent = new TextView(getContext());
        content.addView(mTvContent);
        setContentView(content);
        setCanceledOnTouchOutside(false);
        showMessage();
    }

    public void show(int resId) {
        show(getContext().getString(resId));
    }

    public void show(String msg) {
        mMessage = msg;
        showMessage();
        super.show();
    }

    private void showMessage() {
        if (mTvContent != null) {
            mTvContent.setText(mMessage);
            // A null message hides the text, leaving the spinner alone.
            mTvContent.setVisibility(mMessage == null ? View.GONE : View.VISIBLE);
        }
    }
}
