/*
 * Formats numbers as display strings for house prices: getNumber rounds half-up to 0 to 2 decimals
 * and drops trailing zeros, and the price methods build on it, moving to a larger unit (万 or 亿)
 * once a value passes TEN_THOUSAND and appending the unit text. It also trims zeros from numeric
 * strings, makes integer percentages and masks a phone number's middle digits.
 */
package com.torneza.newlink.calculator.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数学方法 辅助工具类
 *
 */
public class MathUtils {
	public static final int UNIT_YUAN = 1;
	public static final int UNIT_WAN = 2;
	public static final int UNIT_YI = 3;
	/**
	 * 10000, the step from 元 to 万 and from 万 to 亿.
	 */
	public static final int TEN_THOUSAND = 10 * 10 * 10 * 10;

	/**
	 * 返回指定数值四舍五入后的字符串，小数末尾的0会被去掉
	 * 
	 * @param number
	 *            原数字
	 * @param decimalDigit
	 *            小数点保留位数: 0、保留0位; 1、保留1位; 2、保留2位; 其他值抛出IllegalArgumentException
	 */
	public static String getNumber(double number, int decimalDigit) {
		String result;
		switch (decimalDigit) {
		case 0:
			// Math.round gives a long, so 2.5 becomes "3" and no decimal point appears.
			result = String.valueOf(Math.round(number));
			break;
		case 1:
			DecimalFormat df1 = new DecimalFormat("#0.0");
			df1.setRoundingMode(RoundingMode.HALF_UP);
			result = df1.format(number);
			// A trailing '0' after one decimal drops both it and the point: 3.04 formats as "3.0"
			// and returns "3", while 3.16 gives "3.2".
			if (result.charAt(result.length() - 1) == '0') {
				result = result.substring(0, result.length() - 2);
			}
			break;
		case 2:
			DecimalFormat df2 = new DecimalFormat("#0.00");
			df2.setRoundingMode(RoundingMode.HALF_UP);
			result = df2.format(number);
			// 如果小数点后最右面2位都为0 去掉末三位
			if (result.charAt(result.length() - 1) == '0') {
				// "3.10" becomes "3.1", and "3.00" loses its last three characters to give "3".
				if (result.charAt(result.length() - 2) == '0') {
					result = result.substring(0, result.length() - 3);
				} else {
					result = result.substring(0, result.length() - 1);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("decimal must be >= 0 && <= 2, now decimal is "+decimalDigit);
		}
		return result;

	}

	/**
	 * 购房价格格式化
	 * 小数点保留位数，含单位默认2位
	 */
	public static String getBuyPrice(double priceValue) {
		String buyValue;
		// Input is in 万: 25000 becomes "2.5亿" and 850 stays "850万"; exactly 10000 stays in 万
		// because the test is strict.
		if (priceValue > TEN_THOUSAND) {
			buyValue = getBuyPrice(priceValue / TEN_THOUSAND, UNIT_YI, true);
		} else {
			buyValue = getBuyPrice(priceValue, UNIT_WAN, true);
		}
		return buyValue;
	}

	public static String getBuyPrice(double priceValue, int unit) {
		String buyValue;
		buyValue = getBuyPrice(priceValue, unit, true);
		return buyValue;
	}

	/** 格式化购房价格的数字形式 */
	public static String getBuyPrice(double priceValue, int unit,
			boolean needStringUnit) {
		String buyValue = getNumber(priceValue, 2);

		if (needStringUnit) {
			switch (unit) {
			case UNIT_YUAN:
				buyValue = buyValue + "元";
				break;
			case UNIT_WAN:
				buyValue = buyValue + "万";
				break;
			case UNIT_YI:
				buyValue = buyValue + "亿";
				break;
			default:
				break;
			}
		}
		return buyValue;
	}

	/**
	 * 购房均价
	 * 保留2位
	 * */
	public static String getBuyAveragePrice(double priceValue) {
		String buyAverageValue;
		buyAverageValue = getNumber(priceValue, 2);
		return buyAverageValue + "元/㎡";
	}

	/** 租房价格格式化 */
	public static String getRentPrice(double priceValue) {
		String rentValue;
		// Input is in 元: 25000 becomes "2.5万/月" and 3500 becomes "3500元/月".
		if (priceValue > TEN_THOUSAND) {
			rentValue = getRentPrice(priceValue / TEN_THOUSAND, UNIT_WAN, true);
		} else {
			rentValue = getRentPrice(priceValue, UNIT_YUAN, true);
		}
		return rentValue;
	}

	/**
	 * 租房价格格式化
	 *
	 * 小数点保留位数，含单位默认2位
	 */
	public static String getRentPrice(double priceValue, boolean needUnit) {
		String price;
		if (priceValue > TEN_THOUSAND) {
			price = getRentPrice(priceValue / TEN_THOUSAND, UNIT_WAN, needUnit);
		} else {
			price = getRentPrice(priceValue, UNIT_YUAN, needUnit);
		}
		return price;
	}

	/** 格式化租房价格的数字形式 */
	public static String getRentPrice(double priceValue, int unit,
			boolean needUnit) {
		String rentValue = getNumber(priceValue, 2);

		if (needUnit) {
			switch (unit) {
			case UNIT_YUAN:
				rentValue = rentValue + "元/月";
				break;
			case UNIT_WAN:
				rentValue = rentValue + "万/月";
				break;
			case UNIT_YI:
				rentValue = rentValue + "亿/月";
				break;
			default:
				break;
			}
		}
		return rentValue;
	}

	/** 获取格式化后的价格 */
	public static String getPrice(int delType, double totalPrice) {
		String price;
		// Only RENT takes the rent format; BUY, NEW_HOUSE and APARTMENT all use the 万/亿 buy
		// format.
		if (delType == BuyOrRent.RENT) {
			price = getRentPrice(totalPrice);
		} else {
			price = getBuyPrice(totalPrice);
		}
		return price;
	}

	/** 获取格式化后的房屋总价 :买房输出万或亿，其他输出元/月或万元/月 */
	public static String getHousePrice(int delType, double totalPrice) {
		String price;
		// Here only BUY takes the buy format; RENT, NEW_HOUSE and APARTMENT all get the monthly
		// rent format.
		if (delType == BuyOrRent.BUY) {
			price = getHouseBuyPriceWithUnit(totalPrice);
		} else {
			price = getHouseRentPriceWithUnit(totalPrice);
		}
		return price;
	}

	/***
	 * 格式化房屋买价
	 */
	private static String getHouseBuyPriceWithUnit(double priceValue) {
		String houseValue;
		// Above 10000 the 万 value is shown in 亿; every smaller value keeps 万 with at most two
		// decimals.
		if (priceValue > TEN_THOUSAND) {
			double xx = priceValue / TEN_THOUSAND;
			houseValue = getNumber(xx, 2) + "亿";
		} else if (priceValue > 1) {
			double xx = priceValue / 1;
			houseValue = getNumber(xx, 2) + "万";
		} else {
			houseValue = getNumber(priceValue, 2) + "万";
		}
		return houseValue;
	}

	/*** 格式化房屋租价 */
	private static String getHouseRentPriceWithUnit(double priceValue) {
		String houseValue;
		if (priceValue > TEN_THOUSAND) {
			double xx = priceValue / TEN_THOUSAND;
			houseValue = getNumber(xx, 2) + "万元/月";
		} else {
			houseValue = getNumber(priceValue, 2) + "元/月";
		}
		return houseValue;
	}

	/** 返回百分比 无小数点 */
	public static String getPercent(int progress, int total) {
		// Integer arithmetic truncates: 1 of 3 gives "33%"; a total of 0 throws
		// ArithmeticException.
		return progress * 100 / total + "%";
	}

	/**
	 * 使用java正则表达式去掉多余的.与0
	 */
	public static String subZeroAndDot(String s) {
		// Only strings with a '.' after the first character are touched, so "100" keeps its zeros
		// while "12.500" gives "12.5" and "3.000" gives "3".
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");// 去掉多余的0
			s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
		}
		return s;
	}

	/**
	 * 对面积进行特殊的处理
	 */
	public static String subZeroArea(String area) {
		// 保留小数点后5位
		DecimalFormat decimalFormat = new DecimalFormat("#.#####");
		// Up to five decimals, half-up: "12.3456789" gives "12.34568"; a non-numeric string makes
		// parseDouble throw NumberFormatException.
		decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

		String subZeroAndDot = subZeroAndDot(area);
		String decimalValue = decimalFormat.format(Double
				.parseDouble(subZeroAndDot));
		return subZeroAndDot(decimalValue);
	}

	/**
	 * 首先去除小数位结尾为0.后面的小数点的处理， 接着是经过精度处理的部分
	 */
	public static String subZero(String value, DecimalFormat decimalFormat) {
		// Same steps as subZeroArea, but the caller's format sets the precision and rounding.
		String subZeroAndDot = subZeroAndDot(value);
		String decimalValue = decimalFormat.format(Double
				.parseDouble(subZeroAndDot));
		return subZeroAndDot(decimalValue);
	}

	/**
	 * 隐藏电话号码的中间4位
	 */
	public static String hidePhoneNumber(String phoneNum) {
		// Keeps the first three characters and everything from index 7, so an 11-character number
		// shows 3 digits, "****" and the last 4; a string shorter than 7 characters throws.
		return phoneNum.substring(0, 3) + "****"
				+ phoneNum.substring(7, phoneNum.length());
	}

}
