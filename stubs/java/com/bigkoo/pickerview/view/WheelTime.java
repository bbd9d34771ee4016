package com.bigkoo.pickerview.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Stand-in for the pickerview library's date wheels (not served at the versions tried): only the
 * shared format in which a picked day and time are read back ("2026-12-15 14:30").
 */
public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
}
