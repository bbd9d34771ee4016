/*
 * Shows the agent's blocked users as a list and lets each row either open that user's profile or
 * lift the block. The list base class drives loading through getDatas, which fetches the first
 * page from UserApi and hands the rows to setDatas. Row actions come back through onItemClick as
 * an action code. Lifting a block runs a second call, and on success the list is refreshed and the
 * user's profile opened.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.UserApi;
import com.torneza.newlink.model.bean.AgentBlockInfoVo;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.CommonResultVo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.BlockedListAdapter;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BlockedListActivity extends BaseListActivityL<AgentBlockInfoVo> implements OnItemClickListener<AgentBlockInfoVo> {

    private LinearLayout btn_back;

    private UserApi mUserApi;
    /**
     * Kept in fields so each pending call stays reachable after enqueue; every new request
     * overwrites the previous reference.
     */
    LinkCall<BaseResultDataInfo<BaseListResponse<AgentBlockInfoVo>>> mBlockListCall;
    LinkCall<BaseResultDataInfo<CommonResultVo>> mUserBlockCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the API is already set if the base class's setup ends
        // up calling getDatas.
        mUserApi = ServiceGenerator.createService(UserApi.class);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        // The activity itself is the click listener, and onClick routes this button to finish.
        btn_back.setOnClickListener(this);
    }

    @Override
    protected BaseListAdapter<AgentBlockInfoVo> getAdapter() {
        return new BlockedListAdapter(this, this);
    }

    @Override
    protected void getDatas() {
        // Always asks for offset 0 with PAGE_SIZE rows, filtered by the agent position type read
        // from shared preferences.
        mBlockListCall = mUserApi.getBlockList(mSharedPreferencesFactory.getAgentPositionType(), 0, ConstantUtil.PAGE_SIZE);
        mBlockListCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<BaseListResponse<AgentBlockInfoVo>>>() {

            @Override
            public void onResponse(BaseResultDataInfo<BaseListResponse<AgentBlockInfoVo>> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // Stays null when the call fails or errno is non-zero. setDatas therefore receives
                // null for an error and an empty list for a successful reply that has no rows.
                List<AgentBlockInfoVo> data = null;
                if (entity != null && entity.errno == 0) {
                    if (entity.data != null) {
                        // getTotalPages turns the server's total row count into the page count the
                        // base list works with.
                        setTotalPages(getTotalPages(entity.data.total));
                    }
                    if (entity.data != null && entity.data.voList != null) {
                        data = entity.data.voList;
                    } else {
                        data = new ArrayList<>();
                    }
                }
                setDatas(data);
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_blocked_list);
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
    public void onItemClick(int position, AgentBlockInfoVo item, View v) {
        // The value switched on is an action code from BlockedListAdapter, not a row index: 1
        // opens the blocked user's profile and 2 lifts the block.
        switch (position) {
            case 1:
                UserProfileDetailActivity.goToUserProfileDetailActivity(this, item.blockedUcId);
                break;
            case 2:
                // 解除封锁
                runUserBlockCall(item.blockedUcId);
                break;
            default:
                break;
        }
    }

    private void runUserBlockCall(final String ucID) {
        // false asks the server to remove the block for this user id.
        mUserBlockCall = mUserApi.setBlock(ucID, false);
        mUserBlockCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommonResultVo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<CommonResultVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // A failed call, a non-zero errno or missing data ends here silently, with no
                // toast.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    if (entity.data.success) {
                        ToastUtil.toast(getResources().getString(R.string.remove_block_successful));

                        // Reloads the list so the unblocked user drops out of it before the
                        // profile screen opens.
                        onRefresh();

                        UserProfileDetailActivity.goToUserProfileDetailActivity(BlockedListActivity.this, ucID);

                    } else {
                        ToastUtil.toast(Tools.trim(entity.data.message));
                    }
                }
            }
        });
    }
}
