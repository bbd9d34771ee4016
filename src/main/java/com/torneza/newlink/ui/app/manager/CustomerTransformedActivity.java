/*
 * A screen that shows customer conversion figures: a subscribe-rate title, a bar list, and three
 * step-by-step rates. It can be filtered by channel (left tab) and area (right tab). At creation
 * it requests the filter options once and turns them into the beans for CustomerTransFilterTab.
 * Each load sends a CustomerTransRequest that combines the base class's time range with the chosen
 * channel and area. Every entry in mViewList is then refreshed from the response. Choosing a
 * filter updates the request and reloads. While the filter list is being dragged, the outer
 * ScrollView is told not to intercept touches.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.newlink.IRefreshData;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.NewHouseFilterBean;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.CustomerTransFilterResponse;
import com.torneza.newlink.model.response.CustomerTransformedResponse;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.app.manager.transbar.TransBarAdapter;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CustomerTransformedActivity extends BaseTimeTabActivity implements CustomerTransFilterTab.OnFilterClickListener, CustomerTransFilterTab.OnListViewTouchListener {

   @Bind(R.id.btn_back)
    TextView mBackTv;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.filter_tab)
    CustomerTransFilterTab mFilterTab;
    @Bind(R.id.state_view)
    StateView mStateView;
    @Bind(R.id.content)
    View mContent;
    @Bind(R.id.full_listview)
    FullListView mFullListView;
    @Bind(R.id.trans_title)
    MyTextView mTransTitle;
    @Bind(R.id.tv_customer_private)
    MyTextView mTvCustomerPrivate;
    @Bind(R.id.tv_private_visit)
    MyTextView mTvPrivateVisit;
    @Bind(R.id.tv_visit_subscribe)
    MyTextView mTvVisitSubscribe;

    /**
     * Kept so the call can be cancelled in onDestroy.
     */
    private LinkCall<BaseResultDataInfo<CustomerTransFilterResponse>> mFilterCall;
    /**
     * The in-flight data request; a new load cancels it before starting another.
     */
    private LinkCall<BaseResultDataInfo<CustomerTransformedResponse>> mCall;

    /**
     * The raw filter options. Bean positions built from them are indexes into these lists, so
     * onFilterClicked can map a choice back.
     */
    private List<CustomerTransFilterResponse.Channels> mChannels;
    private List<CustomerTransFilterResponse.Areas> mAreas;

    private TransBarAdapter mTransBarAdapter;

    private CustomerTransRequest mTransRequest;

    private final List<IRefreshData<CustomerTransformedResponse>> mViewList = new ArrayList<>();

    /**
     * Request body for the conversion data. channel and areaCode stay null until a filter is
     * chosen, and areaType starts as "0".
     */
    public static class CustomerTransRequest extends TimeRequestInfo{
        private static final long serialVersionUID = 7683957169935123867L;
        public String channel;
        public String areaType = "0";
        public String areaCode;

        /**
         * Copies only the shared time fields, so the filter choices kept in this object survive a
         * time-tab change.
         */
        public void setBaseRequest(TimeRequestInfo timeRequestInfo){
            this.startDate = timeRequestInfo.startDate;
            this.endDate = timeRequestInfo.endDate;
            this.type = timeRequestInfo.type;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackTv.setOnClickListener(this);
        mFilterTab.setOnFilterClickListener(this);
        mFilterTab.setOnListViewTouchListener(this);

        prepareFilter();
    }

    private void prepareFilter(){
        mFilterCall = ServiceGenerator.createService(NetApiService.class).getCustomerTransFilterResponse();
        mFilterCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<CustomerTransFilterResponse>>() {
            @Override
            public void onResponse(BaseResultDataInfo<CustomerTransFilterResponse> entity, Response<?> response, Throwable throwable) {
                // Filter data is used only when errno is 0 and data is present. Otherwise the tabs
                // get no lists and will not open.
                if(entity != null && entity.errno == 0 && entity.data != null){
                    mChannels = entity.data.channels;
                    mAreas = entity.data.areas;
                    handlerFilterData();
                }
            }
        });
    }

    /**
     * Each option becomes a bean whose position is its index. For example, the second channel gets
     * position 1, and choosing it leads to mChannels.get(1).channel_key. An empty source list
     * yields null, which leaves that tab disabled.
     */
    private void handlerFilterData(){

        List<NewHouseFilterBean> leftCondition = null,rightCondition = null;
        if(mChannels != null && mChannels.size() > 0){
            leftCondition = new ArrayList<>();
            for (int i = 0; i < mChannels.size();i++) {
                NewHouseFilterBean bean = new NewHouseFilterBean();
                bean.position = i;
                bean.name = mChannels.get(i).channel_name;
                leftCondition.add(bean);
            }
        }

        if(mAreas != null && mAreas.size() > 0 ){
            rightCondition = new ArrayList<>();
            for (int i = 0; i < mAreas.size(); i++) {
                NewHouseFilterBean bean = new NewHouseFilterBean();
                bean.position = i;
                bean.name = mAreas.get(i).area_name;
                rightCondition.add(bean);
            }
        }


        mFilterTab.setData(leftCondition,rightCondition);
    }


   @Override
    protected void setContentView() {
        setContentView(R.layout.activity_customer_transformed);
    }

    @Override
    protected void initCustomView() {
        // mViewList must be filled before the first load, because each response is applied only to
        // the views in this list.
        mViewList.add(new AnalysticView());
        mTransBarAdapter = new TransBarAdapter(this);
        mFullListView.setAdapter(mTransBarAdapter);
        mTransRequest = new CustomerTransRequest();
    }
    @Override
    protected void loadData(final boolean isPullToRefresh, long fromTime, long endTime) {

        // Cancelling the earlier call stops a late response from overwriting newer results. It
        // also ends any pull-refresh and progress display still tied to that call.
        if (mCall != null) {
            mCall.cancel();
            pullRefreshFinish();
            mProgressBar.cancel();
        }
        // The date range sent to the server comes from the base class's mRequestInfo.
        mTransRequest.setBaseRequest(mRequestInfo);
        mCall = ServiceGenerator.createService(NetApiService.class).getCustomerTransformedResponse(RequestMapGenerateUtil.getBodyParams(mTransRequest));
        mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<CustomerTransformedResponse>>() {

            @Override
            public void onResponse(BaseResultDataInfo<CustomerTransformedResponse> entity, Response<?> response, Throwable throwable) {
                if (isPullToRefresh) {
                    pullRefreshFinish();
                }
                // Each view either refreshes and shows the content, or hides it and shows the
                // no-data state. With one registered view, that view's check decides the screen's
                // state.
                if (entity != null && entity.data != null) {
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
                } else {
                    mContent.setVisibility(View.GONE);
                    mStateView.noDate(CustomerTransformedActivity.this);
                }
            }
        });
    }


    /**
     * Valid only when the response list is non-empty. refresh relies on this, because it reads
     * list.get(0).
     */
    private class AnalysticView implements IRefreshData<CustomerTransformedResponse> {

        @Override
        public boolean checkValid(@NonNull CustomerTransformedResponse customerTransformedResponse) {
            return CollectionUtils.isNotEmpty(customerTransformedResponse.list);
        }

        @Override
        public void onFailed() {

        }

        @Override
        public void refresh(@NonNull CustomerTransformedResponse customerTransformedResponse) {

            String mTransTitleStr = getString(R.string.str_customer_subscribe_title) + getPercentStr(customerTransformedResponse.subscribe_count, customerTransformedResponse.all_customer_count);
            SpannableStringBuilder builder = new SpannableStringBuilder(mTransTitleStr);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff3a4d)), 7, mTransTitleStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTransTitle.setText(builder);
            // The first item's value becomes the bar scale's maximum.
            mTransBarAdapter.setMaxValue(SafeParseUtils.parseInt(customerTransformedResponse.list.get(0).value));
            mTransBarAdapter.setData(customerTransformedResponse.list);
            // These are the successive rates: private customers out of all customers, visits out
            // of private customers, and subscriptions out of visits.
            mTvCustomerPrivate.setText(getPercentStr(customerTransformedResponse.private_customer_count, customerTransformedResponse.all_customer_count));
            mTvPrivateVisit.setText(getPercentStr(customerTransformedResponse.visit_count, customerTransformedResponse.private_customer_count));
            mTvVisitSubscribe.setText(getPercentStr(customerTransformedResponse.subscribe_count, customerTransformedResponse.visit_count));

        }
    }


    @Override
    public void onFilterClicked(int condition, int position) {

        if(condition == CustomerTransFilterTab.LEFT_CONDITION){
            // position is the bean's stored index, so it selects the matching channel or area
            // entry.
            mTransRequest.channel = mChannels.get(position).channel_key;

        }else if(condition == CustomerTransFilterTab.RIGHT_CONDITION){
            CustomerTransFilterResponse.Areas area = mAreas.get(position);

            mTransRequest.areaType = area.area_type;
            mTransRequest.areaCode = area.area_code;
        }
        // This is not a pull-to-refresh, so onResponse will not call pullRefreshFinish.
        loadData(false,0,0);

    }

    @Override
    public void onDownMove() {
        // Stops the ScrollView from taking over a drag, so the filter list can scroll itself.
        // onUpCancel gives control back.
        mScrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onUpCancel() {
        mScrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both calls are cancelled before the activity is torn down, so their callbacks do not
        // touch views after destroy.
        if (mFilterCall != null) {
            mFilterCall.cancel();
        }
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns "0" when either value is empty or the denominator does not parse above zero.
     * Otherwise it passes the float ratio to DecimalUtil.percentFormat. For example, "3" over "12"
     * gives 0.25f.
     */
    private String getPercentStr(String numerator, String denominator) {
        return !TextUtils.isEmpty(numerator) && !TextUtils.isEmpty(denominator) &&
                SafeParseUtils.parseInt(denominator) > 0 ? DecimalUtil.percentFormat(SafeParseUtils.parseInt(numerator) * 1.0f / SafeParseUtils.parseInt(denominator) * 1.0f) : "0";
    }

}
