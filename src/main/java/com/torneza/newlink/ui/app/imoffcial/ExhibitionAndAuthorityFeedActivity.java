/*
 * Shows a paged list of agent-status feed items, with a back button and a button that opens an
 * official-account profile. The base list activity asks for the layout, the adapter and each page
 * through the overridden methods. getDatas cancels any earlier request before it builds and hands
 * off the next one. The mListCall field holds the request in flight and is cancelled again when
 * the activity is destroyed.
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

public class ExhibitionAndAuthorityFeedActivity extends BaseListActivityL {
    private HttpCall<Result<ListVo<IMFeedItemModel>>> mListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics bridge consumes the click, so the screen does
                // not finish.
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
                // The profile key here is what sets this screen apart from the channel-recommend
                // feed.
                PluginAskMain.askOfficialAccountProfile("NEWH_AGENT_STATUS");
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exhibition_authority_feed);
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new IMFeedItemAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Only one page request is kept alive; a new load drops the previous one.
        if (mListCall != null) {
            mListCall.cancel();
        }
        // Offset equals page index times page size; for example, page index 3 with a page size of
        // 20 requests offset 60.
        mListCall = ServiceGenerator.createService(ImFeedApi.class).getAgentStatusFeed(ConstantUtil.PAGE_SIZE, getPageIndex()
                * ConstantUtil.PAGE_SIZE);
        handleCall(mListCall);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its result is not processed for a destroyed activity.
        if (mListCall != null) {
            mListCall.cancel();
        }
        super.onDestroy();
    }
}
