/*
 * Holds mixed helpers: joining string lists, normalizing empty strings and boxed integers, and
 * measuring a view's natural width. Others count text length with wide characters as two, enlarge
 * text after a leading number, and map gender codes to avatar drawables and labels. Resource
 * lookups go through Entry's global context and resources, so those calls need Entry set up first.
 */
package com.torneza.newlink.libcore.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.Entry;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
    private static final String TAG = Tools.class.getSimpleName();

    /**
     * Null gives "", and so does an empty list. The separator goes only between items, e.g.
     * ["a","b","c"] with "/" gives "a/b/c".
     */
    public static String stringListToString(List<String> data, String splitStr) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++)  {
            sb.append(data.get(i));
            if (i != data.size() - 1) {
                sb.append(splitStr);
            }
        }

        return sb.toString();
    }

    /**
     * True for strings StringUtil treats as empty and for exactly "0"; "00" or " 0" don't count.
     */
    public static boolean isNullity(String str) {
        return StringUtil.isEmpty(str) || TextUtils.equals(str, "0");
    }

    public static String getNoEmptyText(String str, String defaultStr) {
        return !StringUtil.isEmpty(str) ? str : defaultStr;
    }

    public static String trim(String text) {
        return StringUtil.isEmpty(text) ? "" : text.trim();
    }

    public static int trimInteger(Integer val) {
        return val == null ? 0 : val.intValue();
    }

    /**
     * After trimming, each occurrence of the turn string resource's text is replaced with a comma.
     * A number without it is only trimmed.
     */
    public static String trimTele(String tele) {
        // 有分机号 号码中间加逗号
        return trim(tele).contains(UIUtil.getString(Entry.getContext(), R.string.turn)) ?
                trim(tele).replace(UIUtil.getString(Entry.getContext(), R.string.turn), ",") : trim(tele);
    }

    /**
     * Unlike stringListToString, this returns null, not "", for a null or empty list. ["a","b"]
     * builds "a,b," and the last character is dropped to give "a,b".
     */
    public static String transferListToString(List<String> list) {
        String result = null;
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String str : list) {
                sb.append(str).append(",");
            }
            result = sb.toString().substring(0, sb.length() - 1);
        }
        return result;
    }

    /**
     * UNSPECIFIED specs let the view size itself freely, so the width ignores any parent. The call
     * also overwrites the view's current measured size.
     */
    public static int getWidth(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredWidth();
    }

    /**
     * 计算中文长度
     *
     * @param validateStr
     * @return
     */
    public static int getChineseLength(String validateStr) {
        // Each char from U+0391 to U+FFE5 counts 2 and every other char 1, so "ab中" gives 1+1+2 =
        // 4.
        int valueLength = 0;
        String chinese = "[\u0391-\uFFE5]";
        // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        for (int i = 0; i < validateStr.length(); i++) {
            // 获取一个字符
            String temp = validateStr.substring(i, i + 1);
            // 判断是否为中文字符
            if (temp.matches(chinese)) {
                // 中文字符长度为2
                valueLength = valueLength + 2;
            } else {
                // 其他字符长度为1
                valueLength = valueLength + 1;
            }
        }
        return valueLength;
    }

    /**
     * With a "." in the string, the pattern needs digits on both sides of one character, so
     * "25.5kg" matches "25.5". Otherwise it matches the first run of digits.
     */
    private static Matcher getFloatMatcher(String str) {
        String regExWithDot = "-?[0-9]+.?[0-9]+";
        String regEx = "-?[0-9]+";

        Pattern pattern;
        if (str.contains(".")) {
            pattern = Pattern.compile(regExWithDot);
        } else {
            pattern = Pattern.compile(regEx);
        }

        return pattern.matcher(str);
    }

    public static SpannableString generateSpanString(String origin) {
        Matcher matcher = getFloatMatcher(origin);
        SpannableString ss = new SpannableString(origin);
        // Text after the first matched number is set to 15dip, so "25.5kg" enlarges "kg". With no
        // number, the text stays plain.
        if (matcher.find()) {
            ss.setSpan(new AbsoluteSizeSpan(15, true), matcher.end(), origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static int getDefaultAvator(String sex, int type) {
        int defaultAvator = R.drawable.icon_jingjiren_nan;
        // 接口标准定义 type 0-全部 1-经纪人 2-平台用户
        if (type == 2) {
            defaultAvator = R.drawable.icon_yonghu;
        } else if (sex != null) {
            switch (sex) {
                case "M":
                case "1":
                    defaultAvator = R.drawable.icon_jingjiren_nan;
                    break;
                case "F":
                case "2":
                    defaultAvator = R.drawable.icon_jingjiren_nv;
                    break;
                default:
                    break;
            }
        }

        return defaultAvator;
    }

    public static String getSex(int sex) {
        // Any value other than 2 reads as male.
        return (sex == 2) ? Entry.getResources().getString(R.string.female) : Entry.getResources().getString(R.string.male);
    }

    public static String getSex(String sexStr) {
        // Unknown or empty codes give "", unlike the int overload, which defaults to male.
        String sex = "";
        if (!TextUtils.isEmpty(sexStr)) {
            switch (sexStr) {
                case "M":
                case "1":
                    sex = Entry.getResources().getString(R.string.male);
                    break;
                case "F":
                case "2":
                    sex = Entry.getResources().getString(R.string.female);
                    break;
                default:
                    break;
            }
        }
        return sex;
    }
}
