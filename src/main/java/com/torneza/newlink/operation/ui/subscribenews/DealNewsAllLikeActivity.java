/*
 * Screen that shows the agents who liked one deal item as a grid of round avatars, with a title
 * giving their count. onCreate binds views, hides the content, reads the deal id from the intent
 * extras and starts getData(). The response fills the title and the IconGridAdapter, then reveals
 * the content. The one request in flight is held in mCall; it is cancelled before a new one starts
 * and when the activity is destroyed. Tapping an avatar asks for that agent's profile.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.app.subscribenews.DealNewsAllLikeResult;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DealNewsAllLikeActivity extends BaseActivity {

    @BindView(com.torneza.newlink.operation.R.id.btn_back)
    View mBtnBack;

    @BindView(R.id.icon_grid)
    SpreadGridView mIconGrid;

    @BindView(R.id.all_like_title)
    CommonTextView mAllLikeTitle;

    @BindView(R.id.content_layout)
    LinearLayout mContent;

    /**
     * Deal id from the "id" extra; it stays null when the intent has no extras and becomes "" when
     * the key is missing.
     */
    private String mDealId;
    private IconGridAdapter mAdapter;

    private HttpCall<Result<DealNewsAllLikeResult>> mCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.torneza.newlink.operation.R.layout.activity_newsalllike_layout);
        ButterKnife.bind(this);

        setTitle(com.torneza.newlink.operation.R.string.news_my_news_like);
        // The content stays hidden until a usable response arrives, so a failed or empty load
        // leaves it hidden.
        mContent.setVisibility(View.GONE);

        mBtnBack.setOnClickListener(this);

        mAdapter = new IconGridAdapter();
        mIconGrid.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mDealId = bundle.getString("id","");
        }

        getData();
    }

    private void getData() {
        // With no id, no request is made: the user sees only the news_id_empty toast, and the
        // progress bar is never shown.
        if(TextUtils.isEmpty(mDealId)){
            ToastUtil.toast(mContext, com.torneza.newlink.operation.R.string.news_id_empty);
        }else {
            mProgressBar.show();

            // Cancelling the previous call keeps two responses from racing to fill the grid.
            if(mCall != null){
                mCall.cancel();
            }
            mCall = ServiceGenerator.createService(Api.class).getDealNesAllLikesResponse(mDealId);
            mCall.enqueue(new SimpleCallBackAdapter<Result<DealNewsAllLikeResult>>(){
                @Override
                public void onResponse(Result<DealNewsAllLikeResult> entity, Response<?> response, Throwable error) {
                    // The progress bar is dismissed before the null checks, so it also closes on
                    // failed or empty responses.
                    mProgressBar.dismiss();
                    if(entity == null || entity.data == null || entity.data.list == null){
                        return;
                    }
                    mContent.setVisibility(View.VISIBLE);
                    // The count is passed as a string: three agents fill the placeholder with "3".
                    mAllLikeTitle.setText(getResources().getString(com.torneza.newlink.operation.R.string.news_like_summary,entity.data.list.size()+""));
                    mAdapter.setData(entity.data.list);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge consumes the click before the back check.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == com.torneza.newlink.operation.R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a request that may still be pending once the screen is going away.
        if(mCall != null){
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Grid adapter over the liked agents; it starts with an empty list, so getCount() is 0 before
     * data arrives.
     */
    private class IconGridAdapter extends BaseAdapter {
        private List<DealNews.AgentBean> agents = new ArrayList<>();

        public void setData(List<DealNews.AgentBean> agents) {
            // The list reference is stored as given, and getData() only calls this with a non-null
            // list.
            this.agents = agents;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return agents.size();
        }

        @Override
        public Object getItem(int i) {
            return agents.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            AnalyticsEventsBridge.onListAdapterGetView(this, viewGroup, i);

            final DealNews.AgentBean agent = (DealNews.AgentBean) getItem(i);

            RoundedImageView icon;
            // Only a RoundedImageView is reused; any other convert view is replaced by a new icon.
            if (view != null && view instanceof RoundedImageView) {
                icon = (RoundedImageView) view;
            } else {
                icon = new RoundedImageView(DealNewsAllLikeActivity.this);
                // New icons are 33dp square with a 1dp white border and a 35dp corner radius;
                // these are set only when the icon is created.
                icon.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(mContext,33), DensityUtil.dip2px(mContext,33)));
                icon.setBorderWidth(DensityUtil.dip2px(mContext,1) * 1.0f);
                icon.setBorderColor(getResources().getColor(com.torneza.newlink.operation.R.color.white));
                icon.setCornerRadius(DensityUtil.dip2px(mContext, 35));
            }

            // Recycled views need the listener of the current agent.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(1 == AnalyticsEventsBridge.onViewClick(v, this)){
                        return;
                    }
                    BusUtil.askUserProfileOfMain(agent.agent_id);
                }
            });
            showIcon(icon,agent);

            return icon;
        }

        private void showIcon(RoundedImageView icon, DealNews.AgentBean agent){

            int defaultImgId;
            // A sex of 2 picks the nv placeholder, matching AGENT_FEMALE in the other views;
            // anything else uses nan.
            if (agent.sex == 2) {
                defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nv;
            } else {
                defaultImgId = com.torneza.newlink.operation.R.drawable.icon_jingjiren_nan;
            }

            // Load image.
            CydetecImageLoader.loadCenterCrop(mContext, agent.getAvatar(), defaultImgId, icon);
        }
    }
}
