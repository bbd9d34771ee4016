/*
 * Shows a paged list of the agent's private customers fetched from the server, with a filter bar
 * of four entries above it. The state options come from the server, intention and sort options
 * come from string arrays, and the "more" options come back from a separate activity as a
 * CustomerFilterMoreEvent. Every filter choice writes into the shared request object and then
 * triggers onRefresh. The base list class calls getDatas, which posts enqueueDatas on the handler,
 * and enqueueDatas pages through the server with that request. What a row tap does depends on the
 * start mode read from the arguments. The EventBus subscription is registered in onCreateView and
 * dropped in onDestroyView.
 */
package com.torneza.newlink.ui.app.customer.fragment;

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
import android.widget.TextView;

import com.torneza.model.event.CustomerRefreshEvent;
import com.torneza.newlink.MyApplication;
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
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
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
import com.torneza.newlink.model.bean.NewHousePrivateCustomerStateVo;
import com.torneza.newlink.model.bean.PrivateCustomerFilterList;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.model.event.CustomerFilterMoreEvent;
import com.torneza.newlink.model.request.NewHouseCustomerRequest;
import com.torneza.newlink.model.response.CustomerListVo;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;
import com.torneza.newlink.ui.adapter.NewHousePrivateCustomersAdapter;
import com.torneza.newlink.ui.itf.IFragmentNotifyResult;
import com.torneza.newlink.ui.itf.ISetFragmentNotifyListner;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.PluginIntentUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Also serves as the item-button callback for the customer adapter, and receives results that the
 * host activity forwards through IFragmentNotifyResult.
 */
public class NewHousePrivateCustomeListFragment extends BaseListFragment<NewHousePrivateCustomerBean> implements
        OnItemClickListener<NewHousePrivateCustomerBean>, IFragmentNotifyResult {


    public static final int FROM_PRIVATE_CUSTOMER = 1;
    public static final int FROM_CHOOSE_CUSTOMER = 2;
    /**
     * Read from the "from" argument. It is passed on to the more-filter activity, and
     * onEventFilter compares it with the event target so that only the matching fragment applies
     * an incoming filter event.
     */
    private int mFrom;
    /**
     * Read from the "type" argument. In onRealItemClick, 1 returns the tapped customer as a
     * result, 3 opens a chat, and any other value opens the customer detail page. In enqueueDatas,
     * 3 also swaps in a different empty-list message.
     */
    private int mStartMode;
    private int mMsgType;
    private NewHousePrivateCustomersAdapter mPrivateCustomersAdapter;
    /**
     * One mutable query shared by all filters. The filter handlers set its fields, enqueueDatas
     * adds the paging fields, and the whole object is turned into the request body.
     */
    public NewHouseCustomerRequest request = new NewHouseCustomerRequest();
    /**
     * The customer passed in the "data" argument. In start mode 1 its customerId is used to mark
     * the matching row as selected.
     */
    private ReportRequestInfo mSelectCustomer;
    /**
     * Each call is kept in a field so that a newer request can cancel the one still in flight, and
     * so that lifecycle teardown can cancel it.
     */
    private HttpCall<Result<CustomerListVo>> mListCall;
    private HttpCall<Result<PrivateCustomerFilterList>> mFilterStateCall;
    private HttpCall<Result<NewhouseReportUserBean>> mUserInfoCall;
    private MyAlertDialog mMyAlertDialog;
    private LinearLayout lyt_filter_all;
    private TextView tv_filter_1;
    private TextView tv_filter_2;
    private TextView tv_filter_3;
    private TextView tv_filter_4;
    private LinearLayout ll_panel_state;
    private LinearLayout ll_panel_intention;
    private LinearLayout ll_panel_sort;
    private ListView lv_state;
    private ListView lv_intention;
    private ListView lv_sort;
    private NewHouseFilterAdapter stateAdapter; // 全部 筛选 adapter
    private NewHouseFilterAdapter intentionAdapter; // 意向 筛选 adapter
    private NewHouseFilterAdapter sortAdapter;// 排序 筛选 adapter
    private View contentView;
    /**
     * Holds the last selections returned by the more-filter activity. They are sent back when that
     * activity is reopened and are mapped into the request by setMoreFilterRequest.
     */
    private List<NewHouseFilterBean> moreFilterList; // 更多 筛选 bean


    /**
     * Factory that attaches the bundle as arguments, so onCreate can read "from", "type" and
     * "data" from it.
     */
    public static NewHousePrivateCustomeListFragment getInstance(Bundle bundle){
        NewHousePrivateCustomeListFragment mCustomerFragment = new NewHousePrivateCustomeListFragment();
        mCustomerFragment.setArguments(bundle);
        return mCustomerFragment;
    }

    /**
     * One-shot delay in milliseconds for the next load. The refresh event sets it to 1000, and the
     * posted runnable resets it to 0 after the load starts.
     */
    private long mRefreshDataDelay = 0;

    /**
     * Runs on the main thread for each CustomerRefreshEvent and reloads from the first page after
     * a one-second delay instead of at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CustomerRefreshEvent event) {
        mRefreshDataDelay = 1000;
        onLoadingRefresh();

    }

    /**
     * Builds the list adapter with the current start mode. The first listener records a click
     * event with the customer id, and the second records a different click event with the customer
     * phone.
     */
    @Override
    protected BaseListAdapter<NewHousePrivateCustomerBean> getAdapter() {
        // 打电话点击统计
        mPrivateCustomersAdapter = new NewHousePrivateCustomersAdapter(getActivity(), this, mStartMode, new
                DigOnTelephoneClickListener() {
                    @Override
                    public void onTelephoneClick(String customerId) {
                        DigStatisticsManager.saveClickEventWithAction("home", new
                                DigActionParams.Builder()
                                .put("linkxinfangapp_click", "10001")
                                .put("customerid", customerId)
                                .build());
                    }
                }, new DigOnTelephoneClickListener() {
            @Override
            public void onTelephoneClick(String customerPhone) {
                DigStatisticsManager.saveClickEventWithAction("home", new DigActionParams
                        .Builder()
                        .put("linkxinfangapp_click", "10003")
                        .put("customerphone", customerPhone)
                        .build());

            }
            });
        return mPrivateCustomersAdapter;
    }

    @Override
    protected void getDatas() {
        // 延迟 mRefreshDataDelay 后加载列表,默认立即执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enqueueDatas();
                // The reset happens only after the delayed run, so only the load that directly
                // follows a refresh event is delayed; later pages load with no delay.
                mRefreshDataDelay = 0;
            }
        }, mRefreshDataDelay);

    }

    /**
     * Fixed page size of 20, with an offset derived from the page index. For example, page index 2
     * gives offset 40 and limit 20. Nothing is sent if the fragment has no activity.
     */
    private void enqueueDatas() {
        if (getActivity() != null) {
            request.offset = getPageIndex() * 20;
            request.limit = 20;
            // Cancelling the previous list call keeps a slower, older response from overwriting
            // the results of a newer filter.
            if (mListCall != null) {
                mListCall.cancel();
            }

            mListCall = ServiceGenerator.createService(NetApiService.class).getNewHousePrivateCustomers
                    (RequestMapGenerateUtil.getBodyParams(request));

            mListCall.enqueue(new SimpleCallBackAdapter<Result<CustomerListVo>>() {

                @Override
                public void onResponse(Result<CustomerListVo> result, Response<?> response, Throwable t) {
                    BootTimeUtil.logEndTime(NewHousePrivateCustomeListFragment.this);
                    // The response can arrive after the fragment has detached, and the code below
                    // needs the activity and the plugin context.
                    if (getActivity() == null) {
                        return;
                    }
                    View noDataView;
                    if (mStartMode == 3) {
                        noDataView = NewHouseHttpMsgNoticeUtils.initListNoDataView(result, getPluginContext()
                                .getString
                                (R.string.newhouse_noregister_cannot_chat));
                    } else {
                        noDataView = NewHouseHttpMsgNoticeUtils.initListNoDataView(result);
                    }

                    // When the utility returns no view, the previous default empty view stays in
                    // place.
                    if (noDataView != null) {
                        defultNoDataView = noDataView;
                    }

                    ArrayList<NewHousePrivateCustomerBean> data = new ArrayList<>();
                    // Resetting the page count first means that a failed or empty response leaves
                    // no further pages to load.
                    setTotalPages(0);
                    if (result != null && result.data != null && result.data.voList != null) {
                        // registerEnabled == 1 表示已注册
                        mPrivateCustomersAdapter.setRegisterEnabled(result.data.registerEnabled == 1 ? true:false);
                        // In picking mode, each row whose customerId equals the preselected
                        // customer's id is flagged, so the previous choice shows as selected.
                        // Nothing is flagged when that id is empty.
                        if(mStartMode == 1 && mSelectCustomer != null){
                            // 标记已选中的客户
                            for(NewHousePrivateCustomerBean item:result.data.voList){
                                if(!TextUtils.isEmpty(mSelectCustomer.customerId) && mSelectCustomer.customerId.equals(item.customerId)){
                                    item.selected = 1;
                                }
                            }

                        }
                        data.addAll(result.data.voList);
                        // The base class converts the server's total count into a page count.
                        setTotalPages(getTotalPages(result.data.total));
                        // The quota prompts below appear only on the first page, so scrolling to
                        // later pages does not repeat them.
                        if (getPageIndex() == 0) {

                            Fragment parent = getParentFragment();

                            // Prompts appear only while this fragment and its parent are both
                            // visible and this fragment is resumed, which keeps background tabs
                            // from popping dialogs.
                            if (parent != null && !parent.isHidden() && !NewHousePrivateCustomeListFragment.this
                                    .isHidden()
                                    && NewHousePrivateCustomeListFragment.this.isResumed()) {
                                // A quota of 0 shows a blocking dialog, and a quota from 1 to 5
                                // shows a toast with the remaining count. Any other value, above 5
                                // or negative, shows a toast with the total customer count
                                // instead.
                                int remainingQuota = result.data.remainingQuota;
                                if (remainingQuota == 0) {
                                    mMyAlertDialog = new MyAlertDialog(getActivity()).setIcon(R.drawable
                                            .icon_alert_prompt).setMessage(getPluginContext().getString(R.string.str_customer_equal_upper_limit))
                                            .setPositiveButton(R.string.i_know_2, null);
                                    mMyAlertDialog.show();
                                } else if (remainingQuota > 0 && remainingQuota <= 5) {
                                    ToastUtil.toast(getPluginContext(), getPluginContext().getString(R.string
                                            .toast_customer_upper_limit, remainingQuota));
                                } else {
                                    ToastUtil.toast(getPluginContext(), getPluginContext()
                                            .getString(R.string
                                            .newhouse_toast_string, result.data.total));
                                }

                            }

                        }

                    }

                    // Called on every response, including failures, in which case the list
                    // receives an empty page.
                    setDatas(data);
                }
            });
        }


    }

    /**
     * Records a page-view event with the current filter fields. Price and size are joined with a
     * dash, so a minimum of "100" with a null maximum is sent as "100-null".
     */
    private void dig() {
        // 客户列表筛选统计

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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the load-time measurement that the first list response ends in enqueueDatas.
        BootTimeUtil.logStartTime(this);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mFrom = mBundle.getInt("from");
            mStartMode = mBundle.getInt("type");
            mSelectCustomer = (ReportRequestInfo) mBundle.getSerializable("data");
        }
    }

    /**
     * The inflated view is cached across view recreations. On reuse it is detached from its old
     * parent, because a view can have only one parent at a time. The EventBus is registered on
     * every call, paired with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Inflates with the plugin context so that the layout and resources resolve from the
        // plugin package.
        LayoutInflater pluginInflater = LayoutInflater.from(getPluginContext());
        if (contentView == null) {
            contentView = pluginInflater.inflate(R.layout.fragment_newhouse_privatecustomerlist, container, false);
            initViews(contentView);


            tv_filter_1 = (TextView) findViewById(contentView,R.id.tv_filter_1);
            tv_filter_2 = (TextView) findViewById(contentView,R.id.tv_filter_2);
            tv_filter_3 = (TextView) findViewById(contentView,R.id.tv_filter_3);
            tv_filter_4 = (TextView) findViewById(contentView,R.id.tv_filter_4);
            lyt_filter_all = (LinearLayout) findViewById(contentView,R.id.lyt_filter_all);
            lyt_filter_all.setOnClickListener(this);
            findViewById(contentView,R.id.ll_filter_1).setOnClickListener(this);
            findViewById(contentView,R.id.ll_filter_2).setOnClickListener(this);
            findViewById(contentView,R.id.ll_filter_3).setOnClickListener(this);
            findViewById(contentView,R.id.ll_filter_4).setOnClickListener(this);

            initStateFilterView(contentView); // 全部筛选
            initIntentionFilterView(contentView); // 意向筛选
            initSortFilterView(contentView);// 排序筛选
            // Lets the host activity forward search and selection results to notifyResult.
            if (getActivity() instanceof ISetFragmentNotifyListner) {
                ((ISetFragmentNotifyListner) getActivity()).setNotifyListner(this);
            }

        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }


        return contentView;
    }


    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onCreateView; without it, a second register
        // on view recreation would be rejected by the EventBus.
        EventBus.getDefault().unregister(this);
        if (mListCall != null) {
            mListCall.cancel();
        }
        if (mMyAlertDialog != null) {
            // Dismisses any quota dialog so it does not outlive the view.
            mMyAlertDialog.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 初始化 全部筛选
     */
    private void initStateFilterView(View rootViews) {
        ll_panel_state = (LinearLayout) findViewById(rootViews,R.id.ll_panel_state);
        lv_state = (ListView)findViewById(rootViews, R.id.lv_state);
        ll_panel_state.setOnClickListener(this);
        lv_state.setOnItemClickListener(this);
        // Starts empty; filter1Action fills it from the server on first use.
        stateAdapter = new NewHouseFilterAdapter(getPluginContext());
        lv_state.setAdapter(stateAdapter);
    }

    /**
     * 初始化 意向筛选
     */
    private void initIntentionFilterView(View rootViews) {
        ll_panel_intention = (LinearLayout) findViewById(rootViews,R.id.ll_panel_intention);
        lv_intention = (ListView) findViewById(rootViews,R.id.lv_intention);
        lv_intention.setOnItemClickListener(this);
        ll_panel_intention.setOnClickListener(this);
        intentionAdapter = new NewHouseFilterAdapter(getPluginContext());
        lv_intention.setAdapter(intentionAdapter);
        // Channel builds use a separate pair of option arrays for intention.
        if (AgentConfig.isFromChannel()) {
            initFilterAdapter(intentionAdapter, R.array.newhouse_customer_intention_for_channel_filter, R.array
                    .newhouse_customer_intention_for_channel_filtervalue);
        } else {
            initFilterAdapter(intentionAdapter, R.array.newhouse_customer_intention_filter, R.array
                    .newhouse_customer_intention_filtervalue);
        }

    }


    /**
     * 初始化 排序筛选
     */
    private void initSortFilterView(View rootViews) {
        ll_panel_sort = (LinearLayout) findViewById(rootViews,R.id.ll_panel_sort);
        lv_sort = (ListView) findViewById(rootViews,R.id.lv_sort);
        lv_sort.setOnItemClickListener(this);
        ll_panel_sort.setOnClickListener(this);
        sortAdapter = new NewHouseFilterAdapter(getPluginContext());
        lv_sort.setAdapter(sortAdapter);
        initFilterAdapter(sortAdapter, R.array.newhouse_customer_sort_filter, R.array.newhouse_customer_sort_filtervalue);
    }




    /**
     * 筛选 加 value
     * 意向，排序
     */
    private void initFilterAdapter(NewHouseFilterAdapter adpater, int arrayID, int valueArrayID) {
        // Names and values are parallel arrays matched by index. The values array must be at least
        // as long as the names array, or indexing fails. Entry 0 is preselected and acts as the
        // "no filter" option.
        String[] names = UIUtil.getStringArray(getPluginContext(), arrayID);
        String[] values = UIUtil.getStringArray(getPluginContext(), valueArrayID);
        List<NewHouseFilterBean> datas = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = names[i];
            bean.value = values[i];
            bean.position = i;
            if (i == 0) {
                bean.selected = 1;
            }
            datas.add(bean);
        }
        adpater.setDatas(datas);

    }



    @Override
    public void onClick(View v) {
        // The click is handled here only when the analytics bridge returns a value other than 1.
        if(1!= AnalyticsEventsBridge.onViewClick(v,this)){
            int viewId = v.getId();
            if (viewId == R.id.ll_filter_1) {
                // 点击筛选:全部
                filter1Action();
            } else if (viewId == R.id.ll_filter_2) {
                // 点击筛选:意向
                filter2Action();
            } else if (viewId == R.id.ll_filter_3) {
                // 点击筛选:排序
                filter3Action();
            } else if (viewId == R.id.ll_filter_4) {
                // 点击筛选:更多
                filter4Action();
            } else if (viewId == R.id.lyt_filter_all) {
                // Tapping the dimmed backdrop closes any open panel.
                hideAllFilterDialog();
            }
        }
    }

    /**
     * 访问服务器 获取全部筛选的分类
     */
    protected void filter1Action() {
        // Zero or one state option counts as not yet loaded, so the panels are closed and the
        // options are fetched from the server. Otherwise the state panel is toggled.
        if (stateAdapter.getDatas() == null || stateAdapter.getDatas().size() <= 1) {
            hideAllFilterDialog();
            getFilterStateData();
        } else {
            showFilterDialog(ll_panel_state);
            stateAdapter.notifyDataSetChanged();
        }
    }


    private void getFilterStateData() {

        // Stops before the progress bar is shown, so an offline tap leaves only a toast.
        if (!NetworkUtil.isConnected(getPluginContext())) {
            ToastUtil.toast(getPluginContext(), R.string.newhouse_no_net);
            return;
        }
        mProgressBar.show();

        if (mFilterStateCall != null) {
            // Cancels a pending state-filter request so that repeated taps do not stack calls.
            mFilterStateCall.cancel();
        }
        mFilterStateCall = ServiceGenerator.createService(CustomerApi.class).getPrivateCustomerStateFilter();
        mFilterStateCall.enqueue(new SimpleCallBackAdapter<Result<PrivateCustomerFilterList>>() {

            @Override
            public void onResponse(Result<PrivateCustomerFilterList> result, Response<?> response,
                    Throwable t) {
                // The progress bar is dismissed first so it closes on every outcome, including
                // errors.
                mProgressBar.dismiss();
                if (result != null) {
                    if (result.errno == 0) {
                        if (result.data != null && result.data.status_list != null) {
                            initStateFilterListView(result.data.status_list);
                        } else {
                            ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                        }
                    } else {
                        // For a non-zero errno, the server's own error text is shown.
                        ToastUtil.toast(getPluginContext(), result.error);
                    }

                } else {
                    ToastUtil.toast(getPluginContext(), R.string.something_wrong);
                }

            }

            // Rebuilds the state options with the first entry preselected, then opens the panel,
            // so the first successful fetch opens it directly.
            private void initStateFilterListView(List<NewHousePrivateCustomerStateVo> status_list) {
                List<NewHouseFilterBean> datas = new ArrayList<>();
                for (int i = 0; i < status_list.size(); i++) {
                    NewHouseFilterBean bean = new NewHouseFilterBean();
                    bean.name = status_list.get(i).name;
                    bean.value = status_list.get(i).value;
                    bean.position = i;
                    if (i == 0) { // 第一个分类
                        bean.selected = 1;
                    }
                    datas.add(bean);
                }
                stateAdapter.setDatas(datas);
                showFilterDialog(ll_panel_state);

            }
        });

    }


    protected void filter2Action() {
        // The intention and sort options are filled in onCreateView, so these panels only toggle
        // and redraw.
        showFilterDialog(ll_panel_intention);
        intentionAdapter.notifyDataSetChanged();
    }

    protected void filter3Action() {
        showFilterDialog(ll_panel_sort);
        sortAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the more-filter activity by class name. Its selections do not come back as a result;
     * they arrive later through onEventFilter.
     */
    protected void filter4Action() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", mFrom);
        mBundle.putSerializable("data", (Serializable) moreFilterList);
        PluginIntentUtil.goToOthers(getActivity(), "newlink",
                "com.torneza.newlink.ui.app.customer.NewHouseCustomerFilterMoreActivity",
                mBundle);
    }

    /**
     * Works as a toggle. Hiding every panel first keeps at most one panel and the backdrop
     * visible.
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
     * Dispatches on the id of the list that was tapped. For the three filter lists, tapping the
     * already-selected option does nothing. Position 0 clears the matching request field to null
     * and restores the default title and color; any other position stores the option's value and
     * shows its name. After that the list reloads from the first page and the filter event is
     * recorded.
     */
    @Override
    protected void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        if (viewId == R.id.lv_state) {
            NewHouseFilterBean stateBean = stateAdapter.getItem(position);
            if (stateBean.selected == 0) {
                stateAdapter.selectItemNoRefresh(position);
                Context context = getPluginContext();
                if (position == 0) {
                    // 恢复筛选前的状态 filter_1_title
                    tv_filter_1.setText(R.string.newhouse_customer_state_filtertitle);
                    tv_filter_1.setTextColor(UIUtil.getColor(MyApplication.getInstance(),R.color.newhosue_list_city_select));
                    request.processState = null;
                } else {
                    tv_filter_1.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_newhouse_list_filter_text));
                    tv_filter_1.setText(stateBean.name);
                    request.processState = stateBean.value;
                }

                onRefresh();

                // 筛选统计
                dig();
            }
        } else if (viewId == R.id.lv_intention) {
            NewHouseFilterBean intentionBean = intentionAdapter.getItem(position);
            if (intentionBean.selected == 0) {
                intentionAdapter.selectItemNoRefresh(position);
                Context context = getPluginContext();
                if (position == 0) {
                    // 恢复筛选前的状态 filter_2_title
                    tv_filter_2.setText(R.string.newhouse_customer_intention_filtertitle);
                    tv_filter_2.setTextColor(UIUtil.getColor(MyApplication.getInstance(),R.color.newhosue_list_city_select));
                    request.intention = null;
                } else {
                    tv_filter_2.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_newhouse_list_filter_text));
                    tv_filter_2.setText(intentionBean.name);
                    request.intention = intentionBean.value;
                }
                onRefresh();
                // 筛选统计
                dig();
            }
        } else if (viewId == R.id.lv_sort) {
            NewHouseFilterBean sortBean = sortAdapter.getItem(position);
            if (sortBean.selected == 0) {
                Context context = getPluginContext();
                if (position == 0) {
                    // 恢复筛选前的状态 filter_3_title
                    tv_filter_3.setText(R.string.newhouse_customer_sort_filtertitle);
                    tv_filter_3.setTextColor(UIUtil.getColor(MyApplication.getInstance(),R.color.newhosue_list_city_select));
                    request.sort = null;
                } else {
                    tv_filter_3.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_newhouse_list_filter_text));
                    tv_filter_3.setText(sortBean.name);
                    request.sort = sortBean.value;
                }

                sortAdapter.selectItemNoRefresh(position);
                onRefresh();
                // 筛选统计
                dig();
            }
        } else if (viewId == R.id.list) {
            AnalyticsAgent.onEvent("customer_card_click");
            // Reads the row from the base class's items, so the position must index that list.
            NewHousePrivateCustomerBean bean = getItems().get(position);
            Bundle mBundle = new Bundle();
            mBundle.putString("name", bean.customerId);
            mBundle.putSerializable("data", bean);
            if (mStartMode == 1) {
                // Replaces the bean under "data" with a ReportRequestInfo, and hands the bundle
                // back to the caller with code 9992.
                mBundle.putSerializable("data", new ReportRequestInfo(bean));
                backForResult(null,mBundle, 9992);
            } else if (mStartMode == 3) {
                // 用客户的第一个电话查询用户信息后进入聊天
                if (bean.phoneList != null && bean.phoneList.size() > 0) {
                    goIM(bean.phoneList.get(0), bean.name);
                }
            } else {
                PluginIntentUtil.goToOthers(getActivity(), "newlink",
                        "com.torneza.newlink.ui.app.customer.CustomDetailActivity",
                        mBundle);
            }
        }
        // Runs after every item click, including row taps, so any open filter panel closes.
        hideAllFilterDialog();
    }

    /**
     * Looks up the user behind a phone number and opens a chat with that user's ucId. The
     * fragment's own arguments are passed on to the chat.
     */
    private void goIM(PhoneWrap phone, final String customerName) {
        mProgressBar.show();
        // A new lookup cancels any pending one, so only the latest tapped customer opens a chat.
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        mUserInfoCall = ServiceGenerator.createService(CoreApi.class).getNewHouseUserInfo(phone.phone);
        mUserInfoCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseReportUserBean>>() {

            @Override
            public void onResponse(Result<NewhouseReportUserBean> entity, Response<?> response,
                    Throwable t) {
                mProgressBar.dismiss();
                // A failed call or an empty data field shows a busy toast instead of opening a
                // chat.
                if(!isSuccess() || entity.data == null){

                    ToastUtil.toast(getPluginContext(), R.string.newhouse_net_busy);

                }else{
                    // ContactUtils decides from the customer name and the returned user whether a
                    // chat can be opened.
                    if (ContactUtils.canGotoChat(customerName, entity.data)) {
                        IMHandler.goToChat(entity.data.ucId, getArguments());
                    }
                }

            }
        });
    }


    /**
     * Needs the views bound in onCreateView; it is called from click paths, which only occur after
     * those views exist.
     */
    private void hideAllFilterDialog() {
        ll_panel_state.setVisibility(View.GONE);
        ll_panel_intention.setVisibility(View.GONE);
        ll_panel_sort.setVisibility(View.GONE);
        lyt_filter_all.setVisibility(View.GONE);
    }

    /**
     * Handles the add-report button inside a row. A customer with leftTempUnfollowDay above 0 only
     * gets a notice toast; otherwise the report page opens through the router with that customer.
     */
    @Override
    public void onItemClick(int position, NewHousePrivateCustomerBean bean, View v) {
        // 点击 添加报备
        Context context = getPluginContext();

        if (v.getId() == R.id.btn_add_report) {

            if(bean.leftTempUnfollowDay > 0){
                ToastUtil.toast(context,context.getString(R.string.unattend_notice));
            }else{
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",new ReportRequestInfo(bean));
                new RouterBus.Builder(getActivity(),ModuleUri.Work.URL_REPORT).setBundle(bundle).build().startActivity();
            }

        }

    }


    @Override
    public void onDestroy() {
        // Cancels all three pending calls so that none of their callbacks touch the fragment after
        // it is destroyed.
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
     * Runs on the main thread. It ignores null events, events received while detached, and events
     * whose target is not this fragment's mFrom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFilter(CustomerFilterMoreEvent event) {
        if (event == null) {
            return;
        }
        FragmentActivity activity = getActivity(); // 默认获取activity 防止出现空指针
        if (activity == null) {
            return;
        }
        if (mFrom != event.target) {
            return;
        }
        moreFilterList = event.list;
        if (moreFilterList != null && moreFilterList.size() > 0) {
            // The "more" title uses the theme color while any extra filter is selected, and the
            // default color otherwise.
            tv_filter_4.setTextColor(ThemeHelper.getColor(activity, R.attr.theme_color_newhouse_list_filter_text));
        } else {
            tv_filter_4.setTextColor(UIUtil.getColor(MyApplication.getInstance(),R.color.newhosue_list_city_select));
        }
        // The request must be rebuilt before the refresh, or the reload would use the old extra
        // filters.
        setMoreFilterRequest();
        onRefresh();
    }

    /**
     * Handles result codes sent by the host activity. 10001 sets the query from the bundle's
     * "query" string, 9997 clears the query, and both reload and record the event. 9992 passes the
     * bundle straight back to this fragment's caller.
     */
    @Override
    public void notifyResult(int requestCode,int resultCode, Bundle data) {
        if (resultCode == 10001) {
            request.query = data.getString("query");
            onRefresh();
            dig();
        }else if (resultCode == 9992) {
            backForResult(null,data, 9992);
        }else if(resultCode == 9997){
            request.query = null;
            onRefresh();
            dig();
        }
    }


    /**
     * Clears all eight extra-filter fields first, so that a group with no selection is dropped
     * from the request. Each bean's parentPosition then selects the field it fills. Channel builds
     * have no mtime group, so their indices are shifted: parentPosition 1 means bedroom there but
     * mtime otherwise. If two beans share a group, the later one wins.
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

        if (AgentConfig.isFromChannel()) {
            if (moreFilterList != null && moreFilterList.size() > 0) {
                for (NewHouseFilterBean mBean : moreFilterList) {
                    switch (mBean.parentPosition) {
                        case 0:
                            request.purpose = mBean.value;
                            break;
                        case 1:
                            request.bedroom = mBean.value;
                            break;
                        case 2:
                            // Range groups use minValue and maxValue instead of value.
                            request.minTotalPrice = mBean.minValue;
                            request.maxTotalPrice = mBean.maxValue;
                            break;
                        case 3:
                            request.minArea = mBean.minValue;
                            request.maxArea = mBean.maxValue;
                            break;
                        case 4:
                            request.property = mBean.value;
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            if (moreFilterList != null && moreFilterList.size() > 0) {
                for (NewHouseFilterBean mBean : moreFilterList) {
                    switch (mBean.parentPosition) {
                        case 0:
                            request.purpose = mBean.value;
                            break;
                        case 1:
                            request.mtime = mBean.value;
                            break;
                        case 2:
                            request.bedroom = mBean.value;
                            break;
                        case 3:
                            request.minTotalPrice = mBean.minValue;
                            request.maxTotalPrice = mBean.maxValue;
                            break;
                        case 4:
                            request.minArea = mBean.minValue;
                            request.maxArea = mBean.maxValue;
                            break;
                        case 5:
                            request.property = mBean.value;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


}
