package com.bigkoo.pickerview.listener;

/**
 * Stand-in for the pickerview library's listener (not served at the versions tried): told the
 * index a WheelView settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
