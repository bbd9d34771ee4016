/*
 * Shows a route management screen that loads one ManageRouteResponse for the chosen time range and
 * sort order, then hands it to a list of display blocks. loadData builds the request from the
 * inherited time request info plus the sort field and direction picked on the sort bar, cancels
 * any call still in flight, and on success stores the data in mResponse. Each IRefreshData block
 * in mDataList is asked checkValid first, then gets either refresh or onFailed, so the header and
 * the detail list show or hide on their own. Taps on the bottom tiles and on detail rows read the
 * stored mResponse to decide whether and where to navigate.
 */
package com.torneza.newlink.manager.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.callback.IRefreshData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.SortBarLayout;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R2;
import com.torneza.newlink.manager.adapter.RouteDetailAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.torneza.newlink.manager.ui.timetab.BaseTimeTabActivity;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RouteManageActivity extends BaseTimeTabActivity {
    /**
     * Placeholder that getFormatValue returns for any null or empty server string.
     */
    public static final String DEFAULT_NULL = "--";
    @BindView(R.id.container_content)
    View containerContent;
    @BindView(com.torneza.newlink.manager.R.id.state_view)
    StateView stateView;
    @BindView(R.id.ll_customer)
    LinearLayout mLlCustomer;
    @BindView(R.id.tv_by_see_count)
    CommonTextView mTvBySeeCount;
    @BindView(R.id.tv_first_increase_and_effective_count)
    CommonTextView mTvFirstIncreaseAndEffectiveCount;
    @BindView(com.torneza.newlink.R.id.tv_second_increase_and_effective_count)
    CommonTextView mTvSecondIncreaseAndEffectiveCount;
    @BindView(R.id.ll_daikan)
    LinearLayout mLlDaikan;
    @BindView(R.id.tv_see_count)
    CommonTextView mTvSeeCount;
    @BindView(com.torneza.newlink.R.id.ll_rengou)
    LinearLayout mLlRengou;
    @BindView(R.id.tv_rengou_count)
    TextView tvRengouCount;
    @BindView(R.id.tv_rengou_kuazu_count)
    TextView tvRengouKuazuCount;
    @BindView(com.torneza.newlink.manager.R.id.tv_total_perfm)
    TextView tvTotalPerfm;
    @BindView(R.id.container_perfm_bottom)
    View bottomPerfmContainer;
    @BindView(R.id.container_routemn_header)
    View routemnHeaderContainer;
    @BindView(R.id.tv_lastmounth_perfm)
    TextView tvLastmounthPerfm;
    @BindView(R.id.list_route_detail)
    FullListView listRouteDetail;
    @BindView(R.id.group_circle_name)
    CommonTextView mGroupCircleName;
    @BindView(R.id.order_sort_view_route)
    SortBarLayout mOrderSortViewRoute;
    @BindView(R.id.view_routemn_detail)
    LinearLayout viewRoutemnDetail;
    @BindView(com.torneza.newlink.R.id.tv_route_group_count)
    CommonTextView tvRouteGroupCount;
    /**
     * Tab labels, read from resources in initCustomView; initRouteSortView pairs them by index
     * with mUpSortArray, so that array needs at least as many entries.
     */
    private String[] mSortArray;
    private String[] mUpSortArray;
    /**
     * Sort field and direction of the last tapped tab; both stay null until a tab is tapped and
     * are copied into the request on every load.
     */
    private String orderStr;
    private String sortStr;
    /**
     * The request in flight; it is cancelled before a new one starts and in onDestroy.
     */
    private HttpCall<Result<ManageRouteResponse>> mCall;
    /**
     * One request object reused for every load; its time fields are refreshed from mRequestInfo
     * each time.
     */
    private RouteManageRequestInfo mRouteManageRequestInfo = new RouteManageRequestInfo();
    /**
     * Blocks that render a response; they are refreshed in the order they were added.
     */
    private List<IRefreshData<ManageRouteResponse>> mDataList = new ArrayList<>();
    private RouteDetailAdapter routeDetailAdapter;
    private String SORT_ASC = "asc";
    private String SORT_DESC = "desc";
    /**
     * Last count-up animation of the total, kept so onDestroy can detach its listeners.
     */
    private ValueAnimator animator;
    /**
     * Last successful response, reset to null on any failed load; the click handlers check it
     * before navigating.
     */
    private ManageRouteResponse mResponse;
    /**
     * Mirrors overview.detail_accessible from the last success and decides whether the three
     * bottom tiles take clicks.
     */
    private boolean mDetailAccessible;


    @OnClick(R2.id.btn_back)
    public void clickBtnBack() {
        finish();
    }

    /**
     * Each tile opens a drill-down only when a response is present and its gating count is not
     * zero; for example, a visit_count of "0" parses to 0 and the tap does nothing.
     */
    @OnClick({com.torneza.newlink.manager.R.id.ll_rengou, com.torneza.newlink.manager.R.id.ll_customer, com.torneza.newlink.manager.R.id.ll_daikan})
    public void clickBottom(View view) {
        int viewId = view.getId();
        if (viewId == com.torneza.newlink.manager.R.id.ll_daikan) {
            // The ll_daikan tile is gated on new_customer_count and passes the new and repeat
            // customer counts plus the current request info.
            Bundle bundle = new Bundle();
            if (mResponse != null && mResponse.overview != null
                    && SafeParseUtil.parseFloat(mResponse.overview.new_customer_count) != 0) {
                bundle.putString("key_all", mResponse.overview.new_customer_count);
                bundle.putString("key_duplicate", mResponse.overview.repeat_customer_count);
                bundle.putSerializable("info", mRequestInfo);
                goToOthers(CustomerOriginActivity.class, bundle);
            }
        } else if (viewId == com.torneza.newlink.manager.R.id.ll_customer) {
            if (mResponse != null && mResponse.overview != null
                    && SafeParseUtil.parseFloat(mResponse.overview.visit_count) != 0) {
                // The ll_customer tile is gated on visit_count and passes the formatted time range
                // with the request info.
                Bundle bundle = NewVisitActivity.newTransBundle(getTimeRangeStr(), mRequestInfo);
                goToOthers(NewVisitActivity.class, bundle);
            }
        } else if (viewId == com.torneza.newlink.manager.R.id.ll_rengou) {
            if (mResponse != null && mResponse.overview != null
                    && SafeParseUtil.parseFloat(mResponse.overview.subscribe_count) != 0) {
                // The ll_rengou tile also passes the cross-group cooperation count taken from
                // subscribe_other_group_coo.
                Bundle bundle = SubscribeListActivity.newTransBundle(mResponse.overview.subscribe_count, mResponse.overview.subscribe_other_group_coo, getTimeRangeStr(), mRequestInfo);
                goToOthers(SubscribeListActivity.class, bundle);
            }
        }
    }

    /**
     * Fills the summary header; it counts as valid whenever the response has an overview.
     */
    public class HeaderBlock implements IRefreshData<ManageRouteResponse> {

        @Override
        public boolean checkValid(@NonNull ManageRouteResponse response) {
            if (response.overview != null)
                return true;
            else
                return false;
        }

        @Override
        public void refresh(@NonNull ManageRouteResponse response) {
            int value = SafeParseUtil.parseInt(response.overview.achievements);
            // A parsed value of 0 shows the raw string without animating; any other value counts
            // up from 0 to the value over 1000 ms, and each frame is formatted with
            // DecimalUtil.df.
            if (value == 0) {
                tvTotalPerfm.setText(response.overview.achievements);
            } else {
                // Replaces the field each refresh, so onDestroy only detaches the newest animator.
                animator = ValueAnimator.ofInt(0, value);
                animator.setDuration(1000).start();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        tvTotalPerfm.setText(DecimalUtil.df.format(animator.getAnimatedValue()));
                    }
                });
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomPerfmContainer.getLayoutParams();
            // Month, today and week show a previous-period line and push the bottom block down
            // 54dp; any other tag hides that line and uses 44dp.
            if (getSelectTag() == MONTH) {
                params.topMargin = DensityUtil.dip2px(RouteManageActivity.this, 54);
                tvLastmounthPerfm.setText(getString(com.torneza.newlink.manager.R.string.str_last_month_perfm, DecimalUtil.getDFValue(response.overview.previous_period_achievement)));
                tvLastmounthPerfm.setVisibility(View.VISIBLE);
            } else if (getSelectTag() == TODAY) {
                params.topMargin = DensityUtil.dip2px(RouteManageActivity.this, 54);
                tvLastmounthPerfm.setText(getString(com.torneza.newlink.manager.R.string.str_last_day_perfm, DecimalUtil.getDFValue(response.overview.previous_period_achievement)));
                tvLastmounthPerfm.setVisibility(View.VISIBLE);
            } else if (getSelectTag() == WEEK) {
                params.topMargin = DensityUtil.dip2px(RouteManageActivity.this, 54);
                tvLastmounthPerfm.setText(getString(com.torneza.newlink.manager.R.string.str_last_week_perfm, DecimalUtil.getDFValue(response.overview.previous_period_achievement)));
                tvLastmounthPerfm.setVisibility(View.VISIBLE);
            } else {
                params.topMargin = DensityUtil.dip2px(RouteManageActivity.this, 44);
                tvLastmounthPerfm.setVisibility(View.GONE);
            }
            //首增有效
            String mFirstIncreaseValidStr = getFormatValue(response.overview.new_customer_count) + "/" + getFormatValue(response.overview.valid_new_customer_count);
            // Each half falls back separately, e.g. counts "12" and "" give "12/--".
            mTvFirstIncreaseAndEffectiveCount.setText(getString(com.torneza.newlink.manager.R.string.str_first_increase_and_effective_count, mFirstIncreaseValidStr));
            //dp客户有效
            String mSecondIncreaseValidStr;
            // The claimed pair is built by hand with the same fallback: claimed "5" with empty
            // valid gives "5/--", and both empty give "--/--".
            if (!StringUtil.isEmpty(response.overview.claimed_count) || !StringUtil.isEmpty(response.overview.valid_claimed_count)) {
                if (StringUtil.isEmpty(response.overview.claimed_count)) {
                    mSecondIncreaseValidStr = "--/" + response.overview.valid_claimed_count;
                } else if (StringUtil.isEmpty(response.overview.valid_claimed_count)) {
                    mSecondIncreaseValidStr = response.overview.claimed_count + "/--";
                } else {
                    mSecondIncreaseValidStr = response.overview.claimed_count + "/" + response.overview.valid_claimed_count;
                }
            } else {
                mSecondIncreaseValidStr = "--/--";
            }
            mTvSecondIncreaseAndEffectiveCount.setText(getString(com.torneza.newlink.manager.R.string.str_second_increase_and_effective_count, mSecondIncreaseValidStr));
            mTvSeeCount.setText(getString(com.torneza.newlink.manager.R.string.str_daikan_count, getFormatValue(response.overview.visit_count)));
            mTvBySeeCount.setText(getString(com.torneza.newlink.manager.R.string.str_company_visit_count, getFormatValue(response.overview.company_visit_count)));
            tvRengouCount.setText(getString(com.torneza.newlink.manager.R.string.str_rengou_count, getFormatValue(response.overview.subscribe_count)));
            tvRengouKuazuCount.setText(getString(com.torneza.newlink.manager.R.string.str_coopeartion_count, getFormatValue(response.overview.cooperation_count)));
            // The header becomes visible only after every field has been filled.
            routemnHeaderContainer.setVisibility(View.VISIBLE);

        }

        @Override
        public void onFailed() {
            // Hides the whole header when the response has no overview.
            routemnHeaderContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Renders the sub-organization list; it counts as valid only when both detail and detail.list
     * are non-null.
     */
    public class RouteDetailBlock implements IRefreshData<ManageRouteResponse> {

        @Override
        public boolean checkValid(@NonNull ManageRouteResponse response) {
            return (response.detail != null && response.detail.list != null);
        }

        @Override
        public void refresh(@NonNull ManageRouteResponse response) {
            // Fills the group count line from the sub-organization count and its type text, each
            // shown as "--" when empty.
            tvRouteGroupCount.setText(getString(com.torneza.newlink.manager.R.string.str_routedetail_group_count,
                    getFormatValue(response.detail.sub_org_count),
                    getFormatValue(response.detail.sub_org_type_text)));
            mGroupCircleName.setText(getFormatValue(response.detail.org_name));
            // Hands the new list to the adapter, which initRouteDetailList must already have
            // created.
            routeDetailAdapter.setDatas(response.detail.list);
            viewRoutemnDetail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed() {
            viewRoutemnDetail.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page-view event once each time the activity is created.
        DigStatisticsManager.savePvEvent("home/tour");
        // Copies the time fields in early so the request has a range before any sort tab is
        // chosen.
        mRouteManageRequestInfo.setRouteManageRequestInfo(mRequestInfo);
    }

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.manager.R.layout.activity_manage_route);
    }

    @Override
    protected void initCustomView() {
        setTitle(com.torneza.newlink.manager.R.string.route_manager_title);
        mSortArray = getResources().getStringArray(com.torneza.newlink.manager.R.array.sort_array);
        mUpSortArray = getResources().getStringArray(com.torneza.newlink.manager.R.array.order_array);

        // The header block is added first, so a response always refreshes the header before the
        // detail list.
        mDataList.add(new HeaderBlock());
        initRouteSortView();

        // Creates the adapter before RouteDetailBlock is registered, because that block's refresh
        // calls it.
        initRouteDetailList();

        mDataList.add(new RouteDetailBlock());

        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A return value of 1 from the analytics bridge consumes the click and skips the
                // reload.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) return;

                // Retry reloads through refresh(false), the same call the sort bar uses.
                refresh(false);
            }
        });
    }

    private void initRouteSortView() {
        // Tabs start in descending order, so the first tap sends "desc" unless the tab entity
        // reports ascending.
        mOrderSortViewRoute.setIconLeftMargin(15)
                .setTabTextSize(15)
                .setDefaultAsc(false);
        mOrderSortViewRoute.setOnClickTabListener(new SortBarLayout.OnClickTabListener() {
            @Override
            public void onClickTab(int position, SortBarLayout.SortTabEntity tabEntity, boolean isChecked) {
                // Field and direction are stored even when the tab is not checked; they then apply
                // on the next load, but only a checked tab reloads now.
                orderStr = tabEntity.value;
                sortStr = tabEntity.isAsc ? SORT_ASC : SORT_DESC;
                if (isChecked) {
                    refresh(false);
                }
            }
        });

        List<SortBarLayout.SortTabEntity> mSortEntityList = new ArrayList<>();
        for (int i = 0; i < mSortArray.length; i++) {
            // The third argument is true only for index 3, the fourth tab; every tab gets false
            // for the fourth argument and its index as the last one.
            mSortEntityList.add(new SortBarLayout.SortTabEntity(mSortArray[i], mUpSortArray[i], i == 3, false, i));
        }
        mOrderSortViewRoute.setData(mSortEntityList);
    }


    private void initRouteDetailList() {
        routeDetailAdapter = new RouteDetailAdapter(this);
        listRouteDetail.setAdapter(routeDetailAdapter);
        listRouteDetail.setOnItemClickListener(new FullListView.OnItemClickListener() {
            @Override
            public void clickItem(View view, int position) {
                // link_type 2 opens RouteGroupDetailListActivity and link_type 1 opens
                // RouteAreaDetailListActivity, with the same kind of bundle; rows with an empty
                // code and any other link type do nothing.
                ManageRouteResponse.GroupDetail tmpData = (ManageRouteResponse.GroupDetail) routeDetailAdapter.getItem(position);
                Bundle bundle;
                if (mResponse.detail.link_type == 2) {
                    if (StringUtil.isNotEmpty(tmpData.code)) {
                        bundle = RouteGroupDetailListActivity.newTransBundle(tmpData.name, tmpData.code, mRequestInfo, getTimeRangeStr(), tmpData.member_count);
                        goToOthers(RouteGroupDetailListActivity.class, bundle);
                    }
                } else if (mResponse.detail.link_type == 1) {
                    if (StringUtil.isNotEmpty(tmpData.code)) {
                        bundle = RouteGroupDetailListActivity.newTransBundle(tmpData.name, tmpData.code, mRequestInfo, getTimeRangeStr(), tmpData.member_count);
                        goToOthers(RouteAreaDetailListActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData(boolean isPullToRefresh, long fromTime, long endTime) {
        // Copies the current sort choice and time range into the request before it is turned into
        // body params; sort stays null when no tab has been tapped.
        mRouteManageRequestInfo.sortType = sortStr;
        mRouteManageRequestInfo.sortField = orderStr;
        mRouteManageRequestInfo.setRouteManageRequestInfo(mRequestInfo);

        // Resets the state view so a previous no-data screen is cleared before the new request.
        stateView.normal();

        // Cancels the previous call so only the newest request's result is applied, and stops the
        // loading indicators it started.
        if (mCall != null) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        // Pull-to-refresh has its own indicator, so the progress bar only shows for other loads.
        if (!isPullToRefresh) {
            mProgressBar.show();
        }
        mCall = ServiceGenerator.createService(Api.class).getManageRouteResponse(RequestMapGenerateUtil.getBodyParams(mRouteManageRequestInfo));
        mCall.enqueue(new SimpleCallBackAdapter<Result<ManageRouteResponse>>() {
            @Override
            public void onResponse(Result<ManageRouteResponse> entity, Response<?> response, Throwable throwable) {
                // Stops the same kind of indicator that this load started.
                if (isPullToRefresh) {
                    pullRefreshFinish();
                } else {
                    mProgressBar.cancel();
                }

                // Only errno 0 with non-null data counts as success; a null entity, any other
                // errno or missing data all fall through to the no-data state.
                if (entity != null && entity.errno == 0) {
                    if (entity.data != null) {
                        mResponse = entity.data;
                        // Filters the response before any block reads it.
                        mResponse.filterData();
                        // A missing overview counts as not accessible, which makes all three tiles
                        // ignore clicks.
                        mDetailAccessible = entity.data.overview != null && entity.data.overview.detail_accessible;
                        if (mDetailAccessible) {
                            mLlCustomer.setClickable(true);
                            mLlDaikan.setClickable(true);
                            mLlRengou.setClickable(true);
                        } else {
                            mLlCustomer.setClickable(false);
                            mLlDaikan.setClickable(false);
                            mLlRengou.setClickable(false);
                        }
                        // Blocks are refreshed or failed one by one, so a response with a list but
                        // no overview hides the header and still shows the detail.
                        for (IRefreshData<ManageRouteResponse> itf : mDataList) {
                            if (itf.checkValid(mResponse)) {
                                itf.refresh(mResponse);
                            } else {
                                itf.onFailed();
                            }
                        }
                        containerContent.setVisibility(View.VISIBLE);
                        // Returning here keeps the success path from reaching the no-data handling
                        // below.
                        return;
                    }
                }
                // Hides the content and clears mResponse so the click handlers ignore stale data.
                containerContent.setVisibility(View.GONE);
                mResponse = null;
                stateView.noDate(RouteManageActivity.this);
            }
        });
    }

    private String getTimeRangeStr() {
        // Joins the controller's formatted start and end with a dash, e.g. start "A" and end "B"
        // give "A-B".
        return mTimeController.getStartFormatTime() + "-" + mTimeController.getEndFormatTime();
    }

    @Override
    protected void onDestroy() {
        // Detaches listeners so a running count-up cannot write to the text view after the
        // activity is destroyed.
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns "--" for null or empty input and the input unchanged otherwise, e.g. "" gives "--"
     * and "7" gives "7".
     */
    public static String getFormatValue(String str) {
        return StringUtil.isEmpty(str) ? DEFAULT_NULL : str;
    }

    @Keep
    public static class RouteManageRequestInfo extends TimeRequestInfo {
        public String sortField;
        public String sortType;


        /**
         * Copies only startDate, endDate and type; the sort fields are left untouched, and a null
         * entity keeps the previous values.
         */
        public void setRouteManageRequestInfo(TimeRequestInfo entity) {
            if (entity != null) {
                this.startDate = entity.startDate;
                this.endDate = entity.endDate;
                this.type = entity.type;
            }
        }
    }
}
