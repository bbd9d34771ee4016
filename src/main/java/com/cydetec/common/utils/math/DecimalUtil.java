package com.cydetec.common.utils.math;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Number formatting, the same rules as the calculator's DecimalUtil.
 */
public class DecimalUtil {

    public static final DecimalFormat df = new DecimalFormat("#,###");

    /**
     * Drops a zero fraction: 3.0 gives "3", 3.5 gives "3.5".
     */
    public static String getValid(double value) {
        if (value - (int) value == 0) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    public static String getValid(float value) {
        if (value - (int) value == 0) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    /**
     * Groups thousands and rounds off the fraction: "1234567.8" gives "1,234,568". Text that is
     * no number (such as the "--" placeholder) is returned as it is.
     */
    public static String getDFValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return df.format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static float round(float value, int scale) {
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static double round(double value, int scale) {
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
