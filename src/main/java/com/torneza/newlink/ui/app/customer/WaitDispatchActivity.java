/*
 * Lists customers waiting to be dispatched and lets the user assign them to a partner, one at a
 * time or as a batch. Filter tabs are built from getManagerBusinessListConfig for the agent id in
 * the intent. Each filter change replaces the request parameters and refreshes the list, and
 * getDatas adds paging values before passing getManagerbusinesslist to the base list's handleCall.
 * The title-bar button toggles an edit mode held by NewHousePrivateCustomersAdapter; in that mode
 * it shows the selected count and opens NewHouseManagerSelectPartnerActivity for the selection.
 * RESULT_OK from that screen leaves edit mode and reloads, and leaving this screen posts
 * OpporunityForManagerRefreshEvent.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.model.event.OpporunityForManagerRefreshEvent;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.view.selection.SelectionTabFilterPresenter;
import com.torneza.newlink.libcore.view.selection.SelectionTabGroup;
import com.torneza.newlink.model.response.CustomerListVo;
import com.torneza.newlink.ui.adapter.NewHousePrivateCustomersAdapter;
import com.torneza.newlink.ui.app.customer.iview.WaitDispatchListener;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WaitDispatchActivity extends BaseListActivityL<NewHousePrivateCustomerBean> implements WaitDispatchListener {


    /**
     * Request code for the partner selection screen; onActivityResult does not compare it and
     * reacts to resultCode alone.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.tab_group)
    SelectionTabGroup mSelectionTabGroup;
    @BindView(com.torneza.newlink.R.id.tv_bar_right)
    CommonTextView mBtnAction;
    private NewHousePrivateCustomersAdapter mCustomersAdapter;
    /**
     * The list request in flight, kept so getDatas can cancel it before starting the next page or
     * refresh.
     */
    private HttpCall<Result<CustomerListVo>> mListCall;
    private SelectionTabFilterPresenter mFilterPresenter;
    /**
     * Query map for the list request: the filter presenter's map once a filter has been chosen,
     * otherwise a new empty map, and in both cases getDatas writes offset and limit into it.
     */
    private Map<String, String> mRequestParams;
    private String mAgentIds;

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.R.layout.activity_wait_dispatch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the lines below, which use mBtnAction and, through
        // initFilterPresent, mSelectionTabGroup.
        ButterKnife.bind(this);
        setTitle(com.torneza.newlink.R.string.wait_dispatch_customer);
        mBtnAction.setVisibility(View.VISIBLE);
        // Read before initFilterPresent because the filter config request takes it as its
        // argument.
        mAgentIds = mIntentData.getString("id");
        initFilterPresent();
        mBtnAction.setText(com.torneza.newlink.R.string.batch_select);
    }

    @Override
    protected BaseListAdapter<NewHousePrivateCustomerBean> getAdapter() {
        // Passes this activity as the WaitDispatchListener, so item taps and per-row dispatch
        // reach onItemClick and onClickDispatch.
        mCustomersAdapter = new NewHousePrivateCustomersAdapter(mContext, WaitDispatchActivity.this);
        return mCustomersAdapter;
    }

    @Override
    protected boolean autoRefreshFirstLoad() {
        // Returns false, so in this class list loads come from onFilterChange and onActivityResult
        // rather than from the base list's automatic first load.
        return false;
    }


    private void initFilterPresent() {
        mFilterPresenter = new SelectionTabFilterPresenter();
        mFilterPresenter.init(mContext, mSelectionTabGroup, ServiceGenerator.createService(NetApiService.class).getManagerBusinessListConfig(mAgentIds));
        mFilterPresenter.setCallBackListener(new SelectionTabFilterPresenter.CallBackListener() {
            @Override
            public void onFilterChange(Map<String, String> filterParams) {
                // The presenter's map is stored as it is, so the paging keys added in getDatas are
                // written into that same map.
                mRequestParams = filterParams;
                onRefresh();
            }
        });
    }

    @Override
    protected void getDatas() {
        if (mListCall != null) {
            mListCall.cancel();
        }

        if (mRequestParams == null) {
            mRequestParams = new HashMap<>();
        }
        // Offset is page size times page index; with a page size of 20 and index 2 this sends
        // offset 40 and limit 20.
        mRequestParams.put("offset", String.valueOf(getPageSize() * getPageIndex()));
        mRequestParams.put("limit", String.valueOf(getPageSize()));
        mListCall = ServiceGenerator.createService(NetApiService.class).getManagerbusinesslist(mRequestParams);
        handleCall(mListCall);
    }


    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @Override
    public void onClickBack() {
        // In edit mode Back only leaves edit mode and keeps the screen open; a second Back then
        // closes it.
        if (mCustomersAdapter.isEdit()) {
            changeState(false);
        } else {
            super.onClickBack();
            // Posted after closing so subscribers to OpporunityForManagerRefreshEvent can reload.
            EventBus.getDefault().post(new OpporunityForManagerRefreshEvent());
        }
    }

    @Override
    public void onItemClick(int position, boolean isEdit, NewHousePrivateCustomerBean bean, int countSelected) {
        // In edit mode the button is relabelled with the countSelected the adapter reports, for
        // example dispatch_x formatted with 3; outside edit mode the tap opens the customer's
        // detail page by customerId.
        if (isEdit) {
            mBtnAction.setText(getString(com.torneza.newlink.R.string.dispatch_x, countSelected));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("customerId", bean.customerId);
            IntentUtil.goToOthers(mContext, CustomDetailActivity.class, bundle);
        }
    }

    @Override
    public void onClickDispatch(int position, NewHousePrivateCustomerBean bean) {
        Bundle bundle = new Bundle();
        ArrayList<NewHousePrivateCustomerBean> list = new ArrayList<>();
        // Wraps the single customer in a list under the same key the batch path uses, so the
        // partner screen receives a list either way.
        list.add(bean);
        bundle.putSerializable("manager_distribution_customer_list", list);
        IntentUtil.goToOthersForResult(mContext, NewHouseManagerSelectPartnerActivity.class, bundle, REQUEST_CODE);
    }


    private void changeState(boolean isEdit) {
        if (isEdit) {
            // Entering edit mode starts the label at zero selected.
            mBtnAction.setText(getString(com.torneza.newlink.R.string.dispatch_x, 0));
        } else {
            mBtnAction.setText(com.torneza.newlink.R.string.batch_select);
        }
        mCustomersAdapter.setEdit(isEdit);
        // Pull-to-refresh is disabled while editing and enabled again on exit.
        mRefreshView.setEnabled(!isEdit);
    }

    @OnClick(com.torneza.newlink.R.id.tv_bar_right)
    public void onActionClicked() {
        // The first tap enters edit mode; later taps open partner selection for the chosen
        // customers, and with nothing selected the tap does nothing and edit mode stays on.
        if (!mCustomersAdapter.isEdit()) {
            changeState(true);
        } else {

            ArrayList<NewHousePrivateCustomerBean> selectedItems = mCustomersAdapter.getSelectedItems();
            if (!CollectionUtil.isEmpty(selectedItems)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("manager_distribution_customer_list", selectedItems);
                IntentUtil.goToOthersForResult(mContext, NewHouseManagerSelectPartnerActivity.class, bundle, REQUEST_CODE);
            }
        }

    }


    @Override
    public void handleAssistData(List<NewHousePrivateCustomerBean> data, int total) {
        // Shows the total only for the first page, and only when data is non-null.
        if (getPageIndex() <= 1 && data != null) {
            ToastUtil.toast(mContext, getString(com.torneza.newlink.R.string.newhouse_toast_string, total));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Any result other than RESULT_OK leaves edit mode and the list as they are.
        if (resultCode == RESULT_OK) {
            changeState(false);
            onLoadingRefresh();
        }
    }
}
