/*
 * Callback that takes a position and a boolean is1st flag.
 */
package com.torneza.newlink.ui.app.houses.fragment;

public interface IPointUpdate {
    void onPointUpdate(int position, boolean is1st);
}
