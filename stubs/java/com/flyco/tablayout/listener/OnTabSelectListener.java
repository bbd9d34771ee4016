/*
 * Stand-in for the FlycoTabLayout library (no registry serves it at a usable version): the
 * listener its tab layouts call when a tab is tapped. Only the members this program calls.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
