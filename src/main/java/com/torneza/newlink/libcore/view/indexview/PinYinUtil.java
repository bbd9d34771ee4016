package com.torneza.newlink.libcore.view.indexview;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Pinyin of a name for the letter index: the full pinyin in capitals ("张三" gives "ZHANGSAN"),
 * its initials ("ZS") and the index letter ('Z', or '#' when the name starts with no letter).
 * Chinese characters are spelled through the platform's Han-Latin transliteration.
 */
public class PinYinUtil {

    private static Transliterator sTransliterator;

    private static synchronized String[] syllables(String text) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = sTransliterator.transliterate(text.trim()).toUpperCase(Locale.US);
        return latin.trim().split("\\s+");
    }

    public static String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        for (String syllable : syllables(text)) {
            builder.append(syllable);
        }
        return builder.toString();
    }

    public static String toJianPin(String text) {
        StringBuilder builder = new StringBuilder();
        for (String syllable : syllables(text)) {
            if (syllable.length() > 0) {
                builder.append(syllable.charAt(0));
            }
        }
        return builder.toString();
    }

    public static char getIndex(String text) {
        String pinyin = toPinyin(text);
        if (pinyin.length() > 0) {
            char first = pinyin.charAt(0);
            if (first >= 'A' && first <= 'Z') {
                return first;
            }
        }
        return '#';
    }
}
