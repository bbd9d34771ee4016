/*
 * Signs a user in with a mobile number and password, and adds an SMS code step when the server
 * answers with a specific errno. onCreate wipes earlier session data and enables login only for
 * valid-length input. onLogin builds the request, and doLogin sends it and stores the token. The
 * update screen runs next, and its result triggers loadAgentAndConfigInfo, which fetches config
 * and user detail together and marks the session logged in only if both are usable. Every request
 * is held in mSubscriptions and cancelled in onDestroy, along with the countdown handler.
 */
package com.telreza.fxb.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telreza.fxb.login.Api;
import com.telreza.fxb.login.R;
import com.telreza.fxb.login.dialog.AppUpdateDialog;
import com.telreza.fxb.login.model.AppGetAuthCode;
import com.telreza.fxb.login.model.AppLoginRequest;
import com.telreza.fxb.login.model.LoginResultInfo;
import com.com.homelink.newlink.libbase.net.callback.SimpleSubscriber;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.com.homelink.newlink.libbase.view.MyAlertDialog;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.libcore.config.UriConfig;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.libcore.model.event.CommunicationEvent;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.common.ui.simplified.SimpleTextWatcher;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.rxadapter.SchedulersCompat;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import rx.Observable;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

@Route("lianjiaatom://login")
public class UserLoginActivity extends BaseOldActivity {

  /**
   * Request code for the update screen started by checkUpdate; onActivityResult acts only on this
   * code.
   */
  private static final int REQUEST_CODE_UPGRADE = 2;

  @BindView(R.id.et_username)
  EditText mEtUsername;
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.btn_login)
  TextView mBtnLogin;
  @BindView(R.id.btn_to_register)
  TextView mBtnToRegister;
  @BindView(R.id.et_authcode)
  EditText mEtAuthcode;
  @BindView(R.id.btn_get_authcode)
  TextView mBtnGetAuthcode;
  @BindView(R.id.ll_auth_code)
  LinearLayout mLlAuthCode;

  /**
   * Kept after onLogin so that the SMS code button and the errno branch can reuse its mobile
   * number.
   */
  private AppLoginRequest mLoginRequest;
  /**
   * Set only on a login whose data and id are non-null; loadAgentAndConfigInfo reads its id, so it
   * must run after that.
   */
  private LoginResultInfo mLoginResultInfo;
  /**
   * Holds every in-flight request so that onDestroy can cancel them all at once.
   */
  private CompositeSubscription mSubscriptions = new CompositeSubscription();

  /**
   * Seconds left before another SMS code may be requested; it is reset to 60 when the countdown
   * ends or restarts.
   */
  private int mLimitTime = 60;
  /**
   * Each message ticks the count down by one and re-posts itself a second later until zero, then
   * re-enables the button. For example, startTimer sets 60 and sends at once, so the first tick
   * shows 59 and the button comes back after 59 more ticks, about 59 seconds.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      mLimitTime--;
      if (mLimitTime > 0) {
        mBtnGetAuthcode.setEnabled(false);
        mBtnGetAuthcode.setText(getString(R.string.wait_auth_code_prompt, mLimitTime));
        handler.sendEmptyMessageDelayed(0, 1000);
      } else {
        mBtnGetAuthcode.setEnabled(true);
        mBtnGetAuthcode.setText(R.string.get_auth_code);
        mLimitTime = 60;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    setStatusBarColor(Color.WHITE);
    // Runs before any input, so a token, preferences or configs from an earlier session cannot
    // carry into this login.
    clear();

    SimpleTextWatcher watcher = new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Login is enabled only for an 11-character username and a password of at least 8
        // characters. One watcher serves both fields, so editing either field rechecks both.
        mBtnLogin.setEnabled(mEtUsername.length() == 11 && mEtPassword.length() >= 8);
      }
    };
    mEtUsername.addTextChangedListener(watcher);
    mEtPassword.addTextChangedListener(watcher);

    SpanHelper.newInstance(mBtnToRegister)
        .append("没有账号？点击")
        .append(SpanBuilder.span("快速注册").color(Color.parseColor("#F58140")))
        .commit();

    // Another screen may pass a message under key_dialog_msg; it is shown in a dialog that cannot
    // be cancelled by back or an outside tap.
    String message = mIntentData.getString("key_dialog_msg", null);
    if (message != null) {
      MyAlertDialog my = new MyAlertDialog(this)
          .setIcon(R.drawable.icon_alert_prompt)
          .setMessage(message)
          .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
              // The analytics bridge is consulted first, and the dialog is dismissed unless the
              // bridge returns 1.
              if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, arg1)) {
                dialog.dismiss();
              }
            }
          });
      my.setCancelable(false);
      my.show();
    }
  }

  /**
   * Opening the login screen wipes the domain, stored preferences and UI configs, so nothing from
   * an earlier session remains.
   */
  private void clear() {
    // the older screens' config store too, as their login's log-out cleared it
    com.torneza.newlink.config.UIConfig.getInstance().clear();
    UriConfig.setDomain(null);
    BaseSharedPreferences.getInstance().clear();
    UIConfig.getInstance().clear();
  }

  @OnClick(R.id.btn_login)
  public void onLogin() {
    String username = StringUtil.trim(mEtUsername.getText().toString());
    String password = StringUtil.trim(mEtPassword.getText().toString());
    String authcode = null;
    // The code field counts only while its row is visible, which happens after the 19001 reply;
    // otherwise authcode stays null in the request.
    if (mLlAuthCode.getVisibility() == View.VISIBLE) {
      authcode = StringUtil.trim(mEtAuthcode.getText().toString());
    }
    mLoginRequest = new AppLoginRequest(mContext, username, password, authcode);
    doLogin();
  }

  protected void doLogin() {
    mProgressBar.show();
    // The request body is mLoginRequest turned into a parameter map.
    Observable<Result<LoginResultInfo>> loginResultInfoObservable = ApiClient.create(Api.class).login2(RequestMapGenerateUtil.getBodyParams(mLoginRequest))
        .compose(SchedulersCompat.applyIoSchedulers());
    mSubscriptions.add(loginResultInfoObservable.subscribe(new SimpleSubscriber<Result<LoginResultInfo>>() {
      @Override
      public void onResponse(Result<LoginResultInfo> entity, @Nullable Throwable e) {
        mProgressBar.dismiss();
        if (entity != null) {
          // errno 0 is not enough on its own. The data and its id must also be present, because
          // loadAgentAndConfigInfo later uses that id; otherwise the server's error text is shown.
          if (entity.errno == 0) {
            if (entity.data != null && entity.data.id != null) {
              mLoginResultInfo = entity.data;
              BaseSharedPreferences.getInstance().setToken(entity.data.token);
              checkUpdate();
            } else {
              ToastUtil.toast(mContext, entity.error);
            }
          } else if (entity.errno == 19001) {
            ToastUtil.toast(mContext, R.string.auth_code_is_sending);
            mLlAuthCode.setVisibility(View.VISIBLE);
            sendSmsAuthCode(new AppGetAuthCode(mContext, mLoginRequest.mobile, "1"));
          } else {
            ToastUtil.toast(mContext, entity.error);
          }
        } else {
          ToastUtil.toast(mContext, R.string.login_fail);
        }
      }
    }));
  }

  /**
   * Restarts the countdown from 60. Clearing queued ticks first keeps two chains from running at
   * once, which would make the count drop twice a second.
   */
  private void startTimer() {
    mLimitTime = 60;
    handler.removeMessages(0);
    handler.sendEmptyMessage(0);
  }

  private void checkUpdate() {
    overridePendingTransition(0, 0);//修改默认切换动画
    startActivityForResult(new Intent(this, AppUpdateDialog.class), REQUEST_CODE_UPGRADE);
  }

  private boolean checkConfigValid(ConfigInfoVo configInfoVo) {
    // Config counts as usable only when it, its config and its tab are all non-null.
    return configInfoVo != null && configInfoVo.config != null && configInfoVo.config.tab != null;
  }

  private void loadAgentAndConfigInfo() {
    mProgressBar.show();
    Observable<Result<ConfigInfoVo>> configInfoObservable = ApiClient.create(CoreApi.class).getConfigInfo2();
    Observable<Result<AgentInfoVo>> agentInfoVoObservable = ApiClient.create(CoreApi.class).getUserDetail2(mLoginResultInfo.id);

    // zip waits for both responses and combines them once. Nothing is stored unless the config is
    // valid and the user detail has data, so if only one succeeds, the session stays logged out.
    mSubscriptions.add(Observable.zip(configInfoObservable, agentInfoVoObservable, new Func2<Result<ConfigInfoVo>, Result<AgentInfoVo>, Boolean>() {
      @Override
      public Boolean call(Result<ConfigInfoVo> configInfoVoResult, Result<AgentInfoVo> agentInfoVoResult) {
        boolean requestSuccess = false;
        if (configInfoVoResult != null && checkConfigValid(configInfoVoResult.data)
            && agentInfoVoResult != null && agentInfoVoResult.hasData()) {
          BaseSharedPreferences preferences = BaseSharedPreferences.getInstance();
          preferences.setLoginResultInfo(agentInfoVoResult.data);
          // The city code and name from the user detail are stored as the current city.
          preferences.setCityCode(new CityCodeBean(agentInfoVoResult.data.cityCode, agentInfoVoResult.data.cityName));
          preferences.setLogin(true);
          preferences.setAuthState(agentInfoVoResult.data.verifyStatus);
          UIConfig.getInstance().saveUIConfig(configInfoVoResult.data);
          requestSuccess = true;
        }
        return requestSuccess;
      }
    }).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new SimpleSubscriber<Boolean>() {
      @Override
      public void onResponse(Boolean result, @Nullable Throwable error) {
        mProgressBar.dismiss();
        // result can be null when the call fails, so it is checked before unboxing.
        if (result != null && result) {
          // Listeners on the plugin bus hear of the login before the main screen starts.
          PluginEventBus.post(new CommunicationEvent(CommunicationEvent.LOGIN));
          BusUtil.startMainActivity(mContext);
          finish();
        } else {
          ToastUtil.toast(mContext, R.string.login_fail);
        }
      }
    }));
  }

  private void sendSmsAuthCode(AppGetAuthCode appGetAuthCode) {
    mProgressBar.show();
    mSubscriptions.add(ApiClient.create(Api.class).getAuthCode(RequestMapGenerateUtil.getBodyParams(appGetAuthCode))
        .compose(SchedulersCompat.applyIoSchedulers())
        .subscribe(new SimpleSubscriber<Result<StatusInfo>>() {
          @Override
          public void onResponse(@Nullable Result<StatusInfo> resultStatusInfo, @Nullable Throwable throwable) {
            mProgressBar.dismiss();
            if (resultStatusInfo != null) {
              // Only status "1" starts the countdown; any other status shows the server's error
              // text instead.
              if (resultStatusInfo.hasData() && "1".equals(resultStatusInfo.data.status)) {
                startTimer();
              } else {
                ToastUtil.toast(mContext, resultStatusInfo.error);
              }
            } else {
              ToastUtil.toast(mContext, R.string.get_auth_code_fail);
            }
          }
        }));
  }

  @OnClick({R.id.btn_get_authcode, R.id.tv_forget_password, R.id.btn_to_register})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tv_forget_password) {
      goToOthers(FindPasswordActivity.class);
    } else if (id == R.id.btn_to_register) {
      goToOthers(UserRegisterActivity.class);
    } else if (id == R.id.btn_get_authcode) {
      // Reuses the mobile from the last login request, so this relies on onLogin having run first.
      sendSmsAuthCode(new AppGetAuthCode(mContext, mLoginRequest.mobile, "1"));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_UPGRADE) {
      // Any result other than 10003, including a plain cancel, goes on to load user and config. On
      // 10003 the user stays on this screen with the token already saved.
      if (resultCode != 10003) {
        loadAgentAndConfigInfo();
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Drops pending countdown ticks and cancels requests, so no callback touches the views of a
    // destroyed activity.
    handler.removeMessages(0);
    mSubscriptions.unsubscribe();
    super.onDestroy();
  }
}
