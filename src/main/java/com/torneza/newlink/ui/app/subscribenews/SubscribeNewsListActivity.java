/*
 * Shows a paged list of news items in one of two modes, chosen from the launch bundle. In the
 * all-news mode it also shows a link to the user's own list and a banner of new likes; the other
 * mode shows only the user's own news. The base list activity drives paging: getDatas requests one
 * page of LIMIT items at offset page index times LIMIT, and the callback sets the total page count
 * and hands the items to setDatas. On the first non-empty page it scrolls to the item whose id was
 * passed in. Opening the new-likes screen marks the list for a reload when the activity restarts.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.view.MyTextView;

import java.util.List;

import retrofit2.Response;

/**
 * 资讯列表
 */
public class SubscribeNewsListActivity extends BaseListActivityL {

    public static int TYPE_NEWS_LIST_ALL = 1;
    public static int TYPE_NEWS_LIST_MINE = 2;

    @Bind(R.id.btn_back)
    MyTextView mBtnBack;
    @Bind(R.id.tv_title)
    MyTextView mTvTitle;
    @Bind(R.id.tv_my)
    MyTextView mTvMy;
    @Bind(R.id.increased_like_layout)
    FrameLayout mIncreasedLayout;
    @Bind(R.id.tv_increased_like)
    MyTextView mTvIncreasedLike;

    /**
     * Page size, used both as the request's item count and as the divisor in getTotalPages.
     */
    private int LIMIT = 10;
    private int mPageType = TYPE_NEWS_LIST_ALL;//列表类型 1:全部资讯列表 2：我的资讯列表
    private boolean mNeedSelection;
    private int mNewsId;

    private LinkCall<BaseResultDataInfo<DealNewsListResult>> mCall;
    private boolean mNeedRefresh;

    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            mNewsId = bundle.getInt("id", 0);
            mPageType = bundle.getInt("type", TYPE_NEWS_LIST_ALL);
        }
        // Set even when no bundle is given, so the first loaded page always runs the id search
        // once; mNewsId then stays 0.
        mNeedSelection = true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newslist_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBtnBack.setOnClickListener(this);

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
        // 设置分割线高度
        ListView listView = (ListView) getAdapterView();
        listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_20));
        return new SubscribeNewsListAdapter(this);

    }

    @Override
    protected int getTotalPages(int totalNum) {
        // Rounds up: 25 items give 2 full pages plus 1 partial page, so 3; 20 items give exactly
        // 2; 0 items give 0.
        return totalNum % LIMIT == 0 ? totalNum / LIMIT : totalNum / LIMIT + 1;
    }

    @Override
    protected void getDatas() {

        int showItems = LIMIT;
        // Page index 2 with LIMIT 10 requests offset 20, that is, items 21 to 30.
        int offset = getPageIndex() * showItems;
        int isSelf = isMyList() ? 1 : 0;

        mCall = ServiceGenerator.createService(NetApiService.class)
                .getDealNewsListResponse(showItems, offset, isSelf);
        mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<DealNewsListResult>>() {
            @Override
            public void onResponse(BaseResultDataInfo<DealNewsListResult> result, Response<?> response, Throwable t) {
                // Stays null when the result is missing, carries a nonzero errno or has no data,
                // and that null is still passed to setDatas and handleSelection.
                List<DealNews> data = null;
                if (result != null && result.errno == 0 && result.data != null) {
                    //设置新增点赞数
                    if (isAllList()) {
                        showIncreasedLikeView(result.data.new_like_nums);
                    }

                    setTotalPages(getTotalPages(result.data.total_count));
                    data = result.data.list;

                }

                setDatas(data);

                handleSelection(data);
            }
        });
    }

    /**
     * 启动界面：如果传值，则需要跳到对应的新闻
     */
    private void handleSelection(List<DealNews> data) {


        if (data != null && data.size() > 0 && mNeedSelection) {

            int position = 0;
            int size = data.size();

            for (int i = 0; i < size; i++) {
                DealNews item = data.get(i);
                if (item.id == mNewsId) {
                    position = i;
                    break;
                }
            }

            // A match at index 0 and no match both leave position at 0, so neither case scrolls;
            // the list already starts at the top.
            if (position != 0) {
                mAdapterView.requestFocusFromTouch();
                mAdapterView.setSelection(position);
            }

            //只需定位一次
            mNeedSelection = false;

        }
    }

    private boolean isMyList() {
        return mPageType == TYPE_NEWS_LIST_MINE;
    }

    private boolean isAllList() {
        return mPageType == TYPE_NEWS_LIST_ALL;
    }

    /**
     * 增加点赞数显示
     */
    private void showIncreasedLikeView(int num) {
        // Zero or negative counts hide the banner rather than showing a zero.
        if (num > 0) {
            mIncreasedLayout.setVisibility(View.VISIBLE);
            mTvIncreasedLike.setText(getString(R.string.news_total_like, num));
        } else {
            mIncreasedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_my:
                Bundle bundle = new Bundle();
                // Opens a second instance of this activity in own-news mode, which hides the
                // my-news link, so the chain stops at one level.
                bundle.putInt("type", TYPE_NEWS_LIST_MINE);
                goToOthers(SubscribeNewsListActivity.class, bundle);
                break;
            case R.id.tv_increased_like:
                //需要刷新
                mNeedRefresh = true;
                // The banner is hidden at once and stays hidden until a later response reports a
                // positive count.
                mIncreasedLayout.setVisibility(View.GONE);

                goToOthers(IncreasedLikeActivity.class);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after the user opened the new-likes screen from this list; the flag is cleared
        // first so that one return triggers one reload.
        if (mNeedRefresh) {
            mNeedRefresh = false;
            onLoadingRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        // Only the most recent request is cancelled, since each getDatas call replaces mCall.
        if (mCall != null) mCall.cancel();
        super.onDestroy();
    }

}
