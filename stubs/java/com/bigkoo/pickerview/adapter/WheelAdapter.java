package com.bigkoo.pickerview.adapter;

/**
 * Stand-in for the pickerview library's wheel adapter (not served at the versions tried): the
 * rows of a WheelView.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
