/*
 * Edits a single phrase and saves it to the server, either as a new phrase or as an update to an
 * existing one. It is opened by goToEditUsefulExpression with a UsefulExpressionRequestInfo in the
 * bundle. The text is trimmed and checked against TOTAL_NUM, then the add or update endpoint is
 * picked by whether the request's id is empty. On success it calls backForResult with
 * REQUEST_CODE, which the list screen matches before reloading.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.UsefulExpressionRequestInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.IntentListener;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.util.Map;

import retrofit2.Response;

public class UsefulExpressionEditActivity extends BaseActivity implements TextWatcher {
    /**
     * Used as the request code when this screen is started and as the code passed back on success.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * The length limit, measured as half of Tools.getChineseLength with integer division.
     */
    private static final int TOTAL_NUM = 80;

    private TextView tv_title;
    private TextView tv_save;
    private EditText et_content;
    private TextView tv_num;
    private UsefulExpressionRequestInfo mRequestInfo;
    private LinkCall<BaseResultInfo> mEditCall;

    @Override
    protected void initIntentData(Bundle bundle) {
        // The screen cannot work without the request info, so a missing extra ends it.
        mRequestInfo = (UsefulExpressionRequestInfo) bundle.getSerializable("info");
        if (mRequestInfo == null) {
            finish();
        }
    }


    public static void goToEditUsefulExpression(IntentListener listener, UsefulExpressionRequestInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);

        // The caller must handle the result for REQUEST_CODE to see saved changes.
        listener.goToOthersForResult(UsefulExpressionEditActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_expression_edit);

        init();

        findViewByIdExt(R.id.ll_cancel).setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // The watcher is attached before setText below, so the initial text already updates the
        // save button and counter.
        et_content.addTextChangedListener(this);

        et_content.setText(Tools.trim(mRequestInfo.phrase));
        // The cursor goes to the end of the text; since the text was set already trimmed, trimming
        // again gives the same length.
        et_content.setSelection(Tools.trim(et_content.getText().toString()).length());

        tv_title.setText(Tools.isEmpty(mRequestInfo.id) ? R.string.add_useful_expressions : R.string
                .modify_useful_expressions);
    }

    @Override
    protected void onDestroy() {
        if (mEditCall != null) {
            mEditCall.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        tv_title = findViewByIdExt(R.id.tv_title);
        tv_save = findViewByIdExt(R.id.tv_save);
        et_content = findViewByIdExt(R.id.et_content);
        tv_num = findViewByIdExt(R.id.tv_num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                finish();
                break;

            case R.id.tv_save:
                editUsefulExpression();
                break;
        }
    }

    private void editUsefulExpression() {
        String content = Tools.trim(et_content.getText().toString());
        // Integer division means, for example, 162 gives 81 and is rejected, while 160 gives 80
        // and is accepted.
        if (Tools.getChineseLength(content) / 2 > TOTAL_NUM) {
            ToastUtil.toast(R.string.useful_expression_input_limit);
        } else {
            mProgressBar.show();

            // The trimmed text is written into the shared request object before it is turned into
            // body parameters.
            mRequestInfo.phrase = content;

            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRequestInfo);

            // A new save cancels any earlier save still pending, so only one request is
            // outstanding.
            if (mEditCall != null) {
                mEditCall.cancel();
            }
            // An empty id means a new phrase (add endpoint); otherwise the existing phrase is
            // updated.
            mEditCall = Tools.isEmpty(mRequestInfo.id) ? ServiceGenerator.createService(NetApiService.class)
                    .getUriAddPhrases(requestMaps) : ServiceGenerator.createService(NetApiService.class)
                    .getUriUpdatePhrases(requestMaps);
            mEditCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {
                @Override
                public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        if (entity.errno == 0) {
                            backForResult(null, null, REQUEST_CODE);
                            ToastUtil.toast(Tools.isEmpty(mRequestInfo.id) ? R.string
                                    .add_useful_expressions_succeed : R.string.modify_useful_expressions_succeed);
                        } else {
                            ToastUtil.toast(Tools.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(R.string.something_wrong);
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
        String content = Tools.trim(et_content.getText().toString());
        // Save is enabled only when the trimmed text is not empty.
        tv_save.setEnabled(!Tools.isEmpty(content));

        // The counter uses the same halved measure as the save check, so it shows, for example,
        // "80/80" at the limit.
        tv_num.setText(Tools.getChineseLength(Tools.trim(et_content.getText().toString())) / 2 + "/" + TOTAL_NUM);
    }

    public void onPostResult(BaseResultInfo result) {
        mProgressBar.dismiss();
        if (result != null) {
            if (result.errno == 0) {
                backForResult(null, null, REQUEST_CODE);
                ToastUtil.toast(Tools.isEmpty(mRequestInfo.id) ? R.string.add_useful_expressions_succeed : R.string
                        .modify_useful_expressions_succeed);
            } else {
                ToastUtil.toast(Tools.trim(result.error));
            }
        } else {
            ToastUtil.toast(R.string.something_wrong);
        }
    }

}
