/*
 * Static helpers that round doubles and floats half-up, print numbers without a needless ".0",
 * parse strings to double with 0 on failure, and format fractions as percentages. No method keeps
 * state; df is the only shared object.
 */
package com.torneza.newlink.calculator.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 数字相关的工具方法
 */
public class DecimalUtil {
	/**
	 * Groups thousands and shows no fraction digits, e.g. 1234567.8 formats as "1,234,568".
	 */
	public static final DecimalFormat df= new DecimalFormat("#,###");

	private DecimalUtil() {
		throw new IllegalStateException("Do not need instantiate!");
	}
	/**
     * double类型的四舍五入
     * 
     * @param value 要处理的数据
     * @param scale 小数的长度
     */
    public static double round(double value, int scale) {
        // The BigDecimal holds the exact binary value of the double, and HALF_UP then rounds at
        // scale, e.g. round(1.26, 1) gives 1.3.
        BigDecimal bg = new BigDecimal(value);
        return bg.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * float类型的四舍五入
     * 
     * @param value 要处理的数据
     * @param scale 小数的长度
     */
    public static float round(float value, int scale) {
        BigDecimal bg = new BigDecimal(value);
        return bg.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 去除小数位的0
     * 
     * @param value 需要处理的数据
     *            @return 去除小数位零的数据
     */
    public static String getValid(double value) {
        // A zero fraction prints without decimals: 5.0 gives "5", 5.5 gives "5.5".
        if (value - (int) value == 0) { // 判断是否是int类型的数据
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    /**
     * 去除小数位的0
     * 
     * @param value 需要处理的数据
     *            @return 去除小数位零的数据
     */
    public static String getValid(float value) {
        if (value - (int) value == 0) { // 判断是否是int类型的数据
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    /**
     * String转换double，转换失败时返回0
     *@param value 需要转换精度为Double的值
     */
    public static double stringToDouble(String value) {
        // Any failure, including null or "abc", yields 0 after the stack trace is printed, so
        // callers cannot tell it from a real "0".
        BigDecimal bd = null;
        double d = 0;
        try {
            bd = new BigDecimal(value);
            d = bd.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 格式化小数数字为百分比
     * @param   num 被转化的小数
     * @param decimalNum 转换为百分比数字的小数点(至多)
     * @return  被转化的百分数
     */
    public static String decimalToPercent(double num, int decimalNum) {
        // The percent format multiplies by 100, so decimalToPercent(0.125, 1) gives "12.5%".
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumIntegerDigits(3);// 小数点前大保留3位
        nf.setMaximumFractionDigits(decimalNum);
        return nf.format(num);
    }

    /**
     * 四舍五入为整数后转成字符串
     */
    public static String doubleToIntString(double d) {
        int outNum = (int) Math.round(d);
        return String.valueOf(outNum);
    }
    
    /**
     * double转成字符串：整数时不带小数，一位小数时保留一位，否则原样输出
     */
	public static String doubleToSmartInt(Double d) {
		// Three cases: 3.0 gives "3"; 3.5 equals its one-decimal truncation and gives "3.5"; 3.25
		// does not and is printed in full. A null argument fails on unboxing.
		int numZero = (int) Math.round(d);
		if(numZero - d == 0) {
			return String.valueOf(numZero);
		}
		double numOne = roundDown(d, 1);
		if(numOne - d == 0) {
			return String.valueOf(numOne);
		} else {
			return String.valueOf(d);
		}
	}
	
	private static double roundDown(double value, int scale){
	    BigDecimal bg = new BigDecimal(value);
	    return bg.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
	}
    
}
