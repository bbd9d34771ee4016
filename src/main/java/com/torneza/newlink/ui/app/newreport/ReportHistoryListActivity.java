/*
 * Shows the report history as a paged list, loaded from the server 20 rows at a time. It listens
 * on the default EventBus for RefreshEvent, which only sets a flag. The next onResume clears that
 * flag and reloads, so several events while the screen is hidden cause a single reload.
 * Registering in onCreate is paired with unregistering in onDestroy. The start-time log in
 * onCreate is paired with the end-time log in onListResponse.
 */
package com.torneza.newlink.ui.app.newreport;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.model.bean.ReportHistoryItem;
import com.torneza.newlink.ui.adapter.ReportHistoryListAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ReportHistoryListActivity extends BaseListActivityL<ReportHistoryItem> {

    private HttpCall<Result<ListVo<ReportHistoryItem>>> listCall;
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        BootTimeUtil.logStartTime(this);

        DigStatisticsManager.savePvEvent("home/register/list");
        setTitle(R.string.report_history_title);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // Runs on the main thread and only marks the list as stale, so no request starts while the
        // screen may be hidden.
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one burst of events reloads once.
        if (needRefresh) {
            needRefresh = false;
            onLoadingRefresh();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_common_list);
    }

    @Override
    protected BaseListAdapter<ReportHistoryItem> getAdapter() {
        return new ReportHistoryListAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Row offset of page index times 20. Any previous request is cancelled first, so at most
        // one list request is in flight.
        int pageNum = getPageIndex() * 20;
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ServiceGenerator.createService(NetApiService.class).getReportHistoryList(pageNum, 20);
        handleCall(listCall);
    }

    @Override
    protected void onListResponse(Result<ListVo<ReportHistoryItem>> entity, Response<?> response, Throwable throwable) {
        // Only the end-time log happens here.
        BootTimeUtil.logEndTime(this);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // The base class click handling runs before the back button check.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no RefreshEvent reaches a finishing activity; the pending request
        // is cancelled after super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (listCall != null) {
            listCall.cancel();
        }
    }

    /**
     * Carries no data; its arrival alone marks the list for reload.
     */
    public static class RefreshEvent {

    }
}
