package com.torneza.newlink.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable text span that hands the click to a View.OnClickListener and keeps the text's own
 * colour, underlined.
 */
public class MyClickableSpan extends ClickableSpan {

    private final View.OnClickListener mListener;

    public MyClickableSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }
}
