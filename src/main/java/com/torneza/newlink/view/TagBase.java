/*
 * Base for small, centered, 12sp tag labels in a horizontal LinearLayout, with fixed padding and a
 * 5dp left margin. Subclasses supply the text, background and text color through three hooks that
 * the constructor calls.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.utils.DensityUtil;

public abstract class TagBase extends TextView {
    protected LinearLayout.LayoutParams params;

    public abstract void setText();

    public abstract void setBackGround();

    public abstract void setTextColor();

    public TagBase(Context context) {
        super(context);
        setTypeface(MyApplication.getInstance().typeface);
        setTextSize(12);
        // These hooks run inside the superclass constructor, before any subclass field
        // initializers, so they must not rely on subclass fields.
        setText();
        setBackGround();
        // Set after the background so that the drawable's own padding does not override it.
        setPadding(DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 3));
        setGravity(Gravity.CENTER);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(context, 5), 0, 0, 0);
        setTextColor();
        setLayoutParams(params);
    }
}
