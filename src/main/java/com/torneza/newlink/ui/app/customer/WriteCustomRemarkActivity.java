/*
 * Edits and saves either a follow-up note or a customer remark, chosen by the int "from" in the
 * launching bundle: 0 for a remark, 1 for a follow-up, 2 for a remark opened from the remark list.
 * initIntentData sets the character limit and creates the matching request object, and initView
 * then applies that limit as an input filter, so the mode must be known before the view is built.
 * Save turns the request object into a form map and posts it. When errno is 0 the screen finishes
 * with RESULT_OK, and the remark and follow-up modes also return the request object under
 * "custom_remark". Back with text asks for confirmation, and pending saves are cancelled in
 * onDestroy.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.request.NewHouseCustomFollowInfoRequest;
import com.torneza.newlink.model.request.NewHouseCustomRemarkRequest;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Map;

import retrofit2.Response;

/**
 * 写跟进或备注页面
 */
public class WriteCustomRemarkActivity extends BaseActivity implements TextWatcher {

    /**
     * Same literal as the extra name saveRemark uses for the returned request object.
     */
    public static final String CUSTOM_REMARK_KEY = "custom_remark";
    /**
     * Values of the bundle's "from" int; any other value matches none of the branches in
     * initIntentData, onCreate, initView or saveRemark.
     */
    public static final int FROM_REMARK=0;
    public static final int FROM_FOLLOWUP=1;
    public static final int FROM_REMARK_LIST=2;

    private static final int TOTAL_NUM_50 = 50;
    private static final int TOTAL_NUM_200 = 200;
    /**
     * Character limit for the current mode, 200 by default and in both remark modes and 50 for
     * follow-ups; read by the input filter and by the counter.
     */
    private int TOTAL_NUM = TOTAL_NUM_200; // 默认200个字

    private EditText et_remark;
    private TextView btn_save;
    private TextView tv_num;
    private TextView tv_title;

    private int mFrom;
    /**
     * Read from the bundle key "data" only in follow-up mode; in the other modes it stays null.
     */
    private String mRegisterId;
    private String mCustomId;

    /**
     * Created only in follow-up mode; saveRemark fills in the content and ids, and it is returned
     * to the caller on success.
     */
    private NewHouseCustomFollowInfoRequest mFollowRequestInfo;// 跟进信息
    /**
     * Created in both remark modes and left null in follow-up mode.
     */
    private NewHouseCustomRemarkRequest mRemarkRequestInfo;// 备注信息

    // 提交保存跟进信息
    private HttpCall<Result> mWriteFollowInfoCall;

    // 提交保存备注
    private HttpCall<Result> mWriteRemarkCall;

    @Override
    protected void initIntentData(Bundle bundle) {
        mFrom = bundle.getInt("from");
        mCustomId = bundle.getString("customerId");
        
        if (FROM_REMARK == mFrom ) {
            TOTAL_NUM = TOTAL_NUM_200;
            mRemarkRequestInfo = new NewHouseCustomRemarkRequest();
        } else if (FROM_FOLLOWUP==mFrom) {
            TOTAL_NUM = TOTAL_NUM_50;
            mRegisterId = bundle.getString("data");
            mFollowRequestInfo = new NewHouseCustomFollowInfoRequest();
        } else if (FROM_REMARK_LIST==mFrom) {
            TOTAL_NUM = TOTAL_NUM_200;
            mRemarkRequestInfo = new NewHouseCustomRemarkRequest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mFrom is written only in initIntentData, so these analytics branches depend on it having
        // run before this point; remark-list mode records nothing.
        if (mFrom == FROM_FOLLOWUP) {
            DigStatisticsManager.savePvEventWithAction("cust/detail/progmark", new DigActionParams.Builder()
                    .put("customerid", mCustomId).put("registerid", mRegisterId).build());
        } else if (mFrom == FROM_REMARK) {
            DigStatisticsManager.savePvEventWithAction("cust/detail/remark", new DigActionParams.Builder()
                    .put("customerid", mCustomId).build());
        } else if (mFrom == FROM_REMARK_LIST) {

        }

        setContentView(R.layout.activity_newhouse_custom_write_remark);
        initView();
        initListeners();

    }

    private void initView() {
        et_remark = findViewByIdExt(R.id.et_remark);
        // The filter stops input at TOTAL_NUM characters, so in follow-up mode nothing past the
        // 50th character can be typed and the counter cannot pass its limit.
        et_remark.setFilters(new InputFilter[] { new InputFilter.LengthFilter(TOTAL_NUM) });
        btn_save = findViewByIdExt(R.id.tv_bar_right);
        btn_save.setVisibility(View.VISIBLE);
        btn_save.setText(R.string.save);
        tv_num = findViewByIdExt(R.id.tv_num);
        tv_title = findViewByIdExt(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        if (mFrom == FROM_REMARK) {
            tv_title.setText(getString(R.string.newhouse_write_remark));
        } else if (mFrom == FROM_FOLLOWUP) {
            tv_title.setText(getString(R.string.write_follow_txt));
        } else if(mFrom == FROM_REMARK_LIST){
            tv_title.setText(getString(R.string.newhouse_write_remark));
        }

    }

    private void initListeners() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        btn_save.setOnClickListener(this);
        et_remark.addTextChangedListener(this);
        // Setting empty text after the watcher is attached runs afterTextChanged once, which
        // disables Save and shows 0/limit before any typing.
        et_remark.setText("");
    }

    @Override
    public void onClick(View view) {
        // When the analytics bridge returns 1 the click counts as consumed and neither back nor
        // save runs.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)){
            return;
        }
        int i = view.getId();
        if (i == R.id.btn_back) {
            onBackPressed();
        } else if (i == R.id.tv_bar_right) {// 保存
            saveRemark();
        }
    }

    @Override
    public void onBackPressed() {
        // Whitespace-only input counts as empty, so the page closes without asking.
        String content = StringUtil.trim(et_remark.getText().toString());

        if (StringUtil.isEmpty(content)) {// 如果输入没有内容返回 直接关闭页面
            finish();

        } else {// 跳出提示框
            new MyAlertDialog(this).setSubTitle(R.string.prompt).setMessage(R.string.remark_exit_prompt)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The same bridge rule applies to dialog buttons: a return of 1 leaves
                            // the dialog open and the page unchanged.
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)){
                                return;
                            }
                            dialog.dismiss();
                            finish();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)){
                                return;
                            }
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    // 保存跟进或者备注
    public void saveRemark() {
        // Content is trimmed before it is sent; the progress shown here is dismissed in each
        // response callback.
        final String content = StringUtil.trim(et_remark.getText().toString());
        mProgressBar.show(getString(R.string.newhouse_loading));
        if (mFrom == FROM_FOLLOWUP) {
            mFollowRequestInfo.content = content;
            mFollowRequestInfo.registerId = mRegisterId;
            mFollowRequestInfo.customerId = mCustomId;

            // An earlier follow-up save still pending is cancelled before the new call replaces
            // this reference.
            if (mWriteFollowInfoCall != null) {
                mWriteFollowInfoCall.cancel();
            }
            // RequestMapGenerateUtil.getBodyParams turns the filled request object into the form
            // fields the service call takes.
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mFollowRequestInfo);
            mWriteFollowInfoCall = ServiceGenerator.createService(NetApiService.class).setCustomFollowInfo(requestMaps);
            mWriteFollowInfoCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable error) {
                    mProgressBar.dismiss();
                    // A null entity shows the generic error toast, and a nonzero errno shows the
                    // server's trimmed error text; in both cases the screen stays open so the user
                    // can save again.
                    if (entity != null) {
                        if (entity.errno == 0) {
                            Intent intent = new Intent();
                            // The request object, now holding content, registerId and customerId,
                            // is returned as the result extra.
                            intent.putExtra("custom_remark", mFollowRequestInfo);
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            ToastUtil.toast(mContext, StringUtil.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(mContext, R.string.something_wrong);
                    }
                }
            });

        } else if (mFrom == FROM_REMARK) {
            mRemarkRequestInfo.customerId = mCustomId;
            mRemarkRequestInfo.content = content;

            if (mWriteRemarkCall != null) {
                mWriteRemarkCall.cancel();
            }
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRemarkRequestInfo);
            mWriteRemarkCall = ServiceGenerator.createService(NetApiService.class).setCustomRemark(requestMaps);
            mWriteRemarkCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable error) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        if (entity.errno == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("custom_remark", mRemarkRequestInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.toast(mContext, StringUtil.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(mContext, R.string.something_wrong);
                    }
                }

            });
        } else if (mFrom == FROM_REMARK_LIST) {
            // Sends the same remark request as FROM_REMARK, but on success it finishes with
            // RESULT_OK and no result intent.
            mRemarkRequestInfo.customerId = mCustomId;
            mRemarkRequestInfo.content = content;

            if (mWriteRemarkCall != null) {
                mWriteRemarkCall.cancel();
            }
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRemarkRequestInfo);
            mWriteRemarkCall = ServiceGenerator.createService(NetApiService.class).setCustomRemark(requestMaps);
            mWriteRemarkCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable error) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        if (entity.errno == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.toast(mContext, StringUtil.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(mContext, R.string.something_wrong);
                    }
                }

            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {// 根据当前输入的文字长度，设置保存按钮不可点击

        // Save is enabled by raw non-empty text while the counter shows the trimmed length, so
        // three spaces enable Save and display 0/200 in a remark mode.
        btn_save.setEnabled(!StringUtil.isEmpty(et_remark.getText().toString()));
        // 根据当前输入文字的变化，设置字数
        tv_num.setText(StringUtil.trim(et_remark.getText().toString()).length() + "/" + TOTAL_NUM);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any save still pending when the screen is destroyed; either call is still null
        // if that kind of save never ran.
        if (mWriteRemarkCall != null) {
            mWriteRemarkCall.cancel();
        }

        if (mWriteFollowInfoCall != null) {
            mWriteFollowInfoCall.cancel();
        }
    }
}
