/*
 * Stand-in for the FlycoRoundView library (no registry serves it at a usable version): a text
 * view whose rounded background comes from its layout. Only the members this program calls.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
