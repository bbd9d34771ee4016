/*
 * Holds a menu entry's id and title as public fields, plus a private intent.
 */
package com.torneza.newlink.view;

import android.content.Intent;

public class MyMenuItem {
    public int itemId;
    public String title;
    private Intent intent;
}
