/*
 * Shows a paged address book of new-house agents, opening a chat when a row is tapped.
 * setContentView inflates the layout, records a page view, binds the views with ButterKnife and
 * then wires up the title, back button and search entry. getDatas pages through the agent contact
 * endpoint using the request object's own limit. The adapter reports taps on the chat and call
 * icons back through onItemClick, which either opens a chat or dials the mobile number, falling
 * back to the company phone. onDestroy cancels any pending call and then releases the ButterKnife
 * binding created in setContentView.
 */
package com.torneza.newlink.ui.app.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.request.NewHouseContractListRequest;
import com.torneza.newlink.ui.adapter.NewHouseContactListAdapter;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Collections;

import retrofit2.Response;

/**
 * 新房业务通讯录
 */
public class ContactListActivity extends BaseListActivityL<NewHouseAgentItem> implements OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in setContentView; these fields are null until that runs.
     */
    @BindView(R.id.tv_title)
    CommonTextView tv_titile_name;
    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.ll_newhouse_select_search)
    LinearLayout ll_newhouse_select_search;
    /**
     * Holds the latest request so a new page load or onDestroy can cancel it.
     */
    private HttpCall<Result<ListVo<NewHouseAgentItem>>> listCall;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Only the offset is changed here; the limit keeps whatever default the request object sets.
     */
    private NewHouseContractListRequest mRequestInfo = new NewHouseContractListRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BootTimeUtil.logStartTime(this);
    }

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.R.layout.activity_newhouse_contact_list);
        DigStatisticsManager.savePvEvent("home/addr");
        // Binding must come before initView, because initView uses the bound fields.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        btn_back.setOnClickListener(this);
        ll_newhouse_select_search.setOnClickListener(this);
        tv_titile_name.setVisibility(View.VISIBLE);
        // The title view is made visible explicitly, then given the contacts string.
        tv_titile_name.setText(getResources().getString(com.torneza.newlink.R.string.contacts));
    }

    @Override
    protected BaseListAdapter<NewHouseAgentItem> getAdapter() {
        // Passing this as the listener routes the chat and call icon taps to onItemClick.
        return new NewHouseContactListAdapter(this, this, 0);
    }


    @Override
    protected void getDatas() {
        // The offset is the page index times the request's limit; page 3 with a limit of 20 gives
        // offset 60.
        mRequestInfo.offset = getPageIndex() * mRequestInfo.limit;
        // Cancelling the previous call keeps only the newest page request live.
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseAgentContact(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        handleCall(listCall);
    }

    @Override
    protected void onListResponse(Result<ListVo<NewHouseAgentItem>> entity, Response<?> response, Throwable t) {
        BootTimeUtil.logEndTime(this);
    }

    @Override
    protected void onDestroy() {
        // The call is cancelled and the views unbound before super.onDestroy runs.
        if (listCall != null) {
            listCall.cancel();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row tap always opens a chat with that agent's id.
        ContactUtils.gotoChat(this, mAdapter.getItem(position).id);

    }


    @Override
    public void onItemClick(int position, Object value, View view) {
        // The item is looked up by position from the adapter attached to the list view, not taken
        // from the value argument.
        NewHouseAgentItem clickMyContract = (NewHouseAgentItem) mAdapterView.getAdapter().getItem(position);
        int viewId = view.getId();
        if (viewId == com.torneza.newlink.R.id.iv_chat) {
            ContactUtils.gotoChat(this, clickMyContract.id);
        } else if (viewId == com.torneza.newlink.R.id.iv_call) {
            goToCall(clickMyContract);
        }
    }

    @Override
    public void onClick(View view) {
        // When the analytics bridge returns 1 the click is treated as consumed and ignored here.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        // Only back and the search entry are handled; other views' clicks do nothing in this
        // method.
        int viewId = view.getId();
        if (viewId == com.torneza.newlink.R.id.btn_back) {
            finish();
        } else if (viewId == com.torneza.newlink.R.id.ll_newhouse_select_search) {
            goToOthers(NewHouseContactSearchActivity.class);
        }
    }

    private void goToCall(NewHouseAgentItem clickMyContract) {
        // The mobile number takes priority; an empty string counts as missing, and the toast
        // appears only when both numbers are unusable.
        if (clickMyContract != null && clickMyContract.mobile != null && clickMyContract.mobile.length() > 0) {
            ContactUtils.goToCall(this, Collections.singletonList(clickMyContract.mobile));
        } else if (clickMyContract != null && clickMyContract.compPhone != null && clickMyContract.compPhone.length() > 0) {
            ContactUtils.goToCall(this, Collections.singletonList(clickMyContract.compPhone));
        } else {
            ToastUtil.toast(this, com.torneza.newlink.R.string.no_phone_num);
        }

    }
}
