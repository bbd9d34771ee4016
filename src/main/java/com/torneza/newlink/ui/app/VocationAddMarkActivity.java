/*
 * Collects a free-text note for a vote and submits it as a confirm vote for the item whose id and
 * vote side arrive in the launch bundle. initIntentData fills mId and mVoteType, and onCreate
 * binds the views and attaches a watcher that keeps a character counter current. The commit
 * handler builds a VocationVoteForm from that state plus the trimmed text and sends it as JSON. A
 * successful answer posts VocationNotifyEvent, shows a toast and calls backForResult with
 * RESULT_OK, while a server refusal shows the server's message instead.
 */
package com.torneza.newlink.ui.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.UserApi;
import com.torneza.newlink.model.bean.CommonRetVo;
import com.torneza.newlink.model.bean.VocationVoteForm;
import com.torneza.newlink.model.event.VocationNotifyEvent;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyEditText;
import com.torneza.newlink.view.MyTextView;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class VocationAddMarkActivity extends BaseActivity{
    private Unbinder mUnbinder;
    @BindView(R.id.et_mark_content)
    MyEditText et_mark_content;
    @BindView(R.id.tv_num)
    MyTextView tv_num;
    /**
     * Both come from the bundle; without a bundle, mId stays null and mVoteType stays 0.
     */
    private String mId;
    private int mVoteType;
    /**
     * Used only as the denominator of the counter, so 12 typed characters read "12/100"; nothing
     * here stops input past it.
     */
    private static final int TOTAL_NUM = 100;
    /**
     * Codes for the form's type field; this screen only ever sends CONFIRM_VOTE.
     */
    private static final int CONFIRM_VOTE = 1;
    private static final int CANCEL_VOTE = 2;
    private static final int MARK_TYPE_POSITIVE = 0;
    private static final int MARK_TYPE_NEGATINE = 1;
    @OnClick(R.id.btn_cancel)
    void onCancelClick(){
        finish();
    }
    @OnClick(R.id.btn_commit)
    void onCommitClick(){
        VocationVoteForm vocationVoteForm = new VocationVoteForm();
        vocationVoteForm.ucId = mId;
        vocationVoteForm.actionType = mVoteType;
        vocationVoteForm.type = CONFIRM_VOTE;
        // The trimmed text is what gets sent, so a note made only of spaces goes out as an empty
        // description.
        vocationVoteForm.desc = Tools.trim(et_mark_content.getText().toString());
        // The progress bar is closed as the first step of the callback, ahead of every branch, so
        // it closes whatever the result.
        mProgressBar.show();
        UserApi service = ServiceGenerator.createService(UserApi.class);
        service.loadVocationVote(JSONObject.toJSONString(vocationVoteForm)).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommonRetVo>>(){
            @Override
            public void onResponse(BaseResultDataInfo<CommonRetVo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                super.onResponse(entity, response, throwable);
                if (entity != null && entity.errno == 0) {
                    // A false success flag means the server refused the vote; its message is shown
                    // and the screen stays open.
                    if (entity.data.success) {
                        EventBus.getDefault().post(new VocationNotifyEvent());
                        ToastUtil.toast(R.string.vocation_save_success);
                        backForResult(VocationListActivity.class,null,RESULT_OK);
                    } else {
                        ToastUtil.toast(entity.data.message);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocation_add_mark);
        // Binding has to come before initView, because initView reads et_mark_content.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        if(bundle != null) {
            mId = bundle.getString("id");
            // getInt yields 0 when the key is missing, which is the same value as
            // MARK_TYPE_POSITIVE.
            mVoteType = bundle.getInt("type");
        }
    }

    private void initView(){
        et_mark_content.addTextChangedListener(markContentWatcher);
    }

    private TextWatcher markContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the untrimmed text, so leading and trailing spaces count here even though
            // commit strips them.
            tv_num.setText(et_mark_content.getText().toString().length() + "/" + TOTAL_NUM);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        mUnbinder.unbind();
    }
}
