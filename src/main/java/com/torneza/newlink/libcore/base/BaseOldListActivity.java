/*
 * List screen base that binds a ListView with id list and a refresh layout with id refresh. It
 * adds an optional header and a non-selectable footer, and maps click positions past header rows
 * to item indexes. handleCall enqueues a list request, and its result goes through onListResponse,
 * then setDatas, then handleAssistData.
 */
package com.torneza.newlink.libcore.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOldListActivity<D> extends BaseAdapterViewActivityL<D, ListView> {
    @Override
    protected MySwipeRefreshLayout initRefreshView() {
        return (MySwipeRefreshLayout) findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView() {
        mAdapterView = (ListView) findViewById(R.id.list);
        if (mDefaultHeaderView != null) {
            mAdapterView.addHeaderView(mDefaultHeaderView);
        }
        // Passing false for isSelectable keeps the footer from being selected as a list item.
        mAdapterView.addFooterView(mFooterView, null, false);
        mAdapterView.setOnItemClickListener(this);
        mAdapterView.setOnItemLongClickListener(this);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AnalyticsEventsBridge.onItemClick(parent, view, position, id) == 1) {
            return;
        }

        // Header rows are ignored; with one header, position 3 reaches onRealItemClick as item
        // index 2.
        if (position < mAdapterView.getHeaderViewsCount()) {
            return;
        }
        onRealItemClick(parent, view, position - mAdapterView.getHeaderViewsCount(), id);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false for a header leaves the long press unconsumed; item long presses are
        // always reported as consumed.
        if (position < mAdapterView.getHeaderViewsCount()) {
            return false;
        } else {
            onRealItemLongClick(parent, view, position - mAdapterView.getHeaderViewsCount(), id);
            return true;
        }

    }

    public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void onRealItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void onListResponse(Result<ListVo<D>> response) {

    }

    protected void handleCall(@NonNull HttpCall call) {
        // The raw call is handed to the typed method, so callers must pass a call whose response
        // is Result<ListVo<D>>.
        handleCall2(call);
    }

    private void handleCall2(@NonNull HttpCall<Result<ListVo<D>>> call) {
        call.enqueue(new SimpleCallback<Result<ListVo<D>>>() {
            @Override
            public void onResponse(HttpCall<Result<ListVo<D>>> call, Result<ListVo<D>> response) {
                onListResponse(response);
                List<D> datas = null;
                int totalCount = 0;
                // Example: errno 0, total 25 and 10 items set total pages from 25 and pass the 10
                // items with count 25. With errno 0 and no list, setDatas gets an empty list and
                // count 0. With a null response or nonzero errno, it gets null and count 0.
                if (response != null && response.errno == 0) {
                    if (response.data != null && response.data.voList != null) {
                        setTotalPages(getTotalPages(response.data.total));
                        totalCount = response.data.total;
                        datas = response.data.voList;
                    } else {
                        datas = new ArrayList<>();
                    }
                }
                setDatas(datas);

                handleAssistData(datas, totalCount);
            }
        });
    }

    public void handleAssistData(List<D> datas, int totalCount) {
    }
}
