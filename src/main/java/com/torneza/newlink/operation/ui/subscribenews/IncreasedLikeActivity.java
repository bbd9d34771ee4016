/*
 * List screen of deal news items with new likes, built on BaseListActivityL. It supplies the
 * layout, an IncreasedLikesAdapter, and a getDatas() that loads the list and hands it to
 * setDatas(). The back button finishes the activity. The one pending request in mCall is cancelled
 * before a reload and on destroy.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.ui.app.subscribenews.IncreasedLikeResult;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import retrofit2.Response;

public class IncreasedLikeActivity extends BaseListActivityL{
    @BindView(R.id.btn_back)
    View mBtnBack;

    private HttpCall<Result<IncreasedLikeResult>> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mBtnBack is bound inside setContentView() below, so that binding must have run before
        // this line.
        mBtnBack.setOnClickListener(this);
        setTitle(R.string.news_my_news_like);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newslike_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected BaseListAdapter getAdapter() {
        ((ListView)getAdapterView()).setDividerHeight(DensityUtil.dip2px(mContext,20));
        return new IncreasedLikesAdapter(this);
    }

    @Override
    protected void getDatas() {

        if(mCall != null){
            mCall.cancel();
        }
        mCall = ServiceGenerator.createService(Api.class).getIncreasedLikesResponse();
        mCall.enqueue(new SimpleCallBackAdapter<Result<IncreasedLikeResult>>() {
            @Override
            public void onResponse(Result<IncreasedLikeResult> entity, Response<?> response, Throwable throwable) {
                List<DealNews> list = null;
                // The list is used only when the response exists, errno is 0 and data is present;
                // any other outcome passes null to setDatas().
                if(entity != null && entity.errno == 0 && entity.data != null){
                    list = entity.data.list;
                }
                setDatas(list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        // Cancels a request that may still be pending as the screen closes.
        if(mCall != null){
            mCall.cancel();
        }
        super.onDestroy();

    }
}
