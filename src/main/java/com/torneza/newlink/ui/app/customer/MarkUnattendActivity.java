/*
 * Screen for marking a customer as not followed up for a chosen number of days, with an optional
 * remark. Tapping the customer row opens a list dialog of day choices taken from a string array,
 * and the chosen index is kept in mPos. Submit asks for confirmation, then saveRemark posts the
 * customer id, mPos + 1 as days, and the remark as reason. On success it returns RESULT_OK with
 * attend_status in the "data" extra. A pending call is cancelled before a new one and on destroy.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.LogUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.request.NewHouseCustomUnattendRequest;
import com.torneza.newlink.model.response.BaseDialogBean;
import com.torneza.newlink.view.NewReportItemView;
import com.torneza.newlink.view.SimpleDialog;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 标为暂不跟进页面
 */
public class MarkUnattendActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = MarkUnattendActivity.class.getSimpleName();
    private LinearLayout btnSubmit;
    private EditText et_remark;
    private NewReportItemView customer;
    private TextView tv_num;
    /**
     * Only used in the counter label; the remark length is not enforced here.
     */
    private static final int TOTAL_NUM = 200;
    public static final int SHOW_UNATTEND = 0;
    public static final int SHOW_CANCEL_UNATTEND = 1;
    private String mCustomId;

    private HttpCall<Result> mCustomUnattendCall;
    private NewHouseCustomUnattendRequest mRequestInfo = new NewHouseCustomUnattendRequest();

    /**
     * Not reassigned in this class, so every success result carries 1 in the "data" extra.
     */
    private int attend_status = SHOW_CANCEL_UNATTEND;//1为取消暂不跟进, 默认值
    /**
     * Index of the chosen entry in the day dialog; the default 0 sends days = 1.
     */
    private int mPos = 0;

    @Override
    protected void initIntentData(Bundle bundle) {
        mCustomId = bundle.getString("name");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged unconditionally, even when mCustomId is blank, unlike the invalidation screen.
        DigStatisticsManager.savePvEventWithAction("cust/detail/unfollow", new DigActionParams.Builder().put("customerid", mCustomId).build());
        setContentView(R.layout.activity_newhouse_markunattend);
        initView();
    }

    private void initView() {
        setTitle(R.string.mark_unattend_title);
        btnSubmit = (LinearLayout) findViewByIdExt(R.id.btnSubmit);
        et_remark = (EditText) findViewByIdExt(R.id.et_remark);
        tv_num = (TextView) findViewByIdExt(R.id.tv_num);
        customer = (NewReportItemView) findViewByIdExt(R.id.customer);
        customer.setOnClickListener(this);

        findViewById(R.id.btn_back).setOnClickListener(this);
        et_remark.addTextChangedListener(this);
        // The empty text fires afterTextChanged once, so the counter starts as 0/200.
        et_remark.setText("");
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is treated as consumed.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {// 返回
            finish();
        } else if (viewId == R.id.btnSubmit) {// 提交
            showPromptDialog();
        } else if (viewId == R.id.customer) {// 选择暂不跟进天数
            showDaySelDialog();
        }
    }

    private void saveRemark() {
        String remark = StringUtil.trim(et_remark.getText().toString());
        mProgressBar.show();
        mRequestInfo.customerId = mCustomId;
        // The list index is turned into a day count: picking the third entry, position 2, sends
        // days = 3.
        mRequestInfo.days = mPos + 1;
        // The trimmed remark goes into the request's reason field.
        mRequestInfo.reason = remark;

        // Cancels a request still pending from an earlier confirm so only one callback can finish
        // the screen.
        if (mCustomUnattendCall != null) {
            mCustomUnattendCall.cancel();
        }
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRequestInfo);
        mCustomUnattendCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).setCustomUnattend(requestMaps);
        mCustomUnattendCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                // The indicator closes before the outcome is checked, so it also closes on
                // failure.
                mProgressBar.dismiss();
                if (entity != null) {
                    if (entity.errno == 0) {
                        ToastUtil.toast(mContext, getString(R.string.unfollow_success));
                        Intent intent = new Intent();
                        intent.putExtra("data", attend_status);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A non-zero errno shows the server's own error text and keeps the screen
                        // open.
                        ToastUtil.toast(mContext, StringUtil.trim(entity.error));
                    }
                } else {
                    ToastUtil.toast(mContext, R.string.something_wrong);
                }
            }
        });
    }

    private void showDaySelDialog() {
        // Reloads the options on every tap; the current mPos is passed on to the dialog.
        List<String> list = Arrays.asList(UIUtil.getStringArray(mContext, R.array.newhouse_unattend_daysel_value));
        initDialog(mPos, list);
    }

    private void initDialog(int pos, List<?> data) {
        // Each entry is cast to String, so the data list must hold only strings or the cast
        // throws.
        final ArrayList<BaseDialogBean> listData = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            BaseDialogBean bean = new BaseDialogBean();
            bean.name = (String) data.get(i);
            listData.add(bean);
        }
        SimpleDialog dialog = new SimpleDialog(this, listData, pos);
        dialog.show();
        dialog.setDialogItemClickListener(new OnItemClickListener<BaseDialogBean>() {
            @Override
            public void onItemClick(int position, BaseDialogBean item, View v) {
                // Stores only the index and updates the row's label; days is computed from it at
                // submit time.
                mPos = position;
                customer.setText2String(item.name);
                LogUtil.d(TAG, " days " + mRequestInfo.days);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the trimmed text, so "  ab " shows 2/200.
        tv_num.setText(StringUtil.trim(et_remark.getText().toString()).length() + "/" + TOTAL_NUM);
    }

    private void showPromptDialog() {
        // No validation before confirming: a missing day choice falls back to index 0 and an empty
        // remark is allowed.
        new MyAlertDialog(this).setMessage(R.string.dialog_unattend_promt_msg).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                saveRemark();
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still pending when the screen goes away.
        if (mCustomUnattendCall != null) {
            mCustomUnattendCall.cancel();
        }
    }
}
