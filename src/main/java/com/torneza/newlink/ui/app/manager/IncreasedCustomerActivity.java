/*
 * Shows a paged list of customers for a time range, under a header with that range and two counts
 * passed in by the caller. initIntentData wraps the range in a shared CooProjectRequestInfo.
 * getDatas sets paging on that object and sends it. onFilterItemClick writes search fields onto
 * the same object before a reload, so a filter holds across pages. When the agent level is 4, an
 * AgentFilterHandler fills the filter view. Tapping a row opens CustomDetailActivity for that
 * customer.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.NewHousePrivateCustomersAdapter;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.torneza.newlink.ui.app.manager.timetab.DateUtil;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.block.VisitFilterBlockView;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class IncreasedCustomerActivity extends BaseListActivityL<NewHousePrivateCustomerBean>
        implements VisitFilterBlockView.OnFilterItemClick {

    @Bind(R.id.btn_back)
    MyTextView btnBack;
    @Bind(R.id.filter_view)
    VisitFilterBlockView filterView;
    @Bind(R.id.btn_filter)
    View btnFilter;

    private String allCustomerStr;

    private String duplicateCustomerStr;

    private TimeRequestInfo requestInfo;

    private WholeCooProjectsActivity.CooProjectRequestInfo cooProjectRequestInfo;

    private LinkCall<BaseListResultInfo<NewHousePrivateCustomerBean>> listCall;

    private AgentFilterHandler mFilterHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleFilter();
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_increased_customer);
        // The @Bind fields are filled here. onCreate's later use of btnBack and filterView depends
        // on this having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);

        if (bundle != null) {
            // These keys must match what the launcher puts in. A missing key leaves its field
            // null.
            allCustomerStr = bundle.getString("key_all");
            duplicateCustomerStr = bundle.getString("key_duplicate");
            requestInfo = (TimeRequestInfo) bundle.getSerializable("info");
        }
        // This is built even when the bundle is null, and in that case it gets a null range.
        cooProjectRequestInfo = new WholeCooProjectsActivity.CooProjectRequestInfo(requestInfo);
    }

    private void handleFilter() {
        // Other agent levels get no filter handler, and btnFilter keeps whatever visibility the
        // layout gives it.
        if (MyApplication.getInstance().getAgentLevel() == 4) {
            mFilterHandler = new AgentFilterHandler();
            // The handler's params are built from the raw time range, not from
            // cooProjectRequestInfo, so the filter options do not carry paging or search fields.
            mFilterHandler.setRequestParams(RequestMapGenerateUtil.getBodyParams(requestInfo));
            mFilterHandler.bindFilterView(filterView, btnFilter);
            mFilterHandler.getFilterData(false);
            btnFilter.setVisibility(View.VISIBLE);
            // Filter picks come back to onFilterItemClick.
            filterView.setOnFilterItemClick(this);
        }
    }

    @Override
    protected View initHeaderChildView() {
        String timeInfo = DateUtil.mDateFormat.format(new Date(requestInfo.startDate * 1000l))
                + "-" + DateUtil.mDateFormat.format(new Date(requestInfo.endDate * 1000l));
        // String.format with a null count produces the text null.
        String customerAll = String.format(getResources().getString(
                R.string.manager_customer_all), allCustomerStr);
        String customerDuplicate = String.format(getResources().getString(
                R.string.manager_customer_duplicate), duplicateCustomerStr);
        ManagerHeadView headView = new ManagerHeadView(this);
        // The duplicate count goes on the right and the total on the left. When the right text is
        // non-empty, both labels show along with the divider.
        headView.setText(timeInfo, customerDuplicate, customerAll);
        // Horizontal padding is dimen_17 on both sides, with no vertical padding.
        headView.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_17), 0, getResources()
                .getDimensionPixelSize(R.dimen.dimen_17), 0);
        return headView;
    }

    @Override
    protected BaseListAdapter<NewHousePrivateCustomerBean> getAdapter() {
        // The null and 4 arguments and the from tag are passed to the adapter unchanged.
        NewHousePrivateCustomersAdapter adapter = new NewHousePrivateCustomersAdapter(this, null,
                4);
        adapter.setFrom("route_manage_customer_phonecall_click");
        adapter.setFromManager(true);
        adapter.hideFirstMarginTop(true);
        return adapter;
    }

    @Override
    protected void getDatas() {
        // Any request still in flight is cancelled, so an earlier, slower page cannot overwrite
        // this one.
        if (listCall != null) {
            listCall.cancel();
        }

        // A fixed page size of 20 means a page index of 3 gives offset 60.
        int offset = getPageIndex() * 20;
        cooProjectRequestInfo.limit = 20;
        cooProjectRequestInfo.offset = offset;
        listCall = ServiceGenerator.createService(NetApiService.class).getIncreasedCustomerResponse(
                RequestMapGenerateUtil.getBodyParams(cooProjectRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<NewHousePrivateCustomerBean>>() {

            @Override
            public void onResponse(BaseListResultInfo<NewHousePrivateCustomerBean> entity, Response<?> response,
                                   Throwable throwable) {
                List<NewHousePrivateCustomerBean> data = null;
                // Only a non-null entity with errno 0 and a data block counts as success and
                // updates the page count.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    setTotalPages(getTotalPages(entity.data.total));
                    data = entity.data.list;
                }
                // On failure null is passed, so the base list still gets an answer for this load.
                IncreasedCustomerActivity.this.setDatas(data);
            }
        });
    }

    @Override
    public void onRealItemClick(AdapterView<?> arg0, View arg1, int realPosition,
                                long arg3) {
        // realPosition is used directly as an index into getItems().
        NewHousePrivateCustomerBean bean = (NewHousePrivateCustomerBean) getItems()
                .get(realPosition);

        Bundle mBundle = new Bundle();
        // The customer id goes under the name key, from is set to 4, and the whole bean is passed
        // as data to the detail screen.
        mBundle.putString("name", bean.customerId);
        mBundle.putInt("from", 4);
        mBundle.putSerializable("data", bean);
        goToOthers(CustomDetailActivity.class, mBundle);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, and then the back button closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The outstanding list request is cancelled when the screen goes away.
        if (listCall != null) {
            listCall.cancel();
        }
    }

    @Override
    public void onFilterItemClick(String groupValue, String subValue) {
        // Both values stay on the shared request object, so later pages keep the filter.
        // onLoadingRefresh then reloads using them.
        cooProjectRequestInfo.searchGroupCode = groupValue;
        cooProjectRequestInfo.searchAgentId = subValue;
        onLoadingRefresh();
    }
}
