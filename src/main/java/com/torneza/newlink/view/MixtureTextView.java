/*
 * A plain TextView with the two standard constructors and no added behaviour beyond its own type
 * name.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view of the customer header's tip.
 */
public class MixtureTextView extends TextView {

    public MixtureTextView(Context context) {
        super(context);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
