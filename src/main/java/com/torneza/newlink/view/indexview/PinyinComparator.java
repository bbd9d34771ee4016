/*
 * A base comparator for pinyin ordering. Subclasses pull a string out of each element and pass it
 * to compare(String, String). There, any string whose index is '#' sorts after all others, and
 * strings in the same class are ordered by their pinyin forms.
 */
package com.torneza.newlink.view.indexview;

import java.util.Comparator;

/**
 * 拼音排序，'#'分组排在最后
 */
public abstract class PinyinComparator<T> implements Comparator<T> {

	public int compare(String o1, String o2) {

		int i0 = PinYinUtil.getIndex(o1);
		int i1 = PinYinUtil.getIndex(o2);
		if (i0 == '#' && i1 == '#') {
			return (PinYinUtil.toPinyin(o1).compareTo(PinYinUtil.toPinyin(o2)));
		} else if (i0 == '#') {
			return 1;
		} else if (i1 == '#') {
			return -1;
		} else {
			return (PinYinUtil.toPinyin(o1).compareTo(PinYinUtil.toPinyin(o2)));
		}
	}

	@Override
	public abstract int compare(T o1, T o2);
}
