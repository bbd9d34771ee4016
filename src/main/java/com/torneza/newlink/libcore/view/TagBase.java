/*
 * A small centered tag label: 12sp text, 7dp by 3dp padding and a 5dp left margin. Subclasses
 * supply the text, background and color through three hooks that the constructor calls.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.device.DensityUtil;

public abstract class TagBase extends TextView {

    protected Context mContext;
    protected LinearLayout.LayoutParams params;

    /**
     * The hooks run inside this constructor, before the subclass's own field initializers, so they
     * can use only their arguments and mContext.
     */
    public TagBase(Context context) {
        super(context);
        mContext = context;
        setTextSize(12);
        setText();
        setBackGround();
        setPadding(DensityUtil.dip2px(context, 7f), DensityUtil.dip2px(context, 3f),
                DensityUtil.dip2px(context, 7f), DensityUtil.dip2px(context, 3f));
        setGravity(Gravity.CENTER);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(context, 5f), 0, 0, 0);
        setTextColor();
        setLayoutParams(params);
    }

    public abstract void setText();

    public abstract void setBackGround();

    public abstract void setTextColor();

}
