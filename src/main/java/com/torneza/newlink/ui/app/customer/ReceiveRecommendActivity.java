/*
 * Pages through received recommendations from CustomerApi and renders them with
 * ReceiveRecommendAdapter, which calls back addPrivate for an item. addPrivate sends a create
 * request with the item's rec_id, src_customer_id and source and shows a toast with the result. On
 * status "1" it refreshes the list and posts refresh events on both EventBus and PluginEventBus.
 * Each request is kept in a field, so a newer call cancels the older one of its kind and onDestroy
 * cancels both.
 */
package com.torneza.newlink.ui.app.customer;

import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.model.event.CustomerBusinessRefreshEvent;
import com.torneza.model.event.CustomerRefreshEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseOldListActivity;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.ReceiveCommendInfo;
import com.torneza.newlink.ui.app.customer.adapter.ReceiveRecommendAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.router2.annotation.Route;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 收到的推荐
 */
@Route("lianjiaatom://newhouse/customer/recommendpoollist")
public class ReceiveRecommendActivity extends BaseOldListActivity<ReceiveCommendInfo> implements ReceiveRecommendAdapter.Action {

    /**
     * Holds only the most recent page request, so there is at most one list call in flight.
     */
    private HttpCall<Result<ListVo<ReceiveCommendInfo>>> mListCall;
    private HttpCall<Result<StatusInfo>> mHttpCall;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_receive_recommend);
        setTitle(R.string.title_receive_recommend);
    }

    @Override
    protected BaseListAdapter<ReceiveCommendInfo> getAdapter() {
        return new ReceiveRecommendAdapter(mContext, this);
    }

    @Override
    protected void getDatas() {
        // Cancelling the previous page request keeps a late older response from landing after a
        // newer page or refresh.
        if (mListCall != null) {
            mListCall.cancel();
        }

        // Page size and offset come from the base list activity, and handleCall feeds the result
        // into its paging.
        mListCall = ApiClient.create(CustomerApi.class).listReceiveCommend(getPageSize(), getPageOffset());
        handleCall(mListCall);
    }

    @Override
    protected void onDestroy() {
        // Both calls are cancelled before super.onDestroy so their callbacks do not touch a
        // finished activity.
        if (mListCall != null) {
            mListCall.cancel();
        }
        if (mHttpCall != null) {
            mHttpCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void addPrivate(ReceiveCommendInfo data) {
        // A repeated tap cancels the earlier create request, and only the newest one's callback
        // runs.
        if (mHttpCall != null) {
            mHttpCall.cancel();
        }

        mProgressBar.show();
        mHttpCall = ApiClient.create(CustomerApi.class).recommendCreate(
                data.rec_id, data.src_customer_id, data.source);
        mHttpCall.enqueue(new SimpleCallback<Result<StatusInfo>>() {
            @Override
            public void onResponse(HttpCall<Result<StatusInfo>> call, Result<StatusInfo> entity) {
                mProgressBar.dismiss();
                // A null entity only hides the progress bar and shows no toast.
                if (entity != null) {
                    // The branch depends on the activity's hasData(): one side shows
                    // entity.data.msg and the other shows entity.error.
                    if (hasData()) {
                        ToastUtil.toast(mContext, entity.data.msg);
                        // The status is compared as the string "1", and any other status only
                        // shows the message, without refreshing.
                        if ("1".equals(entity.data.status)) {
                            onRefresh();
                            // Posting on both buses notifies subscribers on the main EventBus as
                            // well as those on the plugin bus.
                            EventBus.getDefault().post(new CustomerRefreshEvent());
                            PluginEventBus.post(new CustomerBusinessRefreshEvent());
                        }
                    } else {
                        ToastUtil.toast(mContext, entity.error);
                    }
                }
            }
        });
    }
}
