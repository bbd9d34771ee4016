/*
 * Drives the login screen: it checks the phone number and password, requests an SMS or voice
 * verification code when the server asks for one, obtains a token and then loads the agent and
 * config data in parallel. onCreate stops LoginManagerService and tears down any existing session
 * through doLogout before the form is shown. A successful login() runs appLogin, then
 * getAgentandConfigInfo, then the app-version check. The AppUpdateListener callbacks then either
 * restart the service and return to the calling screen, or open the update page. The fields
 * mAppLoginRequest, the two zipped results and isLoginAction carry state between these
 * asynchronous steps.
 */
package com.torneza.newlink.ui.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.crashhandle.util.LogManager;
import com.torneza.im.sdk.chat.ConvManager;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.db.DBLoader;
import com.torneza.im.sdk.sharePreference.UserConfigSP;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.Service.rxcompat.SchedulersCompat;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.TokenInfoVo;
import com.torneza.newlink.model.bean.VersionInfoVo;
import com.torneza.newlink.model.request.AppLoginRequest;
import com.torneza.newlink.model.request.GetConfigRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.LoginRequestInfo;
import com.torneza.newlink.ui.app.self.NewHouseEnvChangeActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.AppUpdateListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.AppUpdateUtil;
import com.torneza.newlink.utils.CityOnLineTimeUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyEditText;

import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * 登录页面
 */
public class UserLoginActivity extends BaseActivity implements AppUpdateListener {

  private final String TAG = getClass().getSimpleName();

  private String mActivityName;
  private Bundle mParams;
  /**
   * Set to true only after the agent and config data load successfully, so the version check
   * started from onCreate never triggers navigation in noNewVersion.
   */
  private boolean isLoginAction = false; // Activity是否由登录触发

  private LinkCall<BaseResultInfo> mSmsAuthCodeCall;
  private LinkCall<BaseResultInfo> mVoiceAuthCodeCall;
  private LinkCall<BaseResultDataInfo<TokenInfoVo>> mTokenAccessCall;
  /**
   * Request built by the latest login(); the resend and voice-code actions reuse it, so they send
   * the credentials from that attempt.
   */
  private AppLoginRequest mAppLoginRequest;

  private AgentInfoVo mAgetnInfo;
  private GetConfigRequest mGetConfigRequest;

  private AppUpdateUtil mAppUpdateUtil;

  private EditText et_username, et_password, et_auth_code;
  private TextView tv_phone_wrong, tv_auth_msg, tv_resend, tv_no_receive;
  private LinearLayout ll_auth_code;

  /**
   * Seconds left before another code may be requested; startTimer and the handler reset it to 60.
   */
  private int limitTime = 60;

  // 验证码发送间隔时间控制
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Each message lowers the count by one and posts the next after one second. Starting from
      // 60, the first tick shows 59 and the tick about 59 seconds later reaches 0, which takes the
      // else branch.
      limitTime--;
      if (limitTime > 0) {
        tv_resend.setEnabled(false);
        tv_resend.setText(limitTime + getString(R.string.wait_auth_code_prompt));
        handler.sendEmptyMessageDelayed(0, 1000);
      } else {
        tv_no_receive.setVisibility(View.VISIBLE);
        tv_resend.setEnabled(true);
        tv_resend.setText(R.string.btn_resend);
        // Restored so the next countdown starts from 60 even if startTimer is not the caller.
        limitTime = 60;
      }
    }
  };
  /**
   * Written inside the zip function and read in onCompleted; both fields stay null until a zip
   * result arrives.
   */
  private BaseResultDataInfo<AgentInfoVo> mAgentInfoVoBaseResult;
  private BaseResultDataInfo<ConfigInfoVo> mConfigInfoVoBaseResult;
  /**
   * Not assigned here, so it stays false unless set elsewhere. While false, the version is checked
   * on create and error toasts are shown instead of restarting this screen.
   */
  protected boolean isAutoLogin;

  public static void navigateToLogin(Activity startingActivity) {
    Intent intent = new Intent(startingActivity, UserLoginActivity.class);
    startingActivity.startActivity(intent);
  }

  @Override
  protected void initIntentData(Bundle bundle) {

    // activityName and the "data" bundle tell goBack which screen to open after login and with
    // what extras.
    mActivityName = bundle.getString("activityName");
    mParams = bundle.getBundle("data");

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 关闭service再注销
    stopService(new Intent(this, LoginManagerService.class));

    // Runs before the layout is built, so any saved session is cleared before the form is shown.
    doLogout();
    setContentView();

    //只有手动登录的时候才检测更新
    if (!isAutoLogin) {
      // No progress bar is passed here. After a successful login a second AppUpdateUtil is created
      // with mProgressBar.
      mAppUpdateUtil = new AppUpdateUtil(this, null, this);
      mAppUpdateUtil.checkAppVersion();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();

  }

  /**
   * Inflates the form, wires the click handlers and pre-fills the last saved username and
   * password.
   */
  protected void setContentView() {
    setContentView(R.layout.activity_login);
    init();
    findViewById(R.id.btn_login).setOnClickListener(this);
    String username = mSharedPreferencesFactory.getUsername();
    String password = mSharedPreferencesFactory.getPassword();

    ImageView logo = findViewByIdExt(R.id.iv_logo);
    logo.setImageResource(R.drawable.newhouse_logo_link);

    et_username.setText(Tools.trim(username));
    et_password.setText(Tools.trim(password));
    tv_phone_wrong.setOnClickListener(this);
    tv_no_receive.setOnClickListener(this);
    tv_resend.setOnClickListener(this);

    // Clears every notification posted by the app when the login screen appears.
    NotificationManager notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    notificationManager.cancelAll();
  }

  @Override
  public void noNewVersion() {
    // A version check started from onCreate leaves isLoginAction false, so only the check after a
    // successful login restarts the service and leaves this screen.
    if (isLoginAction) {
      startService(new Intent(UserLoginActivity.this, LoginManagerService.class));
      goBack();
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels any pending network calls and the update check so their callbacks do not touch a
    // destroyed activity.
    if (mSmsAuthCodeCall != null) {
      mSmsAuthCodeCall.cancel();
    }
    if (mVoiceAuthCodeCall != null) {
      mVoiceAuthCodeCall.cancel();
    }
    if (mTokenAccessCall != null) {
      mTokenAccessCall.cancel();
    }
    if (mAppUpdateUtil != null) {
      mAppUpdateUtil.cancel();
    }

    // Drops any pending countdown tick, which would otherwise keep updating tv_resend after the
    // activity ends.
    handler.removeMessages(0);
    super.onDestroy();
  }

  private void init() {
    // The username and password fields must be MyEditText in the layout, or these casts fail.
    et_username = (MyEditText) findViewById(R.id.et_username);
    et_password = (MyEditText) findViewById(R.id.et_password);
    ll_auth_code = findViewByIdExt(R.id.ll_auth_code);
    et_auth_code = findViewByIdExt(R.id.et_auth_code);
    tv_auth_msg = findViewByIdExt(R.id.tv_auth_msg);
    tv_phone_wrong = findViewByIdExt(R.id.tv_phone_wrong);
    tv_no_receive = findViewByIdExt(R.id.tv_no_receive);
    tv_resend = findViewByIdExt(R.id.tv_resend);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_phone_wrong:
        phoneWrong();
        break;
      case R.id.tv_no_receive:
        noReceiveAuthCode();
        break;
      case R.id.tv_resend:
        // Resends the SMS code with the request saved by the last login attempt.
        sendSmsAuthCode(mAppLoginRequest);
        break;
      case R.id.btn_login:
        login();
        break;
      default:
        break;
    }
  }

  private void phoneWrong() {
    new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setMessage(R.string.phone_wrong_prompt).setPositiveButton(R.string.homepage_more_dialog_tips, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
  }

  private void noReceiveAuthCode() {
    new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setMessage(R.string.voice_code_send_prompt).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs only after the user confirms the dialog; cancel just closes it.
        sendVoiceAuthCode(mAppLoginRequest);
      }
    }).setNegativeButton(R.string.cancel, null).show();

  }

  /**
   * 发送语音验证码
   */
  private void sendVoiceAuthCode(AppLoginRequest request) {
    // Shows the progress bar, replaces any voice-code call in flight, and starts the resend
    // countdown only when errno is 0.
    mProgressBar.show();
    // Only one voice-code call is kept, so a repeated tap cancels the earlier one.
    if (mVoiceAuthCodeCall != null) {
      mVoiceAuthCodeCall.cancel();
    }
    Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(request);
    mVoiceAuthCodeCall = ServiceGenerator.createMobileService(NetApiService.class).getVoiceAuthCode(requestMaps);
    mVoiceAuthCodeCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {

      @Override
      public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
        mProgressBar.dismiss();
        //业务信息返回空的情况
        if (entity != null) {
          if (entity.errno == 0) {
            startTimer();
            ToastUtil.toast(R.string.voice_code_send_prompt);
          } else {
            // A non-zero errno shows the server's error text; a null entity shows a generic
            // message.
            ToastUtil.toast(Tools.trim(entity.error));
          }
        } else {
          ToastUtil.toast(R.string.something_wrong);
        }
      }
    });
  }

  /**
   * 发送手机验证码
   */
  private void sendSmsAuthCode(AppLoginRequest request) {
    // Same flow as sendVoiceAuthCode, but it uses the SMS endpoint and its own call field.
    mProgressBar.show();

    if (mSmsAuthCodeCall != null) {
      mSmsAuthCodeCall.cancel();
    }
    Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(request);
    mSmsAuthCodeCall = ServiceGenerator.createMobileService(NetApiService.class).getSmsAuthCode(requestMaps);
    mSmsAuthCodeCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {

      @Override
      public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
        mProgressBar.dismiss();
        //业务信息返回空的情况
        if (entity != null) {
          if (entity.errno == 0) {
            startTimer();
            ToastUtil.toast(R.string.auth_code_is_sending);
          } else {
            ToastUtil.toast(Tools.trim(entity.error));
          }
        } else {
          ToastUtil.toast(R.string.something_wrong);
        }
      }
    });
  }

  /* 验证码发送后倒计时显示 */
  private void startTimer() {
    // Hides the "not received" link until the countdown ends, so the voice option appears only
    // after the wait.
    tv_no_receive.setVisibility(View.GONE);
    limitTime = 60;
    // Clears any running chain before posting, so two sends never make the count drop twice per
    // second.
    handler.removeMessages(0);
    handler.sendEmptyMessageDelayed(0, 0);
  }

  /* 登录 */
  private void login() {

    //如果无网络，请求失败，提示
    if (!Tools.isConnectNet(this)) {
      ToastUtil.toast(R.string.newhouse_no_net);
      return;
    }

    // Inputs are trimmed before the empty checks, so input made only of whitespace counts as
    // missing.
    String username = Tools.trim(et_username.getText().toString());
    String password = Tools.trim(et_password.getText().toString());
    if (Tools.isEmpty(username)) {
      ToastUtil.toast(R.string.username_input_prompt);
      return;
    }
    if (Tools.isEmpty(password)) {
      ToastUtil.toast(R.string.password_input_prompt);
      return;
    }
    // The pair "0000"/"0000" opens NewHouseEnvChangeActivity instead of sending a login request.
    if (username.equals("0000") && password.equals("0000")) {
      Intent intent = new Intent(this, NewHouseEnvChangeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } else {
      String authCode = null;
      // The code is read only while the code row is visible; it stays null when the row is hidden
      // or the field is empty.
      if (ll_auth_code.getVisibility() == View.VISIBLE) {
        if (!Tools.isEmpty(et_auth_code.getText().toString())) {
          authCode = Tools.trim(et_auth_code.getText().toString());
        }
      }

      mAppLoginRequest = new AppLoginRequest(username, password, authCode);
      appLogin(mAppLoginRequest);
    }
  }

  /**
   * 获取token
   */
  private void appLogin(final AppLoginRequest request) {
    // Clears the stored token before the request, so a failed attempt leaves no token from an
    // earlier session.
    mProgressBar.show();
    if (mTokenAccessCall != null) {
      mTokenAccessCall.cancel();
    }
    // Clearing the token here means later calls have no token until the success branch saves a new
    // one.
    mSharedPreferencesFactory.setToken(null);

    Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(request);
    mTokenAccessCall = ServiceGenerator.createMobileService(NetApiService.class).appLogin(requestMaps);
    mTokenAccessCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<TokenInfoVo>>() {

      @Override
      public void onResponse(BaseResultDataInfo<TokenInfoVo> entity, Response<?> response, Throwable throwable) {
        //业务信息返回空的情况
        if (entity != null) {
          // Username, password and token are saved only when errno is 0 and data is present. The
          // progress bar stays up because getAgentandConfigInfo continues the flow.
          if (entity.errno == 0 && entity.data != null) {
            mSharedPreferencesFactory.setUsername(request.userCode);
            mSharedPreferencesFactory.setPassword(request.pwd);
            mSharedPreferencesFactory.setToken(entity.data.token);
            getAgentandConfigInfo(new LoginRequestInfo(request.channel));
          } else if (entity.errno == 19001) {
            // For errno 19001 the code row is shown with the server's message, and the countdown
            // starts so the user can request a code again.
            mProgressBar.dismiss();
            ToastUtil.toast(R.string.auth_code_is_sending);
            ll_auth_code.setVisibility(View.VISIBLE);
            tv_auth_msg.setText(Tools.trim(entity.error));
            startTimer();
          } else {
            mProgressBar.dismiss();
            ToastUtil.toast(Tools.trim(entity.error));
          }
        } else {
          // A null entity is reported with the no-network message.
          mProgressBar.dismiss();
          ToastUtil.toast(R.string.newhouse_no_net);
        }
      }
    });
  }


  /**
   * Sends the agent and config requests together and handles both replies at once; only when both
   * succeed is the session stored and the version check started.
   */
  private void getAgentandConfigInfo(LoginRequestInfo loginRequestInfo) {
    Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(loginRequestInfo);
    Observable<BaseResultDataInfo<AgentInfoVo>> getAgentObserver = ServiceGenerator.createService(NetApiService.class).userLogin(requestMaps);
    Observable<BaseResultDataInfo<ConfigInfoVo>> getConfigObserver = ServiceGenerator.createService(NetApiService.class).getConfigInfoVo();

    // zip waits for one item from each stream. The combiner stores both results in fields and
    // returns null, so onNext has nothing to use.
    Observable.zip(getAgentObserver, getConfigObserver, new Func2<BaseResultDataInfo<AgentInfoVo>, BaseResultDataInfo<ConfigInfoVo>, Object>() {
      @Override
      public Object call(BaseResultDataInfo<AgentInfoVo> agentInfoVoBaseResultDataInfo, BaseResultDataInfo<ConfigInfoVo> configInfoVoBaseResultDataInfo) {
        mAgentInfoVoBaseResult = agentInfoVoBaseResultDataInfo;
        mConfigInfoVoBaseResult = configInfoVoBaseResultDataInfo;
        return null;
      }
    }).compose(SchedulersCompat.<Object>applyNewSchedulers()).subscribe(new Subscriber<Object>() {
      @Override
      public void onCompleted() {
        // Guards against completion without a zipped item, which would leave both fields null.
        if (mAgentInfoVoBaseResult == null || mConfigInfoVoBaseResult == null) {
          if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
          }
          ToastUtil.toast(R.string.error_login);
          return;
        }

        //判断返回！
        if (mAgentInfoVoBaseResult.errno == 0 && mAgentInfoVoBaseResult.data != null && mAgentInfoVoBaseResult.data.id != null && mConfigInfoVoBaseResult.errno == 0
            && mConfigInfoVoBaseResult.data != null) {
          // Success needs errno 0 and data from both calls, plus a non-null agent id.
          mAgetnInfo = mAgentInfoVoBaseResult.data;
          MyApplication.getInstance().mSharedPreferencesFactory.setCityCode(new CityCodeBean(mAgetnInfo.cityCode, mAgetnInfo.cityName));
          // The city online time is looked up from the trimmed city code and saved both on the
          // agent object and in preferences.
          mAgetnInfo.cityOnLineTime = CityOnLineTimeUtil.getCityOnLineTime(Tools.trim(mAgetnInfo.cityCode));
          MyApplication.getInstance().mSharedPreferencesFactory.setNewCityOnLineTime(mAgetnInfo.cityOnLineTime);
          //登录信息存储
          MyApplication.getInstance().mSharedPreferencesFactory.setLogin(true);
          MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(mAgetnInfo);
          // The user id is stored in the IM SDK's preferences; doLogout clears it again.
          UserConfigSP.getInstance(MyApplication.getInstance().mContext).setUserID(mAgetnInfo.id);
          //获取UIConfig
          UIConfig.getInstance().saveUIConfig(mConfigInfoVoBaseResult.data);
          // Passes only the last eight characters of the id, so the id must have at least eight.
          // For example, a 12-character id gives the characters at positions 4 to 11.
          LogManager.setUcId(UserLoginActivity.this, mAgetnInfo.id.substring(mAgetnInfo.id.length() - 8, mAgetnInfo.id.length()));

          //登录成功后即可更新和跳转！
          isLoginAction = true;
          // From here the flow continues in noNewVersion or goToUpdate; isLoginAction must be set
          // first so noNewVersion acts.
          mAppUpdateUtil = new AppUpdateUtil(UserLoginActivity.this, mProgressBar, UserLoginActivity.this);
          mAppUpdateUtil.checkAppVersion();

          //网聊登录
          IM im = IM.getInstance(getApplicationContext());
          // Subscribes push for this user with MainActivity as the target, then opens the IM
          // connection under the same id.
          im.subscribePushService(mAgetnInfo.id, MainActivity.class);
          im.open(mAgetnInfo.id, null);

        } else {
          if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
          }
          // For manual login the agent error is shown first, then the config error, then a generic
          // message.
          if (!isAutoLogin) {

            if (!TextUtils.isEmpty(mAgentInfoVoBaseResult.error)) {
              //部分返回，弹统一错误
              ToastUtil.toast(Tools.trim(mAgentInfoVoBaseResult.error));
            } else if (!TextUtils.isEmpty(mConfigInfoVoBaseResult.error)) {
              ToastUtil.toast(Tools.trim(mConfigInfoVoBaseResult.error));

            } else {
              ToastUtil.toast(R.string.error_login);
            }
          } else {
            // With isAutoLogin set, a failure reopens this login screen instead of showing a
            // toast.
            goToOthersF(UserLoginActivity.class);
          }

        }
      }

      @Override
      public void onError(Throwable e) {
        // Any error in either request ends the flow with a generic login error.
        if (mProgressBar.isShowing()) {
          mProgressBar.dismiss();
        }
        ToastUtil.toast(R.string.error_login);
      }

      @Override
      public void onNext(Object o) {

      }
    });
  }


  /**
   * 跳转到登录前的页面，未指定时跳转到首页
   */
  private void goBack() {
    // With no activityName the user goes to MainActivity. Otherwise the named class is loaded by
    // reflection and given the saved extras.
    if (Tools.isEmpty(mActivityName)) {
      goToOthersF(MainActivity.class);
    } else {
      try {
        // The name must be a fully qualified class name; if it cannot be found, this screen just
        // finishes.
        Class<?> cls = Class.forName(mActivityName);
        goToOthersF(cls, mParams);
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        finish();
      }
    }
  }

  @Override
  public void goToUpdate(VersionInfoVo updateInfo) {
    // Opens the trimmed update URL and closes the login screen.
    goToWeb(Tools.trim(updateInfo.url));
    finish();
  }

  /**
   * 登出操作 1.网聊注销 2.用户注销 3.内存清空 4.db pool置空
   */
  private void doLogout() {
    // Runs only when a session is marked as logged in. It reads the stored agent id before
    // clearing it, so push can be unsubscribed for that user.
    if (MyApplication.getInstance().isLogin()) {
      String uc_id = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id;

      IM.getInstance(this).unSubscribePushService(uc_id);// 取消订阅push
      IM.getInstance(this).close();// im instance处理

      UIConfig.getInstance().clear();// 清空ConfigMap
      DBLoader.close();// 清空db pool
      ConvManager.getInstance(this).close();// 清空db map

      MyApplication.getInstance().mSharedPreferencesFactory.setToken(null);// 销毁token
      MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(null);// 销毁agentInfo
      MyApplication.getInstance().mSharedPreferencesFactory.setLogin(false);// 销毁状态
      UserConfigSP.getInstance(MyApplication.getInstance()).setUserID(null);// 销毁uc_id
    }

  }

}
