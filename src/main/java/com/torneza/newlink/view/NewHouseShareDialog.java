/*
 * Fills in the ContactDialog base with three share entries laid out in three columns. The label
 * and icon arrays are read in parallel, position by position. After the base onCreate has set up
 * the content, the title view tv_title is given the share text.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.widget.ContactDialog;

/**
 * @description: 新房分享对话框
 */
public class NewHouseShareDialog extends ContactDialog {
    public NewHouseShareDialog(Context context, int screenWidth, MyGridLayout.OnItemClickListener onItemClickListener) {
        super(context, screenWidth, onItemClickListener);
    }

    @Override
    protected int initColumns() {
        return 3;
    }

    @Override
    protected int[] initFunction() {
        // The order here must match initFunctionIcon, because each label is paired with the icon
        // at the same index.
        return new int[]{R.string.wechat, R.string.wechat_circle, R.string.sms};
    }

    @Override
    protected int[] initFunctionIcon() {
        return new int[]{R.drawable.icon_wechat, R.drawable.icon_wechat_circle, R.drawable.icon_contact_sms};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tv_title must exist in the content that ContactDialog sets up in super.onCreate.
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.house_detail_share);
    }
}
