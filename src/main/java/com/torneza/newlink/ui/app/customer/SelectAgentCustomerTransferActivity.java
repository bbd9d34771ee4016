/*
 * Lets the user pick the agent who will receive a customer transfer. It loads history, recommended
 * and same-group agent lists from the server and shows each as inflated rows in a scroll view.
 * Tapping the search box switches to a suggestion list instead. Launch extras read in
 * initIntentData set the source, customer id, phone, name and business circles; these fill the
 * list request and the later submit. Tapping any row hands its agent bean to checkCustomer, which
 * submits the new-to-second-hand transfer for source 3 and re-checks the customer otherwise. Each
 * network call is held in a field, so a new request cancels the previous one of its kind.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.com.homelink.newlink.libbase.dig.DigActionParams;
import com.com.homelink.newlink.libbase.dig.DigStatisticsManager;
import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.util.IntentUtil;
import com.com.homelink.newlink.libbase.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.SearchView;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.model.bean.CustomerTransferCheckBean;
import com.torneza.newlink.model.bean.RecommendCustomerAgentBean;
import com.torneza.newlink.model.bean.SelectAgentListBean;
import com.torneza.newlink.ui.app.customer.adapter.SugAgentAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is reached either through this route or through startActivity below, and both
 * deliver the extra keys that initIntentData reads.
 */
@Route("lianjiaatom://newhouse/recommend/agentlist")
public class SelectAgentCustomerTransferActivity extends BaseOldActivity {
    /**
     * Transfer directions held in source; 3 changes which request checkCustomer sends, while 2 and
     * 3 each add a different parameter to the list request.
     */
    public static final int NEW_TO_NEW = 1;//新房to新房
    public static final int ER_TO_NEW = 2;//二手房to新房
    public static final int NEW_TO_ER = 3;//新房to二手房

    /**
     * SHOW_MODE shows the scroll view of grouped lists; SEARCH_MODE shows the suggestion ListView
     * and is the only mode in which text changes fire a suggestion request.
     */
    public static final int SHOW_MODE = 1;
    public static final int SEARCH_MODE = 2;

    /**
     * Starts in SHOW_MODE, so text entered before the search box is clicked updates query but
     * fetches nothing.
     */
    private int mode = SHOW_MODE;

    @BindView(R.id.sv_agent_list)
    ScrollView mSvAgentList;
    @BindView(R.id.search_view)
    SearchView mEtShowSearch;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.ll_history_agent)
    LinearLayout mLlHistoryAgent;
    @BindView(R.id.ll_group_agent)
    LinearLayout mLlGroupAgent;
    @BindView(R.id.ll_reccomend)
    LinearLayout mLlReccomend;
    @BindView(R.id.ll_reccomend_agent)
    LinearLayout mLlReccomendAgent;
    @BindView(R.id.ll_same_group)
    LinearLayout mLlSameGroup;
    @BindView(R.id.ll_same_group_agent)
    LinearLayout mLlSameGroupAgent;
    @BindView(R.id.lv_sug_agent)
    ListView mLvSugAgent;
    @BindView(R.id.tv_bar_left)
    CommonTextView mTvBarLeft;
    @BindView(R.id.rl_see_more)
    RelativeLayout mRlSeeMore;
    @BindView(R.id.tv_see_more)
    CommonTextView mTvSeeMore;

    /**
     * Last list response that carried data, stored just before it is drawn.
     */
    private SelectAgentListBean data;
    /**
     * Latest search text, updated on every change in either mode and sent by getSugData.
     */
    private String query;
    private SugAgentAdapter mSugAgentAdapter;
    /**
     * Agents behind the suggestion rows; each suggestion response replaces it with the same list
     * the adapter gets, so click position i maps to the row shown.
     */
    private List<RecommendCustomerAgentBean> listAgent = new ArrayList<>();

    /**
     * Query map for the agent-list request, filled by initIntentData; getNetData sends whatever it
     * holds at that moment.
     */
    private HashMap<String ,String> params = new HashMap<>();
    /**
     * Request map for the new-to-second-hand submit, rebuilt on each source-3 click.
     */
    private HashMap<String ,String> mNewHouseToErShouparams = new HashMap<>();
    private int source;//1:新房 to 新房,2:二手房 to 新房,3:新房 to 二手房
    private String customerId;
    private String customerName;
    private String phone;
    /**
     * Kept apart from params because every source-3 submit sends it; it defaults to an empty
     * string when the extra is absent.
     */
    private String bizcircle_ids;
    private HttpCall<Result<CustomerTransferCheckBean>> mNewHouseToErShouCall;
    /**
     * Flipped on each See more click; it starts false, so the first click rebuilds the same-group
     * rows with the full list.
     */
    private boolean sameGroupIsShow;

    /**
     * Each call is held so that the next request of the same kind, or onDestroy, can cancel it.
     */
    private HttpCall<Result<CustomerTransferCheckBean>> mReCheckCall;
    private HttpCall<Result<SelectAgentListBean>> mShowCall;
    private HttpCall<Result<ListVo<RecommendCustomerAgentBean>>> mSugCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_agent_customer_transfer);
        ButterKnife.bind(this);
        init();
        getNetData();
    }

    private void init(){
        mTvBarLeft.setText("");
        setTitle(R.string.select_recieve_agent);
        mSugAgentAdapter = new SugAgentAdapter(this);
        mLvSugAgent.setAdapter(mSugAgentAdapter);
        mEtShowSearch.setChangeEmptyReset(false);
        mEtShowSearch.setHint(getString(R.string.select_agent_search_hint));
        // Tapping the edit text enters search mode: the grouped lists go INVISIBLE, keeping their
        // layout space, and the suggestion list shows.
        mEtShowSearch.setOnEditTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = SEARCH_MODE;
                mSvAgentList.setVisibility(View.INVISIBLE);
                mLvSugAgent.setVisibility(View.VISIBLE);
            }
        });
        // Position i indexes listAgent, which getSugData sets to the same list it gives the
        // adapter.
        mLvSugAgent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkCustomer(listAgent.get(i));
            }
        });

        // Every change stores the text, but only search mode sends a request; each request cancels
        // the one before it, so fast typing leaves only the latest in flight.
        mEtShowSearch.setTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                query = s;
                if(mode == SEARCH_MODE){
                    getSugData();
                }
            }
        });

        // Clearing returns to show mode and empties the adapter, so old suggestions are not shown
        // on the next search.
        mEtShowSearch.setOnClearListener(new SearchView.OnClearListener() {
            @Override
            public void onClear(SearchView searchView) {
                mode = SHOW_MODE;
                mSugAgentAdapter.clear();
                mLvSugAgent.setVisibility(View.INVISIBLE);
                mSvAgentList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends query to the suggestion endpoint. A response with data shows and fills the list, a
     * response without data toasts its error and hides the list, and a null result only hides it.
     */
    private void getSugData(){
        // Stops any earlier suggestion call before starting the new one.
        if(mSugCall != null){
            mSugCall.cancel();
        }
        mSugCall = ApiClient.create(NetApiService.class).getSugRecommendAgentList(query);
        mSugCall.enqueue(new SimpleCallback<Result<ListVo<RecommendCustomerAgentBean>>>() {
            @Override
            public void onResponse(HttpCall<Result<ListVo<RecommendCustomerAgentBean>>> call, Result<ListVo<RecommendCustomerAgentBean>> entity) {
                if (entity != null) {
                    if (entity.hasData()) {
                        mLvSugAgent.setVisibility(View.VISIBLE);
                        // listAgent and the adapter receive the same list so item clicks resolve
                        // to the displayed agent.
                        listAgent = entity.data.voList;
                        mSugAgentAdapter.setDatas(entity.data.voList);
                        mSugAgentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.error);
                        mLvSugAgent.setVisibility(View.INVISIBLE);
                    }
                }else{
                    mLvSugAgent.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Loads the grouped agent lists with params. A response with data shows the scroll view and
     * draws it, a response without data hides it and toasts the error, and a null result hides it.
     */
    public void getNetData(){
        if(mShowCall != null){
            mShowCall.cancel();
        }
        mShowCall = ApiClient.create(NetApiService.class).getRecommendAgentList(params);
        mShowCall.enqueue(new SimpleCallback<Result<SelectAgentListBean>>() {
            @Override
            public void onResponse(HttpCall<Result<SelectAgentListBean>> call, Result<SelectAgentListBean> entity) {
                if (entity != null) {
                    // Made visible first; the no-data branch below hides it again.
                    mSvAgentList.setVisibility(View.VISIBLE);
                    if (entity.hasData()) {
                        data = entity.data;
                        updateShowUi(data);
                    } else {
                        mSvAgentList.setVisibility(View.INVISIBLE);
                        ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.error);
                    }
                }else{
                    mSvAgentList.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Fills three sections from one response. Each history and recommended agent gets an inflated
     * row in its section's container, and an empty or null list hides that section. Same-group
     * lists longer than three start with three rows plus a See more control.
     */
    private void updateShowUi(SelectAgentListBean data) {
        if(CollectionUtil.isNotEmpty(data.history)){
            mLlHistory.setVisibility(View.VISIBLE);
            for(int i = 0 ; i < data.history.size() ; i ++){
                // Inflated with the container as parent but attachToRoot false, so the container
                // supplies the layout params and addView attaches the row below.
                View view = LayoutInflater.from(SelectAgentCustomerTransferActivity.this).inflate(R.layout.item_customer_transfer_select_agent,mLlHistoryAgent,false);
                // With 3 history agents, only row index 2 hides its divider, so no line trails the
                // section.
                if(i == data.history.size() - 1){
                    View dividerView = view.findViewById(R.id.select_agent_divider);
                    dividerView.setVisibility(View.INVISIBLE);
                }
                mLlHistoryAgent.addView(initAgentView(view, data.history.get(i)));
                // Copied into a final local so the click listener captures this row's index rather
                // than the loop variable.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the first two history rows log a click event, each with its own
                        // code; every row still calls checkCustomer.
                        if(finalI == 0){
                            DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                    .put("linkxinfangapp_click", "10090")
                                    .build());
                        }else if(finalI == 1){
                            DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                    .put("linkxinfangapp_click", "10091")
                                    .build());
                        }
                        checkCustomer(data.history.get(finalI));
                    }
                });
            }
        }else{
            mLlHistory.setVisibility(View.GONE);
        }

        if(CollectionUtil.isNotEmpty(data.recommed)){
            mLlReccomend.setVisibility(View.VISIBLE);
            for(int i = 0 ; i < data.recommed.size() ; i ++){
                View view = LayoutInflater.from(SelectAgentCustomerTransferActivity.this).inflate(R.layout.item_customer_transfer_select_agent,mLlReccomendAgent,false);
                if(i == data.recommed.size() - 1){
                    View dividerView = view.findViewById(R.id.select_agent_divider);
                    dividerView.setVisibility(View.INVISIBLE);
                }
                mLlReccomendAgent.addView(initAgentView(view, data.recommed.get(i)));
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every recommended row logs the same code whatever its position.
                        DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                .put("linkxinfangapp_click", "10092")
                                .build());
                        checkCustomer(data.recommed.get(finalI));
                    }
                });
            }
        }else{
            mLlReccomend.setVisibility(View.GONE);
        }

        if(CollectionUtil.isNotEmpty(data.groupmate)){
            mLlSameGroup.setVisibility(View.VISIBLE);
            // More than three, e.g. 5 groupmates: rows 0 to 2 are shown, row 2 without its
            // divider, and See more becomes visible.
            if(data.groupmate.size() > 3){
                mRlSeeMore.setVisibility(View.VISIBLE);
                for(int i = 0 ; i < 3 ; i ++){
                    View view = LayoutInflater.from(SelectAgentCustomerTransferActivity.this).inflate(R.layout.item_customer_transfer_select_agent,mLlSameGroupAgent,false);
                    if(i == 2){
                        View dividerView = view.findViewById(R.id.select_agent_divider);
                        dividerView.setVisibility(View.INVISIBLE);
                    }
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows 0, 1 and 2 log codes ending in _1, _2 and _3 respectively.
                            if(finalI == 0){
                                DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                        .put("linkxinfangapp_click", "10093_1")
                                        .build());
                            }else if(finalI == 1){
                                DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                        .put("linkxinfangapp_click", "10093_2")
                                        .build());
                            }else if(finalI == 2){
                                DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                        .put("linkxinfangapp_click", "10093_3")
                                        .build());
                            }
                            checkCustomer(data.groupmate.get(finalI));
                        }
                    });
                    mLlSameGroupAgent.addView(initAgentView(view, data.groupmate.get(i)));
                }

                // The first click removes the three rows and inflates one row per groupmate. Each
                // of these rows logs "10093_" plus its index, so row 0 logs 10093_0.
                mRlSeeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                .put("linkxinfangapp_click", "10094")
                                .build());
                        // Hidden here and not shown again unless updateShowUi runs again, so the
                        // full-list rebuild happens on the first click.
                        mRlSeeMore.setVisibility(View.GONE);
                        // The rebuild runs only while sameGroupIsShow is false; the flag is
                        // flipped afterwards.
                        if(!sameGroupIsShow){
                            mLlSameGroupAgent.removeAllViews();
                            for(int i = 0 ; i < data.groupmate.size() ; i ++){
                                final int finalI = i;
                                View view = LayoutInflater.from(SelectAgentCustomerTransferActivity.this).inflate(R.layout.item_customer_transfer_select_agent,mLlSameGroupAgent,false);
                                final String click = "10093_" + finalI;
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                                .put("linkxinfangapp_click", click)
                                                .build());
                                        checkCustomer(data.groupmate.get(finalI));
                                    }
                                });
                                mLlSameGroupAgent.addView(initAgentView(view, data.groupmate.get(i)));
                            }
                        }
                        sameGroupIsShow = !sameGroupIsShow;
                    }
                });
            }else{
                // Three or fewer: every groupmate is shown, the last row hides its divider, and
                // each row logs "10093_" plus its index, e.g. row 2 logs 10093_2.
                mRlSeeMore.setVisibility(View.GONE);
                for(int i = 0 ; i < data.groupmate.size() ; i ++){
                    View view = LayoutInflater.from(SelectAgentCustomerTransferActivity.this).inflate(R.layout.item_customer_transfer_select_agent,mLlSameGroupAgent,false);
                    if(i == data.groupmate.size() - 1){
                        View dividerView = view.findViewById(R.id.select_agent_divider);
                        dividerView.setVisibility(View.INVISIBLE);
                    }
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String click = "10093_" + finalI;
                            DigStatisticsManager.saveClickEventWithAction("cust/detail/recvagents", new DigActionParams.Builder()
                                    .put("linkxinfangapp_click", click)
                                    .build());
                            checkCustomer(data.groupmate.get(finalI));
                        }
                    });
                    mLlSameGroupAgent.addView(initAgentView(view, data.groupmate.get(i)));
                }
            }
        }else{
            // No groupmates: the section and the See more control are both hidden.
            mLlSameGroup.setVisibility(View.GONE);
            mRlSeeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Acts on the chosen agent by source. Source 3 sends the customer id, agent id and business
     * circles to the new-to-second-hand submit. Any other source, including 0 when no extras
     * arrived, sends agent id, customer id and phone to the re-check endpoint. Each branch cancels
     * its own previous call, so a second tap replaces the first request.
     */
    private void checkCustomer( final RecommendCustomerAgentBean bean) {
        if(source == 3){
            // A fresh map per click, so nothing from an earlier agent carries over.
            mNewHouseToErShouparams = new HashMap<>();
            mNewHouseToErShouparams.put("nh_customer_id",customerId);
            mNewHouseToErShouparams.put("sc_agent_id",bean.id);
            mNewHouseToErShouparams.put("bizcircle_ids",bizcircle_ids);
            if(mNewHouseToErShouCall != null){
                mNewHouseToErShouCall.cancel();
            }
            mNewHouseToErShouCall = ApiClient.create(NetApiService.class).submitNewHouseToErShou(mNewHouseToErShouparams);
            mNewHouseToErShouCall.enqueue(new SimpleCallback<Result<CustomerTransferCheckBean>>() {
                @Override public void onResponse(HttpCall<Result<CustomerTransferCheckBean>> call, Result<CustomerTransferCheckBean> entity) {
                    if (entity != null) {
                        if (entity.hasData()) {
                            // Status "1" toasts the server message and opens the customer detail
                            // screen through IntentUtil.startWithClearTop with the customer id;
                            // any other status only toasts the message.
                            if(entity.data.status.equals("1")){
                                ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.data.msg);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("customerId",customerId);
                                IntentUtil.startWithClearTop(SelectAgentCustomerTransferActivity.this,CustomDetailActivity.class,mBundle);
                            }else{
                                ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.data.msg);
                            }
                        } else {
                            // A result without data toasts its error, and a null result is passed
                            // over without feedback.
                            ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.error);
                        }
                    }
                }
            });
        }else{
            if(mReCheckCall != null){
                mReCheckCall.cancel();
            }
            mReCheckCall = ApiClient.create(NetApiService.class).recheckCustomer(bean.id, customerId, phone);
            mReCheckCall.enqueue(new SimpleCallback<Result<CustomerTransferCheckBean>>() {
                @Override public void onResponse(HttpCall<Result<CustomerTransferCheckBean>> call, Result<CustomerTransferCheckBean> entity) {
                    if (entity != null) {
                        if (entity.hasData()) {
                            if(entity.data.status.equals("1")){
                                // On status "1" the bundle gets the agent id, customer id and
                                // source. agentInfo is name followed by positionName with no
                                // separator, so name A and position B give AB. agentInfo is left
                                // out when the name is empty.
                                Bundle bundle = new Bundle();
                                bundle.putString("id",bean.id);
                                bundle.putString("customer_id",customerId);
                                bundle.putInt("source",source);
                                if(!TextUtils.isEmpty(bean.name)){
                                    String agentinfo = bean.name;
                                    if(!TextUtils.isEmpty(bean.positionName)){
                                        agentinfo += bean.positionName;
                                    }
                                    bundle.putString("agentInfo", agentinfo);
                                }
                                if(!TextUtils.isEmpty(customerName)){
                                    bundle.putString("customer_name", customerName);
                                }
                            }else{
                                ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.data.msg);
                            }
                        } else {
                            ToastUtil.toast(SelectAgentCustomerTransferActivity.this, entity.error);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills one inflated row from the bean and returns the same view, so callers can pass the
     * result straight to addView.
     */
    private View initAgentView(View view,RecommendCustomerAgentBean bean){
        CommonTextView tv_agent_baseinfo = (CommonTextView) view.findViewById(R.id.tv_agent_baseinfo);
        // Joins name, level and positionName with a middle dot and skips empty parts. Name X, an
        // empty level and position Y give X·Y, a level alone gives just the level, and all empty
        // leaves the text blank.
        String baseInfo = "";
        if(!TextUtils.isEmpty(bean.name)){
            baseInfo = bean.name;
        }
        if(!TextUtils.isEmpty(baseInfo)){
            if(!TextUtils.isEmpty(bean.level)){
                baseInfo += "·" + bean.level;
            }
        }else{
            if(!TextUtils.isEmpty(bean.level)){
                baseInfo = bean.level;
            }
        }
        if(!TextUtils.isEmpty(baseInfo)){
            if(!TextUtils.isEmpty(bean.positionName)){
                baseInfo += "·" + bean.positionName;
            }
        }else{
            if(!TextUtils.isEmpty(bean.positionName)){
                baseInfo = bean.positionName;
            }
        }
        tv_agent_baseinfo.setText(baseInfo);

        RoundedImageView iv_agent_avatar = (RoundedImageView) view.findViewById(R.id.iv_agent_avatar);
        // 1dp white border and 50dp corner radius, both converted to pixels for the screen
        // density.
        iv_agent_avatar.setBorderWidth(DensityUtil.dip2px(this,1) * 1f);
        iv_agent_avatar.setBorderColor(getResources().getColor(R.color.white));
        iv_agent_avatar.setCornerRadius(DensityUtil.dip2px(this,50));
        // With no avatar URL no load is made, and the image keeps what the layout gives it.
        if(!TextUtils.isEmpty(bean.avatar)){
            CydetecImageLoader.loadCenterCrop(SelectAgentCustomerTransferActivity.this, bean.avatar, iv_agent_avatar);
        }

        // Area and organization names are joined with no separator; if both are empty the text is
        // empty.
        String areaName = "";
        if(!TextUtils.isEmpty(bean.areaName)){
            areaName += bean.areaName;
        }
        if(!TextUtils.isEmpty(bean.orgName)){
            areaName += bean.orgName;
        }
        CommonTextView tv_area_org = (CommonTextView) view.findViewById(R.id.tv_area_org);
        tv_area_org.setText(areaName);

        CommonTextView tv_deal_rate = (CommonTextView) view.findViewById(R.id.tv_deal_rate);
        // The deal line is set only when both the three-month deal count and the visit-to-deal
        // rate are present. It alternates grey labels ("deals in last 3 months", "deals,
        // showing-to-deal conversion rate") with green values. Otherwise the text view keeps its
        // inflated content.
        if(!TextUtils.isEmpty(bean.last3MonthDealCt) && !TextUtils.isEmpty(bean.last3MonthVisitDealRate)){
            SpanHelper.newInstance(tv_deal_rate).clear()
                    .append(SpanBuilder.span("近3个月成交").color(UIUtil.getColor(mContext, R.color.color_9297a6)))
                    .append(SpanBuilder.span(bean.last3MonthDealCt).color(UIUtil.getColor(mContext, R.color.color_41bc6a)))
                    .append(SpanBuilder.span("单，带看成交转化率").color(UIUtil.getColor(mContext, R.color.color_9297a6)))
                    .append(SpanBuilder.span(bean.last3MonthVisitDealRate).color(UIUtil.getColor(mContext, R.color.color_41bc6a)))
                    .commit();
        }
        return view;
    }

    @Override
    protected void initIntentData(Bundle mBundle) {
        if(mBundle != null){
            // A route hands its query as strings ("3"), startActivity puts the int.
            source = SafeParseUtil.parseInt(String.valueOf(mBundle.get("source")));
            phone = mBundle.getString("phone");
            customerName = mBundle.getString("customer_name");
            customerId = mBundle.getString("customer_id");
            // bizcircle_ids is added to the list request only for source 3. It is always kept in
            // bizcircle_ids because the new-to-second-hand submit sends it.
            // A route may name no circles: none is sent as "".
            if(source == 3){
                params.put("bizcircle_ids",mBundle.getString("bizcircle_ids", ""));
            }
            bizcircle_ids = mBundle.getString("bizcircle_ids", "");
            // source is sent as its decimal string, so 3 becomes "3".
            params.put("source", source+"");
            // customer_id goes into the list params for every source.
            params.put("customer_id",mBundle.getString("customer_id"));
            if(source == 2){//[2:执行二手房 to 新房]时需要传入该参数。
                params.put("phone",mBundle.getString("phone"));
            }
        }
    }


    /**
     * Launches with the same extra keys that initIntentData reads back, so the values given here
     * reach the fields and params.
     */
    public static void startActivity(Context context,String bizcircle_ids,int source,String customer_id,String phone,String customerName) {
        Intent starter = new Intent(context,SelectAgentCustomerTransferActivity.class);
        starter.putExtra("bizcircle_ids",bizcircle_ids);
        starter.putExtra("source",source);
        starter.putExtra("customer_id",customer_id);
        starter.putExtra("phone",phone);
        starter.putExtra("customer_name",customerName);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        // Every held call is cancelled before super.onDestroy, so pending requests are stopped
        // when the screen goes away.
        if(mReCheckCall != null){
            mReCheckCall.cancel();
        }
        if(mShowCall != null){
            mShowCall.cancel();
        }
        if(mSugCall != null){
            mSugCall.cancel();
        }
        if(mNewHouseToErShouCall != null){
            mNewHouseToErShouCall.cancel();
        }
        super.onDestroy();
    }
}
