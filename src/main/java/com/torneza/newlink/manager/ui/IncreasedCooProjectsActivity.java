/*
 * Shows a paged list of newly added projects for a time range passed in through the launching
 * Intent. initIntentData reads the range and a count string, and the header built next shows the
 * formatted range and that count. Each page load from the base list class goes through getDatas,
 * which sets paging on one shared request object and passes the call to handleCall. Only one list
 * request is kept alive at a time, and it is cancelled on destroy.
 */
package com.torneza.newlink.manager.ui;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.adapter.HotProjectListAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.ProjectDataResponse;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Date;

public class IncreasedCooProjectsActivity extends BaseListActivityL<ProjectDataResponse.HotProjectItem> {
    /**
     * The in-flight page request, kept so that a newer page load or onDestroy can cancel it.
     */
    private HttpCall<Result<ListVo<ProjectDataResponse.HotProjectItem>>> listCall;
    /**
     * Built once from timeRequestInfo and reused for every page; only limit and offset change
     * between requests.
     */
    private WholeCooProjectsActivity.CooProjectRequestInfo cooProjectRequestInfo;
    private TimeRequestInfo timeRequestInfo;
    private String countStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent( "home/project/listnew");
        findViewById(R.id.btn_back).setOnClickListener(this);
        setTitle(R.string.new_add_project_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_increas_coo_project);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            // The range arrives under the key "data" and the count text under the key "from"; both
            // stay null when there is no bundle.
            timeRequestInfo = (TimeRequestInfo) bundle.getSerializable("data");
            countStr = bundle.getString("from");
        }
        cooProjectRequestInfo = new WholeCooProjectsActivity.CooProjectRequestInfo(timeRequestInfo);
    }

    @Override
    protected View initHeaderChildView() {
        // startDate and endDate are treated as seconds; multiplying by 1000L gives milliseconds as
        // a long, so 1700000000 becomes 1700000000000.
        String timeInfoStr = DateUtil.mDateFormat.format(new Date(timeRequestInfo.startDate * 1000L)) + "-" + DateUtil.mDateFormat.format(new Date(timeRequestInfo.endDate * 1000L));
        String increasedCooStr = getString(R.string.manager_increase_cooproject, countStr);
        ManagerHeadView headView = new ManagerHeadView(this);
        headView.setText(timeInfoStr, increasedCooStr, null);
        return headView;
    }

    @Override
    protected BaseListAdapter<ProjectDataResponse.HotProjectItem> getAdapter() {
        return new HotProjectListAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Cancels the previous request so a slow earlier page cannot be delivered after a newer
        // one.
        if (listCall != null) {
            listCall.cancel();
        }

        cooProjectRequestInfo.limit = getPageSize();
        cooProjectRequestInfo.offset = getPageOffset();
        listCall = ServiceGenerator.createService(Api.class).getIncreasCooProjectListResponse(RequestMapGenerateUtil.getBodyParams(cooProjectRequestInfo));
        handleCall(listCall);
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge means the click is consumed, and no handling
        // follows.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listCall != null) {
            listCall.cancel();
        }
    }
}
