/*
 * Shows a paged list of new-house projects under a search bar and four filter tabs:
 * area/subway/nearby, price, room type and a separate "more" screen. Every filter choice or search
 * result writes into one shared NewHouseSearchRequest and calls onRefresh, and the loader sends
 * that same request for each page of 20 items. Area and price options are fetched from the server
 * the first time their tab is opened, while room and nearby options come from string arrays.
 * Results from the suggestion and more-filter screens arrive through notifyResult, either
 * forwarded by the host activity or replayed from the fragment arguments when a requestCode is
 * present.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.io.net.BaseAsyncTask;
import com.torneza.newlink.io.net.BaseAsyncTaskLoader;
import com.torneza.newlink.io.net.NewHouseLinkApi;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.NewHouseAreaSubwayVo;
import com.torneza.newlink.model.bean.NewHouseFilterBean;
import com.torneza.newlink.model.bean.NewHousePriceVo;
import com.torneza.newlink.model.bean.NewHouseSubwayVo;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.model.request.NewHouseSearchRequest;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.NewHouseAreaFilterResponse;
import com.torneza.newlink.model.response.NewHousePriceFilterResponse;
import com.torneza.newlink.model.response.NewHousesListResponse;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;
import com.torneza.newlink.ui.adapter.NewHousesListAdapter;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.houses.NewHouseHousesFilterMoreActivity;
import com.torneza.newlink.ui.app.houses.NewHouseHousesSugActivity;
import com.torneza.newlink.ui.app.newreport.ReportHistoryListActivity;
import com.torneza.newlink.ui.base.BaseListFragment;
import com.torneza.newlink.ui.itf.IFragmentNotifyResult;
import com.torneza.newlink.ui.itf.ISetFragmentNotifyListner;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.NewHouseHttpMsgNoticeUtils;
import com.torneza.newlink.utils.NewHouseConstantUtils;
import com.torneza.newlink.utils.NewHouseLocationUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.view.MyTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类描述：首页搜索列表fragment
 */
public class NewHousesListFragment extends BaseListFragment<NewhousesItem, NewHousesListResponse> implements IFragmentNotifyResult {
    /**
     * Tab titles for the four filters; initFilterTitleText turns a title white for the default
     * choice and green for any other.
     */
    private TextView tv_filter_1;
    private TextView tv_filter_2;
    private TextView tv_filter_3;
    private TextView tv_filter_4;
    private LinearLayout lyt_filter_all;
    private ListView lv_area;
    private ListView lv_price;
    private ListView lv_room;
    private ListView lv_group;
    /**
     * Drop-down panels opened under the tabs; at most one is visible at a time, together with the
     * lyt_filter_all overlay.
     */
    private LinearLayout ll_panel_district, ll_panel_room;
    private RelativeLayout rl_panel_price;
    private View rl_listview;
    /**
     * Last accepted custom price range; clickPriceBtnSure reads it to tell whether an empty input
     * means "clear the earlier custom range". Tapping a price row sets it to null, and clearing
     * sets it to "".
     */
    private String sCustomMinPrice, sCustomMaxPrice;

    /**
     * leftAdapter lists the location groups (area, subway, nearby) and middleAdapter lists the
     * options of the group chosen on the left.
     */
    private NewHouseFilterAdapter middleAdapter, leftAdapter, priceAdapter, roomAdapter;

    private NewHouseLocationUtils locationUtils;
    private EditText et_max_price, et_min_price;
    /**
     * Single mutable request shared by all filter handlers and read by the background loader, so a
     * field keeps its value across refreshes until a handler clears it.
     */
    private NewHouseSearchRequest request = new NewHouseSearchRequest();
    /**
     * Parallel lists: middleListData.get(i) holds the options of group leftListData.get(i). The
     * lv_group and lv_area handlers index both lists by the same position, so groups and option
     * lists must always be appended in pairs.
     */
    private List<NewHouseFilterBean> leftListData = new ArrayList<>();
    private List<List<NewHouseFilterBean>> middleListData = new ArrayList<List<NewHouseFilterBean>>();
    // 更多筛选list
    private List<NewHouseFilterBean> moreFilterList;
    /**
     * When true, the back button is shown and finishes the host activity.
     */
    private boolean isFromMain;
    private Toast noticeToast;

    /**
     * Read from the arguments; a non-zero value makes onCreateView replay the arguments through
     * notifyResult, using the value as both request and result code.
     */
    private int requestcode;

    /**
     * Kept so onDestroy can cancel a filter fetch that is still running.
     */
    private BaseAsyncTask<NewHouseAreaFilterResponse> getFilterAreaTask;
    private BaseAsyncTask<NewHousePriceFilterResponse> getFilterPriceTask;
    private ImageView btn_clear;

    private MyTextView tv_search;
    // 区域筛选左中listview移动到的位置
    private int leftAdapterSelectIndex, middleAdapterSelectIndex;

    /**
     * Stores only the "from" flag, so requestcode stays 0 (the getInt default) and nothing is
     * replayed on view creation.
     */
    public static NewHousesListFragment getInstance(boolean fromMain) {
        NewHousesListFragment fragment = new NewHousesListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from", fromMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the caller's bundle as the arguments, so it may carry "from", "requestCode" and the
     * "query" or "data" entries that notifyResult reads.
     */
    public static NewHousesListFragment getInstance(Bundle mBundle) {
        NewHousesListFragment fragment = new NewHousesListFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without a factory; isFromMain then stays
        // false and requestcode stays 0.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            isFromMain = mBundle.getBoolean("from");
            requestcode = mBundle.getInt("requestCode");// 用于跳转回来时判断
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.fragment_newhouse_houseslist, container, false);
        // initCommonView must run before initRoomFilterView and initAreaView, because those set
        // adapters on lv_room and lv_price, which it looks up.
        initViews(contentView);
        initCommonView(contentView);
        initRoomFilterView();
        initAreaView(contentView);
        // Registering here lets the host activity pass results from screens started with
        // goToOthersForResult back to notifyResult.
        if (baseActivity instanceof ISetFragmentNotifyListner) {
            ((ISetFragmentNotifyListner) baseActivity).setNotifyListner(this);
        }

        // Replays a result that was passed in the arguments. It runs after the views exist because
        // notifyResult writes to tv_search, btn_clear and tv_filter_4.
        if (requestcode != 0) {
            notifyResult(requestcode, requestcode, getArguments());// 用于跳转回来时判断。定位搜索直达
        }
        return contentView;
    }

    private void initCommonView(View contentView) {

        tv_filter_1 = (TextView) findViewById(contentView, R.id.tv_filter_1);
        tv_filter_2 = (TextView) findViewById(contentView, R.id.tv_filter_2);
        tv_filter_3 = (TextView) findViewById(contentView, R.id.tv_filter_3);
        tv_filter_4 = (TextView) findViewById(contentView, R.id.tv_filter_4);
        lyt_filter_all = (LinearLayout) findViewById(contentView, R.id.lyt_filter_all);
        // The back button is shown only when the fragment is opened from the main screen.
        if (isFromMain) {
            View backView = findViewById(contentView, R.id.btn_back);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(this);
        }

        // Tapping the dimmed overlay outside a panel closes every panel.
        lyt_filter_all.setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_1).setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_2).setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_3).setOnClickListener(this);
        findViewById(contentView, R.id.ll_filter_4).setOnClickListener(this);

        // The search bar opens the suggestion screen instead of taking input here.
        findViewById(contentView, R.id.rl_search).setOnClickListener(this);
        ll_panel_district = (LinearLayout) findViewById(contentView, R.id.ll_panel_district);
        rl_panel_price = (RelativeLayout) findViewById(contentView, R.id.rl_panel_price);
        ll_panel_room = (LinearLayout) findViewById(contentView, R.id.ll_panel_room);
        lv_price = (ListView) findViewById(contentView, R.id.lv_price);
        lv_price.setOnItemClickListener(this);
        lv_room = (ListView) findViewById(contentView, R.id.lv_room);
        lv_room.setOnItemClickListener(this);
        tv_search = (MyTextView) findViewById(contentView, R.id.tv_search);
        btn_clear = (ImageView) findViewById(contentView, R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        //顶部状态栏适配
        initStatusBar(contentView);
        et_max_price = (EditText) findViewById(contentView, R.id.et_max_price);
        et_min_price = (EditText) findViewById(contentView, R.id.et_min_price);
        findViewById(contentView, R.id.btn_sure).setOnClickListener(this);
    }

    /**
     * Pushes the result list down by 112dp so it sits below the header and tabs. On KitKat and
     * later inside MainActivity, the status bar placeholder is sized to the status bar height and
     * that height is added to the top margin.
     */
    private void initStatusBar(View view) {
        rl_listview = findViewById(view, R.id.rl_listview);
        FrameLayout.LayoutParams rlListParams = (FrameLayout.LayoutParams) rl_listview.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getActivity() instanceof MainActivity) {
            View status_bar = view.findViewById(R.id.iv_status_bar);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getBaseActivity().mTintManager.getConfig().getStatusBarHeight());
            status_bar.setLayoutParams(params);
            rlListParams.setMargins(0, DensityUtil.dip2px(baseActivity, 112) + getBaseActivity().mTintManager.getConfig().getStatusBarHeight(), 0, 0);
        } else {
            rlListParams.setMargins(0, DensityUtil.dip2px(baseActivity, 112), 0, 0);
        }
    }

    /**
     * Creates priceAdapter here but leaves it empty; it is filled only when the price options
     * arrive from the server.
     */
    private void initAreaView(View contentView) {
        lv_group = (ListView) findViewById(contentView, R.id.lv_group);
        lv_group.setOnItemClickListener(this);
        lv_area = (ListView) findViewById(contentView, R.id.lv_area);
        lv_area.setOnItemClickListener(this);
        priceAdapter = new NewHouseFilterAdapter(baseActivity);
        middleAdapter = new NewHouseFilterAdapter(baseActivity);
        leftAdapter = new NewHouseFilterAdapter(baseActivity);
        lv_area.setAdapter(middleAdapter);
        lv_group.setAdapter(leftAdapter);
        lv_price.setAdapter(priceAdapter);
    }

    /**
     * Room options come from two parallel string arrays, names and values, with the first row
     * preselected.
     */
    private void initRoomFilterView() {
        roomAdapter = new NewHouseFilterAdapter(baseActivity);
        initFilterAdapter(roomAdapter, R.array.newhouse_houses_room, R.array.newhouse_houses_roomvalue);
        lv_room.setAdapter(roomAdapter);
    }

    /**
     * Builds the price rows as a "no limit" row at position 0 followed by the server ranges at
     * positions 1..n, then opens the panel. With three ranges this gives four rows. The integer
     * prices are turned into strings and parsed back by getPriceString to form each label.
     */
    private void initPriceFilterView(List<NewHousePriceVo> priceVos) {
        List<NewHouseFilterBean> filters = new ArrayList<>();
        filters.add(getNoLimitFilterBean());
        int size = priceVos.size();
        for (int i = 0; i < size; i++) {
            NewHousePriceVo priceVo = priceVos.get(i);
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.position = i + 1;
            bean.minValue = "" + priceVo.minPrice;
            bean.maxValue = "" + priceVo.maxPrice;
            bean.name = getPriceString(bean.minValue, bean.maxValue);
            filters.add(bean);
        }
        priceAdapter.setDatas(filters);
        showFilterDialog(rl_panel_price);
    }

    /**
     * Rebuilds both location lists from scratch: an area group and a subway group, each added only
     * if the server sent items, and each option list headed by "no limit". The nearby group is
     * appended last. The middle list shows the options of the first group.
     */
    private void initAreaFilterView(NewHouseAreaSubwayVo vo) {
        leftListData.clear();
        middleListData.clear();
        // 区域筛选信息
        if (vo.districts != null && vo.districts.size() > 0) {
            NewHouseFilterBean areaGroup = new NewHouseFilterBean();
            areaGroup.name = getString(R.string.newhouse_filter_area);
            // The first group added is marked selected so the left column opens with it
            // highlighted.
            areaGroup.selected = 1;
            areaGroup.position = 0;
            leftListData.add(areaGroup);

            List<NewHouseFilterBean> areaMiddles = new ArrayList<>();
            areaMiddles.add(getNoLimitFilterBean());
            int districtInfoSize = vo.districts.size();
            for (int i = 0; i < districtInfoSize; i++) {
                DistrictInfoVo info = vo.districts.get(i);
                NewHouseFilterBean middle = new NewHouseFilterBean();
                middle.name = info.name;
                middle.position = i + 1;
                // Area options use the district id as their value directly, while subway ids are
                // turned into strings below.
                middle.value = info.id;
                areaMiddles.add(middle);
            }
            middleListData.add(areaMiddles);
        }
        // 地铁筛选信息
        if (vo.subways != null && vo.subways.size() > 0) {
            NewHouseFilterBean subwayGroup = new NewHouseFilterBean();
            subwayGroup.name = getString(R.string.newhouse_filter_subway);
            // The subway group is preselected only when it is first, that is, when no area group
            // was added.
            if (leftListData.size() == 0) {
                subwayGroup.selected = 1;
                subwayGroup.position = 0;
            } else {
                subwayGroup.position = 1;
            }
            leftListData.add(subwayGroup);
            List<NewHouseFilterBean> subwayMiddles = new ArrayList<NewHouseFilterBean>();
            int subwayVoSize = vo.subways.size();
            // 地铁："不限"item
            subwayMiddles.add(getNoLimitFilterBean());
            for (int i = 0; i < subwayVoSize; i++) {
                NewHouseSubwayVo info = vo.subways.get(i);
                NewHouseFilterBean middle = new NewHouseFilterBean();
                middle.name = info.name;
                middle.position = i + 1;
                middle.value = "" + info.id;
                subwayMiddles.add(middle);
            }
            middleListData.add(subwayMiddles);
        }
        // 附近的
        initNearByData();
        leftAdapter.setDatas(leftListData);
        // Both lists can be empty when the server sends no districts or subways and no location is
        // known, so the middle list is left unchanged.
        if (middleListData.size() > 0) {
            middleAdapter.setDatas(middleListData.get(0));
        }
        leftAdapter.notifyDataSetChanged();
        // The panel was hidden before the fetch, so this toggle opens it.
        showFilterDialog(ll_panel_district);

    }

    // 附近
    private void initNearByData() {
        // Without a known location, this only starts a location lookup and adds no group. A later
        // call from a tab tap or an area reload adds the nearby group once a location exists.
        if (MyApplication.getInstance().location == null) {
            if (locationUtils == null) {
                locationUtils = new NewHouseLocationUtils();
            }
            locationUtils.initLocation(baseActivity);
        } else {
            // Appends nearby only when the last group is not already nearby, so repeated tab taps
            // do not duplicate it.
            if (leftListData.size() == 0
                    || !leftListData.get(leftListData.size() - 1).name
                    .equals(getString(R.string.newhouse_filter_nearby))) {
                NewHouseFilterBean nearByGroup = new NewHouseFilterBean();
                nearByGroup.name = getString(R.string.newhouse_filter_nearby);
                // The position equals the index the group is about to occupy in leftListData.
                nearByGroup.position = leftListData.size();
                // 如果没有地铁、区域
                if (leftListData.size() == 0) {
                    nearByGroup.selected = 1;
                }
                // The nearby option list is appended alongside the group so both lists keep the
                // same length. Its first option is preselected by getFilterList.
                middleListData.add(getFilterList(R.array.newhouse_houses_nearby,
                        R.array.newhouse_houses_nearbyvalue));
                leftListData.add(nearByGroup);
            }
        }
    }

    private void initFilterAdapter(NewHouseFilterAdapter adapter, int keyId,
                                   int valuesId) {
        adapter.setDatas(getFilterList(keyId, valuesId));
    }

    /**
     * Pairs the names in keyId with the values in valuesId by index; valuesId of -1 means the rows
     * carry no value. The values array must hold at least as many entries as the names array. Row
     * 0 is marked selected.
     */
    private List<NewHouseFilterBean> getFilterList(int keyId, int valuesId) {
        String[] keys = UIUtils.getStringArray(keyId);
        String values[] = null;
        if (valuesId != -1) values = UIUtils.getStringArray(valuesId);
        List<NewHouseFilterBean> filters = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = keys[i];
            if (values != null) bean.value = values[i];
            bean.position = i;
            if (i == 0) bean.selected = 1;
            filters.add(bean);
        }
        return filters;
    }

    /**
     * Routes taps on the back button, search bar, clear button, the four tabs, the custom price
     * confirm button and the overlay.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                baseActivity.finish();
                break;
            case R.id.rl_search:
                AnalyticsAgent.onEvent("house_search_click");
                Bundle mBundle = new Bundle();
                mBundle.putString("query", tv_search.getText().toString());
                // The suggestion screen and the more-filter screen both use request code 4, so
                // notifyResult tells their results apart by result code only.
                goToOthersForResult(NewHouseHousesSugActivity.class, mBundle,
                        4);
                break;
            case R.id.btn_clear:
                request.query = null;
                // Clearing the search also drops a suggestion's build type, keeping any state
                // picked on the more-filter screen, so the list returns to unfiltered by text.
                tv_search.setText("");
                btn_clear.setVisibility(View.GONE);
                request.stateFunction = getMoreFilterState();
                onRefresh();
                break;
            case R.id.ll_filter_1:
                // Runs before filter1Action so the nearby group is added as soon as a location has
                // become available.
                initNearByData();
                filter1Action();
                break;
            case R.id.ll_filter_2:
                filter2Action();
                break;
            case R.id.btn_sure :
                clickPriceBtnSure() ;
                break;
            case R.id.ll_filter_3:
                filter3Action();
                break;
            case R.id.ll_filter_4:
                filter4Action();
                break;
            case R.id.lyt_filter_all:
                hideAllFilterDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Picks a label template from the two integer strings. A max of 0 means "min and above", a min
     * of 0 means "up to max", otherwise it is a range. Example: ("100","0") uses the max template
     * with "100". If both are 0, the min-zero check runs second and wins. Both inputs must be
     * decimal integers within int range.
     */
    private String getPriceString(String minPrice, String maxPrice) {
        String price = null;
        if (Integer.valueOf(maxPrice) == 0
                || Integer.valueOf(minPrice) == 0) {
            if (Integer.valueOf(maxPrice) == 0) {
                price = getResources().getString(
                        R.string.newhouse_max_calc_million_unit, "" + minPrice);
            }
            if (Integer.valueOf(minPrice) == 0) {
                price = getResources().getString(
                        R.string.newhouse_min_calc_million_unit, "" + maxPrice);
            }
        } else {
            price = getResources().getString(R.string.newhouse_calc_million_unit,
                    "" + minPrice, "" + maxPrice);
        }
        return price;
    }

    // 自定义价格确定
    private void clickPriceBtnSure() {
        String minPrice = et_min_price.getText().toString().trim();
        String maxPrice = et_max_price.getText().toString().trim();
        // The keyboard is hidden first so it does not cover the list that is refreshed next.
        InputMethodManager manager = ((InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(et_min_price.getWindowToken(), 0);
        //已经选择过价格，且本次为清空价格操作
        if (!TextUtils.isEmpty(sCustomMinPrice) && !TextUtils.isEmpty(sCustomMaxPrice)
                && Tools.isEmpty(minPrice) && Tools.isEmpty(maxPrice)) {
            // Clear case: a custom range was active and both inputs are now empty, so the price
            // filter is removed, the "no limit" row is reselected and the tab title goes back to
            // its default.
            sCustomMinPrice = sCustomMaxPrice = "";
            request.maxPrice = null;
            request.minPrice = null;
            hideAllFilterDialog();
            onRefresh();

            priceAdapter.selectItemRefresh(0);
            initFilterTitleText(tv_filter_2,
                    0,
                    getString(R.string.newhouse_houses_price_filtertitle));
        } else if (Tools.isEmpty(minPrice)
                || Tools.isEmpty(maxPrice)
                || Long.valueOf(maxPrice) == 0
                || (Long.valueOf(maxPrice) < Long.valueOf(minPrice))
                || Long.valueOf(maxPrice) > (Math.pow(10, 6) - 1)) {
            // Rejects input unless both fields are filled and 0 < max <= 999999 with max >= min.
            // Example: min 300, max 200 fails; min 0, max 0 fails because max is 0. Two empty
            // fields with no earlier custom range also end here.
            ToastUtil.toast(R.string.newhouse_addcustomerprice_faile);
        } else {
            sCustomMinPrice = minPrice;
            sCustomMaxPrice = maxPrice;
            request.maxPrice = sCustomMaxPrice;
            request.minPrice = sCustomMinPrice;
            // -1 matches no row, so every preset row is unselected while a custom range is active,
            // and any row tap later applies as a new choice.
            priceAdapter.selectItemRefresh(-1);
            hideAllFilterDialog();
            // Passing count + 1 makes the position non-zero so the title turns green like a chosen
            // preset.
            initFilterTitleText(tv_filter_2,
                    priceAdapter.getCount() + 1,
                    getPriceString(sCustomMinPrice, sCustomMaxPrice));
            onRefresh();
        }
    }

    /**
     * Also hides the overlay, so after this call nothing covers the list.
     */
    private void hideAllFilterDialog() {
        ll_panel_district.setVisibility(View.GONE);
        rl_panel_price.setVisibility(View.GONE);
        ll_panel_room.setVisibility(View.GONE);
        lyt_filter_all.setVisibility(View.GONE);
    }

    protected void filter1Action() {
        // Any group other than nearby means the area data is already loaded. An empty list, or
        // only the nearby group, triggers a fetch, and that fetch opens the panel itself.
        if (leftAdapter.getDatas() != null
                && leftAdapter.getDatas().size() > 0
                && !(leftAdapter.getDatas().size() == 1
                && getString(R.string.newhouse_filter_nearby).equals(leftAdapter.getDatas().get(0).name))) {
            showFilterDialog(ll_panel_district);
        } else {
            // The panel is hidden before fetching, so the toggle in initAreaFilterView opens it
            // instead of closing it.
            hideAllFilterDialog();
            getFilterAreaData();
        }
    }

    /**
     * The list always holds the "no limit" row, so more than one entry means server ranges are
     * loaded. If the server returned no ranges, each tap fetches again.
     */
    protected void filter2Action() {
        if (priceAdapter.getDatas() != null
                && priceAdapter.getDatas().size() > 1) {
            showFilterDialog(rl_panel_price);
            priceAdapter.notifyDataSetChanged();
        } else {
            hideAllFilterDialog();
            getFilterPriceData();
        }
    }

    /**
     * Room options are local, so the panel opens without a fetch.
     */
    protected void filter3Action() {
        showFilterDialog(ll_panel_room);
        roomAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the current more-filter choices, which may be null, so the next screen can show them.
     * The result comes back through notifyResult.
     */
    protected void filter4Action() {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", (Serializable) moreFilterList);
        goToOthersForResult(NewHouseHousesFilterMoreActivity.class, mBundle, 4);
    }

    // 显示/隐藏弹窗
    protected void showFilterDialog(View view) {
        // Works as a toggle: tapping the tab of the open panel closes everything, and any other
        // tab closes the others before showing its own panel. isShown also accounts for hidden
        // parent views.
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
        return new NewHousesListAdapter(baseActivity);
    }

    @Override
    protected void getDatas() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        getLoaderManager().restartLoader(0, bundle, this);
    }

    /**
     * Chooses the empty-list view: a search-specific layout while a query is shown, otherwise one
     * built from the response. A null view keeps the previous default. The total-count toast
     * appears only for the first page while the fragment is visible.
     */
    protected void loadFinished(int action, NewHousesListResponse result) {
        View noDataView = null;
        if (Tools.isNotEmpty(tv_search.getText().toString())) {
            noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data_for_search, null);
        } else {
            noDataView = NewHouseHttpMsgNoticeUtils.initListNoDataView(baseActivity, result);
        }
        if (noDataView != null)
            defultNoDataView = noDataView;
        // Reset first so a failed or empty response leaves no further pages to load.
        setTotalPages(0);
        List<NewhousesItem> data = new ArrayList<>();
        if (result != null && result.data != null && result.data.voList != null) {

            setTotalPages(getTotalPages(result.data.total));
            data.addAll(result.data.voList);
            if (getPageIndex() == 0 && !isHidden()) {
                noticeToast = ToastUtil.getToast(getString(R.string.newhouse_house_notice, result.data.total));
                noticeToast.show();
            }
        }
        // Called even with an empty list, so a failed load replaces the current items with
        // nothing.
        setDatas(data);
    }

    public Loader<NewHousesListResponse> onCreateLoader(int loaderId, Bundle args) {
        // Page size is 20 and offset is pageIndex × 20; page 2 gives offset 40. These are written
        // into the shared request before the background load reads it.
        request.limit = 20;
        request.offset = args.getInt("pageIndex", 0) * 20;
        return new BaseAsyncTaskLoader<NewHousesListResponse>(baseActivity) {
            @Override
            public NewHousesListResponse loadInBackground() {
                NewHousesListResponse newHousesSearchList = null;
                try {
                    // Any exception is logged and null is returned, which loadFinished treats as
                    // no data.
                    newHousesSearchList = new NewHouseLinkApi().getNewHousesSearchList(NewHousesListFragment.this.request);
                } catch (Exception e) {
                    LogUtil.d(ReportHistoryListActivity.class.getSimpleName(), e.toString());
                }
                return newHousesSearchList;
            }
        };
    }

    /**
     * Runs only when the network check passes; otherwise it shows a no-network toast. The progress
     * bar is shown before the call and dismissed first in onPostResult on every outcome. A null
     * response, which includes a swallowed exception, or a missing list gives a generic toast, and
     * a non-zero errno shows the server's message.
     */
    private void getFilterPriceData() {
        if (Tools.isConnectNet(baseActivity)) {
            getFilterPriceTask = new BaseAsyncTask<NewHousePriceFilterResponse>(
                    new OnPostResultListener<NewHousePriceFilterResponse>() {
                        @Override
                        public void onPostResult(NewHousePriceFilterResponse result) {
                            mProgressBar.dismiss();
                            if (result != null) {
                                if (result.errno == 0) {
                                    if (result.data != null && result.data.voList != null) {
                                        initPriceFilterView(result.data.voList);
                                    } else {
                                        ToastUtil.toast(R.string.something_wrong);
                                    }
                                } else {
                                    ToastUtil.toast(result.error);
                                }
                            } else {
                                ToastUtil.toast(R.string.something_wrong);
                            }
                        }
                    }) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    mProgressBar.show();
                }

                @Override
                protected NewHousePriceFilterResponse doInBackground(
                        String... url) {
                    NewHousePriceFilterResponse response = null;
                    try {
                        response = new NewHouseLinkApi()
                                .getHousePriceFilterResult();
                    } catch (Exception e) {
                    }
                    return response;
                }
            };
            getFilterPriceTask.execute();
        } else {
            ToastUtil.toast(R.string.newhouse_no_net);
        }
    }

    /**
     * Same flow as the price fetch. Any non-null data is enough to build the panel, even if
     * districts and subways are both absent.
     */
    private void getFilterAreaData() {
        if (Tools.isConnectNet(baseActivity)) {
            getFilterAreaTask = new BaseAsyncTask<NewHouseAreaFilterResponse>(
                    new OnPostResultListener<NewHouseAreaFilterResponse>() {
                        @Override
                        public void onPostResult(NewHouseAreaFilterResponse result) {
                            mProgressBar.dismiss();
                            if (result != null) {
                                if (result.errno == 0) {
                                    if (result.data != null) {
                                        initAreaFilterView(result.data);
                                    } else {
                                        ToastUtil.toast(R.string.something_wrong);
                                    }
                                } else {
                                    ToastUtil.toast(result.error);
                                }
                            } else {
                                ToastUtil.toast(R.string.something_wrong);
                            }
                        }
                    }) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    mProgressBar.show();
                }

                @Override
                protected NewHouseAreaFilterResponse doInBackground(
                        String... url) {
                    NewHouseAreaFilterResponse response = null;
                    try {
                        response = new NewHouseLinkApi()
                                .getHouseAreaFilterResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                }
            };
            getFilterAreaTask.execute();
        } else {
            ToastUtil.toast(R.string.newhouse_no_net);
        }
    }

    /**
     * Releases the location helper and cancels both filter fetches before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (locationUtils != null)
            locationUtils.destory();
        if (getFilterAreaTask != null)
            getFilterAreaTask.cancel(true);
        if (getFilterPriceTask != null)
            getFilterPriceTask.cancel(true);
        super.onDestroy();
    }

    /**
     * The "no limit" row leaves its value and price fields unset, so choosing it writes those
     * unset fields into the request and drops that filter.
     */
    private NewHouseFilterBean getNoLimitFilterBean() {
        NewHouseFilterBean bean = new NewHouseFilterBean();
        bean.position = 0;
        bean.name = getString(R.string.newhouse_filter_no_limit);
        bean.selected = 1;
        return bean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // One listener serves the result list and the four filter lists, told apart by the id of
        // the list that was tapped.
        switch (parent.getId()) {
            case R.id.list:
                Map<String, String> params = new HashMap<>();
                params.put("houselist_from", "houselist_from_house_list");
                // Both the analytics id and the detail screen id come from the same position in
                // the list data.
                params.put("houselist_item_projectId", mAdapter.getItem(position).projectId);
                AnalyticsAgent.onEvent("houselist_click", params);
                Bundle bundle = new Bundle();
                bundle.putString("id", getItems().get(position).projectId);
                goToOthers(NewHouseDetailActivity.class, bundle);
                break;
            case R.id.lv_group:
                NewHouseFilterBean leftBean = leftAdapter.getItem(position);
                // Tapping the group that is already selected does nothing. Otherwise the middle
                // list switches to that group's options, and selections inside each group are
                // kept.
                if (leftBean.selected != 1) {
                    leftAdapterSelectIndex = position;
                    leftAdapter.selectItemRefresh(position);
                    middleAdapter.setDatas(middleListData.get(position));
                }
                break;
            case R.id.lv_area:
                NewHouseFilterBean middleBean = middleAdapter.getItem(position);
                // Choosing an option clears the marks in every other group, so only one group
                // holds a chosen option. The request's location fields are then rewritten to
                // match.
                if (middleBean.selected != 1) {
                    middleAdapterSelectIndex = position;
                    middleAdapter.selectItemRefresh(position);
                    int size = leftListData.size();
                    //重置其他分组的选中状态
                    for (int i = 0; i < size; i++) {
                        if (i != leftAdapterSelectIndex) {
                            List<NewHouseFilterBean> beanList = middleListData.get(i);
                            resetFilterState(beanList, -1);
                        }
                    }
                    //设置顶部
                    if (position == 0) {
                        initFilterTitleText(tv_filter_1,
                                position,
                                getString(R.string.newhouse_houses_district_filtertitle));
                    } else {
                        initFilterTitleText(tv_filter_1, position, middleBean.name);
                    }
                    // The field to fill is chosen by comparing the group's name with the localized
                    // group labels. All five location fields are cleared first so that, for
                    // example, moving from area to subway never sends both.
                    String leftName = leftListData.get(leftAdapterSelectIndex).name;
                    //清空区域、地铁、附近筛选条件
                    request.area = null;
                    request.subway = null;
                    request.distance = null;
                    request.latitude = null;
                    request.longitude = null;
                    if (leftName.equals(getString(R.string.newhouse_filter_area))) {
                        request.area = middleBean.value;
                    } else if (leftName.equals(getString(R.string.newhouse_filter_subway))) {
                        request.subway = middleBean.value;
                    } else if (leftName.equals(getString(R.string.newhouse_filter_nearby))) {
                        request.distance = middleBean.value;
                        // Coordinates are sent only with a non-empty distance. The nearby group
                        // exists only when a location was known while the groups were being built.
                        if (!TextUtils.isEmpty(request.distance)) {
                            request.longitude = "" +
                                    MyApplication.getInstance().location.getLongitude();
                            request.latitude = ""
                                    + MyApplication.getInstance().location.getLatitude();
                        }
                    }
                    onRefresh();
                }
                // The panel closes even when the tapped option was already selected.
                hideAllFilterDialog();
                break;
            case R.id.lv_price:
                NewHouseFilterBean priceBean = priceAdapter.getItem(position);
                // Any price row tap drops the custom range and empties both inputs, including a
                // tap on the row that is already selected.
                sCustomMinPrice = sCustomMaxPrice = null;
                et_max_price.setText("");
                et_min_price.setText("");
                //如果点击的不是当前的项，则刷新状态
                if (priceBean.selected == 0) {
                    priceAdapter.selectItemRefresh(position);
                    if (position == 0) {
                        initFilterTitleText(tv_filter_2, position, getString(
                                R.string.newhouse_houses_price_filtertitle));
                    } else {
                        initFilterTitleText(tv_filter_2, position, priceBean.name);
                    }
                    //设置价格
                    request.minPrice = priceBean.minValue;
                    request.maxPrice = priceBean.maxValue;
                    onRefresh();
                }
                hideAllFilterDialog();
                break;
            case R.id.lv_room:
                NewHouseFilterBean roomBean = roomAdapter.getItem(position);
                //如果点击的不是当前的项，则刷新状态
                if (roomBean.selected == 0) {
                    roomAdapter.selectItemRefresh(position);
                    if (position == 0) {
                        initFilterTitleText(tv_filter_3, position, getString(R.string.newhouse_houses_room_filtertitle));
                    } else {
                        initFilterTitleText(tv_filter_3, position, roomBean.name);
                    }
                    request.room = roomBean.value;
                    onRefresh();
                }
                hideAllFilterDialog();
                break;
        }
    }

    /**
     * 给顶部的bar设置
     */
    private void initFilterTitleText(TextView textView, int position, String title) {
        // Position 0 is the default "no limit" choice and shows the title in white; any other
        // position shows it in green.
        if (position == 0) {
            textView.setText(title);
            textView.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            textView.setTextColor(UIUtils.getColor(R.color.house_detail_green));
            textView.setText(title);
        }
    }

    /**
     * Marks only the row at position as selected; -1 clears every row in the list.
     */
    private void resetFilterState(List<NewHouseFilterBean> beanList, int position) {
        for (int i = 0; i < beanList.size(); i++) {
            if (i == position) {
                beanList.get(i).selected = 1;
            } else {
                beanList.get(i).selected = 0;
            }
        }
    }

    /**
     * requetsCode is not read. The result code selects one of three branches (more filters, plain
     * query, suggestion), and any other code is ignored.
     */
    @Override
    public void notifyResult(int requetsCode, int resultCode, Bundle mBundler) {
        if (resultCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYFILTER_HOUSE_CODE) {

            // Replaces the stored choices; tab 4 turns green when at least one option is chosen.
            this.moreFilterList = (List<NewHouseFilterBean>) mBundler
                    .getSerializable("data");
            if (moreFilterList != null && moreFilterList.size() > 0) {
                tv_filter_4
                        .setTextColor(UIUtils.getColor(R.color.house_detail_green));
            } else {
                tv_filter_4.setTextColor(Color.WHITE);
            }
            setMoreFilterRequest();
        } else if (resultCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE) {
            // This branch uses a plain text query, so any build type set from an earlier
            // suggestion is dropped, while a state picked on the more-filter screen is kept.
            String query = mBundler.getString("query");
            request.query = query;
            tv_search.setText(query);
            request.stateFunction = getMoreFilterState();
            if (TextUtils.isEmpty(query)) {
                btn_clear.setVisibility(View.GONE);
            } else {
                btn_clear.setVisibility(View.VISIBLE);
            }
            onRefresh();
        } else if (resultCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSUG_CODE) {
            // A suggestion replaces stateFunction with its buildType. If the item is null,
            // stateFunction is still cleared but no refresh follows.
            NewHousesSugItem item = (NewHousesSugItem) mBundler.getSerializable("data");
            request.stateFunction = null;
            if (item != null) {
                request.query = item.text;
                tv_search.setText(item.text);
                if (TextUtils.isEmpty(item.text)) {
                    btn_clear.setVisibility(View.GONE);
                } else {
                    btn_clear.setVisibility(View.VISIBLE);
                }
                request.stateFunction = item.buildType;
                onRefresh();
            }
        }
    }

    /**
     * Returns the value of the last chosen option with parentPosition 1, or null when there is
     * none.
     */
    private String getMoreFilterState() {
        String state = null;
        if (moreFilterList != null) {
            for (NewHouseFilterBean bean : moreFilterList) {
                if (bean.parentPosition == 1) {
                    state = bean.value;
                }
            }
        }
        return state;
    }

    // 拼接高级搜索的回调信息
    private void setMoreFilterRequest() {
        // All four fields are cleared first so options dropped on the more-filter screen do not
        // linger. Groups: 0 adds to a comma list, 1 sets state, 2 sets sold state, 3 sets sort,
        // where "0" means desc and "1" means asc. Example: (0,"x"), (0,"y"), (3,"1") gives
        // specialCharact "x,y" and sort "asc".
        request.stateFunction = null;
        request.specialCharact = null;
        request.soldState = null;
        request.sort = null;
        String specials = null;
        if (moreFilterList != null && moreFilterList.size() > 0) {
            for (NewHouseFilterBean bean : moreFilterList) {
                switch (bean.parentPosition) {
                    case 0:
                        if (specials == null) {
                            specials = bean.value;
                        } else {
                            specials += "," + bean.value;
                        }
                        break;
                    case 1:
                        request.stateFunction = bean.value;
                        break;
                    case 2:
                        request.soldState = bean.value;
                        break;
                    case 3:
                        if ("0".equals(bean.value)) {
                            request.sort = "desc";
                        } else if ("1".equals(bean.value)) {
                            request.sort = "asc";
                        }
                        break;
                }
            }
            request.specialCharact = specials;
        }
        // Refreshes even when the list is empty, so clearing every option reloads the list without
        // those filters.
        onRefresh();

    }

}
