/*
 * Edits the chat auto-reply setting: whether it is on, the delay in minutes (1 to 10 by the
 * buttons) and a reply text of at most 70 counted units. Starting values come from
 * PersonalConfigSP when the activity object is constructed. They are shown by initView and then
 * replaced by the server's values once getPushSetting returns. Every change to the delay, the text
 * or the switch is written to PersonalConfigSP at once. The save button validates the text, then
 * sends the stored values back to the server in savePushSetting. The edit button toggles whether
 * the text field is enabled.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.config.PersonalConfigSP;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.PushSettingVo;
import com.torneza.newlink.model.request.GetPushSettingRequest;
import com.torneza.newlink.model.request.PushSettingRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.util.Map;

import retrofit2.Response;

/**
 * 自动回复设置页面
 */
public class AutoReplyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * 字数限制
     */
    private final static int TOTAL_NUM = 70;

    /**
     * 回复内容
     */
    private EditText et_reply_content;
    /**
     * 当前回复延迟时间
     */
    private TextView tv_auto_reply_min;
    /**
     * 当前启动自动回复checkBox
     */
    private CheckBox cb_reply;
    /**
     * 当前自动回复界面LinearLayout
     */
    private LinearLayout ll_auto_reply;
    /**
     * 返回按钮、编辑、保存按钮
     */
    private LinearLayout btn_back;
    /**
     * btn_save has its own listener, set in initView, and is not handled in onClick.
     */
    private TextView btn_edit, btn_save;
    /**
     * 延迟时间加、减
     */
    private ImageView btn_sub_min, btn_add_min;

    /**
     * True while the reply text field is enabled for editing. It is flipped only in
     * setReplyContent.
     */
    private boolean mIsCanEdit = false;

    private TextView tv_num;

    /**
     * These initializers run when the instance is created, before onCreate, so they hold the
     * locally stored values until the server response overwrites them.
     */
    private int mAutoReplyTime = PersonalConfigSP.getInstance().getAutoReplyTime();
    private String mAutoReplyContent = PersonalConfigSP.getInstance().getAutoReplyContent();

    private LinkCall<BaseResultInfo> mSetPushSettingCall;
    private LinkCall<BaseResultDataInfo<PushSettingVo>> mGetPushSettingCall;

    private GetPushSettingRequest mGetPushSettingRequest;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_auto_reply);
        // initView runs first so every view that the server callback touches through initReplyData
        // already exists.
        initView();
        getPushSetting();
    }

    @Override
    protected void onDestroy() {
        if(mGetPushSettingCall != null){
            mGetPushSettingCall.cancel();
        }
        if(mSetPushSettingCall != null){
            mSetPushSettingCall.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        tv_auto_reply_min = (TextView) findViewById(R.id.tv_auto_reply_min);
        et_reply_content = (EditText) findViewById(R.id.et_reply_content);
        tv_num = (TextView) findViewById(R.id.tv_num);
        // initReplyData uses only tv_auto_reply_min, et_reply_content and tv_num, which are all
        // found just above.
        initReplyData(mAutoReplyTime,mAutoReplyContent);
        ll_auto_reply = (LinearLayout) findViewById(R.id.ll_auto_reply);
        btn_edit = (TextView) findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(this);
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_save = (TextView) findViewById(R.id.btn_save);
        // Saving sends the request only after the text passes validation and has been stored.
        // Invalid text leaves the server untouched.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(saveAutoReplyContent()){
                    savePushSetting();
                }
            }
        });
        cb_reply = (CheckBox) findViewById(R.id.cb_reply);
        // The listener is attached before setChecked, so restoring the stored switch also shows or
        // hides ll_auto_reply. If the stored value equals the checkbox's current state,
        // CompoundButton fires no callback and the layout's own visibility stays.
        cb_reply.setOnCheckedChangeListener(this);
        cb_reply.setChecked(PersonalConfigSP.getInstance().getAutoReplySwitcher());
        btn_sub_min = (ImageView) findViewById(R.id.btn_sub_min);
        btn_sub_min.setOnClickListener(this);
        btn_add_min = (ImageView) findViewById(R.id.btn_add_min);
        btn_add_min.setOnClickListener(this);
        // The watcher is attached last, so the setText in the initReplyData call above does not go
        // through it. Later setText calls from the server response or a save do, and they only
        // recount.
        et_reply_content.addTextChangedListener(mReplyContentWatcher);
    }

    private void initReplyData(int autoReplyTime,String autoReplyContent){
        updateReplyMin(autoReplyTime);
        updateReplyContent(autoReplyContent);
        // The counter halves getChineseLength with integer division, so odd lengths round down. A
        // length of 141 shows 70 and still passes the 70 limit when saved.
        tv_num.setText(Tools.getChineseLength(Tools.trim(et_reply_content.getText().toString())) / 2 + "/" + TOTAL_NUM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                setReplyContent();
                break;
            case R.id.btn_sub_min:
                // The delay stays within 1 to 10 only through these two buttons. A value from the
                // server is shown as it comes.
                if (mAutoReplyTime > 1) {
                    mAutoReplyTime--;
                    updateReplyMin(mAutoReplyTime);
                }
                break;
            case R.id.btn_add_min:
                if (mAutoReplyTime < 10) {
                    mAutoReplyTime++;
                    updateReplyMin(mAutoReplyTime);
                }
                break;
        }
    }

    /**
     * 编辑回复
     */
    private void setReplyContent() {
        // Pressing "finish" while editing validates and stores the text. Invalid text keeps the
        // field in edit mode. Pressing "modify" just enables editing, with no check.
        if (mIsCanEdit && !saveAutoReplyContent()) {
            // 点击完成时，输入内容不合法，不保存
            return;
        }
        // 切换可编辑状态
        mIsCanEdit = !mIsCanEdit;
        updateEditBtn(mIsCanEdit);
    }

    private void updateEditBtn(boolean isCanEdit){
        // 根据状态是否能编辑，显示不同的文本，及改变更改回复内容的enable
        et_reply_content.setEnabled(isCanEdit);
        btn_edit.setText(isCanEdit ? getString(R.string.finish) : getString(R.string.modify));
    }

    /**
     * 
     * 保存回复内容
     * 
     * @return 内容合法并已保存时为true
     */
    private boolean saveAutoReplyContent() {
        // There are three outcomes: empty after trimming, over TOTAL_NUM, or valid and stored.
        // Only the last one returns true.
        boolean isSuccessed = true;
        // 检测回复内容是否合法
        if (Tools.isEmpty(Tools.trim(et_reply_content.getText().toString()))) {
            ToastUtil.toast(R.string.input_not_empty);
            isSuccessed = false;
        } else if (Tools.getChineseLength(Tools.trim(et_reply_content.getText().toString())) / 2 > TOTAL_NUM) {
            ToastUtil.toast(R.string.useful_expression_input_limit);
            isSuccessed = false;
        } else {
            // The trimmed text is stored and also written back into the field, so leading and
            // trailing spaces disappear from view.
            updateReplyContent(Tools.trim(et_reply_content.getText().toString()));
        }
        return isSuccessed;
    }

    /**
     * 更新延迟回复内容
     * @param replyContent
     */
    private void updateReplyContent(String replyContent){
        // After initView this setText also triggers mReplyContentWatcher, which refreshes tv_num.
        et_reply_content.setText(replyContent);
        PersonalConfigSP.getInstance().setAutoReplyContent(replyContent);
    }

    /**
     * 
     * 更改延时回复时间
     * 
     */
    private void updateReplyMin(int minute) {
        tv_auto_reply_min.setText(getString(R.string.minute_unit,minute));
        // Every step of the buttons, and every server load, persists the minute value immediately.
        PersonalConfigSP.getInstance().setAutoReplyTime(minute);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        case R.id.cb_reply:
            // The switch is stored locally only. savePushSetting sends autoReply as true whatever
            // this state is.
            PersonalConfigSP.getInstance().setAutoReplySwitcher(isChecked);
            if (isChecked) {
                ll_auto_reply.setVisibility(View.VISIBLE);
            } else {
                ll_auto_reply.setVisibility(View.GONE);
            }
            break;
        }
    }

    private void getPushSetting(){
        // The current position type is sent as a string in this request and as the raw int in
        // savePushSetting.
        int buyOrRent = MyApplication.getInstance().mSharedPreferencesFactory.getCurrentPositionType();
        mGetPushSettingRequest = new GetPushSettingRequest();
        mGetPushSettingRequest.buyOrRent = String.valueOf(buyOrRent);
        Map<String,String> requestMaps = RequestMapGenerateUtil.getBodyParams(mGetPushSettingRequest);
        mGetPushSettingCall = ServiceGenerator.createService(NetApiService.class).getPushSetting(requestMaps);
        mGetPushSettingCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<PushSettingVo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<PushSettingVo> entity, Response<?> response, Throwable throwable) {
                // On failure or a non-zero errno the locally stored values stay on screen.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    PushSettingVo info = entity.data;
                    mAutoReplyTime = info.replyWait;
                    mAutoReplyContent = Tools.trim(info.replyContent);
                    // initReplyData also writes the server values into PersonalConfigSP through
                    // updateReplyMin and updateReplyContent.
                    initReplyData(mAutoReplyTime,mAutoReplyContent);
                }
            }
        });
    }

    private void savePushSetting(){
        PushSettingRequest request = new PushSettingRequest();
        // The values are read back from PersonalConfigSP, which saveAutoReplyContent and
        // updateReplyMin have just written, so the request matches what the screen shows.
        request.buyOrRent = MyApplication.getInstance().mSharedPreferencesFactory.getCurrentPositionType();
        request.autoReply = true;
        request.replyContent = PersonalConfigSP.getInstance().getAutoReplyContent();
        request.replyWait = PersonalConfigSP.getInstance().getAutoReplyTime();
        request.shake = PersonalConfigSP.getInstance().getVibrateSwitcher();
        request.sound = PersonalConfigSP.getInstance().getSoundSwitcher();
        mProgressBar.show();
        // A save still in flight is cancelled, so only the latest request reports its result.
        if(mSetPushSettingCall != null){
            mSetPushSettingCall.cancel();
        }
        Map<String,String> requestMaps = RequestMapGenerateUtil.getBodyParams(request);
        mSetPushSettingCall = ServiceGenerator.createService(NetApiService.class).setPushSetting(requestMaps);
        mSetPushSettingCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>(){
            @Override
            public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
                // A missing entity or any non-zero errno shows the failure toast.
                mProgressBar.dismiss();
                if(entity != null && entity.errno == 0){
                    ToastUtil.toast(R.string.save_setting_success);
                }
                else{
                    ToastUtil.toast(R.string.save_setting_fail);
                }
            }
        });
    }

    /**
     * 字数检查
     */
    TextWatcher mReplyContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            /** 最多输入70个字, 汉字双字节算一个字，字母、符号、数字等单字节算半个字 */
            tv_num.setText(Tools.getChineseLength(Tools.trim(s.toString())) / 2 + "/" + TOTAL_NUM);
        }
    };
}
