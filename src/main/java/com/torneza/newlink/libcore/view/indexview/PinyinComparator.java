/*
 * A base comparator for items sorted by pinyin. Subclasses implement compare on their own type and
 * can hand two strings to the helper, which places entries whose index is '#' after all the
 * others.
 */
package com.torneza.newlink.libcore.view.indexview;

import java.util.Comparator;

public abstract class PinyinComparator<T> implements Comparator<T> {

    @Override
    public abstract int compare(T lhs, T rhs);

    /**
     * Two '#' entries, or two non-'#' entries, are ordered by their pinyin strings. When only lhs
     * is '#' the result is 1, so lhs sorts after rhs.
     */
    public int compare(String lhs, String rhs) {
        char indexLeft = PinYinUtil.getIndex(lhs);
        char indexRight = PinYinUtil.getIndex(rhs);

        if (indexLeft == '#' && indexRight == '#') {
            return PinYinUtil.toPinyin(lhs).compareTo(PinYinUtil.toPinyin(rhs));
        } else if (indexLeft == '#') {// 左边为#
            return 1;
        } else if (indexRight == '#') {// 右边为#
            return -1;
        } else {
            return PinYinUtil.toPinyin(lhs).compareTo(
                    PinYinUtil.toPinyin(rhs));
        }
    }
}
