/*
 * Applies bold, plus optionally size and colour, to a TextView's text by wrapping it in a
 * SpannableString and setting it back. Null views and empty strings are ignored.
 */
package com.torneza.newlink.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class TextSpanUtils {

    public static void bold(TextView textView) {
        if (textView == null) {
            return;
        }
        // toString drops any spans already on the text, so earlier styling is replaced by plain
        // bold.
        String valueStr = textView.getText().toString();
        if (!TextUtils.isEmpty(valueStr)) {
            Spannable word = new SpannableString(valueStr);
            word.setSpan(
                    new StyleSpan(Typeface.BOLD), // 加粗
                    0, valueStr.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(word);
        }
    }

    public static void bold(TextView textView, String valueStr) {
        if (TextUtils.isEmpty(valueStr) || textView == null) {
            return;
        }
        Spannable word = new SpannableString(valueStr);
        word.setSpan(
                new StyleSpan(Typeface.BOLD), // 加粗
                0, valueStr.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(word);
    }


    public static void bold(TextView textView, String valueStr, int start, int length, int size, int color) {
        if (TextUtils.isEmpty(valueStr) || textView == null) {
            return;
        }
        Spannable word = new SpannableString(valueStr);
        // A range past the end leaves the text unstyled but still sets it. A negative start is not
        // checked here and makes setSpan throw.
        if (start + length <= valueStr.length()) {
            word.setSpan(
                    new StyleSpan(Typeface.BOLD), // 加粗
                    start, start + length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            word.setSpan(
                    new AbsoluteSizeSpan(size, true), // 字体大小
                    start, start + length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Because -1 is the sentinel, the colour 0xFFFFFFFF (opaque white) can never be
            // applied.
            if (color != -1) {  //-1为不改变颜色
                word.setSpan(
                        new ForegroundColorSpan(color), // 字体颜色
                        start, start + length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(word);
    }
}
