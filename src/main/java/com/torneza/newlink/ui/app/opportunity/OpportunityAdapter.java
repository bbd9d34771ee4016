/*
 * Renders each opportunity customer as a row and forwards taps on its call button to the listener
 * given at construction; OpportunityActivity passes itself. Each bind fills in the name and demand
 * text, uses fixed strings when they are empty, and sets the row's top margin. Views are found
 * through ButterKnife when a ViewHolder is built.
 */
package com.torneza.newlink.ui.app.opportunity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.model.response.OpportunityResponse;
import com.torneza.newlink.view.AdaptiveTextView;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 机会客源列表
 */

public class OpportunityAdapter extends BaseListAdapterL<OpportunityResponse.OpportunityCustomer, OpportunityAdapter.ViewHolder> {

    /**
     * May be null; the call button then does nothing beyond the analytics check.
     */
    private OnItemClickListener<OpportunityResponse.OpportunityCustomer> mCallListener;

    public OpportunityAdapter(Context context, OnItemClickListener<OpportunityResponse.OpportunityCustomer> callListener) {
        super(context);
        mCallListener = callListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_opportunity;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final OpportunityResponse.OpportunityCustomer opportunityCustomer, final int position, View view) {

        // An empty or null name shows the unknown-name string, the same fallback that addCustomer
        // uses.
        if(!TextUtils.isEmpty(opportunityCustomer.name)){
            holder.mTvCustomerName.setText(opportunityCustomer.name);
        }else{
            holder.mTvCustomerName.setText(R.string.string_unknown_name);
        }
        String demandText;
        if(TextUtils.isEmpty(opportunityCustomer.demandText)){
            demandText = context.getString(R.string.string_zanwu);
        }else{
            demandText = opportunityCustomer.demandText;
        }
        holder.mTvCustomerSrc.setText(demandText);
        // A new listener is set on every bind, so the captured position and customer match the row
        // currently shown.
        holder.mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == AnalyticsEventsBridge.onViewClick(view,this)) {
                    return;
                }
                if (mCallListener != null) {
                    mCallListener.onItemClick(position, opportunityCustomer, view);
                }
            }
        });

        // Only the first row gets the dimen_17 top margin; the else branch resets it to 0, so a
        // view that earlier showed row 0 keeps no gap if it is reused.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.mRoot.getLayoutParams();
        if(position == 0){
            layoutParams.topMargin=context.getResources().getDimensionPixelSize(R.dimen.dimen_17);
        }else{
            layoutParams.topMargin=0;
        }
    }

    static class ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.tv_customer_name)
        AdaptiveTextView mTvCustomerName;
        @BindView(com.google.android.flexbox.R.id.tv_customer_src)
        CommonTextView mTvCustomerSrc;
        @BindView(com.torneza.plugin.newlink.R.id.tv_call)
        CommonTextView mTvCall;
        @BindView(com.torneza.plugin.newlink.R.id.root)
        LinearLayout mRoot;

        /**
         * Binding runs in the constructor, so the fields are set before onBindViewHolder first
         * uses them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
