/*
 * Sets a TextView's text as a SpannableString. The span is bold over the whole text, or in the
 * ranged overload bold plus a size and an optional color over part of it. Each overload returns
 * without touching the view when the view is null or the text is empty.
 */
package com.torneza.newlink.libcore.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * @desc  文字加粗大小颜色工具类
 */
public class TextSpanUtils {

    /**
     * 整个字体
     * @param textView
     */
    public static void bold(TextView textView) {
        if (textView == null) return;
        // Rebuilding from toString keeps only the characters, so any spans already on the view are
        // replaced by the single bold span.
        String buf = textView.getText().toString();
        if (TextUtils.isEmpty(buf)) return;

        Spannable word = new SpannableString(buf);
        //设置粗体
        word.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, buf.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(word);
    }

    /**
     * 整个字体
     * @param textView
     */
    public static void bold(TextView textView,String buf) {
        if (textView == null) return;
        if (TextUtils.isEmpty(buf)) return;

        Spannable word = new SpannableString(buf);
        //设置粗体
        word.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, buf.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(word);
    }

    /**
     * 选择某一段加粗
     * @param textView
     * @param fromPos 开始位置
     * @param boldCount 加粗字数
     * @param boldSize 加粗字体大小
     * @param color 字体颜色
     */
    public static void bold(TextView textView,String buf,int fromPos,int boldCount,int boldSize,int color) {
        if (textView == null) return;
        if (TextUtils.isEmpty(buf)) return;

        Spannable word = new SpannableString(buf);
        //设置粗体
        if(fromPos+boldCount<=buf.length()){
            word.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), fromPos, fromPos+boldCount,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字号，第二个参数true表示单位为dip，为false时表示单位为像素
            word.setSpan(new AbsoluteSizeSpan(boldSize, true), fromPos, fromPos+boldCount,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Passing -1 leaves the text color unchanged.
            if(color!=-1){
                word.setSpan(new ForegroundColorSpan(color), fromPos, fromPos+boldCount,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(word);
    }
}
