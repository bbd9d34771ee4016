/*
 * Loads the new-house customer feed columns in one unpaged request and shows them with
 * NewhouseCustomerFeedColumnAdapter. onCreateView inflates the layout, sets the empty-state text,
 * and logs a start time that the response callback closes with an end time. mListCall holds the
 * latest request, which is cancelled before a reload and when the view is destroyed.
 */
package com.torneza.newlink.ui.app.pushfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.ImFeedApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListFragment;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.model.bean.NewhouseCustomerFeedColumnBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewHouseCustomerFeedFragment extends BaseListFragment<NewhouseCustomerFeedColumnBean> {
    private HttpCall<Result<ListVo<NewhouseCustomerFeedColumnBean>>> mListCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BootTimeUtil.logStartTime(this);

        View view = getPluginLayoutInflater().inflate(R.layout.fragment_msg_feed_list, container, false);
        initViews(view);

        TextView tv_nodata = (TextView) ll_no_data.findViewById(R.id.tv_no_data);
        tv_nodata.setText(Entry.getContext().getString(R.string.newhouse_message_nodata));

        return view;
    }

    @Override
    protected BaseListAdapter<NewhouseCustomerFeedColumnBean> getAdapter() {
        // The activity passed here is what rows use to open the detail screen.
        return new NewhouseCustomerFeedColumnAdapter(getActivity(), Entry.getContext());
    }

    @Override
    protected void getDatas() {
        // Cancel any earlier call so only the newest response reaches setDatas.
        if (mListCall != null) {
            mListCall.cancel();
        }
        mListCall = ServiceGenerator.createService(ImFeedApi.class)
                .getCustomerDynamicColumn();
        mListCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewhouseCustomerFeedColumnBean>>>() {
            @Override
            public void onResponse(Result<ListVo<NewhouseCustomerFeedColumnBean>> entry, Response<?> response, Throwable throwable) {
                // Ends the timing begun by logStartTime in onCreateView.
                BootTimeUtil.logEndTime(NewHouseCustomerFeedFragment.this);

                // 不支持分页,只有首页的请求有效
                List<NewhouseCustomerFeedColumnBean> list = new ArrayList<>();
                setTotalPages(0);
                // When hasData() is false the list stays empty, so setDatas is still called, with
                // an empty list.
                if (hasData()) {
                    list.addAll(entry.data.voList);
                }
                setDatas(list);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here, before super.onDestroyView, covers the request made by the latest
        // getDatas; earlier ones were cancelled when they were replaced.
        if (mListCall != null) {
            mListCall.cancel();
        }
        super.onDestroyView();
    }
}
