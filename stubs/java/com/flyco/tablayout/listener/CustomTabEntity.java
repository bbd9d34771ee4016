/*
 * Stand-in for the FlycoTabLayout library (no registry serves it at a usable version): the tab
 * entity type its tab layouts show. Only the members this program calls.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
