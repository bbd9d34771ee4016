/*
 * Lists the shared-pool customers that can be claimed, loaded page by page from the server, and
 * lets the user claim one or open its detail page. getDatas fetches a page of 20 and passes the
 * rows to the base list. A claim button in a row sends a claim request, and a successful claim
 * refreshes this list and notifies other customer views. An EventBus subscription lets outside
 * code trigger a reload. Both network calls are held in fields so a newer request can cancel an
 * older one and so both can be cancelled when the view is destroyed.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torneza.model.event.SharePoolRefreshEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListFragment;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.NewHouseHttpMsgNoticeUtils;
import com.torneza.newlink.model.bean.NewHouseSPCustomerBean;
import com.torneza.newlink.ui.adapter.NewHouseSPCustomerAdapter;
import com.torneza.newlink.utils.EventBusManager;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class CustomerSharePoolListFragment extends BaseListFragment<NewHouseSPCustomerBean> implements OnItemClickListener<NewHouseSPCustomerBean> {

    /**
     * Kept across view re-creation so the inflated layout and list state are reused, not rebuilt.
     */
    private View contentView;

    /**
     * At most one page request and one claim request run at a time; starting a new one cancels the
     * previous one.
     */
    private HttpCall<Result<ListVo<NewHouseSPCustomerBean>>> mListCall;
    private HttpCall<Result> mClaimCall;

    @Override
    protected BaseListAdapter<NewHouseSPCustomerBean> getAdapter() {
        // The adapter reports row sub-clicks, such as the claim button, back to this fragment's
        // onItemClick.
        return new NewHouseSPCustomerAdapter(getPluginContext(), this);
    }

    /**
     * A posted SharePoolRefreshEvent reloads the list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SharePoolRefreshEvent event) {
        onLoadingRefresh();
    }

    @Override
    protected void getDatas() {
        // Skips loading when the fragment is detached, because the callback needs the activity and
        // plugin context.
        if (getActivity() == null) {
            return;
        }
        // Page size is 20, so the page index maps to an offset. For example, page index 2 requests
        // rows 40 to 59.
        int offset = getPageIndex() * 20;

        if (mListCall != null) {
            mListCall.cancel();
        }

        mListCall = ServiceGenerator.createService(NetApiService.class).getSharePoolList(offset, 20);
        mListCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHouseSPCustomerBean>>>() {
            @Override
            public void onResponse(Result<ListVo<NewHouseSPCustomerBean>> result, Response<?> response, Throwable t) {
                BootTimeUtil.logEndTime(CustomerSharePoolListFragment.this);
                // 给出默认无数据页面
                View view = NewHouseHttpMsgNoticeUtils.initListNoDataView(result);
                if (view != null) {
                    defultNoDataView = view;
                }
                ArrayList<NewHouseSPCustomerBean> list = new ArrayList<>();
                // Total pages drop to 0 before the result is checked, so a failed or empty
                // response leaves no further pages to load.
                setTotalPages(0);
                if (result != null && result.data != null && result.data.voList != null) {
                    list.addAll(result.data.voList);
                    setTotalPages(getTotalPages(result.data.total));

                    // The claimable-count toast shows only for the first page, and only when both
                    // this fragment and its parent are visible. It needs a parent fragment to show
                    // at all.
                    if (getPageIndex() == 0) {
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment != null) {
                            if (!parentFragment.isHidden() && !isHidden()) {
                                ToastUtil.toast(getPluginContext(), "共" + result.data.total + "个可认领客户");
                            }
                        }
                    }
                }
                // setDatas is called even on failure, with an empty list, so the base list always
                // leaves its loading state.
                setDatas(list);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BootTimeUtil.logStartTime(this);
        // Registration happens on each onCreateView and is matched by unregister in onDestroyView,
        // which keeps the pair balanced across view re-creation.
        EventBus.getDefault().register(this);
        LayoutInflater pluginInflater = LayoutInflater.from(getPluginContext());
        if (contentView == null) {
            contentView = pluginInflater.inflate(R.layout.fragment_newhouse_spcustomerlist, container, false);
            initViews(contentView);
        } else {
            // A reused view may still be attached to its old container. It is detached first
            // because a view can have only one parent.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Pending calls are cancelled when the view goes away, so their callbacks do not touch
        // views that no longer exist.
        if (mListCall != null) {
            mListCall.cancel();
        }
        if (mClaimCall != null) {
            mClaimCall.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position, NewHouseSPCustomerBean model, View view) {
        // Only the claim button starts a claim; other sub-clicks are ignored here.
        if (R.id.ll_get_customer == view.getId()) {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("renling_from", "renling_from_customer_list_item");
            AnalyticsAgent.onEvent("renling_click");
            // The progress bar shows until the claim callback dismisses it, whatever the outcome.
            mProgressBar.show();

            if (mClaimCall != null) {
                mClaimCall.cancel();
            }
            mClaimCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).claimSPCustomer(model.customerId);
            mClaimCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result resultEntity, Response<?> response, Throwable t) {
                    mProgressBar.dismiss();
                    // A null result counts as a failed claim. Otherwise isSuccess() chooses
                    // between the success and error branches.
                    if (resultEntity == null) {
                        ToastUtil.toast(getPluginContext(), R.string.newhouse_claim_faile_notice);
                    } else if (isSuccess()) {
                        ToastUtil.toast(getPluginContext(), R.string.newhouse_claim_success_notice);
                        // After a successful claim, other customer views are told to refresh and
                        // this list reloads, so the claimed customer is no longer listed.
                        EventBusManager.handleCustomerRefresh();
                        onRefresh();
                    } else {
                        // The server's error text is preferred. The generic failure message is
                        // used only when that text is empty.
                        if (!TextUtils.isEmpty(resultEntity.error)) {
                            ToastUtil.toast(getPluginContext(), resultEntity.error);
                        } else {
                            ToastUtil.toast(getPluginContext(), R.string.newhouse_claim_faile_notice);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a click arriving when the list has no items, for example while a reload
        // has just cleared the data.
        if (getItems().isEmpty()) {
            return;
        }
        NewHouseSPCustomerBean customer = getItems().get(position);
        // Opens the detail page of the tapped customer with true as the third argument.
        BusUtil.goToCustomDetail(getActivity(), customer.customerId, true);
    }
}
