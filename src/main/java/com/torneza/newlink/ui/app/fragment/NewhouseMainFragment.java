/*
 * Drives the new-house home screen: a pull-to-zoom scroll view holding a search header, a channel
 * grid, a topic banner, a rolling deal-news card and a recommended-house list. On creation the
 * last successful homepage response cached for the logged-in user is drawn first, then each resume
 * or push event fetches fresh data. Successful network responses are cached before being drawn, so
 * the cache always holds the latest good page. One refresh path feeds the pending-customer badge,
 * the news card and the list from the same response. Clicks on grid, list, banners and buttons all
 * route back into this fragment, which turns them into analytics events and screen launches.
 */
package com.torneza.newlink.ui.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.torneza.newlink.IRefreshData;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.model.bean.DealNewsResult;
import com.torneza.newlink.model.bean.NewHouseHomePageVo;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.NewHousesListAdapter;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.houses.NewHouseHousesSugActivity;
import com.torneza.newlink.ui.app.subscribenews.LoopNewsAdapter;
import com.torneza.newlink.operation.ui.subscribenews.SubscribeNewsListActivity;
import com.torneza.newlink.ui.app.webview.H5URLConstants;
import com.torneza.newlink.ui.app.webview.ui.NewHouseBaseWebviewActivity;
import com.torneza.newlink.ui.base.BaseFragment;
import com.torneza.newlink.utils.ACache;
import com.torneza.newlink.utils.ACacheKey;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DownloadImageLoader;
import com.torneza.newlink.utils.EventBusUtils;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UrlSchemeUtils;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.pulltozoomview.PullToZoomScrollViewEx;
import com.cydetec.i.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

/**
 * Acts as the click listener for the grid, the list, both banners and the plain buttons, and as
 * the refresh target for homepage data, so every view built here reports back to this one object.
 */
public class NewhouseMainFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGABanner.OnItemClickListener,
        IRefreshData<BaseResultDataInfo<NewHouseHomePageVo>> {
    private PullToZoomScrollViewEx mScrollView;
    private ACache mACache;
    private View ll_search;
    private BGABanner mLoopBanner;
    private BGABanner mTopicBanner;
    private View mNewsLayout;
    private TextView mNewsMore;
    private MyTextView mNewsTitle;
    private NewHousesListAdapter adapter;
    /**
     * Channel entries from the UI config; the same list backs the grid adapter, so a grid position
     * is also an index into this list.
     */
    private ArrayList<ConfigItemInfoVo> boxes;
    /**
     * Written by refresh and read by the channel adapter when it draws the badge, so it must be
     * set before the grid is redrawn.
     */
    private int mPendingCustomerCount;
    private ChannelAdapter mChannelAdapter;
    /**
     * The in-flight homepage request, kept so a reload or destroy can cancel it and stop a stale
     * reply from redrawing the screen.
     */
    private LinkCall<BaseResultDataInfo<NewHouseHomePageVo>> mNewHouseMainCall;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cache is obtained here, before onCreateView, because loadFromCache reads it during
        // view creation.
        mACache = ACache.get(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBusUtils.register(this);
        View contentView = inflater.inflate(R.layout.fragment_newhouse_main, container, false);
        // Boxes must be loaded before initView, since initContentView hands them straight to the
        // channel adapter.
        boxes = UIConfig.getInstance().getBox();
        initView(contentView);
        // Runs after initView because refresh writes into the adapters and news views created
        // there.
        loadFromCache();
        return contentView;
    }

    private void loadFromCache() {
        // The key ends with the login user id, so each account reads only its own cached page.
        BaseResultDataInfo<NewHouseHomePageVo> response = (BaseResultDataInfo<NewHouseHomePageVo>) mACache.getAsObject(ACacheKey.NEWHOUSE_HOMEPAGE + sharedPreferencesFactory.getLoginResultInfo().id);
        if (response != null) {
            // The cached badge count is cleared so an old pending-customer number is not shown;
            // only a live response can turn the badge on.
            if (response.data != null)
                response.data.pending_customer_count = 0;
            refresh(response);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while the fragment is hidden; loadData itself cancels any earlier
        // call.
        if (!isHidden())
            loadData();

    }

    private void initContentView(View view) {
        GridView gridView = (GridView) view.findViewById(R.id.grid_newhouse_chanel);
        gridView.setOnItemClickListener(this);
        mChannelAdapter = new ChannelAdapter(getActivity());
        gridView.setAdapter(mChannelAdapter);
        mChannelAdapter.setDatas(boxes);
        initTopicBanner(view);
        mNewsLayout = view.findViewById(R.id.subscribe_news_layout);
        // Hidden until a response with deal news arrives, so an empty card never flashes on
        // screen.
        mNewsLayout.setVisibility(View.GONE);
        mNewsTitle = (MyTextView) view.findViewById(R.id.subscribe_news_title);
        mNewsMore = (TextView) view.findViewById(R.id.subscribe_news_more);
        mNewsMore.setOnClickListener(this);
        mLoopBanner = (BGABanner) view.findViewById(R.id.loop_news_container);
        mLoopBanner.setOnItemClickListener(this);
        ListView mListView = (ListView) view.findViewById(R.id.list);
        adapter = new NewHousesListAdapter(getActivity(), true);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }


    private void initView(View view) {
        mScrollView = (PullToZoomScrollViewEx) findViewById(view,R.id.pull_refresh_scrollview);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.newhouse_mainpage_headview,null);
        // The search entry is only shown and wired for agents without the limited level; otherwise
        // ll_search stays null and its click case is never reached.
        if (!MyApplication.getInstance().isLimitAgentLevel()) {
            ll_search = findViewById(headView, R.id.ll_search);
            ll_search.setVisibility(View.VISIBLE);
            ll_search.setOnClickListener(this);
        }
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.newhouse_mainpage_zoomview,null);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.newhouse_main_content_view,null);
        initContentView(contentView);
        mScrollView.setHeaderView(headView);
        mScrollView.setZoomView(zoomView);
        mScrollView.setScrollContentView(contentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewHouseMainCall != null) {
            mNewHouseMainCall.cancel();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 移除Fragment后让页面重新获取焦点，避免内部输入框保留的焦点影响主页面
        View decor = getActivity().getWindow().peekDecorView();
        decor.requestFocusFromTouch();
    }


    /**
     * Fills the topic banner from the UI config rather than from the homepage response, so its
     * contents do not change on refresh.
     */
    private void initTopicBanner(View view) {
        mTopicBanner = (BGABanner) view.findViewById(R.id.loop_topic_container);
        mTopicBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                ConfigItemInfoVo data = (ConfigItemInfoVo) model;
                // The stored image path is turned into a banner-sized URL first; the same default
                // image serves as placeholder and error image.
                String realImgUrl = DownloadImageLoader.getRealImgUrl(data.img, DownloadImageLoader.ImageType.BANNER);
                CydetecImageLoader.getInstance(getActivity()).load(CydetecImageLoader.checkAndHandleUrl(realImgUrl))
                        .placeholder(R.drawable.img_default_banner)//默认加载图
                        .error(R.drawable.img_default_banner)//错误加载图
                        .noFade()
                        .into((ImageView) view);
            }
        });
        mTopicBanner.setOnItemClickListener(this);
        ArrayList<ConfigItemInfoVo> banners = UIConfig.getInstance().getBanner();
        // With a null or empty banner list the whole banner is removed from layout instead of
        // showing an empty pager.
        if (banners != null && banners.size() > 0) {
            mTopicBanner.setData(banners, null);
            mTopicBanner.setVisibility(View.VISIBLE);
        } else {
            mTopicBanner.setVisibility(View.GONE);
        }
    }

    private void loadData () {
        // Cancelling the previous call leaves at most one request running, so replies cannot
        // arrive out of order.
        if (mNewHouseMainCall != null)
            mNewHouseMainCall.cancel();
        mNewHouseMainCall = ServiceGenerator.createService(NetApiService.class).getNewHouseMainData();
        mNewHouseMainCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<NewHouseHomePageVo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<NewHouseHomePageVo> entity, Response<?> response, Throwable throwable) {
                // checkValid both filters failed responses and caches good ones, so only
                // successful data ever reaches refresh; failures leave the screen as it was.
                if (checkValid(entity))
                    refresh(entity);
            }
        });

    }

    private void setLoopBannerData(DealNewsResult newsData) {
        // A missing result or an empty news list hides the whole card.
        if (newsData == null || CollectionUtils.isEmpty(newsData.list)) {
            mNewsLayout.setVisibility(View.GONE);
        } else {
            mNewsLayout.setVisibility(View.VISIBLE);
            String title = getResources().getString(R.string.news_title, newsData.today_deal_nums);
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            // The colour span starts after the first five characters and ends before the last one;
            // for a 12-character title, indices 5 to 10 turn red. This relies on the formatted
            // title being at least six characters long.
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6666)), 5, (title.length() - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNewsTitle.setText(ssb);
            // A fresh adapter is set on each refresh before the new list is handed to the banner.
            mLoopBanner.setAdapter(new LoopNewsAdapter());
            mLoopBanner.setData(R.layout.layout_subscribe_card, newsData.list, null);
        }
    }

    private void setListData(List<NewhousesItem> resBlockList) {
        adapter.setDatas(resBlockList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                AnalyticsAgent.homeSearchClick();
                Bundle mBundle = new Bundle();
                // Tells the suggestion screen which page opened it.
                mBundle.putString("from", NewhouseMainFragment.class.getSimpleName());
                goToOthers(NewHouseHousesSugActivity.class, mBundle);
                break;

            case R.id.subscribe_news_more:
                goToOthers(SubscribeNewsListActivity.class);
                break;
        }
    }

    /**
     * Any push posted with this tag triggers a full reload; the event text itself is not read.
     */
    @Subscriber(tag = "tag_msg_push_tuoke")
    public void onFeedPushReceived(String event) {
        loadData();
    }


    @Override
    public boolean checkValid(@Nullable BaseResultDataInfo<NewHouseHomePageVo> response) {
        boolean isValid = false;
        if (Tools.isResponseSuc(response)) {
            // Side effect: the successful response is stored under the per-user key that
            // loadFromCache reads on the next launch.
            mACache.put(ACacheKey.NEWHOUSE_HOMEPAGE + sharedPreferencesFactory.getLoginResultInfo().id, response);
            isValid = true;
        }

        return isValid;
    }

    /**
     * Expects response.data to be non-null, since every line below reads from it.
     */
    @Override
    public void refresh(@NonNull BaseResultDataInfo<NewHouseHomePageVo> response) {
        // Stored before notifyDataSetChanged so the redrawn grid cells show the new badge count.
        mPendingCustomerCount = response.data.pending_customer_count;
        mChannelAdapter.notifyDataSetChanged();
        setLoopBannerData(response.data.deal_news);
        setListData(response.data.resBlockList);
    }

    @Override
    public void onFailed() {
    }


    /**
     * Turns a grid position into a screen launch: the target class comes from the entry's action
     * URL, analytics events are logged by URL prefix, and some prefixes add extras to the bundle.
     * With null boxes, or a URL that resolves to no class, nothing opens.
     */
    public void onChannelItemClick(int index) {
        Bundle bundle = new Bundle();
        Class clazz = null;
        if (boxes != null) {
            ConfigItemInfoVo item = boxes.get(index);
            Pair<Class, String> classStringPair = UrlSchemeUtils.getBoxClass(item.actionUrl);
            clazz = classStringPair.first;
            // The purchase calculator is matched by class name and started through Factory with a
            // fixed action and class name, returning before any prefix handling.
            if (clazz != null && "CalcPurchaseActivity".equalsIgnoreCase(clazz.getSimpleName())) {
                Intent intent = new Intent();
                Factory.startActivity(getActivity(), intent, "cal", "com.torneza.ui.activity.CalcPurchaseActivity", Integer.MIN_VALUE);
                return;
            }

            // Prefixes are tested top to bottom and only the first match runs; for example
            // "…/newhouse/houselist?type=3" logs release_click, puts type 3 and the current time
            // in seconds as yearMonth.
            if (item.actionUrl.startsWith("lianjialinknh://newhouse/houselist")) {
                Map<String, String> urlParamMap = UrlSchemeUtils.URLRequest(item.actionUrl);
                if (urlParamMap.containsKey("type")) {
                    String type = urlParamMap.get("type");
                    if (type != null) {
                        // A type value that is not a number makes Integer.valueOf throw
                        // NumberFormatException.
                        if (Integer.valueOf(type) == 3) {
                            AnalyticsAgent.onEvent("release_click");
                        } else if (Integer.valueOf(type) == 1) {
                            AnalyticsAgent.onEvent("opening_click");
                        }
                        bundle.putInt("type", Integer.valueOf(type));
                        bundle.putLong("yearMonth", System.currentTimeMillis() / 1000);
                    }
                }
            } else if (item.actionUrl.startsWith("lianjialinknh://reportcreater")){//报备
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("baobei_detail_from", "baoebei_detail_form_shou_ye");
                AnalyticsAgent.onEvent("baobei_click",map);
            } else if (item.actionUrl.startsWith("lianjialinknh://newhouse/communication")){//联系人
                AnalyticsAgent.onEvent("contacts_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://calculator")){//贷款计算器
                AnalyticsAgent.onEvent("Loan_calculator_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://feedback")) {//意见反馈
                Map map = new HashMap();
                map.put("模式", "新房");
                AnalyticsAgent.onEvent("feed_back_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://signin/detail")) {//我的签到
                AnalyticsAgent.onEvent("sign_in_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://web/compaign")) {//门店管理
                AnalyticsAgent.onEvent("store_manage_click");

                // The web page address is taken from the htmlurlstring parameter; without it only
                // the name extra is sent.
                Map<String, String> urlParamMap = UrlSchemeUtils.URLRequest(item.actionUrl);
                if (urlParamMap.containsKey("htmlurlstring")) {
                    bundle.putString("url", urlParamMap.get("htmlurlstring"));
                }
                bundle.putString("name", getResources().getString(R.string.newhouse_store_manage));
            } else if (item.actionUrl.startsWith("lianjialinknh://newhouse/manage/workloaddata")) {//路线量数据
                AnalyticsAgent.onEvent("config_route_manage_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://newhouse/manage/dealdata")) {//成交量数据
                AnalyticsAgent.onEvent("config_deal_data_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://newhouse/manage/projectdata")) {//项目量数据
                AnalyticsAgent.onEvent("config_project_data_click");
            } else if (item.actionUrl.startsWith("lianjialinknh://newhouse/manage/customertransform")) {//客户量数据
            } else if (item.actionUrl.startsWith("lianjialinknh://newhouse/information")) {//最新资讯
                // Replaces the bundle outright, adding the list page URL with the current city
                // code as a query parameter.
                bundle = new Bundle();
                bundle.putString("name", getString(R.string.str_channel_contacts));
                bundle.putString("url", H5URLConstants.SHOUYE_XIXUN_LIST + "?city_id=" + MyApplication.getInstance().mSharedPreferencesFactory.getCityCode().code);
            }


        }
        if (clazz != null)
            goToOthers(clazz, bundle);
    }

    /**
     * Joins the strings with five spaces between them and none at the end; ["a", "b"] gives "a
     * b", and a null or empty list gives "".
     */
    public String stringListToString(List<String> data) {
        if (data == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i));
            if (i != data.size() - 1) {
                sb.append("     ");
            }
        }
        return sb.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches by the id of the view that was clicked, since the grid and the list share
        // this listener.
        switch (parent.getId()) {
            case R.id.grid_newhouse_chanel:
                onChannelItemClick(position);
                break;
            case R.id.list:
                AnalyticsAgent.onEvent("recommend_house_click");
                Bundle bundle = new Bundle();
                // The list item's projectId is passed as the "id" extra for the detail screen.
                bundle.putString("id", ((NewhousesItem) adapter.getItem(position)).projectId);
                goToOthers(NewHouseDetailActivity.class, bundle);
                break;

        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
        // Both banners share this listener; news items pass their int id, topic items pass their
        // action URL to a web view.
        switch (banner.getId()) {
            case R.id.loop_news_container:
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((DealNews) model).id);
                goToOthers(SubscribeNewsListActivity.class, bundle);
                break;
            case R.id.loop_topic_container:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", ((ConfigItemInfoVo) model).actionUrl);
                goToOthers(NewHouseBaseWebviewActivity.class, bundle2);
                break;
        }
    }

    private class ChannelAdapter extends BaseListAdapter<ConfigItemInfoVo> {


        public ChannelAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.newhouse_home_chanel_item, parent, false);
            ImageView ivFunction = (ImageView) view.findViewById(R.id.iv_function);
            TextView tvFunction = (TextView) view.findViewById(R.id.tv_function);
            TextView tvPoint = (TextView) view.findViewById(R.id.tv_point);
            // Checks the outer field, while the item itself comes from the adapter's own data set
            // by setDatas.
            if (NewhouseMainFragment.this.boxes != null) {
                final ConfigItemInfoVo item = (ConfigItemInfoVo) getItem(position);
                if (item != null) {
                    String realImgUrl = DownloadImageLoader.getRealImgUrl(item.img, DownloadImageLoader.ImageType.BOX);
                    CydetecImageLoader.getInstance(context).load(CydetecImageLoader.checkAndHandleUrl(realImgUrl))
                            .placeholder(R.drawable.ic_home_box_default)//默认加载图
                            .error(R.drawable.ic_home_box_default)//错误加载图
                            .fit()
                            .noFade()
                            .into(ivFunction);
                    tvFunction.setText(Tools.trim(item.title));
                    // The badge is shown only on the recommend-customer entry and only when the
                    // count is nonzero; a negative count would also show.
                    if (item.actionUrl != null && item.actionUrl.startsWith("lianjialinknh://newhouse/customer/recommend")
                            && mPendingCustomerCount != 0) {
                        // Counts above 99 become an ellipsis so the badge keeps its width; 150
                        // shows "···", 7 shows "7".
                        if (mPendingCustomerCount > 99) {
                            tvPoint.setText("···");
                        } else {
                            tvPoint.setText(mPendingCustomerCount + "");
                        }
                        tvPoint.setVisibility(View.VISIBLE);
                    } else {
                        tvPoint.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }
    }
}
