/*
 * Concrete ListView form of the activity base: it finds the refresh layout and list by id,
 * attaches header and footer, and shifts click positions past headers. It also turns an HttpCall
 * returning a paged Result into the setDatas input, with null meaning a failed request.
 */
package com.torneza.newlink.libcore.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public abstract class BaseListActivityL<D> extends BaseAdapterViewActivityL<D, ListView> {

    @Override
    protected MySwipeRefreshLayout initRefreshView() {
        return (MySwipeRefreshLayout) findViewById(R.id.refresh);
    }

    @Override
    protected void initAdapterView() {
        // Runs before initAdapter in onCreate, so header and footer are attached before the
        // adapter is set.
        mAdapterView = (ListView) findViewById(R.id.list);
        if (mDefaultHeaderView != null) {
            mAdapterView.addHeaderView(mDefaultHeaderView);
        }
        // The footer is added as not selectable.
        mAdapterView.addFooterView(mFooterView, null, false);
        mAdapterView.setOnItemClickListener(this);
        mAdapterView.setOnItemLongClickListener(this);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }

        // Header taps are dropped, and later positions are shifted: with one header, position 3
        // becomes row 2.
        if (position >= mAdapterView.getHeaderViewsCount()) {
            onRealItemClick(parent, view, position - mAdapterView.getHeaderViewsCount(), id);
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < mAdapterView.getHeaderViewsCount()) {
            // Returning false leaves header long clicks unconsumed.
            return false;
        } else {
            onRealItemLongClick(parent, view, position - mAdapterView.getHeaderViewsCount(), id);
        }
        return true;
    }

    public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void onRealItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected void onListResponse(Result<ListVo<D>> entity, Response<?> response, Throwable throwable) {
    }

    protected void handleCall(@NonNull HttpCall call) {
        // The raw call goes to the typed handler unchecked, so its body must really be
        // Result<ListVo<D>>.
        handleCall2(call);
    }

    private void handleCall2(@NonNull HttpCall<Result<ListVo<D>>> call) {
        call.enqueue(new SimpleCallBackAdapter<Result<ListVo<D>>>() {
            @Override
            public void onResponse(Result<ListVo<D>> entity, Response<?> response, Throwable throwable) {
                // The subclass hook sees the raw response before setDatas runs.
                BaseListActivityL.this.onListResponse(entity, response, throwable);

                // 请求失败时为 null，成功但无列表时为空列表
                List<D> vos = null;
                int total = 0;
                // Without an entity with errno 0, vos stays null and setDatas shows the null-data
                // view.
                if (entity != null && entity.errno == 0) {
                    if (entity.data != null && entity.data.voList != null) {
                        // Set before setDatas so the footer decision sees it: a total of 45 gives
                        // 3 pages.
                        setTotalPages(getTotalPages(entity.data.total));
                        total = entity.data.total;
                        vos = entity.data.voList;
                    } else {
                        // A success without a list gives an empty list, and so the empty view; the
                        // page total is left unchanged.
                        vos = new ArrayList<>();
                    }
                }
                setDatas(vos);
                // total stays 0 unless a list came back.
                handleAssistData(vos,total);
            }
        });
    }

    public void handleAssistData(List<D> vos,int total) {
    }

}
