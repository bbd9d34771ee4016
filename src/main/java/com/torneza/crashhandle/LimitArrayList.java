/*
 * Keeps at most max elements by overwriting the oldest slot once full, so the list acts as a ring
 * buffer; index is the slot last written and realIndex counts adds since the last clear, both -1
 * when empty.
 */
package com.torneza.crashhandle;

import java.util.ArrayList;
import java.util.Collection;

public class LimitArrayList<E> extends ArrayList<E> {
	private int index = -1;
	private int realIndex = -1;
	private int max = -1;

	public void setMax(int max) {
		this.max = max;
	}

	public int getIndex() {
		return index;
	}

	public int getRealIndex() {
		return realIndex;
	}

	public int getMax() {
		return max;
	}

	@Override
	public synchronized void clear() {
		super.clear();
		// Resetting both counters makes the next add append at slot 0 again.
		this.index = -1;
		this.realIndex = -1;
	}

	@Override
	public synchronized boolean add(E object) {
		// Without a positive max, the counters stay at -1 and the list grows like a plain
		// ArrayList; with max 3 the fourth add gives realIndex 3 and index 0, replacing the first
		// element.
		if (max > 0) {
			index = ++realIndex % max;
			if (realIndex >= max) {
				set(index, object);
				return true;
			}

		}
		return super.add(object);
	}

	@Override
	public void add(int index, E object) {
		// Positional and bulk adds are refused while a limit is set, since they would bypass the
		// slot counters that add keeps.
		if (max > 0) {
			throw new IllegalArgumentException("Stub");
		}
		super.add(index, object);
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		if (max > 0) {
			throw new IllegalArgumentException("Stub");
		}
		return super.addAll(collection);
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> collection) {
		if (max > 0) {
			throw new IllegalArgumentException("Stub");
		}
		return super.addAll(index, collection);
	}

}
