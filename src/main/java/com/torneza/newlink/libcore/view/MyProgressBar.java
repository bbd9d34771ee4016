/*
 * Shows a modal progress dialog with optional text over an Activity. The window is created without
 * a dim behind it and does not close on outside touches. The message TextView exists only after
 * onCreate, which runs on the first show, so the show overloads call super.show before setting
 * text. Pressing back also finishes the hosting Activity.
 */
package com.torneza.newlink.libcore.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.PluginWindowContext;
import com.torneza.newlink.libcore.config.Entry;

/**
 * 全局的加载框
 */
public class MyProgressBar extends Dialog {
    private TextView mTvContent;
    private Activity mActivity;

    public MyProgressBar(Context activity) {
        // The argument must be an Activity; it is both wrapped for the dialog window and kept for
        // finishing on back.
        super(new PluginWindowContext((Activity) activity, Entry.getContext()), R.style.base_dialog_base);
        mActivity = (Activity) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Zero dim leaves the content behind the dialog undarkened.
            window.setDimAmount(0f);
        }
        setContentView(R.layout.base_lib_progress_bar);
        // Outside taps are ignored, so the dialog closes through back or code only.
        setCanceledOnTouchOutside(false);
        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    public void show(int resID) {
        // 先显示：第一次显示时 onCreate 才创建 mTvContent
        super.show();
        if (mTvContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(resID);
        }
    }

    public void show(String msg) {
        // 先显示：第一次显示时 onCreate 才创建 mTvContent
        super.show();
        if (mTvContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The Activity is finished after the default back handling, so backing out of the loading
        // state also closes the page.
        mActivity.finish();
    }
}
