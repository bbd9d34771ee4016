/*
 * Shows a paged inbox of recommended customer leads split into four tabs. The selected tab index
 * picks the request keyword in mRequestParams and the analytics name in CUST_TAB_STRING, and
 * getDatas fetches each page with an offset of page index times page size. Row buttons call back,
 * add the lead as a private customer, or mark it invalid. Each of these first checks the phone and
 * the answer deadline, and may ask the server before dialling or opening another screen. Each
 * request kind lives in one field that is cancelled before being replaced and again in onDestroy.
 * Returning from any started screen refreshes the list.
 */
package com.torneza.newlink.ui.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.LogUtil;
import com.torneza.newlink.model.bean.BaseStateBean;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.model.bean.PhoneForm;
import com.torneza.newlink.model.bean.TuokeHeadInfo;
import com.torneza.newlink.model.request.NewHouseCusHelperInvalidInfo;
import com.torneza.newlink.ui.adapter.NewHouseCustomerHelperAdapter;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;
import com.torneza.newlink.ui.app.customer.MarkInvalidationActivity;
import com.torneza.newlink.ui.app.customer.fragment.CustomerRuleFragment;
import com.torneza.newlink.ui.app.customer.iview.TuokeHeaderBlockView;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * @描述: 拓客收件箱页面
 */

public class NewHouseCustomerHelperListActivity extends BaseListActivityL<NewHouseRecommandVo> implements OnItemClickListener<NewHouseRecommandVo>,
        TuokeHeaderBlockView.OnTabSelectionChanged {
    /**
     * Log tag used for the add-customer status message.
     */
    private static final String TAG = NewHouseCustomerHelperListActivity.class.getSimpleName();

    /**
     * Created in getAdapter and told the current tab before every load so rows can render for that
     * tab.
     */
    private NewHouseCustomerHelperAdapter adapter;

    /**
     * Tuoke tab head view
     */
    private TuokeHeaderBlockView mHeadView;

    /**
     * The current of tab.
     */
    private int mCurrTab;

    /**
     * The current request call task. Cancel the call while request a new
     * call.Or while this activity destroy.
     *
     * @see #onDestroy()
     */
    private HttpCall<Result<ListVo<NewHouseRecommandVo>>> mListCall;

    /**
     * Call for the call-result check behind marking a lead invalid; at most one is in flight.
     */
    private HttpCall<Result<BaseStateBean>> mReCallResultCall;

    /**
     * Call that reports a call-back click before dialling; at most one is in flight.
     */
    private HttpCall<Result<BaseStateBean>> mReCallClickCall;

    /**
     * Call that checks whether a lead is a new customer before adding it; at most one is in
     * flight.
     */
    private HttpCall<Result<BaseStateBean>> mCheckCall;

    /**
     * The request id array.
     */
    private final String[] mRequestParams = {"pending", "add_private", "invalid", "recycled"};

    /**
     * The header starts hidden and reports tab changes back to onTabSelectionChanged.
     */
    @Override
    protected View initHeaderChildView() {
        mHeadView = new TuokeHeaderBlockView(this);
        mHeadView.setVisibility(View.GONE);
        mHeadView.setOnTabSelectionListener(this);
        return mHeadView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page-view event is saved before the base setup runs. BootTimeUtil.logStartTime pairs
        // with logEndTime in onListResponse.
        DigStatisticsManager.savePvEvent("home/cust");
        super.onCreate(savedInstanceState);
        BootTimeUtil.logStartTime(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        setRightTitle(R.string.str_distribution_gist);
        mTvRight.setOnClickListener(this);
        setTitle(R.string.newhouse_customer_helper);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is consumed and neither the base handler
        // nor the cases below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_bar_right:
                // 分发规则
                final TuokeHeadInfo.RuleInfo info = mHeadView.getRuleInfo();
                // The rule screen opens only once the header holds rule info; until then the tap
                // does nothing.
                if (info != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    // The tag lookup keeps repeated taps from stacking a second rule fragment. The
                    // back stack entry lets Back remove it, and commitAllowingStateLoss lets the
                    // commit run even after state has been saved.
                    if (fm.findFragmentByTag(CustomerRuleFragment.class.getSimpleName()) == null) {
                        CustomerRuleFragment fragment = new CustomerRuleFragment();

                        Bundle extras = new Bundle();
                        extras.putSerializable("info", info);
                        fragment.setArguments(extras);

                        fm.beginTransaction()
                                .addToBackStack(null)
                                .add(android.R.id.content, fragment, CustomerRuleFragment.class.getSimpleName())
                                .commitAllowingStateLoss();
                    }
                }
                break;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_custtomer_helper);
    }

    @Override
    protected BaseListAdapter<NewHouseRecommandVo> getAdapter() {
        adapter = new NewHouseCustomerHelperAdapter(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void getDatas() {
        // Only a refresh, which loads the first page, reloads the header counts; loading later
        // pages leaves the header alone.
        if (isRefresh) {
            // 只有第一页才更新tab view
            mHeadView.update();
        }
        // Cancelling the previous list request keeps a slow response from an earlier tab or page
        // from landing after a newer one.
        if (mListCall != null) {
            mListCall.cancel();
        }
        adapter.setCurrTab(mCurrTab);
        // The offset is the page index times the page size; for example, page index 2 with a page
        // size of 20 requests items from offset 40.
        mListCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class)
                .getTuokeListResponse(mRequestParams[mCurrTab], ConstantUtil.PAGE_SIZE, getPageIndex() * ConstantUtil.PAGE_SIZE);
        handleCall(mListCall);
    }

    @Override
    protected void onListResponse(Result<ListVo<NewHouseRecommandVo>> entity, Response<?> response, Throwable throwable) {
        // Only records the end time here; handling the list data is left to the base class.
        BootTimeUtil.logEndTime(this);
    }

    /**
     * Dispatches on the id of the tapped child view inside the row.
     */
    @Override
    public void onItemClick(int position, final NewHouseRecommandVo item, View v) {
        switch (v.getId()) {
            case R.id.tv_customer_call:
                //回拨
                if (StringUtil.isEmpty(item.phone)) {
                    ToastUtil.toast(mContext, "没有获取到电话号码，不能回拨");
                } else {
                    // Only a card of type 3 in state 1 reports the click to the server before
                    // dialling; every other lead is dialled directly.
                    if (item.cardType == 3 && item.state == 1) {
                        postClickRecall(item, true);
                    } else {
                        postClickRecall(item, false);
                    }
                }
                break;
            case R.id.tv_customer_add:
                //加为私客
                if (StringUtil.isEmpty(item.realPhone)) {
                    ToastUtil.toast(mContext, "没有获取到手机号，不能加为私客");
                } else if (checkTimeDated(item)) {
                    break;
                } else {
                    //先打checkAPI，是否是新客，如果是新客就新增，否则就认为是维护过的旧客
                    showLoadingBar();
                    // Cancelling any earlier check stops a stale answer from adding a customer.
                    if (mCheckCall != null) {
                        mCheckCall.cancel();
                    }
                    mCheckCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class).getCusHelperCheckResponse(item.recommendId, item.from);
                    mCheckCall.enqueue(new SimpleCallBackAdapter<Result<BaseStateBean>>() {

                        @Override
                        public void onResponse(Result<BaseStateBean> entity, Response<?> response, Throwable throwable) {
                            dismissLoadingBar();
                            // Status 1 means a new customer and opens the entry form. Status 3
                            // means the customer already exists, so it shows a toast and
                            // refreshes. Any other status shows the server's trimmed message, or a
                            // generic busy message when there is none. A null status also shows
                            // the busy message.
                            if (hasData()) {
                                LogUtil.e(TAG, "拓客加私客:" + entity.data.status);
                                if (entity.data.status != null) {
                                    if (entity.data.status == 1) {
                                        //新客
                                        addCustomer(item);
                                    } else if (entity.data.status == 3) {
                                        //旧客提示
                                        ToastUtil.toast(mContext, "该客户已存在于您的私客列表中，默认维护成功");
                                        //刷新
                                        onRefresh();
                                    } else {
                                        if (StringUtil.isNotEmpty(entity.data.message)) {
                                            ToastUtil.toast(mContext, StringUtil.trim(entity.data.message));
                                        } else {
                                            ToastUtil.toast(mContext, getString(R.string.newhouse_net_busy));
                                        }
                                    }
                                } else {
                                    ToastUtil.toast(mContext, getString(R.string.newhouse_net_busy));
                                }
                            }
                        }
                    });
                }
                break;

            case R.id.tv_customer_nullity:
                // Uses the same guards as adding: a real phone is required and an expired lead
                // stops here.
                if (StringUtil.isEmpty(item.realPhone)) {
                    ToastUtil.toast(mContext, "没有获取到手机号，不能标为无效");
                } else if (checkTimeDated(item)) {
                    break;
                } else {
                    executeCallResultTask(item);
                }
                break;

        }
    }

    /**
     * Returns true and updates the row when the answer deadline has passed. uanswerTime is
     * multiplied by 1000 and compared with the current time in milliseconds, so a value of 100
     * counts as expired once the clock passes 100000. A null deadline never expires.
     */
    private boolean checkTimeDated(final NewHouseRecommandVo bean) {
        if (bean.uanswerTime != null && System.currentTimeMillis() > bean.uanswerTime * 1000) {
            ToastUtil.toast(mContext, getString(R.string.newhouse_time_dated_toast));
            // Leads in state 2 or 3 get the expired remark and every other state gets the
            // no-call-back remark; both then move to state 4.
            if (bean.state != 2 && bean.state != 3) {
                bean.stateRemark = UIUtil.getString(mContext, R.string.newhouse_no_recall);
            } else {
                //过期
                bean.stateRemark = UIUtil.getString(mContext, R.string.newhouse_time_dated);
            }
            bean.state = 4;//操作之后为过期
            mAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }


    /*******************************
     * 上报通话结果
     *********************************/

    /**
     * execute Call Result Task
     *
     * @param bean .
     */
    private void executeCallResultTask(final NewHouseRecommandVo bean) {
        // Asks the server for the lead's call result. Only status 1 opens the invalidation form
        // with request code 101, and onActivityResult refreshes the list when that screen returns.
        mProgressBar.show();
        if (mReCallResultCall != null) {
            mReCallResultCall.cancel();
        }
        mReCallResultCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class).getRecallResponse(bean.recommendId, bean.from);
        mReCallResultCall.enqueue(new SimpleCallBackAdapter<Result<BaseStateBean>>() {

            @Override
            public void onResponse(Result<BaseStateBean> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                // Any other outcome, including a missing body, leaves the lead unchanged and only
                // shows a toast.
                if (isSuccess() && entity.data != null) {
                    //上报结果: 1/成功
                    if (entity.data.status != null && entity.data.status == 1) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("info", new NewHouseCusHelperInvalidInfo(bean.recommendId, bean.from));
                        goToOthersForResult(MarkInvalidationActivity.class, mBundle, 101);
                    } else {
                        ToastUtil.toast(mContext, R.string.toast_recall_failure);
                    }
                } else {
                    ToastUtil.toast(mContext, R.string.newhouse_net_busy);
                }
            }
        });
    }

    /**********************************
     * 上报点击回拨
     *********************************/
    /**
     * Post the recall click when hasCallState is set, then call the phone.
     *
     * @param bean .
     */
    private void postClickRecall(final NewHouseRecommandVo bean, final boolean hasCallState) {
        // With hasCallState set, the dialler opens only after the server accepts the click; a
        // failed report shows a toast and does not dial. Without it, the number is dialled at once
        // with no request.
        if (hasCallState) {
            mProgressBar.show();
            if (mReCallClickCall != null) {
                mReCallClickCall.cancel();
            }
            mReCallClickCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class).getRecallStateResponse(bean.recommendId, bean.from);
            mReCallClickCall.enqueue(new SimpleCallBackAdapter<Result<BaseStateBean>>() {

                @Override
                public void onResponse(Result<BaseStateBean> entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (isSuccess() && entity.data != null) {
                        //点击回拨之后将状改为接通
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 300 ms after the dialler is started, marking the lead as
                                // state 2 and redrawing the list.
                                bean.state = 2;
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 300);
                        goToCall(bean.phone);
                    } else {
                        ToastUtil.toast(mContext, R.string.newhouse_net_busy);
                    }
                }
            });
        } else {
            goToCall(bean.phone);
        }
    }

    /**
     * 加为私客
     */
    private void addCustomer(NewHouseRecommandVo item) {
        NewHouseCustomerInfoForm bean = new NewHouseCustomerInfoForm();
        // A lead with no name is entered under the unknown-name string, and realPhone becomes its
        // single phone entry of the default type.
        bean.name = TextUtils.isEmpty(item.name) ? getString(R.string.string_unknown_name) : item.name;
        List<PhoneForm> list = new ArrayList<>();
        list.add(new PhoneForm().getDefaultTypePhone(item.realPhone));
        bean.phone = list;
        bean.sex = item.sex;
        bean.customerDemandList = item.demandInfo;

        // Passes the lead's source and id along with the form to the entry screen.
        bean.recommendType = item.from;
        bean.recommendId = item.recommendId;
        Bundle bundle = EnterCustomerActivity.transF(true, null, bean);
        // The extra flag tells the entry screen it was opened from this inbox; request code 100
        // identifies the result.
        bundle.putBoolean("key_from_tuoke", true);
        goToOthersForResult(EnterCustomerActivity.class, bundle, 100);
    }

    /**
     * Refreshes the header counts and the list after any returning screen, without checking the
     * request code or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        //刷新统计和列表
        onRefresh();
    }

    /***************************************************
     * The callback about tabs view.
     ***************************************************/

    private final String[] CUST_TAB_STRING = new String[]{
            "todo",
            "own",
            "unvalid",
            "callback"
    };

    /**
     * The new tab is stored before the reload so getDatas requests that tab's keyword. tabIndex
     * must be 0 to 3 to index both keyword arrays.
     */
    @Override
    public void onTabSelectionChanged(int tabIndex) {
        mCurrTab = tabIndex;
        DigStatisticsManager.savePvEventWithAction("home/cust",
                new DigActionParams.Builder()
                        .put("online_cust_tab", CUST_TAB_STRING[tabIndex]).build());
        onLoadingRefresh();
    }

    /**
     * Cancels all four request kinds and closes the loading bar before the base teardown, so no
     * callback runs against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        // 释放请求
        if (mListCall != null) {
            mListCall.cancel();
        }
        if (mReCallResultCall != null) {
            mReCallResultCall.cancel();
        }
        if (mReCallClickCall != null) {
            mReCallClickCall.cancel();
        }
        if (mCheckCall != null) {
            mCheckCall.cancel();
        }
        dismissLoadingBar();
        super.onDestroy();
    }
}
