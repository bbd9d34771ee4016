/*
 * Shows a paged list of deal news, either every item or only the user's own, chosen by a type
 * integer read in initIntentData. onCreate logs a page-view event and sets the title bar by page
 * type. getDatas fetches one page of LIMIT items and cancels any request still pending. Its
 * callback passes the page to setDatas, and after the first non-empty load it scrolls once to the
 * news whose id equals mNewsId. Opening the increased-like page sets mNeedRefresh, so onRestart
 * reloads the list; onDestroy cancels the pending call.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.app.subscribenews.DealNewsListResult;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import retrofit2.Response;

/**
 * 预订单资讯列表
 */
public class SubscribeNewsListActivity extends BaseListActivityL {

    /**
     * Values compared against mPageType; the "my" button opens a new instance of this activity
     * with TYPE_NEWS_LIST_MINE.
     */
    public static int TYPE_NEWS_LIST_ALL = 1;
    public static int TYPE_NEWS_LIST_MINE = 2;
    /**
     * Page size used both as the request limit and as the divisor in getTotalPages.
     */
    private static final int LIMIT = 10;

    @BindView(R.id.btn_back)
    View mBtnBack;
    @BindView(R.id.tv_title)
    CommonTextView mTvTitle;
    @BindView(R.id.tv_bar_right)
    CommonTextView mTvMy;
    @BindView(R.id.increased_like_layout)
    FrameLayout mIncreasedLayout;
    @BindView(R.id.tv_increased_like)
    CommonTextView mTvIncreasedLike;

    /**
     * Id of the news item to scroll to after the first load; 0 when no bundle was given.
     */
    private int mNewsId;
    private int mPageType = TYPE_NEWS_LIST_ALL;
    /**
     * Held so a new page load or onDestroy can cancel the request still in flight.
     */
    private HttpCall<Result<DealNewsListResult>> mCall;
    /**
     * Makes the scroll-to-item step run only once, on the first non-empty page.
     */
    private boolean mNeedSelection;
    /**
     * Set when the increased-like page is opened and consumed in onRestart.
     */
    private boolean mNeedRefresh;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // A null bundle keeps the defaults: id 0 and the all-news list.
        if (savedInstanceState != null) {
            mNewsId = savedInstanceState.getInt("id", 0);
            mPageType = savedInstanceState.getInt("type", TYPE_NEWS_LIST_ALL);
        }
        mNeedSelection = true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newslist_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with logEndTime in the response callback.
        BootTimeUtil.logStartTime(this);
        if (isMyList()) {
            DigStatisticsManager.savePvEvent("home/dealinfo/myinfo");
        } else {
            DigStatisticsManager.savePvEvent("home/dealinfo");
        }
        mBtnBack.setOnClickListener(this);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvMy.setText(R.string.news_list_my);
        // Only the all-news list shows the "my" button and attaches click listeners to it and to
        // the like banner.
        if (isAllList()) {
            mTvTitle.setText(getString(R.string.news_list_activity));
            mTvMy.setVisibility(View.VISIBLE);
            mTvMy.setOnClickListener(this);
            mTvIncreasedLike.setOnClickListener(this);
        } else {
            mTvTitle.setText(getString(R.string.news_list_my_news));
            mTvMy.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseListAdapter getAdapter() {
        ListView listView = (ListView) getAdapterView();
        // Converts 20dp to pixels for the gap between items.
        listView.setDividerHeight(DensityUtil.dip2px(mContext, 20));
        return new SubscribeNewsListAdapter(this);
    }

    @Override
    protected int getTotalPages(int totalNum) {
        // Ceiling division: 25 items gives 25/10 + 1 = 3 pages, 20 gives 2, and 0 gives 0.
        return totalNum % LIMIT == 0 ? totalNum / LIMIT : totalNum / LIMIT + 1;
    }

    @Override
    protected void getDatas() {
        int limit = LIMIT;
        int pageNo = getPageIndex();
        // The offset skips whole pages, so pageNo 2 with limit 10 asks for items from offset 20.
        int offset = pageNo * limit;
        // The server flag is 1 for the user's own news and 0 for all news.
        int is_self = isMyList() ? 1 : 0;
        // Cancels the earlier request before replacing it, so at most one list request is
        // outstanding.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = ServiceGenerator.createService(Api.class).getDealNewsListResponse(limit, offset,
                is_self);
        mCall.enqueue(new SimpleCallBackAdapter<Result<DealNewsListResult>>() {
            @Override
            public void onResponse(Result<DealNewsListResult> entity, Response<?> response, Throwable error) {
                BootTimeUtil.logEndTime(SubscribeNewsListActivity.this);
                // datas stays null for a null entity, a nonzero errno or missing data. It is still
                // passed on, and handleSelection returns early for it.
                List<DealNews> datas = null;
                if (entity != null) {
                    if (entity.errno == 0 && entity.data != null) {
                        if (isAllList()) {
                            // The like banner exists only on the all-news list.
                            showIncreasedLikeView(entity.data.new_like_nums);
                        }
                        setTotalPages(getTotalPages(entity.data.total_count));
                        datas = entity.data.list;
                    }
                }
                setDatas(datas);
                handleSelection(datas);
            }
        });
    }

    /**
     * Looks for mNewsId in the loaded page. For ids [5, 8, 12] and mNewsId 12, position becomes 2
     * and the list scrolls there. A match at index 0 and no match both leave position 0, so
     * neither case scrolls.
     */
    private void handleSelection(List<DealNews> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (!mNeedSelection) {
            return;
        }

        int position = 0;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            DealNews news = data.get(i);
            if (news.id == mNewsId) {
                position = i;
                break;
            }
        }
        if (position != 0) {
            mAdapterView.requestFocusFromTouch();
            mAdapterView.setSelection(position);
        }
        // Cleared after any non-empty page, even when no id matched.
        mNeedSelection = false;
    }

    private boolean isMyList() {
        return mPageType == TYPE_NEWS_LIST_MINE;
    }

    private boolean isAllList() {
        return mPageType == TYPE_NEWS_LIST_ALL;
    }

    private void showIncreasedLikeView(int increasedLike) {
        // A zero or negative count hides the banner.
        if (increasedLike > 0) {
            mIncreasedLayout.setVisibility(View.VISIBLE);
            mTvIncreasedLike.setText(getString(R.string.news_total_like, increasedLike));
        } else {
            mIncreasedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is handled no further.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_bar_right) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_NEWS_LIST_MINE);
            goToOthers(SubscribeNewsListActivity.class, bundle);
        } else if (id == R.id.tv_increased_like) {
            // Hides the banner and flags a reload for when this activity comes back to the front.
            mNeedRefresh = true;
            mIncreasedLayout.setVisibility(View.GONE);
            goToOthers(IncreasedLikeActivity.class);
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mNeedRefresh) {
            // The flag is reset before reloading, so each return triggers only one refresh.
            mNeedRefresh = false;
            onLoadingRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the request before super.onDestroy.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
