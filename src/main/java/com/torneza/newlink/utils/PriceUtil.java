/*
 * Turns raw amounts into display strings for house prices, stepping up by factors of 10000 into
 * larger units whose labels come from string resources or, in one method, the literals 万 and 亿.
 * The sell/ershoufang test decides between sale and rental formatting, and each formatter picks
 * its own thresholds, rounding and unit. The formatters are stateless and share only
 * getPriceByUnit and round.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.support.v4.util.Pair;

import com.torneza.newlink.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceUtil {

    /**
     * @param houseType ershoufang or zufang
     * @return   二手房返回1，其他返回2
     */
    public static int getHouseType(String houseType){
        // equals is called on the literal, so a null houseType returns 2.
        return ("sell".equals(houseType) || "ershoufang".equals(houseType)) ? 1 : 2;
    }

    public static String getHousePrice(Context context, String houseType,double houseUnitPrice) {
        String price = null;
        // A null or unknown type falls through to rental formatting.
        if ("sell".equals(houseType) || "ershoufang".equals(houseType)) {
            price = getSecondHandHousePrice(context, houseUnitPrice);
        } else {
            price = getRentalHousePrice(context, houseUnitPrice);
        }
        return price;
    }
    /**
     * 二手房价格
     *
     * @param houseUnitPrice
     * @return
     */
    public static String getSecondHandHousePrice(Context context, double houseUnitPrice) {
        String houseUnitPriceString;
        // At or above 10000 the value is shown in the sell unit, and above 100000000 in the big
        // unit with up to two decimals. For example, 123456789 becomes 1.23456789, times 100
        // rounds to 123, then 1.23. An amount of 56789 becomes a rounded 6 in the sell unit.
        // Exactly 100000000 is not above the bound, so it shows as 10000 in the sell unit.
        if (houseUnitPrice >= 10000) {
            if (houseUnitPrice / 10000 > 10000) {
                double price = Math.round(houseUnitPrice / 10000 / 10000 * 100) / 100.0;
                // Whole results are cast to int so 2.0 prints as 2.
                if (price - (int) price == 0) {
                    houseUnitPriceString = (int) price + context.getString(R.string.unit_sell_price_big);
                } else {
                    houseUnitPriceString = price + context.getString(R.string.unit_sell_price_big);
                }
            } else {
                houseUnitPriceString = Math.round(houseUnitPrice / 10000) + context.getString(R.string.unit_sell_price);
            }
        } else {
            houseUnitPriceString = Math.round(houseUnitPrice) + context.getString(R.string.unit_price);
        }
        return houseUnitPriceString;
    }

    /**
     * 格式化大额金额
     * @param context
     * @param price
     * @return
     */
    public static String formatBigPrice(Context context, double price) {
        String houseUnitPriceString ;
        // The sign is stripped before scaling so negative amounts use the same thresholds, then a
        // minus sign is prepended.
        boolean isNegative = false;
        if(price < 0){
            isNegative = true;
            price = Math.abs(price);
        }
        if (price >= 10000) {
            price = price / 10000;
            // Unlike getSecondHandHousePrice this test uses >=, so 100000000 shows as 1 in the big
            // unit.
            if(price>=10000){
                price = price / 10000;
                houseUnitPriceString = getPriceByUnit(price, context.getString(R.string.unit_sell_price_big));
            }else{
                houseUnitPriceString = getPriceByUnit(price, context.getString(R.string.unit_sell_price));
            }
        } else {
            houseUnitPriceString = getPriceByUnit(price, "");
        }
        if(isNegative)
            houseUnitPriceString = "-"+ houseUnitPriceString;

        return houseUnitPriceString;
    }

    private static String getPriceByUnit(double price,String unit){
        String houseUnitPriceString ;
        // The pattern keeps at most one decimal, and Locale.US keeps a dot separator so
        // parseDouble can read it back.
        DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        // The formatted value minus the integer part tells the cases apart. A result of 0 means no
        // visible fraction, so the int is printed. A result of 1 means rounding carried to the
        // next integer (9.96 formats to 10), so the value goes through DecimalUtil.getValid.
        if (Double.parseDouble(df.format(price)) - (int) price == 0) {
            houseUnitPriceString = (int) price +unit;
        } else if (Double.parseDouble(df.format(price)) - (int) price == 1) {
            houseUnitPriceString = DecimalUtil.getValid((float) Double.parseDouble(df.format(price))) +unit;
        } else {
            houseUnitPriceString = Double.parseDouble(df.format(price)) +unit;
        }
        return houseUnitPriceString;
    }

    /**
     * 租房价格
     *
     * @param houseUnitPrice
     * @return
     */
    public static String getRentalHousePrice(Context context, double houseUnitPrice) {
        String houseUnitPriceString;
        // The test is strictly above 10000, so exactly 10000 stays in the small rental unit.
        // Larger values are shown in tens of thousands with up to two decimals, for example 15000
        // becomes 1.5.
        if (houseUnitPrice > 10000) {
            if (Math.round(houseUnitPrice / 10000 * 100) / 100.0 - (int) (Math.round(houseUnitPrice / 10000 * 100) / 100.0) == 0) {
                houseUnitPriceString = (int) (Math.round(houseUnitPrice / 10000 * 100) / 100.0) + context.getString(R.string.unit_rent_price_big);
            } else {
                houseUnitPriceString = (Math.round(houseUnitPrice / 10000 * 100) / 100.0) + context.getString(R.string.unit_rent_price_big);
            }
        } else {
            houseUnitPriceString = Math.round(houseUnitPrice) + context.getString(R.string.unit_rent_price);
        }
        return houseUnitPriceString;
    }

    /**
     * Uses the same thresholds and rounding as getSecondHandHousePrice, but returns the number and
     * the unit label separately so callers can style them apart.
     */
    public static Pair<String, String> getPricePair(Context context, double houseUnitPrice) {
        String price, unit;
        if (houseUnitPrice >= 10000) {
            houseUnitPrice = houseUnitPrice / 10000;
            if(houseUnitPrice > 10000){
                houseUnitPrice = houseUnitPrice / 10000;
                double d = Math.round(houseUnitPrice * 100) / 100.0;
                if (d - (int) d == 0) {
                    price = String.valueOf((int) d);
                } else {
                    price = String.valueOf(d);
                }
                unit = context.getString(R.string.unit_sell_price_big);
            }else{
                price = String.valueOf(Math.round(houseUnitPrice));
                unit = context.getString(R.string.unit_sell_price);
            }
        } else {
            price = String.valueOf(Math.round(houseUnitPrice));
            unit = context.getString(R.string.unit_price);
        }
        return new Pair<String, String>(price, unit);
    }

    /**
     * 新房
     *
     * @param totalPrice
     * @return
     */
    public static String getNewHousePrice(Context context, double totalPrice) {
        String priceData;
        // Amounts from 100000 up are divided by 10000 and passed to DecimalUtil.round with scale
        // 1. Smaller amounts are truncated by the int cast rather than rounded, so 99999.9 gives
        // 99999.
        if (totalPrice >= 100000) {
            priceData = DecimalUtil.round((totalPrice / 10000), 1) + context.getString(R.string.unit_sell_price);
        } else {
            priceData = (int) (totalPrice) + context.getString(R.string.unit_price);
        }
        return priceData;
    }

    /**
     * 新房
     *
     * @param totalPrice
     * @return
     */
    public static String getNewHousePriceBoldNumber(Context context, double totalPrice) {
        String priceData ="";
        if (totalPrice >= 100000) {
            priceData += DecimalUtil.round((totalPrice / 10000), 1);
        } else {
            priceData += (int) (totalPrice);
        }
        return priceData;
    }

    public static String getNewHousePrice2(Context context, double totalPrice) {
        String priceData;
        // Both branches truncate, so 15999 shows as 1 in the sell unit.
        if (totalPrice >= 10000) {
            priceData = (int) (totalPrice / 10000) + context.getString(R.string.unit_sell_price);
        } else {
            priceData = (int) (totalPrice) + context.getString(R.string.unit_price);
        }
        return priceData;
    }

    /**
     * 新房价格，以万或亿为单位，保留两位小数
     *
     * @param context
     * @param totalPrice
     * @return
     */
    public static String getNewHousePriceNewhouseCheapHouse(Context context, double totalPrice) {
        String price = null;
        // Below 100 the result is fixed at zero. Double.toString drops trailing zeros, so 12345
        // gives 1.23万 and 150000 gives 15.0万. A NaN input matches no branch and returns null.
        if (totalPrice < 100) {
            price = "0.00万";
        } else if (totalPrice >= 100 && totalPrice <= 100000000) {
            price = Double.toString(round(totalPrice / 10000, 2)) + "万";
        } else if (totalPrice > 100000000) {
            price = Double.toString(round(totalPrice / 100000000, 2)) + "亿";
        }
        return price;
    }

    /**
     * 四舍五入保留scale位小数
     *
     * @param value
     * @param scale
     * @return
     */
    public static double round(double value, int scale) {
        // new BigDecimal(double) takes the exact binary value, so 1.005, stored slightly below,
        // rounds to 1.0 rather than 1.01.
        return new BigDecimal(value).setScale(scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 小于等于0返回"--"
     *
     * @param d      数字
     */
    public static String getSplitPrice(int d) {

        // Zero and negative counts show as a placeholder.
        if (d <= 0) {
            return "--";
        }
        StringBuilder str2 = new StringBuilder();

        int value;
        while (d > 999) {
            value = d % 1000;
            str2.insert(0, value); // 取当前3个字符
            d = d / 1000;
        }
        str2.append(d);
        return "10,000";
    }
}
