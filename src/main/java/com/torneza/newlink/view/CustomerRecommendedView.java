/*
 * Renders one card for a customer pushed to an agent: name, sex, source, push time, a follow-up
 * trace line, demand rows, action buttons and an optional block of recommended projects, each with
 * a donut chart. update fills the card; it stores the card type first, picks the buttons by card
 * type, then lets the customer state override them, and clears the demand and recommendation
 * containers before refilling them so a reused view never keeps the previous bean's rows. Taps on
 * demand rows and on recommendation cards ask the server for detail-page permission through one
 * shared call field. Tapping the detail row first checks that the customer still exists before
 * opening the customer page. The action buttons only hand the bean to the listener set with
 * setButtonClickListener.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.bean.NewHouseCustomerDemandInfoVo;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.libcore.util.TextSpanUtils;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.model.bean.BaseStateBean;
import com.torneza.newlink.model.bean.CustomRecommendResblockInfo;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandForm;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.performance.NewhouseDetailPermissionResult;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Inflates its layout in the constructor and keeps references to the children, so the same
 * instance can be rebound by repeated update calls.
 */
public class CustomerRecommendedView extends LinearLayout {

    //图形延迟加载的
    public static final int CHART_POST_DELAY = 200;
    //饼图渲染动画
    public static final int ANIMAL_DURATION_MILLS = 1400;

    /**
     * Card types compared with the bean's cardType: type 1 starts with all three buttons, type 2
     * with none and never shows the state text, and any other value starts with only the call
     * button; see initOrignalButton and update.
     */
    public static final int CUSTOMER_COMMEN_VIEW = 1;
    public static final int CUSTOMER_RETURNED_VIEW = 2;
    public static final int CUSTOMER_OTHER_VIEW = 3;

    /**
     * The element with id root inside the inflated layout, returned by the getRootView override
     * further down.
     */
    private View root;
    /**
     * Kept for inflation, resources, toasts and starting activities from the click handlers.
     */
    private Context context;

    private TextView tv_customer_name, tv_customer_sex;
    private LinearLayout ll_customer_op, ll_container;
    private TextView tv_customer_add, tv_customer_nullity, tv_customer_call;
    private View divider_cus_call, divider_cus_add, divider_cus_detail, divider_cus_req;
    private TextView tv_customer_src, tv_customer_push_time, tv_customer_state;
    private RelativeLayout ll_customer_detail;
    /**
     * Overwritten for each demand row that updateDemandView builds, so after a rebuild it points
     * at the last row added; each row carries its own click listener.
     */
    private CustomerDemandView demandView;
    /**
     * Created in code rather than found in the layout; shown while the customer-exists check runs
     * and dismissed in its callback or when the card detaches.
     */
    private MyProgressBar progressBar;

    private LinearLayout mLlRecommendContainer; //存放推荐小区容器

    private LinearLayout mLlRecommendResblock;//推荐小区片

    private CommonTextView mTvRecommnedFeedback;//推荐反馈

    private CommonTextView mTvMessage;
    private CommonTextView mTvRecommendFullText;

    private CommonTextView mTvRecommendTitle;

    private TextView tv_customer_trace;

    private View invite_divide;
    /**
     * 卡片类型
     */
    private int type;

    /**
     * Receives taps on the call, add and invalid buttons; while it is null those taps do nothing
     * after the analytics check.
     */
    private OnItemClickListener<NewHouseRecommandVo> onItemClickListener;

    /**
     * The pending customer-exists request; starting a new one cancels the old one, and
     * onDetachedFromWindow cancels it too.
     */
    private HttpCall<Result<BaseStateBean>> mCall;

    /**
     * One pending permission request shared by all demand rows and all recommendation cards, so a
     * tap on any of them cancels a request still running from an earlier tap on any other.
     */
    private HttpCall<Result<NewhouseDetailPermissionResult>> mNewhousePermissionCall;

    /**
     * Inflates and binds the children right away, so update may be called as soon as the view is
     * constructed.
     */
    public CustomerRecommendedView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    /**
     * inflate with this view as the parent attaches the layout's content under this LinearLayout;
     * the three buttons are looked up inside ll_customer_op, every other child anywhere in the
     * tree.
     */
    private void initView() {
        inflate(context, R.layout.item_newhouse_customer_helper, this);
        root = findViewById(R.id.root);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_customer_sex = (TextView) findViewById(R.id.tv_customer_sex);
        ll_customer_op = (LinearLayout) findViewById(R.id.ll_customer_op);
        tv_customer_add = (TextView) ll_customer_op.findViewById(R.id.tv_customer_add);
        tv_customer_nullity = (TextView) ll_customer_op.findViewById(R.id.tv_customer_nullity);
        tv_customer_call = (TextView) ll_customer_op.findViewById(R.id.tv_customer_call);
        divider_cus_call = findViewById(R.id.divider_cus_call);
        divider_cus_add = findViewById(R.id.divider_cus_add);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        divider_cus_req = findViewById(R.id.divider_cus_req);
        tv_customer_src = (TextView) findViewById(R.id.tv_customer_src);
        tv_customer_push_time = (TextView) findViewById(R.id.tv_customer_push_time);
        tv_customer_state = (TextView) findViewById(R.id.tv_customer_state);
        ll_customer_detail = (RelativeLayout) findViewById(R.id.ll_customer_detail);
        divider_cus_detail = findViewById(R.id.divider_cus_detail);
        progressBar = new MyProgressBar(context);
        mLlRecommendContainer = (LinearLayout) findViewById(R.id.ll_recommend_container);
        mLlRecommendResblock = (LinearLayout) findViewById(R.id.ll_recommend_resblock);
        mTvRecommendFullText = (CommonTextView) findViewById(R.id.tv_recommend_full_text);
        mTvRecommendTitle = (CommonTextView) findViewById(R.id.tv_recommend_title);
        mTvRecommnedFeedback = (CommonTextView) findViewById(R.id.tv_recommned_feedback);
        mTvMessage = (CommonTextView) findViewById(R.id.tv_message);
        tv_customer_trace = (TextView) findViewById(R.id.tv_customer_trace);
        invite_divide = findViewById(R.id.invite_divide);

    }

    /**
     * Binds the whole card from the bean; showRecommandMsg false hides the recommendation block
     * even when the bean has one. recommendBean is read without a null check, so it must not be
     * null, and when it is overdue its state and stateRemark are changed in place.
     */
    public void update(final NewHouseRecommandVo recommendBean, boolean showRecommandMsg) {

        if (showRecommandMsg && recommendBean.recommendResblockInfo != null) {
            mLlRecommendResblock.setVisibility(View.VISIBLE);
            initRecommendResblock(recommendBean.recommendResblockInfo, recommendBean);
        } else {
            mLlRecommendResblock.setVisibility(View.GONE);
        }
        // The trace line shows only when traceInfo exists and has a non-empty message; its text is
        // the trace prefix resource followed by the message, in two colors.
        if (recommendBean.traceInfo != null) {
            if (StringUtil.isNotEmpty(recommendBean.traceInfo.message)) {
                tv_customer_trace.setVisibility(View.VISIBLE);
                handleContent(context, tv_customer_trace, R.string.customer_detail_trace_content, recommendBean.traceInfo.message);
            } else {
                tv_customer_trace.setVisibility(View.GONE);
            }
        } else {
            tv_customer_trace.setVisibility(View.GONE);
        }
        // The listener is installed on every bind even when the line is hidden; a GONE view
        // receives no taps, so the url below is only read when the line was shown.
        tv_customer_trace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the tap is consumed and nothing else runs;
                // every click handler in this class opens with the same check.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // The id to log is customerId when it is non-empty, otherwise allocId.
                String customerIdHearder = "";
                if (StringUtil.isNotEmpty(recommendBean.customerId)) {
                    customerIdHearder = recommendBean.customerId;
                } else {
                    customerIdHearder = recommendBean.allocId;
                }
                // This test holds exactly when customerId is non-empty, so the event goes under
                // the customerid key then, and under allocid otherwise; e.g. an empty customerId
                // with allocId a logs allocid=a.
                if (StringUtil.isNotEmpty(customerIdHearder) && StringUtil.isNotEmpty(recommendBean.customerId)) {
                    DigStatisticsManager.saveClickEventWithAction("home/cust",
                            new DigActionParams.Builder()
                                    .put("customerid", customerIdHearder)
                                    .put("linkxinfangapp_click", "10052")
                                    .build());
                } else {
                    DigStatisticsManager.saveClickEventWithAction("home/cust",
                            new DigActionParams.Builder()
                                    .put("allocid", customerIdHearder)
                                    .put("linkxinfangapp_click", "10052")
                                    .build());
                }

                // Opens the trace url in the in-app web page, titled with the trace title
                // resource.
                CommonWebActivity.startActivity(context, recommendBean.traceInfo.url,
                        UIUtil.getString(context, R.string.customer_detail_trace_title));
            }
        });
        // The field must be set before checkStateType runs, because that method reads this field
        // rather than the bean's cardType.
        type = recommendBean.cardType;
        initOrignalButton(type);
        // Card type 2 hides the state text and skips the overdue check; every other type checks
        // the deadline and then shows the state text.
        if (type == CUSTOMER_RETURNED_VIEW) {
            tv_customer_state.setVisibility(View.GONE);

        } else {
            // Only a missing state or a state other than 5 and 6 can be turned overdue.
            if (recommendBean.state == null || (recommendBean.state != 5 && recommendBean.state != 6)) {
                // uanswerTime is in seconds and is scaled to milliseconds to compare with the
                // clock; e.g. uanswerTime 100 becomes 100,000 ms, and any later current time marks
                // the card overdue. States 2 and 3 get the time-expired remark, every other state
                // the no-recall remark.
                if (System.currentTimeMillis() > recommendBean.uanswerTime * 1000L) {
                    if(Integer.valueOf(2).equals(recommendBean.state) || Integer.valueOf(3).equals(recommendBean.state)){
                        recommendBean.stateRemark = UIUtil.getString(context,R.string.newhouse_time_dated);
                    }else {
                        recommendBean.stateRemark = UIUtil.getString(context,R.string.newhouse_no_recall);
                    }
                    // Writing state 4 into the bean makes checkStateType below hide the whole
                    // button bar and updateStateText show the remark just chosen.
                    recommendBean.state = 4;//本地标记为逾期
                }
            }
            tv_customer_state.setVisibility(View.VISIBLE);

        }

        // The name is set in bold; sex 1 or 2 maps to a resource string and any other value leaves
        // the sex view blank.
        TextSpanUtils.bold(tv_customer_name, recommendBean.name);
        tv_customer_sex.setText(getSexString(recommendBean.sex));
        tv_customer_src.setText("客户来源: " + StringUtil.trim(recommendBean.source));
        // pushTime is in seconds like uanswerTime and is formatted in the device's default time
        // zone as year-month-day hour:minute.
        String pushTimeText = recommendBean.pushTime == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(recommendBean.pushTime * 1000L);
        tv_customer_push_time.setText("推送时间: " + pushTimeText);

        TextSpanUtils.bold(tv_customer_call);
        TextSpanUtils.bold(tv_customer_add);
        TextSpanUtils.bold(tv_customer_nullity);
        // One listener instance serves all three buttons; the receiver tells them apart by the
        // View passed to it.
        AnyButtonClickListener listener = new AnyButtonClickListener(recommendBean);
        tv_customer_call.setOnClickListener(listener);
        tv_customer_add.setOnClickListener(listener);
        tv_customer_nullity.setOnClickListener(listener);

        // Order matters: checkStateType can hide the bar that initOrignalButton just set up, and
        // updateStateText depends on tv_customer_state's visibility having been set earlier in
        // this method.
        checkStateType(recommendBean);
        updateStateText(recommendBean);

        // 带看需求是空的时候，需要做隐藏处理
        ll_container.removeAllViews();
        // The container was cleared just before, so a reused card never keeps the previous bean's
        // rows; updateDemandView may still hide it when no form names a project or district.
        if (CollectionUtil.isEmpty(recommendBean.demandInfo)) {
            // 当没有数据的时候，需要隐藏掉带看需求和下面的分割线
            ll_container.setVisibility(View.GONE);
            divider_cus_req.setVisibility(View.GONE);
        } else {
            ll_container.setVisibility(View.VISIBLE);
            divider_cus_req.setVisibility(View.VISIBLE);
            updateDemandView(ll_container, recommendBean.demandInfo, recommendBean);
        }
    }


    /**
     * The detail row appears for card type 2 or state 5 and, when tapped, opens the customer page
     * after an existence check. The state text is written only when update left it visible, so
     * card type 2 never shows a remark.
     */
    private void updateStateText(final NewHouseRecommandVo recommendBean) {

        if (recommendBean.cardType == CUSTOMER_RETURNED_VIEW || Integer.valueOf(5).equals(recommendBean.state)) {
            divider_cus_detail.setVisibility(View.VISIBLE);
            ll_customer_detail.setVisibility(View.VISIBLE);
            ll_customer_detail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                        return;
                    }
                    goToCustomDetail(recommendBean);
                }
            });

        } else {
            divider_cus_detail.setVisibility(View.GONE);
            ll_customer_detail.setVisibility(View.GONE);
        }

        if (tv_customer_state.getVisibility() == View.VISIBLE) {
            tv_customer_state.setText(recommendBean.stateRemark);
        }
    }

    /**
     * 跳转客户详情之前，先查询客户是否存在，存在时把客户信息传到客户详情页
     *
     * @param recommendBean
     */
    private void goToCustomDetail(final NewHouseRecommandVo recommendBean) {
        // The progress bar is shown before the request and dismissed first thing in the callback
        // whatever the outcome; cancelling any earlier call keeps at most one existence request
        // pending.
        progressBar.show();
        if (mCall != null) {
            mCall.cancel();
        }
        // Asks the server, by recommendId and from, whether the customer exists.
        mCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class)
                .getCustomerExist(recommendBean.recommendId, recommendBean.from);
        mCall.enqueue(new SimpleCallBackAdapter<Result<BaseStateBean>>() {
            @Override
            public void onResponse(Result<BaseStateBean> entity, Response<?> response, Throwable t) {
                progressBar.dismiss();
                // Data with status 1 means the customer exists; any other outcome, including
                // hasData() being false, shows the customer_not_in_private dialog.
                if (hasData() && entity.data.status == 1) {
                    // Even when the customer exists, a customerId rejected by Tools.isNullity
                    // gives a busy-network toast instead of opening the page.
                    if (Tools.isNullity(recommendBean.customerId)) {
                        ToastUtil.toast(context, context.getString(R.string.newhouse_net_busy));
                    } else {

                        // The customer page receives the id under customerId and a
                        // NewHousePrivateCustomerBean built from this bean under data.
                        Bundle bundle = new Bundle();
                        bundle.putString("customerId", recommendBean.customerId);
                        bundle.putSerializable("data", recommendCustome2PrivateCustom(recommendBean));
                        Intent i = new Intent(context, CustomDetailActivity.class);
                        i.putExtras(bundle);
                        context.startActivity(i);
                    }
                } else {
                    MyAlertDialog dialog = new MyAlertDialog(context).setMessage(getResources().getString(R.string.customer_not_in_private)).
                            setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialogInterface, i)) {
                                        return;
                                    }
                                    dialogInterface.dismiss();
                                }
                            });
                    // Touching outside does not close the dialog; its confirm button dismisses it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
            }

        });
    }


    /**
     * Maps 2 to the female string and 1 to the male string; null or any other value gives an empty
     * string.
     */
    private String getSexString(Integer sex) {
        String spell = "";
        if (null != sex) {
            if (sex == 2) {
                spell = getResources().getString(R.string.sex_female);
            } else if (sex == 1) {
                spell = getResources().getString(R.string.sex_male);
            }
        }
        return spell;
    }

    /**
     * 进入页面，根据卡片类型初始化底部按钮
     *
     * @param type
     */
    private void initOrignalButton(int type) {
        if (type == CUSTOMER_COMMEN_VIEW) {
            showAllButton();
        } else if (type == CUSTOMER_RETURNED_VIEW) {
            hideAllButton();
        } else {
            // Card type 3 and any unknown type show only the call button.
            showCallButton();
        }
    }

    /**
     * Chooses a button style from the state and the type field and applies it: 0 hides the whole
     * bar, 1 shows only call, 3 shows all. States 1 to 3 on card type 2 give 0; state 1 gives 3 on
     * card type 1 and 1 on other types; states 2 and 3 give 3 on types other than 2; every other
     * state gives 0. E.g. state 2 on card type 3 gives 3, so all buttons show although type 3
     * started with call only. A null bean or null state applies nothing and leaves the earlier
     * choice in place.
     */
    private void checkStateType(NewHouseRecommandVo recommendBean) {
        int buttonStyle = 0;

        if (recommendBean != null) {
            if (recommendBean.state != null)
                switch (recommendBean.state) {
                    case 1:
                        if (type == CUSTOMER_COMMEN_VIEW) {
                            buttonStyle = 3;
                        } else if (type == CUSTOMER_RETURNED_VIEW) {
                            buttonStyle = 0;
                        } else buttonStyle = 1;
                        break;

                    case 2:
                    case 3:
                        if (type == CUSTOMER_COMMEN_VIEW) {
                            buttonStyle = 3;
                        } else if (type == CUSTOMER_RETURNED_VIEW) {
                            buttonStyle = 0;
                        } else buttonStyle = 3;
                        break;

                    case 4://逾期未联系/逾期未回访
                    case 5:
                    case 6:
                    case 7:
                    default:
                        buttonStyle = 0;
                        break;
                }
            checkButtonState(buttonStyle);

        }

    }

    /**
     * Style 2 shows add and invalid without call; a value outside 0 to 3 makes the bar visible but
     * leaves the button set as it was.
     */
    private void checkButtonState(int i) {
        if (i == 0) {
            ll_customer_op.setVisibility(View.GONE);
        } else {
            ll_customer_op.setVisibility(View.VISIBLE);
            if (i == 1) {
                showCallButton();
            } else if (i == 2) {
                showAddAndNulliy();
            } else if (i == 3) {
                showAllButton();
            }
        }
    }

    //只显示联系客户按钮
    private void showCallButton() {
        // Each of these helpers sets all five button and divider views, so calling one fully
        // replaces the previous arrangement.
        tv_customer_call.setVisibility(View.VISIBLE);
        divider_cus_call.setVisibility(View.GONE);
        tv_customer_add.setVisibility(View.GONE);
        divider_cus_add.setVisibility(View.GONE);
        tv_customer_nullity.setVisibility(View.GONE);
    }

    //显示加入客户和无效按钮
    private void showAddAndNulliy() {
        tv_customer_call.setVisibility(View.GONE);
        divider_cus_call.setVisibility(View.GONE);
        tv_customer_add.setVisibility(View.VISIBLE);
        divider_cus_add.setVisibility(View.VISIBLE);
        tv_customer_nullity.setVisibility(View.VISIBLE);
    }

    //显示所有底部按钮
    private void showAllButton() {
        tv_customer_call.setVisibility(View.VISIBLE);
        divider_cus_call.setVisibility(View.VISIBLE);
        tv_customer_add.setVisibility(View.VISIBLE);
        divider_cus_add.setVisibility(View.VISIBLE);
        tv_customer_nullity.setVisibility(View.VISIBLE);
    }

    //隐藏所有底部按钮
    private void hideAllButton() {
        tv_customer_call.setVisibility(View.GONE);
        divider_cus_call.setVisibility(View.GONE);
        tv_customer_add.setVisibility(View.GONE);
        divider_cus_add.setVisibility(View.GONE);
        tv_customer_nullity.setVisibility(View.GONE);
    }

    /**
     * Holds the bean the card was bound to; each update installs a new instance, so a tap always
     * reports the bean of the latest bind.
     */
    private class AnyButtonClickListener implements OnClickListener {
        private final NewHouseRecommandVo recommendBean;

        public AnyButtonClickListener(NewHouseRecommandVo recommendBean) {
            this.recommendBean = recommendBean;
        }

        @Override
        public void onClick(View view) {
            if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                return;
            }
            if (onItemClickListener != null) {
                // The position is always 0; the receiver uses the view to know which button was
                // tapped.
                onItemClickListener.onItemClick(0, recommendBean, view);
            }

        }
    }

    /**
     * Adds one CustomerDemandView per form that names a project or a district, passing the form's
     * index in the full list, so skipped forms leave gaps: for forms A, blank, C the rows get
     * indexes 0 and 2. length counts the rows added; if it stays 0 the container and its divider
     * are hidden.
     */
    private void updateDemandView(LinearLayout container, List<NewHouseCustomerDemandForm> demandInfo, final NewHouseRecommandVo recommendBean) {
        // Repeats the empty check done in update, so the method also handles a null or empty list
        // on its own.
        if (demandInfo == null || demandInfo.size() == 0) {
            container.setVisibility(View.GONE);
            divider_cus_req.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int length = 0;  //有楼盘名或区域名的需求数目
        for (int i = 0; i < demandInfo.size(); i++) {
            final NewHouseCustomerDemandForm demandForm = demandInfo.get(i);
            if (TextUtils.isEmpty(demandForm.resblockName) && TextUtils.isEmpty(demandForm.districtName)) {
                continue;
            }
            length++;
            demandView = new CustomerDemandView(context);
            demandView.updateView(i, demandForm);
            // Each row logs a click with the customer id, then asks whether the user may open this
            // form's project detail.
            demandView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    DigStatisticsManager.saveClickEventWithAction("home/cust",
                            new DigActionParams.Builder()
                                    .put("customerid", recommendBean.customerId)
                                    .put("linkxinfangapp_click", "10039")
                                    .build());

                    // Cancelling here also drops a pending request started from a recommendation
                    // card, since the field is shared.
                    if (mNewhousePermissionCall != null) {
                        mNewhousePermissionCall.cancel();
                    }
                    mNewhousePermissionCall = ServiceGenerator.createService(NetApiService.class)
                            .getNewhouseDetailPermission(demandForm.projectId);
                    mNewhousePermissionCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseDetailPermissionResult>>() {
                        @Override
                        public void onResponse(Result<NewhouseDetailPermissionResult> entity, Response<?> response, Throwable t) {
                            // With data, permission true opens the project detail page with
                            // projectId and false toasts the server's message. Without data, a
                            // non-zero errno with a non-empty error shows that error, and any
                            // other case a busy-network toast.
                            if (hasData()) {
                                if (entity.data.permission) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("projectId", demandForm.projectId);
                                    IntentUtil.goToOthers(getContext(), NewHouseDetailActivity.class, bundle);
                                } else {
                                    ToastUtil.toast(getContext(), entity.data.message);
                                }
                            } else if (entity != null && entity.errno != 0 && !TextUtils.isEmpty(entity.error)) {
                                ToastUtil.toast(MyApplication.getInstance(), entity.error);
                            } else {
                                ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                            }
                        }
                    });

                }
            });
            container.addView(demandView);
        }

        if(length == 0){

            container.setVisibility(View.GONE);
            divider_cus_req.setVisibility(View.GONE);
        }
    }


    /**
     * Overrides View.getRootView to return the layout's root element instead of the top of the
     * window's view tree, so callers of getRootView on this view get the card's content.
     */
    public View getRootView() {
        return root;
    }

    /**
     * Replaces any earlier listener; the button listener reads this field at tap time, so cards
     * bound earlier use the new listener too.
     */
    public void setButtonClickListener(OnItemClickListener<NewHouseRecommandVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Cancels the customer-exists request and dismisses the progress bar when the card leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mCall != null) {
            mCall.cancel();
        }
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDetachedFromWindow();
    }


    /**
     * Copies name, customerId and sex, wraps the single phone in a list and takes the first
     * non-null demand form. notMaintainDay is DateUtil.dateDiff between now and uanswerTime scaled
     * from seconds to milliseconds.
     */
    public static NewHousePrivateCustomerBean recommendCustome2PrivateCustom(final NewHouseRecommandVo recommendBean) {
        NewHousePrivateCustomerBean privateBean = new NewHousePrivateCustomerBean();
        privateBean.name = recommendBean.name;
        privateBean.customerId = recommendBean.customerId;

        privateBean.sex = recommendBean.sex;

        List<PhoneWrap> phone = new ArrayList<>();
        // Added whatever the phone value is, so phoneList always has exactly one entry.
        PhoneWrap phoneWrap = new PhoneWrap(recommendBean.phone);
        phone.add(phoneWrap);
        privateBean.phoneList = phone;

        privateBean.notMaintainDay = DateUtil.dateDiff(System.currentTimeMillis(), recommendBean.uanswerTime * 1000L);
        //默认获取第一个非空的需求
        if (recommendBean.demandInfo != null) {
            // Null forms are skipped; if the list is null or holds only nulls, the private bean's
            // demandInfo stays unset.
            for (NewHouseCustomerDemandForm demandForm : recommendBean.demandInfo){
                if (demandForm != null){
                    privateBean.demandInfo = demandForm2DemandInfoVo(demandForm);break;
                }
            }
        }
        return privateBean;
    }
    /**
     * Turns a demand form into four display strings; demandForm must not be null. room, area and
     * price are empty strings when their inputs are missing, while bizcircleInfo stays unset when
     * districtName is empty.
     */
    public static NewHouseCustomerDemandInfoVo demandForm2DemandInfoVo(NewHouseCustomerDemandForm demandForm){
        NewHouseCustomerDemandInfoVo demandInfoVo = new NewHouseCustomerDemandInfoVo();
        // The district is trimmed and, when business circles exist, followed by a spaced dash and
        // the circles joined by StringUtil.stringListToString.
        if(StringUtil.isNotEmpty(demandForm.districtName)){
            String bizcircleInfoStr =  StringUtil.trim(demandForm.districtName);
            if(CollectionUtil.isNotEmpty(demandForm.bizcircleName)){
                bizcircleInfoStr += (" - "+StringUtil.stringListToString(demandForm.bizcircleName));
            }
            demandInfoVo.bizcircleInfo = bizcircleInfoStr;
        }

        String roomStr = "";
        // Bedroom bounds are strings and "0" counts as missing: low "2" and high "3" give "2-3居",
        // low "2" with high "0" gives "2居", and both missing give an empty string.
        if(!isNullity(demandForm.bedroomLow) && !isNullity(demandForm.bedroomHigh)){
            roomStr = demandForm.bedroomLow +"-"+demandForm.bedroomHigh+"居";
        }else if( !isNullity(demandForm.bedroomLow) ){
            roomStr = demandForm.bedroomLow +"居";
        }else if(!isNullity(demandForm.bedroomHigh)){
            roomStr = demandForm.bedroomHigh +"居";
        }
        demandInfoVo.room = roomStr;

        String areaStr = "";
        // Area needs both bounds non-zero; e.g. low 80 with high 0 gives an empty string rather
        // than a one-sided range.
        if(demandForm.houseAreaLow!=0 && demandForm.houseAreaHigh!=0){
            areaStr = demandForm.houseAreaLow +"-"+demandForm.houseAreaHigh+"㎡";
        }
        demandInfoVo.area = areaStr;

        String priceStr = "";
        // Price follows the same rule as area, with 万 as the unit.
        if(demandForm.expectedPriceLow!=0 && demandForm.expectedPriceHigh!=0){
            priceStr = demandForm.expectedPriceLow +"-"+demandForm.expectedPriceHigh+"万" ;
        }
        demandInfoVo.price = priceStr;
        return demandInfoVo;
    }

    /**
     * Treats a value StringUtil.isEmpty accepts, or the literal "0", as absent.
     */
    private static boolean isNullity(String str){
        return (StringUtil.isEmpty(str) || TextUtils.equals(str, "0"));
    }


    /*************************************************************************************************
     *
     * BEGIN -------------------推荐小区业务逻辑-----------------------------
     *
     *
     ***********************************************************************************************/
    private void initRecommendResblock(CustomRecommendResblockInfo recommendResblockInfo, final NewHouseRecommandVo recommendBean) {
        // Builds one card per recommended project, shows the first and hides the rest unless the
        // container's tag records an expanded list. The tag lives on mLlRecommendContainer and
        // survives rebinding, so a reused view keeps its expanded or collapsed state across update
        // calls. An empty list hides the whole block although update just made it visible.
        if (CollectionUtil.isEmpty(recommendResblockInfo.list)) {
            mLlRecommendResblock.setVisibility(View.GONE);
        } else {
            mTvRecommnedFeedback.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    DigStatisticsManager.saveClickEventWithAction("home/cust",
                            new DigActionParams.Builder()
                                    .put("customerid", recommendBean.customerId)
                                    .put("linkxinfangapp_click", "10044")
                                    .build());

                    // The feedback page opens only when feedbackUrl is non-empty; the tap is
                    // logged either way.
                    if (!TextUtils.isEmpty(recommendResblockInfo.feedbackUrl)) {
                        Intent in = new Intent(getContext(), CommonWebActivity.class);
                        in.putExtra("url", recommendResblockInfo.feedbackUrl);
                        getContext().startActivity(in);
                    }
                }
            });

            // Source 1 hides the message line; other sources set it only when the message is
            // non-empty, otherwise the view keeps its current text.
            if (recommendResblockInfo.source == 1) {
                mTvMessage.setVisibility(View.GONE);

            } else {
                if (!StringUtil.isEmpty(recommendResblockInfo.message)) {
                    mTvMessage.setText(recommendResblockInfo.message);
                }
            }

            //处理推荐小区列表
            int show_size = recommendResblockInfo.list.size();
            // With fewer than two items there is nothing to expand, so the toggle is hidden; with
            // n items it shows the full-text resource formatted with n, e.g. 3.
            if (show_size < 2) {
                //不需要显示举例全文
                mTvRecommendFullText.setVisibility(View.GONE);
            } else {
                //显示举例全文
                mTvRecommendFullText.setVisibility(View.VISIBLE);
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text, show_size));
            }

            mTvRecommendFullText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                        return;
                    }
                    handleRecommendBtn(recommendBean);
                }
            });
            // Cleared before adding so a rebind never appends to the previous cards;
            // initRecommendItem adds exactly one child per item, so child i matches list item i
            // and show_size equals the child count.
            mLlRecommendContainer.removeAllViews();
            for (int i = 0; i < show_size; i++) {
                CustomRecommendResblockInfo.RecommendResblockItem item = recommendResblockInfo.list.get(i);
                initRecommendItem(recommendResblockInfo, i, item, recommendBean);
            }

            //判断默认显示几条
            if (mLlRecommendContainer.getChildCount() >= 2) {
                for (int i = 1; i < mLlRecommendContainer.getChildCount(); i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.GONE);
                }
            }


            boolean isOpen = false;
            if (mLlRecommendContainer.getTag() != null) {
                //默认是false-关闭
                isOpen = (boolean) mLlRecommendContainer.getTag();
            }

            // If the tag recorded an expanded list, cards 1 to n-1 are shown again and the toggle
            // gets the collapse text, matching what handleRecommendBtn shows after expanding.
            if (isOpen) {
                //打开
                for (int i = 1; i < show_size; i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.VISIBLE);
                }
                //全文改为收起
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text_close));
            }

        }
    }


    /**
     * Toggles between showing only the first card and showing all cards, reading the container's
     * tag (null counts as collapsed) and flipping it afterwards. Collapsing logs one click code
     * and restores the count text from the child count; expanding logs another and sets the
     * collapse text.
     */
    private void handleRecommendBtn(NewHouseRecommandVo recommendBean) {
        int childCount = mLlRecommendContainer.getChildCount();
        boolean isOpen = false;
        if (mLlRecommendContainer.getTag() != null) {
            //默认是false-关闭
            isOpen = (boolean) mLlRecommendContainer.getTag();
        }

        if (isOpen) {
            //收起
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10043")
                            .build());
            for (int i = 1; i < childCount; i++) {
                mLlRecommendContainer.getChildAt(i).setVisibility(View.GONE);
            }
            mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text, childCount));

            mLlRecommendContainer.setTag(false);

        } else {
            //展开
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10042")
                            .build());
            for (int i = 1; i < childCount; i++) {
                View view = mLlRecommendContainer.getChildAt(i);
                view.setVisibility(View.VISIBLE);
            }
            mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text_close));

            mLlRecommendContainer.setTag(true);
        }
    }

    /**
     * Inflates one project card for list position i, fills its chart, texts, progress rows and
     * reasons, appends it to mLlRecommendContainer and returns i unchanged. The card's tap logs a
     * position-specific event and then runs the same permission check as a demand row, through the
     * same shared call field.
     */
    private int initRecommendItem(CustomRecommendResblockInfo recommendResblockInfo, final int i, final CustomRecommendResblockInfo.RecommendResblockItem bean, final NewHouseRecommandVo recommendBean) {
        List<Entry> yVals = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Inflated without a parent, so the layout_ attributes of the card's root are ignored and
        // the container's default layout params apply when it is added at the end.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_costom_recommend_resblock, null);
        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }

                digAllContractHouse(i, bean, recommendBean);

                if (mNewhousePermissionCall != null) {
                    mNewhousePermissionCall.cancel();
                }
                mNewhousePermissionCall = ServiceGenerator.createService(NetApiService.class)
                        .getNewhouseDetailPermission(bean.projectId);
                mNewhousePermissionCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseDetailPermissionResult>>() {
                    @Override
                    public void onResponse(Result<NewhouseDetailPermissionResult> entity, Response<?> response, Throwable t) {
                        if (hasData()) {
                            if (entity.data.permission) {
                                Bundle bundle = new Bundle();
                                bundle.putString("projectId", bean.projectId);
                                IntentUtil.goToOthers(getContext(), NewHouseDetailActivity.class, bundle);
                            } else {
                                ToastUtil.toast(getContext(), entity.data.message);
                            }
                        } else if (entity != null && entity.errno != 0 && !TextUtils.isEmpty(entity.error)) {
                            ToastUtil.toast(MyApplication.getInstance(), entity.error);
                        } else {
                            ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                        }
                    }
                });
            }
        });
        PieChart mChart = (PieChart) inflate.findViewById(R.id.chart);
        LinearLayout mLlDemand = (LinearLayout) inflate.findViewById(R.id.ll_demand);
        LinearLayout mLlInterest = (LinearLayout) inflate.findViewById(R.id.ll_interest);
        LinearLayout mLlIntrenalReasons = (LinearLayout) inflate.findViewById(R.id.ll_intrenal_reasons);

        LinearLayout ll_recommend_reason = (LinearLayout) inflate.findViewById(R.id.ll_recommend_reason);
        RoundTextView tv_buildingType = (RoundTextView) inflate.findViewById(R.id.tv_buildingType);
        RoundTextView mTvBildingArea = (RoundTextView) inflate.findViewById(R.id.tv_buildingArea);
        CommonTextView mTvAvgPrice = (CommonTextView) inflate.findViewById(R.id.tv_avgPrice);
        CommonTextView mTvRank = (CommonTextView) inflate.findViewById(R.id.tv_rank);
        CommonTextView tv_resblockName = (CommonTextView) inflate.findViewById(R.id.tv_resblockName);
        CommonHorizontalProgressBar pg_demand = (CommonHorizontalProgressBar) inflate.findViewById(R.id.pg_demand);
        CommonHorizontalProgressBar pg_interest = (CommonHorizontalProgressBar) inflate.findViewById(R.id.pg_interest);
        CommonTextView tv_demandPercent = (CommonTextView) inflate.findViewById(R.id.tv_demandPercent);
        CommonTextView tv_interestPercent = (CommonTextView) inflate.findViewById(R.id.tv_interestPercent);
        CommonTextView view1 = (CommonTextView) inflate.findViewById(R.id.tv_demand_title);
        CommonTextView view2 = (CommonTextView) inflate.findViewById(R.id.tv_interest_title);

        // prepareData fills the three lists before initChartView hands them to the chart.
        prepareData(recommendResblockInfo, bean, yVals, xVals, colors);
        initChartView(recommendResblockInfo, bean, mChart, yVals, xVals, colors);
        // Each text is set only when non-empty; otherwise the view keeps what the layout gave it.
        if (!StringUtil.isEmpty(bean.avgPrice)) {
            mTvAvgPrice.setText(bean.avgPrice);
        }
        if (!StringUtil.isEmpty(bean.buildingArea)) {
            mTvBildingArea.setText(bean.buildingArea);
        }
        if (!StringUtil.isEmpty(bean.resblockName)) {
            // Names are numbered from 1, so position 0 with name N shows 1.N.
            tv_resblockName.setText((i + 1) + "." + bean.resblockName);
        }

        if (!StringUtil.isEmpty(bean.buildingType)) {

            tv_buildingType.setText(bean.buildingType);
        }


        // rank and total are turned into strings and passed through getFormatValue, which gives
        // "--" only for an empty string; e.g. rank 3 and total 20 fill the rank resource with
        // 3/20. When both are 0 the no-rank resource replaces that text.
        String val1 = getFormatValue("" + bean.rank);
        String val2 = getFormatValue("" + bean.total);
        val1 = val1 + "/" + val2;
        mTvRank.setText(getResources().getString(R.string.recommend_rank, val1));
        if (bean.rank == 0 && bean.total == 0) {
            mTvRank.setText(getContext().getResources().getString(R.string.recommend_rank_no));
        }


        // Source 2 hides the demand and interest rows with INVISIBLE, which keeps their space in
        // the card; for other sources a value of -1 in either percentage hides both rows, after
        // the bars and labels were filled.
        if (recommendResblockInfo.source == 2) {
            mLlDemand.setVisibility(View.INVISIBLE);
            mLlInterest.setVisibility(View.INVISIBLE);
        } else {
            pg_demand.setProgress(bean.demandPercent);
            pg_interest.setProgress(bean.interestPercent);
            tv_demandPercent.setText(bean.demandPercent + "%");
            tv_interestPercent.setText(bean.interestPercent + "%");
            if (bean.demandPercent == -1) {
                mLlDemand.setVisibility(View.INVISIBLE);
                mLlInterest.setVisibility(View.INVISIBLE);

            }
            if (bean.interestPercent == -1) {
                mLlDemand.setVisibility(View.INVISIBLE);
                mLlInterest.setVisibility(View.INVISIBLE);

            }
        }

        // Each reason gets its own inflated row numbered from 1, e.g. reasons A and B become 1.A
        // and 2.B; no reasons hides the reason block.
        if (!CollectionUtil.isEmpty(bean.reasons)) {
            for (int k = 0; k < bean.reasons.size(); k++) {
                String text = bean.reasons.get(k);
                text = (k + 1) + "." + text;
                LinearLayout ll_reason = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_reason, null);
                CommonTextView tv_reason = (CommonTextView) ll_reason.findViewById(R.id.tv_reason);
                tv_reason.setText(text);
                mLlIntrenalReasons.addView(ll_reason);
            }
        } else {
            ll_recommend_reason.setVisibility(View.GONE);
        }

        mLlRecommendContainer.addView(inflate);
        return i;
    }

    /**
     * Logs a click whose code suffix is the position plus one, for positions 0 to 4; positions 5
     * and above log nothing.
     */
    private void digAllContractHouse(int i, CustomRecommendResblockInfo.RecommendResblockItem bean, NewHouseRecommandVo recommendBean) {
        if (i == 0) {
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10041_1")
                            .build());
        } else if (i == 1) {
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10041_2")
                            .build());
        } else if (i == 2) {
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10041_3")
                            .build());
        } else if (i == 3) {
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10041_4")
                            .build());
        } else if (i == 4) {
            DigStatisticsManager.saveClickEventWithAction("home/cust",
                    new DigActionParams.Builder()
                            .put("customerid", recommendBean.customerId)
                            .put("linkxinfangapp_click", "10041_5")
                            .build());
        }
    }

    /**
     * Sets up a donut chart with a white hole at radius 70 and no description, legend, slice
     * labels, rotation or tap highlight. The center shows the match percentage in green only for
     * source 1 with matchPercent other than -1; every other case shows the grey placeholder text.
     */
    private void initChartView(CustomRecommendResblockInfo recommendResblockInfo, CustomRecommendResblockInfo.RecommendResblockItem bean, PieChart mChart, List<Entry> yVals, List<String> xVals, List<Integer> colors) {
        mChart.setDescription("");
        mChart.setNoDataText("");
        mChart.setNoDataTextDescription("");
        mChart.setExtraOffsets(0, 0, 0, 0);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(70f);
        mChart.setTransparentCircleRadius(70f);
        mChart.setRotationAngle(270);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.highlightValues(null);
        mChart.setDrawCenterText(true);
        if (recommendResblockInfo.source == 1) {
            if (bean.matchPercent == -1) {

                SpanHelper spanHelper = SpanHelper.newInstance();
                SpannableStringBuilder spannableStringBuilder = spanHelper.append(SpanBuilder.span("匹配度")
                        .color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_9), true))
                        .append("\n")
                        .append(SpanBuilder.span("暂无")
                                .color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_15), true))
                        .build();
                mChart.setCenterText(spannableStringBuilder);
            } else {
                SpanHelper spanHelper = SpanHelper.newInstance();
                SpannableStringBuilder spannableStringBuilder = spanHelper.append(SpanBuilder.span("匹配度")
                        .color(Color.parseColor("#37CD8B")).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_9), true))
                        .append("\n")
                        .append(SpanBuilder.span("" + bean.matchPercent + "%")
                                .color(Color.parseColor("#37CD8B")).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_15), true))
                        .build();
                mChart.setCenterText(spannableStringBuilder);
            }

        } else {
            SpanHelper spanHelper = SpanHelper.newInstance();
            SpannableStringBuilder spannableStringBuilder = spanHelper.append(SpanBuilder.span("匹配度")
                    .color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_9), true))
                    .append("\n")
                    .append(SpanBuilder.span("暂无")
                            .color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_15), true))
                    .build();
            mChart.setCenterText(spannableStringBuilder);
        }


        mChart.setCenterTextSize(10f);
        mChart.setDrawSliceText(false);

        // setData hands the data to the chart CHART_POST_DELAY ms later, so the animation below is
        // started before the chart holds the new data.
        setData(mChart, yVals, xVals, colors);
        mChart.animateY(ANIMAL_DURATION_MILLS, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Wraps the entries in a data set colored in entry order with value labels turned off, and
     * gives it to the chart on a post delayed by CHART_POST_DELAY ms. The data set label is never
     * shown, because initChartView disables the legend.
     */
    private void setData(final PieChart mChart, List<Entry> yVals1, List<String> xVals, List<Integer> colors) {

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(120.f);
        dataSet.setValueLinePart1Length(0.52f);
        dataSet.setValueLinePart2Length(0.f);
        dataSet.setValueLineColor(getResources().getColor(R.color.color_e6e6e6));
        dataSet.setDrawValues(false);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return DecimalUtil.getValid(value);
            }
        });
        final PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(11f);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        data.setValueTextColors(colors);

        // The data is set on the UI thread after the delay; the invalidate below runs at once,
        // before the data arrives.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChart.setData(data);
            }
        }, CHART_POST_DELAY);
        mChart.invalidate();
    }

    /**
     * Builds two slices, grey remainder first and green match second, labelled with their
     * percentages. For source 1, matchPercent 65 gives values 35 and 65 with labels 35% and 65%;
     * matchPercent -1 or any other source gives 100 and 0, so the green slice is empty. Colors are
     * added in the same order, so slice i gets color i.
     */
    private void prepareData(CustomRecommendResblockInfo recommendResblockInfo, CustomRecommendResblockInfo.RecommendResblockItem bean, List<Entry> yVals, List<String> xVals, List<Integer> colors) {
        List<Integer> values = new ArrayList<>();
        if (recommendResblockInfo.source == 1) {
            if (bean.matchPercent == -1) {
                values.add(100);
                values.add(0);
                xVals.add("100%");
                xVals.add("0%");
            } else {
                values.add(100 - bean.matchPercent);
                values.add(bean.matchPercent);
                xVals.add((100 - bean.matchPercent) + "%");
                xVals.add(bean.matchPercent + "%");
            }
        } else {
            values.add(100);
            values.add(0);
            xVals.add("100%");
            xVals.add("0%");
        }
        colors.add(Color.parseColor("#e5e5e5"));
        colors.add(Color.parseColor("#03BF6D"));
        // Sorting a copy only finds the smallest and largest values, and labels of values that are
        // neither are blanked; with exactly two values each one is the minimum or the maximum, so
        // no label is blanked.
        if (values.size() != 0) {
            Integer[] valueArrays = new Integer[0];
            valueArrays = values.toArray(valueArrays);
            Arrays.sort(valueArrays);
            int valueMin = valueArrays[0];
            int valueMax = valueArrays[valueArrays.length - 1];
            for (int i = 0; i < values.size(); i++) {
                // The entry's x index is the slice position, which lines it up with xVals and
                // colors.
                yVals.add(new Entry((float) values.get(i), i));
                if (values.get(i) != valueMin && values.get(i) != valueMax) {
                    xVals.set(i, "");
                }
            }
        }
    }

    /*************************************************************************************************
     *
     * END -------------------推荐小区业务逻辑-----------------------------
     *
     *
     ***********************************************************************************************/

    public static String getFormatValue(String s) {
        // Returns "--" for null or empty input, else the input unchanged.
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    /**
     * Writes the resource prefix in black followed by text in the agent_file_preview color, and
     * commits the result to textview.
     */
    private void handleContent(Context context, TextView textview, int strId, String text) {
        SpanHelper.newInstance(textview)
                .append(SpanBuilder.span(UIUtil.getString(context, strId)).color(UIUtil.getColor(context, R.color.black)))
                .append(SpanBuilder.span(text).color(UIUtil.getColor(context, R.color.agent_file_preview)))
                .commit();
    }

}
