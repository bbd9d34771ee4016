/*
 * Shows a paged list of feed items for the channel-recommend feed and lets the user leave the
 * screen or open an official-account profile. The base list activity drives loading. It takes the
 * layout from setContentView and rows from getAdapter, and calls getDatas for each page. getDatas
 * replaces any request still in flight and hands the new one to handleCall. The mListCall field is
 * the only shared state, and onDestroy cancels it once more.
 */
package com.torneza.newlink.ui.app.imoffcial;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.api.ImFeedApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.model.response.IMFeedItemModel;
import com.torneza.newlink.utils.PluginAskMain;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ChannelRecommendFeedActivity extends BaseListActivityL {
    private HttpCall<Result<ListVo<IMFeedItemModel>>> mListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is consumed and the screen stays
                // open.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });
        findViewById(R.id.btn_go_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Opens the profile for a fixed account key; the other feed screen differs only in
                // this key and in its request.
                PluginAskMain.askOfficialAccountProfile("NEWH_CUSTOMER_CYDETEC");
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_channel_recomend_feed);
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new IMFeedItemAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Cancelling the previous call first keeps an earlier, slower page from arriving after a
        // newer request.
        if (mListCall != null) {
            mListCall.cancel();
        }
        // The offset is page index times page size, so with a page size of 20, page index 2 asks
        // for items 40 to 59.
        mListCall = ServiceGenerator.createService(ImFeedApi.class).getChannelRecomendFeed(ConstantUtil.PAGE_SIZE, getPageIndex()
                * ConstantUtil.PAGE_SIZE);
        handleCall(mListCall);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here means no response is handled after the screen is gone.
        if (mListCall != null) {
            mListCall.cancel();
        }
        super.onDestroy();
    }
}
