/*
 * Shows the detail page of one new-house project and sends the user on to related screens from it.
 * The project id arrives through initIntentData, and the base class loads the page with the call
 * from getPageCall. init binds every view and listener; updateUI then stores the response in bean
 * and fills each section, hiding any section that has no data. onClick routes taps on those
 * sections to other activities or web pages, to the follow request, and to map navigation.
 * Recommended projects are built as inflated cards, each with a two-slice pie chart. bean, type
 * and the album map are shared across these steps, so init must run before updateUI, and updateUI
 * before any click that reads bean.
 */
package com.torneza.newlink.ui.app.houses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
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
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.dialog.fragment.ContactCaseFieldDialogFragment;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.config.FragmentBackHelper;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.torneza.newlink.libcore.util.BDLocationUtil;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.ListViewMeasureHeightTools;
import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.TextSpanUtils;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.HorizontalListView;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.model.bean.NewHouseAlbumImageBean;
import com.torneza.newlink.model.bean.NewHouseDetailHouseInfoBean;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.torneza.newlink.model.bean.NewHouseOnePriceFrameBean;
import com.torneza.newlink.model.bean.NewHouseOnePriceInfoBean;
import com.torneza.newlink.model.bean.NewHouseRecommendResblockInfo;
import com.torneza.newlink.model.bean.NewHouseResBlockDetailBean;
import com.torneza.newlink.model.bean.NewHouseResblocDynamicBean;
import com.torneza.newlink.model.bean.NewHouseResblockDiscountRoomBean;
import com.torneza.newlink.model.request.NewHouseDetailGuanZhuRequest;
import com.torneza.newlink.model.request.OnePriceFilterRequestInfo;
import com.torneza.newlink.ui.adapter.NewHouseDetailCheapHosueAdapter;
import com.torneza.newlink.ui.adapter.NewHouseOnePriceAdapter;
import com.torneza.newlink.ui.app.NewHousesListActivity;
import com.torneza.newlink.ui.app.houses.utils.LocationUtils;
import com.torneza.newlink.ui.app.houses.utils.NewhouseNavigationUtils;
import com.torneza.newlink.ui.app.newreport.NewReportActivity;
import com.torneza.newlink.ui.app.performance.NewhouseDetailPermissionResult;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.webview.DMPreviewWebActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The activity is its own item-click listener for the one-price horizontal list. It is also a
 * Baidu location listener; a successful fix becomes the navigation start point.
 */
public class NewHouseDetailActivity extends BaseLoadActivity<NewHouseResBlockDetailBean> implements AdapterView
        .OnItemClickListener, BDLocationUtil.LocationListener {

    /**
     * Exclusive upper bound for avgPriceAreaRank. setTitle2Datas shows the area rank only while
     * the rank is between 1 and 998.
     */
    public static final int MAX_AVG_PRICE_AREA_RANK = 999;

    /**
     * Delay in milliseconds before setData attaches the prepared PieData to a recommendation
     * chart.
     */
    public static final int CHART_POST_DELAY = 200;

    /**
     * Duration in milliseconds of the Y-axis entry animation that initChartView starts on each
     * recommendation chart.
     */
    public static final int ANIMAL_DURATION_MILLS = 1400;

    /**
     * Exclusive upper bound for areaTotalCount. Together with the rank bound it decides whether
     * the rank text is shown.
     */
    public static final int MAX_AREA_TOTAL_COUNT = 999;

    /**
     * Latest page response, assigned first in updateUI. Every set* method and nearly every click
     * branch read from it.
     */
    private NewHouseResBlockDetailBean bean;

    //title
    private TextView tv_detail_title_name;
    private TextView tv_detail_title_area;
    private TextView tv_detail_title_content;
    private TextView tv_detail_title_paiming;
    private TextView tv_detail_title_zongjia;
    private TextView tv_address;
    private TextView tv_youhui;
    private TextView tv_open_date;
    private TextView tv_title_junjia;
    private TextView tv_cooperation_time;
    private TextView tv_detail_title_ablam_size;

    private RelativeLayout mLlTitleFile;
    private ImageView mIvTitleArrow;
    private ImageView mIvTitle;
    private CommonTextView mTvTitleFile;
    /**
     * Red marker on the files row. It is visible when the response has new files and is set
     * INVISIBLE, so the layout keeps its space, once the row is tapped.
     */
    private ImageView mIvRedIcon;


    private RelativeLayout rl_more_houses;
    private RelativeLayout customer_rule_more_info_layout;
    private RelativeLayout yongjin_detail_more_info_layout;
    private RelativeLayout dynamic_more_info_layout;
    private RelativeLayout rl_title_address_layout;
    private RelativeLayout rl_title_kaipan_layout;
    private RelativeLayout rl_title_junjia_layout;
    private RelativeLayout rl_title_youhui_layout;
    private RelativeLayout cheap_house_more_info_layout;
    private RelativeLayout encourages_policy_more_info_layout;
    private RelativeLayout department_sell_character_more_info_layout;
    private RelativeLayout rl_newhouse_detail_ablam;

    private ImageView iv_detail_avg_price_trend;
    private ImageView iv_newhouse_detail_ablam;
    private ImageView iv_guangzhu;
    private ImageView iv_kaipan_arrow;
    private ImageView iv_youhui_arrow;
    private ImageView iv_title_junjia_arrow;
    private TextView tv_daikan_time;
    private TextView tv_baobei_time;
    private TextView tv_baobei_complete_num;
    private TextView tv_yongjin_rule_postpostion_expense;
    private TextView tv_yongjin_rule_achievement_rule;
    private TextView tv_yongjin_rule_group_expense;
    private TextView tv_month_sell_count;
    private TextView tv_week_sell_count;
    private TextView tv_yesterday_sell_count;
    private TextView tv_all_count;
    private TextView tv_can_sell_count;

    //customer_rule
    private LinearLayout layout_customer_rule;
    //yongjin_rule
    private LinearLayout layout_yongjin_rule;
    //cheap house
    private LinearLayout layout_cheap_house;
    private FullListView newhouse_detail_cheap_house_listview;
    private TextView tv_cheap_house_count;
    //dynamic
    private LinearLayout layout_dynamic;
    private ImageView iv_dynamic;
    private ImageView iv_dynamic_arrow;
    private TextView tv_dynamic_tiaojia;
    private TextView tv_dynamic_new_housetype_title;
    private TextView tv_dynamic_housetype_detail;
    private TextView tv_dynamic_time;
    private TextView tv_dongtai_news_count;
    private View tib_specialprice;

    private TextView tv_goto_baobei;
    private LinearLayout ll_bottom;
    private LinearLayout ll_attention;
    private LinearLayout ll_call;
    private CommonTextView tv_guanzhu;
    private TextView tv_contact;
    private TextView tv_call_name;

    /**
     * Adapter for the discounted-room list. It is created in setCheapHouseDatas only when rooms
     * exist.
     */
    private NewHouseDetailCheapHosueAdapter newHouseDetailCheapHosueAdapter;

    /**
     * Album group titles in first-seen order, filled by generatePicMap. They are passed to the
     * picture screen together with mAlbumMap.
     */
    private ArrayList<String> mImageTitleList = new ArrayList<>();
    /**
     * Album images grouped by typeName. The LinkedHashMap keeps key order equal to
     * mImageTitleList.
     */
    private LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> mAlbumMap = new
            LinkedHashMap<>();

    /**
     * Project id read from the launch bundle. It is used for the page request, the follow request,
     * the DM preview, the frames screen and the file list.
     */
    private String projectId;

    //置业顾问特色
    private LinearLayout layout_depatment_characteristic;
    private TextView tv_deparment_sell_character_detail;

    private LinearLayout layout_encourages_policy;
    private TextView tv_encourage_policy_detail;

    private LinearLayout ll_tags;
    /**
     * Pixel width available to the tag rows. It is computed once in initTitle2View and passed to
     * TagUtil.initTags.
     */
    private int llytTagsLen = 0;

    private RelativeLayout dynamic_detail;

    /**
     * Divider sizes read from dimension resources in initHuXingFramesView.
     */
    int mDividerWidth;
    int mDividerHeight;
    /**
     * Follow value the next follow request will send: 1 when the project is not followed, 0 when
     * it is. It starts from bean.isFollow and flips after each successful request.
     */
    private int type;
    private LinearLayout btn_back;
    private TextView tv_titile_name;
    /**
     * In-flight follow request, kept so that a new tap or onDestroy can cancel it.
     */
    private HttpCall<Result> mGuanZhuCall;
    private TextView btn_product_dm_list;
    private LinearLayout ll_onprice_header;
    private TextView tv_newhouse_oneprice_all_house;

    /**
     * Horizontal list of one-price frames. Its item clicks arrive in onItemClick through this
     * activity.
     */
    private HorizontalListView mOnePriceListView;
    private NewHouseOnePriceAdapter mOnePriceFrameAdapter;
    private LinearLayout mOnePriceLayout;

    //请求服务端关注的接口
    private NewHouseDetailGuanZhuRequest mGuanZhuRequest;

    private LinearLayout mLlRecommendResblock;//服务端推荐楼盘
    private CommonTextView mTvRecommendFullText;//全部为除了前两个其他楼盘的标题
    private CommonTextView mTvRecommendTitle;//标题
    private CommonTextView mTvRecommnedFeedback;//反馈
    private CommonTextView mTvMessage;//顶部提示
    private LinearLayout mLlRecommendContainer;//存放美每一个楼盘的容器

    /**
     * Permission check for a tapped recommended project. A new tap cancels the previous check
     * before starting another.
     */
    private HttpCall<Result<NewhouseDetailPermissionResult>> mNewhousePermissionCall;

    /**
     * 导航到当地位置
     */
    public static final String NAVIGATION_GUIDE = "navoigation_guide";
    /**
     * Full-screen navigation guide overlay. It stays visible until the guide button stores
     * NAVIGATION_GUIDE as true in shared preferences.
     */
    private FrameLayout mFlNavigationGuide;
    private ImageView mNavigationImage;//导航图标
    private CommonTextView mNavigationText;//导航文字
    /**
     * Owns the navigation end point (setNavigation), the start point (onReceiveLocation) and the
     * map-app dialog. It is released in onDestroy.
     */
    private NewhouseNavigationUtils mNewhouseNavigationUtils;
    private Button mButtonGuide;

    /**
     * Runs before the page request, so projectId is available to getPageCall. If the bundle lacks
     * the key, projectId stays null.
     */
    @Override
    protected void initIntentData(Bundle bundle) {
        projectId = bundle.getString("projectId");
    }

    /**
     * Entry point for other screens. The id is stored under the same "projectId" key that
     * initIntentData reads.
     */
    public static void startActivity(Context context, String projectId) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        IntentUtil.goToOthers(context, NewHouseDetailActivity.class, bundle);
    }


    /**
     * Records a page-view event tagged with projectId once super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEventWithAction("newh/detail", new DigActionParams.Builder().put("projectid", projectId).build());
    }

    /**
     * Request the base class runs to load the page. Its result reaches updateUI.
     */
    @Override
    protected HttpCall<Result<NewHouseResBlockDetailBean>> getPageCall() {
        return ServiceGenerator.createService(NetApiService.class).getHousesDetailResult(projectId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newhouse_detail;
    }

    /**
     * Binds views and click listeners only. Data arrives later in updateUI, which dereferences
     * these fields, so every init* call here must finish before the first response.
     */
    @Override
    protected void init() {

        tv_titile_name = (TextView) findViewByIdExt(R.id.tv_title);
        tv_titile_name.setVisibility(View.VISIBLE);

        btn_back = (LinearLayout) findViewByIdExt(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // The order of these calls only matters where one init method reads a field set by
        // another. initNavigation must run before setTitle2Datas, which toggles the navigation
        // icon and text.
        initEncouragesPolicyView();
        initDynamicView();
        initCheapHouseView();
        initCustomerRuleView();
        initYongjinRuleView();
        initDepartmentSellCharacterView();
        initBottomView();
        initTitle2View();
        initHuXingFramesView();
        initOnePriceFrameView();
        initRecommendResblockView();
        //导航到当地位置
        initNavigation();
        //导航向导
        initGuide();


    }

    /**
     * 导航向导图
     */
    private void initGuide() {
        // Decides once per screen whether to show the guide overlay, based on the stored flag.
        mFlNavigationGuide = (FrameLayout) findViewById(R.id.fl_guide);
        mButtonGuide = (Button) findViewById(R.id.btn_navigation);
        mButtonGuide.setOnClickListener(this);
        // A missing preference reads as false, so the guide appears on first use and after the
        // stored flag is cleared.
        if (mSharedPreferencesFactory.getSpHelper().getBoolean(NAVIGATION_GUIDE, false)) {
            mFlNavigationGuide.setVisibility(View.GONE);
        } else {
            mFlNavigationGuide.setVisibility(View.VISIBLE);
            // Giving the overlay its own click listener makes it consume taps, so the views
            // underneath cannot be clicked while the guide is shown.
            mFlNavigationGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拦截点击，不做处理
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                }
            });
        }

    }


    /**
     * 导航到当地
     */
    private void initNavigation() {

        // The icon and the text both route to the same onClick branch, which opens the map-app
        // chooser.
        mNavigationImage = (ImageView) findViewById(R.id.im_navigation);
        mNavigationImage.setOnClickListener(this);
        mNavigationText = (CommonTextView) findViewById(R.id.tv_newhouse_detail_navigate);
        mNavigationText.setOnClickListener(this);
        // Created here so that setNavigation and onReceiveLocation can always reach it. onDestroy
        // calls destroyResource on it without a null check.
        mNewhouseNavigationUtils = new NewhouseNavigationUtils(this);
    }

    /**
     * Binds the recommendation section. Its content is filled by initRecommendResblock when the
     * response carries recommendations.
     */
    private void initRecommendResblockView() {
        mLlRecommendContainer = (LinearLayout) findViewById(R.id.ll_recommend_container);
        mLlRecommendResblock = (LinearLayout) findViewById(R.id.layout_recommend_resblock);
        mTvRecommendFullText = (CommonTextView) findViewById(R.id.tv_recommend_full_text);
        mTvRecommendTitle = (CommonTextView) findViewById(R.id.tv_recommend_title);
        mTvRecommnedFeedback = (CommonTextView) findViewById(R.id.tv_recommned_feedback);
        mTvMessage = (CommonTextView) findViewById(R.id.tv_message);
    }

    /**
     * Fills the page from a response. The final block that hides sections when a sales-office
     * phone exists must stay after the set* calls, because those calls may set the same views
     * visible again.
     */
    @Override
    protected void updateUI(@NonNull NewHouseResBlockDetailBean data) {
        bean = data;

        // The BaiChuan build shows a single contact button instead of the bottom bar. INVISIBLE
        // keeps the bar's space in the layout.
        if (CurrentAppConfig.isBaiChuanApp()) {
            ll_bottom.setVisibility(View.INVISIBLE);
            tv_contact.setVisibility(View.VISIBLE);
            tv_contact.setOnClickListener(this);
        } else {
            tv_contact.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_goto_baobei.setOnClickListener(this);
            ll_attention.setOnClickListener(this);
            ll_call.setOnClickListener(this);
        }

        tv_contact.setText(getString(R.string.newhouse_contact_salesoffice));

        // The call button's label depends on whether a sales-office phone exists. The same
        // condition picks dialing or the agent dialog in onClick.
        if (!TextUtils.isEmpty(bean.salesOfficePhone)) {
            tv_call_name.setText(getString(R.string.newhouse_contact_salesoffice));
        } else {
            tv_call_name.setText(getString(R.string.newhouse_lianxi_anchang));
        }

        //百川和德佑 不显示 生成DM表单按钮
        if (CurrentAppConfig.isBaiChuanApp() || CurrentAppConfig.isDeYouApp()) {
            // The DM button is the right-side title bar text. It is hidden in both named builds
            // and shown with its listener in all others.
            btn_product_dm_list.setVisibility(View.GONE);
        } else {
            btn_product_dm_list.setVisibility(View.VISIBLE);
            btn_product_dm_list.setText(getString(R.string.newhouse_shengcheng_dm_dan));
            btn_product_dm_list.setOnClickListener(this);
        }

        //开关为1时显示报备按钮
        tv_goto_baobei.setVisibility(bean.registerEnabled == 1 ? View.VISIBLE : View.GONE);

        // Each set* method both fills and hides its own section, so this order only matters for
        // views touched by more than one method. setTitle2Datas hides the price trend icon that it
        // also sets.
        setTitle2Datas();
        setEncouragesPolicyDatas();
        setDynamicDatas();
        setCheapHouseDatas();
        setDepartmentSellCharacterDatas();
        setYongjinRuleDatas();
        setCustomerRuleDatas();
        setHuXingFramesDatas();
        setOnePriceData();
        addHouseInfo();
        setRecommend();
        setNavigation();
        // The album map is built only when images exist. The album click checks the same condition
        // before opening the picture screen.
        if (bean.images != null && bean.images.size() > 0) {
            generatePicMap(bean.images);
        }
        //有售楼处电话时，隐藏客户规则，置业顾问特色，报备按钮（链家App另隐藏佣金规则）
        if (!StringUtil.isEmpty(bean.salesOfficePhone)) {
            // A sales-office phone overrides the earlier visibility: customer rules, adviser
            // features and the report button are hidden. The commission rules are hidden as well
            // in the Link build.
            layout_customer_rule.setVisibility(View.GONE);
            if (CurrentAppConfig.isLinkApp()) {
                layout_yongjin_rule.setVisibility(View.GONE);
            }
            layout_depatment_characteristic.setVisibility(View.GONE);
            tv_goto_baobei.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the navigation destination from the project coordinates and location text. The start
     * point comes later from onReceiveLocation.
     */
    private void setNavigation() {
        LocationUtils mEnd = new LocationUtils();
        mEnd.setName(bean.locationInfo);
        mEnd.setLatitude(bean.latitude);
        mEnd.setLongitude(bean.longtitude);
        mNewhouseNavigationUtils.setEndData(mEnd);
        //dig
        mNewhouseNavigationUtils.setIsNewhouseDetailDig(true);
        // The project name is attached to the navigation analytics only when non-empty.
        if (!TextUtils.isEmpty(bean.projectName)) {
            mNewhouseNavigationUtils.setDigProjectName(bean.projectName);
        }
    }

    /**
     * A null recommendation block hides the whole section. A non-null block with an empty list is
     * hidden inside initRecommendResblock.
     */
    private void setRecommend() {
        //推荐楼盘
        if (bean.recommendResblock != null) {
            initRecommendResblock(bean.recommendResblock);
        } else {
            mLlRecommendResblock.setVisibility(View.GONE);
        }
    }

    /**
     * The "all" button opens the in-sale list. Item taps on the horizontal list go to onItemClick.
     */
    private void initOnePriceFrameView() {
        findViewById(R.id.btn_entry_dongtai_xiaokong).setOnClickListener(this);
        mOnePriceLayout = (LinearLayout) findViewById(R.id.one_price_layout);
        mOnePriceListView = (HorizontalListView) findViewById(R.id.new_house_oneprice_horizontal_listview);
        mOnePriceListView.setOnItemClickListener(this);
        ll_onprice_header = (LinearLayout) findViewByIdExt(R.id.ll_onprice_header);
        tv_can_sell_count = (TextView) findViewByIdExt(R.id.tv_can_sell_count);
        tv_all_count = (TextView) findViewByIdExt(R.id.tv_all_count);
        tv_yesterday_sell_count = (TextView) findViewByIdExt(R.id.tv_yesterday_sell_count);
        tv_week_sell_count = (TextView) findViewByIdExt(R.id.tv_week_sell_count);
        tv_month_sell_count = (TextView) findViewByIdExt(R.id.tv_month_sell_count);
        tv_newhouse_oneprice_all_house = (TextView) findViewByIdExt(R.id.tv_newhouse_oneprice_all_house);
    }


    /**
     * Returns "--" for null or empty text. For example, a null canSellHouseNum displays "--".
     */
    public static String getFormatValue(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * The one-price section stays visible if either frames or sale info exists. Each helper then
     * hides only its own missing part.
     */
    private void setOnePriceData() {
        if (bean.onePriceInfo != null && (!CollectionUtil.isEmpty(bean.onePriceInfo.frames) || bean.onePriceInfo.saleInfo != null)) {
            setOnePriceSaleInfo(bean.onePriceInfo);
            setOnePriceFrame(bean.onePriceInfo);
        } else {
            mOnePriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null saleInfo hides just the count header. Every count passes through getFormatValue, so
     * null counts render as "--".
     */
    private void setOnePriceSaleInfo(@NonNull final NewHouseOnePriceInfoBean onePriceInfo) {
        NewHouseOnePriceInfoBean.NewHouseOnePriceSaleInfoBean saleInfo = onePriceInfo.saleInfo;
        if (saleInfo == null) {
            ll_onprice_header.setVisibility(View.GONE);
        } else {
            tv_can_sell_count.setText(getFormatValue(saleInfo.canSellHouseNum));
            tv_all_count.setText(getString(R.string.newhouse_all_count, getFormatValue(saleInfo.totalHouseNum)));
            tv_yesterday_sell_count.setText(getString(R.string.newhouse_yesterday_count, getFormatValue(saleInfo.yesterdaySellNum)));
            tv_week_sell_count.setText(getString(R.string.newhouse_week_count, getFormatValue(saleInfo.pastSevenSellNum)));
            tv_month_sell_count.setText(getString(R.string.newhouse_montch_count, getFormatValue(saleInfo.currentMonthDellNum)));
        }
    }

    /**
     * Empty frames hide the list and its "all houses" label. Otherwise a new adapter is attached,
     * and the height is measured after setDatas so that it reflects the items.
     */
    private void setOnePriceFrame(@NonNull final NewHouseOnePriceInfoBean onePriceInfo) {
        if (CollectionUtil.isEmpty(onePriceInfo.frames)) {
            mOnePriceListView.setVisibility(View.GONE);
            tv_newhouse_oneprice_all_house.setVisibility(View.GONE);
        } else {
            mOnePriceFrameAdapter = new NewHouseOnePriceAdapter(this);
            mOnePriceListView.setAdapter(mOnePriceFrameAdapter);
            mOnePriceFrameAdapter.setDatas(onePriceInfo.frames);
            // The list height is computed from the items just set, so this call must stay after
            // setDatas.
            ListViewMeasureHeightTools.setHorizontalListViewHeight(mOnePriceListView);
        }
    }

    /**
     * Binds the frame section. mRecommendListView receives one inflated card per frame in
     * setHuXingFramesDatas.
     */
    private void initHuXingFramesView() {
        mRecommendFrameCount = (CommonTextView) findViewByIdExt(R.id.tv_recommend_count);
        mRecommendLayout = findViewByIdExt(R.id.recommend_list);
        mRecommendListView = (LinearLayout) findViewByIdExt(R.id.recommend_list_layout);
        //计算分割线的高度
        mDividerWidth = getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_20);
        mDividerHeight = getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_25);
    }


    /**
     * Frame-section views, set in initHuXingFramesView.
     */
    View mRecommendLayout;
    LinearLayout mRecommendListView;
    CommonTextView mRecommendFrameCount;

    /**
     * Builds one card per selling frame, appending them to mRecommendListView. Each card's tag is
     * its index into bean.sellingFrame, which showDetail passes on.
     */
    private void setHuXingFramesDatas() {
        List<NewHouseFrameBean> frameList = bean.sellingFrame;
        // No frames, or a missing container, hides the whole frame section.
        if (mRecommendListView == null || frameList == null || frameList.size() == 0) {
            mRecommendLayout.setVisibility(View.GONE);
        } else {
            // The count label shows the number of frames, for example "3" for three frames.
            mRecommendFrameCount.setText(String.valueOf(frameList.size()));
            for (int i = 0; i < frameList.size(); i++) {
                NewHouseFrameBean tempBean = frameList.get(i);
                // Inflated without a parent, then added. Each card's root is recognised in onClick
                // by R.id.recommend_item_layout.
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.lib_newhouse_recommend_list_item, null);
                mRecommendListView.addView(view);

                CommonTextView tv_huxing_name = (CommonTextView) view.findViewById(R.id.tv_huxing_name);
                CommonTextView tv_xiaoshou_state = (CommonTextView) view.findViewById(R.id.tv_xiaoshou_state);
                ImageView recommedBgView = (ImageView) view.findViewById(R.id.iv_recommend_bg);

                // The tag is read back as an int in showDetail, so it must remain the Integer
                // position.
                view.setTag(i);
                view.setOnClickListener(this);

                //设计名称
                if (StringUtil.isNotEmpty(tempBean.name) == true) {
                    tv_huxing_name.setVisibility(View.VISIBLE);
                    tv_xiaoshou_state.setVisibility(View.VISIBLE);
                    // soldState "0" and "2" add a suffix string to the name and show a state
                    // label. The in-sale label also takes the theme base color. Any other value
                    // shows the bare name and hides the label.
                    if ("0".equals(tempBean.soldState)) {
                        tv_huxing_name.setText(tempBean.name + getResources().getString(R.string.newhouse_hengxian));
                        //是在售的
                        tv_xiaoshou_state.setText(getResources().getString(R.string.newhouse_sell_state_zaishou));
                        tv_xiaoshou_state.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_app_base_color));
                    } else if ("2".equals(tempBean.soldState)) {
                        tv_huxing_name.setText(tempBean.name + getResources().getString(R.string.newhouse_hengxian));
                        //是售罄的
                        tv_xiaoshou_state.setText(getResources().getString(R.string.newhouse_sell_state_shouqing));
                    } else {
                        tv_huxing_name.setText(tempBean.name);
                        tv_xiaoshou_state.setVisibility(View.GONE);
                    }
                } else {
                    tv_huxing_name.setVisibility(View.GONE);
                }

                //设计图片
                if (tempBean.images != null && tempBean.images.length() > 0) {
                    // The image URL gets the ".800x.jpg" suffix appended before loading with
                    // center crop. An empty or null URL leaves the default background.
                    CydetecImageLoader.loadCenterCrop(this, tempBean.images + "" + ".800x.jpg", recommedBgView);
                }


                // Both tag views share one rounded, filled style sized in dp. Only their text and
                // visibility differ per frame.
                RoundTextView leftTagView = (RoundTextView) view.findViewById(R.id.tv_left_tag);
                leftTagView.setFill(true)
                        .setAutoColor(true)
                        .setStrokeAlpha(0.1f)
                        .setCornerRadius(DensityUtil.dip2px(this, 9))
                        .setPadding(DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 7), 0);
                RoundTextView rightTagView = (RoundTextView) view.findViewById(R.id.tv_right_tag);
                rightTagView.setFill(true)
                        .setAutoColor(true)
                        .setStrokeAlpha(0.1f)
                        .setCornerRadius(DensityUtil.dip2px(this, 9))
                        .setPadding(DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 7), 0);

                //装修情况
                if (CollectionUtil.isNotEmpty(tempBean.tags)) {
                    // One tag fills only the left view. Two or more fill the left and right views
                    // from the first two entries, and further tags are ignored. A tag that is
                    // blank after trimming hides its view.
                    int size = tempBean.tags.size();
                    if (size > 0) {
                        if (size == 1) {
                            rightTagView.setVisibility(View.GONE);
                            if (StringUtil.isEmpty(StringUtil.trim(tempBean.tags.get(0)))) {
                                leftTagView.setVisibility(View.GONE);
                            } else {
                                leftTagView.setText(StringUtil.trim(tempBean.tags.get(0)));
                                leftTagView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (size >= 2) {
                            if (StringUtil.isEmpty(StringUtil.trim(tempBean.tags.get(0)))) {
                                leftTagView.setVisibility(View.GONE);
                            } else {
                                leftTagView.setText(StringUtil.trim(tempBean.tags.get(0)));
                                leftTagView.setVisibility(View.VISIBLE);
                            }

                            if (StringUtil.isEmpty(StringUtil.trim(tempBean.tags.get(1)))) {
                                rightTagView.setVisibility(View.GONE);
                            } else {
                                rightTagView.setText(StringUtil.trim(tempBean.tags.get(1)));
                                rightTagView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        leftTagView.setVisibility(View.GONE);
                        rightTagView.setVisibility(View.GONE);
                    }
                } else {
                    leftTagView.setVisibility(View.GONE);
                    rightTagView.setVisibility(View.GONE);
                }

                //厅室
                CommonTextView tv_hall_count = (CommonTextView) view.findViewById(R.id.tv_hall_count);
                // The rooms text is trimmed by Tools.trim before display.
                tv_hall_count.setText(Tools.trim(tempBean.rooms));
                CommonTextView tv_price;

                // totalPrice divided by 10000.0 is compared with zero, so any positive totalPrice
                // shows the price block. For example, 1250000 becomes the string "125.0" before
                // StringUtil.trimPointer processes it.
                if (tempBean.totalPrice / 10000.0 > 0.0) {
                    //总价
                    view.findViewById(R.id.zaishou_price_layout).setVisibility(View.VISIBLE);
                    String price = StringUtil.trimPointer(String.valueOf(tempBean.totalPrice / 10000.0));
                    tv_price = (CommonTextView) view.findViewById(R.id.tv_price);
                    tv_price.setText(Tools.trim(price));
                } else {
                    view.findViewById(R.id.zaishou_price_layout).setVisibility(View.GONE);
                }

                // A size of zero or less hides the area. Otherwise the size is cast to int, so
                // 89.6 displays as 89 next to areaDesc.
                if (tempBean.size <= 0) {
                    view.findViewById(R.id.tv_area).setVisibility(View.GONE);
                } else {
                    //面积
                    CommonTextView tv_area = (CommonTextView) view.findViewById(R.id.tv_area);
                    tv_area.setText(getString(R.string.newhouse_square_new, tempBean.areaDesc, (int) tempBean.size));
                }
            }
        }
    }


    /**
     * 客户规则
     */
    private void setCustomerRuleDatas() {
        // A null rule hides the block. Each present field is appended after its label string; an
        // empty one shows a placeholder string instead.
        if (bean.customerRule == null) {
            layout_customer_rule.setVisibility(View.GONE);
        } else {
            // The explicit null check duplicates TextUtils.isEmpty, which also treats null as
            // empty.
            if (bean.customerRule.custRuleShowDate != null && !TextUtils.isEmpty(bean.customerRule.custRuleShowDate)) {
                tv_daikan_time.setText(getResources().getString(R.string.newhouse_dai_kan_time) + bean.customerRule.custRuleShowDate);
            } else {
                tv_daikan_time.setText(getResources().getString(R.string.newhouse_dai_kan_time) + getResources().getString(R.string.newhouse_daiding));
            }

            if (bean.customerRule.custRulePreRegist != null && !TextUtils.isEmpty(bean.customerRule.custRulePreRegist)) {
                tv_baobei_time.setText(getResources().getString(R.string.newhouse_tiqian_baobei_time) + bean.customerRule.custRulePreRegist);
            } else {
                tv_baobei_time.setText(getResources().getString(R.string.newhouse_tiqian_baobei_time) + getResources().getString(R.string.newhouse_zanwu));
            }

            if (bean.customerRule.custRuleRegistAll != null && !TextUtils.isEmpty(bean.customerRule.custRuleRegistAll)) {
                tv_baobei_complete_num.setText(getResources().getString(R.string.newhouse_baobei_wanzheng_haoma) + bean.customerRule.custRuleRegistAll);
            } else {
                tv_baobei_complete_num.setText(getResources().getString(R.string.newhouse_baobei_wanzheng_haoma) + getResources().getString(R.string.newhouse_daiding));
            }
        }
    }


    /**
     * Hidden when the rule is null, or when both the post-rebate and performance texts are null.
     * The group-purchase line is shown independently whenever it is non-empty.
     */
    private void setYongjinRuleDatas() {
        if (bean.commissionRule == null) {
            layout_yongjin_rule.setVisibility(View.GONE);
        } else {
            // Only null, not empty, hides the block here. Two empty strings keep it visible, and
            // both lines fall back to the placeholder string.
            if (bean.commissionRule.comRulePostRe == null && bean.commissionRule.comRulePerform == null) {
                layout_yongjin_rule.setVisibility(View.GONE);
            } else {
                if (bean.commissionRule.comRulePostRe != null && !TextUtils.isEmpty(bean.commissionRule.comRulePostRe)) {
                    tv_yongjin_rule_postpostion_expense.setText(getResources().getString(R.string.newhouse_houzhi_fanfei) + bean.commissionRule.comRulePostRe);
                } else {
                    tv_yongjin_rule_postpostion_expense.setText(getResources().getString(R.string.newhouse_houzhi_fanfei) + getResources().getString(R.string.newhouse_daiding));
                }

                if (bean.commissionRule.comRulePerform != null && !TextUtils.isEmpty(bean.commissionRule.comRulePerform)) {
                    tv_yongjin_rule_achievement_rule.setText(getResources().getString(R.string.newhouse_yeji_guize) + bean.commissionRule.comRulePerform);
                } else {
                    tv_yongjin_rule_achievement_rule.setText(getResources().getString(R.string.newhouse_yeji_guize) + getResources().getString(R.string.newhouse_daiding));
                }
            }

            // The group-purchase text is formatted into its string resource rather than
            // concatenated.
            if (!TextUtils.isEmpty(bean.commissionRule.comRuleGroupPurch)) {
                tv_yongjin_rule_group_expense.setText(getString(R.string.newhouse_tuangou_feiyong, bean.commissionRule.comRuleGroupPurch));
                tv_yongjin_rule_group_expense.setVisibility(View.VISIBLE);
            } else {
                tv_yongjin_rule_group_expense.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 置业顾问特色
     */
    private void setDepartmentSellCharacterDatas() {
        // Shown only when saleFeature exists and soldCharact is non-empty. The VISIBLE branch
        // matters because updateUI may hide the block afterwards.
        if (bean.saleFeature == null || !StringUtil.isNotEmpty(bean.saleFeature.soldCharact)) {
            layout_depatment_characteristic.setVisibility(View.GONE);
        } else {
            layout_depatment_characteristic.setVisibility(View.VISIBLE);
            tv_deparment_sell_character_detail.setText(bean.saleFeature.soldCharact);
        }
    }

    /**
     * 捡漏房
     */
    private void setCheapHouseDatas() {
        // The rooms are copied into a fresh list before being handed to the adapter.
        List<NewHouseResblockDiscountRoomBean> mDiscountRooms = new ArrayList<NewHouseResblockDiscountRoomBean>();

        if (bean.discountRoom != null && bean.discountRoom.size() > 0) {
            mDiscountRooms.addAll(bean.discountRoom);
            // A total of zero leaves the count label unchanged while the list still shows.
            if (bean.discountRoomTotal != 0) {
                tv_cheap_house_count.setText(getResources().getString(R.string.newhouse_gong) + String.valueOf(bean.discountRoomTotal) + getResources().getString(R.string.newhouse_tao));
            }

            newHouseDetailCheapHosueAdapter = new NewHouseDetailCheapHosueAdapter(this);
            newhouse_detail_cheap_house_listview.setAdapter(newHouseDetailCheapHosueAdapter);
            newHouseDetailCheapHosueAdapter.setDatas(mDiscountRooms);
        } else {
            layout_cheap_house.setVisibility(View.GONE);
        }
    }

    /**
     * 动态
     */
    private void setDynamicDatas() {
        // Only the first dynamic entry is shown. The count label uses newDynamic.total, which can
        // exceed the list size.
        if (bean.newDynamic == null || bean.newDynamic.list == null || bean.newDynamic.list.size() <= 0) {
            layout_dynamic.setVisibility(View.GONE);
        } else {
            tv_dongtai_news_count.setText(getResources().getString(R.string.newhouse_gong) +
                    String.valueOf(bean.newDynamic.total) + getResources().getString(R.string.newhouse_tiao));
            // Each text field of the entry is set only when non-null, so missing fields keep their
            // layout defaults.
            NewHouseResblocDynamicBean mNewDynamic = bean.newDynamic.list.get(0);
            if (mNewDynamic.content != null) {
                tv_dynamic_housetype_detail.setText(mNewDynamic.content);
            }

            // The first image gets the ".327x.jpg" suffix appended. No images hides the picture.
            if (CollectionUtil.isNotEmpty(mNewDynamic.imageUrl)) {
                CydetecImageLoader.loadCenterCrop(this, mNewDynamic.imageUrl.get(0) + ".327x.jpg", iv_dynamic);
            } else {
                iv_dynamic.setVisibility(View.GONE);
            }

            if (mNewDynamic.type != null) {
                tv_dynamic_tiaojia.setText(getResources().getString(R.string.newhouse_zuokuang) + mNewDynamic.type + getResources().getString(R.string.newhouse_youkuang));
            }
            if (mNewDynamic.title != null) {
                tv_dynamic_new_housetype_title.setText(mNewDynamic.title);
            }
            if (mNewDynamic.ctime != null) {
                // ctime is in seconds and is multiplied by 1000 for DateUtil; for example,
                // 1500000000 becomes 1500000000000 ms.
                String dynamicTime = DateUtil.getDateString(Long.valueOf(mNewDynamic.ctime * 1000), "");
                tv_dynamic_time.setText(dynamicTime);
            }
        }
    }

    /**
     * 楼盘激励政策
     */
    private void setEncouragesPolicyDatas() {
        // The click listener is removed together with the view when there is no policy text, and
        // restored when there is.
        if (bean.incentivePolicy == null || TextUtils.isEmpty(bean.incentivePolicy.excitationPolicy)) {
            layout_encourages_policy.setVisibility(View.GONE);
            layout_encourages_policy.setOnClickListener(null);
        } else {
            layout_encourages_policy.setVisibility(View.VISIBLE);
            tv_encourage_policy_detail.setText(bean.incentivePolicy.excitationPolicy);
            layout_encourages_policy.setOnClickListener(this);
        }

    }

    /**
     * 楼盘简介/标题
     */
    private void initTitle2View() {
        // The DM button is the title bar's right text view. It is bound here, and setTitle2Datas
        // and updateUI configure it.
        btn_product_dm_list = (TextView) findViewByIdExt(R.id.tv_bar_right);
        iv_newhouse_detail_ablam = (ImageView) findViewByIdExt(R.id.iv_newhouse_detail_ablam);
        iv_newhouse_detail_ablam.setOnClickListener(this);
        tv_detail_title_name = (TextView) findViewByIdExt(R.id.tv_detail_title_name);
        tv_detail_title_content = (TextView) findViewByIdExt(R.id.tv_detail_title_content);
        tv_detail_title_paiming = (TextView) findViewByIdExt(R.id.tv_detail_title_paiming);
        tv_detail_title_zongjia = (TextView) findViewByIdExt(R.id.tv_detail_title_zongjia);
        ll_tags = (LinearLayout) findViewByIdExt(R.id.ll_tags);
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        int margin = getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_17);
        // The tag row width is the screen width minus four margins. For example, 1080 px minus 4 ×
        // 34 px gives 944 px.
        llytTagsLen = screenWidth - (margin * 4);
        tv_address = (TextView) findViewByIdExt(R.id.tv_address);
        tv_youhui = (TextView) findViewByIdExt(R.id.tv_youhui);
        tv_open_date = (TextView) findViewByIdExt(R.id.tv_open_date);
        iv_kaipan_arrow = (ImageView) findViewByIdExt(R.id.iv_kaipan_arrow);
        iv_title_junjia_arrow = (ImageView) findViewById(R.id.iv_title_junjia_arrow);
        iv_title_junjia_arrow.setOnClickListener(this);
        tv_title_junjia = (TextView) findViewByIdExt(R.id.tv_title_junjia);
        rl_more_houses = (RelativeLayout) findViewByIdExt(R.id.rl_more_houses);
        rl_more_houses.setOnClickListener(this);
        tv_detail_title_area = (TextView) findViewByIdExt(R.id.tv_detail_title_area);
        rl_title_address_layout = (RelativeLayout) findViewByIdExt(R.id.rl_title_address_layout);
        rl_title_youhui_layout = (RelativeLayout) findViewByIdExt(R.id.rl_title_youhui_layout);
        rl_title_junjia_layout = (RelativeLayout) findViewByIdExt(R.id.rl_title_junjia_layout);
        rl_title_junjia_layout.setOnClickListener(this);
        mLlTitleFile = (RelativeLayout) findViewById(R.id.rl_title_file_layout);
        mLlTitleFile.setOnClickListener(this);
        mIvTitle = (ImageView) findViewById(R.id.iv_title_file);
        mIvTitleArrow = (ImageView) findViewById(R.id.iv_title_file_arrow);
        mIvRedIcon = (ImageView) findViewById(R.id.iv_title_file_red);
        mTvTitleFile = (CommonTextView) findViewById(R.id.tv_title_file);
        rl_title_kaipan_layout = (RelativeLayout) findViewByIdExt(R.id.rl_title_kaipan_layout);
        iv_youhui_arrow = (ImageView) findViewByIdExt(R.id.iv_youhui_arrow);
        rl_title_kaipan_layout.setOnClickListener(this);
        tv_cooperation_time = (TextView) findViewByIdExt(R.id.tv_cooperation_time);
        iv_detail_avg_price_trend = (ImageView) findViewByIdExt(R.id.iv_detail_avg_price_trend);
        tv_detail_title_ablam_size = (TextView) findViewByIdExt(R.id.tv_detail_title_ablam_size);
        rl_newhouse_detail_ablam = (RelativeLayout) findViewByIdExt(R.id.rl_newhouse_detail_ablam);
        rl_newhouse_detail_ablam.setOnClickListener(this);

    }

    /**
     * Fills the header: price trend, follow state, address, discounts, dates, rank, price, city
     * and area, name, album cover, tags and total price range. Several branches also disable click
     * listeners that initTitle2View set.
     */
    private void setTitle2Datas() {
        // One "yyyy/MM/dd" formatter is reused for the open and cooperation dates. The rank date
        // builds its own "yyyy.MM.dd" formatter.
        SimpleDateFormat sdf = DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd");
        // avgPriceTrend 1 shows the up drawable, 2 shows the down drawable, and any other value
        // hides the icon.
        if (bean.avgPriceTrend == 1) {
            iv_detail_avg_price_trend.setVisibility(View.VISIBLE);
            iv_detail_avg_price_trend.setImageDrawable(ThemeHelper.getDrawable(this, R.attr
                    .theme_drawable_newhouse_detail_price_up));
        } else if (bean.avgPriceTrend == 2) {
            iv_detail_avg_price_trend.setVisibility(View.VISIBLE);
            iv_detail_avg_price_trend.setImageDrawable(ThemeHelper.getDrawable(this, R.attr
                    .theme_drawable_newhouse_detail_price_down));
        } else {
            iv_detail_avg_price_trend.setVisibility(View.GONE);
        }
        // The follow button starts from isFollow, and type is set to the opposite action. isFollow
        // 0 gives type 1, so the first tap follows; isFollow 1 gives type 0, so the first tap
        // unfollows.
        setDefaultGuanZhuState(bean.isFollow);

        if (bean.isFollow == 0) {
            //默认是未关注的
            type = 1;
        } else {
            type = 0;
        }

        // Without an address, the navigation icon, text and guide overlay are all hidden, and the
        // address row stops reacting to taps.
        if (!TextUtils.isEmpty(bean.locationInfo)) {
            rl_title_address_layout.setVisibility(View.VISIBLE);
            tv_address.setText(bean.locationInfo);
            rl_title_address_layout.setOnClickListener(this);
            mNavigationImage.setVisibility(View.VISIBLE);
            mNavigationText.setVisibility(View.VISIBLE);


        } else {
            tv_address.setText("暂无地址");
            mNavigationImage.setVisibility(View.GONE);
            mNavigationText.setVisibility(View.GONE);
            rl_title_address_layout.setOnClickListener(null);
            mFlNavigationGuide.setVisibility(View.GONE);
        }

        // All discount tags are concatenated with no separator. For example, tags "A" and "B"
        // display as "AB".
        if (CollectionUtil.isNotEmpty(bean.discountTags)) {
            iv_youhui_arrow.setVisibility(View.VISIBLE);
            rl_title_youhui_layout.setOnClickListener(this);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bean.discountTags.size(); i++) {
                sb.append(bean.discountTags.get(i));
            }
            tv_youhui.setText(sb);
        } else {
            rl_title_youhui_layout.setOnClickListener(null);
            iv_youhui_arrow.setVisibility(View.GONE);
            tv_youhui.setText("暂无优惠");
        }

        // openDate is in seconds and is scaled to milliseconds before formatting with sdf.
        String opentDate = DateUtil.getDateString(bean.openDate * 1000, sdf, "今日");

        String isYujiOrZuixin;
        if (bean.openExpectSign == 1) {
            isYujiOrZuixin = getResources().getString(R.string.newhouse_yuji_kaipan);
        } else {
            isYujiOrZuixin = getResources().getString(R.string.newhouse_zuixin_kaipan);
        }

        // The prefix chosen by openExpectSign is shown only for a positive openDate; otherwise the
        // undecided string is used.
        if (bean.openDate > 0) {
            tv_open_date.setText(isYujiOrZuixin + opentDate);
        } else {
            tv_open_date.setText(getResources().getString(R.string.newhouse_kaipan_time_daiding));
        }


        // Cooperation dates appear only when there is no sales-office phone and the build is not
        // BaiChuan. If both dates are zero or negative, the undecided text is shown.
        if (TextUtils.isEmpty(bean.salesOfficePhone) && !CurrentAppConfig.isBaiChuanApp()) {
            if (bean.cooperateDateStart <= 0 && bean.cooperateDateEnd <= 0) {
                tv_cooperation_time.setText(getResources().getString(R.string.newhouse_hezuo_time_daiding));
            } else {
                String CoopStart = DateUtil.getDateString(bean.cooperateDateStart * 1000, sdf, "今日");
                String CoopEnd = DateUtil.getDateString(bean.cooperateDateEnd * 1000, sdf, "今日");
                // When the formatted start equals the formatted end, a single date is shown;
                // otherwise "start-end" is used. For example, two timestamps on the same day show
                // one date.
                if ((CoopEnd != null && CoopEnd.length() > 0 && !"0".equals(CoopEnd)) || (CoopStart != null && CoopStart.length() > 0 && !"0".equals(CoopStart))) {
                    if (CoopStart.equals(CoopEnd)) {
                        tv_cooperation_time.setText(getResources().getString(R.string.newhouse_hezuo_time) + CoopStart);
                    } else {
                        tv_cooperation_time.setText(getResources().getString(R.string.newhouse_hezuo_time) + CoopStart + "-" + CoopEnd);
                    }
                } else {
                    tv_cooperation_time.setText(getResources().getString(R.string.newhouse_hezuo_time_daiding));
                }
            }
        } else {
            //有售楼处电话或百川App时,隐藏合作时间字段
            tv_cooperation_time.setVisibility(View.GONE);
        }

        // With no nearby projects the row shows the "none" text, loses its click listener and
        // hides its arrow.
        if (bean.nearByCount == 0) {
            tv_title_junjia.setText(getResources().getString(R.string.newhouse_shigonglinei_zanwu_qita_loupan));
            rl_title_junjia_layout.setOnClickListener(null);
            iv_title_junjia_arrow.setVisibility(View.GONE);
        } else {
            tv_title_junjia.setText(getResources().getString(R.string.newhouse_shigonglinei_qita_loupan));
        }

        // The files row appears only when hasDatum is set. Its red marker depends on hasNewDatum.
        if (bean.hasDatum) {
            mLlTitleFile.setVisibility(View.VISIBLE);
            if (bean.hasNewDatum) {
                mIvRedIcon.setVisibility(View.VISIBLE);
            } else {
                mIvRedIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            mLlTitleFile.setVisibility(View.GONE);
        }

        // The rank is shown only when 0 < rank <= total and both values are below 999. For
        // example, rank 3 of 20 shows the rank label, 3, the separator string and 20. A rank of 25
        // of 20 falls through.
        if (bean.avgPriceAreaRank > 0 && bean.areaTotalCount > 0 && bean.avgPriceAreaRank < MAX_AVG_PRICE_AREA_RANK
                && bean.areaTotalCount < MAX_AREA_TOTAL_COUNT && bean.avgPriceAreaRank <= bean.areaTotalCount) {
            tv_detail_title_paiming.setVisibility(View.VISIBLE);
            tv_detail_title_paiming.setText(getResources().getString(R.string.newhouse_junjia_quyu_paiming) + String.valueOf(bean.avgPriceAreaRank) + getResources().getString(R.string.newhouse_chuhao) + String.valueOf(bean.areaTotalCount));
        } else if (bean.priceUpdateTime > 0) {
            tv_detail_title_paiming.setVisibility(View.VISIBLE);
            tv_detail_title_paiming.setText(mContext.getString(R.string.house_update_time, DateUtil.getDateString(bean
                    .priceUpdateTime * 1000, new SimpleDateFormat("yyyy.MM.dd"))));
        } else {
            tv_detail_title_paiming.setVisibility(View.GONE);
        }

        // The price digits are sized at 20 dp and bolded between start and end. For example, a
        // 2-character showPriceDesc followed by a 5-character price gives start 2 and end 7. The
        // unit after them keeps normal style.
        if (bean.showPrice > 0) {
            StringBuilder sb = new StringBuilder();
            int start = 0, end = 0;
            if (!TextUtils.isEmpty(bean.showPriceDesc)) {
                start = bean.showPriceDesc.length();
                sb.append(bean.showPriceDesc);
            }
            sb.append(String.valueOf(bean.showPrice));
            end = start + String.valueOf(bean.showPrice).length();
            if (!TextUtils.isEmpty(bean.showPriceUnit)) {
                sb.append(bean.showPriceUnit);
            }
            SpannableString ss = new SpannableString(sb.toString());
            ss.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned
                    .SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tv_detail_title_content.setText(ss);
        } else {
            // No price hides the trend icon set earlier in this method, and shows the undecided
            // text in bold.
            iv_detail_avg_price_trend.setVisibility(View.GONE);
            TextSpanUtils.bold(tv_detail_title_content, UIUtil.getString(mContext, R.string.newhouse_price_daiding));
        }

        // City and area are joined with "/" when both are present, for example "CityX/AreaY".
        // Otherwise only the area is appended.
        StringBuilder sb = new StringBuilder();
        sb.append(bean.cityName);

        if (!TextUtils.isEmpty(sb.toString()) && !TextUtils.isEmpty(bean.area)) {
            sb.append("/").append(bean.area);
        } else {
            sb.append(bean.area);
        }

        tv_detail_title_area.setText(sb.toString());

        // When the area line has text, the name is prefixed with "-" so it reads on from that
        // line. The title bar always gets the bare name.
        if (!TextUtils.isEmpty(sb.toString()) && !TextUtils.isEmpty(bean.name)) {
            tv_detail_title_name.setText(("-" + bean.name));
            tv_titile_name.setText(bean.name);
        } else if (!TextUtils.isEmpty(bean.name)) {
            tv_detail_title_name.setText(bean.name);
            tv_titile_name.setText(bean.name);
        } else {
            tv_detail_title_name.setText("");
            tv_titile_name.setText("");
        }

        // The cover is the first image with a ".274x.jpg" suffix, and the label counts all images.
        // A null URL makes the loader show R.drawable.album_default.
        String imgUrl = null;
        if (bean.images != null && bean.images.size() > 0) {
            tv_detail_title_ablam_size.setText(bean.images.size() + getResources().getString(R.string.newhouse_zhangtu));
            imgUrl = bean.images.get(0).imageUrl + ".274x.jpg";
        }
        CydetecImageLoader.loaderRoundConnerCenterCrop(this, imgUrl, R.drawable.album_default, R.drawable
                .album_default, iv_newhouse_detail_ablam, 3, Color.TRANSPARENT);

        // Each tag becomes a themed RoundTextView. TagUtil.initTags lays them out within
        // llytTagsLen with a 6 dp gap.
        if (CollectionUtil.isNotEmpty(bean.tags)) {
            ll_tags.setVisibility(View.VISIBLE);
            List<TextView> tags = new ArrayList<>();
            for (String tag : bean.tags) {
                RoundTextView textView = TagUtil.getDefaultTag(mContext, tag);
                textView.setTextColor(ThemeHelper.getColor(mContext, R.attr.theme_color_tag));
                tags.add(textView);
            }
            TagUtil.initTags(ll_tags, llytTagsLen, tags, DensityUtil.dip2px(mContext, 6));
        } else {
            ll_tags.setVisibility(View.GONE);
        }
        // The price strings are formatted from the raw values, but the range decision uses
        // int-truncated copies. For example, 0.4 and 0.0 both truncate to 0, and nothing is set.
        String minAreaString = PriceUtil.getNewHousePrice2(this, bean.minTotalPrice);
        String maxAreaString = PriceUtil.getNewHousePrice2(this, bean.maxTotalPrice);

        int minArea = (int) bean.minTotalPrice;
        int maxArea = (int) bean.maxTotalPrice;
        // A range is shown only when the minimum is below the maximum. An equal or larger minimum
        // shows only the minimum after the "总" prefix.
        if (minArea != 0 || maxArea != 0) {
            if (minArea >= maxArea) {
                tv_detail_title_zongjia.setText("总" + minAreaString);
            } else {
                tv_detail_title_zongjia.setText("总" + minAreaString + "-" + maxAreaString);
            }
        }


        // 同期开盘
        if (bean.sameOpenCount > 0) {
            // The arrow shows whether the opening row leads anywhere. onClick checks the same
            // sameOpenCount before navigating.
            iv_kaipan_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_kaipan_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * 底部按钮
     */
    private void initBottomView() {
        // Bottom bar views. Their listeners are attached in updateUI depending on the build.
        ll_bottom = (LinearLayout) findViewByIdExt(R.id.ll_bottom);
        tv_contact = (TextView) findViewByIdExt(R.id.tv_contact);
        tv_call_name = (TextView) findViewByIdExt(R.id.tv_call_name);
        tv_goto_baobei = (TextView) findViewByIdExt(R.id.tv_goto_baobei);
        ll_attention = (LinearLayout) findViewByIdExt(R.id.ll_attention);
        ll_call = (LinearLayout) findViewByIdExt(R.id.ll_call);
        tv_guanzhu = (CommonTextView) findViewByIdExt(R.id.tv_guanzhu);
        iv_guangzhu = (ImageView) findViewByIdExt(R.id.iv_guangzhu);

    }

    /**
     * 置业顾问特色
     */
    private void initDepartmentSellCharacterView() {
        layout_depatment_characteristic = (LinearLayout) findViewByIdExt(R.id
                .layout_depatment_characteristic);
        department_sell_character_more_info_layout = (RelativeLayout) findViewByIdExt(R.id
                .department_sell_character_more_info_layout);
        tv_deparment_sell_character_detail = (TextView) findViewByIdExt(R.id
                .tv_deparment_sell_character_detail);
        department_sell_character_more_info_layout.setOnClickListener(this);

    }

    /**
     * 佣金规则
     */
    private void initYongjinRuleView() {
        yongjin_detail_more_info_layout = (RelativeLayout) findViewByIdExt(R.id
                .yongjin_detail_more_info_layout);
        yongjin_detail_more_info_layout.setOnClickListener(this);
        tv_yongjin_rule_group_expense = (TextView) findViewByIdExt(R.id
                .tv_yongjin_rule_group_expense);
        tv_yongjin_rule_postpostion_expense = (TextView) findViewByIdExt(R.id
                .tv_yongjin_rule_postpostion_expense);
        tv_yongjin_rule_achievement_rule = (TextView) findViewByIdExt(R.id
                .tv_yongjin_rule_achievement_rule);
        layout_yongjin_rule = (LinearLayout) findViewByIdExt(R.id.layout_yongjin_rule);

    }

    /**
     * 客户规则
     */
    private void initCustomerRuleView() {
        customer_rule_more_info_layout = (RelativeLayout) findViewByIdExt(R.id
                .customer_rule_more_info_layout);
        customer_rule_more_info_layout.setOnClickListener(this);
        tv_daikan_time = (TextView) findViewByIdExt(R.id.tv_daikan_time);
        tv_baobei_time = (TextView) findViewByIdExt(R.id.tv_baobei_time);
        tv_baobei_complete_num = (TextView) findViewByIdExt(R.id.tv_baobei_complete_num);
        layout_customer_rule = (LinearLayout) findViewByIdExt(R.id.layout_customer_rule);

    }

    /**
     * 捡漏房
     */
    private void initCheapHouseView() {
        tv_cheap_house_count = (TextView) findViewByIdExt(R.id.tv_cheap_house_count);
        cheap_house_more_info_layout = (RelativeLayout) findViewByIdExt(R.id
                .cheap_house_more_info_layout);
        layout_cheap_house = (LinearLayout) findViewByIdExt(R.id.layout_cheap_house);
        // The special-price header is looked up inside the cheap-house block. Tapping it opens
        // NewHouseSpecialPriceActivity.
        tib_specialprice = layout_cheap_house.findViewById(R.id.tib_specialprice);
        newhouse_detail_cheap_house_listview = (FullListView) findViewById(R.id
                .newhouse_detail_cheap_house_listview);
        tib_specialprice.setOnClickListener(this);
    }

    /**
     * 动态视图
     */
    private void initDynamicView() {
        iv_dynamic_arrow = (ImageView) findViewByIdExt(R.id.iv_dynamic_arrow);
        dynamic_more_info_layout = (RelativeLayout) findViewByIdExt(R.id
                .dynamic_more_info_layout);
        dynamic_more_info_layout.setOnClickListener(this);
        iv_dynamic = (ImageView) findViewByIdExt(R.id.iv_dynamic);
        tv_dynamic_tiaojia = (TextView) findViewByIdExt(R.id.tv_dynamic_tiaojia);
        tv_dynamic_new_housetype_title = (TextView) findViewByIdExt(R.id
                .tv_dynamic_new_housetype_title);
        tv_dynamic_housetype_detail = (TextView) findViewByIdExt(R.id.tv_dynamic_housetype_detail);
        tv_dynamic_time = (TextView) findViewByIdExt(R.id.tv_dynamic_time);
        tv_dongtai_news_count = (TextView) findViewByIdExt(R.id.tv_dongtai_news_count);
        layout_dynamic = (LinearLayout) findViewByIdExt(R.id.layout_dynamic);
        dynamic_detail = (RelativeLayout) findViewByIdExt(R.id.dynamic_detail);
        dynamic_detail.setOnClickListener(this);
    }

    /**
     * 楼盘激励政策
     */
    private void initEncouragesPolicyView() {
        tv_encourage_policy_detail = (TextView) findViewByIdExt(R.id.tv_encourage_policy_detail);
        encourages_policy_more_info_layout = (RelativeLayout) findViewByIdExt(R.id
                .encourages_policy_more_info_layout);
        layout_encourages_policy = (LinearLayout) findViewByIdExt(R.id.layout_encourages_policy);

    }

    /**
     * A single handler for every view registered with this activity, dispatched on view id. When
     * AnalyticsEventsBridge.onViewClick returns 1, the click is not handled further.
     */
    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_entry_dongtai_xiaokong) {
            // Opens the in-sale list filtered by property type and resblock. The boolean "type"
            // extra comes from isVillaOrDishang.
            if (bean.onePriceInfo != null) {
                Bundle iBundle = new Bundle();
                OnePriceFilterRequestInfo requestInfo = new OnePriceFilterRequestInfo();
                requestInfo.property_type = bean.stateFunction;
                requestInfo.resblock_id = bean.resblockId;
                // ONSELL_STATE pairs with the in-sale label passed as "sell_status".
                requestInfo.sell_status_id = ONSELL_STATE;
                iBundle.putSerializable("info", requestInfo);
                iBundle.putBoolean("type", isVillaOrDishang());
                iBundle.putString("sell_status", getString(R.string.newhouse_sell_state_zaishou));
                goToOthers(ResblockDynamicSaleListActivity.class, iBundle);
            }
        } else if (viewId == R.id.rl_title_kaipan_layout) {
            AnalyticsAgent.onEvent("detail_opening_click");
            Bundle iBundle = new Bundle();
            iBundle.putInt("type", 1);
            // openDate is passed in seconds under "yearMonth", with list type 1. When there is
            // nothing to list, the row stops listening instead of navigating.
            iBundle.putLong("yearMonth", bean.openDate);
            iBundle.putString("id", bean.projectId);
            if (bean.sameOpenCount > 0) {
                goToOthers(NewHousesListActivity.class, iBundle);
            } else {
                rl_title_kaipan_layout.setOnClickListener(null);
            }
        } else if (viewId == R.id.rl_title_junjia_layout) {
            AnalyticsAgent.onEvent("detail_near_click");
            Bundle iBundle = new Bundle();
            iBundle.putInt("type", 2);
            iBundle.putDouble("latitude", bean.latitude);
            iBundle.putDouble("longtitude", bean.longtitude);
            // List type 2 passes the coordinates. With no nearby projects, the row disables itself
            // and hides its arrow.
            if (bean.nearByCount != 0) {
                goToOthers(NewHousesListActivity.class, iBundle);
            } else {
                rl_title_junjia_layout.setOnClickListener(null);
                iv_title_junjia_arrow.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.rl_more_houses) {
            AnalyticsAgent.onEvent("detail_more_click");
            Bundle bundle = new Bundle();
            // mInfoBean is built by addHouseInfo during updateUI, so this row shows data from the
            // latest load.
            bundle.putSerializable("data", mInfoBean);
            goToOthers(NewHouseInfoActivity.class, bundle);
        } else if (viewId == R.id.tib_specialprice) {
            AnalyticsAgent.onEvent("detail_special_click");
            Bundle iBundle = new Bundle();
            iBundle.putString("id", bean.projectId);
            goToOthers(NewHouseSpecialPriceActivity.class, iBundle);
        } else if (viewId == R.id.tv_goto_baobei) {
            // Two checks run in order before reporting: canRegister first, then, for non-agent
            // users only, isMaintain. Each failure shows its own toast and stops.
            if (!bean.canRegister) {
                ToastUtil.toast(MyApplication.getInstance(), R.string.no_report_message);
                return;
            }

            if (!AgentConfig.isNewhouseAgent() && bean.isMaintain == 0) {
                ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_no_permission_sell);
                return;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("baobei_detail_from", "baoebei_detail_from_houselist_detail");
            AnalyticsAgent.onEvent("baobei_click", params);
            Bundle iBundle = new Bundle();
            iBundle.putString("name", bean.name);
            iBundle.putString("info", bean.stateFunctionName);
            iBundle.putString("resblock_id", bean.resblockId);
            iBundle.putString("build_type", bean.stateFunction);
            iBundle.putString("id", bean.projectId);
            // Cooperation dates are passed in seconds, as received. The day times are passed as
            // floats.
            iBundle.putLong("begin_date", bean.cooperateDateStart);
            iBundle.putLong("end_date", bean.cooperateDateEnd);
            iBundle.putFloat("begin_day_time", bean.beginDayTime);
            iBundle.putFloat("end_day_time", bean.endDayTime);
            goToOthers(NewReportActivity.class, iBundle);
        } else if (viewId == R.id.ll_attention) {
            AnalyticsAgent.onEvent("detail_concern_click");
            // A new request object is built per tap from the current type, so a repeated tap after
            // success sends the opposite action.
            mGuanZhuRequest = new NewHouseDetailGuanZhuRequest();
            mGuanZhuRequest.projectId = projectId;
            mGuanZhuRequest.type = type;
            postGuanZhuInfo();
        } else if (viewId == R.id.ll_call || viewId == R.id.tv_contact) {
            // A sales-office phone always dials. Without one, the contact button only toasts,
            // while the bottom call button opens the agent picker when agents exist.
            if (!TextUtils.isEmpty(bean.salesOfficePhone)) {
                DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", bean.projectName)
                        .put("linkxinfangapp_click", "10035").build());
                ContactUtils.goToCall(mContext, bean.salesOfficePhone, "newHouseDetail", bean.projectName);
            } else {
                if (viewId == R.id.tv_contact) {
                    ToastUtil.toast(mContext, R.string.no_salesOfficePhone);
                } else {
                    if (bean.agentList != null && bean.agentList.size() > 0) {
                        ContactCaseFieldDialogFragment.newInstance(bean.agentList).show(getFragmentManager(), "contact_casefield");
                    } else {
                        ToastUtil.toast(mContext, getString(R.string.newhouse_nocontact_field_person));
                    }
                }
            }
        } else if (viewId == R.id.iv_newhouse_detail_ablam) {
            // Opens the album only when images exist, which is the same condition under which
            // updateUI filled mAlbumMap.
            if (bean.images != null && bean.images.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("titles", mImageTitleList);
                bundle.putSerializable("albums", mAlbumMap);
                IntentUtil.goToOthers(NewHouseDetailActivity.this,
                        NewHouseSelectPicActivity.class, bundle);
            }
        } else if (viewId == R.id.recommend_item_layout) {
            // Frame cards carry their index as tag; showDetail reads it.
            AnalyticsAgent.onEvent("detail_housetype_click");
            showDetail(v);
        } else if (viewId == R.id.tv_bar_right) {
            AnalyticsAgent.onEvent("detail_dm_click");
            Bundle iBundle = new Bundle();
            iBundle.putString("title", getString(R.string.newhouse_DM_preview));
            // The DM URL comes straight from the response and is shown in the preview web
            // activity.
            iBundle.putString("url", bean.DMUrl);
            iBundle.putString("project_id", projectId);
            iBundle.putString("projectName", bean.projectName);
            IntentUtil.goToOthers(mContext, DMPreviewWebActivity.class, iBundle);
        } else if (viewId == R.id.dynamic_detail || viewId == R.id.dynamic_more_info_layout) {
            AnalyticsAgent.onEvent("detail_dynamic_click");
            // Both the dynamic card and its "more" row open the scheme page, and only when it is
            // non-empty.
            if (!TextUtils.isEmpty(bean.newDynamic.scheme)) {
                CommonWebActivity.startActivity(mContext, bean.newDynamic.scheme, getString(R.string
                        .newhouse_block_dynamic_title));
            }
        } else if (viewId == R.id.customer_rule_more_info_layout) {
            AnalyticsAgent.onEvent("detail_customer_rule_click");
            if (!TextUtils.isEmpty(bean.customerRule.custRuleUrl)) {
                CommonWebActivity.startActivity(mContext, bean.customerRule.custRuleUrl, getString
                        (R.string.newhouse_block_customer_rule));
            }
        } else if (viewId == R.id.yongjin_detail_more_info_layout) {
            AnalyticsAgent.onEvent("detail_commission_rule_click");
            if (!TextUtils.isEmpty(bean.commissionRule.comRuleUrl)) {
                CommonWebActivity.startActivity(mContext, bean.commissionRule.comRuleUrl, getString
                        (R.string.newhouse_block_commission_rule));
            }
        } else if (viewId == R.id.rl_title_file_layout) {
            // The red marker is hidden before leaving, so it stays hidden on return.
            mIvRedIcon.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(this, FileTabListActivity.class);
            intent.putExtra("id", projectId);
            startActivity(intent);
        } else if (viewId == R.id.department_sell_character_more_info_layout) {
            AnalyticsAgent.onEvent("detail_feature_click");
            if (bean.saleFeature != null && !TextUtils.isEmpty(bean.saleFeature.saleFeatureUrl)) {
                CommonWebActivity.startActivity(mContext, bean.saleFeature.saleFeatureUrl,
                        getString(R.string.newhouse_block_sale_characteristic));
            }
        } else if (viewId == R.id.rl_title_youhui_layout) {
            AnalyticsAgent.onEvent("detail_discount_click");
            if (!TextUtils.isEmpty(bean.discountInfoUrl)) {
                CommonWebActivity.startActivity(mContext, bean.discountInfoUrl,
                        getString(R.string.newhouse_block_onsale_info));
            }
        } else if (viewId == R.id.layout_encourages_policy) {
            AnalyticsAgent.onEvent("detail_incentive_click");
            if (bean.incentivePolicy != null && !TextUtils.isEmpty(bean.incentivePolicy
                    .excitationPolicyUrl)) {
                CommonWebActivity.startActivity(mContext,
                        bean.incentivePolicy.excitationPolicyUrl,
                        getString(R.string.newhouse_jili_zhengce));
            }
        } else if (viewId == R.id.tv_recommend_full_text) {
            // The container's tag stores whether the list is expanded. A missing tag counts as
            // collapsed. The first two cards stay visible in both states.
            int count = mLlRecommendContainer.getChildCount();

            boolean isOpen = false;
            if (mLlRecommendContainer.getTag() != null) {
                isOpen = (boolean) mLlRecommendContainer.getTag();
            }
            if (isOpen) {
                DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name",
                                bean.projectName)
                        .put("linkxinfangapp_click", "10034").build());
                // Collapsing hides cards from index 2 onward and restores the count text. For
                // example, with 5 cards, indices 2 to 4 are hidden.
                for (int i = 2; i < count; i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.GONE);
                }
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text, count));
                mLlRecommendContainer.setTag(false);
            } else {
                DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", bean.projectName)
                        .put("linkxinfangapp_click", "10033").build());
                for (int i = 2; i < count; i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.VISIBLE);
                }
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text_close));
                mLlRecommendContainer.setTag(true);
            }

        } else if (viewId == R.id.rl_title_address_layout) {
            AnalyticsAgent.onEvent("detail_address_click");
            if (!TextUtils.isEmpty(bean.locationInfoUrl)) {
                BusUtil.gotoWebViewActivity(mContext, bean.locationInfoUrl, "");
            }

        } else if (viewId == R.id.im_navigation) {
            //dig
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", bean.projectName)
                    .put("linkxinfangapp_click", "10068").build());
            if (mNewhouseNavigationUtils.isInstallNavigationApp()) {
                mNewhouseNavigationUtils.showNavigationDialog();
            } else {
                ToastUtil.toast(this, getResources().getString(R.string.error_no_map));
            }
        } else if (viewId == R.id.tv_newhouse_detail_navigate) {
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", bean.projectName)
                    .put("linkxinfangapp_click", "10068").build());
            if (mNewhouseNavigationUtils.isInstallNavigationApp()) {
                mNewhouseNavigationUtils.showNavigationDialog();
            } else {
                ToastUtil.toast(this, getResources().getString(R.string.error_no_map));
            }

        } else if (viewId == R.id.btn_navigation) {
            // Stores the flag that initGuide checks, so the overlay does not return on later
            // visits.
            mSharedPreferencesFactory.getSpHelper().put(NAVIGATION_GUIDE, true);
            mFlNavigationGuide.setVisibility(View.GONE);

        }
    }

    /**
     * 关注
     */
    private void postGuanZhuInfo() {
        // Sends mGuanZhuRequest, which onClick must fill first. A previous request still in flight
        // is cancelled, so only the latest tap updates the button.
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mGuanZhuRequest);
        if (mGuanZhuCall != null) {
            mGuanZhuCall.cancel();
        }
        mProgressBar.show();
        mGuanZhuCall = ServiceGenerator.createService(NetApiService.class).doNewHouseGuanZhuLouPan(requestMaps);
        mGuanZhuCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                // On errno 0, type flips and the button redraws. For example, type 1 (follow)
                // becomes 0, which shows the followed state and makes the next tap unfollow.
                // Errors toast the server text when it is present; a null entity toasts a generic
                // failure.
                if (entity != null) {
                    if (entity.errno == 0) {
                        type = 1 - type;
                        setGuanZhuStateFromType(type);
                    } else {
                        if (!TextUtils.isEmpty(entity.error)) {
                            ToastUtil.toast(mContext, entity.error);
                        }
                    }
                } else {
                    ToastUtil.toast(mContext, getResources().getString(R.string.newhouse_guanzhu_fail));
                }
            }
        });
    }

    /**
     * 查看户型信息
     */
    private void showDetail(View view) {
        // Passes all selling frames plus the tapped index, read from the card tag, to the frames
        // screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean.sellingFrame);
        bundle.putInt("index", (int) view.getTag());
        bundle.putString("id", projectId);
        goToOthers(NewHouseFramesActivity.class, bundle);

    }

    /**
     * House-info bean handed to NewHouseInfoActivity. It is created once and overwritten on each
     * load.
     */
    private NewHouseDetailHouseInfoBean mInfoBean;

    /**
     * Copies project facts into mInfoBean, trimming text fields. Project name and property company
     * are copied only when non-empty, so an earlier value remains otherwise.
     */
    private void addHouseInfo() {
        if (bean != null) {
            if (mInfoBean == null) {
                mInfoBean = new NewHouseDetailHouseInfoBean();
            }
            mInfoBean.latitude = bean.latitude;
            mInfoBean.longtitude = bean.longtitude;
            mInfoBean.storeLatitude = bean.storeLatitude;
            mInfoBean.storeLongitude = bean.storeLongitude;
            mInfoBean.mProjectId = bean.projectId;
            mInfoBean.mKaifashang = StringUtil.trim(bean.develop);
            mInfoBean.mLocation = StringUtil.trim(bean.area);
            mInfoBean.mState = StringUtil.trim(bean.state);
            mInfoBean.mJunjia = bean.referenceAvgPrice;
            mInfoBean.mDecorate_price = bean.fitmentPrice;
            mInfoBean.mDecorate_comm = StringUtil.trim(bean.fitmentRemark);
            if (!TextUtils.isEmpty(bean.projectName)) {
                mInfoBean.mProjectName = bean.projectName;
            }
            // The open value is the part of the trimmed openDate text before the first space.
            if (StringUtil.trim(String.valueOf(bean.openDate)).length() == 0) {
                mInfoBean.mNewOpen = "";
            } else {
                mInfoBean.mNewOpen = StringUtil.trim(String.valueOf(bean.openDate)).split(" ")[0];
            }
            mInfoBean.mJiaofang = String.valueOf(bean.mostEarlyLauch);
            mInfoBean.mLocation = StringUtil.trim(bean.area);
            mInfoBean.mAddress = StringUtil.trim(bean.resblockAddr);
            mInfoBean.mShoulouchu = StringUtil.trim(bean.salesAddr);
            mInfoBean.mType = StringUtil.trim(bean.buildTypeName);
            mInfoBean.mNianxian = StringUtil.trim(bean.propertyYear);
            mInfoBean.mStandard = StringUtil.trim(bean.fitmentType);
            mInfoBean.mRongjilv = bean.cubage;
            mInfoBean.mLvhualv = bean.greenRate;
            mInfoBean.mHushu = bean.planRoom;
            mInfoBean.mChewei = bean.planParking;
            mInfoBean.mWuyeleixing = bean.stateFunctionName;
            if (bean.propertyCompany != null && bean.propertyCompany.length() > 0) {
                mInfoBean.mWuyegongsi = bean.propertyCompany;
            }
            mInfoBean.mWuyefei = bean.propertyFee;
            mInfoBean.mGongnuan = bean.warmType;
            mInfoBean.mRanqi = bean.otherFee;
            mInfoBean.mName = bean.name;
            mInfoBean.mIs_hand_over_predict = bean.handOverExpectSign;
            mInfoBean.mIs_open_date_predict = bean.openExpectSign;

        }
    }

    /**
     * Sets the initial button look from isFollow. 1 means followed, and any other value means not
     * followed.
     */
    private void setDefaultGuanZhuState(int isFollow) {
        if (isFollow == 1) {
            tv_guanzhu.setText(getResources().getString(R.string.newhouse_ge_yiguanzhu));
            tv_guanzhu.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_app_base_color));
            iv_guangzhu.setImageDrawable(ThemeHelper.getDrawable(this, R.attr.theme_drawable_house_detail_follow_icon_press));
        } else {
            tv_guanzhu.setText(getResources().getString(R.string.newhouse_ge_guanzhu));
            tv_guanzhu.setTextColor(getResources().getColor(R.color.color_999999));
            iv_guangzhu.setImageDrawable(ThemeHelper.getDrawable(this, R.attr.theme_drawable_house_detail_follow_icon));
        }
    }

    /**
     * Takes the flipped type: 0 means the project is now followed. Unlike setDefaultGuanZhuState,
     * it also toasts the result.
     */
    private void setGuanZhuStateFromType(int type) {
        if (type == 0) {
            tv_guanzhu.setText(getResources().getString(R.string.newhouse_ge_yiguanzhu));
            tv_guanzhu.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_app_base_color));
            iv_guangzhu.setImageDrawable(ThemeHelper.getDrawable(this, R.attr.theme_drawable_house_detail_follow_icon_press));
            ToastUtil.toast(mContext, "关注成功");
        } else {
            tv_guanzhu.setText(getResources().getString(R.string.newhouse_ge_guanzhu));
            iv_guangzhu.setImageDrawable(ThemeHelper.getDrawable(this, R.attr.theme_drawable_house_detail_follow_icon));
            tv_guanzhu.setTextColor(getResources().getColor(R.color.color_999999));
            ToastUtil.toast(mContext, "取消关注成功");
        }
    }

    /**
     * Cancels the follow request and releases navigation resources before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {
        // 取消关注请求
        if (mGuanZhuCall != null) {
            mGuanZhuCall.cancel();
        }
        mProgressBar.dismiss();
        mNewhouseNavigationUtils.destroyResource();
        super.onDestroy();
    }

    /**
     * Sell-status id sent with every in-sale list request.
     */
    private static final String ONSELL_STATE = "1";

    /**
     * True when stateFunction equals either of the two literal codes. The result is passed as the
     * "type" boolean to the in-sale list.
     */
    private boolean isVillaOrDishang() {
        return "107500000004".equals(bean.stateFunction)
                || "107500000016".equals(bean.stateFunction);
    }

    /**
     * Opens the in-sale list filtered to the tapped frame. It carries the same filter as the "all"
     * button plus frame_id and the frame's filter name.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The position indexes the adapter created in setOnePriceFrame. Item clicks only occur
        // when that adapter is set.
        NewHouseOnePriceFrameBean item = mOnePriceFrameAdapter.getItem(position);
        OnePriceFilterRequestInfo requestInfo = new OnePriceFilterRequestInfo();
        requestInfo.property_type = bean.stateFunction;
        requestInfo.resblock_id = bean.resblockId;
        requestInfo.sell_status_id = ONSELL_STATE;
        requestInfo.frame_id = item.frameNameKey;
        bundle.putSerializable("info", requestInfo);
        bundle.putBoolean("type", isVillaOrDishang());
        bundle.putString("sell_status", getString(R.string.newhouse_sell_state_zaishou));
        bundle.putString("frames", item.filterName);
        goToOthers(ResblockDynamicSaleListActivity.class, bundle);
    }

    /**
     * Fragments get the back press first. The activity finishes only if FragmentBackHelper reports
     * it was not handled.
     */
    @Override
    public void onBackPressed() {
        if (FragmentBackHelper.handleBackPress(getSupportFragmentManager())) {
            // Fragment处理了返回操作
        } else {
            finish();
        }
    }

    /**
     * 生成图片信息的listMap集合
     *
     * @param list
     */
    private void generatePicMap(List<NewHouseAlbumImageBean> list) {
        // Groups images by typeName in first-seen order. For example, types A, B, A give titles
        // [A, B], with A holding two images and B one. The loop variable shadows the bean field.
        if (CollectionUtil.isNotEmpty(list)) {
            for (NewHouseAlbumImageBean bean : list) {
                if (!mAlbumMap.containsKey(bean.typeName)) {
                    ArrayList<NewHouseAlbumImageBean> tempList = new ArrayList<>();
                    tempList.add(bean);
                    mImageTitleList.add(bean.typeName);
                    mAlbumMap.put(bean.typeName, tempList);
                } else {
                    mAlbumMap.get(bean.typeName).add(bean);
                }
            }

        }
    }


    /**
     * 其他楼盘推荐
     */
    private void initRecommendResblock(NewHouseRecommendResblockInfo info) {
        // Shows the block only for a non-empty list. The feedback link opens only when a URL
        // exists, and each card is appended in list order.
        if (CollectionUtil.isEmpty(info.list)) {
            mLlRecommendResblock.setVisibility(View.GONE);
        } else {
            mLlRecommendResblock.setVisibility(View.VISIBLE);
            // The anonymous listener reads info, so info must stay effectively final.
            mTvRecommnedFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder()
                            .put("project_name", bean.projectName)
                            .put("linkxinfangapp_click", "10036").build());
                    if (!TextUtils.isEmpty(info.feedbackUrl)) {
                        Intent in = new Intent(NewHouseDetailActivity.this, CommonWebActivity.class);
                        in.putExtra("url", info.feedbackUrl);
                        startActivity(in);
                    }
                }
            });

            //顶部消息
            if (StringUtil.isEmpty(info.tips)) {
                // Empty tips hide the message. Otherwise the tips text is shown.
                mTvMessage.setVisibility(View.GONE);
            } else if (!StringUtil.isEmpty(info.tips)) {
                mTvMessage.setText(info.tips);
            }

            // The expand button appears only for three or more cards and shows the total. For
            // example, 5 cards produce the recommend_full_text string with 5.
            int size = info.list.size();
            if (size <= 2) {
                mTvRecommendFullText.setVisibility(View.GONE);

            } else {
                mTvRecommendFullText.setVisibility(View.VISIBLE);
                mTvRecommendFullText.setText(getResources().getString(R.string.recommend_full_text, size));
            }


            mTvRecommendFullText.setOnClickListener(this);

            for (int i = 0; i < size; i++) {
                initRecommendItem(info, i, info.list.get(i));
            }
            // After all cards are added, those from index 2 are hidden, which matches the
            // collapsed state that a null container tag represents in onClick.
            if (mLlRecommendContainer.getChildCount() > 2) {
                for (int i = 2; i < mLlRecommendContainer.getChildCount(); i++) {
                    mLlRecommendContainer.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds one recommendation card for item i. The bean parameter shadows the field, so here it
     * is the recommended item; the page's own data is info.self.
     */
    private void initRecommendItem(final NewHouseRecommendResblockInfo info, final int i, final NewHouseRecommendResblockInfo
            .ResblockRecommendationItem bean) {
        //饼图entries，标签，颜色
        List<Entry> valueEntry = new ArrayList<>();
        List<String> markList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();

        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_newhouse_recommemd_resblock, null);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Logs the tap, then asks the server whether this user may open the recommended
                // project. The check is cancelled and replaced on each tap.
                digAllContractHouse(i, bean);
                //请求权限接口
                if (mNewhousePermissionCall != null) {
                    mNewhousePermissionCall.cancel();
                }
                mNewhousePermissionCall = ServiceGenerator.createService(NetApiService.class).getNewhouseDetailPermission(bean.projectId);
                mNewhousePermissionCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseDetailPermissionResult>>() {
                    @Override
                    public void onResponse(Result<NewhouseDetailPermissionResult> entity, Response<?> response, Throwable throwable) {
                        // When hasData() is true, permission decides between opening the
                        // recommended project and toasting the server message. Otherwise the
                        // server error text is used if one was sent, or a generic busy message.
                        if (hasData()) {
                            if (entity.data.permission) {
                                //跳转至相关项目的详情
                                Bundle bundle = new Bundle();
                                bundle.putString("projectId", bean.projectId);
                                // Opens another instance of this activity with the recommended
                                // project's id.
                                IntentUtil.goToOthers(NewHouseDetailActivity.this, NewHouseDetailActivity.class, bundle);
                            } else {
                                ToastUtil.toast(NewHouseDetailActivity.this, entity.data.message);
                            }
                        } else {
                            // A non-zero errno with text toasts that text. Every other failure,
                            // including a null entity, toasts the generic busy string.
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
        LinearLayout layout1 = (LinearLayout) ll.findViewById(R.id.ll_project_name);
        LinearLayout layout2 = (LinearLayout) ll.findViewById(R.id.ll_price);
        LinearLayout layout3 = (LinearLayout) ll.findViewById(R.id.ll_area);
        LinearLayout layout4 = (LinearLayout) ll.findViewById(R.id.ll_location);

        CommonTextView tv_project_name_first = (CommonTextView) ll.findViewById(R.id.tv_project_name_first);
        CommonTextView tv_project_name_second = (CommonTextView) ll.findViewById(R.id.tv_project_name_second);
        CommonTextView tv_price_first = (CommonTextView) ll.findViewById(R.id.tv_price_first);
        CommonTextView tv_price_second = (CommonTextView) ll.findViewById(R.id.tv_price_second);
        CommonTextView tv_area_first = (CommonTextView) ll.findViewById(R.id.tv_area_first);
        CommonTextView tv_area_second = (CommonTextView) ll.findViewById(R.id.tv_area_second);
        CommonTextView tv_simility = (CommonTextView) ll.findViewById(R.id.tv_simility);
        CommonTextView tv_area_type = (CommonTextView) ll.findViewById(R.id.tv_area_type);
        CommonTextView tv_location_first = (CommonTextView) ll.findViewById(R.id.tv_location_first);

        ImageView iv_newhouse_icon = (ImageView) ll.findViewById(R.id.iv_newhouse_icon);
        PieChart chart = (PieChart) ll.findViewById(R.id.chart);
        LinearLayout mLlIntrenalReasons = (LinearLayout) ll.findViewById(R.id.ll_intrenal_reasons);
        LinearLayout mLlReasonLayout = (LinearLayout) ll.findViewById(R.id.ll_recommend_reason);
        CommonTextView mTvRank = (CommonTextView) ll.findViewById(R.id.tv_rank);
        CommonTextView tv_resblockName = (CommonTextView) ll.findViewById(R.id.tv_resblockName);

        if (!StringUtil.isEmpty(bean.areaType)) {
            tv_area_type.setText(bean.areaType + "：");
        }
        //相似度，己方和对方饼图
        prepareData(info, bean, valueEntry, markList, colorList);
        // prepareData has already filled the three lists that the chart consumes here, so that
        // call must come first.
        initChartView(info, bean, chart, valueEntry, markList, colorList);

        String name = null;
        //无相似度时隐藏
        if (!info.source.equals("1") || bean.similarity == -1) {
            // Similarity is hidden unless source is "1" and similarity is not -1. initChartView
            // applies the same condition to the center text.
            tv_simility.setVisibility(View.GONE);
        }

        //拼接楼盘名
        if (!StringUtil.isEmpty(bean.resblockName)) {
            // Names are numbered from 1 by list position, for example "2.Name-Type". The type is
            // appended only when a name exists.
            name = (i + 1) + "." + bean.resblockName;
        }
        if (!StringUtil.isEmpty(bean.propertyType) && name != null) {
            name = name + "-" + bean.propertyType;
        }
        if (!StringUtil.isEmpty(name)) {
            tv_resblockName.setText(name);
        }

        //排名
        String rank = getFormatValue(bean.ranking);
        // A null or empty ranking shows "--" inside the rank string.
        mTvRank.setText(getResources().getString(R.string.recommend_house_rank, rank));

        if (!StringUtil.isEmpty(bean.resblockName)) {
            tv_project_name_first.setText(bean.resblockName);
        }
        // Each comparison row pairs the recommended item's value with the page's own value from
        // info.self. Empty values leave the layout default.
        if (!StringUtil.isEmpty(info.self.resblockName)) {
            tv_project_name_second.setText(info.self.resblockName);
        }

        if (!StringUtil.isEmpty(bean.price)) {
            tv_price_first.setText(bean.price);
        }
        if (!StringUtil.isEmpty(info.self.price)) {
            tv_price_second.setText(info.self.price);
        }

        if (!StringUtil.isEmpty(bean.area)) {
            tv_area_first.setText(bean.area);
        }
        if (!StringUtil.isEmpty(info.self.area)) {
            tv_area_second.setText(info.self.area);
        }
        if (!StringUtil.isEmpty(bean.distance)) {
            tv_location_first.setText(bean.distance);
        }

        //楼盘推荐理由
        if (!CollectionUtil.isEmpty(bean.highlights)) {
            // Highlights are numbered from 1, one inflated row each. No highlights hides the whole
            // reason block.
            for (int k = 0; k < bean.highlights.size(); k++) {
                String reason = (k + 1) + "." + bean.highlights.get(k);
                LinearLayout llReason = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_recommend_reason, null);
                CommonTextView reasonView = (CommonTextView) llReason.findViewById(R.id.tv_reason);
                reasonView.setText(reason);
                mLlIntrenalReasons.addView(llReason);
            }
        } else {
            mLlReasonLayout.setVisibility(View.GONE);
        }

        //新房
        if (bean.isNew) {
            iv_newhouse_icon.setVisibility(View.VISIBLE);
        } else {
            iv_newhouse_icon.setVisibility(View.GONE);
        }
        // Cards are appended in call order, so a child index equals the list position used for
        // numbering and analytics.
        mLlRecommendContainer.addView(ll);
    }

    /**
     * 点击查看楼盘详情dig
     */
    private void digAllContractHouse(int i, NewHouseRecommendResblockInfo.ResblockRecommendationItem bean) {
        // Records a per-position click for the first five cards. Cards at index 5 and above record
        // nothing. this.bean is needed because the parameter shadows the field.
        if (i == 0) {
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", this.bean.projectName)
                    .put("linkxinfangapp_click", "10031_1").build());
        } else if (i == 1) {
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", this.bean
                    .projectName)
                    .put("linkxinfangapp_click", "10031_2").build());
        } else if (i == 2) {
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", this.bean
                    .projectName)
                    .put("linkxinfangapp_click", "10031_3").build());
        } else if (i == 3) {
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", this.bean
                    .projectName)
                    .put("linkxinfangapp_click", "10031_4").build());
        } else if (i == 4) {
            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder().put("project_name", this.bean
                    .projectName)
                    .put("linkxinfangapp_click", "10031_5").build());
        }
    }

    /**
     * 表的默认设置
     */
    @SuppressLint("StringFormatMatches")
    private void initChartView(NewHouseRecommendResblockInfo info, NewHouseRecommendResblockInfo
            .ResblockRecommendationItem bean, PieChart mChart,
                               List<Entry> valueEntry, List<String> markList, List<Integer> colorList) {
        // Configures the pie appearance, center text and legend, then hands the data to setData
        // and starts the animation.
        mChart.setDescription("");//空白
        mChart.setNoDataText("");//没有数据时显示的文字
        mChart.setNoDataTextDescription("");//没有数据时显示的文本的描述
        mChart.setExtraOffsets(0f, 0f, 0f, 0f);//额外的偏移量（在视图周围）

        mChart.setDrawHoleEnabled(true); //绘制饼图中的洞
        mChart.setHoleColor(Color.WHITE); //设置洞的背景颜色
        mChart.setTransparentCircleColor(Color.WHITE);//透明圆圈的颜色
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(70f);//洞的半径
        mChart.setTransparentCircleRadius(70f);
        mChart.setRotationAngle(270f);//控制旋转角度
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);//使区域是否可查询
        mChart.highlightValues(null);//设置饼状图放大某个部分
        mChart.setDrawCenterText(true); //在饼图中心绘制文字

        // Center text shows the similarity percent only for source "1" with a known similarity;
        // for example, 30 shows its formatted string followed by "%". Otherwise the no-center-text
        // string is shown in gray.
        if (info.source.equals("1")) {
            if (bean.similarity == -1) {
                //没有中心文字
                mChart.setCenterText(getResources().getString(R.string.recommend_no_center_text));
                mChart.setCenterTextColor(Color.GRAY);
                mChart.setCenterTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_15));
            } else {
                //有中心文字
                mChart.setCenterText(getResources().getString(R.string.recommend_percent, bean.similarity) + "%");
                mChart.setCenterTextColor(Color.parseColor("#37CD8B"));
                mChart.setCenterTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_15));
            }
        } else {
            //没有中心文字
            mChart.setCenterText(getResources().getString(R.string.recommend_no_center_text));
            mChart.setCenterTextColor(Color.GRAY);
            mChart.setCenterTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_15));
        }

        // This call runs after every branch, so 10f is the center text size in effect.
        mChart.setCenterTextSize(10f);
        mChart.setDrawSliceText(false);

        // setData schedules the data attachment with a delay, so the animation below starts before
        // the data is set.
        setData(mChart, valueEntry, markList, colorList);

        // The entry animation lasts ANIMAL_DURATION_MILLS using ease-in-out quadratic easing.
        mChart.animateY(ANIMAL_DURATION_MILLS, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * 设置图表属性
     *
     * @param mChart
     * @param valueEntry
     */
    private void setData(PieChart mChart, List<Entry> valueEntry, List<String> markList, List<Integer>
            colorList) {

        // Slice colors follow the entry order in colorList, so the first entry takes the first
        // color.
        PieDataSet dataSet = new PieDataSet(valueEntry, "Election Results");//数据源
        //设置颜色
        dataSet.setColors(colorList);

        dataSet.setValueLinePart1OffsetPercentage(120.f);//圈到饼图的高度
        dataSet.setValueLinePart1Length(0.52f);//设置饼状Item标签的高度
        dataSet.setValueLinePart2Length(0f);

        //引出线颜色
        dataSet.setValueLineColor(getResources().getColor(R.color.color_e6e6e6));
        //设置是否绘制Value
        dataSet.setDrawValues(false);
        //数据和颜色线从饼图块外部状
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //设置小数位数
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler
                    viewPortHandler) {
                // Value labels are formatted by DecimalUtil.getValid.
                return DecimalUtil.getValid(value);
            }
        });

        // markList supplies one x label per entry, at the same index as the values.
        PieData data = new PieData(markList, dataSet);

        data.setValueTextSize(11f);
        //数据显示的文字
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        //设置文本颜色
        data.setValueTextColors(colorList);
        // The data is attached CHART_POST_DELAY milliseconds later through the chart view's own
        // posting. data must stay effectively final for the Runnable.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChart.setData(data);
            }
        }, CHART_POST_DELAY);
        // This redraw runs immediately, before the delayed setData attaches the data.
        mChart.invalidate();
    }

    /**
     * 求最大值让其显示
     *
     * @param info
     * @param bean
     * @param valueEntry
     * @param markList
     * @param colorList
     */
    private void prepareData(NewHouseRecommendResblockInfo info, NewHouseRecommendResblockInfo
            .ResblockRecommendationItem bean, List<Entry> valueEntry, List<String>
                                     markList, List<Integer> colorList) {
        // Fills the entry, label and color lists for the two-slice chart. Labels are kept only for
        // the smallest and largest values.
        final List<Integer> valueList = new ArrayList<>();
        //获取颜色和标签
        if (bean.similarity > -1) {
            //环形图填充值
            valueList.add(100 - bean.similarity);

            valueList.add(bean.similarity);

            // For similarity 30, the values are [70, 30] and the labels ["70%", "30%"].
            markList.add((100 - bean.similarity) + "%");
            markList.add(bean.similarity + "%");

        } else {//没有相似度
            // A similarity of -1 or lower gives values [100, 0] and labels ["100%", "0%"].
            valueList.add(100);
            valueList.add(0);
            markList.add("100%");
            markList.add("0%");
        }

        // Two colors are added in slice order: the first for the remainder slice, the second for
        // the similarity slice.
        colorList.add(Color.parseColor("#e5e5e5"));
        colorList.add(Color.parseColor("#03BF6D"));

        //排序
        if (valueList.size() != 0) {
            // The values are sorted into a copy to find the minimum and maximum, and valueList
            // keeps its order for the entries. With two values, each is either the minimum or the
            // maximum.
            Integer[] valueAarray = new Integer[]{};
            Integer[] valueAarray1 = valueList.toArray(valueAarray);
            Arrays.sort(valueAarray1);
            int minValue = valueAarray1[0];
            int maxValue = valueAarray1[valueAarray1.length - 1];
            for (int i = 0; i < valueList.size(); i++) {
                valueEntry.add(new Entry(valueList.get(i), i));
                //大小值前面标签显示
                if (valueList.get(i) != minValue && valueList.get(i) != maxValue) {
                    // Only labels of values that are neither the minimum nor the maximum are
                    // blanked, so both labels of the two-slice chart remain.
                    markList.set(i, "");
                }
            }
        }
    }


    /**
     * 将百度坐标系转换成GPS坐标系
     */
    private static void BD09ToGCJ02(LocationUtils end) {

        // Replaces the end point's coordinates in place with the result of convertBaiduToGPS.
        LatLng newEnd = convertBaiduToGPS(new LatLng(end.getLatitude(), end.getLongitude()));
        end.setLatitude(newEnd.latitude);
        end.setLongitude(newEnd.longitude);
    }

    /**
     * 百度坐标转GPS
     *
     * @param sourceLatLng
     * @return targetLatLng
     */
    private static LatLng convertBaiduToGPS(LatLng sourceLatLng) {
        // 将GPS设备采集的原始GPS坐标转换成百度坐标


        CoordinateConverter converter = new CoordinateConverter();
        // Runs the input through a GPS-to-Baidu conversion, to measure the offset the converter
        // applies near this point.
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        // Reflects the point across its converted position. For example, latitude 40.000000
        // converted to 40.006000 gives 2 × 40.000000 − 40.006000 = 39.994000; longitude is handled
        // the same way.
        double latitude = 2 * sourceLatLng.latitude - desLatLng.latitude;
        double longitude = 2 * sourceLatLng.longitude - desLatLng.longitude;
        // Both results are rounded half-up to six decimal places before building the returned
        // LatLng.
        BigDecimal bdLatitude = new BigDecimal(latitude)
                .setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal bdLongitude = new BigDecimal(longitude).setScale(6,
                BigDecimal.ROUND_HALF_UP);
        return new LatLng(bdLatitude.doubleValue(), bdLongitude.doubleValue());
    }


    /**
     * The start of a location request needs no action here.
     */
    @Override
    public void onLocationStart() {

    }

    @Override
    public void onReceiveLocation(BDLocation location, boolean isSuccess) {
        // Only a successful fix sets the navigation start, named by the "my location" string. The
        // LocationUtils constructor takes longitude before latitude.
        if (isSuccess) {
            mNewhouseNavigationUtils.setStartData(new LocationUtils(location.getLongitude(), location.getLatitude(),
                    getResources().getString(R.string.rs_order_mylocation)));
        }
    }

}
