/*
 * List screen of deal news with new likes, built on BaseListActivityL by overriding its
 * setContentView, getAdapter and getDatas hooks. This class supplies the layout and binding, an
 * IncreasedLikesAdapter on a list with wider dividers, and a request whose list goes to setDatas.
 * The back button finishes the screen, and the pending call is cancelled in onDestroy.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.os.Bundle;
import android.view.View;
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

public class IncreasedLikeActivity extends BaseListActivityL {
    @Bind(R.id.btn_back)
    MyTextView mBtnBack;
    private LinkCall<BaseResultDataInfo<IncreasedLikeResult>> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBtnBack is filled by the ButterKnife.bind in setContentView(), so that binding must
        // have run before this line.
        mBtnBack.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newslike_layout);
        // Binding right after the layout is set is what fills mBtnBack.
        ButterKnife.bind(this);
    }

    @Override
    protected BaseListAdapter getAdapter() {
        ((ListView) getAdapterView()).setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_20));
        // The divider height is set on the list as a side effect of creating the adapter.
        return new IncreasedLikesAdapter(this);
    }

    @Override
    protected void getDatas() {
        mCall = ServiceGenerator.createService(NetApiService.class).getIncreasedLikesResponse();
        mCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<IncreasedLikeResult>>() {
            @Override
            public void onResponse(BaseResultDataInfo<IncreasedLikeResult> entity, Response<?> response, Throwable throwable) {
                List<DealNews> list = null;
                // Only errno 0 with data counts as success; any other reply, or a failed call,
                // passes null to setDatas.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    list = entity.data.list;
                }
                setDatas(list);
            }
        });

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
        // Cancels the request if the screen closes before the reply arrives.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
