/*
 * Adds a "generate DM" right button to the common web fragment, except in the DeYou and BaiChuan
 * app configurations. Tapping it opens DMPreviewWebActivity with the fragment's own arguments,
 * rewritten so that "url" holds the value of "previewurl" and "title" holds the DM preview string.
 */
package com.torneza.newlink.webview;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.ui.webview.CommonWebFragment;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;

public class LoupanFeedWebFragment extends CommonWebFragment {

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (!CurrentAppConfig.isDeYouApp() && !CurrentAppConfig.isBaiChuanApp()) {
            addDMButton();
        }
    }

    /**
     * Callers should include "previewurl" in the bundle, because the DM button reads it from these
     * arguments.
     */
    public static LoupanFeedWebFragment newInstance(Bundle bundle) {
        LoupanFeedWebFragment fragment = new LoupanFeedWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void addDMButton() {
        RightButtonBean dmButton = new RightButtonBean();
        dmButton.name = getString(R.string.newhouse_generate_DM);
        dmButton.action = new Runnable() {
            @Override
            public void run() {
                // If the fragment has no arguments, tapping the button does nothing.
                if (getArguments() != null) {
                    // This is the fragment's own arguments bundle, so putting "title" and "url"
                    // into it also changes those entries for the fragment itself.
                    Bundle bundle = getArguments();
                    bundle.putString("title", getString(R.string.newhouse_DM_preview));
                    bundle.putString("url", bundle.getString("previewurl"));
                    IntentUtil.goToOthers(getActivity(), DMPreviewWebActivity.class, bundle);
                }
            }
        };
        addRightButton(dmButton, true);
    }
}
