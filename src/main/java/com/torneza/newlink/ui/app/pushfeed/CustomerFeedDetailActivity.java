/*
 * Shows a paged list of customer feed entries for one feed type, with the screen title and the
 * type read from the launching bundle. getDatas builds one request per page and passes it to the
 * base class's handleCall, while CustomerFeedDetailAdapter draws each entry. mListCall holds the
 * latest request, which is cancelled before each new one and on destroy. The header's back button
 * finishes the screen, and its profile button opens the official account profile.
 */
package com.torneza.newlink.ui.app.pushfeed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.ImFeedApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.utils.PluginAskMain;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CustomerFeedDetailActivity extends BaseListActivityL {

    private TextView title;
    private String mTitle;
    private int type;
    private ImageView goProfile;

    private HttpCall<Result<ListVo<CustomerFeedBean>>> mListCall;

    @Override
    protected void initIntentData(Bundle b) {
        // Without a bundle, type stays 0 and mTitle stays null, so the title view gets null and
        // the request asks for type 0.
        if(b != null) {
            type = b.getInt("type");
            mTitle = b.getString("data");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_customer_feed_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A result of 1 from the analytics click hook ends the handler before the screen
                // is finished.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;

                finish();
            }
        });
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(mTitle);

        goProfile = (ImageView) findViewById(R.id.btn_go_profile);
        goProfile.setVisibility(View.VISIBLE);
        goProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;

                PluginAskMain.askOfficialAccountProfile("CUSTOMER_MESSAGE");
            }
        });
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new CustomerFeedDetailAdapter(this);
    }

    @Override
    protected void getDatas() {
        // 取消上次还未回来的请求
        if (mListCall != null)
            mListCall.cancel();
        // The second argument is getPageIndex()*20 and the third is 20, so page index 2 sends 40
        // and 20.
        mListCall = ServiceGenerator.createService(ImFeedApi.class).getCustomerFeedDetail(type, getPageIndex()*20, 20);
        handleCall(mListCall);
    }

    @Override
    protected void onDestroy() {
        // 取消请求
        if (mListCall != null) {
            // Only the latest request needs cancelling here, since getDatas already cancelled
            // every earlier one.
            mListCall.cancel();
        }
        super.onDestroy();
    }
}
