/*
 * Shows a paged list of the agent's private customers, 20 rows per request, and lets the user
 * narrow it with filters. Fragment arguments set the start mode, the source value and the tab, and
 * the tab picks one of two paths: the built-in four-column filter bar writing into the shared
 * request object, or a SelectionTabGroup whose presenter supplies a parameter map for a separate
 * endpoint. Every filter change, search result from notifyResult and more-filter event updates
 * that state and then calls onRefresh, while getDatas posts enqueueDatas with an optional one-shot
 * delay. Row taps return the customer to the caller, open a chat or open the detail screen,
 * depending on the start mode. Each network call is kept in a field so a newer call cancels the
 * older one, and onDestroyView and onDestroy cancel the calls still held.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.model.event.CustomerRefreshEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListFragment;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.NewHouseHttpMsgNoticeUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.libcore.view.selection.SelectionTabFilterPresenter;
import com.torneza.newlink.libcore.view.selection.SelectionTabGroup;
import com.torneza.newlink.model.bean.NewHousePrivateCustomerStateVo;
import com.torneza.newlink.model.bean.PrivateCustomerFilterList;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.model.event.CustomerFilterMoreEvent;
import com.torneza.newlink.model.request.NewHouseCustomerRequest;
import com.torneza.newlink.model.response.CustomerListVo;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;
import com.torneza.newlink.ui.adapter.NewHousePrivateCustomersAdapter;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.PluginIntentUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * The type argument is the row bean. The adapter routes button taps inside a row to onItemClick.
 * Taps on whole rows and on the three filter lists arrive through onRealItemClick, where they are
 * told apart by the id of the parent list.
 */
public class NewHouseCustomerPrivateListFragment extends BaseListFragment<NewHousePrivateCustomerBean>
        implements OnItemClickListener<NewHousePrivateCustomerBean> {

    /**
     * Serves both as the argument key that carries the tab and, from onCreate, as the default tab
     * value. While mCustomerTab equals it, the built-in filter bar is shown and
     * autoRefreshFirstLoad returns true.
     */
    public static final String KEY_NEWHOUSE_CUSTOMER_TAB = "NEWHOUSE_CUSTOMER";
    public static final String TAB_NEWHOUSE = "NEWHOUSE_CUSTOMER";

    /**
     * Assigned in getAdapter. enqueueDatas pushes the registerEnabled flag into it, and
     * onRealItemClick clears the isNew mark on the tapped row through it.
     */
    private NewHousePrivateCustomersAdapter mPrivateCustomersAdapter;

    /**
     * The state, intention and sort drop-down panels. showFilterDialog hides all of them before it
     * opens one, so no more than one is visible together with the lyt_filter_all overlay.
     */
    private LinearLayout ll_panel_state;
    private LinearLayout ll_panel_intention;
    private RelativeLayout filter_tab;
    private LinearLayout ll_panel_sort;
    private LinearLayout lyt_filter_all;
    /**
     * The four filter titles. A non-default pick replaces the title with the item name in the
     * theme color, and picking position 0 restores the default text and color.
     */
    private TextView tv_filter_1;
    private TextView tv_filter_2;
    private TextView tv_filter_3;
    private TextView tv_filter_4;
    private NewHouseFilterAdapter stateAdapter;
    private NewHouseFilterAdapter intentionAdapter;
    private NewHouseFilterAdapter sortAdapter;
    private ListView lv_intention;
    private ListView lv_state;
    private ListView lv_sort;
    /**
     * Holding each call lets a new request cancel the one still running, so a late response from
     * an older filter cannot overwrite newer rows.
     */
    private HttpCall<Result<CustomerListVo>> mListCall;
    private HttpCall<Result<PrivateCustomerFilterList>> mFilterStateCall;
    private HttpCall<Result<NewhouseReportUserBean>> mUserInfoCall;
    public static final int FROM_PRIVATE_CUSTOMER = 1;
    public static final int FROM_CHOOSE_CUSTOMER = 2;

    // 客户列表类型，FROM_PRIVATE_CUSTOMER：报备页面启动知道列表选择  FROM_CHOOSE_CUSTOMER：正常列表页报备打开页面
    private int mFrom;
    //区分从哪里启动，是正常页面或拨打电话导致报备
    private int mMsgType;
    // 选择的客户（知道列表选择）
    private ReportRequestInfo mSelectCustomer;

    /**
     * The shared filter state for the default tab. A null field means that filter is not applied,
     * and offset and limit are rewritten on every page load in enqueueDatas.
     */
    public NewHouseCustomerRequest request = new NewHouseCustomerRequest();

    /**
     * Set only by setUserVisibleHint. It gates the toasts so that they appear only while this
     * fragment is reported as visible.
     */
    private boolean isVisibleToUsers;

    /**
     * 管培生
     */
    private String mCustomerTab;
    /**
     * Kept so that onDestroyView can cancel a quota dialog that is still showing.
     */
    private MyAlertDialog mMyAlertDialog;
    /**
     * One-shot delay in milliseconds for the next getDatas run. The refresh event sets it to 1000,
     * and the posted runnable puts it back to 0 once it has run.
     */
    private long mRefreshDataDelay = 0;
    /**
     * Cached across view recreation, so filter titles, panels and adapters survive when
     * onCreateView runs again.
     */
    private View contentView;
    /**
     * Query map for the bizcircle tab only. The presenter callback replaces it with the
     * presenter's own map, and enqueueDatas then writes offset and limit into that map.
     */
    private Map<String, String> managerCustomerListParams = new HashMap<>();
    /**
     * Read from the "type" argument. Value 1 marks the selected customer and returns the tapped
     * row through backForResult, value 3 changes the empty-list text and opens a chat on tap, and
     * every other value opens the detail screen.
     */
    private int mStartMode;
    /**
     * 带选择
     */
    public static final String TAB_NEWHOUSE_BIZCIRCLE = "NEWHOUSE_CUSTOMER_BIZCIRCLE";

    /**
     * The bundle is read in onCreate under the keys "from", "type", "data" and
     * KEY_NEWHOUSE_CUSTOMER_TAB.
     */
    public static NewHouseCustomerPrivateListFragment getInstance(Bundle bundle) {

        NewHouseCustomerPrivateListFragment mCustomerFragment = new NewHouseCustomerPrivateListFragment();
        mCustomerFragment.setArguments(bundle);
        return mCustomerFragment;
    }

    /**
     * Created only for tabs other than the default tab, in initFilterPresent.
     */
    private SelectionTabFilterPresenter mFilterPresenter;
    private SelectionTabGroup mSelectionTabGroup;
    /**
     * The latest selections from the more-filter screen. The list is sent back to that screen when
     * it is reopened, and setMoreFilterRequest translates it into request fields.
     */
    private List<NewHouseFilterBean> moreFilterList;


    /**
     * Sets a 1000 ms delay before calling onLoadingRefresh, so the next getDatas run waits one
     * second before it sends the list request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CustomerRefreshEvent event) {
        mRefreshDataDelay = 1000;
        onLoadingRefresh();
    }

    /**
     * Builds the row adapter and stores it in mPrivateCustomersAdapter for later use. The first
     * listener receives a customer id and the second a phone number, and each records a "home"
     * click event with its own fixed code.
     */
    protected BaseListAdapter<NewHousePrivateCustomerBean> getAdapter() {
        mPrivateCustomersAdapter = new NewHousePrivateCustomersAdapter(getActivity(), this, mStartMode, new DigOnTelephoneClickListener() {
            @Override
            public void onTelephoneClick(String customerId) {
                DigStatisticsManager.saveClickEventWithAction("home", new DigActionParams.Builder()
                        .put("linkxinfangapp_click", "10001")
                        .put("customerid", customerId)
                        .build()
                        );
            }
        }, new DigOnTelephoneClickListener() {
            @Override
            public void onTelephoneClick(String phone) {
                DigStatisticsManager.saveClickEventWithAction("home", new DigActionParams.Builder()
                        .put("linkxinfangapp_click", "10003")
                        .put("customerphone", phone)
                        .build()
                        );
            }
        });
        return mPrivateCustomersAdapter;
    }

    /**
     * Loading is posted through the handler rather than run at once, which lets a refresh event
     * defer it. For example, after a CustomerRefreshEvent the request goes out about 1000 ms
     * later, and because the delay is then reset, later page loads go out with no delay.
     */
    protected void getDatas() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enqueueDatas();
                mRefreshDataDelay = 0;
            }
        }, mRefreshDataDelay);
    }


    /**
     * Loads one page of 20 rows; for example, page index 2 gives offset 40 and limit 20. Any list
     * call still running is cancelled first. The bizcircle tab uses the manager endpoint with the
     * presenter map, and every other tab sends the request object as body parameters.
     */
    private void enqueueDatas() {
        // The posted runnable can fire after the fragment has been detached, and in that case
        // nothing is sent.
        if (getActivity() == null) {
            return;
        }
        request.offset = getPageIndex() * 20;
        request.limit = 20;
        if (mListCall != null) {
            mListCall.cancel();
        }
        // onCreate replaces an empty tab with the default tab, so after onCreate the tab value
        // alone decides which endpoint is used.
        if (StringUtil.isNotEmpty(mCustomerTab)) {
            if (TAB_NEWHOUSE_BIZCIRCLE.equals(mCustomerTab)) {
                // Paging is stored as strings in the map because the manager endpoint takes a
                // string map rather than the request object.
                managerCustomerListParams.put("offset", getPageIndex() * 20 + "");
                managerCustomerListParams.put("limit", 20 + "");
                mListCall = ServiceGenerator.createService(NetApiService.class).getNewHouseManagerPrivateCustomers(
                        managerCustomerListParams);

            } else {
                mListCall = ServiceGenerator.createService(NetApiService.class).getNewHousePrivateCustomers(
                        RequestMapGenerateUtil.getBodyParams(request));

            }
        } else {
            mListCall = ServiceGenerator.createService(NetApiService.class).getNewHousePrivateCustomers(
                    RequestMapGenerateUtil.getBodyParams(request));
        }

        mListCall.enqueue(new SimpleCallBackAdapter<Result<CustomerListVo>>() {

            @Override
            public void onResponse(Result<CustomerListVo> result, Response<?> response, Throwable throwable) {
                // Closes the boot-time measurement that onCreate started.
                BootTimeUtil.logEndTime(NewHouseCustomerPrivateListFragment.this);
                // The response may arrive after the fragment has been detached, and then it is
                // dropped without touching any views.
                if (getActivity() == null) {
                    return;
                }
                View noDataView;
                // In start mode 3, the empty-list view gets a dedicated message string in place of
                // the default one.
                if (mStartMode == 3) {
                    noDataView = NewHouseHttpMsgNoticeUtils.initListNoDataView(result, getPluginContext().getString(R.string
                            .newhouse_noregister_cannot_chat));
                } else {
                    noDataView = NewHouseHttpMsgNoticeUtils.initListNoDataView(result);
                }
                // When the helper returns null, the previous empty-list view is kept.
                if (noDataView != null) {
                    defultNoDataView = noDataView;
                }

                // Starts from an empty list and zero pages, so a null result or a missing voList
                // still reaches setDatas with no rows and no further pages.
                List<NewHousePrivateCustomerBean> data = new ArrayList<>();
                setTotalPages(0);
                if (result != null) {
                    if (result.data != null && result.data.voList != null) {
                        // Only a registerEnabled value of exactly 1 enables the register action in
                        // the adapter.
                        mPrivateCustomersAdapter.setRegisterEnabled(result.data.registerEnabled == 1);
                        // In start mode 1, any row whose customerId equals the customer already
                        // chosen is flagged as selected. Only rows in the current page are
                        // checked, and an empty id flags nothing.
                        if (mStartMode == 1 && mSelectCustomer != null) {
                            for (NewHousePrivateCustomerBean bean : result.data.voList) {
                                if (!TextUtils.isEmpty(mSelectCustomer.customerId) && mSelectCustomer.customerId.equals(bean
                                        .customerId)) {
                                    // 置标志位
                                    bean.selected = 1;
                                }
                            }
                        }
                        data.addAll(result.data.voList);
                        setTotalPages(getTotalPages(result.data.total));
                        // Quota prompts are shown only for the first page, not on every later page
                        // load.
                        if (getPageIndex() == 0) {
                            // 仅在当前页面可见时提示客户数量
                            Fragment parent = getParentFragment();
                            // The prompt also needs a parent fragment that is not hidden, and this
                            // fragment must be neither hidden nor paused.
                            boolean isParent = parent != null && !parent.isHidden();
                            if (isParent && !isHidden() && isResumed()) {
                                // Worked cases: 0 opens a dialog even when isVisibleToUsers is
                                // false, 3 shows a toast with the number 3, and both 6 and -1 fall
                                // to the last branch, which shows the total count instead.
                                int remainingQuota = result.data.remainingQuota;
                                /**
                                 * 剩余可添加客户数等于0时用弹框提示，大于0且不超过5时用toast提示剩余数量，否则用toast提示客户总数
                                 */
                                if (remainingQuota == 0) {
                                    mMyAlertDialog = new MyAlertDialog(getActivity()).setIcon(R.drawable.icon_alert_prompt)
                                            .setMessage(getPluginContext().getString(R
                                                    .string.str_customer_equal_upper_limit))
                                            .setPositiveButton(R.string.i_know_2, null);
                                    mMyAlertDialog.show();
                                } else if (remainingQuota > 0 && remainingQuota <= 5) {
                                    if (isVisibleToUsers) {
                                        ToastUtil.toast(getPluginContext(),
                                                getPluginContext().getString(R.string
                                                        .toast_customer_upper_limit,
                                                        remainingQuota));
                                    }
                                } else {
                                    if (isVisibleToUsers) {
                                        ToastUtil.toast(getPluginContext(),
                                                getPluginContext().getString(R.string
                                                        .newhouse_toast_string,
                                                        result.data.total));
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs on success and failure alike, so the list always leaves its loading state.
                setDatas(data);
            }
        });
    }

    /**
     * Records a page-view event holding the current filter values. Price and size are joined as
     * "min-max"; for example, a minimum of 100 with no maximum is sent as "100-null".
     */
    private void dig() {
        DigActionParams.Builder builder = new DigActionParams.Builder();
        builder.put("home_tab", "cust")
                .put("status", request.processState)
                .put("intent", request.intention)
                .put("sort", request.sort)
                .put("sign", request.purpose)
                .put("maintime", request.mtime)
                .put("room", request.bedroom)
                .put("price", request.minTotalPrice + "-" + request.maxTotalPrice)
                .put("size", request.minArea + "-" + request.maxArea);

        DigStatisticsManager.savePvEventWithAction("home", builder.build());
    }


    /**
     * Missing arguments leave the mode and source at 0 and the selected customer null. The tab
     * falls back to the default tab either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BootTimeUtil.logStartTime(this);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mFrom = mBundle.getInt("from");
            mStartMode = mBundle.getInt("type");
            mSelectCustomer = (ReportRequestInfo) mBundle.getSerializable("data");
            mCustomerTab = mBundle.getString(KEY_NEWHOUSE_CUSTOMER_TAB);
        }
        if (StringUtil.isEmpty(mCustomerTab)) {
            mCustomerTab = KEY_NEWHOUSE_CUSTOMER_TAB;
        }
        DigStatisticsManager.savePvEvent("newh_customer");
    }

    /**
     * Registers with EventBus on every call, which matches the unregister in onDestroyView. On
     * later calls the cached view is detached from its old parent, because Android does not allow
     * a view to be added to a second parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LayoutInflater pluginInflater = LayoutInflater.from(getPluginContext());

        if (contentView == null) {
            contentView = pluginInflater.inflate(R.layout.newhouse_customer_fragment_privatecustomerlist, container, false);
            initViews(contentView);
            mSelectionTabGroup = (SelectionTabGroup) findViewById(contentView, R.id.tab_group);
            filter_tab = (RelativeLayout) findViewById(contentView, R.id.filter_tab);
            // The default tab shows the four-column bar. Other tabs use the tab group, and the
            // presenter is initialised only after mSelectionTabGroup has been found, because init
            // needs it.
            if (KEY_NEWHOUSE_CUSTOMER_TAB.equals(mCustomerTab)) {
                filter_tab.setVisibility(View.VISIBLE);
                mSelectionTabGroup.setVisibility(View.GONE);

            } else {
                initFilterPresent();
                filter_tab.setVisibility(View.GONE);
                mSelectionTabGroup.setVisibility(View.VISIBLE);
            }
            tv_filter_1 = (TextView) findViewById(contentView, R.id.tv_filter_1);
            tv_filter_2 = (TextView) findViewById(contentView, R.id.tv_filter_2);
            tv_filter_3 = (TextView) findViewById(contentView, R.id.tv_filter_3);
            tv_filter_4 = (TextView) findViewById(contentView, R.id.tv_filter_4);
            lyt_filter_all = (LinearLayout) findViewById(contentView, R.id.lyt_filter_all);
            // The overlay and all four tab cells are handled by onClick.
            lyt_filter_all.setOnClickListener(this);
            findViewById(contentView, R.id.ll_filter_1).setOnClickListener(this);
            findViewById(contentView, R.id.ll_filter_2).setOnClickListener(this);
            findViewById(contentView, R.id.ll_filter_3).setOnClickListener(this);
            findViewById(contentView, R.id.ll_filter_4).setOnClickListener(this);
            // The state panel starts with an empty adapter that getFilterStateData fills later,
            // while the intention and sort panels are filled from resources right away.
            initStateFilterView(contentView);
            initIntentionFilterView(contentView);
            initSortFilterView(contentView);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    /**
     * Hands the presenter the activity, the tab group and the filter-options call. Each filter
     * change replaces the whole parameter map and triggers onRefresh.
     */
    private void initFilterPresent() {
        mFilterPresenter = new SelectionTabFilterPresenter();
        mFilterPresenter.init(getActivity(), mSelectionTabGroup, ServiceGenerator.createService(NetApiService.class)
                .getCustomerListFilter());
        mFilterPresenter.setCallBackListener(new SelectionTabFilterPresenter.CallBackListener() {
            @Override
            public void onFilterChange(Map<String, String> filterParams) {
                managerCustomerListParams = filterParams;
                onRefresh();
            }
        });
    }


    /**
     * Returns true only for the default tab and false for every other tab.
     */
    @Override
    protected boolean autoRefreshFirstLoad() {
        return KEY_NEWHOUSE_CUSTOMER_TAB.equals(mCustomerTab);
    }

    /**
     * Unregisters from EventBus, then cancels the list call and any quota dialog, all before the
     * base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mListCall != null) {
            mListCall.cancel();
        }

        if (mMyAlertDialog != null) {
            mMyAlertDialog.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Taps on the panel background reach onClick. That handler has no branch for the panel's id,
     * so only the lyt_filter_all overlay closes panels there.
     */
    private void initStateFilterView(View view) {
        ll_panel_state = (LinearLayout) findViewById(view, R.id.ll_panel_state);
        lv_state = (ListView) findViewById(view, R.id.lv_state);
        ll_panel_state.setOnClickListener(this);
        lv_state.setOnItemClickListener(this);
        stateAdapter = new NewHouseFilterAdapter(getPluginContext());
        lv_state.setAdapter(stateAdapter);

    }

    /**
     * Channel agents get a separate pair of intention label and value arrays, chosen through
     * AgentConfig.isFromChannel.
     */
    private void initIntentionFilterView(View view) {
        ll_panel_intention = (LinearLayout) findViewById(view, R.id.ll_panel_intention);
        lv_intention = (ListView) findViewById(view, R.id.lv_intention);
        lv_intention.setOnItemClickListener(this);
        ll_panel_intention.setOnClickListener(this);
        intentionAdapter = new NewHouseFilterAdapter(getPluginContext());
        lv_intention.setAdapter(intentionAdapter);

        if (AgentConfig.isFromChannel()) {
            initFilterAdapter(intentionAdapter, R.array.newhouse_customer_intention_for_channel_filter,
                    R.array.newhouse_customer_intention_for_channel_filtervalue);
        } else {
            initFilterAdapter(intentionAdapter, R.array.newhouse_customer_intention_filter,
                    R.array.newhouse_customer_intention_filtervalue);
        }
    }

    private void initSortFilterView(View view) {
        ll_panel_sort = (LinearLayout) findViewById(view, R.id.ll_panel_sort);
        lv_sort = (ListView) findViewById(view, R.id.lv_sort);
        lv_sort.setOnItemClickListener(this);
        ll_panel_sort.setOnClickListener(this);
        sortAdapter = new NewHouseFilterAdapter(getPluginContext());
        lv_sort.setAdapter(sortAdapter);

        initFilterAdapter(sortAdapter, R.array.newhouse_customer_sort_filter, R.array.newhouse_customer_sort_filtervalue);
    }

    /**
     * Pairs the i-th label with the i-th value from two string arrays and marks entry 0 as
     * selected. Entry 0 acts as the "no filter" choice: picking it in onRealItemClick clears the
     * request field. The values array must be at least as long as the labels array.
     */
    private void initFilterAdapter(NewHouseFilterAdapter adapter, int keyId, int valuesId) {
        String[] keys = UIUtil.getStringArray(getPluginContext(), keyId);
        String[] values = UIUtil.getStringArray(getPluginContext(), valuesId);
        List<NewHouseFilterBean> filters = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = keys[i];
            bean.value = values[i];
            bean.position = i;
            if (i == 0) {
                bean.selected = 1;
            }
            filters.add(bean);
        }
        adapter.setDatas(filters);
    }

    /**
     * When the analytics bridge returns 1, the click is treated as consumed and nothing else
     * happens.
     */
    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.ll_filter_1) {
            filter1Action();

        } else if (i == R.id.ll_filter_2) {
            filter2Action();

        } else if (i == R.id.ll_filter_3) {
            filter3Action();

        } else if (i == R.id.ll_filter_4) {
            filter4Action();

        } else if (i == R.id.lyt_filter_all) {
            hideAllFilterDialog();

        }
    }

    protected void filter1Action() {
        //第一个选项卡是由接口返回数据，在没有数据的情况下要进行数据请求，避免重复请求
        //所以在这里先做一次拦截判断
        if (stateAdapter.getDatas() != null && stateAdapter.getDatas().size() > 1) {
            showFilterDialog(ll_panel_state);
            stateAdapter.notifyDataSetChanged();
        } else {
            hideAllFilterDialog();
            getFilterStateData();
        }
    }

    /**
     * When offline, it only shows a toast. Otherwise it shows the progress bar, cancels any
     * earlier state request and fetches the options. Errno 0 with a list builds the panel, a
     * non-zero errno shows the server's error text, and a null result or missing list shows a
     * generic message.
     */
    private void getFilterStateData() {
        if (!NetworkUtil.isConnected(getPluginContext())) {
            if (isVisibleToUsers) {
                ToastUtil.toast(getPluginContext(), R.string.newhouse_no_net);
            }
        } else {
            mProgressBar.show();
            if (mFilterStateCall != null) {
                mFilterStateCall.cancel();
            }
            mFilterStateCall = ServiceGenerator.createService(CustomerApi.class).getPrivateCustomerStateFilter();
            mFilterStateCall.enqueue(new SimpleCallBackAdapter<Result<PrivateCustomerFilterList>>() {
                @Override
                public void onResponse(Result<PrivateCustomerFilterList> result, Response<?> response, Throwable throwable) {
                    // Dismissed before any other check, so the progress bar closes on every
                    // outcome.
                    mProgressBar.dismiss();
                    if (result != null) {
                        if (result.errno == 0) {
                            if (result.data != null && result.data.status_list != null) {
                                initStateFilterListView(result.data.status_list);
                            } else {
                                if (isVisibleToUsers) {
                                    ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                                }
                            }
                        } else {
                            if (isVisibleToUsers) {
                                ToastUtil.toast(getPluginContext(), result.error);
                            }
                        }
                    } else {
                        if (isVisibleToUsers) {
                            ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                        }
                    }
                }

                /**
                 * 初始化状态过滤器ListView
                 *
                 * @param status_list
                 */
                private void initStateFilterListView(List<NewHousePrivateCustomerStateVo> status_list) {

                    // Rebuilds the state entries in server order with entry 0 selected, then opens
                    // the panel, so a successful fetch shows the options at once.
                    List<NewHouseFilterBean> filters = new ArrayList<>();
                    for (int i = 0; i < status_list.size(); i++) {
                        NewHouseFilterBean bean = new NewHouseFilterBean();
                        bean.name = status_list.get(i).name;
                        bean.value = status_list.get(i).value;
                        bean.position = i;
                        if (i == 0) {
                            bean.selected = 1;
                        }
                        filters.add(bean);
                    }

                    stateAdapter.setDatas(filters);
                    showFilterDialog(ll_panel_state);
                }
            });
        }
    }

    /**
     * Toggles the intention panel and redraws its selection marks.
     */
    protected void filter2Action() {
        showFilterDialog(ll_panel_intention);
        intentionAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the sort panel and redraws its selection marks.
     */
    protected void filter3Action() {
        showFilterDialog(ll_panel_sort);
        sortAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the more-filter screen by class name, passing mFrom and the current selections.
     * onEventFilter applies only a CustomerFilterMoreEvent whose target equals that mFrom value.
     */
    protected void filter4Action() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", mFrom);
        mBundle.putSerializable("data", (Serializable) moreFilterList);
        PluginIntentUtil.goToOthers(getActivity(), "newlink",
                "com.torneza.newlink.ui.app.customer.NewHouseCustomerFilterMoreActivity", mBundle);
    }

    /**
     * Works as a toggle. Tapping the tab of an open panel closes everything, and tapping another
     * tab closes the others before showing this panel with the overlay.
     */
    protected void showFilterDialog(View view) {
        if (view.isShown()) {
            hideAllFilterDialog();
        } else {
            hideAllFilterDialog();
            lyt_filter_all.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * For the three filter lists, tapping the entry that is already selected does nothing.
     * Otherwise position 0 restores the default title and nulls the request field, while any other
     * position shows the item name and stores its value. The list then reloads and the page view
     * is recorded.
     */
    @Override
    protected void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
        int i = parent.getId();
        if (i == R.id.lv_state) {
            NewHouseFilterBean stateBean = stateAdapter.getItem(position);
            if (stateBean.selected == 0) {
                stateAdapter.selectItemNoRefresh(position);

                Context context = getPluginContext();
                if (position == 0) {
                    tv_filter_1.setText(R.string.newhouse_customer_state_filtertitle);
                    tv_filter_1.setTextColor(UIUtil.getColor(context, R.color.newhosue_customer_filter_default));
                    request.processState = null;
                } else {
                    tv_filter_1.setTextColor(ThemeHelper.getColor(Entry.getContext(), R.attr.theme_color_newhouse_list_filter_text));
                    tv_filter_1.setText(stateBean.name);
                    request.processState = stateBean.value;
                }
                onRefresh();
                dig();
            }
        } else if (i == R.id.lv_intention) {
            NewHouseFilterBean intentionBean = intentionAdapter.getItem(position);
            if (intentionBean.selected == 0) {
                intentionAdapter.selectItemNoRefresh(position);

                Context context = getPluginContext();
                if (position == 0) {
                    tv_filter_2.setText(R.string.newhouse_customer_intention_filtertitle);
                    tv_filter_2.setTextColor(UIUtil.getColor(context, R.color.newhosue_customer_filter_default));
                    request.intention = null;
                } else {
                    tv_filter_2.setTextColor(ThemeHelper.getColor(Entry.getContext(), R.attr
                            .theme_color_newhouse_list_filter_text));
                    tv_filter_2.setText(intentionBean.name);
                    request.intention = intentionBean.value;
                }
                onRefresh();
                dig();
            }
        } else if (i == R.id.lv_sort) {
            NewHouseFilterBean sortBean = sortAdapter.getItem(position);
            if (sortBean.selected == 0) {
                Context context = getPluginContext();
                if (position == 0) {
                    tv_filter_3.setText(R.string.newhouse_customer_sort_filtertitle);
                    tv_filter_3.setTextColor(UIUtil.getColor(context, R.color.newhosue_customer_filter_default));
                    request.sort = null;
                } else {
                    tv_filter_3.setTextColor(ThemeHelper.getColor(Entry.getContext(), R.attr
                            .theme_color_newhouse_list_filter_text));
                    tv_filter_3.setText(sortBean.name);
                    request.sort = sortBean.value;
                }
                // The sort list marks its selection after updating the title. The state and
                // intention lists do it before, but the result is the same.
                sortAdapter.selectItemNoRefresh(position);
                onRefresh();
                dig();
            }
        } else if (i == R.id.list) {
            // Clears the row's new mark in the adapter data. The bean used afterwards comes from
            // getItems at the same position.
            mPrivateCustomersAdapter.getDatas().get(position).isNew = false;
            AnalyticsAgent.onEvent("customer_card_click");
            NewHousePrivateCustomerBean bean = getItems().get(position);
            Bundle mBundle = new Bundle();
            mBundle.putString("name", bean.customerId);
            mBundle.putSerializable("data", bean);

            switch (mStartMode) {
                case 1:
                    // Start mode 1 replaces the "data" entry with a ReportRequestInfo and hands it
                    // back through backForResult with code 9992.
                    mBundle.putSerializable("data", new ReportRequestInfo(bean));
                    backForResult(null, mBundle, 9992);
                    break;
                case 3:
                    // Only the first phone number is used, and a customer without phones is
                    // ignored.
                    if (bean.phoneList != null && bean.phoneList.size() > 0) {
                        PhoneWrap phone = bean.phoneList.get(0);
                        goIM(phone, bean.name);
                    }
                    break;
                default:
                    // The detail screen also receives the current tab.
                    if (StringUtil.isNotEmpty(mCustomerTab)) {
                        mBundle.putString(KEY_NEWHOUSE_CUSTOMER_TAB, mCustomerTab);
                    }
                    PluginIntentUtil.goToOthers(getActivity(), "newlink",
                            "com.torneza.newlink.ui.app.customer.CustomDetailActivity", mBundle);
                    break;

            }

        }
        // Runs after every item click, including row taps, so no filter panel stays open.
        hideAllFilterDialog();

    }

    /**
     * Looks up the chat account for the phone number, with any earlier lookup cancelled. A usable
     * response that ContactUtils.canGotoChat accepts opens the chat with the returned ucId and
     * this fragment's arguments, and a failed or empty response shows a busy message.
     */
    private void goIM(PhoneWrap phone, final String customerName) {
        mProgressBar.show();

        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        mUserInfoCall = ServiceGenerator.createService(CoreApi.class).getNewHouseUserInfo(phone.phone);
        mUserInfoCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseReportUserBean>>() {
            @Override
            public void onResponse(Result<NewhouseReportUserBean> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                if (isSuccess() && entity.data != null) {
                    if (ContactUtils.canGotoChat(customerName, entity.data)) {
                        IMHandler.goToChat(entity.data.ucId, getArguments());
                    }
                } else {
                    if (isVisibleToUsers) {
                        ToastUtil.toast(getPluginContext(), R.string.newhouse_net_busy);
                    }
                }
            }
        });
    }

    /**
     * Hides all three panels and the overlay. Every filter action and every item click goes
     * through here.
     */
    private void hideAllFilterDialog() {
        ll_panel_state.setVisibility(View.GONE);
        ll_panel_intention.setVisibility(View.GONE);
        ll_panel_sort.setVisibility(View.GONE);
        lyt_filter_all.setVisibility(View.GONE);
    }

    /**
     * Handles only the add-report button. A positive leftTempUnfollowDay shows a notice while the
     * fragment is visible. Otherwise it records a click event with its source and opens
     * NewReportActivity with a ReportRequestInfo built from the row.
     */
    @Override
    public void onItemClick(int position, NewHousePrivateCustomerBean bean, View v) {
        Context context = getPluginContext();
        switch (v.getId()) {
            case R.id.btn_add_report:
                if (bean.leftTempUnfollowDay > 0 && isVisibleToUsers) {
                    ToastUtil.toast(context, context.getString(R.string.unattend_notice));
                } else {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("baobei_detail_from", "baobei_detail_from_customer_list_detail");
                    AnalyticsAgent.onEvent("baobei_click", params);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", new ReportRequestInfo(bean));
                    PluginIntentUtil.goToOthers(getActivity(), "newlink",
                            "com.torneza.newlink.ui.app.newreport.NewReportActivity", bundle);
                }
                break;
        }
    }

    /**
     * Becoming invisible also closes any popup that the tab group has open.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisibleToUsers = true;
        } else {
            if (mSelectionTabGroup != null) {
                mSelectionTabGroup.closeAllWindow();
            }
            isVisibleToUsers = false;
        }
    }

    /**
     * Cancels all three kinds of call, because their callbacks touch this fragment.
     */
    public void onDestroy() {
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        if (mFilterStateCall != null) {
            mFilterStateCall.cancel();
        }
        if (mListCall != null) {
            mListCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Applies more-filter results only when the event's target equals mFrom, so other customer
     * lists ignore them. The fourth tab turns to the theme color while any selection exists, and
     * then the request is rebuilt and the list reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFilter(CustomerFilterMoreEvent event) {
        if (event != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (mFrom == event.target) {
                    moreFilterList = event.list;
                    if (moreFilterList != null && moreFilterList.size() > 0) {
                        tv_filter_4.setTextColor(ThemeHelper.getColor(Entry.getContext(), R.attr.theme_color_newhouse_list_filter_text));
                    } else {
                        tv_filter_4.setTextColor(UIUtil.getColor(getPluginContext(), R.color.newhosue_customer_filter_default));
                    }
                    setMoreFilterRequest();
                    onRefresh();
                }
            }
        }
    }

    /**
     * Result code 10001 sets the search query from "query" and reloads, 9997 clears it and
     * reloads, and 9992 forwards the bundle to this fragment's own caller. All other codes are
     * ignored.
     */
    public void notifyResult(int requestCode, int resultCode, Bundle data) {

        if (resultCode == 10001) {
            request.query = data.getString("query");
            onRefresh();
            dig();
        } else if (resultCode == 9992) {
            backForResult(null, data, 9992);
        } else if (resultCode == 9997) {
            request.query = null;
            onRefresh();
            dig();
        }
    }

    /**
     * Clears all nine more-filter fields before applying the list, so a criterion removed on the
     * more-filter screen drops out of the request. Unknown parentPosition values are ignored, and
     * a later entry for the same group overwrites an earlier one.
     */
    private void setMoreFilterRequest() {

        request.mtime = null;
        request.maxArea = null;
        request.minArea = null;
        request.maxTotalPrice = null;
        request.minTotalPrice = null;
        request.purpose = null;
        request.property = null;
        request.bedroom = null;
        request.from_manager = null;
        // The group order differs by agent type. For example, parentPosition 1 sets bedroom for
        // channel agents but mtime for everyone else, and mtime and from_manager are never set for
        // channel agents.
        if (AgentConfig.isFromChannel()) {
            if (moreFilterList != null && moreFilterList.size() > 0) {
                for (NewHouseFilterBean bean : moreFilterList) {
                    switch (bean.parentPosition) {
                        case 0://用途
                            request.purpose = bean.value;
                            break;
                        case 1:// 房型
                            request.bedroom = bean.value;
                            break;
                        case 2:// 总价
                            request.minTotalPrice = bean.minValue;
                            request.maxTotalPrice = bean.maxValue;
                            break;
                        case 3:// 面积
                            request.minArea = bean.minValue;
                            request.maxArea = bean.maxValue;
                            break;
                        case 4:// 产权
                            request.property = bean.value;
                            break;
                    }
                }
            }
        } else {
            if (moreFilterList != null && moreFilterList.size() > 0) {
                for (NewHouseFilterBean bean : moreFilterList) {
                    switch (bean.parentPosition) {
                        case 0://用途
                            request.purpose = bean.value;
                            break;
                        case 1:// 到店联访
                            request.mtime = bean.value;
                            break;
                        case 2:// 房型
                            request.bedroom = bean.value;
                            break;
                        case 3:// 总价
                            request.minTotalPrice = bean.minValue;
                            request.maxTotalPrice = bean.maxValue;
                            break;
                        case 4:// 面积
                            request.minArea = bean.minValue;
                            request.maxArea = bean.maxValue;
                            break;
                        case 5:// 产权
                            request.property = bean.value;
                            break;
                        case 6:// 来源
                            request.from_manager = bean.value;
                            break;
                    }
                }
            }
        }
    }
}
