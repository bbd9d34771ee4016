/*
 * Screen for marking a customer invalid: the user picks one reason from six radio buttons spread
 * over three RadioGroups, may type a remark, confirms in a dialog, and a request is sent. The
 * customer id, a helper request object and a phone number come from the launch bundle, and
 * saveRemark uses them in that priority order to choose one of three endpoints. onCheckedChanged
 * keeps the three groups acting as a single choice and copies the chosen button's text into
 * mReason, which is the reason sent. Any pending call is cancelled before a new request and when
 * the screen is destroyed.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.request.NewHouseCusHelperInvalidInfo;
import com.torneza.newlink.model.request.NewHouseCustomInvalidRequest;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Map;

import retrofit2.Response;

/**
 * 标为无效的页面
 */

public class MarkInvalidationActivity extends BaseActivity
        implements
            RadioGroup.OnCheckedChangeListener,
            TextWatcher {
    private LinearLayout btnSubmit;
    private EditText et_remark;
    private TextView tv_num;

    private RadioGroup radioGrp1;
    private RadioGroup radioGrp2;
    private RadioGroup radioGrp3;

    private RadioButton radioButton;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private RadioButton radioButton5;
    private RadioButton radioButton6;

    /**
     * Only used in the counter label as the denominator; nothing in this class stops the remark
     * from going past it.
     */
    private static final int TOTAL_NUM = 200;
    private String mCustomId;
    private String mCustomPhone;
    /**
     * Text of the last checked radio button, sent as the request's reason.
     */
    private String mReason;
    /**
     * Re-entrancy guard: clearCheck on the other groups calls onCheckedChanged again for them, and
     * this flag makes those nested calls do nothing.
     */
    private boolean mChangedGroup = false;

    /**
     * Used only by the helper branch of saveRemark; kept so it can be cancelled on resubmit or
     * destroy.
     */
    private HttpCall<Result> mCusHelperInvalidCall;
    private NewHouseCusHelperInvalidInfo mCusHelperReqInfo;
    /**
     * Shared by the customer-id and phone branches of saveRemark, so starting either one cancels
     * the other's pending call.
     */
    private HttpCall<Result> mCustomInvalidCall;
    /**
     * One request object reused across submissions; each branch overwrites only the fields it
     * needs.
     */
    private NewHouseCustomInvalidRequest mRequestInfo = new NewHouseCustomInvalidRequest();

    @Override
    protected void initIntentData(Bundle bundle) {
        mCustomId = bundle.getString("name");
        mCusHelperReqInfo = (NewHouseCusHelperInvalidInfo) bundle.getSerializable("info");
        mCustomPhone = bundle.getString("query");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check relies on mCustomId already being set when super.onCreate returns; screens
        // opened without an id log no page view.
        if (!StringUtil.isBlanks(mCustomId)) {
            DigStatisticsManager.savePvEventWithAction("cust/detail/invaild",
                    new DigActionParams.Builder().put("customerid", mCustomId).build());
        }
        setContentView(R.layout.activity_newhouse_markinvalidation);
        initView();
        intListeners();
        // Default reason; the isChecked gate in showPromptDialog forces a button choice before any
        // submit, and that choice overwrites this value.
        mReason = getString(R.string.mark_invalidation_cause_1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress indicator in case a request was still running when the screen
        // closed.
        mProgressBar.dismiss();
        if (mCustomInvalidCall != null) {
            mCustomInvalidCall.cancel();
        }
        if (mCusHelperInvalidCall != null) {
            mCusHelperInvalidCall.cancel();
        }
    }

    private void initView() {
        setTitle(R.string.mark_invalidation_title);

        radioGrp1 = (RadioGroup) findViewByIdExt(R.id.radioGrp1);
        radioGrp2 = (RadioGroup) findViewByIdExt(R.id.radioGrp2);
        radioGrp3 = (RadioGroup) findViewByIdExt(R.id.radioGrp3);

        radioButton = (RadioButton) findViewByIdExt(R.id.radioButton);
        radioButton2 = (RadioButton) findViewByIdExt(R.id.radioButton2);
        radioButton3 = (RadioButton) findViewByIdExt(R.id.radioButton3);
        radioButton4 = (RadioButton) findViewByIdExt(R.id.radioButton4);
        radioButton5 = (RadioButton) findViewByIdExt(R.id.radioButton5);
        radioButton6 = (RadioButton) findViewByIdExt(R.id.radioButton6);

        // Runs before intListeners attaches the group listeners, so clearing here does not reach
        // onCheckedChanged or change mReason.
        clearCheckAll();

        btnSubmit = (LinearLayout) findViewByIdExt(R.id.btnSubmit);
        et_remark = (EditText) findViewByIdExt(R.id.et_remark);
        tv_num = (TextView) findViewByIdExt(R.id.tv_num);
    }

    private void clearCheckAll() {
        radioGrp1.clearCheck();
        radioGrp2.clearCheck();
        radioGrp3.clearCheck();
    }

    private void intListeners() {
        radioGrp1.setOnCheckedChangeListener(this);
        radioGrp2.setOnCheckedChangeListener(this);
        radioGrp3.setOnCheckedChangeListener(this);

        findViewByIdExt(R.id.btn_back).setOnClickListener(this);
        et_remark.addTextChangedListener(this);
        // The empty text fires afterTextChanged once, so the counter starts as 0/200.
        et_remark.setText("");// or it can not call TextWatcher's method.
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) { // the three groups act as one:
                                                                    // a check in one clears the others
        if (!mChangedGroup) {
            mChangedGroup = true;
            if (group == radioGrp1) {
                radioGrp2.clearCheck();
                radioGrp3.clearCheck();
            } else if (group == radioGrp2) {
                radioGrp1.clearCheck();
                radioGrp3.clearCheck();
            } else if (group == radioGrp3) {
                radioGrp1.clearCheck();
                radioGrp2.clearCheck();
            }
            // The group that fired still holds its selection after the others are cleared; if it
            // has none (-1), no branch matches and mReason keeps its previous value.
            int viewId = group.getCheckedRadioButtonId();
            if (viewId == R.id.radioButton) {
                mReason = radioButton.getText().toString();
            } else if (viewId == R.id.radioButton2) {
                mReason = radioButton2.getText().toString();
            } else if (viewId == R.id.radioButton3) {
                mReason = radioButton3.getText().toString();
            } else if (viewId == R.id.radioButton4) {
                mReason = radioButton4.getText().toString();
            } else if (viewId == R.id.radioButton5) {
                mReason = radioButton5.getText().toString();
            } else if (viewId == R.id.radioButton6) {
                mReason = radioButton6.getText().toString();
            }
            // Reset only after the clears, so the next real user check is handled again.
            mChangedGroup = false;
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is treated as consumed and no navigation
        // happens.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {// 返回
            finish();
        } else if (viewId == R.id.btnSubmit) {// 确定
            showPromptDialog();
        }
    }

    private void saveRemark() {
        // The remark is trimmed before being sent, matching how the counter measures it.
        String remark = StringUtil.trim(et_remark.getText().toString());
        mProgressBar.show();
        // Branch priority: a non-blank customer id wins, then helper info, then a non-blank phone.
        if (!StringUtil.isBlanks(mCustomId)) {// 普通用户标为无效
            mRequestInfo.customerId = mCustomId;
            mRequestInfo.reason = mReason;
            mRequestInfo.extra = remark;

            // Cancels a request still pending from an earlier confirm so only one callback can
            // finish the screen.
            if (mCustomInvalidCall != null) {
                mCustomInvalidCall.cancel();
            }
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRequestInfo);
            mCustomInvalidCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).setCustomInvalid(requestMaps);
            mCustomInvalidCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    if (entity != null) {
                        if (entity.errno == 0) {
                            // On success the indicator stays up for 1000 ms, then the screen
                            // returns RESULT_OK with "data" set to true.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressBar.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("data", true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            // A non-zero errno shows the server's own error text, trimmed, and
                            // leaves the screen open for another try.
                            mProgressBar.dismiss();
                            ToastUtil.toast(mContext, StringUtil.trim(entity.error));
                        }
                    } else {
                        // A null entity means no parsed body, so a generic message is shown
                        // instead.
                        mProgressBar.dismiss();
                        ToastUtil.toast(mContext, R.string.something_wrong);
                    }
                }
            });
        } else if (mCusHelperReqInfo != null) {// 置业顾问标记无效
            // The helper object from the bundle is filled in place with the reason and remark
            // before being sent.
            mCusHelperReqInfo.reason = mReason;
            mCusHelperReqInfo.extra = remark;

            if (mCusHelperInvalidCall != null) {
                mCusHelperInvalidCall.cancel();
            }

            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mCusHelperReqInfo);
            mCusHelperInvalidCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class).doInvalidCusHelper(requestMaps);
            mCusHelperInvalidCall.enqueue(new SimpleCallBackAdapter<Result>() {

                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    // Unlike the other branches, the indicator closes at once and the screen
                    // finishes with a toast but sets no result.
                    mProgressBar.dismiss();
                    if (entity != null && entity.errno == 0) {
                        ToastUtil.toast(mContext, getString(R.string.has_marked_invalid));
                        finish();
                    } else {
                        // Both a null entity and a non-zero errno show the same generic message;
                        // the server's error text is not shown here.
                        ToastUtil.toast(mContext, getString(R.string.newhouse_net_busy));
                    }
                }
            });
        } else if (!StringUtil.isBlanks(mCustomPhone)){//商机传过来的客户标为无效
            // Identifies the customer by phone rather than id; the success path below returns
            // RESULT_OK without a data extra.
            mRequestInfo.phone = mCustomPhone;
            mRequestInfo.reason = mReason;
            mRequestInfo.extra = remark;

            if (mCustomInvalidCall != null) {
                mCustomInvalidCall.cancel();
            }
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRequestInfo);
            mCustomInvalidCall = ServiceGenerator.createService(CustomerApi.class).bussinessOpportunityCustomInvalid(requestMaps);
            mCustomInvalidCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    if (entity != null) {
                        if (entity.errno == 0) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressBar.dismiss();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mProgressBar.dismiss();
                            ToastUtil.toast(mContext, StringUtil.trim(entity.error));
                        }
                    } else {
                        mProgressBar.dismiss();
                        ToastUtil.toast(mContext, R.string.something_wrong);
                    }
                }
            });
        }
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
        // Submission is refused until one of the six buttons is checked.
        if (!isChecked()) {
            ToastUtil.toast(this, R.string.invalid_marked_reason_checked);
            return;
        }
        String s;
        // The confirmation message depends on whether the helper request object was supplied.
        if (mCusHelperReqInfo == null) {
            s = getString(R.string.dialog_invalid_prompt_msg);
        } else {
            s = getString(R.string.dialog_invalid_cus_msg);
        }

        // The positive button runs saveRemark unless analytics consumes the click; the cancel
        // button has no listener of its own.
        new MyAlertDialog(this).setMessage(s).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                saveRemark();
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Checks all six buttons directly rather than the groups, so a selection in any group counts.
     */
    private boolean isChecked() {
        return radioButton.isChecked() || radioButton2.isChecked() || radioButton3.isChecked() || radioButton4.isChecked() || radioButton5.isChecked() || radioButton6.isChecked();
    }
}
