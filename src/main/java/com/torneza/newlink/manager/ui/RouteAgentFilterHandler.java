/*
 * Loads the agent filter list for a route screen once and hands it to a RouteAgentFilterBlockView.
 * A caller sets the request parameters and an optional GetFilterData listener, then calls
 * bindFilterView; a tap on the optional filter button requests the data and shows the view.
 * getFilterData returns true when the list is already cached. Otherwise it starts a request whose
 * callback stores the list, prepends an "all" entry, marks each entry with the isSeeSelect flag
 * and passes the list to the view. mIsSeeSelect chooses which of two Api endpoints serves the
 * list.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.Nullable;
import android.view.View;

import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.bean.RouteAgentFilterBean;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class RouteAgentFilterHandler {

    /**
     * The pending request, if any; starting a new request cancels it first.
     */
    private HttpCall<Result<ListVo<RouteAgentFilterBean>>> filterCall;
    private RouteAgentFilterBlockView mFilterView;
    private GetFilterData mListener;
    /**
     * Cache of the loaded list, including the prepended entry. It stays null until a response with
     * voList arrives, so every call before then starts a new request.
     */
    private List<RouteAgentFilterBean> visitFilterList;
    private View mBtnFilter;
    private Map<String, String> mRequestParams;
    private boolean mIsSeeSelect = false;

    public void setRequestParams(Map<String, String> mRequestParams) {
        this.mRequestParams = mRequestParams;
    }

    public void setListener(GetFilterData mListener) {
        this.mListener = mListener;
    }

    /**
     * Binds without a filter button, so nothing here triggers loading; the caller must call
     * getFilterData itself.
     */
    public void bindFilterView(RouteAgentFilterBlockView filterView, boolean mIsSeeSelect) {
        bindFilterView(filterView, null, mIsSeeSelect);
    }

    public void bindFilterView(RouteAgentFilterBlockView filterView, @Nullable View btnFilter, boolean isSeeSelect) {
        this.mIsSeeSelect = isSeeSelect;
        mFilterView = filterView;
        mBtnFilter = btnFilter;
        if (mBtnFilter != null) {
            mBtnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
                        return;
                    }
                    // The view is shown right away, before any request started here has finished;
                    // its data arrives later through setData.
                    getFilterData(true);
                    mFilterView.show();
                }
            });
        }
    }

    /**
     * Returns true only when the list is already loaded. False means a request has just been
     * started, and the caller learns that it ended through GetFilterData.loadFinished.
     */
    public boolean getFilterData(boolean isFiledToast) {
        if (visitFilterList != null) {
            return true;
        }
        // The toast appears as the request begins, whenever the list is not yet cached and
        // isFiledToast is true.
        if (isFiledToast) {
            ToastUtil.toast(Entry.getContext(), UIUtil.getString(Entry.getContext(), R.string.toast_pull_filter_data_fail));
        }

        if (mListener != null) {
            mListener.startLoad();
        }
        // The button stays disabled until the callback runs, so taps during a load cannot start
        // more requests.
        if (mBtnFilter != null) {
            mBtnFilter.setEnabled(false);
        }

        if (filterCall != null) {
            filterCall.cancel();
        }

        // mIsSeeSelect, set in bindFilterView, selects the endpoint, and mRequestParams is sent to
        // either one.
        if (mIsSeeSelect) {
            filterCall = ServiceGenerator.createService(Api.class).getVisitFilterResponse(mRequestParams);
        } else {
            filterCall = ServiceGenerator.createService(Api.class).getMianDealFilterResponse(mRequestParams);
        }

        filterCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<RouteAgentFilterBean>>>() {
            @Override
            public void onResponse(Result<ListVo<RouteAgentFilterBean>> result, Response<?> response, Throwable t) {
                // The button and the listener are restored before the result is checked, so a
                // response without data still ends the loading state.
                if (mBtnFilter != null) {
                    mBtnFilter.setEnabled(true);
                }
                if (mListener != null) {
                    mListener.loadFinished();
                }

                // With no usable list the cache stays null, and the next getFilterData call tries
                // again.
                if (result == null || result.data == null || result.data.voList == null) {
                    return;
                }
                visitFilterList = result.data.voList;
                initFilterListData();
            }
        });
        return false;
    }

    private void initFilterListData() {
        if (visitFilterList != null) {
            RouteAgentFilterBean firstBean;
            // Prepend an "all" entry to the loaded filter list
            if (mIsSeeSelect) {
                firstBean = new RouteAgentFilterBean("",
                        Entry.getContext().getResources().getString(R.string.str_route_see_company_title_all),
                        0, "",
                        Entry.getContext().getResources().getString(R.string.str_route_see_company_title_middle),
                        Entry.getContext().getResources().getString(R.string.str_route_see_company_title_right),
                        Entry.getContext().getResources().getString(R.string.str_route_see_deal_title_middle),
                        Entry.getContext().getResources().getString(R.string.str_route_see_cooperation_title_right),
                        true);
            } else {
                firstBean = new RouteAgentFilterBean("",
                        Entry.getContext().getResources().getString(R.string.str_route_see_company_title_all),
                        0, "",
                        Entry.getContext().getResources().getString(R.string.str_route_see_company_title_middle),
                        Entry.getContext().getResources().getString(R.string.str_route_see_company_title_right),
                        Entry.getContext().getResources().getString(R.string.str_route_see_deal_title_middle),
                        Entry.getContext().getResources().getString(R.string.str_route_see_cooperation_title_right),
                        true);
            }
            // Inserted at index 0, so the "all" entry comes first and the view gets one more entry
            // than voList: for example, 5 entries from the server become 6.
            visitFilterList.add(0, firstBean);
            // Sets the flag on every entry, including the new first one.
            visitFilterList = processIsSeeList(visitFilterList, mIsSeeSelect);

            if (mFilterView != null) {
                mFilterView.setData(visitFilterList);
            }
        }
    }

    public void cancel() {
        if (filterCall != null) {
            filterCall.cancel();
        }
    }

    /**
     * Changes the beans in place and returns the same list object.
     */
    private List<RouteAgentFilterBean> processIsSeeList(List<RouteAgentFilterBean> visitFilterList, boolean mIsSeeSelect) {
        for (RouteAgentFilterBean bean : visitFilterList) {
            bean.mIsSeeSelect = mIsSeeSelect;
        }
        return visitFilterList;
    }


    /**
     * Callbacks around a filter request: startLoad runs before the request is sent, and
     * loadFinished runs when its response is handled.
     */
    public interface GetFilterData {

        void startLoad();

        void loadFinished();

    }
}
