/*
 * Static helpers that round numbers and format them as grouped integers, as percentages, or as
 * strings without a trailing .0.
 */
package com.torneza.newlink.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 转换工具类
 */
public class DecimalUtil {
    /**
     * Groups thousands and drops the fraction, rounding half-even, so "12345.6" formats as
     * "12,346"; the separator follows the default locale.
     */
    public final static  DecimalFormat df = new DecimalFormat("#,###");

    public static String getDFValue(String value) {
        return df.format(SafeParseUtils.parseFloat(value));
     }

    public static double round(double value, int scale) {
        // new BigDecimal(double) takes the exact binary value, so round(2.675, 2) gives 2.67,
        // because 2.675 is stored slightly below that value.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    public static float round(float value, int scale) {
        BigDecimal mValue = new BigDecimal(value);
        return mValue.setScale(scale, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }

    public static String getValid(float value) {
        // Whole values print without a fraction: 5.0f gives "5", while 5.5f gives "5.5".
        if (value - (int) value == 0) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    public static double stringToDouble(String value) {
        BigDecimal bdecimal;
        try {
            // A null or non-numeric string throws here, and the method returns 0.
            bdecimal = new BigDecimal(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
        try {
            return bdecimal.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }

    public static String decimalToPercent(double apr, int scale) {
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        // The formatter multiplies by 100 and keeps at most three integer digits, so 0.1234 with
        // scale 1 prints "12.3%" in an English locale.
        percentInstance.setMaximumIntegerDigits(3); // 整数位最大3位
        percentInstance.setMaximumFractionDigits(scale); // 小数位最多位数
        return percentInstance.format(apr);
    }

    public static String percentFormat(float percent) {
        // US symbols keep the decimal point a dot so Float.parseFloat can read the result; ".#"
        // needs no integer digit, so 0.005f becomes ".5" and then "0.5%", while 0.12f becomes
        // "12%".
        DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        String apr = df.format(percent * 100);
        return getValid(Float.parseFloat(apr)) + "%";
    }

}
