/*
 * Asks the server whether the user may add a customer, then acts on the answer. It is built with
 * newInstance, optionally given a callback or progress bar, and then check is called. With a
 * callback, the callback gets onCheckStart and onCheckResult and no screen is opened. Without one,
 * the progress bar shows while waiting and a positive answer opens the add-customer route with
 * needcheck false. onDestroy dismisses the bar and cancels any pending call.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.model.bean.NewHouseAddCustomerCheckBean;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router.router.RouterBus;

import retrofit2.Response;

public class CheckAddCustomerHelper {

    private Context mContext;
    private CheckCallback mCallback;
    private MyProgressBar mProgressBar;
    private HttpCall<Result<NewHouseAddCustomerCheckBean>> mNewHouseAddCustomerCheckCall;

    public static CheckAddCustomerHelper newInstance(Context context) {
        return new CheckAddCustomerHelper(context);
    }

    private CheckAddCustomerHelper(Context context){
        mContext = context;
    }

    public CheckAddCustomerHelper setCallback(CheckCallback callback){
        mCallback = callback;
        return this;
    }

    public CheckAddCustomerHelper setProgressBar(MyProgressBar progressBar){
        mProgressBar = progressBar;
        return this;
    }

    public void check(){
        // A callback takes over start feedback, so the progress bar is not shown then, though it
        // is still dismissed on response if set.
        if (mCallback != null){
            mCallback.onCheckStart();
        }else if (mProgressBar != null){
            mProgressBar.show();
        }

        // A repeated check cancels the earlier one, so only the latest answer is handled.
        if (mNewHouseAddCustomerCheckCall != null) {
            mNewHouseAddCustomerCheckCall.cancel();
        }
        mNewHouseAddCustomerCheckCall = ServiceGenerator
                .createService(CustomerApi.EnterCustomerApi.class)
                .getCheckAddCustomerResult();
        mNewHouseAddCustomerCheckCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseAddCustomerCheckBean>>() {
            @Override
            public void onResponse(Result<NewHouseAddCustomerCheckBean> entity, Response<?> response,
                                   Throwable throwable) {
                if (mProgressBar != null) {
                    mProgressBar.dismiss();
                }
                if (entity != null && entity.hasData()) {
                    boolean result = false;
                    // Only workable == 1 counts as allowed; any other value shows the notice toast
                    // and reports false.
                    if (entity.data.workable == 1){
                        result = true;
                        // Navigation happens only without a callback; a caller with a callback
                        // decides what to do itself.
                        if (mCallback == null) {
                            new RouterBus.Builder(mContext, ModuleUri.Work.URL_ADDCUSTOMER)
                                    .withBoolean("needcheck", false)
                                    .build()
                                    .startActivity();
                        }
                    }else{
                        ToastUtil.toast(Entry.getContext(), R.string.add_customer_check_notice);
                    }
                    if (mCallback != null){
                        mCallback.onCheckResult(result);
                    }
                } else {
                    // No data or a failed call shows a network-busy toast and reports false.
                    ToastUtil.toast(Entry.getContext(), R.string.newhouse_net_busy);
                    if (mCallback != null){
                        mCallback.onCheckResult(false);
                    }
                }
            }
        });

    }

    /**
     * Meant for the owner's teardown, so the bar is not left showing and no response arrives
     * later.
     */
    public void onDestroy(){
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
        if (mNewHouseAddCustomerCheckCall != null) {
            mNewHouseAddCustomerCheckCall.cancel();
        }
    }

    /**
     * onCheckStart comes before the request; onCheckResult comes once per handled response.
     */
    public interface CheckCallback{
        void onCheckStart();
        void onCheckResult(boolean canAddCustomer);
    }

}
