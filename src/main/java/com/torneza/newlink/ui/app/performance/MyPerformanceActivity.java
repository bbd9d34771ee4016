/*
 * Lists the user's performance records for the selected status tab on top of the base list
 * activity's paging. The starting tab comes from the intent's "code" extra. getDatas sends a paged
 * request for any non-finish tab, or a single request for the finish tab. It uses the response to
 * show or hide the help-declare button and the header tab bar, then passes rows to setDatas.
 * getAdapter chooses an adapter from mCurrTab and mCurrCardType, and initAdapter runs before
 * setDatas on a refresh. Tab clicks, onCallRefresh and any RESULT_OK activity result all reload
 * through onLoadingRefresh.
 */
package com.torneza.newlink.ui.app.performance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyPerformanceActivity extends BaseListActivityL implements
        TabBarLayout.OnClickTabListener,
        IRefresh{

    /**
     * Both request handles are kept so a new load can cancel a request of either kind that is
     * still running.
     */
    private HttpCall<Result<PerformanceResult>> mListCall;
    private HttpCall<Result<PerformanceFinishedBean>> mFinishedListCall;
    private TabBarLayout mTabBarLayout;
    private TextView mBtnDeclare;
    /**
     * Status code of the selected tab; compared with PerformanceConstant.FINISH to choose both the
     * request and the adapter.
     */
    private String mCurrTab;
    /**
     * Card type from the last non-finish response; it is 0 until a response sets it, and it feeds
     * the adapter choice.
     */
    private int mCurrCardType;

    /**
     * 获取intent数据
     *
     * @param bundle
     *
     */
    @Override
    protected void initIntentData(final Bundle bundle) {
        // If the extra is absent, mCurrTab is null, which does not equal FINISH, so the paged list
        // path is taken.
        mCurrTab = bundle.getString("code");
    }


    @Override
    protected View initHeaderChildView() {
        mTabBarLayout = new TabBarLayout(mContext);
        mTabBarLayout.setIndicatorRes(R.drawable.bg_performance_indicator);
        // Hidden until a response carries a non-empty tabList.
        mTabBarLayout.setVisibility(View.GONE);
        mTabBarLayout.setOnClickTabListener(this);
        // AbsListView.LayoutParams is the params type a ListView child needs; the height is 55dp
        // converted to pixels.
        mTabBarLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 55)));
        mTabBarLayout.setBackgroundResource(R.color.white);
        mTabBarLayout.setDividerDrawable(getResources().getDrawable(R.drawable.vdivider_myperformance));
        mTabBarLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        return mTabBarLayout;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myperformance);
        setTitle(R.string.work_my_performace);
        mBtnDeclare = (TextView) findViewByIdExt(R.id.tv_bar_right);
        mBtnDeclare.setVisibility(View.GONE);
        mBtnDeclare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(1 == AnalyticsEventsBridge.onViewClick(v,this)){
                    return;
                }
                IntentUtil.goToOthers(mContext, ReplaceDeclareActivity.class);
            }
        });
    }

    @Override
    protected BaseListAdapter getAdapter() {
        // The order of the checks matters: the finish tab wins whatever the card type, the
        // report-area check comes next, and every other case gets the normal adapter with this
        // activity as its IRefresh.
        if (PerformanceConstant.FINISH.equals(mCurrTab)) {
            return new PerformanceFinishedAdapter(mContext);
        } else if (PerformanceReportAreaAdapter.isReportArea(mCurrTab, mCurrCardType)) {
            return new PerformanceReportAreaAdapter(mContext, mCurrTab, mCurrCardType);
        } else {
            return new PerformanceWaitExamineNormalAdapter(mContext, mCurrTab, mCurrCardType, this);
        }
    }

    @Override
    protected void getDatas() {
        // Both kinds of request are cancelled, so a late response from the previous tab cannot
        // overwrite the new one.
        if (mListCall != null) mListCall.cancel();
        if (mFinishedListCall != null) mFinishedListCall.cancel();
        if (!PerformanceConstant.FINISH.equals(mCurrTab)) {
            // Page size 20, with the offset set to page index times 20: page 0 starts at 0 and
            // page 2 at 40.
            mListCall = ServiceGenerator.createService(NetApiService.class).getPerformanceList(mCurrTab, 20, getPageIndex() * 20);
            mListCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceResult>>() {

                @Override
                public void onResponse(Result<PerformanceResult> entity, Response<?> response, Throwable throwable) {
                    // values stays null when hasData() is false, and setDatas then receives null.
                    List<PerformanceResult.PerformanceBean> values = null;
                    if (hasData()) {
                        // The declare button shows only when there is permission and a helpDeclare
                        // object; its label combines the text and the count.
                        if (entity.data.helpDeclarePermission && entity.data.helpDeclare != null) {
                            mBtnDeclare.setText(getString(R.string.work_declare_x, entity.data.helpDeclare.text, entity.data.helpDeclare.count));
                            mBtnDeclare.setVisibility(View.VISIBLE);
                        } else {
                            mBtnDeclare.setVisibility(View.GONE);
                        }
                        mCurrCardType = entity.data.cardType;
                        if (CollectionUtil.isNotEmpty(entity.data.tabList)) {
                            // The default is set only while no tab is selected, so a reload keeps
                            // the user's choice.
                            if (mTabBarLayout.getCurrValue() == null) {
                                mTabBarLayout.setDefaultValue(mCurrTab);
                            }
                            mTabBarLayout.setData(entity.data.tabList);
                            mTabBarLayout.setVisibility(View.VISIBLE);
                        } else {
                            mTabBarLayout.setVisibility(View.GONE);
                        }
                        // A null voList gives an empty list and leaves the total size as it was.
                        if (entity.data.voList != null) {
                            setTotalSize(entity.data.total);
                            values = entity.data.voList;
                        } else {
                            values = new ArrayList<>();
                        }
                    }
                    // On a refresh the adapter is rebuilt first, so a changed tab or card type
                    // gets its matching adapter class.
                    if (isRefresh) {
                        initAdapter();
                    }
                    setDatas(values);
                }
            });
        } else {
            // The finished list takes no paging parameters, so the whole list arrives in one
            // response.
            mFinishedListCall = ServiceGenerator.createService(NetApiService.class).getPerformanceFinishedList();
            mFinishedListCall.enqueue(new SimpleCallBackAdapter<Result<PerformanceFinishedBean>>() {


                @Override
                public void onResponse(Result<PerformanceFinishedBean> entity, Response<?> response, Throwable throwable) {

                    if (hasData()) {
                        if (entity.data.helpDeclarePermission && entity.data.helpDeclare != null) {
                            mBtnDeclare.setText(getString(R.string.work_declare_x, entity.data.helpDeclare.text, entity.data.helpDeclare.count));
                            mBtnDeclare.setVisibility(View.VISIBLE);
                        } else {
                            mBtnDeclare.setVisibility(View.GONE);
                        }
                        if (CollectionUtil.isNotEmpty(entity.data.tabList)) {
                            if (mTabBarLayout.getCurrValue() == null) {
                                mTabBarLayout.setDefaultValue(mCurrTab);
                            }
                            mTabBarLayout.setData(entity.data.tabList);
                            mTabBarLayout.setVisibility(View.VISIBLE);
                        } else {
                            mTabBarLayout.setVisibility(View.GONE);
                        }
                        // Unlike the other branch, setDatas is reached here only when hasData() is
                        // true, so a failed response leaves the list as it was.
                        List<PerformanceFinishedBean.YearPerformanceBean> values = new ArrayList<>();
                        if (entity.data.list != null && entity.data.list.size() > 0) {
                            values = entity.data.list;
                            // Copies the response-level actionType onto every year bean, so the
                            // month rows know which screen to open.
                            for (PerformanceFinishedBean.YearPerformanceBean bean : values) {
                                bean.actionType = entity.data.actionType;
                            }
                        }
                        if (isRefresh) {
                            initAdapter();
                        }
                        setDatas(values);
                    }
                }
            });
        }
    }

    @Override
    public void onClickTab(TabBarLayout.TabDataSet entity, boolean isClick) {
        // Stores the tapped tab's code before reloading, so getAdapter and getDatas see the new
        // tab.
        mCurrTab = entity.getValue();
        onLoadingRefresh();
    }

    @Override
    public void onCallRefresh() {
        onLoadingRefresh();
    }

    @Override
    protected boolean cancleLoading() {
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any screen returning RESULT_OK triggers a reload, whatever the requestCode; other result
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            onLoadingRefresh();
        }
    }
}
