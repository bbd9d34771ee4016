/*
 * Shows one paged list of new-house customer message-feed items inside the shared list-fragment
 * base. getDatas restarts loader 0 with the current page index, onCreateLoader turns that index
 * into a limit/offset on one reused request, and loadFinished takes the response for that page.
 * loadFinished sets the page count and the list rows. When a page has items, it also clears the
 * stored new-house unread counter and posts a "feedPushEvent" tag.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.io.net.NewHouseMsgFeedLoader;
import com.torneza.newlink.model.bean.MsgPushFeedBean;
import com.torneza.newlink.model.bean.NewHouseMsgFeedBean;
import com.torneza.newlink.model.bean.NewHouseMsgFeedListBean;
import com.torneza.newlink.model.request.NewHouseMessageFeedRequest;
import com.torneza.newlink.model.response.NewHouseMsgFeedResponse;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.NewHouseCustomerFeedAdapter;
import com.torneza.newlink.ui.base.BaseListFragment;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHouseCustomerFeedFragment extends BaseListFragment<NewHouseMsgFeedBean, NewHouseMsgFeedResponse> implements OnItemClickListener<NewHouseMsgFeedBean> {


    /**
     * One request object is shared by every load; onCreateLoader overwrites limit and offset each
     * time, so no other paging state is kept on it.
     */
    NewHouseMessageFeedRequest mRequest = new NewHouseMessageFeedRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_msg_feed_list, container, false);
        initViews(layout);
        // ll_no_data is only usable after initViews(layout) has run, so the empty-state text is
        // set after that call.
        TextView tv_nodata = (TextView) ll_no_data.findViewById(R.id.tv_no_data);
        tv_nodata.setText(getActivity().getString(R.string.newhouse_message_nodata));
        return layout;
    }


    @Override
    public void onItemClick(int position, NewHouseMsgFeedBean item, View v) {
    }


    @Override
    protected BaseListAdapter<NewHouseMsgFeedBean> getAdapter() {
        return new NewHouseCustomerFeedAdapter(getActivity(), this);
    }

    @Override
    protected void getDatas() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        // restartLoader is used instead of initLoader so that each call drops the old loader and
        // runs onCreateLoader again with the new page index.
        getLoaderManager().restartLoader(0, bundle, this);
    }

    @Override
    protected void loadFinished(int action, NewHouseMsgFeedResponse response) {
        List<NewHouseMsgFeedBean> data = new ArrayList<NewHouseMsgFeedBean>();
        // Total pages is reset first so a null or empty response leaves zero pages and, through
        // setDatas below, an empty list.
        setTotalPages(0);
        if (response != null && response.data != null && response.data.voList != null && response.data.voList.size() > 0) {
            MsgPushFeedBean bean = sharedPreferencesFactory.getNewHouseCustomerPushFeedData();
            // The counter is written back and the event posted only when it is not already zero,
            // which avoids a stored write and an event on every page load.
            if (bean.unReadNumNewhouse != 0) {
                bean.unReadNumNewhouse = 0;
                sharedPreferencesFactory.setNewHouseCustomerPushFeedData(bean);
                EventBusUtils.postStrEventTag("feedPushEvent");
            }
            setTotalPages(getTotalPages(response.data.total));
            data.addAll(response.data.voList);
        }
        // Called on every path, with an empty list when the response carried no items.
        setDatas(data);
    }


    @Override
    public Loader<NewHouseMsgFeedResponse> onCreateLoader(int id, Bundle args) {
        mRequest.limit = ConstantUtil.PAGE_SIZE;
        // Offset is page index times page size: if PAGE_SIZE were 20, pageIndex 2 would give
        // offset 40; a missing "pageIndex" counts as page 0.
        mRequest.offset = args.getInt("pageIndex", 0) * mRequest.limit;
        return new NewHouseMsgFeedLoader(getActivity(), mRequest);
    }


}
