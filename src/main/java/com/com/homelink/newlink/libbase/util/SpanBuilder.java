package com.com.homelink.newlink.libbase.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * One piece of styled text for SpanHelper: span(text).color(c).absoluteSize(px, dip).
 */
public class SpanBuilder {

    private final SpannableString mText;

    private SpanBuilder(CharSequence text) {
        mText = new SpannableString(text == null ? "" : text);
    }

    public static SpanBuilder span(CharSequence text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder color(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanBuilder absoluteSize(int size, boolean dip) {
        return setSpan(new AbsoluteSizeSpan(size, dip));
    }

    private SpanBuilder setSpan(Object span) {
        mText.setSpan(span, 0, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return mText;
    }
}
