/*
 * Drives the register and find-password screen: it asks the server to send SMS auth codes,
 * registers or resets a password through Api, and after registration loads config and agent
 * details before opening the main screen. Each network call is added to one CompositeSubscription
 * so that onDestroy can cancel them together, and every outcome is reported back through the
 * contract view. A successful auth-code request starts a once-per-second Handler countdown kept in
 * mLimitTime. loadConfigInfo reads the id saved by a successful register, so register must succeed
 * first.
 */
package com.telreza.fxb.login.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.telreza.fxb.login.Api;
import com.telreza.fxb.login.R;
import com.telreza.fxb.login.model.AppGetAuthCode;
import com.telreza.fxb.login.model.AppLoginRequest;
import com.telreza.fxb.login.model.LoginResultInfo;
import com.telreza.fxb.login.model.ResetPasswordRequest;
import com.com.homelink.newlink.libbase.net.callback.SimpleSubscriber;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.libcore.model.event.CommunicationEvent;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.rxadapter.SchedulersCompat;
import com.cydetec.i.eventbus.PluginEventBus;

import rx.Observable;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class RegisterFindPasswordPresenter implements RegisterFindPasswordContract.Presenter{

    private RegisterFindPasswordContract.View mView;

    private Context mContext;

    /**
     * Seconds left before another auth code may be requested. It is set back to 60 when a code is
     * sent and again when the countdown ends.
     */
    private int mLimitTime = 60;

    /**
     * Holds every request subscription so that onDestroy can cancel any that are still running.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Set only by a successful register. loadConfigInfo reads its id.
     */
    private LoginResultInfo mLoginResultInfo;


    public RegisterFindPasswordPresenter(Context context, RegisterFindPasswordContract.View view) {
        mSubscriptions = new CompositeSubscription();
        mView = view;
        mContext = context;
        mView.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getAuthCode(AppGetAuthCode appGetAuthCode) {
        mSubscriptions.add(ApiClient.create(Api.class)
                .getAuthCode(RequestMapGenerateUtil.getBodyParams(appGetAuthCode))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new SimpleSubscriber<Result<StatusInfo>>() {
                    @Override
                    public void onResponse(@Nullable Result<StatusInfo> result, @Nullable Throwable error) {
                        // Success needs errno 0 and data.status "1". Any other status shows the
                        // server's own error text.
                        if(result != null  &&  result.errno == 0) {
                            if("1".equals(result.data.status)) {
                                mLimitTime = 60;
                                // Pending ticks are removed first so that a second request does
                                // not run two countdowns at once. Because the first message is
                                // handled at once and decrements before it displays, the view
                                // shows 59 immediately.
                                mHandler.removeMessages(0);
                                mHandler.sendEmptyMessage(0);
                            } else {
                                mView.authCodeFail(result.error);
                            }
                        } else {
                            // A null result means no response arrived, so a local fallback string
                            // is shown. Otherwise the server's error text is shown.
                            mView.authCodeFail(result == null ? mContext.getString(R.string.get_auth_code_fail) : result.error);
                        }
                    }
                })

        );
    }

    @Override
    public void register(AppLoginRequest appLoginRequest) {
        mSubscriptions.add(ApiClient.create(Api.class)
                .register(RequestMapGenerateUtil.getBodyParams(appLoginRequest))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new SimpleSubscriber<Result<LoginResultInfo>>() {
                    @Override
                    public void onResponse(@Nullable Result<LoginResultInfo> result, @Nullable Throwable throwable) {
                        if(null != result &&  result.errno == 0) {
                            // Registration counts only when the response carries a user id. The
                            // token is written to shared preferences before the view is notified.
                            if(result.data != null && result.data.id != null) {
                                mLoginResultInfo = result.data;
                                BaseSharedPreferences.getInstance().setToken(result.data.token);
                                mView.registerSuccess(mLoginResultInfo);
                            } else {
                                mView.showErrorMsg(result.error);
                            }
                        } else {
                            mView.showErrorMsg(result == null ? mContext.getString(R.string.register_fail) : result.error);

                        }
                    }
                })
        );

    }

    @Override
    public void loadConfigInfo() {
        Observable<Result<ConfigInfoVo>> configInfoVoObservable = ApiClient.create(CoreApi.class).getConfigInfo2();
        // Uses the id stored by register, so this needs a prior successful register.
        Observable<Result<AgentInfoVo>> agentInfoVoObservable = ApiClient.create(CoreApi.class).getUserDetail2(mLoginResultInfo.id);
        // zip emits only after both requests have answered, pairing their results into a single
        // Boolean.
        mSubscriptions.add(Observable.zip(configInfoVoObservable, agentInfoVoObservable, new Func2<Result<ConfigInfoVo>, Result<AgentInfoVo>, Boolean>() {
            @Override
            public Boolean call(Result<ConfigInfoVo> configInfoVoResult, Result<AgentInfoVo> agentInfoVoResult) {
                boolean isSuccess = false;
                // Session data is written only when the config has a tab section and the agent
                // result has data. Otherwise nothing is stored and false is returned.
                if(configInfoVoResult != null  &&  checkConfigValid(configInfoVoResult.data)  &&  agentInfoVoResult != null  &&  agentInfoVoResult.hasData()) {
                    BaseSharedPreferences sharePrefrence = BaseSharedPreferences.getInstance();
                    sharePrefrence.setLoginResultInfo(agentInfoVoResult.data);
                    sharePrefrence.setCityCode(new CityCodeBean(agentInfoVoResult.data.cityCode, agentInfoVoResult.data.cityName));
                    sharePrefrence.setLogin(true);
                    sharePrefrence.setAuthState(agentInfoVoResult.data.verifyStatus);
                    UIConfig.getInstance().saveUIConfig(configInfoVoResult.data);
                    isSuccess = true;
                }
                return isSuccess;
            }
        })
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onResponse(@Nullable Boolean isSuccess, @Nullable Throwable throwable) {
                        // A null Boolean is treated like false. On success a LOGIN event is
                        // posted, the main activity is started and this screen is finished.
                        if(null != isSuccess  &&  isSuccess) {
                            PluginEventBus.post(new CommunicationEvent(CommunicationEvent.LOGIN));
                            BusUtil.startMainActivity(mContext);
                            mView.finishActivity();
                        } else {
                            mView.showErrorMsg(mContext.getString(R.string.register_fail));
                        }
                    }
                })
        );

    }


    private boolean checkConfigValid(ConfigInfoVo vo){
        // Returns true only when vo, its config and config.tab are all non-null.
        return (null == vo  ||  null == vo.config  ||  null == vo.config.tab) ? false : true;
    }

    @Override
    public void resetPassword(ResetPasswordRequest resetPasswordRequest) {
        mSubscriptions.add(ApiClient.create(Api.class)
                .resetPassword(RequestMapGenerateUtil.getBodyParams(resetPasswordRequest))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new SimpleSubscriber<Result<StatusInfo>>() {
                    @Override
                    public void onResponse(@Nullable Result<StatusInfo> result, @Nullable Throwable error) {
                        if(null != result &&  result.errno == 0) {
                            // The reset succeeds on errno 0 with status "1". Any other status
                            // shows the server's error text.
                            if(result.data != null && "1".equals(result.data.status)) {
                                mView.resetPasswordSuccess();
                            } else {
                                mView.showErrorMsg(result.error);
                            }
                        } else {
                            mView.showErrorMsg(result == null ? mContext.getString(R.string.reset_password_fail) : result.error);
                        }
                    }

                })
        );
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the view is cleared so that no tick reaches a null view.
        // Then any pending requests are cancelled.
        mHandler.removeMessages(0);
        mSubscriptions.unsubscribe();
        if(mView != null) {
            mView = null;
        }

    }

    // Ticks once per second to count down until the auth code can be requested again
    private Handler mHandler = new Handler(){

        // Each tick decrements first, so a start of 60 shows 59 down to 1, one second apart. On
        // reaching 0 the view is reset and the counter goes back to 60 without scheduling another
        // tick.
        @Override
        public void handleMessage(Message msg) {
            mLimitTime--;
            if(mLimitTime > 0) {
                mView.authcodeCountDown(mLimitTime);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mView.authCodeReset();
                mLimitTime = 60;
            }
        }
    };

}
