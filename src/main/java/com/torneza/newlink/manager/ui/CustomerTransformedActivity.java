/*
 * Shows a customer conversion report for the chosen time range, with a channel filter and an
 * area-or-agent filter. On creation and on each real tab change, prepareFilter fetches the filter
 * options, and handlerFilterData turns them into the left and right lists of the filter tab. A
 * pick in the filter tab writes the matching key into mTransRequest and reloads. loadData copies
 * the base time fields into mTransRequest and passes the result to each registered IRefreshData
 * view, which fills the bar list and the rate texts. Both network calls are kept in fields so that
 * a new request, or onDestroy, can cancel the old one.
 */
package com.torneza.newlink.manager.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.callback.IRefreshData;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DecimalUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.CustomerTransFilterResponse;
import com.torneza.newlink.manager.model.response.CustomerTransformedResponse;
import com.torneza.newlink.manager.ui.timetab.BaseTimeTabActivity;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.torneza.newlink.manager.ui.transbar.TransBarAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Also listens for filter picks and for touches on the filter list, so it can stop the scroll view
 * from taking those drags.
 */
public class CustomerTransformedActivity extends BaseTimeTabActivity implements
        CustomerTransFilterTab.OnFilterClickListener, CustomerTransFilterTab.OnListViewTouchListener {

    /**
     * Placeholder put into a rate text whenever the server sends an empty value for it.
     */
    private static final String DEFAULT_NULL = "--";

    @BindView(R.id.btn_back)
    LinearLayout mBackTv;

    @BindView(com.torneza.newlink.R.id.filter_tab)
    CustomerTransFilterTab mFilterTab;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(com.torneza.plugin.newlink.R.id.full_listview)
    FullListView mFullListView;

    @BindView(com.torneza.plugin.newlink.R.id.content)
    View mContent;

    @BindView(com.torneza.plugin.newlink.R.id.scrollView)
    ScrollView mScrollView;

    @BindView(com.torneza.plugin.newlink.R.id.trans_title)
    CommonTextView mTransTitle;

    @BindView(com.torneza.plugin.newlink.R.id.tv_customer_private)
    CommonTextView mTvCustomerPrivate;

    @BindView(com.torneza.plugin.newlink.R.id.tv_private_visit)
    CommonTextView mTvPrivateVisit;

    @BindView(com.torneza.plugin.newlink.R.id.tv_visit_subscribe)
    CommonTextView mTvVisitSubscribe;

    @BindView(com.torneza.plugin.newlink.R.id.tv_three_first_record_rate)
    CommonTextView mTvThreeFirstRecordRate;

    @BindView(com.torneza.plugin.newlink.R.id.tv_seven_first_record_rate)
    CommonTextView mTvSevenFirstRecordRate;

    @BindView(com.torneza.plugin.newlink.R.id.tv_fifteen_first_record_rate)
    CommonTextView mTvFifteenFirstRecordRate;

    /**
     * Pending filter-options request; each prepareFilter call and onDestroy cancel it.
     */
    private HttpCall<Result<CustomerTransFilterResponse>> mFilterCall;
    /**
     * Pending report request; loadData cancels the previous one before it starts another, so only
     * the newest request stays live.
     */
    private HttpCall<Result<CustomerTransformedResponse>> mCall;

    /**
     * Views refreshed from each report response; initCustomView adds one, an AnalysticView.
     */
    private final List<IRefreshData<CustomerTransformedResponse>> mViewList = new ArrayList<>();

    private TransBarAdapter mTransBarAdapter;

    /**
     * Holds the time range plus the chosen channel, area or agent across reloads. It is created in
     * initCustomView, and loadData dereferences it, so it must exist before any load.
     */
    private CustomerTransRequest mTransRequest;

    /**
     * Filter options from the last successful filter response; their list indexes match the
     * positions given to the filter tab.
     */
    private List<CustomerTransFilterResponse.Channels> mChannels;

    private List<CustomerTransFilterResponse.Areas> mAreas;

    /**
     * Agents fill the right-hand filter only when no areas were returned.
     */
    private List<CustomerTransFilterResponse.AgentInfoForFilter> agents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackTv.setOnClickListener(this);
        mFilterTab.setOnFilterClickListener(this);
        mFilterTab.setOnListViewTouchListener(this);
        // Only the filter options are requested here; no report request is started in this method.
        prepareFilter();
        // Records a page-view event under this fixed path.
        DigStatisticsManager.savePvEvent("home/cusConversion");
    }

    @Override
    protected int initSelectPos() {
        // Initial tab position handed to the base class.
        return 2;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_customer_transformed);
    }

    @Override
    protected void initCustomView() {
        setTitle(R.string.str_customer_transformed_title);
        mViewList.add(new AnalysticView());
        mTransBarAdapter = new TransBarAdapter(this);
        mFullListView.setAdapter(mTransBarAdapter);
        // Created once and reused for every later load, so filter choices carry over between
        // reloads.
        mTransRequest = new CustomerTransRequest();
    }

    @Override
    protected void loadData(boolean isPullToRefresh, long fromTime, long endTime) {
        if (mCall != null) {
            // A still-running call is cancelled and its loading UI is closed, so neither the
            // spinner nor the pull-refresh state waits on a response that will not be delivered.
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        // Pull-to-refresh has its own indicator, so the progress bar is shown only for other
        // loads.
        if (!isPullToRefresh) {
            mProgressBar.show();
        }
        // Copies start date, end date and type while keeping the channel, area and agent from
        // earlier picks.
        mTransRequest.setBaseRequest(mRequestInfo);
        mCall = ServiceGenerator.createService(Api.class).getCustomerTransformedResponse(RequestMapGenerateUtil.getBodyParams(mTransRequest));
        mCall.enqueue(new SimpleCallBackAdapter<Result<CustomerTransformedResponse>>() {
            @Override
            public void onResponse(Result<CustomerTransformedResponse> entity, Response<?> response, Throwable throwable) {
                // Ends whichever indicator this load started.
                if (isPullToRefresh) {
                    pullRefreshFinish();
                } else {
                    mProgressBar.cancel();
                }
                // A null result or null data hides the content and shows the no-data state; errno
                // is not checked on this path.
                if (entity == null || entity.data == null) {
                    mContent.setVisibility(View.GONE);
                    mStateView.noDate(CustomerTransformedActivity.this);
                    return;
                }
                // Each view decides validity. With the single registered view, an empty list hides
                // the content and shows no-data; otherwise the view fills itself and the content
                // is shown.
                for (IRefreshData<CustomerTransformedResponse> itf : mViewList) {
                    if (itf.checkValid(entity.data)) {
                        itf.refresh(entity.data);
                        mContent.setVisibility(View.VISIBLE);
                        mStateView.setState(StateView.STATE_NORMAL);
                    } else {
                        mContent.setVisibility(View.GONE);
                        mStateView.setState(StateView.STATE_NO_DATA);
                    }
                }
            }
        });
    }


    private void prepareFilter() {
        // Cancels an earlier filter fetch so that a late reply cannot overwrite the options for
        // the new tab.
        if (mFilterCall != null) {
            mFilterCall.cancel();
        }
        // Built from the base time info only, not from mTransRequest, so the filter choices do not
        // affect which options are returned.
        mFilterCall = ServiceGenerator.createService(Api.class).getCustomerTransFilterResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
        mFilterCall.enqueue(new SimpleCallBackAdapter<Result<CustomerTransFilterResponse>>() {
            @Override
            public void onResponse(Result<CustomerTransFilterResponse> entity, Response<?> response, Throwable throwable) {
                // A failure, a nonzero errno or missing data keeps the previous options and the
                // previous tab data.
                if (entity == null || entity.errno != 0 || entity.data == null) {
                    return;
                }
                mChannels = entity.data.channels;
                mAreas = entity.data.areas;
                agents = entity.data.agents;
                handlerFilterData();
            }
        });
    }

    /**
     * Converts the stored options to NewHouseFilterBean lists, giving each bean its index in the
     * source list as its position; onFilterClicked uses that index to look the option up again. A
     * list stays null when its source is null or empty, and setData receives that null.
     */
    private void handlerFilterData() {
        List<NewHouseFilterBean> mLeftCondition = null;
        List<NewHouseFilterBean> mRightCondition = null;
        if (mChannels != null && mChannels.size() > 0) {
            mLeftCondition = new ArrayList<>();
            for (int i = 0; i < mChannels.size(); i++) {
                NewHouseFilterBean bean = new NewHouseFilterBean();
                bean.position = i;
                bean.name = mChannels.get(i).channel_name;
                bean.value = mChannels.get(i).value_text;
                mLeftCondition.add(bean);
            }
        }
        // Areas take priority, and agents are used only when areas are null or empty; for example,
        // 0 areas and 3 agents give three agent beans on the right.
        if (mAreas != null && mAreas.size() > 0) {
            mRightCondition = new ArrayList<>();
            for (int i = 0; i < mAreas.size(); i++) {
                NewHouseFilterBean bean = new NewHouseFilterBean();
                bean.position = i;
                bean.name = mAreas.get(i).area_name;
                bean.value = mAreas.get(i).value_text;
                mRightCondition.add(bean);
            }
        } else if (agents != null && agents.size() > 0) {
            mRightCondition = new ArrayList<>();
            for (int i = 0; i < agents.size(); i++) {
                NewHouseFilterBean bean = new NewHouseFilterBean();
                bean.position = i;
                bean.name = agents.get(i).agent_name;
                bean.value = agents.get(i).value_text;
                // Agent beans also carry a status and its text, which area beans lack.
                bean.agent_status = agents.get(i).agent_status;
                bean.agent_status_text = agents.get(i).agent_status_text;
                mRightCondition.add(bean);
            }

        }
        mFilterTab.setData(mLeftCondition, mRightCondition);
    }

    @Override
    public void onFilterClicked(int condition, int position) {
        if (condition == 1) {
            mTransRequest.channel = mChannels.get(position).channel_key;
        } else if (condition == 2) {
            if (mAreas != null && mAreas.size() > 0) {
                CustomerTransFilterResponse.Areas area = mAreas.get(position);
                // An area pick sets type and code and leaves any earlier agent value in the
                // request.
                mTransRequest.areaType = area.area_type;
                mTransRequest.areaCode = area.area_code;
            } else {
                CustomerTransFilterResponse.AgentInfoForFilter agentInfo = agents.get(position);
                mTransRequest.agent = agentInfo.agent_id;
            }
        }
        // Reloads with the progress bar shown; the two time arguments are ignored by loadData.
        loadData(false, 0, 0);
    }

    @Override
    public void onDownMove() {
        // While a finger moves on the filter list, the scroll view is told not to intercept, so
        // the list gets the drag; onUpCancel hands control back.
        mScrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onUpCancel() {
        mScrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onClick(View v) {
        // A return value of 1 from the analytics bridge consumes the click.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both pending calls before teardown so that their callbacks do not update views
        // of a destroyed screen.
        if (mFilterCall != null) {
            mFilterCall.cancel();
        }
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Report request body: the base time fields plus the filter keys, turned into body parameters
     * by RequestMapGenerateUtil.getBodyParams. areaType starts as "0", and the other filter fields
     * stay null until something is picked.
     */
    public static class CustomerTransRequest extends TimeRequestInfo {
        private static final long serialVersionUID = 7683957169935123867L;

        public String areaType = "0";
        public String areaCode;
        public String channel;
        public String agent;

        /**
         * Copies only the three time fields and leaves the filter fields as onFilterClicked set
         * them.
         */
        public void setBaseRequest(TimeRequestInfo timeRequestInfo) {
            startDate = timeRequestInfo.startDate;
            endDate = timeRequestInfo.endDate;
            type = timeRequestInfo.type;
        }
    }

    private class AnalysticView implements IRefreshData<CustomerTransformedResponse> {

        @Override
        public boolean checkValid(@NonNull CustomerTransformedResponse customerTransformedResponse) {
            return CollectionUtil.isNotEmpty(customerTransformedResponse.list);
        }

        @Override
        public void refresh(@NonNull CustomerTransformedResponse customerTransformedResponse) {
            // The title is set only when the deal rate is present; otherwise the earlier title
            // text stays.
            if (!StringUtil.isEmpty(customerTransformedResponse.customer_deal_rate)) {
                String title = getString(R.string.str_customer_subscribe_title) + customerTransformedResponse.customer_deal_rate;
                SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                // Colours the text from offset 7 to the end of the title.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3a4d")), 7, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTransTitle.setText(ssb);
            }

            // The first list entry's value, parsed as an int, is given to the adapter as its
            // maximum before the data is set.
            mTransBarAdapter.setMaxValue(SafeParseUtil.parseInt(customerTransformedResponse.list.get(0).value));
            mTransBarAdapter.setData(customerTransformedResponse.list);
            // Each rate text falls back to "--" when its field is empty, so values from an earlier
            // load never stay on screen.
            if (!StringUtil.isEmpty(customerTransformedResponse.customer_register_rate)) {
                mTvCustomerPrivate.setText(customerTransformedResponse.customer_register_rate);
            } else {
                mTvCustomerPrivate.setText(DEFAULT_NULL);
            }
            if (!StringUtil.isEmpty(customerTransformedResponse.register_visit_rate)) {
                mTvPrivateVisit.setText(customerTransformedResponse.register_visit_rate);
            } else {
                mTvPrivateVisit.setText(DEFAULT_NULL);
            }
            if (!StringUtil.isEmpty(customerTransformedResponse.visit_deal_rate)) {
                mTvVisitSubscribe.setText(customerTransformedResponse.visit_deal_rate);
            } else {
                mTvVisitSubscribe.setText(DEFAULT_NULL);
            }

            if (!StringUtil.isEmpty(customerTransformedResponse.three_days_visit_rate)) {
                mTvThreeFirstRecordRate.setText(customerTransformedResponse.three_days_visit_rate);
            } else {
                mTvThreeFirstRecordRate.setText(DEFAULT_NULL);
            }
            if (!StringUtil.isEmpty(customerTransformedResponse.seven_days_visit_rate)) {
                mTvSevenFirstRecordRate.setText(customerTransformedResponse.seven_days_visit_rate);
            } else {
                mTvSevenFirstRecordRate.setText(DEFAULT_NULL);
            }
            if (!StringUtil.isEmpty(customerTransformedResponse.fifteen_days_visit_rate)) {
                mTvFifteenFirstRecordRate.setText(customerTransformedResponse.fifteen_days_visit_rate);
            } else {
                mTvFifteenFirstRecordRate.setText(DEFAULT_NULL);
            }
        }

        @Override
        public void onFailed() {

        }
    }

    /**
     * Returns numerator divided by denominator, formatted by DecimalUtils.percentFormat. It
     * returns "0" when either string is empty or the denominator parses to 0 or less; for example,
     * "1" and "4" give the formatted value of 0.25.
     */
    private String getPercentStr(String numeratorStr, String denominatorStr) {
        return !TextUtils.isEmpty(numeratorStr) && !TextUtils.isEmpty(denominatorStr) && SafeParseUtil.parseInt(denominatorStr) > 0 ?
                DecimalUtils.percentFormat(SafeParseUtil.parseInt(numeratorStr) * 1.0f / SafeParseUtil.parseInt(denominatorStr) * 1.0f) : "0";
    }

    @Override
    protected void onTabRealChanged() {
        // After the base class handles a tab switch, the filter options are fetched again for the
        // new time info.
        super.onTabRealChanged();
        prepareFilter();
    }
}
