/*
 * Collects plain and styled pieces in one SpannableStringBuilder, in the order they are appended.
 * commit() puts the result into the TextView, if one was given. clear() empties the builder so it
 * can be reused.
 */
package com.torneza.newlink.libcore.util;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Joins styled pieces (SpanBuilder) and plain text into one text; commit() shows it in the
 * TextView given to newInstance.
 */
public class SpanHelper {

    /**
     * This stays null when newInstance() is called without a view, and commit() then does nothing.
     */
    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private SpanHelper(TextView textView) {
        mTextView = textView;
    }

    public static SpanHelper newInstance() {
        return new SpanHelper(null);
    }

    public static SpanHelper newInstance(TextView textView) {
        return new SpanHelper(textView);
    }

    public SpanHelper append(CharSequence text) {
        // Null text is skipped, so it adds nothing.
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public SpanHelper append(SpanBuilder span) {
        return append(span.build());
    }

    public SpanHelper clear() {
        mBuilder.clear();
        return this;
    }

    /**
     * Returns the live builder rather than a copy, so later appends or clear() change what the
     * caller holds.
     */
    public SpannableStringBuilder build() {
        return mBuilder;
    }

    public void commit() {
        if (mTextView != null) {
            mTextView.setText(mBuilder);
        }
    }
}
