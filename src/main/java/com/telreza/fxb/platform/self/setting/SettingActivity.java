/*
 * Shows the settings screen for a logged-in agent. onCreate reads the stored login info and either
 * sends the user to login or binds the layout and loads the voice and vibration switches from
 * shared preferences. Logout sends the agent's mobile number to the logout API, and on success it
 * posts a LOGOUT event and routes to login. The switch states are written back to preferences only
 * in onDestroy, so toggling them changes nothing stored until the screen closes.
 */
package com.telreza.fxb.platform.self.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telreza.fxb.platform.Api;
import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.libcore.model.event.CommunicationEvent;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.router2.annotation.Route;

/**
 * 设置界面
 */
@Route("lianjiaatom://setting")
public class SettingActivity extends BaseOldActivity {

    @BindView(R.id.cb_vibration)
    CheckBox mCbVibration;
    @BindView(R.id.cb_voice)
    CheckBox mCbVoice;

    private AgentInfoVo mUserInfo;

    /**
     * Holds the in-flight logout request so that a new tap can cancel it before sending another.
     */
    private HttpCall<Result<StatusInfo>> mLogoutCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        // With no stored user, no layout is set and ButterKnife is not bound, so the checkbox
        // fields stay null.
        if (null == mUserInfo) {//无用户信息，回到登录界面
            BusUtil.goToLogin(mContext);
        } else {
            setContentView(com.telreza.fxb.platform.R.layout.activity_setting);
            ButterKnife.bind(this);
            setTitle(com.telreza.fxb.platform.R.string.setting);
            mCbVoice.setChecked(BaseSharedPreferences.getInstance().getSoundSwitcher());
            mCbVibration.setChecked(BaseSharedPreferences.getInstance().getVibrateSwitcher());
        }
    }

    @OnClick(com.telreza.fxb.platform.R.id.btn_resetpwd)
    public void onResetPwd() {
        BusUtil.goToPassword(mContext);
    }

    @OnClick(com.telreza.fxb.platform.R.id.btn_logout)
    public void onLogout() {
        cancelCall(mLogoutCall);
        showLoadingBar();
        // mUserInfo is non-null here because the logout button is only bound when onCreate found
        // user info.
        mLogoutCall = ApiClient.create(Api.class)
                .logout(mUserInfo.mobile);
        mLogoutCall.enqueue(new SimpleCallback<Result<StatusInfo>>() {

            @Override
            public void onResponse(HttpCall<Result<StatusInfo>> call, Result<StatusInfo> entity) {
                // This runs first, so the loading bar is dismissed on success, on a server error
                // and on a null body alike.
                dismissLoadingBar();
                if (null != entity) {
                    // Logout counts as done only when hasData() holds and the status is the string
                    // "1". Any other outcome with a body shows the server's error text instead.
                    if (hasData() && "1".equals(entity.data.status)) {
                        // 通知退出登录
                        PluginEventBus.post(new CommunicationEvent(CommunicationEvent.LOGOUT));
                        BusUtil.goToLogin(mContext);
                    } else {
                        ToastUtil.toast(mContext, entity.error);
                    }
                } else {
                    ToastUtil.toast(mContext, com.telreza.fxb.platform.R.string.logout_error);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        cancelCall();
        dismissLoadingBar();
        // views are only bound when user info was present
        if (mCbVoice != null && mCbVibration != null) {
            // Reading the checkboxes here, before super.onDestroy, persists whatever the user last
            // toggled.
            BaseSharedPreferences.getInstance().setSoundSwitcher(mCbVoice.isChecked());
            BaseSharedPreferences.getInstance().setVibrateSwitcher(mCbVibration.isChecked());
        }
        super.onDestroy();
    }
}
