/*
 * Shows a paged list of new-house projects filtered by a type code taken from the launch bundle,
 * and opens a project's detail screen when a row is tapped. initIntentData fills the shared
 * NewHousesRequest from the bundle: coordinates for type 2, or a year-month and project id for
 * type 1. onCreate then reads that request to pick a title, so it relies on initIntentData having
 * run first. getDatas sets paging on the same request and issues the call through the base class's
 * handleCall, and listCall keeps the latest call so it can be cancelled. On the first page a toast
 * reports the total count.
 */
package com.torneza.newlink.ui.app;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.model.request.NewHousesRequest;
import com.torneza.newlink.ui.adapter.NewHousesListAdapter;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 新房房源列表 type: 新房类型 1:同月开盘 2:附近新盘 3:在售新盘 4:推荐新盘
 */
public class NewHousesListActivity extends BaseListActivityL<NewhousesItem> {
    /**
     * Reused for every page; initIntentData sets the filter fields once and getDatas overwrites
     * only limit and offset.
     */
    private NewHousesRequest request = new NewHousesRequest();
    /**
     * Only the most recent request is kept, so getDatas and onDestroy can cancel it.
     */
    private HttpCall<Result<ListVo<NewhousesItem>>> listCall;
    /**
     * Comes from the "ui_code" extra and is passed to the page-view event in onCreate; it stays
     * null if the extra is absent.
     */
    private String uiCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with logEndTime in onListResponse to time the first load.
        BootTimeUtil.logStartTime(this);
        DigStatisticsManager.savePvEvent(uiCode);
        findViewById(R.id.btn_back).setOnClickListener(this);
        String title = mIntentData.getString("title");
        // A fallback title is used only when the intent gave none and the type is 1 to 3, so type
        // 4 or 0 gets no fallback.
        if (TextUtils.isEmpty(title) && request.type > 0 && request.type < 4) {
            // Type 1 with a project id from the "id" extra uses the same-month string; type 1
            // without an id falls through to array index 1.
            if (request.type == 1 && request.projectId != null) {
                title = UIUtil.getString(this, R.string.str_same_month_open);
            } else {
                // The type is used directly as the array index, so type 2 picks element 2 and
                // element 0 is never reached.
                title = UIUtil.getStringArray(mContext, R.array.newhouse_house_list_type)[request.type];
            }
        }
        setTitle(title);

    }


    /**
     * Bundle keys read by initIntentData; callers must store the values under exactly these
     * strings.
     */
    public static final String YEARMONTH = "yearMonth";
    public static final String LATITUDE = "latitude";
    public static final String LONGTITUDE = "longtitude";


    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            // The type is read as a plain Object and parsed from its string form, so callers can
            // pass it as either an integer or a string extra.
            Object object = bundle.get("type");
            if (object != null) {
                request.type = SafeParseUtil.parseInt(object.toString());
            }
            uiCode = bundle.getString("ui_code");
            if (request.type == HOUSES_TYPE.NEARBY) {
                request.latitude = bundle.getDouble(LATITUDE);
                request.longitude = bundle.getDouble(LONGTITUDE);
            } else if (request.type == HOUSES_TYPE.MONTH) {
                // The extra holds seconds, not milliseconds; the default is the current time in
                // seconds, and it is scaled by 1000 before being formatted as "yyyy-MM".
                long time = bundle.getLong(YEARMONTH, System.currentTimeMillis() / 1000L);
                request.yearMonth = DateUtil.getSafeSimpleDateFormat("yyyy-MM").format(new Date(time * 1000L));
                request.projectId = bundle.getString("id");
            }
        }
    }

    /**
     * Codes compared with request.type; the title array lookup in onCreate is indexed by these
     * same numbers.
     */
    public interface HOUSES_TYPE {
        int MONTH = 1;
        int NEARBY = 2;
        int NEWON = 3;
        int RECOMMENDED = 4;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_common_list);
    }

    @Override
    protected BaseListAdapter<NewhousesItem> getAdapter() {
        return new NewHousesListAdapter(this);
    }


    @Override
    public void handleAssistData(List<NewhousesItem> data, int total) {
        // Shown only for page 0 with a nonzero total; the string resource is formatted with the
        // total and then parsed as HTML.
        if (getPageIndex() == 0 && total != 0) {
            ToastUtil.toast(mContext, StringUtil.getFromHtmlString(getString(R.string.newhouse_house_notice), total).toString());
        }
    }

    @Override
    protected void onListResponse(Result<ListVo<NewhousesItem>> entity, Response<?> response, Throwable t) {
        // Records the end time without inspecting the result or the error.
        BootTimeUtil.logEndTime(this);
    }

    @Override
    protected void getDatas() {
        request.limit = ConstantUtil.PAGE_SIZE;
        // The offset is the page index times the page size; with a size of 20, page 2 requests
        // offset 40.
        request.offset = getPageIndex() * ConstantUtil.PAGE_SIZE;
        // Cancelling the previous call means only the newest page request stays live.
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ServiceGenerator.createService(NetApiService.class).getNewHousesList(RequestMapGenerateUtil.getBodyParams(request));
        handleCall(listCall);
    }

    @Override
    public void onClick(View view) {
        // A return value of 1 from the analytics bridge means the click is consumed, and the rest
        // of the handling, including super, is skipped.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    @Override
    public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as the adapter index to get the project id.
        NewHouseDetailActivity.startActivity(this, mAdapter.getItem(position).projectId);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending list request once the screen is destroyed.
        super.onDestroy();
        if (listCall != null) {
            listCall.cancel();
        }
    }
}
