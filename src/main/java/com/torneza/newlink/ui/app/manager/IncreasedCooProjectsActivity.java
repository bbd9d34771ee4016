/*
 * Shows a paged list of HotProjectItem rows for a time range passed in by the caller, under a
 * header that shows that range and a count. initIntentData reads the range and the count from the
 * launch bundle and wraps the range in a CooProjectRequestInfo. initHeaderChildView formats the
 * range and count into a ManagerHeadView. getDatas sets the paging fields on the shared request
 * object, sends it, and passes each result list to the base list class. Because the same request
 * object is reused for every page, each load overwrites only its limit and offset.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.model.response.ProjectDataResponse.HotProjectItem;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.HotProjectListAdapter;
import com.torneza.newlink.ui.app.manager.timetab.DateUtil;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.utils.RequestMapGenerateUtil;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class IncreasedCooProjectsActivity extends BaseListActivityL<HotProjectItem> {

    private String countStr;

    private TimeRequestInfo timeRequestInfo;

    private WholeCooProjectsActivity.CooProjectRequestInfo cooProjectRequestInfo;

    private LinkCall<BaseListResultInfo<HotProjectItem>> listCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById needs the layout to be in place, so this lookup comes after super.onCreate.
        // Clicks on the back button arrive in onClick below.
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_increas_coo_project);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            timeRequestInfo = (TimeRequestInfo) bundle.getSerializable("data");
            countStr = bundle.getString("from");
        }
        // This is built even when the bundle is null, and in that case it gets a null range.
        cooProjectRequestInfo = new WholeCooProjectsActivity.CooProjectRequestInfo(timeRequestInfo);
    }


    @Override
    protected View initHeaderChildView() {
        // The start and end values are multiplied by 1000 to give the epoch milliseconds that Date
        // expects, so they are held in seconds. The long literal makes the product a long. For
        // example, a start of 1,500,000,000 becomes 1,500,000,000,000 ms.
        String timeInfoStr = DateUtil.mDateFormat.format(new Date(timeRequestInfo.startDate * 1000l))
                + "-" + DateUtil.mDateFormat.format(new Date(timeRequestInfo.endDate * 1000l));
        // The bundle's count string fills the format resource. Only right-hand text is set,
        // because setText receives null for the left and so hides both the left label and the
        // divider.
        String increasedCooStr = getString(R.string.manager_increasecoo_project, countStr);
        ManagerHeadView headView = new ManagerHeadView(this);
        headView.setText(timeInfoStr, increasedCooStr, null);
        return headView;
    }

    @Override
    protected BaseListAdapter<HotProjectItem> getAdapter() {
        return new HotProjectListAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Any request still in flight is cancelled, so an earlier, slower page cannot deliver its
        // result after this one.
        if (listCall != null) {
            listCall.cancel();
        }

        cooProjectRequestInfo.limit = 20;
        // The page size is fixed at 20. A page index of 2 gives offset 40, which is rows 41 to 60.
        cooProjectRequestInfo.offset = getPageIndex() * 20;
        listCall = ServiceGenerator.createService(NetApiService.class).getIncreasCooProjectListResponse(
                RequestMapGenerateUtil.getBodyParams(cooProjectRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<HotProjectItem>>() {

            @Override
            public void onResponse(BaseListResultInfo<HotProjectItem> entity,
                                   Response<?> response, Throwable throwable) {
                List<HotProjectItem> data = null;
                // Only a non-null entity with errno 0 and a data block counts as success. In that
                // case the page count is updated from the server's total.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    setTotalPages(getTotalPages(entity.data.total));
                    data = entity.data.list;
                }
                // This also runs on failure, with null, so the base list gets an answer for every
                // load.
                IncreasedCooProjectsActivity.this.setDatas(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
