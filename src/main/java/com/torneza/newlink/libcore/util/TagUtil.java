/*
 * Fits pre-built TextView tags into one LinearLayout row of known pixel width. Each tag's natural
 * width is measured with Tools.getWidth, and tags are added until the width is spent. A styled
 * default tag can also be built. Both fitting methods clear the container first, so calling them
 * again rebuilds the row from scratch.
 */
package com.torneza.newlink.libcore.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.device.DensityUtil;

import java.util.List;

/**
 * @desc  标签工具类
 */
@Deprecated
public class TagUtil {



    /**
     * Each tag must already carry LinearLayout.LayoutParams, since its margin is read from them.
     * It must have no other parent, since addView refuses such a child. With limit 100, margin 10
     * and tags 40 wide: the first gives 40, the second 90, and the third would reach 140, so it is
     * skipped, or ends the method when isBreak is true.
     */
    public static void initTagsLlyt(Context context, LinearLayout ll_tag, List<TextView> tags,
                                    int llytTagsLen, boolean isLeftMargin, boolean isBreak) {
        int sumTagLen = 0;//当前标签总长
        ll_tag.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            if (sumTagLen >= llytTagsLen) {//如果超出父容易则跳出循环
                break;
            }
            TextView tag = tags.get(i);
            int tagLen = Tools.getWidth(tag);//标签的长度
            LayoutParams params =
                    (LayoutParams) tag.getLayoutParams();//获取第i个子控件的默认参数。
            int margin = params.rightMargin;
            if (isLeftMargin) {
                margin = params.leftMargin;
            }
            // Starting from minus the margin cancels the margin added below, so the first tag is
            // counted without spacing.
            if (sumTagLen == 0) {//第一个标签不用设置间距
                sumTagLen -= margin;
            }
            if (sumTagLen + margin + tagLen <= llytTagsLen) {//判断标签总长的和与用户提供的标签长度的比较
                ll_tag.addView(tag);//加入当前标签数据
                sumTagLen = sumTagLen + margin + tagLen;//当前标签总长为 原总长+当前标签长+间距
            } else if (isBreak) {//如果超出父容易则跳出循环
                return;
            }
        }
    }

    /**
     * add tag to containerLlyt
     *
     * @param containerLen 容器长度
     * @param tags         标签列表
     */
    public static void initTags(LinearLayout container, int containerLen, List<TextView> tags,
                                        int margin) {
        // Unlike initTagsLlyt, each tag gets fresh params, the first with no left margin, and the
        // loop stops at the first tag that doesn't fit. The test is strict: with containerLen 100,
        // margin 10 and tags 40 wide, 40 and then 90 fit, and the third (140) stops the loop. A
        // sum of exactly 100 would stop it too.
        int sumLen = 0;//当前标签总长
        container.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final TextView tag = tags.get(i);

            //默认情况下View的Layoutparams是null，所以我们需要设置它。由于是addView而不是指定标签的位置，所以我们只需要指定标签的大小。
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,//标记宽
                    LayoutParams.MATCH_PARENT);//标签高

            if (i == 0) {//第一个标签不设置间距，其余标签使用自定义间距
                params.leftMargin = 0;
            } else {
                params.leftMargin = margin;
            }
            int tagWidth = Tools.getWidth(tag);//标签的长度
            tagWidth = tagWidth + params.leftMargin;
            if (sumLen + tagWidth < containerLen) {//判断标签总长的和与用户提供的标签长度的比较
                container.addView(tag, params);//加入当前标签数据
                sumLen = sumLen + tagWidth;//当前标签总长为 原总长+当前标签长+间距
            } else {
                break;
            }
        }
    }

    /**
     * 默认配置的标签
     * @param context
     * @param text
     * @return
     */
    public static RoundTextView getDefaultTag(Context context,String text){
        // The 7dp side padding and 9dp corner radius are converted to pixels for this context's
        // density, and the text size is 12sp.
        RoundTextView textView = new RoundTextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtil.dip2px(context,7),0,DensityUtil.dip2px(context,7),0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);  // 字体 12 sp
        textView.setText(text);
        textView.setFill(true)       // 设置是否填充
                .setAutoColor(true)      // 设置自动控制边框、字色
                .setCornerRadius(DensityUtil.dip2px(context, 9))  // 设置圆角半径
                .setStrokeAlpha(0.17f);   // 设置边框透明度

        return  textView;
    }


}
