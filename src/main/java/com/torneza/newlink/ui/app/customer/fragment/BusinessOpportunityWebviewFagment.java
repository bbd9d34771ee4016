package com.torneza.newlink.ui.app.customer.fragment;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.torneza.newlink.ui.app.fragment.BaseWebViewFragment;

public class BusinessOpportunityWebviewFagment extends BaseWebViewFragment {
    /**
     * Returning null makes initView keep the WebView's own client, so the tel:/sms: handling of
     * MyWebViewClient does not apply here.
     */
    @Override
    protected WebViewClient initWebViewClient() {
        return null;
    }

    public static BaseWebViewFragment getInstance(int resid, String url) {
        BaseWebViewFragment fragment = new BusinessOpportunityWebviewFagment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", resid);
        mBundle.putString("url", url);
        fragment.setArguments(mBundle);
        return fragment;
    }
}
