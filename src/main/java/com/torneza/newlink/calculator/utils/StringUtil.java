package com.torneza.newlink.calculator.utils;

import android.text.TextUtils;

/**
 * 计算器输入校验
 */
public class StringUtil {

    /**
     * Empty, non-numeric, zero and negative inputs are invalid; decimals pass.
     */
    public static boolean isNumValid(String num) {
        try {
            if (TextUtils.isEmpty(num) || Double.valueOf(num) <= 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
