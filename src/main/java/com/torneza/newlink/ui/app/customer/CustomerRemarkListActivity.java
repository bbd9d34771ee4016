/*
 * Shows a paged list of follow-up remarks for one customer and, unless opened from the shared
 * pool, offers a button to write a new one. The base list class drives paging: it calls getDatas,
 * which requests twenty remarks at the current page offset and hands the result back through
 * setTotalSize and setDatas. Intent extras are read in initIntentData and must be in place before
 * setContentView, which uses fromInt to hide the write button. Returning from the write screen
 * refreshes the list, and the back button finishes with RESULT_OK.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.model.bean.CustomDetailRemarkListVo;
import com.torneza.newlink.model.bean.NewHouseRemarkInfoVo;
import com.torneza.newlink.ui.app.customer.adapter.CustomerRemarkListAdapter;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CustomerRemarkListActivity extends BaseListActivityL {

    @BindView(value = R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(value = R.id.header_view)
    LinearLayout mLlWriteRemark;
    /**
     * Latest remark request, kept so it can be cancelled before a new page is fetched and when the
     * screen is destroyed.
     */
    private HttpCall<Result<CustomDetailRemarkListVo>> reamrkCall;
    private String customerId;
    private int fromInt = FROM_CUSTOMER_DETAIL;
    private boolean mIsfollow = true;

    public static final int FROM_CUSTOMER_DETAIL = 1;//从客户详情跳转过来的
    public static final int FROM_SHAREPOOL = 2;//从共享池详情跳转过来的
    public static final String REMARK_LIST_FROM = "remarkListFrom";
    public static final String IS_FOLLOW = "is_follow";
    public static final int REQUEST_WRITE_REMARK = 5;//记跟进

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        customerId = bundle.getString("customerId");
        // A missing extra gives Bundle's default 0, replacing the field's initial
        // FROM_CUSTOMER_DETAIL; 0 matches neither constant, so the write button stays visible.
        fromInt = bundle.getInt(REMARK_LIST_FROM);
        // Defaults to true, so without the extra, writing a remark is allowed.
        mIsfollow = bundle.getBoolean(IS_FOLLOW, true);
    }

    @Override
    protected void setContentView() {
        setContentView(com.torneza.newlink.R.layout.activity_customer_remark_list);
        ButterKnife.bind(this);
        if (fromInt == FROM_SHAREPOOL) {//如果是从公海详情进入， 隐藏记跟进的按钮
            mLlWriteRemark.setVisibility(View.GONE);
        }
        setTitle(com.torneza.newlink.R.string.customer_detail_remark_list_title);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // The caller always receives RESULT_OK from this button, whether or not anything
                // changed.
                setResult(RESULT_OK);
                finish();
            }
        });

        mLlWriteRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // When the customer is not followed, writing is refused with a toast instead of
                // opening the editor.
                if (!mIsfollow) {
                    ToastUtil.toast(mContext, getString(com.torneza.newlink.R.string.unattend_notice));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", WriteCustomRemarkActivity.FROM_REMARK_LIST);
                    bundle.putString("customerId", customerId);
                    goToOthersForResult(WriteCustomRemarkActivity.class, bundle, REQUEST_WRITE_REMARK);
                }
            }
        });
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new CustomerRemarkListAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Cancelling the older call stops a late response from overwriting the newer page.
        if (reamrkCall != null) {
            reamrkCall.cancel();
        }
        // With no customer id, no request is made and setDatas is never called.
        if (StringUtil.isNotEmpty(customerId)) {
            // Page size 20 with offset pageIndex × 20, so a page index of 3 requests from offset
            // 60.
            reamrkCall = ServiceGenerator.createService(NetApiService.class).getCustomerRemarkList(customerId, 20, getPageIndex() * 20);
            reamrkCall.enqueue(new SimpleCallBackAdapter<Result<CustomDetailRemarkListVo>>() {
                @Override
                public void onResponse(Result<CustomDetailRemarkListVo> entity, Response<?> response, Throwable throwable) {
                    // A null entity, null data or an empty list all end in an empty list, so the
                    // base class still receives a result; setTotalSize is skipped when data is
                    // null.
                    List<NewHouseRemarkInfoVo> remarkInfoVoList = new ArrayList<>();
                    if (entity != null && entity.data != null) {
                        setTotalSize(entity.data.total);
                        if (CollectionUtil.isNotEmpty(entity.data.list)) {//有内容时，显示内容
                            remarkInfoVoList = entity.data.list;
                        }
                    }
                    setDatas(remarkInfoVoList);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reamrkCall != null) {
            reamrkCall.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the write-remark request triggers a reload, and it does so whatever the result
        // code.
        if (requestCode == REQUEST_WRITE_REMARK) {
            //写跟进后刷新
            onLoadingRefresh();
        }
    }
}
