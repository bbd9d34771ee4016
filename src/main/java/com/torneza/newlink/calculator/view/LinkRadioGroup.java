/*
 * Builds a segmented row of radio buttons from parallel title and id arrays. setRadioButtons
 * inflates one button per title into this group. The first button gets a left-edge background, the
 * last a right-edge one and the rest a middle one.
 */
package com.torneza.newlink.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torneza.newlink.calculator.R;

public class LinkRadioGroup extends RadioGroup {

    public LinkRadioGroup(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public void setRadioButtons(String[] titles,int[] ids) {
        addRadioButtons(titles,ids);
    }

    private void addRadioButtons(String[] titles,int[] ids) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // ids must be at least as long as titles. A single title takes the left background,
        // because i == 0 is checked before i == len - 1.
        for (int i = 0, len = titles.length; i < len; i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_item, this, false);
            radioButton.setText(titles[i]);
            int btnBg;
            if (i == 0){
                btnBg = R.drawable.radio_btn_left_selector;
            }else if (i == len - 1){
                btnBg = R.drawable.radio_btn_right_selector;
            }else{
                btnBg = R.drawable.radio_btn_mid_selector;
            }
            radioButton.setBackgroundResource(btnBg);
            radioButton.setId(ids[i]);
            addView(radioButton);
        }
    }
}
