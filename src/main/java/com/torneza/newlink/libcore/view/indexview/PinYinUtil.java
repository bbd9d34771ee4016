package com.torneza.newlink.libcore.view.indexview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names for the alphabetical index: the full pinyin (lower case, no tones), the initials
 * (jianpin), and the index letter. Characters that have no pinyin are kept as they are.
 */
public class PinYinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** The full pinyin of the text, e.g. "张三" gives "zhangsan"; other characters are lower-cased. */
    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String pinyin = pinyinOf(c);
                sb.append(pinyin != null ? pinyin : String.valueOf(Character.toLowerCase(c)));
            }
        }
        return sb.toString();
    }

    /** The initials of the text, e.g. "张三" gives "zs". */
    public static String toJianPin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String pinyin = pinyinOf(c);
                sb.append(pinyin != null ? pinyin.charAt(0) : Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /** The index letter (A-Z) of a pinyin or name, or '#' when it starts with no letter. */
    public static char getIndex(String pinyin) {
        String full = toPinyin(pinyin);
        if (full.isEmpty()) {
            return '#';
        }
        char first = Character.toUpperCase(full.charAt(0));
        return first >= 'A' && first <= 'Z' ? first : '#';
    }

    private static String pinyinOf(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
