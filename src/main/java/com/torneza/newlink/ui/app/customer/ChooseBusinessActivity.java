/*
 * Lets the user pick intention businesses for a customer whose id, phone and name arrive as intent
 * extras. The business list is loaded from HouseApi through the base load activity, and every
 * child option is marked as a checkbox before it is shown in the filter group list. Tapping the
 * right title button collects the selected items and accepts one to three of them. It joins their
 * values with commas and opens SelectAgentCustomerTransferActivity with that string, the number 3
 * and the customer details.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.R;
import com.torneza.newlink.api.HouseApi;
import com.torneza.newlink.libcore.base.BaseOldLoadActivity;
import com.torneza.newlink.libcore.model.bean.ConfigVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.view.selection.FilterGroupListView;
import com.torneza.newlink.model.bean.BusinessResult;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

public class ChooseBusinessActivity extends BaseOldLoadActivity<BusinessResult> {
    private String mCustomId;
    private String mPhone;
    private String mName;

    private FilterGroupListView mFilterGroupListView;

    /**
     * The extra keys "customerId", "phone" and "name" must match the keys initIntentData reads
     * back, or the fields end up null.
     */
    public static void startActivity(Context context, String customerId, String phone, String name) {
        Intent intent = new Intent(context, ChooseBusinessActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so launching without these extras
        // leaves the fields null, and the nulls are passed on in onClick.
        mCustomId = bundle.getString("customerId");
        mPhone = bundle.getString("phone");
        mName = bundle.getString("name");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_business;
    }

    @Override
    protected void init() {
        setTitle(R.string.choose_intention_business);
        setRightTitle(R.string.next_step);
        // Clicks go to onClick, which only acts on the tv_bar_right id.
        mTvRight.setOnClickListener(this);

        mFilterGroupListView = findViewByIdExt(R.id.filter_group_list_view);
    }

    @Override
    protected HttpCall<Result<BusinessResult>> getPageCall() {
        return ApiClient.create(HouseApi.class).getBusinessData();
    }

    @Override
    protected boolean checkValid(Result<BusinessResult> entity) {
        // On top of the base checks, a response whose business list is empty also counts as
        // invalid.
        return super.checkValid(entity) && CollectionUtil.isNotEmpty(entity.data.list);
    }

    @Override
    protected void updateUI(@NonNull BusinessResult data) {
        // Only child options, where a group has any, become checkbox entries so that several can
        // be ticked; top-level groups keep their type.
        for(ConfigVo configVo : data.list){
            if(configVo.children != null){
                for(ConfigVo config : configVo.children){
                    //多选复选标记
                    config.type = "checkbox";
                }
            }
        }
        mFilterGroupListView.setData(data.list, null);
    }

    @Override
    public void onClick(View view) {
        // When the analytics bridge returns 1, the click is consumed and the normal handling is
        // skipped.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bar_right:
                ArrayList<FilterGroupListView.FilterItem> filterItemArrayList = mFilterGroupListView.getSelected();
                // Four selected items show the "max" toast, zero show the "choose" toast, and one
                // to three go on to the transfer screen.
                if(filterItemArrayList.size() > 3){
                    ToastUtil.toast(mContext, R.string.toast_max_choose_intention_business);
                } else if(filterItemArrayList.size() == 0){
                    ToastUtil.toast(mContext, R.string.toast_choose_intention_business);
                } else {
                    StringBuilder intentionBiz = new StringBuilder();
                    // The separator is skipped after the last item, so values "a" and "b" give
                    // "a,b" and a single "a" gives "a".
                    for(int i=0; i<filterItemArrayList.size(); i++){
                        intentionBiz.append(filterItemArrayList.get(i).mConfigVo.value);
                        if(i!=filterItemArrayList.size()-1){
                            intentionBiz.append(",");
                        }
                    }
                    // The 3 is passed through unchanged, next to the customer fields that
                    // initIntentData read.
                    SelectAgentCustomerTransferActivity.startActivity(mContext, intentionBiz.toString(),
                            3, mCustomId, mPhone, mName);
                }
                break;
        }
    }
}
