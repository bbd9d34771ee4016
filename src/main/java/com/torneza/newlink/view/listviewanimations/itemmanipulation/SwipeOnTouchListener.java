/*
 * Touch listener that can also report whether a swipe is in progress.
 */
package com.torneza.newlink.view.listviewanimations.itemmanipulation;

import android.view.View;

public interface SwipeOnTouchListener extends View.OnTouchListener {
    boolean isSwiping();
}
