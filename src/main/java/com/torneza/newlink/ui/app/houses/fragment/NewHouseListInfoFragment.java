/*
 * Shows a paged list of new-house projects under a filter bar with four slots: area (city, then
 * district, subway line or distance from the current location), price (preset ranges or a custom
 * range), room type, and a "more" screen whose choices come back over the event bus. Every filter
 * choice writes into one NewHouseSearchRequest, and getDatas turns that request into the body of a
 * paged search call, so the usual path is to change a filter and then call onRefresh. The area
 * panel is built from two parallel lists: middleListData holds the groups, and rightListData holds
 * each group's options at the same index. Search keywords and suggestion results arrive through
 * the arguments bundle or onActivityResult and are applied by notifyResult, while a location
 * listener keeps the last successful fix for the nearby group. Each network call is held in a
 * field so that a new request cancels the previous one, and onDestroyView cancels all of them.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.HouseApi;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListFragment;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BDLocationUtil;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.NewHouseHttpMsgNoticeUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.NewHouseAreaSubwayVo;
import com.torneza.newlink.model.bean.NewHousePriceVo;
import com.torneza.newlink.model.bean.NewHouseSubwayVo;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.model.event.CitySelectEvent;
import com.torneza.newlink.model.event.HouseFilterMoreEvent;
import com.torneza.newlink.model.request.NewHouseSearchRequest;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;
import com.torneza.newlink.ui.adapter.NewHousesListAdapter;
import com.torneza.newlink.ui.app.houses.NewHouseListCityHelper;
import com.torneza.newlink.utils.NewHouseConstantUtils;
import com.torneza.newlink.utils.PluginIntentUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class NewHouseListInfoFragment extends BaseListFragment<NewhousesItem> implements IGetData<List<CityCodeBean>>, BDLocationUtil.LocationListener {
    /**
     * Together with POW_INDEX this sets the custom price ceiling in clickPriceBtnSure: 10 to the
     * power 6, minus 1, gives 999999, the largest accepted maximum price.
     */
    public static final int POW_BASE_NUMBER = 10;
    public static final int POW_INDEX = 6;
    public static final int GO_TO_SUG_FOR_RESULT = 4;
    private boolean isFromMain;
    private LinearLayout lyt_filter_all;
    private LinearLayout ll_panel_district;
    private View rl_panel_price;
    private LinearLayout ll_panel_room;
    private TextView tv_filter_1;
    private TextView tv_filter_2;
    private ListView lv_group;
    private ListView lv_area;
    private ListView lv_city;
    private ListView lv_price;
    private EditText et_max_price;
    private EditText et_min_price;
    private NewHouseFilterAdapter priceAdapter;
    private NewHouseFilterAdapter rightAdapter;
    private NewHouseFilterAdapter middleAdapter;
    private NewHouseFilterAdapter cityAdapter;
    private String sCustomMinPrice;
    private String sCustomMaxPrice;
    /**
     * Pending call for the city and area filter data; it is cancelled before each new fetch and in
     * onDestroyView.
     */
    private HttpCall<Result<ListVo<NewHouseAreaSubwayVo>>> mFilterAllAera;
    /**
     * Pending list search call; getDatas cancels it before issuing a new page request, so an older
     * response cannot overwrite newer data.
     */
    private HttpCall<Result<ListVo<NewhousesItem>>> mListCall;

    private TextView tv_filter_3;
    private TextView tv_filter_4;

    private ListView lv_room;
    /**
     * Holds every active filter and paging value. onCitySelectEvent replaces the whole object,
     * which drops all previous filters and the query at once.
     */
    private NewHouseSearchRequest request = new NewHouseSearchRequest();
    /**
     * Parallel to middleListData: index i holds the option list shown in the right column when
     * group i is picked on the left. Index 0 is always the single "no limit" list.
     */
    private List<List<NewHouseFilterBean>> rightListData;
    /**
     * Groups of the area panel in order: "no limit" first, then area, subway and nearby, each only
     * when its data exists.
     */
    private List<NewHouseFilterBean> middleListData;

    private int leftAdapterSelectIndex; // 搜索框左边选中项index

    private int middleAdapterSelectIndex; // 搜索框中间选中项index

    /**
     * A non-zero value from the arguments disables the automatic first load and is replayed
     * through notifyResult once the views exist.
     */
    private int requestcode;
    private Bundle bundle;
    private int mFromType;
    private NewHouseFilterAdapter roomAdapter;
    /**
     * Choices from the "more" filter screen. parentPosition selects which request field a bean
     * sets (see setMoreFilterRequest), and parentPosition 4 is the cooperation flag.
     */
    private List<NewHouseFilterBean> moreFilterList;
    private HttpCall<Result<ListVo<NewHousePriceVo>>> mFilterPriceCall;

    /**
     * Position i in this list matches position i in aeraFilterList, which is how a tap in lv_city
     * finds its area data and how citySelectIndex finds the city id.
     */
    List<NewHouseFilterBean> filterList = new ArrayList<>();// 城市筛选条件
    /**
     * Filled from the plugin resources in onCreate. initAreaFilterView compares city names against
     * it to decide whether a city gets its area, subway and nearby groups.
     */
    private String NO_LIMIT = "";
    private BDLocationUtil mLocationUtil;
    /**
     * Last successful location fix, written only by onReceiveLocation. While it is null the nearby
     * group is never added to the area panel.
     */
    private BDLocation mBDLocation;
    private static final String SEARCH_KEY = "keyWord";
    private String keyWord; // 搜索关键字
    /**
     * One-shot flag: set by a suggestion result in notifyResult, and cleared by buildDigActions
     * after being reported once.
     */
    private boolean isSug;
    private List<NewHouseAreaSubwayVo> aeraFilterList;

    private List<CityCodeBean> cityList;

    private int citySelectIndex; // 目前 选中城市的 下标

    private String cityName;

    private boolean isHistorry;

    private NewHouseListCityHelper mCityHelper;

    private String cityIdStr;

    private Toast noticeToast;

    // 插件主题的LayoutInflater，onCreate中创建
    private LayoutInflater mPluginThemeWrappedInflater;

    /**
     * 搜索结果页的参数：关键词（结果页与列表都按SEARCH_KEY读取），另可带其他参数
     */
    public static Bundle newBundle(String keyWord, Bundle args) {
        // The given bundle itself receives the keyword and is returned, so any extras the caller
        // already put in it travel along to the fragment.
        Bundle bundle = args == null ? new Bundle() : args;
        bundle.putString(SEARCH_KEY, keyWord);
        return bundle;
    }

    /**
     * 此方法为了加载fragment带参数；
     */
    public static NewHouseListInfoFragment getInstance(Bundle mBundle) {
        // Arguments must be attached before the fragment is added. onCreate reads fromType, from,
        // requestCode and the keyword from them.
        NewHouseListInfoFragment fragment = new NewHouseListInfoFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through a context wrapped with the plugin theme lets onCreateView resolve the
        // plugin's layout and theme attributes instead of the host's.
        mPluginThemeWrappedInflater = LayoutInflater.from(ThemeHelper.getPluginThemeWrappedContext(getPluginContext()));
        middleListData = new ArrayList<>();
        rightListData = new ArrayList<>();
        aeraFilterList = new ArrayList<>();
        moreFilterList = new ArrayList<>();
        cityList = new ArrayList<>();
        // This must be loaded before any filter list is built, because getNoLimitFilterBean and
        // initAreaFilterView both use NO_LIMIT.
        NO_LIMIT = getPluginResources().getString(R.string.newhouse_filter_no_limit);
        cityName = BaseSharedPreferences.getInstance().getCityCode().name;
        mCityHelper = new NewHouseListCityHelper();
        // Registers this fragment as the receiver of city data. The result lands in end(), which
        // stores it in cityList.
        mCityHelper.setListener(this);
        NewHouseListCityHelper.getCityData();
        // 记录开始时间，列表数据返回时记录结束时间
        BootTimeUtil.logStartTime(this);
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            mFromType = argBundle.getInt("fromType");
            isFromMain = argBundle.getBoolean("from");
            requestcode = argBundle.getInt("requestCode");
            // When a request code was passed, the base class's automatic first load is turned off.
            // onCreateView then hands the same code to notifyResult as the result code.
            if (requestcode != 0) {
                mAutoRefreshFirstLoad = false;
            }

            keyWord = argBundle.getString(SEARCH_KEY);
        }

        // A keyword search drops any cooperation choice and leaves cityIdStr unset. Without a
        // keyword, the list is scoped to the city saved in preferences.
        if (StringUtil.isNotEmpty(keyWord)) {
            removeCooperationRequest();
        } else {
            cityIdStr = BaseSharedPreferences.getInstance().getCityCode().code;
        }

        // Location is requested early so that a fix may already be stored by the time the area
        // panel builds its nearby group.
        if (mBDLocation == null) {
            if (mLocationUtil == null) {
                mLocationUtil = BDLocationUtil.newInstance(this);
            }
            mLocationUtil.start();
        }
        DigStatisticsManager.savePvEvent("newhouse");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = mPluginThemeWrappedInflater.inflate(R.layout.fragment_newhouse_list,
                container, false);
        // Registered here and unregistered in onDestroyView, so the filter and city events are
        // only handled while the view exists.
        EventBus.getDefault().register(this);
        // The default cooperation filter is only preselected when no search keyword is present.
        if (StringUtil.isEmpty(keyWord)) {
            initCooperationData();
        }
        initViews(contentView); // 列表view相关
        // The order of these init calls matters: initCommonView looks up lv_room and lv_price,
        // which initRoomFilterView and initAreaView then give adapters.
        initCommonView(contentView);// 共通的view--条件筛选栏
        initRoomFilterView();// 户型筛选
        initAreaView(contentView); // 地区
        // Runs after the views and adapters exist, because notifyResult may call onRefresh and dig
        // reads the request that the filters fill.
        if (requestcode != 0) {
            notifyResult(requestcode, requestcode, getArguments());
            dig();
        }
        if (StringUtil.isNotEmpty(keyWord)) {
            // With a keyword, the "more" indicator and request fields are rebuilt from
            // moreFilterList, which removeCooperationRequest has stripped of its cooperation
            // entry.
            removeCoopearativeData();
        }
        return contentView;
    }

    /**
     * 筛选栏
     */
    private void initCommonView(View contentView) {
        tv_filter_1 = (TextView) findViewById(contentView, R.id.tv_filter_1);
        tv_filter_2 = (TextView) findViewById(contentView, R.id.tv_filter_2);
        tv_filter_3 = (TextView) findViewById(contentView, R.id.tv_filter_3);
        tv_filter_4 = (TextView) findViewById(contentView, R.id.tv_filter_4);

        lyt_filter_all = (LinearLayout) findViewById(contentView, R.id.lyt_filter_all);
        // The back button only exists when the list was opened from the main screen, and onClick
        // finishes the activity when it is tapped.
        if (isFromMain) {
            View backView = findViewById(contentView, R.id.btn_back);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(this);
        }
        // The full-screen overlay behind the panels closes every open panel when tapped.
        lyt_filter_all.setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_1).setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_2).setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_3).setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_4).setOnClickListener(this);
        ll_panel_district = (LinearLayout) findViewById(contentView, R.id.ll_panel_district);
        rl_panel_price = findViewById(contentView, R.id.rl_panel_price);
        ll_panel_room = (LinearLayout) findViewById(contentView, R.id.ll_panel_room);

        lv_price = (ListView) findViewById(contentView, R.id.lv_price);
        lv_price.setOnItemClickListener(this);


        lv_room = (ListView) findViewById(contentView, R.id.lv_room);
        lv_room.setOnItemClickListener(this);

        et_max_price = (EditText) findViewById(contentView, R.id.et_max_price);
        et_min_price = (EditText) findViewById(contentView, R.id.et_min_price);
        findViewById(contentView, R.id.btn_sure).setOnClickListener(this);

        // Colours the "more" title to match whatever initCooperationData already placed in
        // moreFilterList.
        updateMoreFilterUI(moreFilterList);

    }

    private void initCooperationData() {
        // Only for fromType 0 outside the BaiChuan app: index 1 of the cooperation arrays is
        // preselected. Its name and parameter come from two parallel string arrays that share that
        // index.
        if (mFromType == 0 && !CurrentAppConfig.isBaiChuanApp()) {
            NewHouseFilterBean filterBean = new NewHouseFilterBean();
            filterBean.parentPosition = 4;
            String[] names = Entry.getResources().getStringArray(R.array.cooperation_resblock_arrs);
            int selectedIndex = 1;
            filterBean.position = selectedIndex;
            filterBean.name = names[selectedIndex];
            filterBean.selected = 1;
            moreFilterList.add(filterBean);
            // Sets both the bean's value and the request's isCooperate from the same array entry,
            // so the "more" screen and the first request agree.
            request.isCooperate = filterBean.value = Entry.getResources().getStringArray(R.array.cooperation_resblock_params)[selectedIndex];
        }
    }

    private void removeCoopearativeData() {
        // Rebuilds the request fields from the current moreFilterList. setMoreFilterRequest resets
        // isCooperate to "2" whenever no parentPosition 4 entry is present.
        updateMoreFilterUI(moreFilterList);
        setMoreFilterRequest();
    }

    private void removeCooperationRequest() {
        // Removes entries through the iterator, because removing from the list inside a for-each
        // loop would throw ConcurrentModificationException.
        for (Iterator<NewHouseFilterBean> it = moreFilterList.iterator(); it.hasNext(); ) {
            NewHouseFilterBean bean = it.next();
            if (bean.parentPosition == 4) {
                it.remove();
            }
        }
    }

    /**
     * 地区view
     */
    private void initAreaView(View contentView) {
        lv_group = (ListView) findViewById(contentView, R.id.lv_group);
        lv_group.setOnItemClickListener(this);
        lv_area = (ListView) findViewById(contentView, R.id.lv_area);
        lv_area.setOnItemClickListener(this);
        lv_city = (ListView) findViewById(contentView, R.id.lv_city);
        lv_city.setOnItemClickListener(this);

        priceAdapter = new NewHouseFilterAdapter(getPluginContext());
        rightAdapter = new NewHouseFilterAdapter(getPluginContext());
        middleAdapter = new NewHouseFilterAdapter(getPluginContext());
        cityAdapter = new NewHouseFilterAdapter(getPluginContext());

        // Each list gets its own adapter instance so that the selection state of one panel never
        // affects another.
        lv_area.setAdapter(rightAdapter);
        lv_group.setAdapter(middleAdapter);
        lv_price.setAdapter(priceAdapter);
        lv_city.setAdapter(cityAdapter);
    }

    /**
     * 户型view
     */
    private void initRoomFilterView() {
        roomAdapter = new NewHouseFilterAdapter(getPluginContext());
        // Room options come from two parallel resource arrays: display names and request values.
        initFilterAdapter(roomAdapter, R.array.newhouse_houses_room, R.array.newhouse_houses_roomvalue);
        lv_room.setAdapter(roomAdapter);
    }


    /**
     * 价格筛选项
     */
    private void initPriceFilterView(List<NewHousePriceVo> priceVos) {
        List<NewHouseFilterBean> filters = new ArrayList<NewHouseFilterBean>();
        // The first row is always "no limit" at position 0. The server ranges follow at positions
        // 1 to n, so that position 0 can mean "no price filter".
        NewHouseFilterBean filterBean = getNoLimitFilterBean();
        filters.add(filterBean);
        for (int i = 0, size = priceVos.size(); i < size; i++) {
            NewHousePriceVo priceVo = priceVos.get(i);
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.position = i + 1;
            // The prices are kept as strings so they can go straight into request.minPrice and
            // request.maxPrice when a row is tapped.
            bean.minValue = priceVo.minPrice + "";
            bean.maxValue = priceVo.maxPrice + "";
            bean.name = getPriceString(bean.minValue, bean.maxValue);
            filters.add(bean);
        }
        priceAdapter.setDatas(filters);
        ViewGroup.LayoutParams layoutParams = lv_price.getLayoutParams();
        // Caps the list at six rows of height. For example, 6 server ranges plus "no limit" gives
        // 7 rows, so the height becomes 6 times filter_item_height and the list scrolls; 5 ranges
        // give 6 rows, which wrap their content.
        if (filters.size() <= 6) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = Entry.getResources().getDimensionPixelOffset(R.dimen.filter_item_height) * 6;
        }
        lv_price.setLayoutParams(layoutParams);
        // filter2Action hid every panel before fetching, so this call opens the price panel rather
        // than closing it.
        showFilterDialog(rl_panel_price);

    }

    /**
     * 地区板块的填充
     */
    private void initAreaFilterView(NewHouseAreaSubwayVo vo) {
        middleListData.clear();
        rightListData.clear();
        NewHouseFilterBean bean = null;
        List<NewHouseFilterBean> filterListLeft = null;
        // Group 0 and its single-entry option list are added together, which keeps middleListData
        // and rightListData the same length.
        bean = getNoLimitFilterBean();
        middleListData.add(bean);
        List<NewHouseFilterBean> noLimits = new ArrayList<NewHouseFilterBean>();
        noLimits.add(getNoLimitFilterBean());
        rightListData.add(noLimits);

        // A city named the same as NO_LIMIT gets only the "no limit" group. Any other city may add
        // area, subway and nearby groups.
        if (!NO_LIMIT.equals(vo.cityName)) {
            bean = new NewHouseFilterBean();
            bean.name = getPluginResources().getString(R.string.newhouse_filter_area);
            // The group's position is its index in middleListData, so it still matches
            // rightListData even when earlier groups were skipped.
            bean.position = middleListData.size();
            if (!CollectionUtil.isEmpty(vo.districts)) {
                middleListData.add(bean);
                filterListLeft = new ArrayList<NewHouseFilterBean>();
                if (vo.districts != null && vo.districts.size() > 0) {
                    for (int i = 0, size = vo.districts.size(); i < size; i++) {
                        DistrictInfoVo info = vo.districts.get(i);
                        NewHouseFilterBean filter = new NewHouseFilterBean();
                        filter.name = info.name;
                        filter.position = i;
                        filter.value = info.id;
                        // The first district starts selected. This is what later marks a group as
                        // already having a choice when the group is picked on the left.
                        if (i == 0) {
                            filter.selected = 1;
                        }
                        filterListLeft.add(filter);
                    }
                }
                if (!CollectionUtil.isEmpty(filterListLeft)) {
                    rightListData.add(filterListLeft);
                }
            }

            // Subway groups follow the same pattern as districts. Subway ids are turned into
            // strings so every option value is a String.
            bean = new NewHouseFilterBean();
            bean.name = getPluginResources().getString(R.string.newhouse_filter_subway);
            bean.position = middleListData.size();
            if (!CollectionUtil.isEmpty(vo.subways)) {
                middleListData.add(bean);
                filterListLeft = new ArrayList<NewHouseFilterBean>();
                if (vo.subways != null && vo.subways.size() > 0) {
                    for (int i = 0, size = vo.subways.size(); i < size; i++) {
                        NewHouseSubwayVo info = vo.subways.get(i);
                        NewHouseFilterBean filter = new NewHouseFilterBean();
                        filter.name = info.name;
                        filter.position = i;
                        filter.value = info.id + "";
                        if (i == 0) {
                            filter.selected = 1;
                        }
                        filterListLeft.add(filter);
                    }
                }
                rightListData.add(filterListLeft);
            }
            // The nearby group is attempted last, so it always sits after area and subway.
            initNearByData(vo);
        }
        middleAdapter.setDatas(middleListData);
        // The right column always starts on the "no limit" list at index 0, the group that is
        // then the selected one.
        leftAdapterSelectIndex = 0;
        rightAdapter.setDatas(rightListData.get(0));
    }


    private void initNearByData(NewHouseAreaSubwayVo vo) {
        NewHouseFilterBean bean;
        // Without a fix the nearby group is left out and a location request is started, so a later
        // rebuild of the panel can include it.
        if (mBDLocation == null) {
            if (mLocationUtil == null) {
                mLocationUtil = BDLocationUtil.newInstance(this);
            }
            mLocationUtil.start();
        } else {
            bean = new NewHouseFilterBean();
            bean.name = getPluginResources().getString(R.string.newhouse_filter_nearby);
            bean.position = middleListData.size();
            if (middleListData.size() == 0) {
                bean.selected = 1;
            }
            // The group name and its option list are appended together, and only when there are
            // distances to offer, which keeps the two lists index-aligned.
            if (!CollectionUtil.isEmpty(getNearByFilterList(vo))) {
                rightListData.add(getNearByFilterList(vo));
                middleListData.add(bean);
            }
        }
    }

    /**
     * 共通加载筛选请求
     */
    private void initFilterAdapter(NewHouseFilterAdapter adapter, int keyId, int valuesId) {
        adapter.setDatas(getFilterList(keyId, valuesId));
    }


    /**
     * Builds one bean per key with position equal to its index and the first one selected. Passing
     * -1 for valuesId leaves every value unset; otherwise the values array must be at least as
     * long as the keys array.
     */
    private List<NewHouseFilterBean> getFilterList(int keyId, int valuesId) {
        String[] keys = UIUtil.getStringArray(getPluginContext(), keyId);
        String[] values = null;
        if (valuesId != -1) {
            values = UIUtil.getStringArray(getPluginContext(), valuesId);
        }
        List<NewHouseFilterBean> filters = new ArrayList<NewHouseFilterBean>();
        for (int i = 0; i < keys.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = keys[i];
            if (values != null) {
                bean.value = values[i];
            }
            bean.position = i;
            if (i == 0) {
                bean.selected = 1;
            }
            filters.add(bean);
        }
        return filters;
    }

    private List<NewHouseFilterBean> getNearByFilterList(NewHouseAreaSubwayVo vo) {
        List<NewHouseFilterBean> filters = new ArrayList<NewHouseFilterBean>();
        NewHouseFilterBean firstBean = new NewHouseFilterBean();
        // The first option has no value. When it is tapped, the lv_area handler finds an empty
        // distance and sends no coordinates.
        firstBean.name = getPluginContext().getResources().getString(R.string.newhouse_more_no_restrict);
        firstBean.position = 0;
        firstBean.selected = 1;
        filters.add(firstBean);
        // Distance options start at position 1 after "no restrict". Each stores the server's
        // numeric value as a string for request.distance.
        for (int i = 0; i < vo.distance.size(); i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = vo.distance.get(i).text;
            bean.value = vo.distance.get(i).value + "";
            bean.position = i + 1;
            filters.add(bean);
        }
        return filters;
    }

    @Override
    public void onClick(View v) {
        // A result of 1 from the analytics bridge means the click has been consumed, and none of
        // the handlers below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.ll_filter_1) {
            filter1Action();
        } else if (viewId == R.id.ll_filter_2) {
            filter2Action();
        } else if (viewId == R.id.ll_filter_3) {
            filter3Action();
        } else if (viewId == R.id.ll_filter_4) {
            filter4Action();
        } else if (viewId == R.id.lyt_filter_all) {
            hideAllFilterDialog();
        } else if (viewId == R.id.btn_back) {
            getActivity().finish();
        } else if (viewId == R.id.btn_sure) {
            clickPriceBtnSure();
        }
    }

    /**
     * Swaps the helper's listener for an anonymous one. From then on, city data goes to that
     * listener instead of this fragment's end(), so cityList is no longer refreshed from it.
     */
    private void gotoCity() {
        NewHouseListCityHelper.clear();
        mCityHelper.setListener(new IGetData<List<CityCodeBean>>() {

            @Override
            public void start() {
                // show load
                mProgressBar.show();
            }

            @Override
            public void end(List<CityCodeBean> data, boolean isSuccess) {
                mProgressBar.dismiss();
                if (data != null) {
                    // The city picker only opens when there is more than one city to choose from.
                    // A single city shows a notice, and null data shows an error toast.
                    if (data.size() > 1) {
                        Bundle mCityBundle = new Bundle();
                        mCityBundle.putString("city_info_code", cityIdStr);
                        mCityBundle.putString("city_info_name", cityName);
                        PluginIntentUtil.goToOthers(getActivity(), "newlink",
                                "com.torneza.newlink.ui.app.houses.NewHouseCitySelectActivity",
                                mCityBundle);
                    } else {
                        ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_only_one);
                    }
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_list_city_error);
                }
            }
        });
        NewHouseListCityHelper.getCityData();
    }

    /**
     * 获取单位
     */
    private String getPriceString(String minPrice, String maxPrice) {
        // For example, min "200" and max "300" use the range format. Max "0" uses the open-ended
        // format with the minimum, and min "0" uses the format with the maximum. When both are "0"
        // the minimum check runs last and decides the text.
        String price = null;
        if (Integer.valueOf(maxPrice) != 0 && Integer.valueOf(minPrice) != 0) {
            price = getPluginResources().getString(
                    R.string.newhouse_calc_million_unit, "" + minPrice,
                    "" + maxPrice);
        } else {
            if (Integer.valueOf(maxPrice) == 0) {
                price = getPluginResources().getString(
                        R.string.newhouse_max_calc_million_unit,
                        "" + minPrice);
            }
            if (Integer.valueOf(minPrice) == 0) {
                price = getPluginResources().getString(
                        R.string.newhouse_min_calc_million_unit,
                        "" + maxPrice);
            }
        }
        return price;
    }

    /**
     * 价格确定按钮
     */
    private void clickPriceBtnSure() {
        String minPrice = et_min_price.getText().toString().trim();
        String maxPrice = et_max_price.getText().toString().trim();
        InputMethodManager manager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(et_min_price.getWindowToken(), 0);
        // If a custom range was applied earlier and both fields are now empty, tapping OK clears
        // the custom range, returns to the "no limit" row and reloads the list.
        if ((!TextUtils.isEmpty(sCustomMinPrice) && !TextUtils.isEmpty(sCustomMaxPrice))
                && (StringUtil.isEmpty(minPrice) && StringUtil.isEmpty(maxPrice))) { // 清空
            sCustomMinPrice = "";
            sCustomMaxPrice = "";
            request.maxPrice = null;
            request.minPrice = null;
            hideAllFilterDialog();
            onRefresh();
            priceAdapter.selectItemRefresh(0);
            initFilterTitleText(tv_filter_2, 0,
                    getPluginResources().getString(R.string.newhouse_houses_price_filtertitle));
            return;
        }
        // A custom range needs both values, a non-zero maximum, a maximum no smaller than the
        // minimum, and a maximum of at most 999999. For example, min 300 and max 200 fail with a
        // toast, while min 200 and max 300 pass.
        if (StringUtil.isEmpty(minPrice) || StringUtil.isEmpty(maxPrice) || Long.valueOf(maxPrice) == 0
                || (Long.valueOf(maxPrice) < Long.valueOf(minPrice)) || (Long.valueOf(maxPrice) > Math.pow(POW_BASE_NUMBER, POW_INDEX) - 1)) {
            ToastUtil.toast(getPluginContext(), R.string.newhouse_addcustomerprice_faile);
        } else {
            sCustomMinPrice = minPrice;
            sCustomMaxPrice = maxPrice;
            request.maxPrice = sCustomMaxPrice;
            request.minPrice = sCustomMinPrice;
            // -1 is not a row index, so no preset row matches the custom range.
            priceAdapter.selectItemRefresh(-1);
            hideAllFilterDialog();
            // Any non-zero position picks the highlighted title style. getCount plus 1 is always
            // at least 1, so the custom range title is always highlighted.
            initFilterTitleText(tv_filter_2, priceAdapter.getCount() + 1, getPriceString(sCustomMinPrice, sCustomMaxPrice));
            onRefresh();
        }
    }

    private void hideAllFilterDialog() {
        ll_panel_district.setVisibility(View.GONE);
        rl_panel_price.setVisibility(View.GONE);
        ll_panel_room.setVisibility(View.GONE);
        lyt_filter_all.setVisibility(View.GONE);
    }

    /**
     * 地区
     */
    protected void filter1Action() {
        // A non-empty city adapter means the area data is already loaded, so the panel is just
        // toggled. Otherwise the data is fetched first, and the fetch opens the panel.
        if (cityAdapter.getDatas() != null && cityAdapter.getDatas().size() > 0) {
            showFilterDialog(ll_panel_district);
        } else {
            hideAllFilterDialog();
            getAllFilterData();
        }
    }

    /**
     * 价格
     */
    protected void filter2Action() {
        // Price ranges depend on cityIdStr. onCitySelectEvent empties this adapter so the next tap
        // fetches the new city's ranges.
        if (priceAdapter.getDatas() != null && priceAdapter.getDatas().size() > 0) {
            showFilterDialog(rl_panel_price);
            priceAdapter.notifyDataSetChanged();
        } else {
            hideAllFilterDialog();
            getFilterPriceData();
        }
    }

    /**
     * 户型
     */
    protected void filter3Action() {
        // Room options come from local resources and are built in onCreateView, so this panel
        // never needs a fetch.
        showFilterDialog(ll_panel_room);
        roomAdapter.notifyDataSetChanged();
    }

    /**
     * 更多
     */
    protected void filter4Action() {
        Bundle mBundle = new Bundle();
        // Hands the current choices to the "more" screen. They return through a
        // HouseFilterMoreEvent whose target must equal mFromType.
        mBundle.putSerializable("data", (Serializable) moreFilterList);
        mBundle.putInt("fromType", mFromType);
        PluginIntentUtil.goToOthers(getActivity(), "newlink",
                "com.torneza.newlink.ui.app.houses.NewHouseHousesFilterMoreActivity", mBundle);
    }

    protected void showFilterDialog(View view) {
        // Acts as a toggle: tapping the slot of the open panel closes everything. Any other tap
        // closes the other panels and shows the overlay together with the requested panel.
        if (view.isShown()) {
            hideAllFilterDialog();
        } else {
            hideAllFilterDialog();
            lyt_filter_all.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseListAdapter<NewhousesItem> getAdapter() {
        return new NewHousesListAdapter(getPluginContext());
    }

    @Override
    protected void getDatas() {
        if (getActivity() != null) {
            // Pages are 20 items each. For example, page index 2 asks for offset 40 with limit 20.
            request.limit = 20;
            request.offset = getPageIndex() * 20;
            request.resblockCityId = cityIdStr;
            // A keyword search sends the query and drops the cooperation flag, whatever the "more"
            // screen chose.
            if (!StringUtil.isEmpty(keyWord)) {
                request.query = keyWord;
                request.isCooperate = null;
            }
            if (mListCall != null) {
                mListCall.cancel();
            }
            mListCall = ServiceGenerator.createService(HouseApi.class).getSearchHousesList(RequestMapGenerateUtil.getBodyParams(request));
            mListCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewhousesItem>>>() {
                @Override
                public void onResponse(Result<ListVo<NewhousesItem>> result, Response<?> response, Throwable throwable) {
                    // The response may arrive after the fragment has been detached, so nothing is
                    // touched without an activity.
                    if (getActivity() != null) {
                        // 日志 埋点记录里面的时间统计
                        BootTimeUtil.logEndTime(NewHouseListInfoFragment.this);
                        View noDataView = NewHouseHttpMsgNoticeUtils.initListNoDataView(result);
                        // The shared no-data view is only replaced when the notice utility builds
                        // one for this result.
                        if (noDataView != null) {
                            defultNoDataView = noDataView;
                        }
                        // The page count is reset first, so a failed or empty response leaves the
                        // list with zero pages and an empty data set.
                        setTotalPages(0);
                        List<NewhousesItem> data = new ArrayList<>();
                        if (result != null && result.data != null && result.data.voList != null) {
                            setTotalPages(getTotalPages(result.data.total));
                            data.addAll(result.data.voList);
                            // 加载第一页时提示房源总数
                            if (getPageIndex() == 0 && !isHidden()) {
                                noticeToast = ToastUtil.getToast(getPluginContext(), getPluginResources().getString(R.string.newhouse_house_notice, "" + result.data.total));
                                noticeToast.show();
                            }
                        }
                        setDatas(data);
                    }
                }
            });
        }
    }

    /**
     * 获取价格筛选
     */
    private void getFilterPriceData() {
        // Without a connection, no call is made and the panel stays closed.
        if (!NetworkUtil.isConnected(getPluginContext().getApplicationContext())) {
            ToastUtil.toast(getPluginContext(), R.string.newhouse_no_net);
        } else {
            mProgressBar.show();
            if (mFilterPriceCall != null) {
                mFilterPriceCall.cancel();
            }
            // Price ranges are requested for cityIdStr, the city the list is currently scoped to.
            mFilterPriceCall = ServiceGenerator.createService(HouseApi.class).getHousePriceFilter(cityIdStr);
            mFilterPriceCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHousePriceVo>>>() {
                @Override
                public void onResponse(Result<ListVo<NewHousePriceVo>> result, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (result != null) {
                        // Errno 0 marks success. Any other value shows the server's own error
                        // text.
                        if (result.errno == 0) {
                            if (result.data != null && result.data.voList != null) {
                                initPriceFilterView(result.data.voList);
                            } else {
                                ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                            }
                        } else {
                            ToastUtil.toast(getPluginContext(), result.error);
                        }
                    } else {
                        ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                    }
                }
            });

        }
    }


    /**
     * 获取区域筛选条件
     */
    private void getAllFilterData() {
        // Location is requested before the network check, so even an offline tap starts getting a
        // fix for a later nearby group.
        if (mBDLocation == null) {
            if (mLocationUtil == null) {
                mLocationUtil = BDLocationUtil.newInstance(this);
            }
            mLocationUtil.start();
        }
        if (!NetworkUtil.isConnected(getPluginContext().getApplicationContext())) {
            ToastUtil.toast(getPluginContext(), R.string.newhouse_no_net);
        } else {
            mProgressBar.show();
            if (mFilterAllAera != null) {
                mFilterAllAera.cancel();
            }
            mFilterAllAera = ServiceGenerator.createService(NetApiService.class).getNewHouseFilter();
            mFilterAllAera.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHouseAreaSubwayVo>>>() {
                @Override
                public void onResponse(Result<ListVo<NewHouseAreaSubwayVo>> result, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (result != null) {
                        if (result.errno == 0) {
                            if (result.data != null) {
                                // The area list is built first and stored afterwards. Taps in
                                // lv_city read aeraFilterList, and they can only happen once the
                                // panel is open.
                                initAllAreaFilter(result.data.voList);
                                aeraFilterList = result.data.voList;
                            } else {
                                ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                            }
                        } else {
                            ToastUtil.toast(getPluginContext(), result.error);
                        }
                    } else {
                        ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                    }
                }
            });

        }
    }

    private void initAllAreaFilter(List<NewHouseAreaSubwayVo> list) {

        filterList = new ArrayList<NewHouseFilterBean>();
        for (int i = 0; i < list.size(); i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            // With a keyword the first city starts selected. Otherwise the second one does, and
            // citySelectIndex points at it. With a single city and no keyword, no bean starts
            // selected and citySelectIndex keeps its previous value.
            if (!TextUtils.isEmpty(keyWord)) {
                if (i == 0) {
                    bean.selected = 1;
                }
            } else {
                if (i == 1) {
                    bean.selected = 1;
                    citySelectIndex = i;
                }
            }

            bean.name = list.get(i).cityName;
            bean.value = list.get(i).cityId;
            bean.position = i;
            filterList.add(bean);
        }
        cityAdapter.setDatas(filterList);
        lv_city.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(keyWord)) {
            initAreaFilterView(list.get(0));
        } else {
            // The area groups shown first belong to the same city that was preselected above:
            // index 1 when there are at least two cities, otherwise index 0.
            if (list.size() > 1) {

                initAreaFilterView(list.get(1));
            } else {
                initAreaFilterView(list.get(0));
            }
        }
        // filter1Action hid every panel before fetching, so this opens the district panel.
        showFilterDialog(ll_panel_district);
    }

    private Map<String, Object> buildDigActions() {
        DigActionParams.Builder builder = new DigActionParams.Builder();

        // The suggestion and history flags are cleared once read, so each is reported for only one
        // event.
        if (isSug) {
            builder.put("is_suggestion", 1);
            builder.put("home_tab", "newh");
            isSug = false;
        }
        if (isHistorry) {
            builder.put("is_history", 1);
            isHistorry = false;
        }
        // Null fields are joined as text. For example, no price filter gives "null-null", and min
        // 200 with max 300 gives "200-300".
        builder.put("area", request.area).put("price", request.minPrice + "-" + request.maxPrice)
                .put("room", request.room).put("type", request.type + "").put("sort", request.sort);

        return builder.build();
    }

    /**
     * 筛选埋点
     */
    private void dig() {
        DigStatisticsManager.savePvEventWithAction("home", buildDigActions());
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. The pending calls are cancelled so their
        // callbacks do not run against a destroyed view.
        EventBus.getDefault().unregister(this);
        if (mListCall != null) {
            mListCall.cancel();
        }
        if (mLocationUtil != null) {
            mLocationUtil.stop();
        }
        if (mFilterPriceCall != null) {
            mFilterPriceCall.cancel();
        }
        if (mFilterAllAera != null) {
            mFilterAllAera.cancel();
        }
        NewHouseListCityHelper.clear();
        super.onDestroyView();
    }

    private NewHouseFilterBean getNoLimitFilterBean() {
        // A new bean is created on each call, so selection changes in one list's "no limit" row
        // never leak into another list.
        NewHouseFilterBean bean = new NewHouseFilterBean();
        bean.position = 0;
        bean.name = NO_LIMIT;
        bean.selected = 1;
        return bean;
    }

    @Override
    protected void onRealItemClick(AdapterView<?> arg0, View arg1, int position,
                                   long arg3) {
        int viewId = arg0.getId();
        if (viewId == R.id.lv_group) { // 左边板块的选择
            NewHouseFilterBean leftBean = middleAdapter.getItem(position);
            // Re-tapping the selected group does nothing. A newly picked group whose options have
            // no selection gets its first option selected before it is shown on the right.
            if (leftBean.selected != 1) { // 没有选中的话
                leftAdapterSelectIndex = position;
                middleAdapter.selectItemRefresh(position);
                List<NewHouseFilterBean> filterBeans = rightListData.get(position);
                if (CollectionUtil.isNotEmpty(filterBeans)) {
                    boolean hasChoose = false;
                    for (int i = 0, size = filterBeans.size(); i < size; i++) {
                        NewHouseFilterBean bean = filterBeans.get(i);
                        if (bean.selected == 1) {
                            hasChoose = true;
                            break;
                        }
                    }
                    if (!hasChoose) {
                        filterBeans.get(0).selected = 1;
                    }
                }
                rightAdapter.setDatas(filterBeans);
            }
        } else if (viewId == R.id.lv_city) { // 加载城市
            NewHouseFilterBean bean = cityAdapter.getItem(position);
            if (bean.selected != 1) { // 没选中的话
                // The new city's area groups replace both columns. aeraFilterList shares its
                // indexes with the city list, so position picks the matching city data.
                if (position == 0 && bean.name.equals(getPluginResources().getString(R.string.newhouse_more_no_restrict))) {
                    leftAdapterSelectIndex = 0;
                }
                citySelectIndex = position;
                cityAdapter.selectItemRefresh(position);
                if (aeraFilterList != null && aeraFilterList.get(position) != null) {
                    initAreaFilterView(aeraFilterList.get(position));
                }
            }
        } else if (viewId == R.id.lv_area) { // 右边筛选项的选择
            NewHouseFilterBean middleBean = rightAdapter.getItem(position);
            // Clears the selections in every group except the current left group, so only one
            // group's choice stays marked across the panel.
            middleAdapterSelectIndex = position;
            rightAdapter.selectItemRefresh(position);
            for (int i = 0, count = middleListData.size(); i < count; i++) {
                if (i != leftAdapterSelectIndex) {
                    List<NewHouseFilterBean> beanList = rightListData.get(i);
                    resetFilterState(beanList, -1);
                }
            }
            if (position == 0) {// 选择不限时，标题按选中的城市显示
                // Each city in filterList writes the title in turn. A selected city shows its name
                // unless it is the literal "不限", and an unselected city writes the default
                // district title, so the last entry in the list decides the final text.
                for (NewHouseFilterBean bean : filterList) {
                    if (bean.selected == 1) {
                        if (!"不限".equals(bean.name)) {
                            initFilterTitleText(tv_filter_1, bean.position, bean.name);
                        }
                    } else {
                        initFilterTitleText(tv_filter_1, position, getPluginResources().getString(R.string.newhouse_houses_district_filtertitle));
                    }
                }
            } else {
                initFilterTitleText(tv_filter_1, position, middleBean.name);
            }
            // The area, subway and nearby fields are mutually exclusive. All of them are cleared,
            // and only the one that belongs to the current left group's name is set from the
            // tapped option.
            String leftName = middleListData.get(leftAdapterSelectIndex).name;
            request.area = null;
            request.subway = null;
            request.distance = null;
            request.latitude = null;
            request.longitude = null;
            if (leftName.equals(getPluginResources().getString(R.string.newhouse_filter_area))) {
                request.area = middleBean.value;
            } else if (leftName.equals(getPluginResources().getString(R.string.newhouse_filter_subway))) {
                request.subway = middleBean.value;
            } else if (leftName.equals(getPluginResources().getString(R.string.newhouse_filter_nearby))) {
                request.distance = middleBean.value;
                // The nearby group only exists when mBDLocation was non-null while building, so a
                // distance value always comes with a stored fix. The "no restrict" option has an
                // empty distance and sends no coordinates.
                if (!TextUtils.isEmpty(request.distance)) {
                    request.longitude = mBDLocation.getLongitude() + "";
                    request.latitude = mBDLocation.getLatitude() + "";
                }
            }
            // The chosen city also becomes the list's scope, so later price fetches and pages use
            // the same city.
            request.resblockCityId = filterList.get(citySelectIndex).value;
            cityIdStr = filterList.get(citySelectIndex).value;
            onRefresh();
            dig();
            hideAllFilterDialog();
        } else if (viewId == R.id.lv_price) { // 价格选择
            NewHouseFilterBean priceBean = priceAdapter.getItem(position);
            // A preset range replaces any custom range, so the custom values and both input fields
            // are cleared even when the tapped row is already selected.
            sCustomMinPrice = null;
            sCustomMaxPrice = null;
            et_max_price.setText("");
            et_min_price.setText("");
            // Only an unselected row changes the request and reloads. Tapping the current row just
            // closes the panel.
            if (priceBean.selected == 0) {
                priceAdapter.selectItemRefresh(position);
                if (position == 0) {
                    initFilterTitleText(tv_filter_2, position, getPluginResources().getString(R.string.newhouse_houses_price_filtertitle));
                } else {
                    initFilterTitleText(tv_filter_2, position, priceBean.name);
                }
                request.minPrice = priceBean.minValue;
                request.maxPrice = priceBean.maxValue;
                onRefresh();
                dig();
            }
            hideAllFilterDialog();
        } else if (viewId == R.id.lv_room) { // 户型的选择
            NewHouseFilterBean roomBean = roomAdapter.getItem(position);
            if (roomBean.selected == 0) {
                roomAdapter.selectItemRefresh(position);
                if (position == 0) {
                    initFilterTitleText(tv_filter_3, position, getPluginResources().getString(R.string.newhouse_houses_room_filtertitle));
                } else {
                    initFilterTitleText(tv_filter_3, position, roomBean.name);
                }
                // Row 0 holds the first value of the room values array, so the request gets
                // whatever that entry defines for "any room type".
                request.room = roomBean.value;
                onRefresh();
                dig();
            }
            hideAllFilterDialog();
        } else if (viewId == R.id.list) {
            Map<String, String> params = new HashMap<>();
            params.put("houselist_from", "houselist_from_house_list");
            // The tapped project id is sent with the click event before the detail screen opens
            // for that project.
            params.put("houselist_item_projectId", mAdapter.getItem(position).projectId);
            AnalyticsAgent.onEvent("houselist_click", params);
            BusUtil.goToHouseDetail(getActivity(), ((NewhousesItem) getItems().get(position)).projectId);
        }


    }

    private void initFilterTitleText(TextView textView, int position, String title) {
        // Position 0 means "no choice", shown in the plain colour. Any other position uses the
        // theme's active filter colour.
        if (position == 0) {
            textView.setText(title);
            textView.setTextColor(UIUtil.getColor(MyApplication.getInstance(), R.color.newhosue_list_city_select));
        } else {
            textView.setTextColor(ThemeHelper.getColor(Entry.getContext(),
                    R.attr.theme_color_newhouse_list_filter_text));
            textView.setText(title);
        }
    }

    /**
     * 共通重置filter状态（第二列，第三列用）
     */
    private void resetFilterState(List<NewHouseFilterBean> beanList, int position) {
        // Selects only the given index and clears the rest. Passing -1 clears every item in the
        // list.
        for (int i = 0; i < beanList.size(); i++) {
            if (i == position) {
                beanList.get(i).selected = 1;
            } else {
                beanList.get(i).selected = 0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFilter(HouseFilterMoreEvent event) {
        // Only events aimed at this list's fromType are applied, so list instances opened with
        // different fromType values do not take each other's choices.
        if (event != null && event.target == mFromType) {
            this.moreFilterList = event.list;
            updateMoreFilterUI(moreFilterList);
            setMoreFilterRequest();
            onRefresh();
        }
    }

    private void updateMoreFilterUI(List<NewHouseFilterBean> moreFilterList) {
        // A non-empty selection shows the "more" title in the active theme colour, and an empty
        // one shows the plain colour, matching initFilterTitleText.
        if (moreFilterList != null && moreFilterList.size() > 0) {
            tv_filter_4.setTextColor(ThemeHelper.getColor(Entry.getContext(),
                    R.attr.theme_color_newhouse_list_filter_text));
        } else {
            tv_filter_4.setTextColor(UIUtil.getColor(MyApplication.getInstance(), R.color.newhosue_list_city_select));
        }
    }
    
    private boolean mFromBackForResult;

    @Override
    public void onResume() {
        super.onResume();
        // Set by onActivityResult, so returning from a result screen logs the filter state once on
        // the next resume.
        if (mFromBackForResult) {
            dig();
            mFromBackForResult = false;
        }
    }

    public void notifyResult(int requetsCode, int resultCode, Bundle mBundler) {
        if (resultCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE) {
            // Applies a typed query. The caller's bundle must carry it under "query".
            String query = mBundler.getString("query");
            request.query = query;
            // A plain text query drops a suggestion's build type but keeps the state picked on
            // the more-filter screen.
            request.stateFunction = null;
            if (moreFilterList != null) {
                for (NewHouseFilterBean bean : moreFilterList) {
                    if (bean.parentPosition == 1) {
                        request.stateFunction = bean.value;
                    }
                }
            }
            onRefresh();
        } else if (resultCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSUG_CODE) {
            // A suggestion replaces the query and uses its build type as stateFunction. When the
            // bundle holds no item, stateFunction is still cleared but the list is not reloaded.
            isSug = true;
            NewHousesSugItem item = (NewHousesSugItem) mBundler.getSerializable("data");
            request.stateFunction = null;
            if (item != null) {
                request.query = item.text;
                request.stateFunction = item.buildType;
                onRefresh();
            }
        }
    }


    private void setMoreFilterRequest() {
        request.stateFunction = null;
        request.specialCharact = null;
        request.soldState = null;
        request.sort = null;
        // "2" is the cooperation value used when no parentPosition 4 choice is present, and a
        // cooperation choice in the loop overrides it.
        request.isCooperate = "2";
        StringBuilder specials = null;
        if (moreFilterList != null && moreFilterList.size() > 0) {
            for (NewHouseFilterBean bean : moreFilterList) {
                // Special features from parentPosition 0 are joined with commas, for example "a"
                // and "b" give "a,b". Each other parentPosition sets one field, and a later bean
                // with the same parentPosition overwrites an earlier one.
                switch (bean.parentPosition) {
                    case 0:
                        if (specials == null) {
                            specials = new StringBuilder(bean.value);
                        } else {
                            specials.append(",").append(bean.value);
                        }
                        break;
                    case 1:
                        request.stateFunction = bean.value;
                        break;
                    case 2:
                        request.soldState = bean.value;
                        break;
                    case 3:
                        // Sort value "0" maps to descending and "1" to ascending. Any other value
                        // leaves sort null.
                        if ("0".equals(bean.value)) {
                            request.sort = "desc";
                        } else if ("1".equals(bean.value)) {
                            request.sort = "asc";
                        }
                        break;
                    case 4:
                        request.isCooperate = bean.value;
                        break;
                }


            }
            if (specials != null) {
                request.specialCharact = specials.toString();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        mFromBackForResult = true;
        // Only the listed result codes are handled. notifyResult itself reacts only to the
        // query-string and suggestion codes.
        if (NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYFILTER_HOUSE_CODE == resultCode || NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE == resultCode || NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSUG_CODE == resultCode || resultCode == 9992) {
            notifyResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void start() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCitySelectEvent(final CitySelectEvent event) {
        // The city id and name are updated even when the name is empty. Filters and the list are
        // only reset when a name is present.
        cityIdStr = event.mCityCodeBean.code;
        cityName = event.mCityCodeBean.name;
        if (!StringUtil.isEmpty(cityName)) {
            //重置请求
            request = new NewHouseSearchRequest();
            request.query = null;
            
            initFilterTitleText(tv_filter_1, 0,
                    getPluginResources().getString(R.string.newhouse_houses_district_filtertitle));
            initFilterTitleText(tv_filter_2, 0,
                    getPluginResources().getString(R.string.newhouse_houses_price_filtertitle));
            initFilterTitleText(tv_filter_3, 0,
                    getPluginResources().getString(R.string.newhouse_houses_room_filtertitle));
            tv_filter_4.setTextColor(UIUtil.getColor(MyApplication.getInstance(), R.color.newhosue_list_city_select));
            // Emptying the city and price adapters makes filter1Action and filter2Action fetch
            // the district panel and the new city's prices on the next tap.
            middleAdapter.setDatas(null);
            cityAdapter.setDatas(null);
            priceAdapter.setDatas(null);

            hideAllFilterDialog();
            onRefresh();
        }

    }

    @Override
    public void end(List<CityCodeBean> data, boolean isSuccess) {
        // Receives the city list requested in onCreate. No other code in this class reads
        // cityList.
        cityList = data;
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onReceiveLocation(BDLocation location, boolean isSuccess) {
        // Failed fixes are ignored, so the last good location stays in use for the nearby filter.
        if (isSuccess) {
            mBDLocation = location;
        }

    }

}
