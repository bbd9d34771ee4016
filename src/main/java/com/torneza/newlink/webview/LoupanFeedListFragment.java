/*
 * A web page fragment that adds one right-side toolbar button after the base view setup. Tapping
 * the button asks the plugin bridge to open the official account profile for the
 * "NEWH_BUILD_DYNAMIC" key.
 */
package com.torneza.newlink.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.ui.webview.CommonWebFragment;
import com.torneza.newlink.utils.PluginAskMain;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.ui.utils.UIUtil;

public class LoupanFeedListFragment extends CommonWebFragment {
    /**
     * The base initView runs first, so the button is added to a toolbar the base class has already
     * set up.
     */
    @Override protected void initView(View view) {
        super.initView(view);
        addButton();
    }

    /**
     * The arguments are handed straight to the fragment, and CommonWebFragment reads them.
     */
    public static LoupanFeedListFragment newInstance(@NonNull Bundle args) {
        LoupanFeedListFragment fragment = new LoupanFeedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void addButton() {
        RightButtonBean rightButtonBean = new RightButtonBean();
        // The icon is loaded with the application context, so it does not depend on the fragment
        // being attached.
        rightButtonBean.drawable = UIUtil.getDrawable(MyApplication.getInstance(), R.drawable.icon_zhuye);
        rightButtonBean.action = new Runnable() {
            @Override
            public void run() {
                PluginAskMain.askOfficialAccountProfile("NEWH_BUILD_DYNAMIC");
            }
        };
        addRightButton(rightButtonBean,true);
    }
}
