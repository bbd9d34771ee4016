/*
 * Formats numbers for display by rounding with a fixed pattern under US symbols, so the decimal
 * separator is a dot and the text parses back, then passes the number through
 * DecimalUtil.getValid.
 */
package com.torneza.newlink.libcore.util;

import com.cydetec.common.utils.math.DecimalUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalUtils {

    /**
     * 百分比格式化
     */
    public static String percentFormat(float value){
        DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        // e.g. 0.1234f becomes 12.34, is formatted to one decimal as "12.3" and parsed back to a
        // float.
        String temp = df.format(value * 100);
        float result = Float.parseFloat(temp);
        String ceilValue = DecimalUtil.getValid(result);
        ceilValue = ceilValue + "%";
        return ceilValue;
    }

    /**
     * double保留2位格式化
     */
    public static String doubleKeep2Format(double d)
    {
        //格式化
        DecimalFormat df  = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

        //返回的是String类型
        String target = df.format(d);
        // e.g. 3.14159 is formatted as "3.14" before getValid.
        target = DecimalUtil.getValid(Double.valueOf(target).doubleValue());
        return target;

    }
}
