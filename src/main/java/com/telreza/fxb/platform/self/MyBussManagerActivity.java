/*
 * Shows a VerifiedSalemanInfo's name and phone and lets the user dial that number. The class gives
 * its load base class four things: the request that fetches the info, the layout id, view binding
 * in init, and updateUI, which renders the loaded data into the bound views.
 */
package com.telreza.fxb.platform.self;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telreza.fxb.model.VerifiedSalemanInfo;
import com.telreza.fxb.platform.Api;
import com.telreza.fxb.platform.R;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.util.IntentUtil;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.libcore.base.BaseOldLoadActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@Route("lianjiaatom://agent/businessmanager")
public class MyBussManagerActivity extends BaseOldLoadActivity<VerifiedSalemanInfo> {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected HttpCall<Result<VerifiedSalemanInfo>> getPageCall() {
        return ApiClient.create(Api.class).getVerifiedSalemanInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verifiedsalemaninfo;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void updateUI(@NonNull final VerifiedSalemanInfo data) {
        mTvName.setText(data.saleman_name);
        // The label prefix is always written, so an empty phone still shows the label with no
        // number after it.
        SpanHelper spanHelper = SpanHelper.newInstance(mTvPhone).append("联系电话：");
        if (!TextUtils.isEmpty(data.saleman_phone)) {
            // Only a non-empty phone is appended, tinted color_666666. Only then does the call
            // icon get a click handler; otherwise tapping the icon does nothing.
            spanHelper.append(SpanBuilder.span(data.saleman_phone)
                    .color(getResources().getColor(R.color.color_666666)));
            mIvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A return value of 1 from the analytics bridge consumes the click and skips
                    // dialing.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    IntentUtil.goToCall(mContext,data.saleman_phone);
                }
            });
        }
        // This runs in both branches, so the label is applied whether or not a number was
        // appended.
        spanHelper.commit();
    }

}
