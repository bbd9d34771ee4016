/*
 * Shows a paged list of customers added within a date range, with a header showing that range and
 * two rate strings passed in through the intent data. A RequestInfo holds the date range plus
 * paging and filter values. The filter controller created in onCreate is given that same object,
 * and getDatas turns it into request body parameters for each page. A filter change restarts
 * loading, and tapping a row opens the customer detail screen unless the row forbids contact. The
 * one outstanding request is kept in listCall, so a new load or destroying the screen cancels it.
 */
package com.torneza.newlink.manager.ui;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.filterbar.FilterBarLayout;
import com.torneza.newlink.libcore.view.filterbar.OnFilterRefreshListener;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.adapter.InscreasedCustomersAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Date;

/**
 * @desc 新增客源
 */
public class IncreasedCustomerActivity extends BaseListActivityL<NewHousePrivateCustomerBean> implements OnFilterRefreshListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;

    @BindView(R.id.filterbar_layout)
    FilterBarLayout mFilterBarLayout;
    @BindView(R.id.view_agent_panel)
    RouteAgentFilterBlockView mViewAgentPanel;
    @BindView(R.id.lv_filter)
    ListView mLvFilter;
    @BindView(R.id.fl_panel)
    FrameLayout mFlPanel;

    /**
     * Holds the latest list request so it can be cancelled before a newer one starts or when the
     * screen is destroyed.
     */
    private HttpCall<Result<ListVo<NewHousePrivateCustomerBean>>> listCall;
    /**
     * Starts with no time range copied in; initIntentData replaces it when a saved TimeRequestInfo
     * is found under "info".
     */
    private RequestInfo mRequestInfo = new RequestInfo(null);

    /**
     * Intent data keys whose string values are shown as they are in the header.
     */
    public static final String KEY_VALID_RATE_STRING = "key_valid_rate_string";
    public static final String KEY_CUSTOMER_REPEAT = "key_customer_repeat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnBack.setOnClickListener(this);
        // mRequestInfo is passed by reference, so values the controller writes on it are the ones
        // getDatas later sends; this activity receives the controller's refresh callback.
        IncreasedCusFilterController mFilterController = IncreasedCusFilterController.newInstance(this, mFilterBarLayout, mFlPanel, mViewAgentPanel, mLvFilter, mRequestInfo);
        mFilterController.setOnFilterRefreshListener(this);

        setTitle(R.string.new_add_customer_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_increased_customer);
        ButterKnife.bind(this);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // A saved state without an "info" entry closes the screen; with no saved state at all the
        // initial RequestInfo is kept.
        if (savedInstanceState != null) {
            TimeRequestInfo timeRequestInfo = (TimeRequestInfo) savedInstanceState.getSerializable("info");
            if (timeRequestInfo == null) {
                finish();
            } else {
                mRequestInfo = new RequestInfo(timeRequestInfo);
            }
        }
    }

    @Override
    protected View initHeaderChildView() {
        // startDate and endDate are treated as seconds since the epoch, and multiplying by 1000L
        // gives the milliseconds Date expects, with the long literal making the multiplication run
        // in long.
        String mTime = DateUtil.mDateFormat.format(new Date(mRequestInfo.startDate * 1000L)) + "-" + DateUtil.mDateFormat.format(new Date(mRequestInfo.endDate * 1000L));
        View layout = getLayoutInflater().inflate(R.layout.view_head_kezeng, null);
        TextView tvTime = (TextView) layout.findViewById(R.id.tv_time);
        tvTime.setText(mTime);

        TextView tvValidRate = (TextView) layout.findViewById(R.id.tv_valid_rate);
        tvValidRate.setText(mIntentData.getString(KEY_VALID_RATE_STRING));
        TextView tvCustomerRepeat = (TextView) layout.findViewById(R.id.tv_customer_repeat);
        tvCustomerRepeat.setText(mIntentData.getString(KEY_CUSTOMER_REPEAT));

        // Horizontal padding of 25dp and vertical padding of 8dp, converted to pixels for the
        // current screen density.
        layout.setPadding(DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 8));
        return layout;
    }

    @Override
    protected BaseListAdapter<NewHousePrivateCustomerBean> getAdapter() {
        InscreasedCustomersAdapter adapter = new InscreasedCustomersAdapter(this);
        adapter.hideFirstMarginTop(true);
        return adapter;
    }

    @Override
    protected void getDatas() {
        // Cancels any request still in flight so an older page's response does not arrive after
        // this one.
        if (listCall != null) {
            listCall.cancel();
        }
        DigStatisticsManager.savePvEvent("home/tour/custall");
        mRequestInfo.limit = 20;
        // Page size is fixed at 20, so page index 0 asks for offset 0 and page index 2 for offset
        // 40.
        mRequestInfo.offset = getPageIndex() * mRequestInfo.limit;

        listCall = ServiceGenerator.createService(Api.class).getIncreasedCustomerResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        handleCall(listCall);
    }

    @Override
    public void onRealItemClick(AdapterView<?> parent, View view, int realPosition, long id) {
        // Rows marked disableContact ignore taps; others open the customer detail route with the
        // id, a from_manager flag and the whole bean.
        NewHousePrivateCustomerBean bean = getItems().get(realPosition);
        if (bean.disableContact) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("customerId", bean.customerId);
        mBundle.putBoolean("from_manager", true);
        mBundle.putSerializable("data", bean);
        new RouterBus.Builder(mContext, ModuleUri.Work.URL_CUSTOM_DETAIL).setBundle(mBundle).build().startActivity();
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is treated as consumed, and neither the
        // base handler nor the back action runs.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) return;
        super.onClick(v);
        if (v.getId() == R.id.btn_back) {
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

    /**
     * Any filter change reloads the list through the base class's loading refresh.
     */
    @Override
    public void onFilterRefresh() {
        onLoadingRefresh();
    }

    /**
     * Request body for the list call: the inherited date range and type, plus paging and filter
     * values that stay null until set. The fixed serialVersionUID keeps the serialized form
     * compatible when the class changes.
     */
    @Keep
    public static class RequestInfo extends TimeRequestInfo {
        private static final long serialVersionUID = -1577078242559492296L;
        public String source;
        public String sort;
        public Integer offset;
        public Integer limit;
        public String isDuplicated;
        public String searchAgentId;

        /**
         * Copies start date, end date and type into an existing instance; a null info leaves the
         * current values unchanged.
         */
        public void init(TimeRequestInfo info) {
            if (info != null) {
                startDate = info.startDate;
                endDate = info.endDate;
                type = info.type;
            }
        }

        /**
         * Same copying as init; with null the inherited fields keep their default values.
         */
        public RequestInfo(TimeRequestInfo info) {
            if (info != null) {
                startDate = info.startDate;
                endDate = info.endDate;
                type = info.type;
            }
        }
    }
}
