/*
 * Shows a paged list of the residential blocks the user follows, with rows rendered by
 * NewHousesListAdapter. The base list activity drives paging and calls getDatas, which requests
 * one page by size and offset, cancels any earlier request and hands the call to handleCall.
 * onListResponse only records the end of the load timing started in onCreate. Tapping a row opens
 * the project detail unless the item's status is 0, and the request still in flight is cancelled
 * in onDestroy.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.ui.adapter.NewHousesListAdapter;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * 已关注的小区列表页
 */
public class MyFollowedResblockActivity extends BaseListActivityL<NewhousesItem> {

    /**
     * Only the latest request is kept, so it can be cancelled when a new page is requested or the
     * activity is destroyed.
     */
    private HttpCall<Result<ListVo<NewhousesItem>>> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with logEndTime in onListResponse to time how long the list takes to load.
        BootTimeUtil.logStartTime(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        setTitle(R.string.my_followed_resblock_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_followed_resblock_layout);
    }


    @Override
    protected BaseListAdapter<NewhousesItem> getAdapter() {
        return new NewHousesListAdapter(this);
    }

    @Override
    protected void onListResponse(Result<ListVo<NewhousesItem>> entity, Response<?> response, Throwable throwable) {
        BootTimeUtil.logEndTime(this);
    }

    @Override
    protected void getDatas() {
        DigStatisticsManager.savePvEvent("my/myfollow");
        int pageSize = ConstantUtil.PAGE_SIZE;
        // The offset counts items, not pages, e.g. page index 2 with a page size of 20 gives
        // startOffset 40.
        int startOffset = getPageIndex() * pageSize;

        // Cancelling the previous request stops an older page from arriving after a newer one has
        // been asked for.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = ServiceGenerator.createService(NetApiService.class).getFollowedResblockResponse(pageSize, startOffset);
        handleCall(mCall);
    }

    @Override
    public void onClick(View v) {
        // A return value of 1 from the analytics bridge consumes the click, so the back handling
        // is skipped.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onRealItemClick(AdapterView<?> parent, View view, int realPosition, long id) {
        // realPosition indexes the adapter's own items, unlike the list view's position.
        NewhousesItem resblockItem = mAdapter.getItem(realPosition);
        // Items with status 0 only show a toast and never open the detail screen.
        if (resblockItem.status == 0) {         //小区下线
            ToastUtil.toast(this, R.string.toast_house_offline);
            return;
        }
        NewHouseDetailActivity.startActivity(this, resblockItem.projectId);
    }

    @Override
    protected void onDestroy() {
        // The pending request is cancelled before super.onDestroy so it cannot call back into a
        // destroyed activity.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
