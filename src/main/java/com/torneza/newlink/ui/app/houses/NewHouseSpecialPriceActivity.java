/*
 * Lists a project's special-price houses in pages of 20, using the base list activity's paging,
 * adapter and call handling. The project id comes from the intent, and each page request cancels
 * any request still in flight. The back button closes the screen, and leaving the screen cancels
 * the pending request.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.model.bean.NewHouseSpecialPriceBean;
import com.torneza.newlink.ui.adapter.NewHouseTejiaAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 特价房更多
 */
public class NewHouseSpecialPriceActivity extends BaseListActivityL<NewHouseSpecialPriceBean> {

    private String projectId;
    private HttpCall<Result<ListVo<NewHouseSpecialPriceBean>>> listCall;

    @Override
    protected void initIntentData(Bundle b) {
        // Project id used as the filter for every page request.
        projectId = b.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("特价房");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v,this)) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_specailprice);
    }

    @Override
    protected void getDatas() {
        int limit = 20;
        // The offset is the number of items already covered by earlier pages, so page index 2
        // requests items from offset 40.
        int offset = limit * getPageIndex();
        // Cancelling first stops a slower earlier page from arriving after a newer request.
        if (listCall!=null) {
            listCall.cancel();
        }
        listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseSpecialPriceList(projectId, offset, limit);
        handleCall(listCall);
    }

    @Override
    protected BaseListAdapter<NewHouseSpecialPriceBean> getAdapter() {
        return new NewHouseTejiaAdapter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels before the base teardown so no response arrives after the screen is destroyed.
        if (listCall!=null) {
            listCall.cancel();
        }
        super.onDestroy();
    }
}
