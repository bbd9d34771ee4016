/*
 * Extends RadioGroup so that listeners receive the zero-based child index of the checked button
 * rather than its view id. Registering a listener makes the group listen to itself, and each
 * change is turned into an index by scanning the children. Every direct child must be a
 * RadioButton, or the scan throws.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

	private OnCheckStateChangeListener mOnCheckStateChangeListener;
	public static final int UN_CHECKED = -1;

	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
		// This replaces any listener set earlier through setOnCheckedChangeListener, because the
		// group itself now takes that slot.
		super.setOnCheckedChangeListener(this);
		mOnCheckStateChangeListener = listener;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (mOnCheckStateChangeListener != null) {
			int position = getCheckedPosition();
			// Changes that leave no child checked, such as clearCheck, are not forwarded.
			if(UN_CHECKED!= position){
				mOnCheckStateChangeListener.onCheckStateChanged(group, position);
			}
		}
	}

	/**
	 * Returns the first checked child found from index 0 upward, or UN_CHECKED (-1) when none is
	 * checked or the group is empty.
	 */
	public int getCheckedPosition() {
		int position = UN_CHECKED;

		for (int i = 0; i < getChildCount(); i++) {
			if (getChild(i).isChecked()) {
				position = i;
				break;
			}
		}

		return position;
	}

	public void setChecked(int position) {
		// Positions outside 0..childCount-1 are silently ignored.
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		getChild(position).setChecked(true);
	}

	private RadioButton getChild(int position) {
		View child = getChildAt(position);
		if (child instanceof RadioButton) {
			return (RadioButton) child;
		} else {
			throw new IllegalArgumentException("child can only be RadioButton");
		}
	}

	public interface OnCheckStateChangeListener {
		public void onCheckStateChanged(RadioGroup radioGroup, int position);
	}
}
