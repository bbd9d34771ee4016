package com.cydetec.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loading, no network, no data and server error overlay. It is the app's
 * com.torneza.newlink.view.StateView under the name that the common library's users bind.
 */
public class StateView extends com.torneza.newlink.view.StateView {

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
