/*
 * Helpers that build and show MyAlertDialog prompts with one or two buttons, stretch a dialog's
 * window to full width or pin it to the bottom of the screen, and lay out NumberPicker views. Each
 * show method chains the dialog's setters and calls show() itself, so callers only supply text and
 * listeners. The choice overloads that take string resources all forward to the seven-argument
 * showChoiceDialog, passing 0 as the icon when none is wanted. Nothing is stored between calls.
 */
package com.torneza.newlink.calculator.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.torneza.newlink.calculator.R;
import com.torneza.newlink.libcore.view.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: dialog工具类
 */
public class DialogUtils {
    /**
     * 将一个dialog的window位置放置在屏幕底部
     */
    public static void layoutDialogAtBottom(Dialog dialog) {
        // The window's attributes are edited and then handed back through setAttributes, which is
        // what makes the window take the full width and bottom gravity.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Same steps as layoutDialogAtBottom, but gravity is left as it was and only the width is
     * stretched.
     */
    public static void layoutDialogWidthMatchParent(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 显示提示
     *
     * @param context 上下文
     * @param message 消息内容
     */
    public static void showDialog(Context context, String message) {
        // Uses the happy alert icon and passes no listener for the single button.
        showDialog(context, message, R.drawable.icon_alert_happy, null);
    }

    /**
     * 显示dialog
     *
     * @param context    上下文
     * @param message    消息内容
     * @param icon       左上角图标
     * @param positiveOL 确定回调
     */
    public static void showDialog(Context context, String message, int icon, DialogInterface.OnClickListener positiveOL) {
        // The single positive button always reads "我知道了"; positiveOL may be null.
        MyAlertDialog dialog = new MyAlertDialog(context).setIcon(icon);
        dialog.setMessage(message);
        dialog.setPositiveButton("我知道了", positiveOL);
        dialog.show();
    }

    /**
     * 显示确认框
     *
     * @param context    上下文
     * @param message    消息内容
     * @param positiveOL 确定回调
     */
    public static void showComfirmDialog(Context context, String message, DialogInterface.OnClickListener positiveOL) {
        // Defaults the confirm button text to R.string.sure.
        showComfirmDialog(context, message, R.string.sure, positiveOL);
    }

    /**
     * 显示确认框
     *
     * @param context      上下文
     * @param message      消息内容
     * @param confirmResId 确认按钮文字
     * @param positiveOL   确定回调
     */
    public static void showComfirmDialog(Context context, String message, @StringRes int confirmResId, DialogInterface.OnClickListener positiveOL) {
        // No icon is set here, unlike showDialog.
        MyAlertDialog dialog = new MyAlertDialog(context);
        MyAlertDialog builder = dialog.setMessage(message).setPositiveButton(confirmResId, positiveOL);
        builder.show();
    }

    /**
     * 显示确认框
     *
     * @param context        上下文
     * @param subTitle       任务描述,子标题
     * @param message        消息内容
     * @param confirmContent 确认按钮文字
     * @param positiveOL     确定回调
     */
    public static void showComfirmDialog(Context context, String subTitle, String message, String confirmContent, DialogInterface.OnClickListener positiveOL) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        MyAlertDialog builder = dialog.setSubTitle(subTitle).setMessage(message).setPositiveButton(confirmContent, positiveOL);
        builder.show();
    }

    /**
     * 显示选择框
     *
     * @param context         上下文
     * @param subTitle        任务描述,子标题
     * @param message         消息内容
     * @param confirmContent  确认按钮文字
     * @param negativeContent 取消按钮文字
     * @param positiveOL      确认按钮回调
     */
    public static void showChoiceDialog(Context context, String subTitle, String message, String confirmContent, String negativeContent, DialogInterface.OnClickListener positiveOL) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        // The negative button gets a null listener, so the caller chooses only its text.
        MyAlertDialog builder = dialog.setSubTitle(subTitle).setMessage(message).setPositiveButton(confirmContent, positiveOL).setNegativeButton(negativeContent, null);
        builder.show();
    }

    /**
     * 显示选择框
     *
     * @param context            上下文
     * @param subTitle           任务描述,子标题
     * @param message            消息内容
     * @param negativeContent    取消按钮文字
     * @param negativeOL         取消按钮回调
     * @param positiveButtonText 确认按钮文字
     * @param positiveOL         确认按钮回调
     */
    public static void showChoiceDialog(Context context, String subTitle, String message, String negativeContent, DialogInterface.OnClickListener negativeOL, String positiveButtonText, DialogInterface.OnClickListener positiveOL) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        // Both buttons take their text and listener from the caller; the negative one is set first
        // in the chain.
        MyAlertDialog builder = dialog.setSubTitle(subTitle).setMessage(message).setNegativeButton(negativeContent, negativeOL).setPositiveButton(positiveButtonText, positiveOL);
        builder.show();
    }

    /**
     * 默认的选择框:icon_alert_prompt
     *
     * @param context    上下文
     * @param message    消息内容
     * @param positiveOL 确定回调
     */
    public static void showChoiceDialog(Context context, String message, DialogInterface.OnClickListener positiveOL) {
        // Defaults: prompt icon, R.string.sure for confirm, R.string.cancel for cancel, and no
        // cancel listener.
        showChoiceDialog(context, message, R.drawable.icon_alert_prompt, R.string.sure, positiveOL, R.string.cancel,
                null);
    }

    /**
     * 不带图标的选择框
     *
     * @param context          上下文
     * @param message          消息内容
     * @param positiveContent  确认按钮文字
     * @param positiveOL       确认按钮回调
     * @param negativeResContent 取消按钮文字
     */
    public static void showChoiceDialog(Context context, String message,@StringRes int positiveContent,DialogInterface.OnClickListener positiveOL, @StringRes int negativeResContent) {
        // Icon 0 means no icon resource is passed on; the cancel listener is null.
        showChoiceDialog(context, message, 0, positiveContent, positiveOL, negativeResContent, null);
    }

    /**
     * 不带图标的选择框
     *
     * @param context    上下文
     * @param message    消息内容
     */
    public static void showChoiceDialog(Context context, String message,@StringRes int positiveResContent,DialogInterface.OnClickListener positiveOL, @StringRes int negativeResContent,DialogInterface.OnClickListener negativeOL) {
        showChoiceDialog(context, message, 0, positiveResContent, positiveOL, negativeResContent, negativeOL);
    }
    /**
     * 显示选择框
     *
     * @param context               上下文
     * @param message               消息内容
     * @param icon                  左上角图标
     * @param positiveResContent  确认按钮文字
     * @param positiveOL            确认按钮回调
     * @param negativeResContent  取消按钮文字
     * @param negativeOL            取消按钮回调
     */
    public static void showChoiceDialog(Context context, String message, int icon, @StringRes int positiveResContent, DialogInterface.OnClickListener positiveOL, @StringRes int negativeResContent, DialogInterface.OnClickListener negativeOL) {
        // Every resource-id choice overload ends here; message, icon and both buttons are set in
        // one chain before show().
        new MyAlertDialog(context).setMessage(message).setIcon(icon).setNegativeButton(negativeResContent, negativeOL).setPositiveButton(positiveResContent, positiveOL).show();
    }

    /**
     * 时间选择 dialog 的回调接口
     */

    public interface DatePickerCallback {
        /**
         * Receives the picked year, month, day, hour and minute.
         */
        void onConfirm(int year, int month, int day, int hour, int minute);

        void onCancel();
    }

    /**
     * 根据picker的数量设置每个picker的左右边距
     */
    public static void resizeNumberPicker(List<NumberPicker> datePickerList) {
        int margin;
        // The margin per side, in pixels, shrinks as pickers are added: 3 pickers get 15, 4 get
        // 10, any other count 5, so 3 pickers use 90 pixels of horizontal margin in total.
        switch (datePickerList.size()) {
            case 3:
                margin = 15;
                break;
            case 4:
                margin = 10;
                break;
            default:
                margin = 5;
                break;
        }
        for (NumberPicker numberPicker : datePickerList) {
            // Each picker gets fresh wrap_content params that replace its old ones; they are
            // LinearLayout params, so the pickers' parent should be a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            numberPicker.setLayoutParams(params);
        }
    }


    /**
     * Depth-first walk of the view tree: NumberPicker children are added and other ViewGroups are
     * searched recursively, so pickers come back in layout order.
     */
    private static List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> numberPickerList = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof NumberPicker) {
                numberPickerList.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                // A NumberPicker is itself a ViewGroup, but the first branch catches it, so its
                // inner views are never searched.
                numberPickerList.addAll(findNumberPicker((ViewGroup) child));
            }
        }
        return numberPickerList;
    }


    /**
     * Days in a month numbered 1 to 12; any other month returns 0.
     */
    private static int getDays(int year, int month) {
        int day = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                // && binds tighter than ||, giving the Gregorian rule: February of year 100 has 28
                // days, of year 400 and year 4 has 29.
                if (year % 4 == 0 && year % 100 != 0|| year % 400 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
                break;
            default:
                day = 0;
                break;
        }
        return day;
    }
}
