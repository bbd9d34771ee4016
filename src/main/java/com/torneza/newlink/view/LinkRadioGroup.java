/*
 * Fills the radio group with buttons inflated from one item layout, one button per title, each
 * given the id at the same index of ids.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torneza.newlink.R;

public class LinkRadioGroup extends RadioGroup {

    public LinkRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadioButtons(String[] titles, int[] ids) {
        addRadioButtons(titles, ids);
    }

    private void addRadioButtons(String[] titles, int[] ids) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int step = 0;
        while (step < titles.length) {
            // Inflated with attachToRoot false so the group supplies layout params, and addView
            // attaches the button afterwards.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_item, this, false);
            radioButton.setText(titles[step]);
            int stateBarId = 0;
            // The first button gets the left background, the last the right one, and the rest the
            // middle one. With a single title, step 0 matches first, so it gets the left
            // background.
            if (step == 0) {
                stateBarId = R.drawable.radio_btn_left_selector;
            } else if (step == titles.length - 1) {
                stateBarId = R.drawable.radio_btn_right_selector;
            } else {
                stateBarId = R.drawable.radio_btn_mid_selector;
            }
            radioButton.setBackgroundResource(stateBarId);
            // ids must be at least as long as titles, since it is indexed by the same step.
            radioButton.setId(ids[step]);
            this.addView(radioButton);
            step++;
        }
    }
}
