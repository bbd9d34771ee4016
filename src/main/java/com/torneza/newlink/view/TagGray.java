/*
 * Gray tag that uses the gray label drawable with new_light_green text.
 */
package com.torneza.newlink.view;

import android.content.Context;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.UIUtils;

public class TagGray extends TagBase {
    public TagGray(Context context) {
        super(context);
    }

    /**
     * Empty, so the tag shows no text until the caller sets it.
     */
    @Override
    public void setText() {
    }

    @Override
    public void setBackGround() {
        setBackgroundResource(R.drawable.bg_gray_label);
    }

    @Override
    public void setTextColor() {
        setTextColor(UIUtils.getColor(R.color.new_light_green));
    }
}
