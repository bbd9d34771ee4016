/*
 * Edits the supplementary-info text for the record whose id arrives in the "id" extra, and returns
 * the saved text through an AddinfoEvent. goToEditUsefulExpression opens the screen for result
 * with request code 111 and fills the extras that initIntentData reads. The text watcher keeps the
 * save button and the n/80 counter in step with the input. Saving rejects text over 80 characters,
 * otherwise sends it through ProfileAddInfoApi. On errno 0 it posts the event and finishes. The
 * pending call is kept so onDestroy can cancel it.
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
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.ProfileAddInfoApi;
import com.torneza.newlink.model.event.AddinfoEvent;
import com.torneza.newlink.model.response.CommonResultResponse;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.IntentListener;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

public class ProfileAddInfoEditActivity extends BaseActivity implements TextWatcher{

    private TextView tv_title;
    private TextView tv_save;
    private EditText et_content;
    private TextView tv_num;
    private String mUserAddInfo;
    private String mUcId;
    /**
     * The 80-character limit is enforced only when saving, not while typing.
     */
    private static final int TOTAL_NUM = 80;
    public static final int REQUEST_CODE = 111;

    @Override
    protected void initIntentData(Bundle bundle) {
        mUserAddInfo = Tools.trim(bundle.getString("data"));
        mUcId = bundle.getString("id");
    }

    /**
     * Puts the id and text under the same keys that initIntentData reads.
     */
    public static void goToEditUsefulExpression(IntentListener listener, String udId, String addInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("id", udId);
        bundle.putString("data",addInfo);
        listener.goToOthersForResult(ProfileAddInfoEditActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_expression_edit);
        // init must run first because the listener and text calls below use the view fields it
        // assigns.
        init();
        findViewByIdExt(R.id.ll_cancel).setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // The watcher is added before setText so afterTextChanged runs for the prefilled text,
        // setting the save button state and counter from the start.
        et_content.addTextChangedListener(this);
        et_content.setText(Tools.trim(mUserAddInfo));
        // The caret goes to the end of the prefilled text, using the same trimmed length that was
        // set.
        et_content.setSelection(Tools.trim(mUserAddInfo).length());
        tv_title.setText(Tools.isEmpty(mUserAddInfo)?"填写补充信息":"修改补充信息");
    }

    @Override
    protected void onDestroy() {
        // Cancels a save request that is still pending when the screen closes.
        if(mProfileAddCall != null){
            mProfileAddCall.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        tv_title = (TextView) findViewByIdExt(R.id.tv_title);
        tv_save = (TextView)findViewByIdExt(R.id.tv_save);
        et_content = (EditText)findViewByIdExt(R.id.et_content);
        tv_num = (TextView) findViewByIdExt(R.id.tv_num);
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
            default:
                break;
        }
    }

    private void editUsefulExpression () {
        final String content = et_content.getText().toString();
        // The check uses the untrimmed length: 81 characters including spaces shows the limit
        // toast and sends nothing.
        if (content.length() > TOTAL_NUM) {
            ToastUtil.toast(R.string.useful_expression_input_limit);
        } else {
            mProgressBar.show();
            initAddInfoApi(content);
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
        // Save is enabled on the trimmed text while the counter shows the raw length. Example: two
        // spaces disable save and show "2/80".
        String content = Tools.trim(et_content.getText().toString());
        tv_save.setEnabled(!Tools.isEmpty(content));
        tv_num.setText(et_content.getText().toString().length()+"/"+TOTAL_NUM);
    }

    LinkCall<CommonResultResponse> mProfileAddCall;
    private void initAddInfoApi(final String addInfo) {
        ProfileAddInfoApi service = ServiceGenerator.createService(ProfileAddInfoApi.class);
        // The call is kept in a field so onDestroy can cancel it.
        mProfileAddCall = service.loadPushSetting(3,mUcId,addInfo);
        mProfileAddCall.enqueue(new LinkCallbackAdapter<CommonResultResponse>() {
            @Override
            public void onResponse(CommonResultResponse entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // The progress indicator is dismissed on every outcome. A null entity or nonzero
                // errno leaves the screen open with no message. Success posts the text exactly as
                // sent, untrimmed, and closes the screen.
                mProgressBar.dismiss();
                if (entity == null || entity.errno != 0) {

                } else {
                    EventBus.getDefault().post(new AddinfoEvent(addInfo));
                    finish();
                }
            }
        });
    }
}
