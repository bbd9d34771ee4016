/*
 * Screen listing every agent who liked one deal. onCreate binds the views, hides the content,
 * attaches an empty IconGridAdapter and reads the deal id from the "id" extra. getData then
 * requests the likes and, on a usable reply, shows the content, writes the count into the title
 * and hands the list to the adapter. The pending call is kept in mCall so onDestroy can cancel it,
 * and tapping an avatar opens that agent's profile.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.SpreadGridView;
import com.torneza.newlink.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DealNewsAllLikeActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    MyTextView mBtnBack;
    @Bind(R.id.content_layout)
    LinearLayout mContent;
    @Bind(R.id.all_like_title)
    MyTextView mAllLikeTitle;
    @Bind(R.id.icon_grid)
    SpreadGridView mIconGrid;


    private IconGridAdapter mAdapter;
    private String mDealId;
    /**
     * Held so onDestroy can cancel a request that is still running.
     */
    private LinkCall<BaseResultDataInfo<DealNewsAllLikeResult>> mCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsalllike_layout);
        ButterKnife.bind(this);
        // Content stays hidden until a reply with a list arrives, so a failed or empty reply
        // leaves only the back button visible.
        mContent.setVisibility(View.GONE);
        // The activity is the listener; its onClick handles btn_back.
        mBtnBack.setOnClickListener(this);
        mAdapter = new IconGridAdapter();
        mIconGrid.setAdapter(mAdapter);

        // Without extras mDealId stays null, and getData then only shows a toast.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mDealId = bundle.getString("id", "");
        }
        getData();
    }

    private void getData() {
        // A null or empty id shows news_id_empty and sends no request, so the progress bar is
        // never shown.
        if (TextUtils.isEmpty(mDealId)) {
            ToastUtil.toast(R.string.news_id_empty);
        } else {
            mProgressBar.show();
            mCall = ServiceGenerator.createService(NetApiService.class).getDealNesAllLikesResponse(mDealId);
            mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<DealNewsAllLikeResult>>() {

                @Override
                public void onResponse(BaseResultDataInfo<DealNewsAllLikeResult> entity, Response<?> response, Throwable throwable) {
                    // The progress bar is dismissed for every callback, whether or not data came
                    // back.
                    mProgressBar.dismiss();
                    // Any null level leaves the screen unchanged; an empty list still shows the
                    // content, with a count of 0.
                    if (entity != null && entity.data != null && entity.data.list != null) {
                        mContent.setVisibility(View.VISIBLE);
                        // The title count is the list size, e.g. 12 agents formats
                        // news_like_summary with 12.
                        mAllLikeTitle.setText(getResources().getString(R.string.news_like_summary, entity.data.list.size()));
                        mAdapter.setData(entity.data.list);
                    }
                }

            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if(mCall != null){
            // Cancels the request if the screen closes before the reply arrives.
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Grid adapter showing one round avatar per agent, each opening that agent's profile when
     * tapped.
     */
    private class IconGridAdapter extends BaseAdapter {

        /**
         * Starts as an empty list so getCount returns 0 before any data arrives.
         */
        private List<DealNews.AgentBean> agents = new ArrayList<>();

        /**
         * Replaces the list reference and redraws; the caller passes a list it has already checked
         * for null.
         */
        public void setData(List<DealNews.AgentBean> agents) {
            this.agents = agents;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return agents.size();
        }

        @Override
        public Object getItem(int position) {
            return agents.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DealNews.AgentBean agent = (DealNews.AgentBean) this.getItem(position);
            RoundedImageView image;
            // convertView is reused only when it is a RoundedImageView; otherwise a new one is
            // built as a dimen_33 square with a white border and rounded corners.
            if (convertView == null || !(convertView instanceof RoundedImageView)) {
                image = new RoundedImageView(DealNewsAllLikeActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dimen_33),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_33)));
                image.setBorderWidth(R.dimen.dimen_1);
                image.setBorderColor(getResources().getColor(R.color.white));
                image.setCornerRadius(getResources().getDimension(R.dimen.dimen_35));
            } else {
                image = (RoundedImageView) convertView;
            }
            // set on every bind so a recycled view opens the agent it currently shows
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserProfileDetailActivity.goToUserProfileDetailActivity(DealNewsAllLikeActivity.this, agent.agent_id);
                }
            });
            showIcon(image, agent);
            return image;
        }

        private void showIcon(RoundedImageView image, DealNews.AgentBean agent) {
            int defaultImgId;
            // sex 2 picks the female default drawable, any other value the male one, used as both
            // placeholder and error image.
            if (agent.sex == 2) {
                defaultImgId = R.drawable.icon_jingjiren_nv;
            } else {
                defaultImgId = R.drawable.icon_jingjiren_nan;
            }

            // The avatar URL goes through checkAndHandleUrl, and fit with centerCrop scales the
            // image to the cell.
            CydetecImageLoader.getInstance(DealNewsAllLikeActivity.this)
                    .load(CydetecImageLoader.checkAndHandleUrl(agent.getAvatar()))
                    .placeholder(defaultImgId).error(defaultImgId).centerCrop().fit().into(image);
        }
    }

}
