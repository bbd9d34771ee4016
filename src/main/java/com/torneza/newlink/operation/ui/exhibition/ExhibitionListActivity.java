/*
 * Shows the paged exhibition list under a header that holds a status line and type tabs. Each
 * request sends the current type and an offset of pageIndex*20. Every response refreshes the
 * header (status, tabs and rules URL) and hands its page to the base list. Switching tabs resets
 * to page 0 and reloads. While scrolling, the tab container moves between the list header and a
 * fixed frame below the title bar, so it sticks once scrolled past.
 */
package com.torneza.newlink.operation.ui.exhibition;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.operation.model.response.ExhibitionResult;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.a.ImmersiveUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ExhibitionListActivity extends BaseListActivityL<ExhibitionResult.ExhibitionBean> {

    /**
     * Only the latest request is kept, so a stale reply cannot overwrite the list for a newer tab.
     */
    private HttpCall<Result<ExhibitionResult>> mListCall;
    private CommonTabLayout mTabLayout;
    private TextView mTvStatus;
    private FrameLayout mFlHeader;
    private LinearLayout mContainerHeader;
    private FrameLayout mHeadView;
    private String mRuleUrl;

    /**
     * Tab entries are SummaryBean instances from the response summary; they are cast back to read
     * their type.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String mType;
    /**
     * True only while a restored type still needs its tab selected; the first tab change clears
     * it.
     */
    private boolean mNeedSetIndex;
    /**
     * Window y below which the header counts as scrolled under the title bar: the title height
     * plus the status bar height. For example, a 144px title and a 72px status bar give 216.
     */
    private int LIMIT_OFFSET;
    private boolean isStick = false;
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the header frame's y in the window.
     */
    private int[] size = new int[2];

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // The type is read only from saved instance state, not from the intent. A restored type
        // flags its tab to be reselected once the tabs arrive.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("type");
            if (mType != null) {
                mNeedSetIndex = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LIMIT_OFFSET = getResources().getDimensionPixelSize(R.dimen.title_height) + ImmersiveUtils.getStatusBarHeightIfNeeded();
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("my/booth");
        mStateView.initNoDataRes(-1, R.string.operation_hint_no_exhibition, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once laid out, this pins the header frame's height to the container's height, so the
        // list header keeps its size after the container is moved out to the sticky frame.
        if (mContainerHeader != null && mContainerHeader.getHeight() != 0) {
            mHeadView.getLayoutParams().height = mContainerHeader.getHeight();
        }
    }

    @Override
    protected View initHeaderChildView() {
        mHeadView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.view_head_exhibition, null);
        mContainerHeader = (LinearLayout) mHeadView.findViewById(R.id.container_header);
        mTvStatus = (TextView) mHeadView.findViewById(R.id.tv_status);
        mTabLayout = (CommonTabLayout) mHeadView.findViewById(R.id.tabLayout);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                dig("10006", mTabEntities.get(position).getTabTitle());
                onTabChange();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Hidden until the first response arrives; handleHeadView shows it.
        mHeadView.setVisibility(View.GONE);
        return mHeadView;
    }

    private void dig(String click, String tabTitle) {
        DigActionParams.Builder builder = new DigActionParams.Builder();
        builder.put("linkxinfangapp_click", click);
        if (!TextUtils.isEmpty(tabTitle)) {
            builder.put("booth_tab", tabTitle);
        }
        DigStatisticsManager.saveClickEventWithAction("my/booth", builder.build());
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exhibition);
        setTitle(R.string.operation_title_exhibition);
        setRightTitle(R.string.operation_exhibition_introductions);
        mFlHeader = (FrameLayout) findViewById(R.id.fl_header);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics bridge consumes the click.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dig("10005", null);
                // The rules URL comes from the last list response, so a tap before any response
                // only logs the event.
                if (!TextUtils.isEmpty(mRuleUrl)) {
                    CommonWebActivity.startActivity(mContext, mRuleUrl, "");
                }
            }
        });
    }

    private void onTabChange() {
        mNeedSetIndex = false;
        // Takes the type of the selected tab, or null when no tabs have loaded.
        mType = mTabEntities.size() > 0 ? ((ExhibitionResult.SummaryBean) mTabEntities.get(mTabLayout.getCurrentTab())).type : null;
        mPageIndex = 0;
        onLoadingRefresh();
    }

    @Override
    protected BaseListAdapter<ExhibitionResult.ExhibitionBean> getAdapter() {
        return new ExhibitionAdapter(this);
    }

    @Override
    public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no tabs loaded the event is sent without a tab title.
        dig("10007", mTabEntities.size() > 0 ? mTabEntities.get(mTabLayout.getCurrentTab()).getTabTitle() : null);
        ExhibitionResult.ExhibitionBean bean = getItems().get(position);
        // Only clickable == 1 opens the house detail; any other value shows the server's toast
        // text if there is one.
        if (bean.clickable == 1) {
            BusUtil.goToHouseDetail(this, bean.project_id);
        } else {
            if (!TextUtils.isEmpty(bean.toast)) {
                ToastUtil.toast(this, bean.toast);
            }
        }
    }

    private void handleHeadView(ExhibitionResult result) {
        // A null result, from a failed or empty response, hides the whole header.
        if (result == null) {
            mHeadView.setVisibility(View.GONE);
        } else {
            mHeadView.setVisibility(View.VISIBLE);
            if (result.exhibition_status != null) {
                // Status 0 is shown red and any other value green.
                if (result.exhibition_status.status == 0) {
                    mTvStatus.setTextColor(Color.parseColor("#f45455"));
                } else {
                    mTvStatus.setTextColor(Color.parseColor("#54c379"));
                }
                mTvStatus.setText(result.exhibition_status.status_text);
            }
            // Tabs are replaced only when the summary is non-empty, so an empty summary keeps the
            // previous tabs.
            if (CollectionUtil.isNotEmpty(result.summary)) {
                mTabEntities.clear();
                mTabEntities.addAll(result.summary);
                mTabLayout.setTabData(mTabEntities);

            }
            if (mNeedSetIndex) {//说明第一次进入要找到对应type的Tab
                int index = findIndex();
                // Selects the tab for the restored type. This repeats on each response until the
                // user changes tabs, and findIndex falls back to tab 0 when nothing matches.
                if (mTabLayout.getCurrentTab() != index) {
                    mTabLayout.setCurrentTab(index);
                }
            }
        }
    }

    private int findIndex() {
        int index = 0;
        for (int i = 0; i < mTabEntities.size(); i++) {
            ExhibitionResult.SummaryBean result = (ExhibitionResult.SummaryBean) mTabEntities.get(i);
            // TextUtils.equals treats two nulls as equal, so a null type matches a tab whose type
            // is null.
            if (TextUtils.equals(result.type, mType)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    protected void getDatas() {
        if (mListCall != null) {
            mListCall.cancel();
        }
        // Page size is 20, so the offset is pageIndex*20; page 2, for example, asks for items 40
        // to 59.
        mListCall = ServiceGenerator.createService(Api.class).getExhibitionList(mType, mPageIndex * 20, 20);
        mListCall.enqueue(new SimpleCallBackAdapter<Result<ExhibitionResult>>() {
            @Override
            public void onResponse(Result<ExhibitionResult> entity, Response<?> response, Throwable throwable) {
                // The header is refreshed from every response, load-more pages included.
                handleHeadView(entity != null ? entity.data : null);
                List<ExhibitionResult.ExhibitionBean> list = null;
                // When hasData is false, list stays null and setDatas receives null.
                if (hasData()) {
                    mRuleUrl = entity != null ? entity.data.rulesUrl : null;
                    // A missing list becomes an empty page, and the total is updated only when a
                    // list is present.
                    if (entity.data.list != null) {
                        setTotalSize(entity.data.total);
                        list = entity.data.list;
                    } else {
                        list = new ArrayList<>();
                    }
                }
                setDatas(list);
            }
        });
    }

    private void handleHeaderView() {
        mHeadView.getLocationInWindow(size);
        if (!isStick) {
            // A y above the offset sticks the container, so with an offset of 216, y 150 sticks
            // it; a y of exactly 0 never triggers sticking.
            if (size[1] < LIMIT_OFFSET && size[1] != 0) {
                mHeadView.removeView(mContainerHeader);
                mFlHeader.addView(mContainerHeader);
                isStick = true;
            }
        } else {
            // Unsticks once the header frame is back at or below the offset, returning the
            // container to the header.
            if (size[1] >= LIMIT_OFFSET) {
                mFlHeader.removeView(mContainerHeader);
                mHeadView.addView(mContainerHeader);
                isStick = false;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Runs on every scroll callback; isStick stops the container from being moved twice in the
        // same direction.
        handleHeaderView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callback does not update the views of the destroyed
        // activity.
        if (mListCall != null) {
            mListCall.cancel();
        }
    }
}
