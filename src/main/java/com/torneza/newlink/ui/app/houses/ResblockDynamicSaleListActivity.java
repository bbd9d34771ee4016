/*
 * Shows a paged list of dynamic-sale entries for a residential block, filtered through a tab
 * filter bar. The intent must carry an OnePriceFilterRequestInfo, and a villa flag picks the
 * adapter and whether one tab appears. initIntentData builds the tab list that onCreate gives to
 * the filter bar. onCreate then creates a filter controller that works on the same request object.
 * When a filter changes, the controller calls onFilterRefresh, which restarts loading. getDatas
 * writes paging into that shared request, cancels any pending call and sends a new one.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.HouseApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.filterbar.FilterBarLayout;
import com.torneza.newlink.libcore.view.filterbar.FilterTabEntity;
import com.torneza.newlink.libcore.view.filterbar.OnFilterRefreshListener;
import com.torneza.newlink.model.bean.DynamicSaleBean;
import com.torneza.newlink.model.request.OnePriceFilterRequestInfo;
import com.torneza.newlink.ui.adapter.ResblockDynamicSaleAdapter;
import com.torneza.newlink.ui.adapter.VillaDynamicSaleAdapter;
import com.torneza.newlink.view.filterbar.OnePriceFilterController;
import com.torneza.plugin.newlink.R;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘动销列表
 */
public class ResblockDynamicSaleListActivity extends BaseListActivityL implements OnFilterRefreshListener {

    /**
     * Intent extra keys whose values become the initial values of the sell-status tab and the
     * frames tab in buildTabEntity.
     */
    public static final String FRAMES = "frames";
    public static final String SELL_STATUS = "sell_status";

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.filterbar_layout)
    FilterBarLayout mFilterbarLayout;
    @BindView(R.id.fl_panel)
    FrameLayout mFlPanel;
    @BindView(R.id.lv_filter)
    ListView mLvFilter;

    /**
     * Taken from the "type" extra; when true, the ban tab is left out and the villa adapter is
     * used.
     */
    private boolean mPropertyVilla = false;

    /**
     * Shared with the filter controller, which edits its filters; getDatas sets limit and offset
     * on it before each request.
     */
    private OnePriceFilterRequestInfo mRequestInfo;

    private OnePriceFilterController mFilterController;
    private List<FilterTabEntity> mTabEntityList = new ArrayList<>();

    /**
     * Holds the latest request so that a newer page load or onDestroy can cancel it.
     */
    private HttpCall<Result<ListVo<DynamicSaleBean>>> mListCall;

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.R.layout.activity_dynamic_sale_layout);
        ButterKnife.bind(this);
        setTitle(com.torneza.newlink.R.string.dynamic_sale_list_title);
    }

    @Override
    protected void initIntentData(Bundle extras) {
        // Read from mIntentData, not from extras. finish() only schedules closing, so the lines
        // after it still run when the info is missing.
        mRequestInfo = (OnePriceFilterRequestInfo) mIntentData.getSerializable("info");
        if (mRequestInfo == null) {
            finish();
        }
        mPropertyVilla = extras.getBoolean("type", false);
        // Must run before onCreate passes mTabEntityList to the filter bar.
        buildTabEntity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnBack.setOnClickListener(this);
        mFilterbarLayout.setData(mTabEntityList);
        mFilterController = OnePriceFilterController.newInstance(this, mFilterbarLayout, mFlPanel, mLvFilter,
                mRequestInfo);
        mFilterController.setOnFilterRefreshListener(this);
    }

    private void buildTabEntity() {
        // Uses entries 0 to 3 of the tab name array. A villa skips entry 1 and gets three tabs;
        // any other property gets four. The tag strings identify each tab.
        String[] tabNameArray = getResources().getStringArray(com.torneza.newlink.R.array.filter_oneprice_tab_name);
        mTabEntityList.add(new FilterTabEntity(tabNameArray[0], mIntentData.getString(SELL_STATUS)).tag("tab_sell_status"));
        if (!mPropertyVilla) {
            mTabEntityList.add(new FilterTabEntity(tabNameArray[1]).tag("tab_ban"));
        }
        mTabEntityList.add(new FilterTabEntity(tabNameArray[2], mIntentData.getString(FRAMES)).tag("tab_frames"));
        mTabEntityList.add(new FilterTabEntity(tabNameArray[3]).tag("tab_style"));
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return mPropertyVilla ? new VillaDynamicSaleAdapter(this) : new ResblockDynamicSaleAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Page size is fixed at 20 and the offset is 20 times the page index: page 0 starts at 0,
        // page 2 at 40. calTotalPages relies on the same 20.
        mRequestInfo.limit = 20;
        mRequestInfo.offset = mRequestInfo.limit * getPageIndex();

        // Cancels the previous call so that only the newest page or filter request stays pending.
        if (mListCall != null) {
            mListCall.cancel();
        }

        mListCall = ServiceGenerator.createService(HouseApi.class).getDynamicSaleList(
                RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        handleCall(mListCall);
    }

    /**
     * The divisor must match the limit set in getDatas.
     */
    protected int calTotalPages(int total) {
        // Ceiling division by 20: 40 gives 2, 41 gives 3, 0 gives 0.
        return total % 20 == 0 ? total / 20 : (total / 20) + 1;
    }

    @Override
    public void onClick(View v) {
        // The analytics hook returns 1 when it consumes the click, and then nothing else happens.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        int ids = v.getId();
        if (ids == com.torneza.newlink.R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onFilterRefresh() {
        onLoadingRefresh();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending list call and releases the filter controller before the base class
        // tears down.
        if (mListCall != null) {
            mListCall.cancel();
        }

        if (mFilterController != null) {
            mFilterController.onDestroy();
        }

        super.onDestroy();
    }
}
