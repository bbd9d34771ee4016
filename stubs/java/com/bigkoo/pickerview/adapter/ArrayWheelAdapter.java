package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pickerview library's list adapter (not served at the versions tried): rows
 * from a list. The visible count says how many rows the wheel shows at once.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final int mVisibleCount;
    private List<T> mItems = new ArrayList<>();

    public ArrayWheelAdapter(int visibleCount) {
        mVisibleCount = visibleCount;
    }

    public ArrayWheelAdapter(List<T> items) {
        this(5);
        setData(items);
    }

    public void setData(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
    }

    public int getVisibleCount() {
        return mVisibleCount;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return mItems.indexOf(o);
    }
}
