/*
 * Turns RadioGroup's id-based check events into index-based events. Setting a position listener
 * installs this group as its own OnCheckedChangeListener. Each change then scans the children for
 * the first checked RadioButton and forwards that index. No event is forwarded when none is
 * checked. Position lookups require every child visited to be a RadioButton, otherwise they throw.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 以子view位置分发选中状态的RadioGroup
 */
public class MyRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
    /**
     * 默认的没有checked状态
     */
    public static final int UN_CHECKED = -1;
    private OnCheckStateChangeListener mOnCheckStateChangeListener;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener onCheckStateChangeListener) {
        // Registers this group as the underlying listener. A later setOnCheckedChangeListener call
        // would replace it and stop position events.
        super.setOnCheckedChangeListener(this);
        mOnCheckStateChangeListener = onCheckStateChangeListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mOnCheckStateChangeListener != null) {
            // The index is recomputed by scanning instead of mapping checkedId, so children need
            // no ids. A change that leaves nothing checked yields UN_CHECKED and is not forwarded.
            int checkedPosition = getCheckedPosition();
            if (checkedPosition != UN_CHECKED) {
                mOnCheckStateChangeListener.onCheckStateChanged(group, checkedPosition);
            }
        }
    }

    public int getCheckedPosition() {
        int checkedPosition = UN_CHECKED;
        // Example: with three RadioButtons and the second one checked, the loop stops at i = 1 and
        // returns 1. With none checked it returns -1.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i).isChecked()) {
                checkedPosition = i;
                break;
            }
        }
        return checkedPosition;
    }

    public void setChecked(int position) {
        // Out-of-range positions are ignored silently instead of throwing.
        if (position < 0 || position >= getChildCount()) return;
        getChild(position).setChecked(true);
    }

    private RadioButton getChild(int position) {
        View child = getChildAt(position);
        // Non-RadioButton children cause IllegalArgumentException, so getCheckedPosition can throw
        // if such a child comes before the checked one.
        if (child instanceof RadioButton)
            return (RadioButton) child;
        else
            throw new IllegalArgumentException("child can only be RadioButton");
    }
    /**
     * checked状态改变的时候，将选中的位置分发出去
     * 相当于对{@link OnCheckedChangeListener}的封装，没有选中项时不分发
     */
    public interface OnCheckStateChangeListener {
        void onCheckStateChanged(RadioGroup group, int checkedPosition);
    }
}
