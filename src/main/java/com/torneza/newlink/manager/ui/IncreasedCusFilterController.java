/*
 * Drives a four-tab filter bar over a list of newly added customers and writes the user's choices
 * into a request object shared with the caller. The first tab tap fetches the filter options using
 * the request's date range and type, then converts them into selectable entries for each tab;
 * later taps reuse the cached result. The agent tab opens a dedicated agent panel, while the other
 * tabs fill one shared ListView inside an overlay panel. Picking an entry updates the tab label,
 * the request fields and the selection flags, then asks the registered listener to reload.
 */
package com.torneza.newlink.manager.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.manager.IRouteAgentFilterDataSet;
import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.libcore.util.VisibleUtil;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.libcore.view.filterbar.FilterAdapter;
import com.torneza.newlink.libcore.view.filterbar.FilterBarLayout;
import com.torneza.newlink.libcore.view.filterbar.FilterDataSet;
import com.torneza.newlink.libcore.view.filterbar.FilterInfo;
import com.torneza.newlink.libcore.view.filterbar.FilterTabEntity;
import com.torneza.newlink.libcore.view.filterbar.OnFilterRefreshListener;
import com.torneza.newlink.libcore.view.filterbar.OnFilterSelectListener;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.IncreaseCusFilterResult;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Handles the bar's tab clicks, the shared list's item clicks and the agent panel's item clicks;
 * onMultiSelect does nothing.
 */
public class IncreasedCusFilterController implements
        FilterBarLayout.OnClickTabListener,
        AdapterView.OnItemClickListener,
        OnFilterSelectListener,
        RouteAgentFilterBlockView.OnFilterItemClick {

    /**
     * Tags mark which tab a click or entry belongs to; buildTabEntity attaches them in this order,
     * so the agent tab sits at index 0.
     */
    public static final String TAB_AGENT = "tab_agent";
    public static final String TAB_DUPLICATE = "tab_duplicate";
    public static final String TAB_SOURCE = "tab_source";
    public static final String TAB_SORT = "tab_sort";
    /**
     * Null until the first successful fetch; onClickTab uses this null check to decide whether to
     * fetch.
     */
    private IncreaseCusFilterResult mFilterResult;
    private List<FilterTabEntity> mTabEntityList = new ArrayList<>();
    private IncreasedCustomerActivity.RequestInfo mRequestInfo;
    private HttpCall<Result<IncreaseCusFilterResult>> mHttpCall;
    private View mFilterPanel;
    private ListView mLvFilter;
    private FilterBarLayout mFilterBarLayout;
    private OnFilterRefreshListener mOnFilterRefreshListener;
    private RouteAgentFilterBlockView mAgentPanel;
    private Context mContext;
    private FilterAdapter mFilterAdapter;
    private List<FilterInfo> mDuplicate;
    private List<FilterInfo> mSource;
    /**
     * Row height in pixels read from resources, used to cap the height of the shared list.
     */
    private int ITEM_HEIGHT;
    private List<FilterInfo> mSort;
    private MyProgressBar mProgressBar;

    /**
     * Construction wires the listeners and builds the tabs at once, so every view passed in must
     * be non-null.
     */
    private IncreasedCusFilterController(Context context, FilterBarLayout filterBarLayout, View filterPanel, RouteAgentFilterBlockView agentPanel, ListView lvFilter, IncreasedCustomerActivity.RequestInfo requestInfo) {
        mContext = context;
        mProgressBar = new MyProgressBar(context);
        mFilterBarLayout = filterBarLayout;
        mFilterPanel = filterPanel;
        mAgentPanel = agentPanel;
        mLvFilter = lvFilter;
        mRequestInfo = requestInfo;
        init();
    }

    public static IncreasedCusFilterController newInstance(Context context, FilterBarLayout filterBarLayout, View filterPanel, RouteAgentFilterBlockView agentPanel, ListView lvFilter, IncreasedCustomerActivity.RequestInfo requestInfo) {
        return new IncreasedCusFilterController(context, filterBarLayout, filterPanel, agentPanel, lvFilter, requestInfo);
    }

    public void setOnFilterRefreshListener(OnFilterRefreshListener onFilterRefreshListener) {
        mOnFilterRefreshListener = onFilterRefreshListener;
    }

    private void buildTabEntity() {
        // The string array must hold at least four names, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] names = mContext.getResources().getStringArray(R.array.manager_filter_increasecustomer_tab_name);
        mTabEntityList.add(new FilterTabEntity(names[0]).tag(TAB_AGENT));
        mTabEntityList.add(new FilterTabEntity(names[1]).tag(TAB_DUPLICATE));
        mTabEntityList.add(new FilterTabEntity(names[2]).tag(TAB_SOURCE));
        mTabEntityList.add(new FilterTabEntity(names[3]).tag(TAB_SORT));
        mFilterBarLayout.setData(mTabEntityList);
    }

    private void init() {
        ITEM_HEIGHT = UIUtil.getDimens(mContext, R.dimen.filter_item_height);
        mFilterBarLayout.setClickTabListener(this);
        // A tap on the agent panel itself closes both the overlay panel and the agent panel.
        mAgentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                showPanel(null, false);
                mAgentPanel.dismiss();
            }
        });

        // Tapping the overlay outside its content closes it without changing any filter.
        mFilterPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                showPanel(null, false);
            }
        });

        buildTabEntity();
    }

    /**
     * Runs only after a fetch has filled mFilterResult; each list is rebuilt from scratch, so
     * selection flags start over.
     */
    private void buildData() {
        initAgentPanel();
        mDuplicate = trans(mFilterResult.duplicate, TAB_DUPLICATE);
        mSource = trans(mFilterResult.source, TAB_SOURCE);
        mSort = trans(mFilterResult.sort, TAB_SORT);
    }

    private void initAgentPanel() {
        // Marks the first agent as selected when the list has entries; the click listener is
        // attached either way.
        if (CollectionUtil.isNotEmpty(mFilterResult.agents)) {
            mFilterResult.agents.get(0).isSelected = true;
            mAgentPanel.setData(mFilterResult.agents);
        }
        mAgentPanel.setOnFilterItemClick(this);
    }

    @NonNull
    private List<FilterInfo> trans(@Nullable List<? extends FilterDataSet> items, String sortTabTag) {
        List<FilterInfo> newItem = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                FilterDataSet dataSet = items.get(i);
                FilterInfo filterInfo = new FilterInfo();
                filterInfo.name = dataSet.getText();
                filterInfo.value = dataSet.getValue();
                filterInfo.position = i;
                filterInfo.selected = !TAB_SORT.equals(sortTabTag) && i == 0;
                filterInfo.tag = sortTabTag;
                newItem.add(filterInfo);
            }
        }
        return newItem;
    }

    /**
     * Leaves only the clicked index selected and clears every other entry.
     */
    private void updateFilterInfo(int position, List<FilterInfo> filterInfos) {
        for (int i = 0; i < filterInfos.size(); i++) {
            FilterInfo filterInfo = filterInfos.get(i);
            filterInfo.selected = i == position;
        }
    }

    private void update(String filterTab) {
        // The adapter and the item-click listener are created on first use and then reused for all
        // non-agent tabs.
        if (null == mFilterAdapter) {
            mFilterAdapter = new FilterAdapter(mContext);
            mLvFilter.setAdapter(mFilterAdapter);
            mLvFilter.setOnItemClickListener(this);
        }
        List<FilterInfo> filterInfos = null;
        if (filterTab != null) {
            // The agent tab has no case here because showPanel sends it to the agent panel
            // instead.
            switch (filterTab) {
                case TAB_DUPLICATE:
                    filterInfos = mDuplicate;
                    break;
                case TAB_SOURCE:
                    filterInfos = mSource;
                    break;
                case TAB_SORT:
                    filterInfos = mSort;
                    break;
                default:
                    break;
            }
            int mMaxVisibleItemCount = 5;
            // At most five rows are shown. With eight entries the height becomes 5 * ITEM_HEIGHT
            // and the list scrolls; with three entries it wraps its content.
            if (filterInfos != null && filterInfos.size() > mMaxVisibleItemCount) {
                mLvFilter.getLayoutParams().height = ITEM_HEIGHT * mMaxVisibleItemCount;
            } else {
                mLvFilter.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mFilterAdapter.setDatas(filterInfos);
        }
    }

    /**
     * Hiding only hides the outer panel and leaves the inner views as they are; showing picks
     * either the agent panel or the shared list by tag.
     */
    public void showPanel(String filterTab, boolean isShow) {
        if (!isShow) {
            VisibleUtil.gone(mFilterPanel);
        } else {
            if (TAB_AGENT.equals(filterTab)) {
                VisibleUtil.gone(mLvFilter);
                VisibleUtil.visible(mAgentPanel);
            } else {
                VisibleUtil.gone(mAgentPanel);
                VisibleUtil.visible(mLvFilter);
                update(filterTab);
            }

            VisibleUtil.visible(mFilterPanel);
        }
    }

    @Override
    public void onClickTab(final int lastPosition, final int position, FilterTabEntity tabEntity) {
        // The tag of the newly tapped tab is captured here for use in the asynchronous callback
        // below.
        final String tag = mFilterBarLayout.getTabEntity(position).tag;
        if (mFilterResult == null) {
            mProgressBar.show();
            // Cancels an earlier fetch still in flight, so repeated taps leave only one live
            // request.
            if (mHttpCall != null) {
                mHttpCall.cancel();
            }
            mHttpCall = ServiceGenerator.createService(Api.class).getIncreasedCustomerFilters(mRequestInfo.startDate, mRequestInfo.endDate, mRequestInfo.type);
            mHttpCall.enqueue(new SimpleCallBackAdapter<Result<IncreaseCusFilterResult>>() {
                @Override
                public void onResponse(Result<IncreaseCusFilterResult> entity, Response<?> response, Throwable t) {
                    mProgressBar.dismiss();
                    // When no data comes back, mFilterResult stays null, so the next tab tap
                    // retries the fetch.
                    if (hasData()) {
                        mFilterResult = entity.data;
                        buildData();
                        // Shows the panel unless the same tab was tapped again while the panel is
                        // open, in which case it hides it; tapping tab 2 twice therefore opens and
                        // then closes it.
                        showPanel(tag, lastPosition != position || !VisibleUtil.isVisible(mFilterPanel));
                    } else {
                        ToastUtil.toast(mContext, R.string.toast_pull_filter_data_fail);
                    }
                }
            });
        } else {
            showPanel(tag, lastPosition != position || !VisibleUtil.isVisible(mFilterPanel));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }

        // 1. 隐藏filter panel
        showPanel(null, false);

        // 2. 刷新tab,通过filterAdapter来获取相应的列表
        int lastPos = mFilterBarLayout.getLastPos();
        // Choosing the first entry resets the tab label to its default; any other entry's name
        // replaces the label.
        if (position == 0) {
            mFilterBarLayout.resetTab(lastPos);
        } else {
            FilterInfo filterInfo = mFilterAdapter.getItem(position);
            FilterTabEntity filterTabEntity = mFilterBarLayout.getTabEntity(lastPos);
            filterTabEntity.update(filterInfo.name);
            mFilterBarLayout.updateTab(filterTabEntity);
        }

        // 3. 刷新列表
        onSelect(mFilterAdapter.getItem(position));

        // 4.刷新filterinfo对应的数据
        String filterTab = mFilterBarLayout.getTabEntity(lastPos).tag;
        // lastPos names the tab whose list was just shown; that list's stored flags are aligned
        // with the click, so reopening the tab shows the new choice.
        if (filterTab != null) {
            switch (filterTab) {
                case TAB_DUPLICATE:
                    updateFilterInfo(position, mDuplicate);
                    break;
                case TAB_SOURCE:
                    updateFilterInfo(position, mSource);
                    break;
                case TAB_SORT:
                    updateFilterInfo(position, mSort);
                    break;
                case TAB_AGENT:
                default:
                    break;
            }
        }
    }

    @Override
    public void onSelect(FilterInfo info) {
        String tag = info.tag;
        if (tag != null) {
            switch (tag) {
                case TAB_DUPLICATE:
                    mRequestInfo.isDuplicated = info.position == 0 ? null : info.value;
                    break;
                case TAB_SOURCE:
                    mRequestInfo.source = info.position == 0 ? null : info.value;
                    break;
                case TAB_SORT:
                    mRequestInfo.sort = info.value;
                    break;
                default:
                    break;
            }
            // A reload is requested only for entries that have a tag, and only if a listener was
            // registered.
            if (mOnFilterRefreshListener != null) {
                mOnFilterRefreshListener.onFilterRefresh();
            }
        }
    }

    @Override
    public void onMultiSelect(List<FilterInfo> infos) {

    }

    @Override
    public void onFilterItemClick(int position, IRouteAgentFilterDataSet dataSet) {
        showPanel(null, false);
        if (position == 0) {
            mRequestInfo.searchAgentId = null;
            mFilterBarLayout.resetTab(0);
        } else {
            // 1.刷新filterbarview
            mRequestInfo.searchAgentId = dataSet.getValue();
            FilterTabEntity filterTabEntity = mFilterBarLayout.getTabEntity(0);
            filterTabEntity.update(dataSet.getAgentText());
            mFilterBarLayout.updateTab(filterTabEntity);
        }
        if (mOnFilterRefreshListener != null) {
            mOnFilterRefreshListener.onFilterRefresh();
        }
    }
}
