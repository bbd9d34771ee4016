/*
 * A bare LinearLayout subclass with the plain constructor and the XML-inflation constructor,
 * adding no behavior of its own.
 */
package com.torneza.newlink.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AgentYejiView extends LinearLayout {

	public AgentYejiView(Context context) {
		super(context);
	}

	public AgentYejiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
