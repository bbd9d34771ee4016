/*
 * Shows the detail screen for one new-house customer and lets the agent act on that customer.
 * getPageCall builds the detail request for mCustomId, and updateUI fills the header, tags,
 * demands, follow-up progress, recommended projects with donut charts, remarks and the analysis
 * panel from the loaded NewHouseCustomerDetailVo. Clicks go through onClick, the popup menu and
 * inner listeners to other screens started for a result, and onActivityResult either reloads
 * through refresh() or patches local state. The shared mAttendStatus comes from data.unfollow and
 * is changed by the cancel-unfollow call and the unfollow result; it decides whether editing,
 * reporting, remarks and visit recording are allowed. Each network call is kept in a field so that
 * a repeated call cancels the earlier one, and EventBus registration in onCreate, paired with
 * unregistration in onDestroy, lets a CustomerDetailRefreshEvent reload the page.
 */
package com.torneza.newlink.ui.app.customer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torneza.model.event.CustomerDetailRefreshEvent;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.dialog.fragment.ContactCustomDialogFragment;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.model.bean.CustomRecommendResblockInfo;
import com.torneza.newlink.model.bean.CustomerDemandInfo;
import com.torneza.newlink.model.bean.New2ConversionInfo;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseCustomerDetailVo;
import com.torneza.newlink.model.bean.NewHouseCustomerOtherFollowInfo;
import com.torneza.newlink.model.bean.NewHouseCustomerSelfFollowInfo;
import com.torneza.newlink.model.bean.NewHouseRemarkInfoVo;
import com.torneza.newlink.model.bean.SecondHouseCustomerToNewHouseRequest;
import com.torneza.newlink.model.request.NewHouseCustomCancelUnattendRequest;
import com.torneza.newlink.model.request.NewHouseCustomProgressDetailRequest;
import com.torneza.newlink.model.response.TrueOrFalse;
import com.torneza.newlink.ui.adapter.NewHouseCustomDemandAdapter;
import com.torneza.newlink.ui.adapter.NewHouseMyCustomProgressAdapter;
import com.torneza.newlink.ui.adapter.NewHouseOtherAgentProgressAdapter;
import com.torneza.newlink.ui.adapter.NewHousePrivateCustomersAdapter;
import com.torneza.newlink.ui.adapter.NewHouseRemarkAdapter;
import com.torneza.newlink.ui.app.customer.fragment.CustomerRuleFragment;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.newreport.NewReportActivity;
import com.torneza.newlink.ui.app.performance.NewhouseDetailPermissionResult;
import com.torneza.newlink.ui.app.recordvisitation.RecordVisitationActivity;
import com.torneza.newlink.utils.EventBusManager;
import com.torneza.newlink.view.MyMenuItem;
import com.torneza.newlink.view.MyPopupMenu;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Extends the generic loading activity with the detail type and serves as the click listener for
 * its own views. It also receives agent-item clicks from the self-progress adapter, which is built
 * with this activity as its listener.
 */
public class CustomDetailActivity extends BaseLoadActivity<NewHouseCustomerDetailVo> implements View.OnClickListener, OnItemClickListener<NewHouseAgentItem> {
    /**
     * Follow-up text last returned by the progress detail screen under CUSTOM_FOLLOWUP_KEY; it is
     * written into the progress item at mPos.
     */
    private String mLatestFollowInfo;
    /**
     * One request object reused by every cancel-unfollow call; only its customerId is filled, just
     * before each call.
     */
    private NewHouseCustomCancelUnattendRequest mCancelUnattendRequest = new NewHouseCustomCancelUnattendRequest();
    /**
     * List-row bean optionally passed in under the "data" extra. Its customerId can override the
     * id extra, and updateUI copies the loaded name and phone list back onto it.
     */
    private NewHousePrivateCustomerBean mPrivateCustomBean;
    /**
     * Index of the progress row that was tapped last, set by MyOnClickListener and read when
     * REQUEST_WRITE_FOLLOWUP returns. Because updateUI passes a one-item list, it is 0 in
     * practice.
     */
    private int mPos;

    private CommonRatingBar rating_bar;
    private TextView tv_write_remark, tv_entrust_time, tv_last_maintain_time, tv_remark_num, tv_customer_complete;
    private LinearLayout ll_write_remark, ll_contact, ll_contact_2, ll_dispatch, ll_add_newreport, ll_record_visitation, remark_listview_container;
    private LinearLayout progress_listview_container, other_progress_listview_container, my_custom_progress_container, other_agent_container, ll_tags;
    private TextView tv_customer_name, tv_customer_code;
    private TextView btn_see_more, tv_seeall, tv_my_custom_progress;
    /**
     * labelContainerLength is the pixel width that tags are wrapped into. mDemandlimit is the
     * number of demand rows shown right now: 1 when collapsed, the full list size when expanded.
     */
    private int labelContainerLength, mDemandlimit;
    private LinearLayout ll_remand_container, ll_from_agent, mLlRecommendContainer, mLlRecommendResblock;
    private TextView tv_maintain;

    // 推荐楼盘
    private CommonTextView mTvRecommendFullText;
    private CommonTextView mTvRecommnedFeedback;
    private CommonTextView mTvMessage;

    private TextView tv_customer_active, tv_customer_sex, tv_first_circle, tv_active_percent;
    private TextView tv_second_circle, tv_active_second_percent, tv_customer_from_agent;
    private TextView tv_third_circle, tv_active_third_percent, tv_customer_trace, tv_web, tv_custom_active_title;
    private LinearLayout ll_all_customer_explain, ll_customer_active, ll_top_prefer_circle, ll_second_circle, ll_third_circle;
    private View divider_second, divider_first;
    private ImageView iv_customer_explian;

    private ImageView btn_edit;
    private NewHouseMyCustomProgressAdapter mMyCustomProgressAdapter;
    private List<NewHouseCustomerSelfFollowInfo> mMyCustomProgressData;
    private NewHouseRemarkAdapter mRemarkAdapter;
    /**
     * Each pending call is held in its own field so that starting the same action again cancels
     * the earlier request before the new one is enqueued.
     */
    private HttpCall<Result> mCancelUnattendCall;
    private HttpCall<Result> mClaimCall;
    private HttpCall<Result<TrueOrFalse>> mCheckRecordCall;
    private HttpCall<Result<NewhouseDetailPermissionResult>> mNewhousePermissionCall;
    /**
     * True only when the role extra equals the business-circle value. An empty or missing role
     * leaves the default false, and a true value keeps the edit button hidden and the action bar
     * limited.
     */
    private boolean mIsFromCircleManager;
    private String mCurrentRole;

    /**
     * Customer id used by every request and by the screens this one opens. It comes from the
     * "customerId" extra, or from the passed bean when that bean has an id.
     */
    private String mCustomId;
    /**
     * Id of the logged-in agent. It stays null when no login info is stored, and onItemClick
     * compares it with tapped agents so it does not offer a call to the agent's own entry.
     */
    private String mMyUserId;
    /**
     * Follow state used by the menu and the action buttons: 0 offers "unfollow" and allows edits;
     * 1 offers "cancel unfollow", blocks edits and shows zero stars.
     */
    private int mAttendStatus = 0;
    private boolean mIsFromManager;
    /**
     * While false, the popup menu includes the mark-invalid item.
     */
    private boolean mInvalidStatus = false;
    /**
     * Last detail result rendered by updateUI, and null before the first load. Click branches such
     * as contact, report and remark list dereference it, which is why btn_edit stays disabled
     * until data arrives.
     */
    private NewHouseCustomerDetailVo mData;

    private MyPopupMenu popup;

    /**
     * Conversion request body. customerId is set in initIntentData, while type and isRetain are
     * set by the confirmation dialogs just before postConversionToNewhouse sends it.
     */
    private SecondHouseCustomerToNewHouseRequest newToSecondRequest = new SecondHouseCustomerToNewHouseRequest();
    private HttpCall<Result<New2ConversionInfo>> mTransformCall;

    private RelativeLayout ll_customer_demand;

    /**
     * Length of the Y-axis animation on each recommendation donut chart, in milliseconds.
     */
    public static final int ANIMAL_DURATION_MILLS = 1400;
    /**
     * Delay, in milliseconds, before setData hands the built PieData to the chart.
     */
    public static final int CHART_POST_DELAY = 200;

    /**
     * Extra key under which the progress detail screen returns the new follow-up text.
     */
    public static final String CUSTOM_FOLLOWUP_KEY = "custom_followup";
    public static final String CUSTOM_FOLLOWUP_TIME_KEY = "custom_followup_time_key";
    /**
     * Placeholder text used for the customer id or the entrust time when the server leaves them
     * empty.
     */
    private String strDefault;

    /**
     * Request codes for screens started for a result; onActivityResult branches on each of them.
     * REQUEST_WRITE_REMARK is the only one acted on whatever the result code.
     */
    public static final int REQUEST_WRITE_REMARK = 0;
    public static final int REQUEST_UNATTEND = 1;
    public static final int REQUEST_CANCEL_UNATTEND = 2;
    public static final int REQUEST_INVALID = 3;
    public static final int REQUEST_EDIT = 4;
    public static final int REQUEST_WRITE_FOLLOWUP = 5;
    public static final int REQUEST_WRITE_REPORT = 6;
    public static final int REQUEST_RECORD = 7;
    public static final int REQUEST_REMARK_LIST = 8;
    public static final int REQUEST_DISPATCH_CUSTOMER = 9;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Loads the placeholder string first, because updateUI uses it whenever the id or the
        // times are missing.
        strDefault = UIUtil.getString(this, R.string.customer_detail_default);
        mCustomId = bundle.getString("customerId");
        mIsFromManager = bundle.getBoolean("from_manager");
        mCurrentRole = bundle.getString("NEWHOUSE_CUSTOMER");

        // When no role extra is present, mIsFromCircleManager keeps its default of false.
        if (StringUtil.isNotEmpty(mCurrentRole)) {
            if (mCurrentRole.equals("NEWHOUSE_CUSTOMER_BIZCIRCLE")) {
                mIsFromCircleManager = true;
            } else {
                mIsFromCircleManager = false;
            }
        }

        // Fills the request id from the plain extra first, so the conversion request has an id
        // even when no bean was passed.
        newToSecondRequest.customerId = mCustomId;
        mPrivateCustomBean = (NewHousePrivateCustomerBean) bundle.getSerializable("data");
        // A passed bean with a non-empty customerId takes priority: both mCustomId and the
        // conversion request switch to it.
        if (mPrivateCustomBean != null) {
            if (!TextUtils.isEmpty(mPrivateCustomBean.customerId)) {
                mCustomId = mPrivateCustomBean.customerId;
                newToSecondRequest.customerId = mCustomId;
            }
        }

        // Without stored login info mMyUserId stays null. TextUtils.equals then matches only
        // agents whose id is also null.
        AgentInfoVo loginInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        if (loginInfo != null) {
            mMyUserId = loginInfo.id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs the start time here; updateUI logs the matching end time once the detail has
        // rendered.
        super.onCreate(savedInstanceState);
        BootTimeUtil.logStartTime(this);
        // Records a page-view event for the customer page that carries the current customer id.
        DigStatisticsManager.savePvEventWithAction("cust/detail", new DigActionParams.Builder()
                .put("customerid", mCustomId).build());
        // Registers for CustomerDetailRefreshEvent, handled by onRefresh; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected HttpCall<Result<NewHouseCustomerDetailVo>> getPageCall() {
        // Builds the detail request for the current mCustomId, so an id changed in initIntentData
        // is the one loaded.
        return ServiceGenerator.createService(CustomerApi.DetailApi.class).getPrivateCustomerDetail(mCustomId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newhouse_custom_detail;
    }

    @Override
    protected void init() {
        ll_from_agent = (LinearLayout) findViewByIdExt(R.id.ll_from_agent);
        // The edit button starts disabled. Its menu reads mData on the cancel-unfollow path, so it
        // is enabled only once updateUI has run.
        btn_edit = (ImageView) findViewByIdExt(R.id.btn_edit);
        btn_edit.setOnClickListener(this);
        btn_edit.setEnabled(false);

        rating_bar = (CommonRatingBar) findViewByIdExt(R.id.rating_bar);
        tv_write_remark = (TextView) findViewByIdExt(R.id.tv_write_reamrk);
        tv_entrust_time = (TextView) findViewByIdExt(R.id.tv_entrust_time);
        tv_last_maintain_time = (TextView) findViewByIdExt(R.id.tv_last_maintain_time);
        ll_tags = (LinearLayout) findViewByIdExt(R.id.ll_tags);
        remark_listview_container = (LinearLayout) findViewByIdExt(R.id.remark_listview_container);

        tv_customer_name = (TextView) findViewByIdExt(R.id.tv_customer_name);
        tv_customer_code = (TextView) findViewByIdExt(R.id.tv_customer_code);

        ll_remand_container = (LinearLayout) findViewByIdExt(R.id.ll_remand_container);
        btn_see_more = (TextView) findViewByIdExt(R.id.btn_see_more);
        ll_customer_demand = (RelativeLayout) findViewByIdExt(R.id.ll_customer_demand);

        progress_listview_container = (LinearLayout) findViewByIdExt(R.id.progress_listview_container);
        other_progress_listview_container = (LinearLayout) findViewByIdExt(R.id.other_progress_listview_container);
        tv_seeall = (TextView) findViewByIdExt(R.id.tv_seeall);
        // Width available to the tag rows: screen width minus four standard margins. For example,
        // a 1080 px screen with a 30 px margin gives 1080 − 120 = 960 px.
        labelContainerLength = DeviceUtil.getScreenWidth(this) - UIUtil.getDimens(mContext, R.dimen.margin) * 4;
        tv_my_custom_progress = (TextView) findViewByIdExt(R.id.tv_my_custom_progress);
        other_agent_container = (LinearLayout) findViewByIdExt(R.id.other_agent_container);

        // Circle managers never get the edit button. updateUI keeps it hidden, because it passes
        // isLimit true for them or takes the allocation branch, which also hides it.
        if (mIsFromCircleManager) {
            btn_edit.setVisibility(View.GONE);
        } else {
            btn_edit.setVisibility(View.VISIBLE);
        }
        tv_customer_from_agent = (TextView) findViewByIdExt(R.id.tv_customer_from_agent);
        tv_customer_sex = (TextView) findViewByIdExt(R.id.tv_customer_sex);
        my_custom_progress_container = (LinearLayout) findViewByIdExt(R.id.my_custom_progress_container);

        ll_write_remark = (LinearLayout) findViewByIdExt(R.id.ll_write_remark);
        ll_contact = (LinearLayout) findViewByIdExt(R.id.ll_contact);
        ll_contact_2 = (LinearLayout) findViewByIdExt(R.id.ll_contact_2);
        ll_dispatch = (LinearLayout) findViewByIdExt(R.id.ll_dispatch);
        ll_add_newreport = (LinearLayout) findViewByIdExt(R.id.ll_add_newreport);
        ll_record_visitation = (LinearLayout) findViewByIdExt(R.id.ll_record_visitation);

        // Only these four action views get listeners here. The report and visit buttons receive
        // theirs when initViewByPermission or updateUI makes them visible.
        ll_write_remark.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        ll_contact_2.setOnClickListener(this);
        ll_dispatch.setOnClickListener(this);

        mLlRecommendContainer = (LinearLayout) findViewById(R.id.ll_recommend_container);
        mLlRecommendResblock = (LinearLayout) findViewById(R.id.ll_recommend_resblock);
        mTvRecommendFullText = (CommonTextView) findViewById(R.id.tv_recommend_full_text);
        mTvRecommnedFeedback = (CommonTextView) findViewById(R.id.tv_recommned_feedback);
        mTvMessage = (CommonTextView) findViewByIdExt(R.id.tv_message);
        tv_customer_complete = (TextView) findViewById(R.id.tv_customer_complete);
        tv_customer_complete.setOnClickListener(this);

        tv_maintain = (TextView) findViewById(R.id.tv_maintain);
        tv_remark_num = (TextView) findViewById(R.id.tv_remark_num);
        tv_remark_num.setOnClickListener(this);
        // Binds the analysis panel views separately; initCustomerExplainViewData fills them after
        // each load.
        initCustomerExplainView();
    }

    private void initCustomerExplainView() {
        // Looks up the customer analysis panel: activity level, up to three preferred business
        // circles with their dividers, the trace line, the help icon and the web link.
        ll_all_customer_explain = (LinearLayout) findViewById(R.id.ll_all_customer_explain);
        tv_customer_active = (TextView) findViewById(R.id.tv_customer_active);
        tv_first_circle = (TextView) findViewById(R.id.tv_first_circle);
        tv_active_percent = (TextView) findViewById(R.id.tv_active_percent);
        tv_second_circle = (TextView) findViewById(R.id.tv_second_circle);
        tv_active_second_percent = (TextView) findViewById(R.id.tv_active_second_percent);
        tv_third_circle = (TextView) findViewById(R.id.tv_third_circle);
        tv_active_third_percent = (TextView) findViewById(R.id.tv_active_third_percent);
        tv_customer_trace = (TextView) findViewById(R.id.tv_customer_trace);
        ll_customer_active = (LinearLayout) findViewById(R.id.ll_customer_active);
        ll_top_prefer_circle = (LinearLayout) findViewById(R.id.ll_top_prefer_circle);
        iv_customer_explian = (ImageView) findViewById(R.id.iv_customer_explian);
        tv_web = (TextView) findViewById(R.id.tv_web);
        tv_custom_active_title = (TextView) findViewById(R.id.tv_custom_active_title);
        ll_second_circle = (LinearLayout) findViewById(R.id.ll_second_circle);
        ll_third_circle = (LinearLayout) findViewById(R.id.ll_third_circle);
        divider_second = findViewById(R.id.divider_second);
        divider_first = findViewById(R.id.divider_first);
    }

    @Override
    protected void onLoadData() {
        // Disables the edit button again during a reload, so the menu cannot act on the previous
        // mData until updateUI enables it.
        btn_edit.setEnabled(false);
    }

    /**
     * Switches the bottom bar between a limited layout and the full layout. Both layouts show the
     * first contact button and hide the second contact and dispatch buttons.
     */
    private void initViewByPermission(boolean isLimit) {
        ll_contact.setVisibility(View.VISIBLE);
        ll_contact_2.setVisibility(View.GONE);
        ll_dispatch.setVisibility(View.GONE);
        // Limited layout: hides edit, report and visit recording, and stretches the remark button
        // across the free space with width 0 and weight 1. It also gets an orange background,
        // larger white text and no icon.
        if (isLimit) {
            btn_edit.setVisibility(View.GONE);
            ll_add_newreport.setVisibility(View.GONE);
            ll_record_visitation.setVisibility(View.GONE);
            LinearLayout.LayoutParams remarkLp = (LinearLayout.LayoutParams) ll_write_remark.getLayoutParams();
            remarkLp.width = 0;
            remarkLp.weight = 1;
            ll_write_remark.setLayoutParams(remarkLp);
            ll_write_remark.setBackgroundColor(Color.parseColor("#FF862D"));
            tv_write_remark.setTextSize(18);
            tv_write_remark.setTextColor(Color.parseColor("#ffffff"));
            tv_write_remark.setCompoundDrawables(null, null, null, null);
        } else {
            // Full layout: restores the themed icon above the remark text. setBounds is needed
            // because setCompoundDrawables draws nothing for a drawable without bounds.
            Drawable drawable = ThemeHelper.getDrawable(mContext, R.attr.theme_drawable_customer_detail_remark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_write_remark.setCompoundDrawables(null, drawable, null, null);
            ll_write_remark.setBackgroundColor(UIUtil.getColor(mContext, R.color.white));
            tv_write_remark.setTextSize(11);
            btn_edit.setVisibility(View.VISIBLE);

            // Shows the report and visit buttons and attaches their listeners here, because init
            // does not register them.
            ll_add_newreport.setVisibility(View.VISIBLE);
            ll_add_newreport.setOnClickListener(this);
            ll_record_visitation.setVisibility(View.VISIBLE);
            ll_record_visitation.setOnClickListener(this);
        }
    }

    @Override
    protected void updateUI(@NonNull NewHouseCustomerDetailVo data) {
        // Pairs with the start time logged in onCreate.
        BootTimeUtil.logEndTime(this);
        // Data is now present, so the edit menu may be used.
        btn_edit.setEnabled(true);
        // An allocated customer gets the dispatch layout: the second contact button and the
        // dispatch button are shown, and edit, report and visit recording are hidden.
        if (data.baseInfo.allocStatus) {
            btn_edit.setVisibility(View.GONE);
            ll_add_newreport.setVisibility(View.GONE);
            ll_record_visitation.setVisibility(View.GONE);
            ll_contact_2.setVisibility(View.VISIBLE);
            ll_contact.setVisibility(View.GONE);
            ll_dispatch.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the bar is limited when registration is disabled (registerEnabled 0) or
            // the screen was opened by a manager or a circle manager.
            initViewByPermission(data.registerEnabled == 0 || mIsFromManager || mIsFromCircleManager);
        }

        mData = data;
        if (!StringUtil.isEmpty(data.integrityRate)) {
            tv_customer_complete.setText(getString(R.string.customer_detail_complete_rate, data.integrityRate));
        }

        // Re-decides the report button after the layout above. For example, with registerEnabled 1
        // and a circle manager who is not a manager, initViewByPermission(true) hides it and this
        // branch shows it again.
        if (data.registerEnabled == 1) {
            if (mIsFromManager) {
                ll_add_newreport.setVisibility(View.GONE);
            } else {
                ll_add_newreport.setVisibility(View.VISIBLE);
                ll_add_newreport.setOnClickListener(this);
            }
        } else {
            ll_add_newreport.setVisibility(View.GONE);
        }
        // Keeps the passed list bean in step with the loaded record. The phone list is copied only
        // when the server sent one, while the name is always copied.
        if (mPrivateCustomBean != null) {
            if (mData.baseInfo.phone != null) {
                mPrivateCustomBean.phoneList = mData.baseInfo.phone;
            }
            mPrivateCustomBean.name = mData.baseInfo.name;
        }
        // Seeds the follow state from the server; the menu, the stars and the action buttons all
        // read it afterwards.
        mAttendStatus = mData.unfollow;

        tv_customer_name.setText(StringUtil.trim(data.baseInfo.name));
        // Sex code 2 shows the female label; any other value, including 0, shows the male label.
        if (data.baseInfo.sex == 2) {
            tv_customer_sex.setText(getString(R.string.newhouse_female));
        } else {
            tv_customer_sex.setText(getString(R.string.newhouse_male));
        }

        // handContent greys the first 5 characters, the label prefix of the formatted string, and
        // leaves the id or placeholder in the default color.
        if (!StringUtil.isEmpty(data.baseInfo.customerId)) {
            String customerIdStr = getString(R.string.str_customer_id, data.baseInfo.customerId);
            handContent(tv_customer_code, customerIdStr, 5);
        } else {
            String customerIdStr = getString(R.string.str_customer_id, strDefault);
            handContent(tv_customer_code, customerIdStr, 5);
        }

        initTags(data);

        // Both timestamps must be positive. Otherwise the entrust line shows the placeholder and
        // the last-maintain view keeps whatever text it already had.
        if (data.baseInfo.entrustTime > 0 && data.baseInfo.lastMaintainTime > 0) {
            // The entrust time is in seconds. Multiplying by 1000L turns it into milliseconds in
            // long arithmetic before building the Date.
            String entrustTimeStr = getString(R.string.str_entrust_time, NewHousePrivateCustomersAdapter.entrustTimeFormat.format(new Date(data.baseInfo.entrustTime * 1000L)));
            handContent(tv_entrust_time, entrustTimeStr, 5);
            int color;
            // Ten or more days without maintenance picks the highlight color. For example, 12 days
            // gives the day-count text in that color, while 3 days stays grey.
            if (data.baseInfo.notMaintainDay >= 10) {
                color = R.color.color_de6843;
            } else {
                color = R.color.color_999999;
            }
            String content;
            // Zero days shows the "maintained today" text instead of a count.
            if (data.baseInfo.notMaintainDay == 0) {
                content = getString(R.string.str_maintain_today);
            } else {
                content = getString(R.string.str_no_maintain_day, data.baseInfo.notMaintainDay);
            }
            Spannable word = new SpannableString(content);
            word.setSpan(new ForegroundColorSpan(UIUtil.getColor(mContext, color)), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_last_maintain_time.setText(word);
        } else {
            String entrustTimeStr = getString(R.string.str_entrust_time, strDefault);
            handContent(tv_entrust_time, entrustTimeStr, 5);
        }

        // initStars forces zero stars while the customer is unfollowed.
        initStars(data.baseInfo.intention);
        initDemand(data.demandInfo);

        // Shows only the first of the agent's own follow-up records, while the "see all" label
        // carries the total count. Tapping it opens the whole list.
        if (data.selfFollowInfoList != null && data.selfFollowInfoList.size() > 0) {
            my_custom_progress_container.setVisibility(View.VISIBLE);
            tv_my_custom_progress.setText(R.string.my_custom_progress);
            if (CollectionUtil.isNotEmpty(data.selfFollowInfoList)) {
                tv_seeall.setText(getResources().getString(R.string.customer_detail_remark_num, "" + data.selfFollowInfoList.size()));
            }

            List<NewHouseCustomerSelfFollowInfo> firstList = new ArrayList<>();
            firstList.add(data.selfFollowInfoList.get(0));
            initMyCustomProgress(firstList);
        } else {
            my_custom_progress_container.setVisibility(View.GONE);
        }

        // Without recommendation info the whole recommended-project section is hidden.
        if (data.recommendResblockInfo != null) {
            initRecommendResblock(data.recommendResblockInfo, data.baseInfo.customerId);
        } else {
            mLlRecommendResblock.setVisibility(View.GONE);
        }

        if (data.otherFollowInfoList != null && data.otherFollowInfoList.size() > 0) {
            other_agent_container.setVisibility(View.VISIBLE);
            initOtherAgentProgress(data.otherFollowInfoList);
        } else {
            other_agent_container.setVisibility(View.GONE);
        }

        // Remarks show only the newest entry. The count label uses remark.total from the server,
        // not the size of the returned list.
        if (data.remark != null && data.remark.list.size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            tv_remark_num.setCompoundDrawables(null, null, drawable, null);
            tv_remark_num.setText(getResources().getString(R.string.customer_detail_remark_num, "" + data.remark.total));
            List<NewHouseRemarkInfoVo> first = new ArrayList<>();
            first.add(data.remark.list.get(0));
            updateRemarkList(first);
        } else {
            // No remarks: hides the list and replaces the count with the "no remarks" text. The
            // arrow icon is not set in this case.
            remark_listview_container.setVisibility(View.GONE);
            tv_remark_num.setText(getResources().getString(R.string.customer_detail_remark_no));
        }
        // An empty maintain-process string leaves the view's previous text in place.
        if (StringUtil.isNotEmpty(data.baseInfo.maintainProcess)) {
            tv_maintain.setText(data.baseInfo.maintainProcess);
        }

        // Fills the analysis panel, or hides it when the result has no analyzeInfo.
        initCustomerExplainViewData(data, data.baseInfo.customerId);

        // The referring-agent row appears only when the server sent that agent's name.
        if (StringUtil.isNotEmpty(data.baseInfo.fromRealAgentName)) {
            ll_from_agent.setVisibility(View.VISIBLE);
            tv_customer_from_agent.setText(data.baseInfo.fromRealAgentName);
        } else {
            ll_from_agent.setVisibility(View.GONE);
        }
    }

    private void initCustomerExplainViewData(final NewHouseCustomerDetailVo data, final String customerId) {
        // No analysis data hides the whole panel, and no listeners are attached.
        if (data == null || data.analyzeInfo == null) {
            ll_all_customer_explain.setVisibility(View.GONE);
            return;
        }
        ll_all_customer_explain.setVisibility(View.VISIBLE);

        // The web link gets a listener only when a URL is present; otherwise it keeps any listener
        // from an earlier load.
        if (StringUtil.isNotEmpty(data.analyzeInfo.url)) {
            tv_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                        return;
                    }
                    CommonWebActivity.startActivity(CustomDetailActivity.this, data.analyzeInfo.url, UIUtil.getString(CustomDetailActivity.this, R.string.customer_detail_trace_title));
                }
            });
        }
        // The help icon opens the rule explanation over the content area. It returns early when no
        // help info was sent.
        iv_customer_explian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                    return;
                }
                if (data.analyzeInfo.helpInfo == null) {
                    return;
                }
                DigStatisticsManager.saveClickEventWithAction("cust/detail",
                        new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10057").build());
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The tag lookup keeps a second tap from stacking another copy of the rule
                // fragment while one is already shown.
                if (fragmentManager.findFragmentByTag(CustomerRuleFragment.class.getSimpleName()) == null) {
                    CustomerRuleFragment fragment = new CustomerRuleFragment();
                    Bundle bundle = new Bundle();
                    // Writes the customer id into the help info before it is serialized, so the
                    // fragment can attach it to its own events.
                    data.analyzeInfo.helpInfo.customerId = customerId;
                    data.analyzeInfo.helpInfo.isCustomerIdDig = true;
                    bundle.putSerializable("info", data.analyzeInfo.helpInfo);
                    fragment.setArguments(bundle);
                    // Adding to the back stack lets Back remove the overlay.
                    // commitAllowingStateLoss still commits when the activity state has already
                    // been saved.
                    fragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .add(android.R.id.content, fragment, CustomerRuleFragment.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
            }
        });
        // The panel becomes clickable only when at least one of preferred circles, trace message
        // or activation level is present. Otherwise the else branch shows the "not registered"
        // text and hides the rest.
        if ((data.analyzeInfo != null && CollectionUtil.isNotEmpty(data.analyzeInfo.preferBizCircleList)) ||
                (data.analyzeInfo != null && data.analyzeInfo.traceInfo != null && StringUtil.isNotEmpty(data.analyzeInfo.traceInfo.message)) ||
                StringUtil.isNotEmpty(data.analyzeInfo.activationLevel)) {
            ll_all_customer_explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                        return;
                    }
                    DigStatisticsManager.saveClickEventWithAction("cust/detail",
                            new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10053").build());
                    // With detail permission the panel opens the analysis web page. Without it a
                    // dialog explains why and offers to go to the edit screen.
                    if (data.analyzeInfo.detailPermission) {
                        CommonWebActivity.startActivity(CustomDetailActivity.this, data.analyzeInfo.url, UIUtil.getString(CustomDetailActivity.this, R.string.customer_detail_trace_title));
                    } else {
                        DigStatisticsManager.saveClickEventWithAction("cust/detail",
                                new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10054").build());
                        new MyAlertDialog(CustomDetailActivity.this).setSubTitle(R.string.customer_detail_trace_tip).setIcon(R.drawable.icon_alert_prompt).setMessage(data.analyzeInfo.alertMessage).setPositiveButton(R.string.customer_detail_trace_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                                    return;
                                }
                                DigStatisticsManager.saveClickEventWithAction("cust/detail",
                                        new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10056").build());
                                dialog.dismiss();
                                // Reads the follow state at the moment the button is tapped, so an
                                // unfollow done after the load still blocks editing.
                                if (mAttendStatus == 1) {
                                    ToastUtil.toast(mContext, getString(R.string.unattend_notice));
                                } else {
                                    Bundle ibundleTwo = new Bundle();
                                    ibundleTwo.putString("name", mCustomId);
                                    ibundleTwo.putBoolean("from", true);
                                    // Opens the edit screen with the bundle built by
                                    // EnterCustomerActivity.transF. Its OK result reloads the page
                                    // through REQUEST_EDIT.
                                    goToOthersForResult(EnterCustomerActivity.class, EnterCustomerActivity.transF(true, mCustomId, null), REQUEST_EDIT);
                                }
                            }
                        }).setNegativeButton(R.string.customer_detail_trace_cancle, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                                    return;
                                }
                                dialog.cancel();
                                DigStatisticsManager.saveClickEventWithAction("cust/detail",
                                        new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10055").build());
                            }
                        }).show();
                    }
                }
            });
            if (data.analyzeInfo != null && StringUtil.isNotEmpty(data.analyzeInfo.activationLevel)) {
                // Shows the activity level in red, followed by "-" and the activity text in black.
                handleContentTwo(this, tv_customer_active, data.analyzeInfo.activationLevel, "-" + data.analyzeInfo.activationText);
            } else {
                ll_customer_active.setVisibility(View.GONE);
            }
            if (CollectionUtil.isNotEmpty(data.analyzeInfo.preferBizCircleList)) {
                // Fills at most the first three circle slots. A circle whose preferDegree is empty
                // leaves its slot's existing text, and entries after the third are ignored.
                for (int i = 0; i < data.analyzeInfo.preferBizCircleList.size(); i++) {
                    if (i == 0 && StringUtil.isNotEmpty(data.analyzeInfo.preferBizCircleList.get(0).preferDegree)) {
                        tv_first_circle.setText(data.analyzeInfo.preferBizCircleList.get(0).bizCircleName);
                        tv_active_percent.setText(data.analyzeInfo.preferBizCircleList.get(0).preferDegree);
                    }
                    if (i == 1 && StringUtil.isNotEmpty(data.analyzeInfo.preferBizCircleList.get(1).preferDegree)) {
                        tv_second_circle.setText(data.analyzeInfo.preferBizCircleList.get(1).bizCircleName);
                        tv_active_second_percent.setText(data.analyzeInfo.preferBizCircleList.get(1).preferDegree);
                    }
                    if (i == 2 && StringUtil.isNotEmpty(data.analyzeInfo.preferBizCircleList.get(2).preferDegree)) {
                        tv_third_circle.setText(data.analyzeInfo.preferBizCircleList.get(2).bizCircleName);
                        tv_active_third_percent.setText(data.analyzeInfo.preferBizCircleList.get(2).preferDegree);
                    }
                }
                // Hides unused slots with INVISIBLE rather than GONE so the row keeps its spacing.
                // Two circles hide the third slot and its divider; one circle hides the second and
                // third slots and both dividers.
                if (data.analyzeInfo.preferBizCircleList.size() == 2) {
                    ll_third_circle.setVisibility(View.INVISIBLE);
                    divider_second.setVisibility(View.INVISIBLE);
                } else if (data.analyzeInfo.preferBizCircleList.size() == 1) {
                    ll_second_circle.setVisibility(View.INVISIBLE);
                    divider_first.setVisibility(View.INVISIBLE);
                    ll_third_circle.setVisibility(View.INVISIBLE);
                    divider_second.setVisibility(View.INVISIBLE);
                }
            } else {
                ll_top_prefer_circle.setVisibility(View.GONE);
            }
            // The trace line uses a black title from resources and the server message in a second
            // color.
            if (data.analyzeInfo.traceInfo != null && StringUtil.isNotEmpty(data.analyzeInfo.traceInfo.message)) {
                tv_customer_trace.setVisibility(View.VISIBLE);
                handleContentForFoot(this, tv_customer_trace, R.string.customer_detail_trace_content, data.analyzeInfo.traceInfo.message);
            } else {
                tv_customer_trace.setVisibility(View.GONE);
            }
        } else {
            // No analysis content at all: hides the circles, the trace, the title and the web
            // link, and shows the "not registered" text in grey.
            ll_top_prefer_circle.setVisibility(View.GONE);
            tv_customer_trace.setVisibility(View.GONE);
            tv_custom_active_title.setVisibility(View.GONE);
            tv_customer_active.setText(UIUtil.getString(this, R.string.customer_detail_no_register));
            tv_customer_active.setTextColor(UIUtil.getColor(this, R.color.color_9297A6));
            tv_web.setVisibility(View.GONE);
        }
    }

    private void initRecommendResblock(final CustomRecommendResblockInfo info, final String customerId) {
        // An empty project list hides the section even though the info object exists.
        if (CollectionUtil.isEmpty(info.list)) {
            mLlRecommendResblock.setVisibility(View.GONE);
        } else {
            mLlRecommendResblock.setVisibility(View.VISIBLE);
            // The feedback link logs a click and opens the web page only when a feedback URL is
            // present.
            mTvRecommnedFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                        return;
                    }
                    DigStatisticsManager.saveClickEventWithAction("cust/detail",
                            new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10048").build());
                    if (!TextUtils.isEmpty(info.feedbackUrl)) {
                        Intent in = new Intent(CustomDetailActivity.this, CommonWebActivity.class);
                        in.putExtra("url", info.feedbackUrl);
                        startActivity(in);
                    }
                }
            });

            // Source 1 hides the message line. Other sources show the server message only when one
            // is given; otherwise the view keeps its current text.
            if (info.source == 1) {
                mTvMessage.setVisibility(View.GONE);
            } else if (!StringUtil.isEmpty(info.message)) {
                mTvMessage.setText(info.message);
            }

            // The expand toggle appears only when there are more than two projects. For example, 5
            // projects show the full-list label formatted with 5.
            final int size = info.list.size();
            if (size <= 2) {
                mTvRecommendFullText.setVisibility(View.GONE);
            } else {
                mTvRecommendFullText.setVisibility(View.VISIBLE);
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text, size));
            }
            // Routes the toggle to onClick, which expands or collapses cards from index 2 on.
            mTvRecommendFullText.setOnClickListener(this);
            // 刷新时先清空旧的推荐楼盘条目
            mLlRecommendContainer.removeAllViews();
            // Builds one card per project; each card adds itself to the container.
            for (int i = 0; i < size; i++) {
                initRecommendItem(info, i, info.list.get(i), customerId);
            }
            // Starts collapsed: the first two cards stay visible and the rest are hidden until the
            // toggle is tapped.
            if (mLlRecommendContainer.getChildCount() > 2) {
                for (int i = 2; i < mLlRecommendContainer.getChildCount(); i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Inflates and fills one recommended-project card: click handling, donut chart, price, area,
     * type, rank, match bars and numbered reasons. It returns the index it was given.
     */
    private int initRecommendItem(final CustomRecommendResblockInfo info, final int i, final CustomRecommendResblockInfo.RecommendResblockItem bean, final String customerId) {
        List<Entry> valueEntry = new ArrayList<>();
        List<String> markList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_costom_recommend_resblock, null);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                    return;
                }
                // 客户详情推荐楼盘埋点
                digAllContractHouse(i, bean, customerId);
                // A new tap cancels any permission check still running before it starts another.
                if (mNewhousePermissionCall != null) {
                    mNewhousePermissionCall.cancel();
                }
                mNewhousePermissionCall = ServiceGenerator.createService(NetApiService.class).getNewhouseDetailPermission(bean.projectId);
                mNewhousePermissionCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseDetailPermissionResult>>() {
                    @Override
                    public void onResponse(Result<NewhouseDetailPermissionResult> entity, Response<?> response, Throwable throwable) {
                        // With a usable payload (per hasData()) the project opens only when the
                        // server grants permission; otherwise the server's message is shown.
                        if (hasData()) {
                            if (entity.data.permission) {
                                Bundle bundle = new Bundle();
                                bundle.putString("projectId", bean.projectId);
                                IntentUtil.goToOthers(CustomDetailActivity.this, NewHouseDetailActivity.class, bundle);
                            } else {
                                // 查看楼盘详情权限不足时提示
                                ToastUtil.toast(CustomDetailActivity.this, entity.data.message);
                            }
                        } else {
                            // On failure the server's error text is shown when errno is non-zero
                            // and the text is present; every other failure shows the generic
                            // "network busy" message.
                            if (entity != null && entity.errno != 0 && !TextUtils.isEmpty(entity.error)) {
                                ToastUtil.toast(MyApplication.getInstance(), entity.error);
                            } else {
                                ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                            }
                        }
                    }
                });
            }
        });
        PieChart chart = (PieChart) ll.findViewById(R.id.chart);
        LinearLayout mLlDemand = (LinearLayout) ll.findViewById(R.id.ll_demand);
        LinearLayout mLlInterest = (LinearLayout) ll.findViewById(R.id.ll_interest);
        LinearLayout mLlIntrenalReasons = (LinearLayout) ll.findViewById(R.id.ll_intrenal_reasons);
        LinearLayout ll_recommend_reason = (LinearLayout) ll.findViewById(R.id.ll_recommend_reason);
        RoundTextView tv_buildingType = (RoundTextView) ll.findViewById(R.id.tv_buildingType);
        RoundTextView mTvBildingArea = (RoundTextView) ll.findViewById(R.id.tv_buildingArea);
        CommonTextView mTvAvgPrice = (CommonTextView) ll.findViewById(R.id.tv_avgPrice);
        CommonTextView mTvRank = (CommonTextView) ll.findViewById(R.id.tv_rank);
        CommonTextView tv_resblockName = (CommonTextView) ll.findViewById(R.id.tv_resblockName);
        CommonHorizontalProgressBar pg_demand = (CommonHorizontalProgressBar) ll.findViewById(R.id.pg_demand);
        CommonHorizontalProgressBar pg_interest = (CommonHorizontalProgressBar) ll.findViewById(R.id.pg_interest);
        CommonTextView tv_demandPercent = (CommonTextView) ll.findViewById(R.id.tv_demandPercent);
        CommonTextView tv_interestPercent = (CommonTextView) ll.findViewById(R.id.tv_interestPercent);
        CommonTextView tvDemandTitle = (CommonTextView) ll.findViewById(R.id.tv_demand_title);
        CommonTextView tvInterestTitle = (CommonTextView) ll.findViewById(R.id.tv_interest_title);
        // prepareData fills the three lists, and initChartView consumes them for the donut.
        prepareData(info, bean, valueEntry, markList, colorList);
        initChartView(info, bean, chart, valueEntry, markList, colorList);
        if (!StringUtil.isEmpty(bean.avgPrice)) {
            mTvAvgPrice.setText(bean.avgPrice);
        }

        if (!StringUtil.isEmpty(bean.buildingArea)) {
            mTvBildingArea.setText(bean.buildingArea);
        }
        if (!StringUtil.isEmpty(bean.resblockName)) {
            // Numbers cards from 1, so index 0 shows "1." before the project name.
            tv_resblockName.setText((i + 1) + "." + bean.resblockName);
        }
        if (!StringUtil.isEmpty(bean.buildingType)) {
            tv_buildingType.setText(bean.buildingType);
        }

        // Rank reads as "rank/total", for example "3/12". When both numbers are 0 the next lines
        // replace it with the "no rank" text.
        String rank = getFormatValue("" + bean.rank) + "/" + getFormatValue("" + bean.total);
        mTvRank.setText(getResources().getString(R.string.recommend_rank, rank));
        if (bean.rank == 0 && bean.total == 0) {
            mTvRank.setText(getResources().getString(R.string.recommend_rank_no));
        }
        // Source 2 hides both the demand row and the interest row. Other sources show both bars,
        // but a value of -1 in either percentage hides both rows.
        if (info.source == 2) {
            mLlDemand.setVisibility(View.INVISIBLE);
            mLlInterest.setVisibility(View.INVISIBLE);
        } else {
            pg_demand.setProgress(bean.demandPercent);
            pg_interest.setProgress(bean.interestPercent);
            tv_demandPercent.setText(bean.demandPercent + "%");
            tv_interestPercent.setText(bean.interestPercent + "%");
            if (bean.demandPercent == -1) {
                mLlDemand.setVisibility(View.INVISIBLE);//为-1隐藏进度条和百分比
                mLlInterest.setVisibility(View.INVISIBLE);
            }
            if (bean.interestPercent == -1) {
                mLlDemand.setVisibility(View.INVISIBLE);
                mLlInterest.setVisibility(View.INVISIBLE);
            }
        }
        // Each reason gets its own inflated row, numbered from 1; with no reasons the whole reason
        // block is hidden.
        if (!CollectionUtil.isEmpty(bean.reasons)) {
            for (int k = 0; k < bean.reasons.size(); k++) {
                String reason = (k + 1) + "." + bean.reasons.get(k);
                LinearLayout llReason = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_recommend_reason, null);
                CommonTextView reasonView = (CommonTextView) llReason.findViewById(R.id.tv_reason);
                reasonView.setText(reason);
                mLlIntrenalReasons.addView(llReason);
            }
        } else {
            ll_recommend_reason.setVisibility(View.GONE);
        }
        mLlRecommendContainer.addView(ll);
        return i;
    }

    /**
     * Logs a card click with a position-specific click code for the first five cards only. Index 5
     * or higher logs nothing.
     */
    private void digAllContractHouse(int i, CustomRecommendResblockInfo.RecommendResblockItem bean, String customerId) {
        if (i == 0) {
            DigStatisticsManager.saveClickEventWithAction("cust/detail",
                    new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10045_1").build());
        } else if (i == 1) {
            DigStatisticsManager.saveClickEventWithAction("cust/detail",
                    new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10045_2").build());
        } else if (i == 2) {
            DigStatisticsManager.saveClickEventWithAction("cust/detail",
                    new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10045_3").build());
        } else if (i == 3) {
            DigStatisticsManager.saveClickEventWithAction("cust/detail",
                    new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10045_4").build());
        } else if (i == 4) {
            DigStatisticsManager.saveClickEventWithAction("cust/detail",
                    new DigActionParams.Builder().put("customerid", customerId).put("linkxinfangapp_click", "10045_5").build());
        }
    }

    private void initChartView(CustomRecommendResblockInfo info, final CustomRecommendResblockInfo.RecommendResblockItem bean, PieChart mChart, List<Entry> valueEntry, List<String> markList, List<Integer> colorList) {
        // Clears the description and the no-data texts so an empty chart draws nothing before the
        // delayed data arrives.
        mChart.setDescription("");
        mChart.setNoDataText("");
        mChart.setNoDataTextDescription("");
        mChart.setExtraOffsets(0, 0, 0, 0);
        // Draws a donut with a white 70% hole. Rotation 270 starts the first slice at the top;
        // rotation and tap highlighting are turned off.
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
        // Only source 1 with a real match percentage shows the green "match NN%" center. A
        // percentage of -1, or any other source, shows the grey placeholder center.
        if (info.source == 1) {
            if (bean.matchPercent == -1) {
                SpanHelper spanHelper = SpanHelper.newInstance();
                SpannableStringBuilder builder = spanHelper.append(SpanBuilder.span("匹配度").color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_9), true))
                        .append("\n")
                        .append(SpanBuilder.span("暂无").color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_15), true))
                        .build();
                mChart.setCenterText(builder);
            } else {
                SpanHelper spanHelper = SpanHelper.newInstance();
                SpannableStringBuilder builder = spanHelper.append(SpanBuilder.span("匹配度").color(Color.parseColor("#37CD8B")).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_9), true))
                        .append("\n")
                        .append(SpanBuilder.span(bean.matchPercent + "%").color(Color.parseColor("#37CD8B")).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_15), true))
                        .build();
                mChart.setCenterText(builder);
            }
        } else {
            SpanHelper spanHelper = SpanHelper.newInstance();
            SpannableStringBuilder builder = spanHelper.append(SpanBuilder.span("匹配度").color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_9), true))
                    .append("\n")
                    .append(SpanBuilder.span("暂无").color(Color.GRAY).absoluteSize(getResources().getDimensionPixelSize(R.dimen.dimen_15), true))
                    .build();
            mChart.setCenterText(builder);
        }
        mChart.setCenterTextSize(10f);
        mChart.setDrawSliceText(false);
        // setData assigns the chart data after a delay, then the Y animation runs and the legend
        // is turned off.
        setData(mChart, valueEntry, markList, colorList);
        mChart.animateY(ANIMAL_DURATION_MILLS, Easing.EasingOption.EaseInOutQuad);
        mChart.getLegend().setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(CustomerDetailRefreshEvent event) {
        // Runs on the main thread because of the subscription mode, so the reload can touch views
        // directly.
        refresh();
    }

    @Override
    public void onClick(View v) {
        // If the analytics bridge returns 1, the click is consumed and nothing else runs.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_edit) {
            showPopupMenu(v);

        } else if (viewId == R.id.tv_customer_complete) {
            // Hands the whole detail object to the info screen as a Serializable extra.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", mData);
            IntentUtil.goToOthers(mContext, CustomerInfoActivity.class, bundle);
        } else if (viewId == R.id.ll_dispatch) {
            // Dispatch takes a one-item list holding a new bean with only the id and the name, and
            // waits for REQUEST_DISPATCH_CUSTOMER.
            Bundle bundle = new Bundle();
            ArrayList<NewHousePrivateCustomerBean> list = new ArrayList<>();
            NewHousePrivateCustomerBean bean = new NewHousePrivateCustomerBean();
            bean.customerId = mData.baseInfo.customerId;
            bean.name = mData.baseInfo.name;
            list.add(bean);
            bundle.putSerializable("manager_distribution_customer_list", list);
            IntentUtil.goToOthersForResult(mContext, NewHouseManagerSelectPartnerActivity.class, bundle, REQUEST_DISPATCH_CUSTOMER);
        } else if (viewId == R.id.ll_contact || viewId == R.id.ll_contact_2) {
            // 拨打电话
            if (CollectionUtil.isEmpty(mData.baseInfo.phone)) {
                return;
            }
            // 点击拨打按钮埋点
            DigStatisticsManager.saveClickEventWithAction("cust/detail",
                    new DigActionParams.Builder().put("linkxinfangapp_click", "10002").put("customerid", mCustomId).build());
            // Each customer phone becomes a self-type entry named after the customer.
            List<ContactCustomItemBean> itemBeans = new ArrayList<>();
            for (PhoneWrap phoneWrap : mData.baseInfo.phone) {
                ContactCustomItemBean itemBean = new ContactCustomItemBean(mData.baseInfo.name, phoneWrap, ContactCustomItemBean.CONTACT_SELF_TYPE);
                itemBeans.add(itemBean);
            }

            // A non-blank back-visit phone is added after the customer's phones, with its own name
            // and enabled flag.
            if (!TextUtils.isEmpty(mData.baseInfo.backPersonPhone.trim())) {
                ContactCustomItemBean itemBean = new ContactCustomItemBean();
                itemBean.telNum = mData.baseInfo.backPersonPhone;
                itemBean.name = mData.baseInfo.backPersonName;
                itemBean.is_enable = mData.baseInfo.backPersonPhoneIsEnable;
                itemBean.type = ContactCustomItemBean.CONTACT_BACK_TYPE; // 1 是回访电话
                itemBeans.add(itemBean);
            }
            // The dialog's phone callback logs which number was dialled.
            ContactCustomDialogFragment dialogFragment = ContactCustomDialogFragment.newInstance(mData.baseInfo.name, itemBeans, 0, true, new DigOnTelephoneClickListener() {
                @Override
                public void onTelephoneClick(String telNum) {
                    DigStatisticsManager.saveClickEventWithAction("cust/detail",
                            new DigActionParams.Builder().put("linkxinfangapp_click", "10003").put("customerphone", telNum).build());
                }
            });
            dialogFragment.show(getFragmentManager(), "contact_custom");
        } else if (viewId == R.id.ll_add_newreport) {
            HashMap params = new HashMap();
            params.put("baobei_detail_from", "baobei_detail_from_customer_detail");
            // Reporting is allowed only while the customer is followed (status 0). The customer is
            // converted with mData.trans() for the report screen.
            if (mAttendStatus == 0) {
                Bundle ibundle = new Bundle();
                ibundle.putSerializable("data", mData.trans());
                ibundle.putInt("come_from", 1);
                goToOthersForResult(NewReportActivity.class, ibundle, REQUEST_WRITE_REPORT);
            } else {
                ToastUtil.toast(CustomDetailActivity.this, getString(R.string.unattend_notice));
            }
        } else if (viewId == R.id.ll_write_remark) {
            // Writing a remark is likewise blocked for unfollowed customers. Whatever it returns,
            // the page reloads.
            if (mAttendStatus == 0) {
                Bundle tbundle = new Bundle();
                tbundle.putInt("from", WriteCustomRemarkActivity.FROM_REMARK);
                tbundle.putString("customerId", mCustomId);
                goToOthersForResult(WriteCustomRemarkActivity.class, tbundle, REQUEST_WRITE_REMARK);
            } else {
                ToastUtil.toast(mContext, getString(R.string.unattend_notice));
            }
        } else if (viewId == R.id.ll_record_visitation) {
            // Both the local status and the loaded unfollow flag must be 0. After cancel-unfollow
            // succeeds, mAttendStatus is 0 but mData.unfollow is still 1 until a reload, so
            // recording is still refused.
            if (mAttendStatus == 1) {
                ToastUtil.toast(MyApplication.getInstance(), R.string.str_unfollow_not_handle);
            } else {
                if (mData.unfollow != 0) {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.str_unfollow_not_handle);
                    return;
                }
                // Asks the server whether a visit may be recorded before opening the recording
                // screen.
                checkRecordState();
            }
        } else if (viewId == R.id.tv_seeall) {
            // Needs loaded self follow-ups; it passes the full list, not just the single row
            // shown.
            if (mData == null || mData.selfFollowInfoList == null || mData.selfFollowInfoList.size() <= 0) {
                return;
            }
            Bundle ibundle = new Bundle();
            ibundle.putSerializable("data", (Serializable) mData.selfFollowInfoList);
            ibundle.putBoolean("is_sharepool", false);
            goToOthers(MyCustomProgressListActivity.class, ibundle);
        } else if (viewId == R.id.share_bottom_container) {
            HashMap<String, String> params_renling = new HashMap<>();
            params_renling.put("renling_from", "renling_from_customer_detail_bootom");
            // The claim request replaces any claim still in flight and shows the progress bar
            // until the reply.
            if (mClaimCall != null) {
                mClaimCall.cancel();
            }
            mProgressBar.show();
            mClaimCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).claimSPCustomer(mCustomId);
            mClaimCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        // A successful claim closes this screen and posts refresh events for the
                        // share pool and the customer list.
                        if (entity.errno == 0) {
                            ToastUtil.toast(CustomDetailActivity.this, R.string.newhouse_claim_success_notice);
                            finish();
                            EventBusManager.handleSharePoolRefresh();
                            EventBusManager.handleCustomerRefresh();
                        } else if (!TextUtils.isEmpty(entity.error)) {
                            ToastUtil.toast(CustomDetailActivity.this.mContext, entity.error);
                        } else {
                            ToastUtil.toast(CustomDetailActivity.this.mContext, R.string.newhouse_claim_faile_notice);
                        }
                    } else {
                        ToastUtil.toast(CustomDetailActivity.this.mContext, R.string.newhouse_claim_faile_notice);
                    }
                }
            });
        } else if (viewId == R.id.tv_recommend_full_text) {
            // The container's tag holds the expanded state; a null tag means collapsed. Cards from
            // index 2 on are toggled, and the label switches between the count and "close".
            int count = mLlRecommendContainer.getChildCount();
            boolean isOpen = false;
            if (mLlRecommendContainer.getTag() != null) {
                isOpen = (boolean) mLlRecommendContainer.getTag();
            }
            if (isOpen) {
                DigStatisticsManager.saveClickEventWithAction("cust/detail",
                        new DigActionParams.Builder().put("customerid", mCustomId).put("linkxinfangapp_click", "10047").build());
                for (int i = 2; i < count; i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.GONE);
                }
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text, count));
                mLlRecommendContainer.setTag(false);
            } else {
                DigStatisticsManager.saveClickEventWithAction("cust/detail",
                        new DigActionParams.Builder().put("customerid", mCustomId).put("linkxinfangapp_click", "10046").build());
                for (int i = 2; i < count; i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.VISIBLE);
                }
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text_close));
                mLlRecommendContainer.setTag(true);
            }
        } else if (viewId == R.id.tv_remark_num) {
            Bundle tbundle = new Bundle();
            tbundle.putInt("remarkListFrom", 1);
            tbundle.putString("customerId", mData.baseInfo.customerId);
            // Tells the remark list whether the customer is followed, taken from the loaded
            // unfollow flag.
            tbundle.putBoolean("is_follow", mData.unfollow == 0);
            IntentUtil.goToOthersForResult(this, CustomerRemarkListActivity.class, tbundle, REQUEST_REMARK_LIST);
        }

    }

    /**
     * Shows the progress bar, replaces any pending check, and opens the recording screen only when
     * the server answers true. Any other answer, including a null body, shows the check-failed
     * message.
     */
    private void checkRecordState() {
        mProgressBar.show();
        if (mCheckRecordCall != null) {
            mCheckRecordCall.cancel();
        }
        mCheckRecordCall = ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class).checkRecordState(mCustomId);
        mCheckRecordCall.enqueue(new SimpleCallBackAdapter<Result<TrueOrFalse>>() {
            @Override
            public void onResponse(Result<TrueOrFalse> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                if (entity != null && entity.data != null) {
                    if (entity.data.result) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mCustomId);
                        goToOthersForResult(RecordVisitationActivity.class, bundle, REQUEST_RECORD);
                    } else {
                        ToastUtil.toast(mContext, R.string.record_visitation_check_failed);
                    }
                } else {
                    ToastUtil.toast(mContext, R.string.record_visitation_check_failed);
                }
            }
        });
    }

    /**
     * Builds a fresh menu on each tap. Edit is always present; convert appears for agents who are
     * not new-house agents; mark-invalid appears while mInvalidStatus is false; the third item
     * reads unfollow or cancel-unfollow depending on the status.
     */
    private void showPopupMenu(View v) {
        popup = new MyPopupMenu(this);
        popup.setOnItemSelectedListener(new MyPopupMenu.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MyMenuItem item) {
                dealItemClick(item);
            }
        });
        popup.add(R.id.menu_item_1, R.string.edit_custom);
        if (!AgentConfig.isNewhouseAgent()) {
            popup.add(R.id.menu_item_4, R.string.newhouse_to_second_house);
        }
        if (!mInvalidStatus) {
            popup.add(R.id.menu_item_2, R.string.mark_useless);
        }
        // A status other than 0 or 1 leaves the third item out.
        if (mAttendStatus == 0) {
            popup.add(R.id.menu_item_3, R.string.unfollow);
        } else if (mAttendStatus == 1) {
            popup.add(R.id.menu_item_3, R.string.cancel_unfollow);
        }
        popup.show(v);
    }

    private void dealItemClick(MyMenuItem item) {
        // The "name" extra carries the customer id for the invalidation and unfollow screens.
        Bundle ibundle = new Bundle();
        ibundle.putString("name", mCustomId);
        int viewId = item.itemId;
        if (viewId == R.id.menu_item_1) {
            // Editing is blocked while unfollowed, the same rule the analysis dialog applies.
            if (mAttendStatus == 1) {
                ToastUtil.toast(mContext, getString(R.string.unattend_notice));
            } else {
                ibundle.putBoolean("from", true);
                goToOthersForResult(EnterCustomerActivity.class, EnterCustomerActivity.transF(true, mCustomId, null), REQUEST_EDIT);
            }
        } else if (viewId == R.id.menu_item_2) {
            goToOthersForResult(MarkInvalidationActivity.class, ibundle, REQUEST_INVALID);
        } else if (viewId == R.id.menu_item_3) {
            // Status 0 opens the unfollow screen for a result. Status 1 cancels the unfollow
            // directly on the server.
            if (mAttendStatus == 0) {
                goToOthersForResult(MarkUnattendActivity.class, ibundle, REQUEST_UNATTEND);
            } else if (mAttendStatus == 1) {
                mProgressBar.show();
                mCancelUnattendRequest.customerId = mCustomId;
                if (mCancelUnattendCall != null) {
                    mCancelUnattendCall.cancel();
                }
                Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mCancelUnattendRequest);
                mCancelUnattendCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).setCustomCancelUnattend(requestMaps);
                mCancelUnattendCall.enqueue(new SimpleCallBackAdapter<Result>() {
                    @Override
                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                        mProgressBar.dismiss();
                        if (entity != null) {
                            // On success only the local state changes. The status becomes 0 and
                            // the stars return to the loaded intention without a reload, so
                            // mData.unfollow keeps its old value.
                            if (entity.errno == 0) {
                                mAttendStatus = 0;
                                ToastUtil.toast(CustomDetailActivity.this.mContext, getString(R.string.newhouse_cancel_attend_success));
                                initStars(mData.baseInfo.intention);
                            } else {
                                ToastUtil.toast(CustomDetailActivity.this, StringUtil.trim(entity.error));
                            }
                        } else {
                            ToastUtil.toast(CustomDetailActivity.this, R.string.something_wrong);
                        }
                    }
                });
            }
        } else if (viewId == R.id.menu_item_4) {
            // Conversion goes through two dialogs. Dismissing the first does nothing; the second
            // picks whether the original record is retained.
            new MyAlertDialog(CustomDetailActivity.this).setMessage(R.string.customer_transform).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                        return;
                    }
                    new MyAlertDialog(mContext).setMessage(R.string.newhouse_to_secondhouse_tip_two).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                                return;
                            }
                            // Retain: type 2 with isRetain true, and the screen stays open
                            // afterwards.
                            newToSecondRequest.type = 2;
                            newToSecondRequest.isRetain = true;
                            postConversionToNewhouse(false);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                                return;
                            }
                            // Do not retain: type 2 with isRetain false, and on success the screen
                            // closes and the list refreshes.
                            newToSecondRequest.type = 2;
                            newToSecondRequest.isRetain = false;
                            postConversionToNewhouse(true);
                        }
                    }).show();
                }

            }).setNegativeButton(R.string.cancel, null).show();
        }
    }

    private void postConversionToNewhouse(final boolean isSkip) {
        // Replaces any conversion still in flight and sends the request fields as a body map.
        showLoadingBar();
        if (mTransformCall != null) {
            mTransformCall.cancel();
        }
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(newToSecondRequest);
        mTransformCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).customTransform(requestMaps);
        mTransformCall.enqueue(new SimpleCallBackAdapter<Result<New2ConversionInfo>>() {
            @Override
            public void onResponse(Result<New2ConversionInfo> entity, Response<?> response, Throwable throwable) {
                dismissLoadingBar();
                // A usable result shows the server's description when there is one. Only the
                // non-retain path (isSkip) then closes the screen.
                if (hasData()) {
                    if (!TextUtils.isEmpty(entity.data.description)) {
                        ToastUtil.toast(MyApplication.getInstance(), entity.data.description);
                    }
                    if (isSkip) {
                        finish();
                        EventBusManager.handleCustomerRefresh();
                    }
                } else {
                    // Failures show the server's error when errno is non-zero and text is present,
                    // otherwise the generic busy message.
                    if (entity != null && entity.errno != 0 && !TextUtils.isEmpty(entity.error)) {
                        ToastUtil.toast(MyApplication.getInstance(), entity.error);
                    } else {
                        ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                    }
                }
            }
        });
    }

    /**
     * The write-remark result refreshes regardless of the result code; every other request acts
     * only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_REMARK) {
            // Reloads even on a cancelled result, so the remark list is always re-fetched.
            refresh();
        } else if (requestCode == REQUEST_UNATTEND) {
            if (resultCode == RESULT_OK) {
                // Takes the new status from the "data" extra (0 when absent) and shows zero stars.
                mAttendStatus = data.getIntExtra("data", 0);
                initStars(0);
            }
        } else if (requestCode == REQUEST_INVALID) {
            if (resultCode == RESULT_OK) {
                // A customer marked invalid leaves this screen and asks the list to refresh.
                finish();
                EventBusManager.handleCustomerRefresh();
            }
        } else if (requestCode == REQUEST_EDIT) {
            if (resultCode == RESULT_OK) {
                refresh();
            }
        } else if (requestCode == REQUEST_WRITE_FOLLOWUP) {
            // Needs a result and progress data loaded; data is dereferenced without a null check,
            // so the child must return an intent.
            if (resultCode == RESULT_OK && mMyCustomProgressData != null) {
                mLatestFollowInfo = data.getStringExtra(CUSTOM_FOLLOWUP_KEY);
                // The list holds the same object as mData.selfFollowInfoList.get(0), so updating
                // its text also updates the loaded data, and the row is rebuilt from it.
                NewHouseCustomerSelfFollowInfo tmpData = mMyCustomProgressData.get(mPos);
                tmpData.followMsg = mLatestFollowInfo;

                if (CollectionUtil.isNotEmpty(mMyCustomProgressData)) {
                    // The count still comes from the full loaded list, not from the one-item
                    // display list.
                    tv_seeall.setText(getResources().getString(R.string.customer_detail_remark_num, "" + mData.selfFollowInfoList.size()));
                }
                List<NewHouseCustomerSelfFollowInfo> firstList = new ArrayList<>();
                firstList.add(mMyCustomProgressData.get(0));
                initMyCustomProgress(firstList);
            }
        } else if (requestCode == REQUEST_WRITE_REPORT) {
            if (resultCode == RESULT_OK) {
                refresh();
            }
        } else if (requestCode == REQUEST_RECORD) {
            if (resultCode == RESULT_OK) {
                refresh();
            }
        } else if (requestCode == REQUEST_REMARK_LIST) {
            if (resultCode == RESULT_OK) {
                refresh();
            }
        } else if (requestCode == REQUEST_DISPATCH_CUSTOMER) {
            if (resultCode == RESULT_OK) {
                // After dispatch, returns to the waiting-dispatch screen. CLEAR_TOP brings an
                // existing instance in the task forward and finishes the activities above it.
                Intent intent = new Intent(mContext, WaitDispatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        }
    }

    private void updateRemarkList(List<NewHouseRemarkInfoVo> listData) {
        // Reuses one adapter. Each row view is built fresh with no recycled view or parent, and
        // the container is cleared first so refreshes do not duplicate rows.
        if (mRemarkAdapter == null) {
            mRemarkAdapter = new NewHouseRemarkAdapter(this);
        }
        mRemarkAdapter.setDatas(listData);

        remark_listview_container.setVisibility(View.VISIBLE);
        remark_listview_container.removeAllViews();
        int itemCnt = mRemarkAdapter.getCount();
        for (int i = 0; i < itemCnt; i++) {
            View vTmp = mRemarkAdapter.getView(i, null, null);
            // Hides the divider of the last row only; with a single remark, that row has no
            // divider.
            if (i == itemCnt - 1) {
                View divider = vTmp.findViewById(R.id.remark_divider);
                divider.setVisibility(View.GONE);
            }
            remark_listview_container.addView(vTmp, i);
        }

    }

    private void initStars(int intention) {
        // An unfollowed customer always shows 0 stars, whatever intention was loaded.
        int i = mAttendStatus == 1 ? 0 : intention;
        rating_bar.setRating(i);
    }

    private void initTags(NewHouseCustomerDetailVo data) {
        // No tags leaves ll_tags in whatever visibility it already had.
        if (data.baseInfo.tags != null && data.baseInfo.tags.size() > 0) {
            ll_tags.setVisibility(View.VISIBLE);
            List<TextView> tags = new ArrayList<>();
            for (int i = 0; i < data.baseInfo.tags.size(); i++) {
                RoundTextView textView = TagUtil.getDefaultTag(mContext, data.baseInfo.tags.get(i));
                textView.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_tag));
                tags.add(textView);
            }

            // TagUtil lays the themed tags into rows no wider than labelContainerLength, with 6 dp
            // between tags.
            TagUtil.initTags(ll_tags, labelContainerLength, tags, DensityUtil.dip2px(mContext, 6f));
        }
    }

    private void initDemand(final List<CustomerDemandInfo> data) {
        // No demands hides both the demand block and its toggle.
        if (data == null || data.isEmpty()) {
            ll_customer_demand.setVisibility(View.GONE);
            btn_see_more.setVisibility(View.GONE);
        } else {
            ll_customer_demand.setVisibility(View.VISIBLE);
            final int size = data.size();
            // Starts collapsed with only the first demand shown, even when there are several.
            initRemandContent(data, 1, size);

            if (size > 1) {
                btn_see_more.setVisibility(View.VISIBLE);
                // initRemandContent has just set mDemandlimit to 1, so the label starts as "see
                // more".
                btn_see_more.setText(mDemandlimit == 1 ? R.string.customer_detail_see_more : R.string.customer_detail_pack_up);
                btn_see_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                            return;
                        }
                        // Toggles between one row and every row. For example, with 3 demands a tap
                        // shows all 3 and the next tap shows 1 again.
                        if (mDemandlimit == 1) {
                            initRemandContent(data, size, size);
                            btn_see_more.setText(R.string.customer_detail_pack_up);
                        } else {
                            initRemandContent(data, 1, size);
                            btn_see_more.setText(R.string.customer_detail_see_more);
                        }
                    }
                });
            } else {
                btn_see_more.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Rebuilds the container with the first limit demands; limit must not exceed the list size
     * because of subList. The adapter receives the full size separately.
     */
    private void initRemandContent(List<CustomerDemandInfo> data, int limit, int size) {
        mDemandlimit = limit;
        ll_remand_container.removeAllViews();
        NewHouseCustomDemandAdapter adapter = new NewHouseCustomDemandAdapter(this, size);
        adapter.setDatas(data.subList(0, limit));
        for (int i = 0; i < limit; i++) {
            View view = adapter.getView(i, null, ll_remand_container);
            ll_remand_container.addView(view);
            // The last visible row hides its divider. With limit 1, the only row has none.
            if (i == limit - 1) {
                view.findViewById(R.id.divider).setVisibility(View.GONE);
            }
        }
    }

    private void initMyCustomProgress(List<NewHouseCustomerSelfFollowInfo> data) {
        // An empty or null list hides the progress container. Otherwise the container is rebuilt
        // and the "see all" link becomes clickable.
        if (data != null && !data.isEmpty()) {
            tv_seeall.setOnClickListener(this);
            progress_listview_container.setVisibility(View.VISIBLE);
            progress_listview_container.removeAllViews();

            // A new adapter is made on each call with this activity as its item listener, and the
            // passed list becomes mMyCustomProgressData for later result handling.
            mMyCustomProgressAdapter = new NewHouseMyCustomProgressAdapter(this, 0, false, this);
            mMyCustomProgressData = data;
            mMyCustomProgressAdapter.setDatas(mMyCustomProgressData);
            // Shows at most two rows. Each row gets a listener holding its detail request, group
            // name, index and push time.
            for (int i = 0; i < data.size() && i < 2; i++) {
                View view = mMyCustomProgressAdapter.getView(i, null, progress_listview_container);
                progress_listview_container.addView(view);
                NewHouseCustomerSelfFollowInfo tmpData = data.get(i);
                NewHouseCustomProgressDetailRequest progressDetailRequest = new NewHouseCustomProgressDetailRequest(tmpData.registerId, tmpData.customerId);
                view.setOnClickListener(new MyOnClickListener(progressDetailRequest, tmpData.maintainGroup, i, tmpData.processPushTime));
            }
        } else {
            progress_listview_container.setVisibility(View.GONE);
        }
    }

    /**
     * Remembers which progress row opened the detail screen and what to send it, so the returned
     * follow-up text can be written back into that row.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private NewHouseCustomProgressDetailRequest progressDetailRequest;
        private String mainGroupName;
        private long pushTime;
        private int postion;

        public MyOnClickListener(NewHouseCustomProgressDetailRequest progressDetailRequest, String mainGroupName, int positon, long pushTime) {
            this.progressDetailRequest = progressDetailRequest;
            this.mainGroupName = mainGroupName;
            this.postion = positon;
            this.pushTime = pushTime;
        }

        @Override
        public void onClick(View v) {
            if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                return;
            }
            // Sets mPos before launching, because the result handler uses it to find the row to
            // update.
            mPos = postion;
            Bundle ibundle = new Bundle();
            ibundle.putString("name", mainGroupName);
            ibundle.putSerializable("data", progressDetailRequest);
            // Passes the current follow status so the detail screen can apply the same unfollow
            // rules.
            ibundle.putInt("info", mAttendStatus);
            ibundle.putLong("item_action_time", pushTime);
            goToOthersForResult(CustomProgressDetailActivity.class, ibundle, REQUEST_WRITE_FOLLOWUP);
        }
    }

    private void initOtherAgentProgress(List<NewHouseCustomerOtherFollowInfo> data) {
        // An empty or null list hides the other-agents list; otherwise every item is shown, not
        // just the first.
        if (data != null && !data.isEmpty()) {
            NewHouseOtherAgentProgressAdapter adapter = new NewHouseOtherAgentProgressAdapter(this);
            adapter.setDatas(data);
            other_progress_listview_container.setVisibility(View.VISIBLE);
            other_progress_listview_container.removeAllViews();

            int itemCnt = adapter.getCount();
            for (int i = 0; i < itemCnt; i++) {
                View vTmp = adapter.getView(i, null, null);
                // Hides the last row's divider, as updateRemarkList does.
                if (i == itemCnt - 1) {
                    View divider = vTmp.findViewById(R.id.divider);
                    divider.setVisibility(View.GONE);
                }
                other_progress_listview_container.addView(vTmp, i);
            }
        } else {
            other_progress_listview_container.setVisibility(View.GONE);
        }
    }

    private void handContent(TextView textView, String content, int index) {
        // Greys characters 0 to index of content; content must be at least index characters long.
        // Callers pass 5 to grey the label prefix.
        Spannable word = new SpannableString(content);
        word.setSpan(new ForegroundColorSpan(UIUtil.getColor(mContext, R.color.color_999999)), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(word);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(int position, NewHouseAgentItem item, View v) {
        // Offers no call when the tapped agent is the logged-in agent.
        if (!TextUtils.equals(mMyUserId, item.id)) {
            List<ContactCustomItemBean> itemBeans = new ArrayList<>();
            ContactCustomItemBean itemBean = new ContactCustomItemBean();
            itemBean.telNum = item.mobile;
            itemBeans.add(itemBean);
            // The two listed position codes open the contact dialog in mode 3; every other code
            // uses mode 2. Only the mobile number is set on the entry.
            if ("10010".equals(item.positionCode) || "10011".equals(item.positionCode)) {
                ContactCustomDialogFragment.newInstance(item.name, itemBeans, 3).show(getFragmentManager(), "contact_custom");
            } else {
                ContactCustomDialogFragment.newInstance(item.name, itemBeans, 2).show(getFragmentManager(), "contact_custom");

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate.
        EventBus.getDefault().unregister(this);
        // Cancels the pending unfollow, claim, record-check and conversion calls, so their
        // callbacks do not act on a destroyed screen.
        if (mCancelUnattendCall != null) {
            mCancelUnattendCall.cancel();
        }

        if (mClaimCall != null) {
            mClaimCall.cancel();
        }
        if (mCheckRecordCall != null) {
            mCheckRecordCall.cancel();
        }
        if (mTransformCall != null) {
            mTransformCall.cancel();
        }
    }

    public static String getFormatValue(String value) {
        // Null or empty input returns "--"; any other value comes back unchanged.
        if (TextUtils.isEmpty(value)) {  //当value为null或""时为true
            return "--";
        }
        return value;
    }

    /**
     * 设置饼状图数据
     */
    private void setData(PieChart mChart, List<Entry> valueList, List<String> markList, List<Integer> colorList) {
        // Slice colors come from colorList by index, matching the order of valueList. Values are
        // not drawn on the slices.
        PieDataSet dataSet = new PieDataSet(valueList, "Election Results");
        dataSet.setColors(colorList);
        dataSet.setValueLinePart1OffsetPercentage(120F);
        dataSet.setValueLinePart1Length(0.52F);
        dataSet.setValueLinePart2Length(0F);
        dataSet.setValueLineColor(getResources().getColor(R.color.color_e6e6e6));
        dataSet.setDrawValues(false);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // Any value text that does get drawn is formatted through DecimalUtil.getValid.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return DecimalUtil.getValid(value);
            }
        });
        // The x labels come from markList, and the value text colors reuse the slice colors.
        final PieData data = new PieData(markList, dataSet);
        data.setValueTextSize(11f);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);

        data.setValueTextColors(colorList);
        // The data is assigned after CHART_POST_DELAY ms on the chart's own queue, while the
        // invalidate below runs immediately.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChart.setData(data);
            }
        }, CHART_POST_DELAY);
        mChart.invalidate();
    }

    private void prepareData(final CustomRecommendResblockInfo info, final CustomRecommendResblockInfo.RecommendResblockItem bean, List<Entry> valueEntry, List<String> markList, List<Integer> colorList) {
        // Builds two slices, the unmatched remainder first and the match second. For example, a
        // match of 35 gives values [65, 35] and labels "65%" and "35%".
        List<Integer> valueList = new ArrayList<>();
        if (info.source == 1) {
            // A match of -1, or any source other than 1, gives [100, 0] with the grey slice full.
            if (bean.matchPercent == -1) {// 匹配度为-1时填满
                valueList.add(100);
                valueList.add(0);
                markList.add("100%");
                markList.add("0%");
            } else {
                valueList.add(100 - bean.matchPercent);
                valueList.add(bean.matchPercent);
                markList.add((100 - bean.matchPercent) + "%");
                markList.add(bean.matchPercent + "%");
            }
        } else {
            valueList.add(100);
            valueList.add(0);
            markList.add("100%");
            markList.add("0%");
        }
        // Grey goes with the first (remainder) slice and green with the second (match) slice.
        colorList.add(Color.parseColor("#e5e5e5"));
        colorList.add(Color.parseColor("#03BF6D"));
        if (valueList.size() != 0) { // 只保留最大值和最小值的标记

            Integer[] sortedValues = valueList.toArray(new Integer[0]);
            Arrays.sort(sortedValues);
            // Blanks the labels of values that are neither the minimum nor the maximum. With only
            // two values each one is the minimum or the maximum, so both labels stay.
            int minValue = sortedValues[0];
            int maxValue = sortedValues[sortedValues.length - 1];

            for (int i = 0; i < valueList.size(); i++) {
                // Each entry's x index is its position, which lines up with markList and
                // colorList.
                valueEntry.add(new Entry(valueList.get(i), i));
                if (valueList.get(i) != minValue && valueList.get(i) != maxValue) {
                    markList.set(i, "");
                }
            }

        }
    }

    /**
     * 客户详情用
     */
    public void handleContentTwo(Context context, TextView textview, String titleRes, String content) {
        // Writes the first part in red and the second in black as one span, then commits it to the
        // view.
        SpanHelper.newInstance(textview).append(SpanBuilder.span(titleRes).color(UIUtil.getColor(context, R.color.red)))
                .append(SpanBuilder.span(content).color(UIUtil.getColor(context, R.color.black))).commit();
    }

    private void handleContentForFoot(Context context, TextView textview, int titleRes, String content) {
        // Writes the resource title in black and the content in the preview color as one span.
        SpanHelper.newInstance(textview).append(SpanBuilder.span(UIUtil.getString(context, titleRes)).color(UIUtil.getColor(context, R.color.black)))
                .append(SpanBuilder.span(content).color(UIUtil.getColor(context, R.color.agent_file_preview))).commit();
    }
}
