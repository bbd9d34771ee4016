/*
 * Loads the report channel list from NetApiService once, keeps it, and passes results to an
 * IGetData listener. getChannelData answers from the stored list when there is one. Otherwise
 * loadData cancels any earlier request, shows the optional progress bar, calls the listener's
 * start and enqueues a new call. That call's response dismisses the bar, stores a non-empty list
 * and reports it to the listener with a success flag. cancel dismisses the bar and stops the
 * pending call.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.List;

import retrofit2.Response;

public class ChannelPresent {
    private MyProgressBar mProgressBar;
    /**
     * Stays null until a response carries a non-empty list; once set, later getChannelData calls
     * skip the network.
     */
    private List<NewHouseAgentItem> mChannelList;
    private HttpCall<Result<ListVo<NewHouseAgentItem>>> mReportChannelCall;
    private IGetData<List<NewHouseAgentItem>> mListener;
    public ChannelPresent(MyProgressBar progressBar){
        mProgressBar = progressBar;
    }

    public void setListener(IGetData<List<NewHouseAgentItem>> listener) {
        mListener = listener;
    }

    /**
     * On the stored-list path the listener is called without a null check, so setListener must
     * come before any call that finds a stored list.
     */
    public void getChannelData(){
        if (mChannelList == null) {
            loadData();
        } else {
            mListener.end(mChannelList, true);
        }
    }

    private void loadData() {
        if (mProgressBar != null) {
            mProgressBar.show();
        }
        // Cancelling the earlier call keeps two responses from both setting the stored list and
        // notifying the listener.
        if (mReportChannelCall != null) {
           mReportChannelCall.cancel();
        }
        mReportChannelCall = ServiceGenerator.createService(NetApiService.class).getReportChannelData();
        if (mListener != null) {
            mListener.start();
        }
        mReportChannelCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHouseAgentItem>>>() {

            @Override
            public void onResponse(Result<ListVo<NewHouseAgentItem>> entity, Response<?> response, Throwable throwable) {
                if (mProgressBar != null) {
                    mProgressBar.dismiss();
                }

                boolean loadSuccess = false;
                // When this fails, mChannelList keeps its previous value, so end may receive null
                // or an older list together with loadSuccess false.
                if (hasData() && CollectionUtil.isNotEmpty(entity.data.voList)) {
                    mChannelList = entity.data.voList;
                    loadSuccess = true;
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_channel_error_record);
                }

                if (mListener != null) {
                    mListener.end(mChannelList, loadSuccess);
                }
            }

        });
    }


    public void cancel() {
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }

        if (mReportChannelCall != null){
            mReportChannelCall.cancel();
        }
    }
}
